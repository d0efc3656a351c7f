/*
 * Stores recent search keywords in SQLite: main searches and mart searches in two tables of the
 * same shape, plus a key-value temp table. Each add deletes the row with the same keyword and
 * category, then inserts a new one stamped with the current time, and the reads order by that
 * time, so re-adding a keyword moves it to the top. One instance is shared through getInstance.
 */
package com.minovo.android.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.minovo.android.mart.vo.MinovoMartSearchVo;
import com.minovo.android.vo.SearchVo;

import java.util.ArrayList;

/**
 * Recent search keywords (SQLite): one row per keyword+category with its search time (epoch ms in
 * SearchVo.date), newest first. Adding an existing keyword moves it to the top.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "recentsearch.db";
    private static final String TABLE = "recent_search";
    private static final String TEMP_TABLE = "temp";
    /** Recent mart searches (MinovoMartSearchViewActivity), kept apart from the main ones. */
    private static final String MART_TABLE = "mart_search";
    private static DBHelper instance;

    /**
     * Keeps the application context, not the caller's; synchronization keeps concurrent first
     * calls to one instance.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBHelper(Context context) {
        // Schema version 3; an installed database with a lower version runs onUpgrade.
        super(context, DB_NAME, null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (keyword TEXT NOT NULL, cate TEXT NOT NULL DEFAULT '', type TEXT, date TEXT)");
        // Creates the temp and mart tables through onUpgrade, so a fresh install and an upgraded
        // one end with the same tables.
        onUpgrade(db, 1, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF NOT EXISTS lets this run again without error; the version numbers are not read, so
        // every upgrade, and onCreate, runs the same two statements.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TEMP_TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + MART_TABLE + " (keyword TEXT NOT NULL, cate TEXT NOT NULL DEFAULT '', type TEXT, date TEXT)");
    }

    /** Keeps data under key in the temp table, replacing what was there. */
    public void insertTemp(String key, TempDataColums data) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", data.getValue());
        // key is the primary key, so CONFLICT_REPLACE replaces an existing row under the same key.
        getWritableDatabase().insertWithOnConflict(TEMP_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Maps null to an empty string, so a null keyword or category is stored and matched as an
     * empty one, as the NOT NULL columns need.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }

    public boolean addRecentSearched(SearchVo vo) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting the same keyword and category first keeps one row per pair; the new row's later
        // date puts it first in retrieveRecnetSearchedList.
        db.delete(TABLE, "keyword = ? AND cate = ?", new String[]{nz(vo.keyword), nz(vo.cate)});
        ContentValues values = new ContentValues();
        values.put("keyword", nz(vo.keyword));
        values.put("cate", nz(vo.cate));
        values.put("type", nz(vo.type));
        // Epoch milliseconds as text; the reads cast it back to an integer for ordering.
        values.put("date", String.valueOf(System.currentTimeMillis()));
        // insert returns -1 on failure, which gives false.
        return db.insert(TABLE, null, values) != -1;
    }

    public void removeRecentSearched(SearchVo vo) {
        // Matches on keyword and category only; type and date do not matter.
        getWritableDatabase().delete(TABLE, "keyword = ? AND cate = ?", new String[]{nz(vo.keyword), nz(vo.cate)});
    }

    public void removeAllRecentSearched() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /** Adding an existing mart keyword+category moves it to the top. */
    public boolean addMinovoMartRecentSearched(MinovoMartSearchVo vo) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(MART_TABLE, "keyword = ? AND cate = ?", new String[]{nz(vo.keyword), nz(vo.cate)});
        ContentValues values = new ContentValues();
        values.put("keyword", nz(vo.keyword));
        values.put("cate", nz(vo.cate));
        values.put("type", nz(vo.type));
        values.put("date", String.valueOf(System.currentTimeMillis()));
        return db.insert(MART_TABLE, null, values) != -1;
    }

    public void removeAllMinovoMartRecentSearched() {
        getWritableDatabase().delete(MART_TABLE, null, null);
    }

    /** Recent mart searches, newest first. */
    public ArrayList<MinovoMartSearchVo> getEnurimartSearchList() {
        ArrayList<MinovoMartSearchVo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(MART_TABLE, new String[]{"keyword", "cate", "type"},
                null, null, null, null, "CAST(date AS INTEGER) DESC")) {
            while (c.moveToNext()) {
                MinovoMartSearchVo vo = new MinovoMartSearchVo();
                vo.keyword = c.getString(0);
                vo.cate = c.getString(1);
                // A null type becomes an empty string; keyword and cate were written through nz
                // into NOT NULL columns.
                vo.type = nz(c.getString(2));
                list.add(vo);
            }
        }
        return list;
    }

    public ArrayList<SearchVo> retrieveRecnetSearchedList() {
        ArrayList<SearchVo> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"keyword", "cate", "type", "date"},
                null, null, null, null, "CAST(date AS INTEGER) DESC")) {
            while (c.moveToNext()) {
                SearchVo vo = new SearchVo();
                vo.keyword = c.getString(0);
                vo.cate = c.getString(1);
                vo.type = nz(c.getString(2));
                // date comes back as the stored epoch-ms text, or an empty string if it was null.
                vo.date = nz(c.getString(3));
                list.add(vo);
            }
        }
        return list;
    }
}
