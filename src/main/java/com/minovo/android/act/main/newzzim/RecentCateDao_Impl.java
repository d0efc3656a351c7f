/*
 * Stores RecentCate entities in the recentcate SQLite table through Room and reads them back in
 * several filtered, ordered views. The constructor builds one adapter per kind of write, each
 * pairing an SQL string with a bind method that maps entity getters to positional parameters, and
 * the public write methods run those adapters. Reads acquire a pooled RoomSQLiteQuery, bind any
 * argument, and map each cursor row back to an entity using the same nine-column layout the
 * adapters write. The entity's id, enabled and pinned properties live in the seqno, isLastItem and
 * isChecked columns.
 */
package com.minovo.android.act.main.newzzim;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.RecentCate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecentCateDao over the recentcate table. Every write runs in its own transaction. Every read
 * builds fresh RecentCate objects from a cursor that is always closed, with its query
 * released, before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentCateDao_Impl implements RecentCateDao {
  // Database that every adapter and query runs against; the write methods also open and close
  // their transactions on this same instance.
  private final RoomDatabase __db;

  // Used by insert; when a row conflicts with an existing one, the existing row is replaced
  // instead of the insert failing.
  private final EntityInsertionAdapter<RecentCate> __insertionAdapterOfRecentCateData;

  // Used by insertAll; any conflicting row makes the statement throw.
  private final EntityInsertionAdapter<RecentCate> __insertionAdapterOfRecentCateData_1;

  // Used by delete; it matches on seqno alone, so the entity's id is the only property that
  // matters.
  private final EntityDeletionOrUpdateAdapter<RecentCate> __deletionAdapterOfRecentCateData;

  // Used by update; it rewrites all nine columns of the row whose seqno equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<RecentCate> __updateAdapterOfRecentCateData;

  // Used by updateDate; Room hands the same compiled statement out again once it is released, so
  // every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDate;

  public RecentCateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are built once here and reused for the life of the DAO; each createQuery string
    // is compiled only when that adapter's statement is first acquired.
    this.__insertionAdapterOfRecentCateData = new EntityInsertionAdapter<RecentCate>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, when the new row collides with an existing key or unique value, SQLite
        // deletes the old row and inserts this one. nullif(?, 0) sends NULL in place of an id of
        // 0: for example, id 0 becomes NULL in seqno, while id 12 stays 12.
        return "INSERT OR REPLACE INTO `recentcate` (`catecode`,`insert_date`,`daecate`,`jungcate`,`socate`,`micate`,`seqno`,`isLastItem`,`isChecked`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCate value) {
        // Each nullable string goes through bindNull when it is null, because bindString does not
        // accept a null value; positions 1 to 6 follow the column order in createQuery.
        if (value.getCatecode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatecode());
        }
        if (value.getInsert_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsert_date());
        }
        if (value.getDaecate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDaecate());
        }
        if (value.getJungcate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJungcate());
        }
        if (value.getSocate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSocate());
        }
        if (value.getMicate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMicate());
        }
        // Position 7 feeds nullif in the SQL, so an id of 0 is stored as NULL.
        stmt.bindLong(7, value.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0: the enabled flag goes to isLastItem and the pinned flag
        // to isChecked. The readers below turn any nonzero value back into true.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPinned() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__insertionAdapterOfRecentCateData_1 = new EntityInsertionAdapter<RecentCate>(__db) {
      @Override
      public String createQuery() {
        // Uses the same columns and bindings as the replacing adapter, but OR ABORT makes a
        // conflicting row throw. insertAll then never marks its transaction successful, so rows
        // already inserted from the same list are rolled back as well.
        return "INSERT OR ABORT INTO `recentcate` (`catecode`,`insert_date`,`daecate`,`jungcate`,`socate`,`micate`,`seqno`,`isLastItem`,`isChecked`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCate value) {
        // Binding here is identical to the replacing adapter, so a change to the column list has
        // to be made in both places.
        if (value.getCatecode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatecode());
        }
        if (value.getInsert_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsert_date());
        }
        if (value.getDaecate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDaecate());
        }
        if (value.getJungcate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJungcate());
        }
        if (value.getSocate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSocate());
        }
        if (value.getMicate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMicate());
        }
        stmt.bindLong(7, value.getId());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPinned() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfRecentCateData = new EntityDeletionOrUpdateAdapter<RecentCate>(__db) {
      @Override
      public String createQuery() {
        // Only seqno identifies the row; an entity whose id matches no row deletes nothing and
        // raises no error.
        return "DELETE FROM `recentcate` WHERE `seqno` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCate value) {
        // The entity's id is the only value read from it.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecentCateData = new EntityDeletionOrUpdateAdapter<RecentCate>(__db) {
      @Override
      public String createQuery() {
        // seqno appears both in SET and in WHERE, and both slots are bound from the same id, so
        // the key itself never changes. OR ABORT makes a unique-value conflict throw, which rolls
        // back the enclosing transaction.
        return "UPDATE OR ABORT `recentcate` SET `catecode` = ?,`insert_date` = ?,`daecate` = ?,`jungcate` = ?,`socate` = ?,`micate` = ?,`seqno` = ?,`isLastItem` = ?,`isChecked` = ? WHERE `seqno` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentCate value) {
        if (value.getCatecode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCatecode());
        }
        if (value.getInsert_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInsert_date());
        }
        if (value.getDaecate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDaecate());
        }
        if (value.getJungcate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getJungcate());
        }
        if (value.getSocate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSocate());
        }
        if (value.getMicate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMicate());
        }
        // Position 7 is the new seqno value. Unlike the insert adapters there is no nullif here,
        // so an id of 0 is written as 0 and matches only a row whose seqno is 0.
        stmt.bindLong(7, value.getId());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getPinned() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // Position 10 is the WHERE parameter that selects the row to change.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by catecode rather than seqno, so every row that shares the code gets
        // the new date.
        final String _query = "UPDATE recentcate SET insert_date = ? where catecode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecentCate data) {
    // Room's guard against making a blocking call inside a suspending transaction; it runs before
    // any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that collides with an existing key or unique value replaces it rather than being
      // reported as an error.
      __insertionAdapterOfRecentCateData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(ArrayList<RecentCate> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is inserted in turn through the aborting adapter; an empty list inserts
      // nothing and still commits an empty transaction.
      __insertionAdapterOfRecentCateData_1.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RecentCate data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the delete and returns the number of rows affected, which is
      // discarded here.
      __deletionAdapterOfRecentCateData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RecentCate data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded here, so a seqno that is not in the table changes
      // nothing and gives no signal.
      __updateAdapterOfRecentCateData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDate(String insert_date, String code) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins; the release in finally returns
    // it for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDate.acquire();
    if (insert_date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, insert_date);
    }
    // A null code binds NULL, and catecode = NULL is never true in SQL, so no row is updated.
    if (code == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, code);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release has to follow every acquire; without it the statement would stay locked, and later
      // calls would compile a new statement each time.
      __preparedStmtOfUpdateDate.release(_stmt);
    }
  }

  @Override
  public List<RecentCate> getAll() {
    // LENGTH(catecode) > 0 drops rows whose code is empty or NULL, since LENGTH(NULL) is NULL.
    // insert_date is text, so the descending order is a string comparison, and the 50 rows kept
    // are those with the greatest date strings.
    final String _sql = "SELECT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc LIMIT 50";
    // The query takes zero arguments because the SQL has no placeholders; the pooled query object
    // goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once the query starts it runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; if a column is missing, this throws
      // before any row is read.
      final int _cursorIndexOfCatecode = CursorUtil.getColumnIndexOrThrow(_cursor, "catecode");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
      final int _cursorIndexOfDaecate = CursorUtil.getColumnIndexOrThrow(_cursor, "daecate");
      final int _cursorIndexOfJungcate = CursorUtil.getColumnIndexOrThrow(_cursor, "jungcate");
      final int _cursorIndexOfSocate = CursorUtil.getColumnIndexOrThrow(_cursor, "socate");
      final int _cursorIndexOfMicate = CursorUtil.getColumnIndexOrThrow(_cursor, "micate");
      final int _cursorIndexOfSeqno = CursorUtil.getColumnIndexOrThrow(_cursor, "seqno");
      final int _cursorIndexOfIsLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastItem");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // getCount only sets the list's starting capacity; with no rows the method returns an empty
      // list, never null.
      final List<RecentCate> _result = new ArrayList<RecentCate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentCate _item;
        final String _tmpCatecode;
        if (_cursor.isNull(_cursorIndexOfCatecode)) {
          _tmpCatecode = null;
        } else {
          _tmpCatecode = _cursor.getString(_cursorIndexOfCatecode);
        }
        final String _tmpInsert_date;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmpInsert_date = null;
        } else {
          _tmpInsert_date = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final String _tmpDaecate;
        if (_cursor.isNull(_cursorIndexOfDaecate)) {
          _tmpDaecate = null;
        } else {
          _tmpDaecate = _cursor.getString(_cursorIndexOfDaecate);
        }
        final String _tmpJungcate;
        if (_cursor.isNull(_cursorIndexOfJungcate)) {
          _tmpJungcate = null;
        } else {
          _tmpJungcate = _cursor.getString(_cursorIndexOfJungcate);
        }
        final String _tmpSocate;
        if (_cursor.isNull(_cursorIndexOfSocate)) {
          _tmpSocate = null;
        } else {
          _tmpSocate = _cursor.getString(_cursorIndexOfSocate);
        }
        final String _tmpMicate;
        if (_cursor.isNull(_cursorIndexOfMicate)) {
          _tmpMicate = null;
        } else {
          _tmpMicate = _cursor.getString(_cursorIndexOfMicate);
        }
        // The six string columns go through the constructor; seqno and the two flags are set on
        // the entity afterwards.
        _item = new RecentCate(_tmpCatecode,_tmpInsert_date,_tmpDaecate,_tmpJungcate,_tmpSocate,_tmpMicate);
        final int _tmpSeqno;
        // seqno is read as an int and stored as the entity's id, the same value the delete and
        // update adapters later match on.
        _tmpSeqno = _cursor.getInt(_cursorIndexOfSeqno);
        _item.setId(_tmpSeqno);
        final boolean _tmpIsLastItem;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastItem);
        // Any nonzero integer counts as true: for example, 2 gives true and 0 gives false.
        _tmpIsLastItem = _tmp != 0;
        _item.setEnabled(_tmpIsLastItem);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setPinned(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and being in finally this also happens
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecentCate getcate(String catecode) {
    // Only the first row is mapped. If several rows share the code, which one comes first is not
    // fixed, because the query has no ORDER BY.
    final String _sql = "SELECT * FROM recentcate where catecode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catecode binds NULL, and catecode = NULL matches nothing, so the method then returns
    // null.
    if (catecode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catecode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatecode = CursorUtil.getColumnIndexOrThrow(_cursor, "catecode");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
      final int _cursorIndexOfDaecate = CursorUtil.getColumnIndexOrThrow(_cursor, "daecate");
      final int _cursorIndexOfJungcate = CursorUtil.getColumnIndexOrThrow(_cursor, "jungcate");
      final int _cursorIndexOfSocate = CursorUtil.getColumnIndexOrThrow(_cursor, "socate");
      final int _cursorIndexOfMicate = CursorUtil.getColumnIndexOrThrow(_cursor, "micate");
      final int _cursorIndexOfSeqno = CursorUtil.getColumnIndexOrThrow(_cursor, "seqno");
      final int _cursorIndexOfIsLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastItem");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final RecentCate _result;
      // moveToFirst returns false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpCatecode;
        if (_cursor.isNull(_cursorIndexOfCatecode)) {
          _tmpCatecode = null;
        } else {
          _tmpCatecode = _cursor.getString(_cursorIndexOfCatecode);
        }
        final String _tmpInsert_date;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmpInsert_date = null;
        } else {
          _tmpInsert_date = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final String _tmpDaecate;
        if (_cursor.isNull(_cursorIndexOfDaecate)) {
          _tmpDaecate = null;
        } else {
          _tmpDaecate = _cursor.getString(_cursorIndexOfDaecate);
        }
        final String _tmpJungcate;
        if (_cursor.isNull(_cursorIndexOfJungcate)) {
          _tmpJungcate = null;
        } else {
          _tmpJungcate = _cursor.getString(_cursorIndexOfJungcate);
        }
        final String _tmpSocate;
        if (_cursor.isNull(_cursorIndexOfSocate)) {
          _tmpSocate = null;
        } else {
          _tmpSocate = _cursor.getString(_cursorIndexOfSocate);
        }
        final String _tmpMicate;
        if (_cursor.isNull(_cursorIndexOfMicate)) {
          _tmpMicate = null;
        } else {
          _tmpMicate = _cursor.getString(_cursorIndexOfMicate);
        }
        // The row is mapped exactly as in getAll, so a change to the columns has to be mirrored in
        // every reader.
        _result = new RecentCate(_tmpCatecode,_tmpInsert_date,_tmpDaecate,_tmpJungcate,_tmpSocate,_tmpMicate);
        final int _tmpSeqno;
        _tmpSeqno = _cursor.getInt(_cursorIndexOfSeqno);
        _result.setId(_tmpSeqno);
        final boolean _tmpIsLastItem;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastItem);
        _tmpIsLastItem = _tmp != 0;
        _result.setEnabled(_tmpIsLastItem);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setPinned(_tmpIsChecked);
      } else {
        // Callers must handle null whenever no row has the given code.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecentCate getRecentcate() {
    // LENGTH(catecode) > 3 keeps only codes of four or more characters; for example, "abc" is
    // skipped and "abcd" is kept. Among the rows kept, the one with the greatest insert_date
    // string is returned.
    final String _sql = "SELECT * FROM recentcate where LENGTH(catecode) > 3 order by insert_date desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatecode = CursorUtil.getColumnIndexOrThrow(_cursor, "catecode");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
      final int _cursorIndexOfDaecate = CursorUtil.getColumnIndexOrThrow(_cursor, "daecate");
      final int _cursorIndexOfJungcate = CursorUtil.getColumnIndexOrThrow(_cursor, "jungcate");
      final int _cursorIndexOfSocate = CursorUtil.getColumnIndexOrThrow(_cursor, "socate");
      final int _cursorIndexOfMicate = CursorUtil.getColumnIndexOrThrow(_cursor, "micate");
      final int _cursorIndexOfSeqno = CursorUtil.getColumnIndexOrThrow(_cursor, "seqno");
      final int _cursorIndexOfIsLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastItem");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final RecentCate _result;
      if(_cursor.moveToFirst()) {
        final String _tmpCatecode;
        if (_cursor.isNull(_cursorIndexOfCatecode)) {
          _tmpCatecode = null;
        } else {
          _tmpCatecode = _cursor.getString(_cursorIndexOfCatecode);
        }
        final String _tmpInsert_date;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmpInsert_date = null;
        } else {
          _tmpInsert_date = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final String _tmpDaecate;
        if (_cursor.isNull(_cursorIndexOfDaecate)) {
          _tmpDaecate = null;
        } else {
          _tmpDaecate = _cursor.getString(_cursorIndexOfDaecate);
        }
        final String _tmpJungcate;
        if (_cursor.isNull(_cursorIndexOfJungcate)) {
          _tmpJungcate = null;
        } else {
          _tmpJungcate = _cursor.getString(_cursorIndexOfJungcate);
        }
        final String _tmpSocate;
        if (_cursor.isNull(_cursorIndexOfSocate)) {
          _tmpSocate = null;
        } else {
          _tmpSocate = _cursor.getString(_cursorIndexOfSocate);
        }
        final String _tmpMicate;
        if (_cursor.isNull(_cursorIndexOfMicate)) {
          _tmpMicate = null;
        } else {
          _tmpMicate = _cursor.getString(_cursorIndexOfMicate);
        }
        _result = new RecentCate(_tmpCatecode,_tmpInsert_date,_tmpDaecate,_tmpJungcate,_tmpSocate,_tmpMicate);
        final int _tmpSeqno;
        _tmpSeqno = _cursor.getInt(_cursorIndexOfSeqno);
        _result.setId(_tmpSeqno);
        final boolean _tmpIsLastItem;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastItem);
        _tmpIsLastItem = _tmp != 0;
        _result.setEnabled(_tmpIsLastItem);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _result.setPinned(_tmpIsChecked);
      } else {
        // Null is returned when no row passes the length filter, which includes an empty table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentCate> getFreqcate(String cTime) {
    // insert_date and cTime are compared as text, so only rows whose date string sorts after cTime
    // are returned, newest first. There is no row limit and no filter on catecode.
    final String _sql = "SELECT * FROM recentcate where insert_date > ? order by insert_date desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cTime makes the comparison NULL for every row, so the result is an empty list.
    if (cTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatecode = CursorUtil.getColumnIndexOrThrow(_cursor, "catecode");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
      final int _cursorIndexOfDaecate = CursorUtil.getColumnIndexOrThrow(_cursor, "daecate");
      final int _cursorIndexOfJungcate = CursorUtil.getColumnIndexOrThrow(_cursor, "jungcate");
      final int _cursorIndexOfSocate = CursorUtil.getColumnIndexOrThrow(_cursor, "socate");
      final int _cursorIndexOfMicate = CursorUtil.getColumnIndexOrThrow(_cursor, "micate");
      final int _cursorIndexOfSeqno = CursorUtil.getColumnIndexOrThrow(_cursor, "seqno");
      final int _cursorIndexOfIsLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastItem");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final List<RecentCate> _result = new ArrayList<RecentCate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentCate _item;
        final String _tmpCatecode;
        if (_cursor.isNull(_cursorIndexOfCatecode)) {
          _tmpCatecode = null;
        } else {
          _tmpCatecode = _cursor.getString(_cursorIndexOfCatecode);
        }
        final String _tmpInsert_date;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmpInsert_date = null;
        } else {
          _tmpInsert_date = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final String _tmpDaecate;
        if (_cursor.isNull(_cursorIndexOfDaecate)) {
          _tmpDaecate = null;
        } else {
          _tmpDaecate = _cursor.getString(_cursorIndexOfDaecate);
        }
        final String _tmpJungcate;
        if (_cursor.isNull(_cursorIndexOfJungcate)) {
          _tmpJungcate = null;
        } else {
          _tmpJungcate = _cursor.getString(_cursorIndexOfJungcate);
        }
        final String _tmpSocate;
        if (_cursor.isNull(_cursorIndexOfSocate)) {
          _tmpSocate = null;
        } else {
          _tmpSocate = _cursor.getString(_cursorIndexOfSocate);
        }
        final String _tmpMicate;
        if (_cursor.isNull(_cursorIndexOfMicate)) {
          _tmpMicate = null;
        } else {
          _tmpMicate = _cursor.getString(_cursorIndexOfMicate);
        }
        _item = new RecentCate(_tmpCatecode,_tmpInsert_date,_tmpDaecate,_tmpJungcate,_tmpSocate,_tmpMicate);
        final int _tmpSeqno;
        _tmpSeqno = _cursor.getInt(_cursorIndexOfSeqno);
        // Unlike getAll, rows with an empty or NULL catecode are not filtered out here, so an
        // entity may carry a null code.
        _item.setId(_tmpSeqno);
        final boolean _tmpIsLastItem;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastItem);
        _tmpIsLastItem = _tmp != 0;
        _item.setEnabled(_tmpIsLastItem);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setPinned(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws partway through the
      // rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentCate> getCategoryPageRecentCateItems() {
    // Rows are grouped by SUBSTR(catecode, 0, 7). SQLite treats position 0 as one before the first
    // character, so the key is the first six characters: for example, "abcdefgh" gives "abcdef".
    // All NULL codes fall into a single group. With SELECT * and no aggregate, which row of a
    // group supplies the returned columns is not fixed by the query, and the groups are ordered by
    // that row's insert_date.
    final String _sql = "SELECT * FROM recentcate group by SUBSTR(catecode, 0,7) order by insert_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCatecode = CursorUtil.getColumnIndexOrThrow(_cursor, "catecode");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
      final int _cursorIndexOfDaecate = CursorUtil.getColumnIndexOrThrow(_cursor, "daecate");
      final int _cursorIndexOfJungcate = CursorUtil.getColumnIndexOrThrow(_cursor, "jungcate");
      final int _cursorIndexOfSocate = CursorUtil.getColumnIndexOrThrow(_cursor, "socate");
      final int _cursorIndexOfMicate = CursorUtil.getColumnIndexOrThrow(_cursor, "micate");
      final int _cursorIndexOfSeqno = CursorUtil.getColumnIndexOrThrow(_cursor, "seqno");
      final int _cursorIndexOfIsLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastItem");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The list holds one entity per group, not one per stored row.
      final List<RecentCate> _result = new ArrayList<RecentCate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentCate _item;
        final String _tmpCatecode;
        if (_cursor.isNull(_cursorIndexOfCatecode)) {
          _tmpCatecode = null;
        } else {
          _tmpCatecode = _cursor.getString(_cursorIndexOfCatecode);
        }
        final String _tmpInsert_date;
        if (_cursor.isNull(_cursorIndexOfInsertDate)) {
          _tmpInsert_date = null;
        } else {
          _tmpInsert_date = _cursor.getString(_cursorIndexOfInsertDate);
        }
        final String _tmpDaecate;
        if (_cursor.isNull(_cursorIndexOfDaecate)) {
          _tmpDaecate = null;
        } else {
          _tmpDaecate = _cursor.getString(_cursorIndexOfDaecate);
        }
        final String _tmpJungcate;
        if (_cursor.isNull(_cursorIndexOfJungcate)) {
          _tmpJungcate = null;
        } else {
          _tmpJungcate = _cursor.getString(_cursorIndexOfJungcate);
        }
        final String _tmpSocate;
        if (_cursor.isNull(_cursorIndexOfSocate)) {
          _tmpSocate = null;
        } else {
          _tmpSocate = _cursor.getString(_cursorIndexOfSocate);
        }
        final String _tmpMicate;
        if (_cursor.isNull(_cursorIndexOfMicate)) {
          _tmpMicate = null;
        } else {
          _tmpMicate = _cursor.getString(_cursorIndexOfMicate);
        }
        _item = new RecentCate(_tmpCatecode,_tmpInsert_date,_tmpDaecate,_tmpJungcate,_tmpSocate,_tmpMicate);
        final int _tmpSeqno;
        _tmpSeqno = _cursor.getInt(_cursorIndexOfSeqno);
        _item.setId(_tmpSeqno);
        final boolean _tmpIsLastItem;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastItem);
        _tmpIsLastItem = _tmp != 0;
        _item.setEnabled(_tmpIsLastItem);
        final boolean _tmpIsChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp_1 != 0;
        _item.setPinned(_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is mapped inline to a String, int or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
