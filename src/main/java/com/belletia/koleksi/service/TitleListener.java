/*
 * Callbacks for changing the screen title and for reloading favorites.
 */
package com.belletia.koleksi.service;

public interface TitleListener {

    void setTitle(String titleText);

    void refreshFavorites();
}
