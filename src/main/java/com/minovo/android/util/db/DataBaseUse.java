/*
 * Keeps the app's local data in one SQLCipher-encrypted SQLite file, which this single shared
 * helper owns. It holds four tables: per-shop logins with RSA-encrypted id and password, a
 * key/value "download" table, recently viewed items and a small list of seq/sold pairs. Every read
 * and write opens the file with the current passphrase field, which the key callbacks set up in
 * init can change and re-key. The login token is the one exception and goes through the Room
 * database instead. Most readers catch database errors; on some of them they delete the file and
 * run init again.
 */
package com.minovo.android.util.db;

import android.content.ContentValues;
import android.content.Context;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;
import app.database.CipherMigrateHook;

import com.minovo.android.AppLog;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.db.room.database.MinovoDataBase;
import androidx.fragment.app.FragmentActivity;

import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.RSAManager;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.EDealSEQVo;
import com.minovo.android.vo.RecentDBVo;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * One shared helper for the encrypted file; its callers reach it through getInstance rather than
 * the public constructor.
 */
public class DataBaseUse extends SQLiteOpenHelper {

	// 성인 필터링 값을 저장하는 download 테이블의 filename 키
	public static final String ADULT = "DIDLSKA";
	/**
	 * File name passed to the helper; the delete-and-reinit recovery paths also use it to remove
	 * the file.
	 */
	static String databasename = "enuricoreencryp.db";
	/**
	 * Passphrase the file was last opened with before a key change; onKeyUpdate sets it after a
	 * test open succeeds.
	 */
	String CYPHERPWD_OLD = "YOUR_DB_PASSPHRASE";
	/**
	 * Current passphrase passed to every getReadableDatabase and getWritableDatabase call below;
	 * init's callbacks replace it.
	 */
	String CYPHERPWD = "YOUR_DB_PASSPHRASE";

	public static DataBaseUse mDataBaseUse;
	/**
	 * Set by the constructor, so after the first build getInstance keeps returning the same
	 * helper.
	 */
	static boolean isLoad;
	RSAManager rsa;
	/**
	 * Loads the SQLCipher native libraries before the first construction; schema version 7 here
	 * drives onUpgrade.
	 */
	public static DataBaseUse getInstance(Context act) {
		if (mDataBaseUse == null || !isLoad) {
			SQLiteDatabase.loadLibs(act);
			mDataBaseUse = new DataBaseUse(act, databasename, null, 7);
		}
		return mDataBaseUse;
	}

	/**
	 * Values of the filename column that act as keys for single-row entries in the download table.
	 */
	final String TOKEN = "ETOKEN";
	final String VERSION = "VERSION";
	final String AUTOLOGINID = "aloginids";
	/**
	 * Row cap for the recent table that insertRecent checks; deleteMaxList trims the same table
	 * further to 100 rows.
	 */
	final int MaxRecent = 200;
	/**
	 * Row cap for the dlse table that insertEdealSeq enforces.
	 */
	final int MaxEdealSeq = 100;
	Context mContext;

	public DataBaseUse(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// Passes a CipherMigrateHook as the SQLCipher database hook, so it takes part in opening
		// the file.
		super(context, name, factory, version ,new CipherMigrateHook(context));
		isLoad = true;
		mContext = context;
		// Resolves the passphrase before RSAManager is created; the key callbacks may re-key or
		// recreate the file.
		init(context);
		rsa = new RSAManager(mContext);
	}

	public void init(final Context context){
		// Utils.getCipherKey reports either a change from an old key to a new one, or a single key
		// to use as it is.
		Utils.getCipherKey(context, new CipherMigrateHook.KeyUpdateListener(){
			@Override
			public void onKeyUpdate(String oldKey, String newKey) {
				try{
					// Test-opens the file with the old key; if that works, the old key becomes the
					// source for the re-key below.
					getReadableDatabase(oldKey);
					CYPHERPWD_OLD = oldKey;
				}catch (Exception e){
					e.printStackTrace();
					try{
						// Falls back to the class's built-in passphrase when the reported old key
						// cannot open the file.
						getReadableDatabase("YOUR_DB_PASSPHRASE");
						CYPHERPWD_OLD = "YOUR_DB_PASSPHRASE";
					}catch (Exception e1){
						e1.printStackTrace();
						// If neither key opens the file, it is deleted and init runs again so a
						// fresh file is made.
						if(Utils.dbDelete(databasename,context)){
							init(context);
						}
					}
				}
				// The new key becomes current before the re-key, so later calls use it even if
				// dbpasskeyUpdate fails.
				CYPHERPWD = newKey;
				dbpasskeyUpdate(CYPHERPWD_OLD, CYPHERPWD);
			}

			@Override
			public void onKeySet(String defaultKey) {
				// No migration is needed here; the given key is simply used from now on.
				CYPHERPWD = defaultKey;
			}

		},"enuricoreencryp");
	}

