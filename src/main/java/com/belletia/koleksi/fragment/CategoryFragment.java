/*
 * Shows the category list. Tapping a category swaps in that category's items, sets the title and
 * hands later taps to ItemAdapter so they toggle favorites. Becoming visible again restores the
 * category list.
 */
package com.belletia.koleksi.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.belletia.koleksi.service.TitleService;

public class CategoryFragment extends LatestFragment implements AdapterView.OnItemClickListener {

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.listView.setOnItemClickListener(this);
            adapter.changeCursor(adapter.database.getCategories());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The name is read before changeCursor, because changeCursor closes the cursor this row
        // comes from.
        String category = ((Cursor) parent.getItemAtPosition(position)).getString(1);
        adapter.listView.setOnItemClickListener(adapter);
        adapter.changeCursor(adapter.database.getItems(category));
        TitleService.getInstance().setTitle(category);
    }
}
