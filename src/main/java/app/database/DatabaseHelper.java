/*
 * Keeps one shared SQLCipher helper for an encrypted database with the tables idpwd, download,
 * recent and adbridge, and reads tokens, saved logins, ad data and recent items from them.
 * fetchKeys asks Utils.getCipherKey for keys and the listener applies them. onKeySet sets
 * sessionKey. onKeyUpdate probes which key still opens the file, stores it in activeKey and rekeys
 * to the new key via changePassKey. Every read opens with sessionKey, so reads depend on keys
 * arriving first. Several read paths pass SQLiteException failures to AppUtils.handleDbError and
 * call fetchKeys again when it returns true.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import app.entity.ShoppingMallLoginInfo;
import app.provider.DownloadData;

import com.minovo.android.AppLog;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.RSAManager;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.AdBridgeDataVo;
import com.minovo.android.vo.RecentDBVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built helper.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DatabaseHelper instance;
    /**
     * Held weakly so the shared helper does not keep a caller's context alive. readToken skips its
     * error handling when this has been cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * Key last known to open the file, set by onKeyUpdate and passed to changePassKey as the old
     * key.
     */
    public String activeKey = "YOUR_DB_PASSKEY";
    /**
     * Key used by every read and by dropAllTables. Both listener callbacks replace it, so until
     * keys arrive the initial literal is used.
     */
    public String sessionKey = "YOUR_DB_PASSKEY";
    /**
     * filename value that marks the token row in the download table.
     */
    public final String tokenKey = "ETOKEN";
    /**
     * filename of the download row whose desc "1" makes isMigrated true.
     */
    public static final String tokenFlagKey = "DIDLSKA";
    public static String databaseName = "enuricoreencryp.db";
    public RSAManager config;

    public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        // Both super and the hook get the application context rather than the caller's. Passing
        // the hook makes every key application run the migration check.
        super(context.getApplicationContext(), name, factory, version,new CipherMigrateHook(context.getApplicationContext()));
        fetchKeys(context);
        config = new RSAManager(context.getApplicationContext());
    }

    /**
     * Only the first call builds the helper at schema version 8. Each call, including later ones,
     * still refreshes contextRef through setContext.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context, DatabaseHelper.databaseName, null, 8);
                }
            }
        }
        instance.setContext(context);
        return instance;
    }

    /**
     * Used by onCreate and by the recovery path of changePassKey. readDownloads maps download
     * columns by position, so this order is relied on: id 0, filename 1, desc 2, and so on up to
     * crealname at 14.
     */
    public void createAllTables(SQLiteDatabase db) {
        AppUtils.log("DataBaseUse onCreate");
        String tableString = "CREATE TABLE idpwd (" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "sitename TEXT," + "idstr TEXT," + "pwdstr TEXT," + "shopcode TEXT," +
                "userid TEXT," +"snstype TEXT,logintime TEXT DEFAULT '')";

        db.execSQL(tableString);

        tableString = "CREATE TABLE download (" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "filename TEXT," + "desc TEXT," + "version LONG ," + "userid TEXT,"    + "DDWx2 TEXT,"
                + "stempstringt121 TEXT," + "tempstring111 TEXT," + "tempstring2222 TEXT," + "tempint1111 INTEGER,"
                + "tempint2333 INTEGER," + "tempstring5443 TEXT," + "tempboolean2232 INTEGER,"+ "tempboolean311 TEXT"+
                ", " + "crealname TEXT DEFAULT '' " + ");";

        db.execSQL(tableString);

        // recent is created without a try, so a failure there reaches the caller, while adbridge
        // failures are swallowed inside createAdBridgeTable.
        createRecentTable(db);
        createAdBridgeTable(db);
    }

    /**
     * adbridge 테이블을 만든다. 실패는 무시한다.
     */
    public void createAdBridgeTable(SQLiteDatabase db){
        try{
            String tableString = "CREATE TABLE adbridge (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "utm_source TEXT,utm_medium TEXT,utm_campaign TEXT,g_kind TEXT,g_no TEXT,"
                    + "tgate TEXT,"
                    + "c_modelno TEXT,"
                    + "c_cate TEXT,"
                    + "tmp_id TEXT,"
                    + "model_no TEXT,"
                    + "c_tmp_id TEXT"
                    + ");";

            db.execSQL(tableString);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The adult column is what readRecent filters on, with value "n".
     */
    public void createRecentTable(SQLiteDatabase db){

        String tableString = "CREATE TABLE recent (" + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "name TEXT," + "code TEXT," + "imgurl TEXT ," + "url TEXT, adult TEXT" + ");";

        db.execSQL(tableString);


    }

    /**
     * Returns at once when both keys are equal. Otherwise it opens with oldKey and rekeys the file
     * to newKey. A SQLiteException goes to handleDbError and may refetch keys. Any other exception
     * reopens with oldKey and rebuilds every table, which loses stored rows.
     */
    public final void changePassKey(String oldKey, String newKey, Context context) {

        AppLog.debug("--- dbpasskeyUpdate");

        if(oldKey.equals(newKey)) return;

        try {
            // dbpass key 변경 할때 트랙잭션을 한다.
            MinovoPrefs.getInstance(context).putBoolean("db_passkey_update",true);

            SQLiteDatabase db = getWritableDatabase(oldKey);
            String rekeySQL = String.format("PRAGMA key = \"%s\";", oldKey);
            String alterKeySQL = String.format("PRAGMA rekey = \"%s\";", newKey);
            // BEGIN IMMEDIATE takes the write lock before rekeying, so no other writer can
            // interleave.
            db.rawExecSQL("BEGIN IMMEDIATE TRANSACTION;");
            db.rawExecSQL(rekeySQL);
            db.rawExecSQL(alterKeySQL);
            db.close();

            AppLog.debug("--- dbpasskeyUpdate SUCCESS");
        } catch (Exception Ex) {

            Ex.printStackTrace();

            if(Ex instanceof SQLiteException){
                // When handleDbError returns true, fetchKeys starts a new lookup, which can reach
                // changePassKey again through onKeyUpdate.
                if(AppUtils.handleDbError(DatabaseHelper.databaseName, context, "dbpasskeyUpdate : "+Ex.getMessage())){
                    fetchKeys(context);
                } }
            else {
                // Opening with oldKey can throw here as well; that failure is logged below.
                SQLiteDatabase db = null;
                try {
                    // Reopening with oldKey may throw too. db then stays null and the else branch
                    // logs DB_KEY_ERROR instead of rebuilding.
                    db = getWritableDatabase(oldKey);
                } catch (Exception openEx) {
                    openEx.printStackTrace();
                }
                if(db != null) {
                    // Dropping before creating is required because createAllTables issues plain
                    // CREATE TABLE statements, which throw if the tables exist.
                    dropTables(db);
                    createAllTables(db);
                }else{

                    ErrorLogger.getInstance(context).logError("DB_KEY_ERROR",  DatabaseHelper.databaseName+" passkey update err "+Ex.getMessage());
                }
            }
        }
    }

    /**
     * Called from the constructor, from changePassKey and from the read error paths. The last
     * argument is the database file name without its .db suffix.
     */
    public void fetchKeys(Context context){
        // DB 키를 요청하고, 받은 키는 리스너에서 적용한다.

        Utils.getCipherKey(context, new CipherMigrateHook.KeyUpdateListener() {
            @Override
            public void onKeyUpdate(String oldKey, String newKey) {


                try {
                    // Opening throws when the key does not match, so success shows the file is
                    // still encrypted with oldKey.
                    DatabaseHelper.this.getReadableDatabase(oldKey);
                    DatabaseHelper.this.activeKey = oldKey;
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Fallback probe with the helper's initial literal key when oldKey fails.
                        DatabaseHelper.this.getReadableDatabase("YOUR_DB_PASSKEY");
                        DatabaseHelper.this.activeKey = "YOUR_DB_PASSKEY";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // If both probes fail, activeKey keeps its earlier value, and a true
                        // result from handleDbError restarts the whole lookup.
                        if(AppUtils.handleDbError(DatabaseHelper.databaseName, context, "onKeyUpdate : "+ex.getMessage())){
                            // 다른키로도 실패하면 .. 체크하여서 재시도 하여본다.
                            fetchKeys(context);
                        }
                    }
                }
                // sessionKey switches to newKey before the rekey runs, so later reads use newKey
                // even if changePassKey fails. changePassKey does nothing when activeKey already
                // equals newKey.
                DatabaseHelper.this.sessionKey = newKey;
                changePassKey(DatabaseHelper.this.activeKey, newKey, context);
            }

            @Override
            public void onKeySet(String dbKey) {
                // Only sessionKey changes here: activeKey stays as it was and no rekey happens.
                DatabaseHelper.this.sessionKey = dbKey;
            }
        }, "enuricoreencryp");
    }

    /**
     * 저장된 토큰만 읽위온다.
     */
    public final DownloadData readToken() {
        try {
            SQLiteDatabase db = this.getReadableDatabase(sessionKey);
            DownloadData sql = new DownloadData();

            Cursor cursor = null;

            try {
                cursor = db.query("download", new String[]{"desc", "version","userid","DDWx2","stempstringt121",
                                "tempstring111","tempboolean2232","tempstring5443","tempboolean311","crealname"}, "filename  = ?",
                        new String[]{this.tokenKey}, null, null, null, null);

                if (cursor == null) {
                    return null;
                }

                // On an empty cursor moveToFirst leaves isAfterLast true, so the loop is skipped
                // and null is returned. When a row exists, the loop body returns on its first
                // pass.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    sql.token = cursor.getString(0);
                    sql.version = cursor.getLong(1);
                    sql.userId = cursor.getString(2);
                    sql.cId = cursor.getString(3);
                    sql.socialLoginType = cursor.getString(4);
                    sql.socialLoginId = cursor.getString(5);
                    sql.socialLoginCertify = cursor.getInt(6);
                    sql.nickname = cursor.getString(7);
                    String userIdMD5 = cursor.getString(8);
                    // userIdMd5 is copied only when non-null, so DownloadData's own value stays
                    // otherwise.
                    if(userIdMD5 !=null)sql.userIdMd5 = userIdMD5;
                    sql.realName = cursor.getString(9);

                    cursor.close();
                    return sql;
                }
                cursor.close();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            if(e instanceof SQLiteException){

                // Without a live context, the error is printed but handleDbError and the key
                // refetch are skipped.
                if(contextRef == null || contextRef.get() == null) return null;

                Context context = contextRef.get();

                if(AppUtils.handleDbError(DatabaseHelper.databaseName, context, "readToken : "+e.getMessage())){
                    fetchKeys(context);
                }

            }

        }
        return null;
    }

    /**
     * 다운로드 Desc 중에 하나를 가져온다.
     */

    public final DownloadData readDownloadDesc(String desc) {
        try {
            SQLiteDatabase db = this.getReadableDatabase(sessionKey);

            DownloadData sql = new DownloadData();

            Cursor cursor = null;

            try {
                cursor = db.query("download", new String[]{"desc"}, "filename  = ?",
                        new String[]{desc}, null, null, null, null);

                if (cursor == null) {
                    return null;
                }

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    sql.token = cursor.getString(0).trim();

                    cursor.close();
                    return sql;
                }
                cursor.close();
                return null;
            } catch (Exception e) {
                // 조회 중 오류는 무시하고 null을 돌려준다.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final boolean isMigrated() {
        // For example, a flag row whose desc is " 1 " is trimmed to "1" and gives true. No flag
        // row gives false.
        DownloadData migrataedFlag = readDownloadDesc(DatabaseHelper.tokenFlagKey);
        if(migrataedFlag == null){
            return false;
        }

        return migrataedFlag.getToken().equals("1");
    }

    /**
     * When readToken finds no token row, returns an empty list without reading the table.
     * Otherwise it maps every download row by column position, relying on the createAllTables
     * column order. Indexes 8 to 10 and 12 are not read.
     */
    public List<DownloadData> readDownloads() {

        List<DownloadData> tokens = new ArrayList<DownloadData>();

        if(readToken() == null)
            return tokens;

        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.getReadableDatabase(sessionKey);

            // The newline in the query is plain whitespace to SQL.
            String selectQuery = "SELECT * FROM\n" + "download";

            cursor = db.rawQuery(selectQuery, null);

            if (cursor == null) {
                return tokens;
            }

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                DownloadData sql = new DownloadData();

                sql.fileName = cursor.getString(1);
                sql.token = cursor.getString(2);
                sql.version = cursor.getLong(3);
                sql.userId = cursor.getString(4);
                sql.cId = cursor.getString(5);
                sql.socialLoginType = cursor.getString(6);
                sql.socialLoginId = cursor.getString(7);
                sql.nickname = cursor.getString(11);

                String userIdMD5 = cursor.getString(13);
                if(userIdMD5 !=null)sql.userIdMd5 = userIdMD5;
                sql.realName = cursor.getString(14);

                tokens.add(sql);

                cursor.moveToNext();

            }

            cursor.close();

            return tokens;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tokens;
    }

    public List<ShoppingMallLoginInfo> readIdPasswords() {

        List<ShoppingMallLoginInfo> shoppingMallLoginInfos = new ArrayList<ShoppingMallLoginInfo>();
        // Opened outside the try, so an open failure reaches the caller instead of giving an empty
        // list.
        SQLiteDatabase db = this.getReadableDatabase(sessionKey);

        String columns[] = {"id", "sitename", "idstr", "pwdstr", "shopcode", "snstype","userid","logintime"};

        Cursor cursor = null;
        try {
            cursor = db.query("idpwd", columns, null, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    // The constructor gets null as its first argument, then values in projection
                    // order: sitename, idstr, pwdstr, shopcode, snstype, userid, logintime. This
                    // differs from the table's own column order.
                    ShoppingMallLoginInfo sql = new ShoppingMallLoginInfo(null,
                            cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7));
                    shoppingMallLoginInfos.add(sql);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return shoppingMallLoginInfos;
    }

    /**
     * Every adbridge row writes into the same object, so the last row's values win. An empty table
     * gives a fresh object with no setters called, and null is returned only after an exception.
     */
    public AdBridgeDataVo readAdBridgeVo(Context context){

        AdBridgeDataVo vo = new AdBridgeDataVo();

        // c_tmp_id sits at index 8, before tmp_id, and the setters below follow this array, not
        // the table order.
        String columns[] = {"utm_source","utm_medium","utm_campaign","g_kind","g_no","tgate","c_modelno","c_cate",
                "c_tmp_id",
                "tmp_id","model_no"};

        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase(sessionKey);
            cursor = db.query("adbridge", columns, null, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    vo.setUtmSource(cursor.getString(0));
                    vo.setUtmMedium(cursor.getString(1));
                    vo.setUtmCampaign(cursor.getString(2));
                    vo.setGKind(cursor.getString(3));
                    vo.setGNo(cursor.getString(4));
                    vo.setTgate(cursor.getString(5));
                    vo.setCModelNo(cursor.getString(6));
                    vo.setCCate(cursor.getString(7));
                    vo.setCTmpId(cursor.getString(8));
                    vo.setTmpId(cursor.getString(9));
                    vo.setModelNo(cursor.getString(10));

                    cursor.moveToNext();
                }
                cursor.close();
            }
            return vo;
        } catch (Exception e) {
            if(e instanceof SQLiteException){
                if(AppUtils.handleDbError(DatabaseHelper.databaseName, context, "readAdBridgeVo : "+e.getMessage())){
                    fetchKeys(context);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns at most length rows from recent, newest id first. For example, length 20 becomes the
     * limit "20". Errors give the rows collected so far, or an empty list.
     */
    public ArrayList<RecentDBVo> readRecent(Context context, int length) {

        ArrayList<RecentDBVo> recentVoList = new ArrayList<RecentDBVo>();

        try {
            SQLiteDatabase db = this.getReadableDatabase(sessionKey);

            String columns[] = {"id", "name", "code", "imgurl", "url", "adult"};
            String whereClause = "adult=?";
            String[] whereAddArgs = new String[] {"n"};

            Cursor cursor = null;

            try {
                // Only rows with adult "n" are returned unless a token exists and the migration
                // flag row reads "1". hasToken runs a second readToken for this check.
                if(!hasToken() || !DatabaseHelper.getInstance(context).isMigrated()){
                    cursor = db.query("recent", columns, whereClause, whereAddArgs, null, null, "id DESC", Integer.toString(length));

                }else{
                    cursor = db.query("recent", columns, null, null, null, null, "id DESC", Integer.toString(length));
                }


                if (cursor == null) {
                    return recentVoList;
                }

                RecentDBVo sql;

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    // The id column at index 0 is read by the query but not passed on. RecentDBVo
                    // gets name, code, imgurl, url and adult.
                    sql = new RecentDBVo(cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));

                    recentVoList.add(sql);

                    cursor.moveToNext();

                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }catch(Exception e){

            if(e instanceof SQLiteException){
                if(AppUtils.handleDbError(DatabaseHelper.databaseName, context, "readRecent : "+e.getMessage())){
                    fetchKeys(context);
                }
            }
        }

        return recentVoList;

    }

    /**
     * Drops the tables on the sessionKey connection without recreating them. dlse is included and
     * adbridge is not.
     */
    public void dropAllTables() {
        try {

            SQLiteDatabase db = this.getWritableDatabase(sessionKey);

            if(db != null){
                db.execSQL("DROP TABLE IF EXISTS idpwd");
                db.execSQL("DROP TABLE IF EXISTS download");
                db.execSQL("DROP TABLE IF EXISTS recent");
                db.execSQL("DROP TABLE IF EXISTS dlse");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final Boolean hasToken(){
        DownloadData token = this.readToken();
        // Requires the token to be longer than one character. For example, "1" gives false and
        // "ab" gives true. No token row gives false.
        if(token != null && !AppUtils.isEmpty(token.getToken()) && token.getToken().length() > 1){
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.createAllTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLog.debug("--- ONUPGRAGE "+db);
        AppUtils.log("DataBaseUse onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);
        if (newVersion < oldVersion) return;

        String strSQL = ""; // stores temp SQL

        // add new columns (userid, DDWx2)
        if (oldVersion == 1) {

            strSQL = "ALTER TABLE download ADD COLUMN userid TEXT;";
            db.execSQL(strSQL);

            strSQL = "ALTER TABLE download ADD COLUMN DDWx2 TEXT;";
            db.execSQL(strSQL);

        }

        if (oldVersion == 2) {

            strSQL = "ALTER TABLE download ADD COLUMN DDWx2 TEXT;";
            db.execSQL(strSQL);

        }

        /*
         * add new column (adult) to recent table DB
         */
        if (oldVersion < 4) {

            // check column adult is exist or not
            String strSQL2 = "SELECT * FROM recent WHERE 0";
            // WHERE 0 returns no rows but still reports column names. This checks for adult first,
            // because ADD COLUMN throws when the column already exists.
            Cursor c2 = db.rawQuery(strSQL2, null);
            String[] cols = c2.getColumnNames();
            boolean isColumnExist = false;

            for (String col : cols) {
                if (col.equals("adult")) {
                    isColumnExist = true;
                }
            }

            if (isColumnExist == false) {
                strSQL2 = "ALTER TABLE recent ADD COLUMN adult TEXT;";
                db.execSQL(strSQL2);
            }
            if (c2 != null) {
                c2.close();
            }
        }

        /*
         * add new column (temp) to download table DB
         */
        if (oldVersion < 5) {

            strSQL = "ALTER TABLE download ADD COLUMN stempstringt121 TEXT;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempstring111 TEXT;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempstring2222 TEXT;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempint1111 INTEGER;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempint2333 INTEGER;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempstring5443 TEXT;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempboolean2232 INTEGER;";
            db.execSQL(strSQL);
            strSQL = "ALTER TABLE download ADD COLUMN tempboolean311 TEXT;";

            db.execSQL(strSQL);

        }

        if (oldVersion < 6) {
            strSQL = "ALTER TABLE idpwd ADD COLUMN shopcode TEXT;";
            db.execSQL(strSQL);
        }

        if (oldVersion < 7) {
            // DEFAULT '' gives existing rows an empty string rather than null in the new column.
            strSQL = "ALTER TABLE idpwd ADD COLUMN snstype TEXT DEFAULT '';";
            db.execSQL(strSQL);

            strSQL = "ALTER TABLE download ADD COLUMN crealname TEXT DEFAULT '';";
            db.execSQL(strSQL);
        }

        if(oldVersion < 8) {

            strSQL = "ALTER TABLE idpwd ADD COLUMN userid TEXT;";
            db.execSQL(strSQL);

            strSQL = "ALTER TABLE idpwd ADD COLUMN logintime TEXT;";
            db.execSQL(strSQL);

            // DISCRAD
            strSQL = "DROP TABLE IF EXISTS dlse";
            db.execSQL(strSQL);

        }

    }

    /**
     * Same drops as dropAllTables, but on a handle the caller has already opened. changePassKey
     * uses it before createAllTables.
     */
    public void dropTables(SQLiteDatabase db) {

        try {

            if(db != null){
                db.execSQL("DROP TABLE IF EXISTS idpwd");
                db.execSQL("DROP TABLE IF EXISTS download");
                db.execSQL("DROP TABLE IF EXISTS recent");
                db.execSQL("DROP TABLE IF EXISTS dlse");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setContext(Context context){
        // Also replaces the reference when it was cleared, since get() then returns null, which
        // differs from any non-null context.
        if(contextRef == null || contextRef.get() != context){
            contextRef = new WeakReference<Context>(context);
        }
    }
}