	/**
	 * Re-encrypts the file from oldpass to newpass. Nothing happens when the two are equal.
	 */
	private void dbpasskeyUpdate(String oldpass, String newpass){
		AppLog.e("--- dbpasskeyUpdate >> ");
		if(!oldpass.equals(newpass)){
			try {
				// The preference flag is written before the re-key is tried, so it is set even
				// when the re-key fails.
				SharedPrefManager.getInstance(mContext).setValue("db_passkey_update", true);
				SQLiteDatabase db = getWritableDatabase(oldpass);
                String rekey = String.format("PRAGMA key = \"%s\";", oldpass);
                String query = String.format("PRAGMA rekey = \"%s\";", newpass);
                db.rawExecSQL("BEGIN IMMEDIATE TRANSACTION;");
                db.rawExecSQL(rekey);
                db.rawExecSQL(query);
                db.rawExecSQL("COMMIT;");

				// Closes the connection opened with the old key; the next open uses CYPHERPWD.
				db.close();
				AppLog.e("--- dbpasskeyUpdate SUCCESS");
			} catch (Exception e) {
				e.printStackTrace();
				// On an SQLite error the whole file is deleted and init recreates it.
				if (e instanceof SQLiteException) {
					if (Utils.dbDelete(databasename,mContext)) {
						init(mContext);
					}
				} else {
					// On any other error the file is reopened with the old key and every table is
					// dropped and rebuilt, which empties the stored data.
					SQLiteDatabase db = getWritableDatabase(oldpass);
					if (db != null) {
						removeAllTables(db);
						createTables(db);
					}else {
						// Reached only when the reopen returns null; the failure is then sent as a
						// DB_KEY_ERROR report.
						ErrorLogSend.getInstance(mContext).Send("DB_KEY_ERROR", databasename + " passkey update err " + e.getMessage());
					}
				}
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	/**
	 * Builds the version 7 schema in a single pass. onCreate uses it, and so does dbpasskeyUpdate
	 * after dropping the tables.
	 */
	public void createTables(SQLiteDatabase db) {
		Utils.Print("DataBaseUse onCreate");
		// Each idpwd row holds one shop's login; idstr and pwdstr hold RSA-encrypted text, and id
		// decides the list order.
		db.execSQL("CREATE TABLE idpwd (id INTEGER PRIMARY KEY AUTOINCREMENT,sitename TEXT,idstr TEXT,pwdstr TEXT,shopcode TEXT,snstype TEXT DEFAULT '')");
		// The download table is a key/value store keyed by filename. desc holds the value, and the
		// other columns carry the extra token fields.
		db.execSQL("CREATE TABLE download (id INTEGER PRIMARY KEY AUTOINCREMENT,filename TEXT,desc TEXT,version LONG ,userid TEXT,DDWx2 TEXT,stempstringt121 TEXT,tempstring111 TEXT,tempstring2222 TEXT,tempint1111 INTEGER,tempint2333 INTEGER,tempstring5443 TEXT,tempboolean2232 INTEGER,tempboolean311 TEXT, crealname TEXT DEFAULT '' );");
		createRecentTable(db);
		createEdealTable(db);
	}

	/**
	 * Drops the four tables that createTables makes; a null db is ignored.
	 */
	public void removeAllTables(SQLiteDatabase db) {
		if (db != null) {
			db.execSQL("DROP TABLE IF EXISTS idpwd");
			db.execSQL("DROP TABLE IF EXISTS download");
			db.execSQL("DROP TABLE IF EXISTS recent");
			db.execSQL("DROP TABLE IF EXISTS dlse");
		}
	}

	/**
	 * This empty override leaves the schema as it is when the stored version is higher than 7.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Applies each step whose condition holds for oldVersion, in order. For example, from version
	 * 2 it creates recent (already with adult) and dlse, adds DDWx2, skips the adult ALTER, then
	 * adds the version 5, 6 and 7 columns.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		AppLog.e("--- ONUPGRAGE "+db);
		
		Utils.Print("DataBaseUse onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
		if (newVersion < oldVersion)
			return;
		// Versions 1 and 2 had no recent or dlse table; both are created here with their current
		// columns.
		if (oldVersion <= 2) {
			createRecentTable(db);
			createEdealTable(db);
		}
		if (oldVersion == 1) {
			db.execSQL("ALTER TABLE download ADD COLUMN userid TEXT;");
			db.execSQL("ALTER TABLE download ADD COLUMN DDWx2 TEXT;");
		} 
		if (oldVersion == 2) {
			db.execSQL("ALTER TABLE download ADD COLUMN DDWx2 TEXT;");
		}

		// 버전 4에서 컬럼이 추가되었다.
		if (oldVersion < 4) {
			// WHERE 0 returns no rows but still gives the column names, so adult is added only
			// when it is missing. A recent table created in the step above already has it, and
			// adding it twice would throw.
			Cursor cursorD = db.rawQuery("SELECT * FROM " + "recent" + " WHERE" + " 0", null);
			String[] columnNames = cursorD.getColumnNames();
			boolean isAdult = false;
			for (String col : columnNames) {
				if (col.equals("adult")) {
					isAdult = true;
				}
			}
			if (!isAdult) {
				db.execSQL("ALTER TABLE recent ADD COLUMN adult TEXT;");
			}
			cursorD.close();

		}

		// These eight download columns first appear at version 5, so every older file gets them
		// here.
		if (oldVersion < 5) {
			db.execSQL("ALTER TABLE download ADD COLUMN stempstringt121 TEXT;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempstring111 TEXT;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempstring2222 TEXT;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempint1111 INTEGER;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempint2333 INTEGER;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempstring5443 TEXT;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempboolean2232 INTEGER;");
			db.execSQL("ALTER TABLE download ADD COLUMN tempboolean311 TEXT;");
		}

		if (oldVersion < 6) {
			db.execSQL("ALTER TABLE idpwd ADD COLUMN shopcode TEXT;");
		}

		// Version 7 adds snstype to idpwd and crealname to download, both defaulting to ''.
		if (oldVersion < 7) {
			db.execSQL("ALTER TABLE idpwd ADD COLUMN snstype TEXT DEFAULT '';");
			db.execSQL("ALTER TABLE download ADD COLUMN crealname TEXT DEFAULT '';");
		}

	}

	/**
	 * adult holds the item's adult flag; readRecent shows only rows with adult 'n' unless the
	 * adult filter is on.
	 */
	void createRecentTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE recent (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,code TEXT,imgurl TEXT ,url TEXT, adult TEXT);");

	}

	/**
	 * dlse has no key; insertEdealSeq deletes an existing seq before inserting, so each seq keeps
	 * one row.
	 */
	void createEdealTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE dlse (seq TEXT ,sold TEXT);");

	}

	/**
	 * 자동로그인 아이디
	 */
	public String selectAutoLoginID() {

		 // Gives "" when no row exists or the read fails, otherwise the stored id lowercased with
		 // the default locale.
		 DownloadDataColums dataColum = readDownloadData(AUTOLOGINID);
		 if(dataColum==null)return "";
		 return dataColum.getmToken().toLowerCase(Locale.getDefault());
	}

	public void insertAutoLoginID(String id) {
		Utils.Print("DataBaseuse insertAutoLoginID " + id);
		// The id is lowercased on write as well, so checkGetLoginData's lowercase comparison
		// matches.
		insertDownloadData(AUTOLOGINID,id.toLowerCase(Locale.getDefault()), 0,"", "","","","",0,"","");
	}

	/**
	 * 성인 필터링
	 */
	public boolean selectAdult() {

		// Reads the adult-filter value kept under the ADULT key.
		DownloadDataColums datacolum = readDownloadData(ADULT);

		if(datacolum==null)
			return false;

		// Only the exact stored value "1" turns the filter on; a missing row or any other text
		// gives false.
		return datacolum.getmToken().equals("1");
	}

	public void insertAdult(String token) {
		Utils.Print("DataBaseuse insertAutoLoginID " );
		// Stores the value as given; selectAdult treats anything but "1" as off.
		insertDownloadData(ADULT,token, 0,"", "","","","",0,"","");
	}
	public void insertVersion(String version) {
		// The VERSION row stores the version text in desc and 1 in the version column.
		insertDownloadData(VERSION, version, 1,"","","","","",0,"","");
	}

	/**
	 * Arguments are forwarded by position: mTempString5443 goes to tempstring5443, booltemp2232 to
	 * tempboolean2232 and realName to crealname. readToken reads them back in the same mapping.
	 */
	public void insertToken(String token, long version,String userid, String mTempString5443, String DDWx2, String tempstring111,String stempstringt121, int booltemp2232, String tempboolean311,String realName) {
		insertDownloadData(TOKEN, token, version,userid, mTempString5443, DDWx2, tempstring111, stempstringt121,booltemp2232,tempboolean311,realName);
	}

	/**
	 * Upserts one row keyed by filename: any existing row in the encrypted file is deleted first,
	 * then a new row is inserted.
	 */
	public void insertDownloadData(String filename, String desc, long version, String userid, String mTempString5443, String DDWx2, String tempstring111,String stempstringt121,int booltemp2232,String tempboolean311,String realName) {
		Utils.Print("versioncheck TokenManager iinsertDownloadData nsert version " + desc);

		
		// readDownloadData returns null when there is no row, so a delete happens only when a row
		// already exists.
		final DownloadDataColums dataColum = readDownloadData(filename);
		
		if(dataColum != null)
			Utils.Print("versioncheck TokenManager insert info "+dataColum.toString());

		// 같은 키의 데이터가 있으면 지우고 새로 넣는다
		if (dataColum == null || dataColum.isEmpty()) {

		} else {
			deleteDownload(filename);
		}


		SQLiteDatabase db = getWritableDatabase(CYPHERPWD); // 데이터를 읽고 쓸 수 있는 데이터

		ContentValues values = new ContentValues(); // 추가할 데이터를 담을 클래스
		values.put("filename", filename);
		values.put("desc", desc);
		values.put("version", version);
		values.put("userid", userid);
		values.put("DDWx2", DDWx2);
		values.put("stempstringt121", stempstringt121);
		values.put("tempstring111", tempstring111); 
		values.put("tempboolean2232", booltemp2232); 
		values.put("tempstring5443", mTempString5443); 
		values.put("tempboolean311", tempboolean311);

		// The unused download columns, such as tempstring2222 and tempint1111, are left NULL.
		values.put("crealname", realName);

		// 데이터 베이스 저장 (the login token in the Room store that the current screens read)
		if (TOKEN.equals(filename)) {
			// The token goes to the Room database; its old row is removed first so the insert does
			// not leave two TOKEN rows.
			deleteToken();
			// CONFLICT_NONE inserts without any conflict resolution.
			tokenDatabase().insert("download", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, values);
		} else db.insert("download", null, values);

		Utils.Print("readDownloadDataAll >>=================");
	}

	/**
	 * Returns a holder with only the token set, from the trimmed desc of the first matching row.
	 * Returns null when there is no row or on any error.
	 */
	public DownloadDataColums readDownloadData(String filename) {
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		DownloadDataColums downloadDatas = new DownloadDataColums();

		String[] columns = new String[] { "desc" };
		String selection = "filename  = ?";
		String[] selectionArgs = { filename };

		try {
			// Only desc is read here; the other columns need their own queries, as readToken does.
			cursor = db.query("download", columns, selection, selectionArgs, null, null, null, null);
			if (cursor == null) {
				return null;
			}
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				String readid = cursor.getString(0);
				// The value is trimmed here, unlike readVersion, which keeps desc as stored.
				downloadDatas.setmToken(readid.trim());
				cursor.close();
				return downloadDatas;
			}
			cursor.close();
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	/**
	 * Writes every download row to the debug log and returns nothing; errors are swallowed.
	 */
	public void readDownloadDataAll() {
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;

		String[] columns = new String[] { "desc", "id", "filename", "version", "userid" };

		try {
			cursor = db.query("download", columns, null, null, null, null, null, null);
			if (cursor != null) {
				Utils.Print("readDownloadDataAll >> count " + cursor.getCount());
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {

					Utils.Print("readDownloadDataAll >> read " + cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3) + " " + cursor.getString(4));

					cursor.moveToNext();
				}

				cursor.close();
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

	}

	/**
	 * Returns the raw VERSION desc, or null if there is no row or on error.
	 */
	public DownloadDataColums readVersion() {
		Cursor cursor = null;

		try{
			SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
			DownloadDataColums downloadDatas = new DownloadDataColums();
			String[] columns = new String[] { "desc" };
			String selection = "filename  = ?";
			String[] selectionArgs = { VERSION };

			cursor = db.query("download", columns, selection, selectionArgs, null, null, null, null);
			String readid = "";
			if (cursor == null) {
				if (cursor != null) {
					cursor.close();
				}
				return null;
			}
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				readid = cursor.getString(0);

				downloadDatas.setmToken(readid);
				cursor.close();
				return downloadDatas;
			}
			cursor.close();

		}catch (Exception e) {
			// An SQLite error while reading here deletes the encrypted file and runs init again.
			if(e instanceof SQLiteException && Utils.dbDelete(DataBaseUse.databasename,mContext)){
				init(mContext);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;

	}

	/**
	 * Reads the TOKEN row from the Room database and maps ten columns into one holder. Returns
	 * null when the row is missing or a read fails.
	 */
	public DownloadDataColums readToken() {

		try {
			SupportSQLiteDatabase db = tokenDatabase();
			DownloadDataColums downloadDatas = new DownloadDataColums();

			// Order matters: the getters below read these columns by index, 0 through 9.
			String[] columns = new String[]{"desc", "version", "userid", "DDWx2", "stempstringt121", "tempstring111", "tempboolean2232", "tempstring5443", "tempboolean311", "crealname"};
			String selection = "filename  = ?";
			String[] selectionArgs = {TOKEN};
			android.database.Cursor cursor = null;
			String readid = "";

			try {
				cursor = db.query(SupportSQLiteQueryBuilder.builder("download").columns(columns).selection(selection, selectionArgs).create());

				if (cursor == null) {
					if (cursor != null) {
						cursor.close();
					}
					return null;
				}

				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					readid = cursor.getString(0);

					downloadDatas.setmToken(readid);
					downloadDatas.setmVersion(cursor.getLong(1));
					downloadDatas.setmUserId(cursor.getString(2));
					// DDWx2 becomes mCId, stempstringt121 becomes the social login type, and
					// tempstring111 becomes the social login id.
					downloadDatas.setmCId(cursor.getString(3));
					downloadDatas.setmSocialLoginType(cursor.getString(4));
					downloadDatas.setmSocialLoginID(cursor.getString(5));
					// tempboolean2232 is read as an int, so its value comes back as whatever
					// integer insertToken stored.
					downloadDatas.setmSocailLoginCertify(cursor.getInt(6));
					// tempstring5443 holds the nickname and tempboolean311 holds the value given
					// to setmUserIdMD5.
					downloadDatas.setNickname(cursor.getString(7));
					downloadDatas.setmUserIdMD5(cursor.getString(8));
					downloadDatas.setRealName(cursor.getString(9));
					cursor.close();
					return downloadDatas;
				}
				cursor.close();
			} catch (Exception e) {

			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}catch (Exception e){
			// Errors from opening the Room database end up here; an SQLite error deletes the
			// encrypted file, not the Room one.
			e.printStackTrace();
			if(e instanceof SQLiteException && Utils.dbDelete(DataBaseUse.databasename,mContext)){
				init(mContext);
			}
		}

		return null;

	}
	/**
	 * Deletes every TOKEN row from the Room database, the same store that readToken reads.
	 */
	public void deleteToken() {

		SupportSQLiteDatabase db = tokenDatabase();
		db.delete("download", "filename = ?", new String[] { TOKEN });
	}

	/** The login token lives in the app's Room store (MinovoDataBase's download table), which the current screens read too. */
	private SupportSQLiteDatabase tokenDatabase() {
		return MinovoDataBase.getDatabase(mContext).getOpenHelper().getWritableDatabase();
	}

	/**
	 * Acts on the encrypted file only, so it does not touch the TOKEN row kept in Room.
	 */
	public void deleteDownload(String filename) {
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		db.delete("download", "filename = ?", new String[] { filename });
	}

	// 몰별 로그인 정보 저장
	public Observable<Integer> insertget(String sitename, String id, String pw,String shopcode,String snsType) {

		// Gives null when checkGetLoginData fails, and then only the insert branch below can run.
		LoginData.ShopLoginInfo shopLoginInfo =	readLoginDataForShopName(sitename);
		// 1: 저장 성공, 0: 아이디와 비밀번호가 빈문자열
		int isSuccess = 0;
		// A stored row with non-empty decrypted id and password is updated, and the result is the
		// number of rows changed.
		if(shopLoginInfo!=null && !Utils.isEmpty(shopLoginInfo.strid) && !Utils.isEmpty(shopLoginInfo.strpw)){
			isSuccess = updateShopLoginInfo(sitename, id, pw, shopcode, snsType);
		}else if(!Utils.isEmpty(id) && !Utils.isEmpty(pw)){
			// A new row is inserted only when both id and pw are non-empty; otherwise the result
			// stays 0 and nothing is written.
			isSuccess = 1;

			String encPw = rsa.encrypt("pub.der",pw);
			String encId = rsa.encrypt("pub.der",id);
			SQLiteDatabase db = getWritableDatabase(CYPHERPWD); // 데이터를 읽고 쓸 수 있는 데이터
			ContentValues values = new ContentValues(); // 추가할 데이터를 담을 클래스
			values.put("sitename", sitename);
			values.put("idstr", encId);
			values.put("pwdstr", encPw);
			values.put("shopcode", shopcode);
			values.put("snstype", snsType);
			Utils.Print("insert a " + db.insert("idpwd", null, values));

		}

		// The value is computed right away; the Observable just emits the finished 0, 1 or update
		// count.
		return  Observable.just(isSuccess);
	}

	/**
	 * Updates every idpwd row with this sitename and returns how many changed. An empty id or pw
	 * is stored unencrypted as given.
	 */
	public int updateShopLoginInfo(String sitename, String id, String pw,String shopcode,String snsType){

		String encPw = pw;
		String encId = id;
		if(!Utils.isEmpty(pw)){
			encPw = rsa.encrypt("pub.der",pw);
		}

		if(!Utils.isEmpty(id)){
			encId = rsa.encrypt("pub.der",id);
		}
		// 몰별 로그인 정보 업데이트 하기
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		ContentValues values = new ContentValues();
		values.put("idstr", encId);
		values.put("pwdstr", encPw);
		values.put("shopcode", shopcode);
		values.put("snstype", snsType);
		return db.update("idpwd", values, "sitename=?", new String[] { sitename });
	}

	/**
	 * Gives the shop's login row the id seq (rows are read in id order) and writes its id, password and shop code
	 * again. A row that holds seq already moves to the end first, so the caller can number every row in turn.
	 */
	public void updateReSorting(String seq, String sitename, String id, String pw, String shopcode) {
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		// id is the primary key, so a different row that already holds seq is first moved to
		// MAX(id)+1. For example, with A at 1 and B at 2, calling with seq 1 for B moves A to 3
		// and then gives B id 1.
		db.execSQL("UPDATE idpwd SET id = (SELECT MAX(id) + 1 FROM idpwd) WHERE id = ? AND sitename <> ?", new Object[] { seq, sitename });
		ContentValues values = new ContentValues();
		// Writing id in this same update keeps the number and the re-encrypted credentials in step
		// for this sitename.
		values.put("id", seq);
		values.put("idstr", rsa.encrypt("pub.der", id));
		values.put("pwdstr", rsa.encrypt("pub.der", pw));
		values.put("shopcode", shopcode);
		db.update("idpwd", values, "sitename=?", new String[] { sitename });
	}

	/**
	 * Returns the number of idpwd rows removed for this sitename.
	 */
	public int delete(String sitename) {

		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		return db.delete("idpwd", "sitename = ?", new String[] { sitename });
	}

	/**
	 * Empties idpwd and leaves the other tables alone.
	 */
	public void deleteall() {

		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		db.delete("idpwd", null, null);

	}


	/**
	 * Returns the first row for sitename with decrypted credentials. Returns null if the
	 * auto-login check fails, there is no row, or decryption or the query throws.
	 */
	public LoginData.ShopLoginInfo readLoginDataForShopName(String sitename) {
		if(!checkGetLoginData()){
			return null;
		}

		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		String[] columns = new String[] { "id", "sitename", "idstr", "pwdstr","shopcode", "snstype" };
		String selection = "sitename  = ?";
		String[] selectionArgs = { String.valueOf(sitename) };
		try {
			cursor = db.query("idpwd", columns, selection, selectionArgs, null, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					LoginData.ShopLoginInfo shopLoginInfo = new LoginData.ShopLoginInfo();
					// Credentials are decrypted with the private key file, the pair of the public
					// key used when they were written.
					shopLoginInfo.strid = rsa.decrypt("pri.der",cursor.getString(2));
					shopLoginInfo.strpw = rsa.decrypt("pri.der",cursor.getString(3));
					shopLoginInfo.shopcode = cursor.getString(4);
					shopLoginInfo.snstype = cursor.getString(5);
					Utils.Print("DataBaseUse read " + shopLoginInfo);
					cursor.close();
					return shopLoginInfo;
				}
				cursor.close();
			}
		} catch (Exception er) {
		    er.printStackTrace();
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return null;
	}
	/***
	 *
	 * @return 몰별 로그인 정보 key는 몰이름으로 쓰면됨
	 */
	public HashMap<String, LoginData.ShopLoginInfo> readShopInfoallDecrypt() {
		// If several rows share a sitename, the later row overwrites the earlier one in the map.
		HashMap<String, LoginData.ShopLoginInfo> shopLoginInfoHashMap = new HashMap<>();
		
		// Every read is gated by checkGetLoginData; when it fails the map is empty.
		Utils.Print("DataBaseUse read readall ");
		
		Utils.Print("DataBaseUse readallDecrypt start");
		
		if(!checkGetLoginData()){
			return shopLoginInfoHashMap;
		}
		
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		
		String[] columns = new String[] { "id", "sitename", "idstr", "pwdstr","shopcode", "snstype" };
		
		try {
			cursor = db.query("idpwd", columns, null, null, null, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					LoginData.ShopLoginInfo shopLoginInfo = new LoginData.ShopLoginInfo();
					shopLoginInfo.strid = rsa.decrypt("pri.der",cursor.getString(2));
					shopLoginInfo.strpw = rsa.decrypt("pri.der",cursor.getString(3));
					shopLoginInfo.shopcode = cursor.getString(4);
					shopLoginInfo.snstype = cursor.getString(5);
					// The map is keyed by sitename, column 1.
					shopLoginInfoHashMap.put(cursor.getString(1),shopLoginInfo);
					cursor.moveToNext();
				}
				cursor.close();
				Utils.Print("DataBaseUse readallDecrypt end ");
			} else {
				Utils.Print("DataBaseUse readallDecrypt end end ");
			}
		} catch (Exception er) {
			Utils.Print("DataBaseUse readallDecrypt end end ");
			
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return shopLoginInfoHashMap;
	}

	/**
	 * Returns every shop login in ascending id order, so the order reflects updateReSorting. The
	 * list is empty when the auto-login check fails.
	 */
	public List<LoginData> readShopLonginInfoall() {

		List<LoginData> arrList = new ArrayList<LoginData>();
		if (!checkGetLoginData()) {
			return arrList;
		}

		Utils.Print("DataBaseUse read readall");
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		
		String[] columns = new String[] { "id", "sitename", "idstr", "pwdstr","shopcode","snstype" };
		try {
			cursor = db.query("idpwd", columns, null, null, null, null, "id ASC", null);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					LoginData.ShopLoginInfo shopLoginInfo = new LoginData.ShopLoginInfo();
					shopLoginInfo.strid = rsa.decrypt("pri.der",cursor.getString(2));
					shopLoginInfo.strpw = rsa.decrypt("pri.der",cursor.getString(3));
					shopLoginInfo.shopcode = cursor.getString(4);
					shopLoginInfo.snstype = cursor.getString(5);
					// Each LoginData gets the sitename as its name and the shopcode as its code.
					arrList.add(new LoginData(cursor.getString(1), shopLoginInfo, cursor.getString(4)));
					cursor.moveToNext();
				}
				cursor.close();
			}
		} catch (Exception er) {
			er.printStackTrace();
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return arrList;
	}

	/**
	 * Never returns null: when gated or no row matches, it returns the sitename with empty
	 * credentials and an empty code.
	 */
	public LoginData readLoaginData(String sitename) {
		LoginData.ShopLoginInfo shopLoginInfo = new LoginData.ShopLoginInfo();
		if(!checkGetLoginData()){
			return new LoginData(sitename, shopLoginInfo, "");
		}

		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		String[] columns = new String[] { "id", "sitename", "idstr", "pwdstr","shopcode", "snstype" };
		String selection = "sitename  = ?";
		String[] selectionArgs = { String.valueOf(sitename) };

		try {
			cursor = db.query("idpwd", columns, selection, selectionArgs, null, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				// The loop exits on its first pass, so only the first matching row is used.
				while (!cursor.isAfterLast()) {
					shopLoginInfo.strid = rsa.decrypt("pri.der",cursor.getString(2));
					shopLoginInfo.strpw = rsa.decrypt("pri.der",cursor.getString(3));
					shopLoginInfo.shopcode = cursor.getString(4);
					shopLoginInfo.snstype = cursor.getString(5);
					Utils.Print("DataBaseUse read " + cursor.getString(1) + " : " + shopLoginInfo + " : " + cursor.getString(4));

					LoginData loginData = new LoginData(cursor.getString(1), shopLoginInfo, cursor.getString(4));
					cursor.close();
					return loginData;
				}

				cursor.close();
			}
		} catch (Exception er) {
			er.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return new LoginData(sitename, shopLoginInfo, "");
	}

	/**
	 * The argument is matched against shopcode, not sitename. When gated, the result has an empty
	 * name and the argument as its code.
	 */
	public LoginData readLoaginDataByShopcode(String sitename) {

		if (!checkGetLoginData()) {
			return new LoginData("", new LoginData.ShopLoginInfo(), sitename);
		}
		LoginData loginData = null;
		Utils.Print("readLoaginDataByShopcode " + sitename);

		loginData = getLoginDataByShopCodeOne(sitename);

		return loginData;
	}

	/**
	 * Runs the shopcode lookup without the auto-login check; with no match it returns an empty
	 * name and empty credentials.
	 */
	public LoginData getLoginDataByShopCodeOne(String sitename){
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		String[] columns = new String[] { "id", "sitename", "idstr", "pwdstr", "shopcode", "snstype" };
		String selection = "shopcode  = ?";
		LoginData loginData = null;
		String[] selectionArgs = { String.valueOf(sitename) };
		LoginData.ShopLoginInfo shopLoginInfo = new LoginData.ShopLoginInfo();
		try {
			cursor = db.query("idpwd", columns, selection, selectionArgs, null, null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					shopLoginInfo.strid = rsa.decrypt("pri.der",cursor.getString(2));
					shopLoginInfo.strpw = rsa.decrypt("pri.der",cursor.getString(3));
					shopLoginInfo.shopcode = cursor.getString(4);
					shopLoginInfo.snstype = cursor.getString(5);
					Utils.Print("readLoaginDataByShopcode " + cursor.getString(1) + " : " + shopLoginInfo + " : " + cursor.getString(4));

					loginData = new LoginData(cursor.getString(1), shopLoginInfo, cursor.getString(4));
					cursor.close();
					return loginData;
				}
				cursor.close();
			}
		} catch (Exception er) {
			er.printStackTrace();
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return new LoginData("", shopLoginInfo, sitename);
	}

	/**
	 * Returns the smallest id in idpwd as text, or "0" when the table is empty or the query fails.
	 */
	public String getLoginSeqnoFirstIdx() {
		Utils.Print("DataBaseUse read getLoginSeqnoFirstIdx");
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		String[] columns = new String[] { "id", "sitename", "idstr", "pwdstr" };
		String nRet = "0";
		try {
			cursor = db.query("idpwd", columns, null, null, null, null, "id ASC", null);
			if (cursor != null) {
				cursor.moveToFirst();
				// Breaks after the first row, so with id ASC this is the minimum id.
				while (!cursor.isAfterLast()) {
					Utils.Print("DataBaseUse getLoginSeqnoFirstIdx " + cursor.getString(0) + " " + cursor.getString(1));
					nRet = cursor.getString(0);
					break;
				}
				cursor.close();
			}
		} catch (Exception er) {
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return nRet;
	}

	/**
	 * 아이디나 성인필터링을 읽어오기 전에 자동로그인아이디를 체크한다
	 * 
	 * @return true면 성공
	 */
	boolean checkGetLoginData() {
		// Ties stored shop logins to one account. If the file has no auto-login id and the
		// preferences do, that id is adopted and the check passes. Otherwise it passes only when
		// the lowercased preference id equals the stored one.
		String dbMyId = selectAutoLoginID();
		String myId = SharedPrefManager.getInstance(mContext).getIDValue();
		// For example, with an empty stored id and preference "User1", "user1" is stored and true
		// is returned. Later, a preference of "Other" gives false.
		if (Utils.isEmpty(dbMyId) && !Utils.isEmpty(myId)){
			insertAutoLoginID(myId);
			return true;
		}
		// A null preference id gives false even when an id is stored.
		return myId != null && dbMyId.equals(myId.toLowerCase(Locale.getDefault()));
	}

	/**
	 * Adds an item as the newest recent row, then trims the table by count.
	 */
	public void insertRecent(RecentDBVo vo) {
		Utils.Print("DataBaseUse insertRecent " + vo.toString());
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD); // 데이터를 읽고 쓸 수 있는 데이터
		// Deleting by code first means a re-viewed item moves to a new, higher id instead of being
		// listed twice.
		delRecent(vo.code);

		ContentValues values = new ContentValues(); // 추가할 데이터를 담을 클래스
		values.put("name", vo.name);
		values.put("code", vo.code);
		values.put("imgurl", vo.imgurl);
		values.put("url", vo.url);
		values.put("adult", vo.adult);

		Cursor cursor = null;
		long count = db.insert("recent", null, values);
		SQLiteDatabase db2 = getReadableDatabase(CYPHERPWD); // 데이터를 읽을 수 있는 데이터

		try {
			cursor = db2.query("recent", new String[] { "id" }, null, null, null, null, "id DESC", null);
			if (cursor != null) {
				// Above MaxRecent rows, the last row in id DESC order, which is the oldest, is
				// deleted.
				if (cursor.getCount() > MaxRecent) {
					cursor.moveToLast();

					int id = cursor.getInt(0);
					Utils.Print("DataBaseUse insertRecent delete id " + id);

					db.delete("recent", "id = ?", new String[] { Integer.toString(id) });

				}

				cursor.close();
			}
		} catch (Exception er) {
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		// deleteMaxList then trims the table to the newest 100 rows.
		deleteMaxList();
		Utils.Print("DataBaseUse insertRecent  insert " + count);
	}
	/**
	 * Updates the display fields of every recent row with this code from vo.jsonData; any
	 * exception leaves the rows unchanged.
	 */
	public  void updateRecent(RecentDBVo vo){
		Utils.Print("DataBaseUse updateRecent " + vo.toString());
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD); // 데이터를 읽고 쓸 수 있는 데이터
		try {
			ContentValues values = new ContentValues(); // 추가할 데이터를 담을 클래스
			values.put("name", vo.jsonData.modelnm);
			values.put("imgurl", vo.jsonData.middleImageUrl);
			values.put("url", vo.jsonData.url1);
			values.put("adult", vo.jsonData.adultImageFlag);
			db.update("recent", values, "code=?",new String[] { vo.code });
		} catch (Exception er) {}
	}
	public void deleteMaxList(){
		// 최신 100개를 넘는 최근 본 상품을 지운다
		try {
			SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
			// The inner select picks the 101st newest id, and every row with that id or lower is
			// deleted. For example, with ids 1 to 105, ids 1 to 5 go. With 100 rows or fewer the
			// select gives NULL and nothing is deleted.
			db.execSQL("DELETE FROM recent WHERE  id <= \n" +
					"        ( SELECT id FROM \n" +
					"            ( SELECT id FROM recent  ORDER BY id DESC  LIMIT 100,1)  AS s1 \n" +
					"        )");
			// This closes the helper's shared connection; the next getReadableDatabase or
			// getWritableDatabase call opens it again.
			db.close();
		}catch (Exception e){e.printStackTrace();}
	}
	public void delRecent(String code) {
		
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		int count = db.delete("recent", "code = ?", new String[] { code });
		Utils.Print("delRecent del " + count + " " + code);
	}

	/**
	 * 최근본 상품 리스트에 있는 맨위 상품
	 */
	public RecentDBVo getRecentTableLastUpdateItem(BaseActivity baseActivity){
		// Returns the row with the highest id, whatever its adult flag, or null when the table is
		// empty or the read fails.
		Cursor cursor = null;
		RecentDBVo itemInfo = null;
		try {
			SQLiteDatabase db = getReadableDatabase(CYPHERPWD); // 데이터를 읽을 수 있는 데이터

			// selectAdult's result is not used here, so the adult filter does not affect this
			// method.
			if(TokenManager.getInstance(baseActivity).isLogin()){
				getInstance(baseActivity).selectAdult();
			}


			//id DESC 쿼리로 값 읽고 제일 첫번째꺼 가져옴(제일 최신셋)
			String sql = "select * from recent order by id desc limit 1";
			cursor = db.rawQuery(sql, null);

			if (cursor != null) {
				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {
					// SELECT * columns come back as id, name, code, imgurl, url, adult, matching
					// how the table and its ALTER were built.
					itemInfo = new RecentDBVo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
					break;
				}
				cursor.close();
			}

		} catch (Exception er) {
			if(er instanceof SQLiteException){
				if (Utils.dbDelete(databasename,mContext))
					init(mContext);
			}

		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return itemInfo;
	}



	/**
	 * 최근 본 상품을 최대 nMax개까지 읽는다
	 */
	public ArrayList<RecentDBVo> readRecent(FragmentActivity baseActivity,int nMax) {
		// Returns up to nMax recent items, newest first.
		Utils.Print("DataBaseUse readRecent max " + nMax);
		ArrayList<RecentDBVo> arrVo = new ArrayList<RecentDBVo>();

		SQLiteDatabase db = getReadableDatabase(CYPHERPWD); // 데이터를 읽을 수 있는 데이터
		Cursor cursor = null;


		String[] columns = new String[] { "id", "name", "code", "imgurl", "url", "adult" };
		try {

			boolean nPlusFilter = false;

			// The filter is on only for a logged-in user whose stored adult value is "1".
			if(TokenManager.getInstance(baseActivity).isLogin()){
				nPlusFilter = getInstance(baseActivity).selectAdult();	// 성인필터링 여부 읽기
			}

			if(nPlusFilter) {
				cursor = db.query("recent", columns, null, null, null, null, "id DESC", Integer.toString(nMax));
			}else{
				// When the filter is off, only rows with adult exactly 'n' are returned; NULL or
				// other values are left out.
				cursor = db.query("recent", columns, "adult=?", new String[] { "n"  }, null, null, "id DESC", Integer.toString(nMax));
			}

			if (cursor == null) {
				if (cursor != null) {
					cursor.close();
				}
				return arrVo;
			}
				
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					RecentDBVo itemInfo = new RecentDBVo(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
					Utils.Print("DataBaseUse readRecent " + itemInfo.toString());
					arrVo.add(itemInfo);
					cursor.moveToNext();
				}
				cursor.close();

		} catch (Exception er) {
			// An SQLite error deletes the encrypted file and runs init again; the list returned is
			// then empty or partly filled.
			if(er instanceof SQLiteException){
				if (Utils.dbDelete(databasename,mContext))
					init(mContext);
			}
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return arrVo;
	}

	// =========================================edealseq

	public void insertEdealSeq(EDealSEQVo vo) {
		Utils.Print("DataBaseUse insertRecent " + vo.toString());
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD); // 데이터를 읽고 쓸 수 있는 데이터
		// Removing an existing seq first keeps one row per seq.
		delEdealSeq(vo);

		ContentValues values = new ContentValues(); // 추가할 데이터를 담을 클래스
		values.put("seq", vo.seq);
		values.put("sold", vo.soldout);

		db.insert("dlse", null, values);
		SQLiteDatabase db2 = getReadableDatabase(CYPHERPWD); // 데이터를 읽을 수 있는 데이터

		Cursor cursor = null;
		try {
			// seq is TEXT, so the order is string order; for example "10" sorts below "9".
			cursor = db2.query("dlse", new String[] { "seq" }, null, null, null, null, "seq DESC", null);
			if (cursor != null) {
				if (cursor.getCount() > MaxEdealSeq) {
					// The last row in seq DESC order, the lowest by string order, is the one
					// removed once there are more than 100.
					cursor.moveToLast();

					String seq = cursor.getString(0);
					db.delete("dlse", "seq = ?", new String[] { seq });

				}
				cursor.close();
			}
		} catch (Exception er) {
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
	}

	public void delEdealSeq(EDealSEQVo vo) {
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		
		db.delete("dlse", "seq = ?", new String[] { vo.seq });
		
	}

	/**
	 * Returns every dlse row as EDealSEQVo, ordered by seq as text, highest first.
	 */
	public ArrayList<EDealSEQVo> readEdeal() {
		ArrayList<EDealSEQVo> arrVo = new ArrayList<EDealSEQVo>();

		SQLiteDatabase db = getReadableDatabase(CYPHERPWD); // 데이터를 읽을 수 있는 데이터
		Cursor cursor = null;

		String[] columns = new String[] { "seq", "sold" };

		try {
			cursor = db.query("dlse", columns, null, null, null, null, "seq DESC");
			if (cursor == null) {
				if (cursor != null) {
					cursor.close();
				}
				return arrVo;
			}

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				EDealSEQVo itemInfo = new EDealSEQVo(cursor.getString(0), cursor.getString(1));
				arrVo.add(itemInfo);

				cursor.moveToNext();
			}
			cursor.close();

		} catch (Exception er) {
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
		return arrVo;
	}
	// =========================================edealseq end

	public void selectAllDBTable(){
		// Writes the idpwd, download and dlse tables to the debug log as tab-separated text. Each
		// section is skipped silently on error.
		Cursor cursor = null;
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD); // 데이터를 읽을 수 있는 데이터
		StringBuffer stringBuffer =new StringBuffer();

		stringBuffer.append("selectAllDBTable "+"\n");
		{
			try {
				cursor = db.query("idpwd", null, null, null, null, null, null, null);

				if (cursor != null) {
					cursor.moveToFirst();

					stringBuffer.append("idpwd");
					stringBuffer.append("\n");
					stringBuffer.append("id");
					stringBuffer.append("\t");
					stringBuffer.append("sitename");
					stringBuffer.append("\t");
					stringBuffer.append("idstr");
					stringBuffer.append("\t");
					stringBuffer.append("pwdstr");
					stringBuffer.append("\t");
					stringBuffer.append("shopcode");
					stringBuffer.append("\n");

					while (!cursor.isAfterLast()) {

						stringBuffer.append(cursor.getInt(0));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(1));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(2));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(3));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(4));
						stringBuffer.append("\n");

						cursor.moveToNext();
					}
					cursor.close();


				}
			} catch (Exception er) {
			} finally {
				if(cursor!=null) {
					cursor.close();
				}
			}
		}//idpwd

		stringBuffer.append("\n");
		{
			try {
				cursor = db.query("download", null, null, null, null, null, null, null);

				if (cursor != null) {
					stringBuffer.append("\n");
					stringBuffer.append("download");
					stringBuffer.append("\n");
					stringBuffer.append("id");
					stringBuffer.append("\t");
					stringBuffer.append("filename");
					stringBuffer.append("\t");
					stringBuffer.append("desc");
					stringBuffer.append("\t");
					stringBuffer.append("version");
					stringBuffer.append("\t");
					stringBuffer.append("userid");
					stringBuffer.append("\t");
					stringBuffer.append("DDWx2");
					stringBuffer.append("\t");
					stringBuffer.append("stempstringt121");
					stringBuffer.append("\t");
					stringBuffer.append("tempstring111");
					stringBuffer.append("\t");
					stringBuffer.append("tempboolean2232");
					stringBuffer.append("\t");
					stringBuffer.append("tempstring5443");
					stringBuffer.append("\n");


					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						// Row values are read by column position from SELECT *, separately from
						// the header names written above.
						stringBuffer.append(cursor.getInt(0));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(1));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(2));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getLong(3));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(4));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(5));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(6));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(7));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(8));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(9));
						stringBuffer.append("\n");

						cursor.moveToNext();
					}
					cursor.close();
				}
			} catch (Exception er) {
			} finally {
				if(cursor!=null) {
					cursor.close();
				}
			}
		}
		stringBuffer.append("\n");

		{
			try {
				cursor = db.query("dlse", null, null, null, null, null, null, null);
				if (cursor != null) {
					stringBuffer.append("\n");
					stringBuffer.append("dlse");
					stringBuffer.append("\n");
					stringBuffer.append("seq");
					stringBuffer.append("\t");
					stringBuffer.append("sold");
					stringBuffer.append("\n");
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						stringBuffer.append(cursor.getString(0));
						stringBuffer.append("\t");
						stringBuffer.append(cursor.getString(1));
						stringBuffer.append("\n");
						cursor.moveToNext();
					}
					cursor.close();
				}
			} catch (Exception er) {
			} finally {
				if(cursor!=null) {
					cursor.close();
				}
			}
		}


		Utils.Print(stringBuffer.toString());
	}

	/**
	 * Copies the entire encrypted database into decrypted_use.db in the app's database folder, but
	 * only if that file does not exist yet.
	 */
	public void decryptFile(){
		SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
		if(db.isOpen()){
			File mFile = mContext.getDatabasePath("decrypted_use"+ ".db");
			if(!mFile.exists()) {
				// The target file is attached under the alias plaintext so that sqlcipher_export
				// can write into it.
				db.rawExecSQL(String.format("ATTACH DATABASE '%s' as plaintext KEY '';",mFile.getAbsolutePath()));
				// sqlcipher_export copies the schema and every row of the main database into the
				// attached one.
				db.rawExecSQL("SELECT sqlcipher_export('plaintext');");
				db.rawExecSQL("DETACH DATABASE plaintext;");
				// Opening and closing the new file right away only checks that it can be opened.
				SQLiteDatabase dbDecry = SQLiteDatabase.openOrCreateDatabase(mFile,"",null);
				dbDecry.close();
			}
		}
	}
	
	/**
	 * 롯데온 몰 이름 변경에 맞춰 저장된 로그인 정보의 사이트명을 갱신한다.
	 * 롯데온 정보가 있는 사용자만 갱신하고, 끝나면 플래그를 저장해 한 번만 실행되게 한다.
	 */
	public  void migrationLotteonDatas(){
		AppLog.e("migrationLotteonDatas > ");
		SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
		Cursor cursor = null;
		
		try {
			cursor = db.rawQuery("select shopcode, sitename, idstr, pwdstr \n" +
					"      from idpwd \n" +
					"     where shopcode = '7455' and sitename = 'lotteon.' ; ", null);
			boolean hasRow = false;
			
			if (cursor != null) {
				cursor.moveToFirst();
				// A row counts as found only when the query returns at least one row.
				if (cursor.getCount() > 0 && !cursor.isAfterLast()) {
					hasRow = true;
					cursor.moveToNext();
				}
			}
			// 로테몰 정보가 있으므로 네임 바꿔야함
			if (hasRow) {
				try {
					for (MinovoBrowserDataVo dataVo : MinovoBrowserDatas.getInstance().getBLockingGoUrlData(mContext)) {
						if (dataVo.SHOPCODE != null && dataVo.SHOPCODE.equals("7455")) {
							// Each matching browser entry overwrites the sitename of all rows with
							// this shopcode, so the last match wins.
							db.execSQL("update idpwd set sitename = ? where shopcode = '7455'; ", new Object[] { dataVo.getTitle() });
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			// 업데이트끝
			((BaseActivity)mContext).mShared.setValueFast("migrationLotteonDatas", true);
			
		} catch (Exception er) {
			// Only an SQLite error whose message contains "is not a database" deletes the file and
			// reruns init. Other errors, such as mContext not being a BaseActivity, just skip
			// setting the flag.
			if(er instanceof SQLiteException
					&& er.getMessage()!=null
					&& er.getMessage().contains("is not a database")
			){
				if (Utils.dbDelete(databasename,mContext))
					init(mContext);
			}
		} finally {
			if(cursor!=null) {
				cursor.close();
			}
		}
	}


	/**
	 * Building one from an SQLite "is not a database" error also deletes the file and reruns init
	 * as a side effect. Being an inner class, it needs a DataBaseUse instance.
	 */
	class ThrowsException extends Exception{
		public ThrowsException(Exception e){
			if(e instanceof SQLiteException
					&& e.getMessage()!=null
					&& e.getMessage().contains("is not a database")
			){
				if (Utils.dbDelete(databasename,mContext))
					init(mContext);
			}
		}
		public ThrowsException(String message){
			super(message);
		}
	}

	/**
	 * Holds one shop's site name, shop code and decrypted credentials, as returned by the login
	 * readers.
	 */
	public static class LoginData {
		private String sName;
		private String sCode;
		private ShopLoginInfo shopLoginInfo = new ShopLoginInfo();

		
		public LoginData(String sName, ShopLoginInfo shopLoginInfo,String sCode ) {
			super();
			this.sName = sName;
			this.shopLoginInfo = shopLoginInfo;
			this.sCode = sCode;
		}
		
		
		public String getsName() {
			return sName;
		}
		
		public String getsCode() {
			return sCode;
		}


		public ShopLoginInfo getShopLoginInfo() {
			return shopLoginInfo;
		}


		public void setShopLoginInfo(ShopLoginInfo shopLoginInfo) {
			this.shopLoginInfo = shopLoginInfo;
		}


		public void setsCode(String sCode) {
			this.sCode = sCode;
		}

		/**
		 * Every field starts as "", so a holder that was never filled reads as empty strings, not
		 * null.
		 */
		public static class ShopLoginInfo{
			public String strid = "";
			public String strpw = "";
			public String shopcode = "";
			public String snstype = "";

			
		}
		


	}
}
