/*
 * A SQLiteOpenHelper for tracking.db, schema version 1, with the single table tracking_detail.
 * getInstance yields one shared instance, whose TrackingDetailDao reads rows by invoice, inserts a
 * batch and deletes one user's rows.
 */
package com.minovo.android.shoppingcloud.tracking

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The invoices already registered for parcel tracking, per user, so each is sent to the server once. */
class TrackingDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "tracking.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The table has no primary key or unique constraint, so inserting the same invoice twice
        // stores two rows, and fid and company may be null.
        db.execSQL("CREATE TABLE tracking_detail (invoice TEXT NOT NULL, user_id TEXT NOT NULL, fid TEXT, company TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private val dao = TrackingDetailDao(this)

    fun trackingDetailDao(): TrackingDetailDao = dao

    class TrackingDetailDao(private val helper: SQLiteOpenHelper) {
        fun getListInvoice(invoice: String): List<TrackingDetailData> {
            val list = ArrayList<TrackingDetailData>()
            // Matches on invoice only, so rows of every user with that invoice come back, and a
            // null fid or company is read as empty.
            helper.readableDatabase.query("tracking_detail", arrayOf("invoice", "user_id", "fid", "company"),
                "invoice = ?", arrayOf(invoice), null, null, null).use { c ->
                while (c.moveToNext()) list.add(TrackingDetailData(c.getString(0), c.getString(1), c.getString(2) ?: "", c.getString(3) ?: ""))
            }
            return list
        }

        /**
         * Inserts one row per item, with no transaction opened around the batch.
         */
        fun insertAll(items: List<TrackingDetailData>) {
            val db = helper.writableDatabase
            for (item in items) {
                db.insert("tracking_detail", null, ContentValues().apply {
                    put("invoice", item.invoice); put("user_id", item.userId); put("fid", item.fid); put("company", item.company)
                })
            }
        }

        fun deleteItemByUserId(userId: String) {
            helper.writableDatabase.delete("tracking_detail", "user_id = ?", arrayOf(userId))
        }
    }

    companion object {
        @Volatile
        private var instance: TrackingDatabase? = null

        /**
         * Double-checked locking on the volatile field, and only the application context is kept,
         * so no Activity is held.
         */
        fun getInstance(context: Context): TrackingDatabase =
            instance ?: synchronized(this) { instance ?: TrackingDatabase(context.applicationContext).also { instance = it } }
    }
}
