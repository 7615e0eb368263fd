/*
 * Keeps the item catalog in SQLite. The items table is created and filled from a raw resource the
 * first time the database is opened. Every list query returns an _id column and a title column, so
 * one cursor adapter can show categories, a category's items, the latest items, favorites or
 * search results.
 */
package com.belletia.koleksi.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belletia.koleksi.R;

import java.util.Scanner;

public class DatabaseHelper extends SQLiteOpenHelper {

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "koleksi.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY, category TEXT, title TEXT, favorite INTEGER DEFAULT 0)");
        Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.items));
        while (scanner.hasNextLine()) {
            // The split limit of 2 cuts a line only at its first comma, so "Books,Moby Dick" gives
            // category Books and title Moby Dick, and any later commas stay in the title.
            db.execSQL("INSERT INTO items (category, title) VALUES (?, ?)", scanner.nextLine().split(",", 2));
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private Cursor query(String where, String... args) {
        return getReadableDatabase().rawQuery("SELECT _id, title FROM items " + where, args);
    }

    public Cursor getCategories() {
        // MIN(_id) gives each category one row id, and the alias puts the category name in the
        // title column that ItemAdapter shows and CategoryFragment reads.
        return getReadableDatabase().rawQuery("SELECT MIN(_id) AS _id, category AS title FROM items GROUP BY category ORDER BY category", null);
    }

    public Cursor getItems(String category) {
        return query("WHERE category = ?", category);
    }

    public Cursor getLatest() {
        return query("ORDER BY _id DESC");
    }

    public Cursor getFavorites() {
        return query("WHERE favorite = 1");
    }

    public Cursor search(String text) {
        // Case-insensitive substring match; instr treats % and _ in the text literally.
        return query("WHERE instr(lower(title), lower(?)) > 0", text);
    }

    public void toggleFavorite(long id) {
        // 1 - favorite flips 0 to 1 and 1 to 0.
        getWritableDatabase().execSQL("UPDATE items SET favorite = 1 - favorite WHERE _id = ?", new Object[]{id});
    }
}
