/*
 * Keeps one SQLite table of order seqs with their insert time, behind a single helper instance per
 * process. insertSeq adds a seq stamped with the current time, and getBillOrderList returns the
 * seqs in insert order. The two delete methods remove one seq, or several inside one transaction.
 */
package com.minovo.android.mart;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Local store of the mart order (bill) seqs the user placed, kept so the compare bar can ask for
 * their summary. One row per seq.
 */
public class BillOrderDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME = "billorder.db";
    private static final String TABLE = "bill_order";
    /**
     * Shared by every caller through getInstance, so all of them use the same database connection.
     */
    private static BillOrderDatabase instance;

    public static synchronized BillOrderDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the lasting instance holds no reference to
            // the calling activity.
            instance = new BillOrderDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private BillOrderDatabase(Context context) {
        // Schema version 1; the null factory means the default cursor type is used.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seq primary key is what lets insertSeq skip duplicates, and reg_time orders the
        // list.
        db.execSQL("CREATE TABLE " + TABLE + " (seq TEXT PRIMARY KEY, reg_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a seq once; an empty or already stored seq is ignored. */
    public void insertSeq(String seq) {
        if (seq == null || seq.isEmpty()) return;
        ContentValues values = new ContentValues();
        values.put("seq", seq);
        // The time in milliseconds decides the list order; two inserts in the same millisecond
        // have no defined order between them.
        values.put("reg_time", System.currentTimeMillis());
        // With CONFLICT_IGNORE, a seq that is already stored leaves the row and its original
        // reg_time unchanged instead of failing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** All stored seqs, oldest first. */
    public ArrayList<String> getBillOrderList() {
        ArrayList<String> result = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"seq"}, null, null, null, null, "reg_time ASC")) {
            while (c.moveToNext()) {
                result.add(c.getString(0));
            }
        }
        return result;
    }

    public void deleteBillOrder(String seq) {
        // Deleting a seq that is not stored removes nothing and does not fail.
        getWritableDatabase().delete(TABLE, "seq = ?", new String[]{seq});
    }

    public void deleteBillOrderList(ArrayList<String> seqs) {
        SQLiteDatabase db = getWritableDatabase();
        // All deletes commit together. If one throws, setTransactionSuccessful is never reached
        // and endTransaction rolls them all back. An empty list commits nothing, and seqs must not
        // be null.
        db.beginTransaction();
        try {
            for (String seq : seqs) {
                db.delete(TABLE, "seq = ?", new String[]{seq});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
