/*
 * Searches item titles as the user types: each change to the query reruns a title search and swaps
 * the new cursor into an ItemAdapter whose list sits below the search field, so tapping a result
 * toggles its favorite as on the other lists.
 */
package com.belletia.koleksi.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SearchView;

import com.belletia.koleksi.adapter.ItemAdapter;

public class SearchActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    private ItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemAdapter(this);
        SearchView searchView = new SearchView(this);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchView);
        layout.addView(adapter.listView);
        setContentView(layout);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        String query = text.trim();
        // Whitespace-only text trims to empty and clears the list with a null cursor rather than
        // running a search, while text such as "ROAD" is matched case-insensitively.
        adapter.changeCursor(query.isEmpty() ? null : adapter.database.search(query));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
