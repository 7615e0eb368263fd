/*
 * Lists all items, newest first. Each onCreateView builds a new ItemAdapter and calls refresh,
 * which subclasses override to load other cursors.
 */
package com.belletia.koleksi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belletia.koleksi.adapter.ItemAdapter;

public class LatestFragment extends Fragment {

    protected ItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ItemAdapter(getContext());
        refresh();
        return adapter.listView;
    }

    public void refresh() {
        // There is no null check here, so this only works after onCreateView.
        adapter.changeCursor(adapter.database.getLatest());
    }
}
