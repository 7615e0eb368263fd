/*
 * Binds item cursors to a ListView that the adapter creates and owns. Each row shows the title
 * column, and tapping a row flips that row's favorite flag and tells every TitleService listener
 * to refresh favorites.
 */
package com.belletia.koleksi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.belletia.koleksi.database.DatabaseHelper;
import com.belletia.koleksi.service.TitleService;

public class ItemAdapter extends SimpleCursorAdapter implements AdapterView.OnItemClickListener {

    public final DatabaseHelper database;
    public final ListView listView;

    public ItemAdapter(Context context) {
        // Starts with no cursor, so callers supply one with changeCursor; each cursor needs an _id
        // column, which becomes the id passed to onItemClick.
        super(context, android.R.layout.simple_list_item_1, null, new String[]{"title"}, new int[]{android.R.id.text1}, 0);
        database = new DatabaseHelper(context);
        listView = new ListView(context);
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        database.toggleFavorite(id);
        TitleService.getInstance().refreshFavorites();
    }
}
