/*
 * One process-wide TitleService implements TitleListener itself and passes each call on to every
 * registered listener in the order they registered, so a listener registered twice is called
 * twice.
 */
package com.belletia.koleksi.service;

import java.util.ArrayList;
import java.util.List;

public class TitleService implements TitleListener {

    private static final TitleService instance = new TitleService();
    private final List<TitleListener> listeners = new ArrayList<>();

    public static TitleService getInstance() {
        return instance;
    }

    public void register(TitleListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setTitle(String titleText) {
        for (TitleListener listener : listeners) {
            listener.setTitle(titleText);
        }
    }

    @Override
    public void refreshFavorites() {
        for (TitleListener listener : listeners) {
            listener.refreshFavorites();
        }
    }
}
