/*
 * Stores the voice screen's translation history in the SQLite file history.db, one Translate row
 * per translation with an autoincrement ID. add writes an item and puts the new ID on it; items
 * reads every row back newest first, the order the adapter's addFirst keeps.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.listeners.HistoryItem;

import java.util.ArrayList;
import java.util.List;

/** The voice screen's history database: one table, Translate, one row per translation. */
public final class HistoryDatabase extends SQLiteOpenHelper {

    public HistoryDatabase(Context context, int version) {
        super(context, "history.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Translate (ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " INPUT TEXT, OUTPUT TEXT, FROM_CODE TEXT, TO_CODE TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On an upgrade the table is dropped and created again, so all saved history is lost; the
        // callers here open version 1.
        db.execSQL("DROP TABLE IF EXISTS Translate");
        onCreate(db);
    }

    /** Stores the item and gives it the new row's ID. */
    public HistoryItem add(HistoryItem item) {
        ContentValues values = new ContentValues();
        values.put("INPUT", item.text);
        values.put("OUTPUT", item.translation);
        values.put("FROM_CODE", item.fromCode);
        values.put("TO_CODE", item.toCode);
        // insert returns the new row ID, or -1 if the row could not be written, and that value
        // becomes the item's id.
        item.id = getWritableDatabase().insert("Translate", null, values);
        return item;
    }

    /** All rows, newest first. */
    public List<HistoryItem> items() {
        List<HistoryItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT ID, INPUT, OUTPUT, FROM_CODE, TO_CODE FROM Translate ORDER BY ID DESC", null)) {
            while (c.moveToNext()) {
                items.add(new HistoryItem(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return items;
    }
}
