/*
 * Lists only favorite items; refresh does nothing until onCreateView has built the adapter.
 */
package com.belletia.koleksi.fragment;

public class FavoritesFragment extends LatestFragment {

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.changeCursor(adapter.database.getFavorites());
        }
    }
}
