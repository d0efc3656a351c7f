/*
 * Keeps the app's purchase history and per-shop report status in a SQLCipher-encrypted SQLite
 * file, shared through the helper that getInstance returns. Construction loads the native
 * libraries and calls init, whose key callbacks set CYPHERPWD; the query and write methods open
 * the file with that key, and a failed key check or rekey can delete the file or rebuild the
 * tables. Synced orders enter through setPurchaseList, which updates the row matching six
 * identifying columns or inserts a new one. Reads turn each cursor row into a JsonObject keyed by
 * column name and let Gson build PurchaseInfo or ReportStatus objects, several of them wrapped in
 * RxJava types. User deletions only set isDelete to 'true', while the logout methods remove rows
 * outright.
 */
package com.minovo.android.shoppingcloud;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.minovo.android.AppLog;
import com.minovo.android.mart.vo.FreqBuyVo;
import com.minovo.android.shoppingcloud.data.MinovoPriceInfo;
import com.minovo.android.shoppingcloud.data.PurchaseInfo;
import com.minovo.android.shoppingcloud.data.PurchaseMonthlySummary;
import com.minovo.android.shoppingcloud.data.PurchaseSHop;
import com.minovo.android.shoppingcloud.data.ReportStatus;
import com.minovo.android.shoppingcloud.data.SelectorShopInfo;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.RSAManager;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import app.database.CipherMigrateHook;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SQLCipher open helper at schema version 5. Every boolean-like column holds the text 'true' or
 * 'false', so the queries compare against those strings rather than 0 or 1.
 */
public class PurchaseDatabase extends SQLiteOpenHelper {

    /**
     * Shared helper handed out by getInstance. It is replaced whenever isLoad is false.
     */
    public static PurchaseDatabase mDataBaseUse;
    Context mContext;
    RSAManager rsa;
    /**
     * Set by the constructor. getInstance builds a new helper only when the shared one is null or
     * this flag is false.
     */
    static boolean isLoad = false;
    public static int PAGINGSIZE = 100;
    /**
     * getPurchaseListByMart compares orderFilter only with ORDER_FREQ_COUNT. Any other value,
     * ORDER_LATEST included, sorts by newest purchase date alone.
     */
    public static int ORDER_LATEST = 1;
    public static int ORDER_FREQ_COUNT = 2;

    /**
     * Titles of the status selector entries built in getDelvStatusAndShopListSelectMonth.
     */
    public static String STATUS_ALL = "전체";
    public static String STATUS_DELV = "배송중";
    public static String STATUS_CANCELED = "취소/반품";
    public static String STATUS_RECEIVED = "배송완료";


    /**
     * Key passed to every getReadableDatabase and getWritableDatabase call made by the query
     * methods. It is assigned only by the onKeySet and onKeyUpdate callbacks in init.
     */
    String CYPHERPWD = ""; // Cypher 암호키
    /**
     * During onKeyUpdate this holds the key that was found to open the existing file.
     * dbpasskeyUpdate later rekeys from it.
     */
    String CYPHERPWD_OLD = "";
    /**
     * The same file name is used to open the database and to delete it in the recovery paths, so
     * both always target one file.
     */
    static String databasename = "purchase.db";


    /**
     * loadLibs runs before the helper is built because SQLCipher needs its native libraries before
     * any database is opened. The version passed here, 5, is what drives the steps in onUpgrade.
     */
    public static PurchaseDatabase getInstance(Context mContext) {
        if (mDataBaseUse == null || !isLoad) {
            SQLiteDatabase.loadLibs(mContext);
            mDataBaseUse = new PurchaseDatabase(mContext, databasename, null, 5);
        }
        return mDataBaseUse;
    }

    /**
     * Opens the database with the current key only to read the size limit.
     */
    public long getMaximumSize() {
        return getReadableDatabase(CYPHERPWD).getMaximumSize();
    }

    /**
     * The CipherMigrateHook is passed to the SQLCipher helper. Calling init here registers the key
     * callbacks as part of building the helper.
     */
    public PurchaseDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, new CipherMigrateHook(context));
        isLoad = true;
        mContext = context;
        rsa = new RSAManager(mContext);
        init(mContext);

    }

    /**
     * Re-encrypts the file from oldpass to newPass. When the two keys are equal it returns before
     * touching the database or the preference. Failures take one of two paths. A SQLiteException
     * deletes the file and runs init again. Any other exception reopens with oldpass, drops both
     * tables, recreates them empty, and reports DB_KEY_ERROR. In both cases the stored purchases
     * are lost.
     */
    private void dbpasskeyUpdate(String oldpass, String newPass) {
        if (oldpass.equals(newPass)) return;
        try {
            // The preference flag is written before the rekey is tried, so it is set even when the
            // rekey then fails.
            SharedPrefManager.getInstance(mContext).setValue("db_passkey_update", true);
            SQLiteDatabase db = getWritableDatabase(oldpass);
            String kUnKey = String.format("PRAGMA key = \"%s\";", oldpass);
            String UpdateKey = String.format("PRAGMA rekey = \"%s\";", newPass);
            db.rawExecSQL("BEGIN IMMEDIATE TRANSACTION;");
            db.rawExecSQL(kUnKey);
            db.rawExecSQL(UpdateKey);
            // Closing drops the connection that was opened with the old key. The next open uses
            // CYPHERPWD, which onKeyUpdate has already set to newPass.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Reopening with oldpass after a SQLiteException would likely fail again, so this
            // branch deletes the file. init runs again only if the delete reports success.
            if (e instanceof SQLiteException) {
                if (Utils.dbDelete(databasename, mContext)) {
                    init(mContext);
                }
            } else {
                // This recovery keeps the file and its encryption under oldpass but empties it.
                // Both tables are rebuilt with the current full schema through
                // createPurchaseTables.
                SQLiteDatabase db = getWritableDatabase(oldpass);
                if (db != null) {
                    db.execSQL("DROP TABLE IF EXISTS purchase");
                    db.execSQL("DROP TABLE IF EXISTS reportstatus");
                    createPurchaseTables(db);
                }
                ErrorLogSend.getInstance(mContext).Send("DB_KEY_ERROR", databasename + " passkey update err " + e.getMessage());
            }
        }
    }

    /**
     * Resolves the cipher key for the "purchase" store, and onKeySet just stores it.
     * onKeyUpdate first finds which key still opens the file: oriKey, then a fixed fallback key.
     * If neither opens it, the file is deleted and init runs again. The file is then rekeyed to
     * newKey.
     */
    public void init(final Context context) {

        // The third argument names the store whose key is resolved. Which callback runs, and when,
        // is up to Utils.getCipherKey.
        Utils.getCipherKey(context, new CipherMigrateHook.KeyUpdateListener() {
            @Override
            public void onKeySet(String key) {
                CYPHERPWD = key;
            }

            @Override
            public void onKeyUpdate(String oriKey, String newKey) {
                // The open serves only as a probe. An exception means oriKey no longer opens the
                // file.
                try {
                    CYPHERPWD_OLD = oriKey;
                    getReadableDatabase(CYPHERPWD_OLD);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // CYPHERPWD_OLD is changed only after the fallback key has actually opened
                        // the file.
                        getReadableDatabase("LEGACY_DB_KEY_PLACEHOLDER");
                        CYPHERPWD_OLD = "LEGACY_DB_KEY_PLACEHOLDER";
                    } catch (Exception s) {
                        s.printStackTrace();
                        // When neither key works, the file is removed and init starts over.
                        // Execution still continues below, with CYPHERPWD_OLD still holding
                        // oriKey.
                        if (Utils.dbDelete(databasename, context)) {
                            init(context);
                        }
                    }
                }
                // Every path through this callback reaches these two lines. CYPHERPWD must hold
                // newKey before dbpasskeyUpdate, because later opens use CYPHERPWD.
                CYPHERPWD = newKey;
                dbpasskeyUpdate(CYPHERPWD_OLD, CYPHERPWD);
            }
        }, "purchase");
    }


    /**
     * Runs only for a new file, so it builds both tables with the full version-5 schema and no
     * onUpgrade step applies.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Utils.Print("DataBaseUse onCreate");
        createPurchaseTables(db);
    }


    /**
     * Each step is guarded by oldVersion < n, so steps accumulate. For example, upgrading from
     * version 3 runs only the version-4 and version-5 blocks, while upgrading from version 1 runs
     * all of them. A column added here must also go into createPurchaseTable, because new installs
     * skip this method.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppLog.e("--- onUpgrade >> ");
        Utils.Print("DataBaseUse onUpgrade oldVersion " + oldVersion + " newVersion " + newVersion);

        // Existing rows get the default 'false' here, so getPurchaseListByCateUpdate picks them up
        // for a category lookup.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE purchase ADD COLUMN isCateUpdate TEXT DEFAULT 'false' ;");
        }

        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE reportstatus ADD COLUMN lastcrawlingDate TEXT ;");
        }

        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE purchase ADD COLUMN category TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN catename TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN minovoShopCode TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN modelno TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN pl_no TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN enurigoodsname TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN minprice TEXT ;");
            db.execSQL("ALTER TABLE purchase ADD COLUMN goodsurl TEXT ;");
        }

        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE purchase ADD COLUMN isDeleveryAllComplete TEXT ;");
        }
    }

    /**
     * Shared by onCreate and by the key-failure recovery in dbpasskeyUpdate, so both produce the
     * same schema.
     */
    private void createPurchaseTables(SQLiteDatabase db) {
        createPurchaseTable(db);
        createReportUpdateStatusTable(db);
    }

    /**
     * Every column except idx is TEXT, including price and minprice. The sums in the summary
     * queries therefore rely on SQLite converting numeric text. idx is the row handle that the
     * update and soft-delete methods target.
     */
    private void createPurchaseTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE purchase " +
                "(idx INTEGER PRIMARY KEY AUTOINCREMENT " +
                ",orderNo TEXT " +
                ",company TEXT " +
                ",invoice TEXT " +
                ",isCancel TEXT " +
                ",isComplete TEXT " +
                ",isDirectTracking TEXT " +
                ",numberOfProduct TEXT " +
                ",item TEXT " +
                ",itemDetail TEXT " +
                ",orderDetail TEXT " +
                ",orderOption TEXT " +
                ",status TEXT " +
                ",shopName TEXT " +
                ",shop TEXT " +
                ",purchaseDate TEXT " +
                ",productImg TEXT " +
                ",productNum TEXT " +
                ",isCoupon TEXT " +
                ",isDelete TEXT " +
                ",userId TEXT " +
                ",isCateUpdate TEXT DEFAULT 'false'" +
                ",minovoShopCode TEXT " +
                ",category TEXT " +
                ",catename TEXT" +
                ", modelno TEXT " +
                ",pl_no TEXT " +
                ",enurigoodsname TEXT " +
                ",goodsurl TEXT " +
                ",minprice TEXT " +
                ",isDeleveryAllComplete TEXT " +
                ",price TEXT);");

    }

    /**
     * shopCode alone is the primary key. setExsistReplaceReport's INSERT OR REPLACE therefore
     * keeps one row per shop code, and a write for another userId replaces that row.
     */
    private void createReportUpdateStatusTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE reportstatus " +
                "(shopCode TEXT PRIMARY KEY " +
                ", status TEXT, " +
                "userId TEXT, " +
                "lastupdateDate TEXT, " +
                "lastcrawlingDate TEXT " +
                ")"
        );
    }

    /**
     * startDate is a year-month prefix. Passing M yields the text bounds M-01 and M-31, which,
     * compared as text, take in every day of that month. The aggregate query returns one row, with
     * totalcount and totalprice stored as string properties. When no rows match, ifnull gives "0"
     * and "0". On an error the object is returned empty.
     */
    public JsonObject getMonthlySummary(String startDate, String userid) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String startSc = startDate + "-01";
        String endSc = startDate + "-31";

        JsonObject objSummary = new JsonObject();

        Cursor cursor = null;
        try {
            // Only rows with isDelete "false" are counted. The double-quoted "false" still
            // compares as the text false here, because no column of that name exists.
            String sql = "select count(*) as totalcount ,\n" +
                    "        ifnull(sum(price),0) as totalprice\n" +
                    "   from purchase  \n" +
                    "  where userId = ? \n" +
                    "    and isDelete = \"false\" \n" +
                    "    and purchaseDate >= ? \n" +
                    "    and purchaseDate <= ? ";


            // Arguments follow the placeholders in order: user, lower bound, upper bound.
            cursor = db.rawQuery(sql, new String[]{userid, startSc, endSc});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    for (int colCnt = 0; colCnt < cursor.getColumnCount(); colCnt++) {
                        objSummary.addProperty(cursor.getColumnName(colCnt), cursor.getString(colCnt));
                    }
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
        return objSummary;
    }


    /**
     * readPurchaseListForMonth runs when this method is called, on the caller's thread, because
     * fromIterable receives an already built list. subscribeOn only moves the emission of that
     * list. Rows flagged isDelete 'true' are then dropped. A row whose isDelete is NULL makes
     * equals throw, which the Single reports as an error.
     */
    public Single<List<PurchaseInfo>> getMonthlyPurchaseList(String userid, String startDate, int orderFilter, String selectedFilter) {
        return Observable.fromIterable(readPurchaseListForMonth(userid, startDate, orderFilter, selectedFilter))
                .filter(new Predicate<PurchaseInfo>() {
                    @Override
                    public boolean test(PurchaseInfo purchaseInfo) throws Exception {
                        boolean result = false;
                        if (purchaseInfo.isDelete().equals("false")) {
                            result = true;
                        }
                        return result;
                    }
                }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * readPurchaseDetailList runs at call time on the caller's thread and returns deleted rows
     * too. The filter here is what hides rows with isDelete 'true'.
     */
    public Single<List<PurchaseInfo>> getPurchaseDetailList(String userId, String shop, String orderNo) {
        return Observable.fromIterable(readPurchaseDetailList(userId, shop, orderNo))
                .filter(new Predicate<PurchaseInfo>() {
                    @Override
                    public boolean test(PurchaseInfo purchaseInfo) throws Exception {
                        boolean result = false;
                        if (purchaseInfo.isDelete().equals("false")) {
                            result = true;
                        }
                        return result;
                    }
                }).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the selector groups for one period. A shop group, headed by a "전체" entry, is added
     * only when the period has at least one purchase. The status group is added whenever the query
     * produced a cursor. Each status entry carries a SQL condition that begins with " and ". That
     * is the form getPurchaseListForDelvStatusByMonth needs when it appends the getQuery() text of
     * each filter.
     */
    public ArrayList<SelectorShopInfo> getDelvStatusAndShopListSelectMonth(String userId, String sMonth) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        ArrayList<SelectorShopInfo> list = new ArrayList<SelectorShopInfo>();

        String endSc;
        String startSc;
        // A period label containing "최근" means the last 30 days, from getrecent30days up to today.
        // Any other label is treated as a year-month prefix with bounds -01 and -31.
        if(sMonth.contains("최근")){
            String date = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
            endSc = date;
            startSc = PurchaseDatabase.getInstance(mContext).getrecent30days();
        }else {
            startSc = sMonth + "-01";
            endSc = sMonth + "-31";
        }


        // The bounds are bound as end then start, matching the order of the <= and >=
        // placeholders.
        Cursor cursor = null;
        try {
            // Rows are grouped by display name, with NULL, empty and the literal text 'null' all
            // shown as '기타'. shop and minovoShopCode then come from one arbitrary row of each
            // group.
            String sql = "     select shop, minovoShopCode, \n" +
                    "       case \n" +
                    "           when shopName ISNULL then  '기타' \n" +
                    "           when shopName is '' then  '기타' \n" +
                    "           when shopName is 'null' then  '기타'  \n" +
                    "           else shopName \n" +
                    "       end as name \n" +
                    "      from purchase \n" +
                    "     where isDelete = 'false'\n" +
                    "       and userId = ? \n" +
                    "       and purchaseDate <= ? \n" +
                    "       and purchaseDate >= ? \n" +
                    "  group by name; \n";

            cursor = db.rawQuery(sql, new String[]{userId, endSc, startSc});
            ArrayList<PurchaseSHop> shopList = new ArrayList<PurchaseSHop>();
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PurchaseSHop shopItem = new PurchaseSHop();
                    // When reading minovoShopCode fails, the shop entry is still added, with an
                    // empty code.
                    try {
                        shopItem.setEShopCode(cursor.getString(1));
                    } catch (Exception e) {
                        shopItem.setEShopCode("");
                    }
                    shopItem.setStShopCode(cursor.getString(0));
                    shopItem.setTitle(cursor.getString(2));
                    shopItem.setParenttype("shop");
                    shopList.add(shopItem);
                    cursor.moveToNext();
                }
                cursor.close();

                if (shopList.size() > 0) {
                    // The "전체" entry goes to index 0 only when real shops exist, so an empty
                    // period shows no shop selector at all.
                    shopList.add(0, new PurchaseSHop("전체", "", "", "", "shop", false, true));
                    SelectorShopInfo infoShop = new SelectorShopInfo();
                    infoShop.setSelectorTitle("쇼핑몰 선택");
                    infoShop.setShopType("shop");
                    infoShop.setShopList(shopList);
                    list.add(infoShop);
                }

                SelectorShopInfo infoStatus = new SelectorShopInfo();
                infoStatus.setSelectorTitle("상태 선택");
                infoStatus.setShopType("status");
                ArrayList<PurchaseSHop> statusList = new ArrayList<PurchaseSHop>();
                // The three status conditions split rows as follows. 배송중 is not cancelled and not
                // complete. 배송완료 is not cancelled and complete. 취소/반품 is cancelled, whatever
                // isComplete holds. For example, a row with isCancel 'true' and isComplete 'true'
                // matches only 취소/반품.
                statusList.add(new PurchaseSHop(STATUS_ALL, "", "", "", "status", false, true));
                statusList.add(new PurchaseSHop(STATUS_DELV, "", "", " and isCancel='false' and isComplete = 'false' ", "status", false, false));
                statusList.add(new PurchaseSHop(STATUS_RECEIVED, "", "", " and isCancel='false' and isComplete = 'true' ", "status", false, false));
                statusList.add(new PurchaseSHop(STATUS_CANCELED, "", "", " and isCancel='true' ", "status", false, false));
                infoStatus.setShopList(statusList);
                // Marks the status group as the last group in the returned list.
                infoStatus.setLastItem(true);
                list.add(infoStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Uses the same period rules as getDelvStatusAndShopListSelectMonth. Each filter's getQuery()
     * text is appended verbatim after the date conditions, so an empty filter list leaves only the
     * user, date and isDelete conditions. Rows come back in no stated order.
     */
    public ArrayList<PurchaseInfo> getPurchaseListForDelvStatusByMonth(String userId, String sMonth, ArrayList<PurchaseSHop> filters) {
        ArrayList<PurchaseInfo> list = new ArrayList<PurchaseInfo>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String endSc;
        String startSc;
        if(sMonth.contains("최근")){
            String date = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
            endSc = date;
            startSc = PurchaseDatabase.getInstance(mContext).getrecent30days();
        }else {
            startSc = sMonth + "-01";
            endSc = sMonth + "-31";
        }

        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append("select *  \n" +
                "       from purchase \n" +
                "      where isDelete = 'false'\n" +
                "       and userId = ? \n" +
                "       and purchaseDate <= ? \n" +
                "       and purchaseDate >= ? \n");


        // The fragments are joined in list order with no separator. Each one must begin with its
        // own " and " for the SQL to stay valid.
        for (PurchaseSHop shopItem : filters) {
            stringBuffer.append(shopItem.getQuery());
        }

        Cursor cursor = null;
        try {

            cursor = db.rawQuery(stringBuffer.toString(), new String[]{userId, endSc, startSc});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JsonObject obj = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }

                    // Gson fills the PurchaseInfo fields whose names equal the column names and
                    // ignores other keys. A NULL column becomes a JSON null and leaves that field
                    // null.
                    PurchaseInfo item = new GsonBuilder()
                            .serializeNulls()
                            .create()
                            .fromJson(obj, PurchaseInfo.class);

                    Utils.Print("DataBaseUse getPurchaseListForDelvStatusByMonth "+ item.toString());
                    list.add(item);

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

        return list;
    }

    /**
     * selectedFilter is concatenated directly after the date conditions. An empty string adds
     * nothing, and any other value must begin with " AND ". Only the listed columns are read, so
     * category, minprice and the other lookup fields stay unset in the returned objects. isDelete
     * is not tested here; getMonthlyPurchaseList filters on it.
     */
    private ArrayList<PurchaseInfo> readPurchaseListForMonth(String userid, String startDate, int orderFilter, String selectedFilter) {

        ArrayList<PurchaseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String endSc;
        String startSc;
        // Same period rules as the other month readers: a "최근" label means the last 30 days,
        // otherwise bounds -01 to -31.
        if(startDate.contains("최근")){
            String date = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
            endSc = date;
            startSc = PurchaseDatabase.getInstance(mContext).getrecent30days();
        }else {
            startSc = startDate + "-01";
            endSc = startDate + "-31";
        }

        String[] columns = {
                "idx",
                "orderNo",
                "company",
                "invoice",
                "isCancel",
                "isComplete",
                "isDirectTracking",
                "numberOfProduct",
                "item",
                "itemDetail",
                "orderDetail",
                "orderOption",
                "status",
                "shopName",
                "shop",
                "purchaseDate",
                "productImg",
                "productNum",
                "isCoupon",
                "isDelete",
                "isDeleveryAllComplete",
                "userId",
                "price",
        };

        Cursor cursor = null;
        try {
            // The where text takes userId, then the upper bound, then the lower bound, and the
            // argument array follows that order.
            cursor = db.query(
                    "purchase",
                    columns,
                    "userId=? AND purchaseDate <= ? AND purchaseDate >= ? " + selectedFilter,
                    new String[]{userid, endSc, startSc},
                    null, null, "purchaseDate DESC ", null);

            if (cursor == null)
                return list;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonObject obj = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // 멤버수를 변경할 때는 여기서 Column계산시 주의
                    // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                    obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                }


                Gson gson = new GsonBuilder().serializeNulls().create();

                PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                list.add(item);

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
        return list;
    }


    /**
     * Returns a map with "count" and "price" for the period after applying the extra
     * selectedFilter condition. Both values come from one aggregate row. Price is read with
     * getLong, so a sum of 12000 becomes "12000". When the query fails the map stays empty, and
     * callers must handle a missing key.
     */
    public HashMap<String, String> getPurchaseListCountByFilters(String userid, String startDate, String selectedFilter) {

        HashMap<String, String> map = new HashMap<String, String>();
        Long count = 0L;
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        String endSc;
        String startSc;
        if(startDate.contains("최근")){
            String date = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
            endSc = date;
            startSc = PurchaseDatabase.getInstance(mContext).getrecent30days();
        }else {
            startSc = startDate + "-01";
            endSc = startDate + "-31";
        }

        // selectedFilter is appended after the isDelete condition. It must be empty or begin with
        // " and " for the statement to parse.
        String sql = "select count(*), ifnull(sum(price),0) \n" +
                "       from purchase  \n" +
                "      where userId = ? \n" +
                "       and purchaseDate <= ? \n" +
                "       and purchaseDate >= ? \n" +
                "       and isDelete = 'false' \n" +
                "       " + selectedFilter;

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql,
                    new String[]{
                            userid,
                            endSc,
                            startSc
                    });

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    map.put("count", String.valueOf(cursor.getInt(0)));
                    map.put("price", String.valueOf(cursor.getLong(1)));
                    cursor.moveToNext();
                }
                cursor.close();
            }
            AppLog.e("getPurchaseListCountByFilters count > 0 : " + count);



        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return map;
    }


    /**
     * An empty userid takes the branch without a where clause and returns every user's rows. Rows
     * are ordered newest first, and soft-deleted rows are included. This reader has the widest
     * column list, covering the lookup columns added in schema version 4.
     */
    public ArrayList<PurchaseInfo> readPurchaseList(String userid) {

        ArrayList<PurchaseInfo> list = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String[] columns = {
                "idx",
                "orderNo",
                "company",
                "invoice",
                "isCancel",
                "isComplete",
                "isDirectTracking",
                "numberOfProduct",
                "item",
                "itemDetail",
                "orderDetail",
                "orderOption",
                "status",
                "shopName",
                "shop",
                "purchaseDate",
                "productImg",
                "productNum",
                "isCoupon",
                "isDelete",
                "isDeleveryAllComplete",
                "userId",
                "price",
                "isCateUpdate",
                "minovoShopCode",
                "category",
                "catename",
                "modelno",
                "pl_no",
                "enurigoodsname",
                "goodsurl",
                "minprice"

        };

        Cursor cursor = null;
        try {
            if (userid.isEmpty()) {
                cursor = db.query(
                        "purchase",
                        columns,
                        null,
                        null,
                        null, null, "purchaseDate DESC", null);
            } else {
                cursor = db.query(
                        "purchase",
                        columns,
                        "userId=?",
                        new String[]{userid},
                        null, null, "purchaseDate DESC", null);
            }


            if (cursor == null)
                return list;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonObject obj = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // 멤버수를 변경할 때는 여기서 Column계산시 주의
                    // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                    obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                }


                Gson gson = new GsonBuilder().serializeNulls().create();

                PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                list.add(item);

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

        return list;
    }


    /**
     * Deferred: getAllListbyId runs at subscription time, on whatever thread subscribes, since no
     * scheduler is applied here. It emits exactly one count and then completes.
     */
    public Observable<Integer> getAllPurchaseListCnt(String UserId) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    e.onNext(getAllListbyId(UserId));
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        });
    }


    /**
     * Runs at subscription time and upserts each item in list order. No transaction surrounds the
     * loop. If a write throws partway, the items already written stay and the observable ends with
     * the error instead of emitting true.
     */
    public Observable<Boolean> setPurchaseList(ArrayList<PurchaseInfo> purchaseList) {

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    for (int x = 0; x < purchaseList.size(); x++) {
                        PurchaseInfo item = purchaseList.get(x);
                        // -1 means no row matches the six identifying columns, so the item is
                        // inserted as new.
                        int idx = getExistPurchaseIdx(item);
                        if (idx > -1) {
                            updatePurchaseData(idx, item);
                        } else {
                            insertPurchaseData(item);
                        }

                    }
                    e.onNext(true);
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        });
    }


    /**
     * Finds an existing row by item, shop, orderNo, orderOption, productNum and userId. Both sides
     * fold null into the text 'null'. String.valueOf turns a null Java field into "null", and
     * IFNULL does the same to a NULL column. So an item with a null orderOption matches a stored
     * row whose orderOption is NULL. When several rows match, the last one read wins. The result
     * is -1 when none match or the query fails.
     */
    private int getExistPurchaseIdx(PurchaseInfo i) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        int idx = -1;

        Cursor cursor = null;
        try {
            String sql = "SELECT idx " +
                    " FROM purchase" +
                    " WHERE IFNULL(item,'null')=? " +
                    "   AND IFNULL(shop,'null')=? " +
                    "   AND IFNULL(orderNo,'null')=? " +
                    "   AND IFNULL(orderOption,'null')=? " +
                    "   AND IFNULL(productNum,'null')=? " +
                    "   AND IFNULL(userId,'null')=?;";
            cursor = db.rawQuery(sql, new String[]{
                    String.valueOf(i.getItem()),
                    String.valueOf(i.getShop()),
                    String.valueOf(i.getOrderNo()),
                    String.valueOf(i.getOrderOption()),
                    String.valueOf(i.getProductNum()),
                    String.valueOf(i.getUserId())});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    idx = cursor.getInt(0);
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
        return idx;
    }

    /**
     * Writes mutable fields only. item, shop, orderNo, orderOption, userId, numberOfProduct and
     * isDelete are left alone, so a soft-deleted row stays deleted when it is synced again. An
     * empty minovoShopCode never clears a stored one.
     */
    private void updatePurchaseData(int idx, PurchaseInfo i) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        // The userId condition means the idx must belong to the same user, otherwise nothing is
        // updated.
        String whereClause = "idx=?" + " AND " + "userId=? " + "";
        String[] whereValue = {String.valueOf(idx), i.getUserId()};
        ContentValues values = new ContentValues();
        values.put("purchaseDate", i.getPurchaseDate());
        values.put("isCancel", i.isCancel());
        values.put("productImg", i.getProductImg());
        values.put("shopName", i.getShopName());
        values.put("itemDetail", i.getItemDetail());
        values.put("productNum", i.getProductNum());
        values.put("isDirectTracking", i.isDirectTracking());
        values.put("price", i.getPrice());
        values.put("orderDetail", i.getOrderDetail());
        values.put("company", i.getCompany());
        values.put("invoice", i.getInvoice());
        values.put("status", i.getStatus());
        values.put("isComplete", i.isComplete());
        values.put("isCoupon", i.isCoupon());
        // A blank or null code leaves the stored minovoShopCode as it is, so a later sync without
        // the code does not erase it.
        if (i.getMinovoShopCode() != null && !Utils.isEmpty(i.getMinovoShopCode())) {
            values.put("minovoShopCode", i.getMinovoShopCode());
        }

        db.update("purchase", values, whereClause, whereValue);

    }

    /**
     * New rows always start with isDelete 'false'. isCateUpdate takes the column default 'false',
     * which queues the row for getPurchaseListByCateUpdate. The lookup columns are filled later by
     * setPurchaseMinovoDataUpdate.
     */
    private void insertPurchaseData(PurchaseInfo i) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);

        ContentValues values = new ContentValues();
        values.put("purchaseDate", i.getPurchaseDate());
        values.put("item", i.getItem());
        values.put("shop", i.getShop());
        values.put("isCancel", i.isCancel());
        values.put("orderOption", i.getOrderOption());
        values.put("productImg", i.getProductImg());
        values.put("shopName", i.getShopName());
        values.put("itemDetail", i.getItemDetail());
        values.put("productNum", i.getProductNum());
        values.put("numberOfProduct", i.getNumberOfProduct());
        values.put("isDirectTracking", i.isDirectTracking());
        values.put("price", i.getPrice());
        values.put("orderDetail", i.getOrderDetail());
        values.put("company", i.getCompany());
        values.put("invoice", i.getInvoice());
        values.put("status", i.getStatus());
        values.put("isComplete", i.isComplete());
        values.put("isCoupon", i.isCoupon());
        values.put("orderNo", i.getOrderNo());
        values.put("isDelete", "false");
        values.put("userId", i.getUserId());
        // With no usable code, minovoShopCode stays NULL. Such a row never matches the
        // minovoShopCode condition in setPurchaseMinovoDataUpdate.
        if (i.getMinovoShopCode() != null && !Utils.isEmpty(i.getMinovoShopCode())) {
            values.put("minovoShopCode", i.getMinovoShopCode());
        }

        db.insert("purchase", null, values);
    }

    /**
     * Soft delete: the row stays in the table with isDelete 'true'. The readers either exclude it
     * in SQL or drop it in their Rx filters. Only idx is matched here, so the caller must supply
     * an idx that belongs to the intended user.
     */
    private void deletePurchaseData(int idx) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        ContentValues values = new ContentValues();
        values.put("isDelete", "true");
        long affectedCnt = db.update("purchase", values, "idx=?", new String[]{String.valueOf(idx)});
        AppLog.e("deletePurchaseData > " + affectedCnt);

    }

    /**
     * Resolves the row with the same six-column match used for upserts. It emits true after
     * flagging the row, or false when no row matches, then completes.
     */
    public Observable<Boolean> deletePurchaseData(PurchaseInfo delitem) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    int idx = getExistPurchaseIdx(delitem);
                    if (idx > -1) {
                        deletePurchaseData(idx);
                        e.onNext(true);
                    } else {
                        e.onNext(false);
                    }
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        });
    }

    /**
     * Emits the result of the bulk soft delete. When no index is found it calls onError first.
     * Because the emitter ignores events after an error, subscribers never see the false or the
     * completion that follow.
     */
    public Observable<Boolean> deletePurchaseDataList(String userid, ArrayList<PurchaseInfo> delitemlist) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    ArrayList<Integer> idxlist = getPurchaseListFromData(userid, delitemlist);
                    if (idxlist != null && idxlist.size() != 0) {
                        e.onNext(UpdateDeleteParamPurchaseList(userid, idxlist));
                    } else {
                        e.onError(new Throwable("error list empty"));
                        e.onNext(false);
                    }
                    e.onComplete();
                } catch (Exception exception) {
                    e.onError(exception);
                }
            }
        });
    }

    /**
     * Hard delete of one shop's rows for one user, followed by that shop's reportstatus row. The
     * statement goes through rawQuery, and moving the returned cursor is what gets it executed.
     */
    public void deletePurchaseForShopLogout(String shopCode, String userId) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            String sql = "DELETE " +
                    "  FROM purchase" +
                    " WHERE shop=? " +
                    "   AND userId=?;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(shopCode), String.valueOf(userId)});
            if (cursor != null) {
                // The loop has no body work; it only steps the cursor.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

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
        //reportstatus
        deleteReportForShopLogout(shopCode, userId);
    }

    /**
     * An empty userId returns before any deletion. Otherwise every purchase and reportstatus row
     * of that user is removed.
     */
    public void deletePurchaseMinovoLogout(String userId) {
        if (Utils.isEmpty(userId)) return;
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            String sql = "DELETE " +
                    "  FROM purchase" +
                    " WHERE userId=?;";
            cursor = db.rawQuery(sql, new String[]{userId});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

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
        //reportstatus
        deleteReportMinovoLogout(userId);
    }


    /**
     * Rows come from readPurchaseListIncludeCount, one per productNum. Because that list is read
     * at call time, the query runs on the caller's thread.
     */
    public Single<List<PurchaseInfo>> getAllPurchaseGroupOrderNo(String userid) {
        return Observable.fromIterable(readPurchaseListIncludeCount(userid))
                .filter(item -> item.isDelete().equals("false"))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Groups the user's non-cancelled rows by productNum. count(item) as includecount gives the
     * size of each group. For example, three rows sharing productNum 77 yield one PurchaseInfo
     * whose includecount is "3". The other columns come from one row of the group that SQLite
     * picks. Soft-deleted rows are counted here and dropped afterwards by the caller's filter.
     */
    private ArrayList<PurchaseInfo> readPurchaseListIncludeCount(String userid) {
        ArrayList<PurchaseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String[] columns = {
                "idx",
                "orderNo",
                "company",
                "invoice",
                "isCancel",
                "isComplete",
                "isDirectTracking",
                "numberOfProduct",
                "item",
                "itemDetail",
                "orderDetail",
                "orderOption",
                "status",
                "shopName",
                "shop",
                "purchaseDate",
                "productImg",
                "productNum",
                "isCoupon",
                "isDelete",
                "userId",
                "price",
                "count(item) as includecount",
        };


        Cursor cursor = null;
        try {
            // The fifth argument of query is the GROUP BY column. The order clause then sorts
            // groups by the purchaseDate of the row chosen for each group.
            cursor = db.query("purchase"
                    , columns
                    , "userId=? AND isCancel='false' "
                    , new String[]{userid},
                    "productNum",
                    null,
                    "purchaseDate DESC",
                    null);

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JsonObject obj = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // 멤버수를 변경할 때는 여기서 Column계산시 주의
                        obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }

                    Gson gson = new GsonBuilder().serializeNulls().create();

                    PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                    Utils.Print("DataBaseUse readPurchaseListIncludeCount "+ item.toString());
                    list.add(item);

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
        return list;
    }


    /**
     * Lists the option variants of one ordered product. The read happens at call time on the
     * caller's thread, and soft-deleted rows are dropped by the filter.
     */
    public Single<List<PurchaseInfo>> getProductNoOptions(String userid, PurchaseInfo info) {
        return Observable.fromIterable(readProductNoOptions(userid, info))
                .filter(item -> item.isDelete().equals("false"))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Matches non-cancelled rows with the same productNum and orderNo as info, newest first. The
     * column list omits the lookup columns, as readPurchaseListForMonth does.
     */
    private ArrayList<PurchaseInfo> readProductNoOptions(String userid, PurchaseInfo info) {
        ArrayList<PurchaseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String[] columns = {
                "idx",
                "orderNo",
                "company",
                "invoice",
                "isCancel",
                "isComplete",
                "isDirectTracking",
                "numberOfProduct",
                "item",
                "itemDetail",
                "orderDetail",
                "orderOption",
                "status",
                "shopName",
                "shop",
                "purchaseDate",
                "productImg",
                "productNum",
                "isCoupon",
                "isDelete",
                "userId",
                "price",
        };


        Cursor cursor = null;
        try {
            cursor = db.query(
                    "purchase",
                    columns,
                    "userId=? AND isCancel='false' AND productNum=? AND orderNo=? ",
                    new String[]{
                            userid,
                            info.getProductNum(),
                            info.getOrderNo()
                    },
                    null,
                    null,
                    "purchaseDate DESC", null);


            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JsonObject obj = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // 멤버수를 변경할 때는 여기서 Column계산시 주의
                        obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }

                    Gson gson = new GsonBuilder().serializeNulls().create();

                    PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                    Utils.Print("DataBaseUse readProductNoOptions "+ item.toString());
                    list.add(item);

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
        return list;
    }

    /**
     * Returns one object with totalcount, totalprice, delivery, received and canceled for rows
     * with purchaseDate >= month. month is only a lower bound, so every later purchase is included
     * as well. canceled here also requires isComplete 'false', unlike the cancel status filter,
     * which ignores isComplete.
     */
    public JsonObject getMonthly(String month, String userid) {
        JsonObject lastMonth = new JsonObject();

        try {
            SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
            Cursor cursor = null;
            try {
                // Each subquery is an aggregate that returns exactly one row. The comma joins
                // therefore produce a single row that carries all five columns.
                String sql = "select * from (select count(*) as totalcount, \n" +
                        "                           ifnull(sum(price),0) as totalprice\n" +
                        "                      from purchase \n" +
                        "                     where isDelete = 'false'\n" +
                        "                       and userId = ? \n" +
                        "                       and purchaseDate >= ? )a\n" +
                        "                  ,(select count(*) as delivery\n" +
                        "                      from purchase \n" +
                        "                     where isComplete ='false' \n" +
                        "                       and isDelete = 'false'\n" +
                        "                       and isCancel = 'false'\n" +
                        "                       and userId = ? \n" +
                        "                       and purchaseDate >= ?)b\n" +
                        "                  ,(select count(*) as received\n" +
                        "                      from purchase \n" +
                        "                     where isComplete ='true' \n" +
                        "                       and isDelete = 'false'\n" +
                        "                       and isCancel = 'false'\n" +
                        "                       and userId = ? \n" +
                        "                       and purchaseDate >= ? )c" +
                        "                  ,(select count(*) as canceled\n" +
                        "                      from purchase \n" +
                        "                     where isComplete ='false' \n" +
                        "                       and isDelete = 'false'\n" +
                        "                       and isCancel = 'true'\n" +
                        "                       and userId = ? \n" +
                        "                       and purchaseDate >= ? )d";


                // Each subquery takes the user and the month in that order, so the pair is
                // repeated four times.
                cursor = db.rawQuery(sql, new String[]{userid, month, userid, month, userid, month, userid, month});

                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            lastMonth.addProperty(cursor.getColumnName(i), cursor.getString(i));
                        }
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
        } catch (Exception e) {
            // Only errors outside the query block land here, such as failing to open the file. A
            // SQLiteException then deletes the file and reruns init, and the method returns an
            // empty object.
            if (e instanceof SQLiteException) {
                if (Utils.dbDelete(databasename, mContext)) {
                    init(mContext);

                }
            }
        }

        return lastMonth;
    }

    /**
     * Finds the user's earliest purchaseDate, with soft-deleted rows included, and parses it with
     * the pattern yyyy-MM. The parse stops after the month, so a full yyyy-MM-dd value gives the
     * first day of its month. With no rows, or when parsing fails, the current date and time is
     * returned.
     */
    public Date getFirstMonth(String userid) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        Date firstMonth = new Date();
        Cursor cursor = null;
        try {
            String sql = "select purchaseDate \n" +
                    "       from purchase  \n" +
                    "      where userId = ? \n" +
                    "   order by 1 limit 1 ";


            cursor = db.rawQuery(sql, new String[]{userid});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SimpleDateFormat dateDefaultFormat = Utils.getDefaultDateFormat("yyyy-MM", Locale.KOREA);
                    firstMonth = dateDefaultFormat.parse(cursor.getString(0));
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
        return firstMonth;
    }

    /**
     * Returns startDate, the earliest non-deleted purchase, and count for one shop. When the shop
     * has no rows, subquery a is empty. The join then yields no row, and the returned object has
     * no keys at all rather than a zero count.
     */
    public JSONObject getFirstMonthByShopCode(String userid, String shopcode) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        JSONObject objMonth = new JSONObject();

        Cursor cursor = null;
        try {
            String sql = " select * from ( \n" +
                    "     select purchaseDate \n" +
                    "       from purchase  \n" +
                    "      where userId = ? \n" +
                    "        and isDelete = 'false' \n" +
                    "        and shop = ? \n" +
                    "   order by 1 limit 1 \n" +
                    "   )a, \n" +
                    "  ( \n" +
                    "     select count(*) as totalcnt \n" +
                    "       from purchase  \n" +
                    "      where userId = ? \n" +
                    "        and isDelete = 'false' \n" +
                    "        and shop = ? \n" +
                    "   )b ";


            cursor = db.rawQuery(sql, new String[]{userid, shopcode, userid, shopcode});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    objMonth.put("startDate", cursor.getString(0));
                    objMonth.put("count", cursor.getInt(1));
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
        return objMonth;
    }

    /**
     * Frequently bought products for the given shops. minovoShop maps shop code to display name and
     * must not be empty. The SQL is built outside the try block, and trimming the trailing comma
     * of an empty list throws to the caller.
     */
    public JSONObject getPurchaseListByMart(String userid, HashMap<Integer, String> minovoShop, int orderFilter) {

        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        Iterator<Integer> keys = minovoShop.keySet().iterator();
        // Each shop-code key is appended as a quoted literal followed by a comma. The trailing
        // comma is cut off when the IN list is built.
        StringBuffer sb = new StringBuffer();
        while (keys.hasNext()) {
            Integer shopcodekey = keys.next();

            sb.append("'");
            sb.append(shopcodekey);
            sb.append("',");

        }

        // Groups by productNum, so count is the number of rows bought with the same product
        // number. The other selected columns come from one row of each group.
        String mainSql = "     select shop, productNum, item, purchaseDate, count(productNum) as count  \n" +
                "       from purchase  \n" +
                "      where userId = ? \n" +
                "        and isDelete = 'false' \n" +
                "        and shop in( " + sb.substring(0, sb.length() - 1) + " )\n" +
                "   group by productNum  \n";
        String subSql = "";
        // With ORDER_FREQ_COUNT the most-bought products come first, and ties are broken by newest
        // date.
        if (orderFilter == ORDER_FREQ_COUNT) {
            subSql = "   order by count(productNum) desc  \n" +
                    "   , purchaseDate desc  \n";
        } else {
            subSql = "   order by purchaseDate desc  \n";
        }
        String finalSql = mainSql + subSql;


        Cursor cursor = null;
        JSONObject jsonObject = new JSONObject();
        try {


            cursor = db.rawQuery(finalSql, new String[]{userid});
            if (cursor != null) {
                JSONArray data = new JSONArray();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {


                    // Only the text before the first underscore is kept, so "12345_2" becomes
                    // "12345". A NULL productNum makes contains throw, and the catch then returns
                    // the object without a data key.
                    String purchaseNo = cursor.getString(1);
                    if (purchaseNo.contains("_")) {
                        String[] s = purchaseNo.split("_");
                        purchaseNo = s[0];
                    }

                    // The map is looked up with the integer value of the shop column. A code
                    // missing from minovoShop gives a null shopName.
                    String shopName = minovoShop.get(cursor.getInt(0));

                    FreqBuyVo itemVo = new FreqBuyVo(cursor.getInt(0), purchaseNo, cursor.getString(2), cursor.getString(3), cursor.getInt(4), shopName);
                    data.put(itemVo);

                    cursor.moveToNext();

                }
                jsonObject.put("data", data);

                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return jsonObject;
    }

    /**
     * Counts the user's non-deleted rows. It returns 0 when the query fails.
     */
    public int getAllListbyId(String UserId) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        int cnt = 0;
        Cursor cursor = null;
        try {
            String sql = "select count(*) \n" +
                    "       from purchase  \n" +
                    "      where userId = ? \n" +
                    "        and isDelete = 'false' ";


            cursor = db.rawQuery(sql, new String[]{UserId});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    cnt = cursor.getInt(0);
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
        return cnt;
    }

    /**
     * Same period rules as the list readers, a "최근" label or a year-month prefix. It counts only
     * non-deleted rows and returns 0 on failure.
     */
    public int getAllListbyDate(String userId, String sMonth) {
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        String endSc;
        String startSc;
        if(sMonth.contains("최근")){
            String date = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA).format(new Date());
            endSc = date;
            startSc = PurchaseDatabase.getInstance(mContext).getrecent30days();
        }else {
            startSc = sMonth + "-01";
            endSc = sMonth + "-31";
        }

        int cnt = 0;
        Cursor cursor = null;
        try {
            String sql = "select count(*) \n" +
                    "       from purchase  \n" +
                    "      where userId = ? \n" +
                    "       and purchaseDate <= ? \n" +
                    "       and purchaseDate >= ? \n" +
                    "       and isDelete = 'false' ";


            cursor = db.rawQuery(sql, new String[]{userId, endSc, startSc});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    cnt = cursor.getInt(0);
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
        return cnt;
    }

    //insertreportsatus
    public void setExsistReplaceReport(ReportStatus item) {


        // INSERT OR REPLACE removes any row with the same shopCode and inserts a fresh one.
        // lastcrawlingDate is not in the column list, so a replace resets it to NULL. A
        // SQLiteException deletes the file and reruns init.
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            String sql = " INSERT OR REPLACE INTO  reportstatus \n" +
                    " ( userId, \n" +
                    "shopCode, \n" +
                    "status, \n" +
                    "lastupdateDate ) \n" +
                    "       VALUES \n" +
                    " ( ?,?,?,? ) \n";


            cursor = db.rawQuery(sql, new String[]{item.getUserId(), item.getShopCode(), item.getStatus(), item.getLastupdateDate()});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    cursor.moveToNext();
                }
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof SQLiteException) {
                if (Utils.dbDelete(databasename, mContext)) {
                    init(mContext);

                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean updateLastCrawlingDate(String userId, String shopCode) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        // The stamp uses the fixed-width pattern yyyyMMddHHmmss in the Asia/Seoul zone, so stored
        // values sort correctly as text.
        SimpleDateFormat dateDefaultFormat = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        dateDefaultFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        String today = dateDefaultFormat.format(new Date());
        Cursor cursor = null;
        try {
            String sql = " update reportstatus \n" +
                    "    set lastcrawlingDate = ? " +
                    "  where userId = ?  \n" +
                    "    and shopCode = ?  \n";
            // The method returns true once the statement's cursor has been stepped, even when no
            // reportstatus row matched and nothing changed. It returns false only when the cursor
            // is null or an exception occurs.
            cursor = db.rawQuery(sql, new String[]{today, userId, shopCode});
            if (cursor == null)
                return false;

            cursor.moveToFirst();
            cursor.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns "" when no row exists for the shop and user. When the row exists but
     * lastcrawlingDate is NULL, getString returns null, so callers can receive null as well.
     */
    public String getLastCrawlingDate(String shopCode, String userId) {
        String lastCrawlingDate = "";

        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);


        Cursor cursor = null;
        try {
            String sql = "select lastcrawlingDate \n" +
                    "       from reportstatus  \n" +
                    "      where shopCode = ? \n" +
                    "        and userId = ? ";


            cursor = db.rawQuery(sql, new String[]{shopCode, userId});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    lastCrawlingDate = cursor.getString(0);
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
        return lastCrawlingDate;
    }

    /**
     * Returns null when no row matches or the query fails. The third constructor argument is
     * passed empty. getUserIdAndCurDate fills that same position with the user id, so the returned
     * object does not carry the userId.
     */
    public ReportStatus getReportStatus(String shopCode, String userId) {
        ReportStatus item = null;

        try {
            SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
            Cursor cursor = null;
            String[] columns = {
                    "shopCode",
                    "status",
                    "lastupdateDate"
            };

            try {
                cursor = db.query(
                        "reportstatus",
                        columns,
                        "shopCode=? AND userId = ? ",
                        new String[]{
                                shopCode,
                                userId
                        },
                        null,
                        null,
                        null,
                        null);

                if (cursor != null) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        item = new ReportStatus(
                                cursor.getString(0),
                                cursor.getString(1),
                                "",
                                cursor.getString(2)
                        );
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

        } catch (Exception e) {
            // As in getMonthly, an open failure that is a SQLiteException deletes the file and
            // reruns init, and the method returns null.
            if (e instanceof SQLiteException) {
                if (Utils.dbDelete(databasename, mContext)) {
                    init(mContext);

                }
            }
        }

        return item;
    }

    /**
     * Hard delete of one shop's report row for one user. Like the other rawQuery writes, it runs
     * when the cursor is stepped.
     */
    public void deleteReportForShopLogout(String shopCode, String userId) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            String sql = "DELETE " +
                    "  FROM reportstatus" +
                    " WHERE shopCode=? " +
                    "   AND userId=?;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(shopCode), String.valueOf(userId)});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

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
    }

    /**
     * Removes every report row of the user. It is called at the end of deletePurchaseMinovoLogout.
     */
    private void deleteReportMinovoLogout(String userId) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            String sql = "DELETE " +
                    "  FROM reportstatus" +
                    " WHERE userId=?;";
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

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
    }


    /**
     * Empties both tables for every user but keeps the tables and the schema version.
     */
    public void deleteShoppingReportTables() {
        final SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        db.delete("reportstatus", null, null);
        db.delete("purchase", null, null);

    }

    /**
     * Reads all columns of every row in one order for one shop and user, soft-deleted rows
     * included. getPurchaseDetailList removes those afterwards.
     */
    private ArrayList<PurchaseInfo> readPurchaseDetailList(String userId, String shop, String orderNo) {

        ArrayList<PurchaseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        Cursor cursor = null;
        try {

            String sql = "select * \n" +
                    "  from purchase  \n" +
                    " where userId = ?  \n" +
                    "   and shop = ?  \n" +
                    "   and orderNo = ? ";

            cursor = db.rawQuery(sql,
                    new String[]
                            {
                                    userId,
                                    shop,
                                    orderNo
                            });
            if (cursor == null)
                return list;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonObject obj = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // 멤버수를 변경할 때는 여기서 Column계산시 주의
                    // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                    obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                }


                Gson gson = new GsonBuilder().serializeNulls().create();

                PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                Utils.Print("DataBaseUse readPurchaseDetailList "+ item.toString());
                list.add(item);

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


        return list;
    }


    /**
     * Converts the given items into row indexes for one user. Each column is tested against its
     * own IN list, so a row matches when each of its values appears in some item, not necessarily
     * the same one. For example, items (shop 1, order A) and (shop 2, order B) also match a row
     * with shop 1 and order B. An empty list makes the comma trim throw inside the try, and an
     * empty list is returned.
     */
    private ArrayList<Integer> getPurchaseListFromData(String userid, ArrayList<PurchaseInfo> list) {
        ArrayList<Integer> dellist = new ArrayList<>();
        StringBuilder shopBuilder = new StringBuilder();
        StringBuilder OrderNoBuilder = new StringBuilder();
        StringBuilder ProductNoBuilder = new StringBuilder();
        StringBuilder OrderOptionBuilder = new StringBuilder();
        // 문자열 리터럴 안의 작은따옴표는 '' 로 이스케이프
        for (int i = 0; i < list.size(); i++) {
            shopBuilder.append("'");
            shopBuilder.append(String.valueOf(list.get(i).getShop()).replace("'", "''"));
            shopBuilder.append("'");
            shopBuilder.append(",");

            OrderNoBuilder.append("'");
            OrderNoBuilder.append(String.valueOf(list.get(i).getOrderNo()).replace("'", "''"));
            OrderNoBuilder.append("'");
            OrderNoBuilder.append(",");

            ProductNoBuilder.append("'");
            ProductNoBuilder.append(String.valueOf(list.get(i).getProductNum()).replace("'", "''"));
            ProductNoBuilder.append("'");
            ProductNoBuilder.append(",");


            OrderOptionBuilder.append("'");
            OrderOptionBuilder.append(String.valueOf(list.get(i).getOrderOption()).replace("'", "''"));
            OrderOptionBuilder.append("'");
            OrderOptionBuilder.append(",");

        }


        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        Cursor cursor = null;
        try {
            // Null fields were written as the text 'null', which IFNULL(column,'null') matches for
            // NULL columns, as in getExistPurchaseIdx.
            String sql = "select idx \n" +
                    "  from purchase \n" +
                    " where userId = ?  \n" +
                    "   and IFNULL(shop,'null') in(" + shopBuilder.substring(0, shopBuilder.length() - 1) + ") \n" +
                    "   and IFNULL(orderNo,'null') in(" + OrderNoBuilder.substring(0, OrderNoBuilder.length() - 1) + ") \n" +
                    "   and IFNULL(productNum,'null') in(" + ProductNoBuilder.substring(0, ProductNoBuilder.length() - 1) + " ) " +
                    "   and IFNULL(orderOption,'null') in(" + OrderOptionBuilder.substring(0, OrderOptionBuilder.length() - 1) + " ) " +
                    "";

            cursor = db.rawQuery(sql, new String[]{userid});

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int select = cursor.getInt(0);
                    Utils.Print("DataBaseUse getPurchaseListFromData >>> " + select);
                    dellist.add(select);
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

        return dellist;
    }


    /**
     * Flags the given idx values as deleted for one user in a single statement. The quoted numbers
     * still match idx, because the column's integer affinity converts them. It returns true once
     * the cursor has been stepped. An empty list throws from the trim before the try, which
     * happens outside this method's error handling.
     */
    private boolean UpdateDeleteParamPurchaseList(String userid, ArrayList<Integer> dellist) {
        ArrayList<PurchaseInfo> list = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < dellist.size(); i++) {
            builder.append("'");
            builder.append(String.valueOf(dellist.get(i)));
            builder.append("'");
            builder.append(",");
        }


        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        String sql = " update purchase \n" +
                "    set isDelete = \"true\" \n" +
                "  where userId = ?  \n" +
                "    and idx in(" + builder.substring(0, builder.length() - 1) + ") \n";
        Cursor cursor = null;
        try {

            // Without the moveToFirst below, this rawQuery update would not be executed.
            cursor = db.rawQuery(sql, new String[]{userid});
            if (cursor == null)
                return false;

            cursor.moveToFirst();
            cursor.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Builds a ReportStatus template with empty shop code and status, the user id from the stored
     * token, and the current time in the pattern yyyyMMddHHmm. Unlike updateLastCrawlingDate, this
     * method sets no time zone.
     */
    public ReportStatus getUserIdAndCurDate(Context context) {
        SimpleDateFormat dateDefaultFormat = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA);
        final String todayString = dateDefaultFormat.format(new Date());

        String userId = DataBaseUse.getInstance(context).readToken().getmUserIdMD5();

        return new ReportStatus("", "", userId, todayString);

    }

    /**
     * Returns the date 30 days before now in the Asia/Seoul zone as year-MM-dd with a zero-padded
     * month and day. For example, on day 10 of a month that follows a 30-day month, the result is
     * day 10 of that previous month. If anything throws, today's date from the default formatter
     * is returned.
     */
    public String getrecent30days() {
        SimpleDateFormat dateDefaultFormat = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA);
        String result = dateDefaultFormat.format(new Date());
        try {
            Calendar sCal = null;
            //현재날짜에서 30일을 빼준다.
            sCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA);
            sCal.add(Calendar.DATE, -30);

            //빼준 날짜를 년, 월, 일로 구분한다.
            int nMonth = sCal.get(Calendar.MONTH) + 1;
            int nDay = sCal.get(Calendar.DAY_OF_MONTH);
            int nYear = sCal.get(Calendar.YEAR);


            // The month and day are padded to two digits so the result compares correctly as text
            // against stored dates.
            result = String.format(Locale.getDefault(), "%d-%s-%s",
                    nYear, String.format(Locale.getDefault(), "%02d", nMonth),
                    String.format(Locale.getDefault(), "%02d", nDay));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Collects the shop's rows that still have isCateUpdate 'false'. Note that the minovoShopCode
     * argument is matched against the shop column. Each JSON object carries shopcode set to
     * stShopCode, plus purchaseDate, productNum, isDelete and userId. productNum is cut at its
     * first underscore, so "555_1" is sent as "555".
     */
    public JSONArray getPurchaseListByCateUpdate(String userid, String minovoShopCode, String stShopCode) {
        JSONArray array = new JSONArray();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        Cursor cursor = null;
        try {
            String sql = "select * \n" +
                    "  from purchase  \n" +
                    " where userId = ?  \n" +
                    "   and shop = ?  \n" +
                    "   and isCateUpdate ='false' ";


            cursor = db.rawQuery(sql, new String[]{userid, minovoShopCode});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JSONObject obj = new JSONObject();
                    obj.put("shopcode", stShopCode);
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Only these four columns are copied into the object; every other column
                        // is skipped.
                        if (cursor.getColumnName(i).equals("purchaseDate") ||
                                cursor.getColumnName(i).equals("productNum") ||
                                cursor.getColumnName(i).equals("isDelete") ||
                                cursor.getColumnName(i).equals("userId")) {


                            // A NULL productNum makes contains throw. The outer catch then returns
                            // the objects built before that row.
                            if(cursor.getColumnName(i).equals("productNum")){
                                String puno = cursor.getString(i);
                                if(puno.contains("_")){
                                    String[] s = puno.split("_");
                                    puno = s[0];
                                }
                                obj.put(cursor.getColumnName(i), puno);
                            }else {
                                obj.put(cursor.getColumnName(i), cursor.getString(i));
                            }



                        }

                    }
                    array.put(obj);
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

        return array;
    }

    /**
     * Sets isCateUpdate to 'true' on every row of the shop for the user, whether or not the row
     * was sent for lookup. It returns true once the cursor has been stepped.
     */
    public boolean setPurchaseCateUpdate(String userid, String minovoShopCode) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {


            String sql = " update purchase \n" +
                    "    set isCateUpdate ='true' " +
                    "  where userId = ?  \n" +
                    "    and shop = ?  \n";
            cursor = db.rawQuery(sql, new String[]{userid, minovoShopCode});
            if (cursor == null)
                return false;

            cursor.moveToFirst();
            cursor.close();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Copies lookup results onto rows matched by userId, minovoShopCode and a productNum equal to
     * the goods code. Rows are updated one by one without a transaction. A non-numeric modelno,
     * pl_no or price throws in Long.valueOf and returns false, keeping the updates made before it.
     */
    public boolean setPurchaseMinovoDataUpdate(String userid, String shopcode, MinovoPriceInfo minovoPriceInfo) {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        try {

            // Each lookup entry updates every row with the same userId and minovoShopCode whose
            // productNum equals the goods code exactly.
            for (MinovoPriceInfo.priceData item : minovoPriceInfo.getData()) {
                ContentValues values = new ContentValues();
                values.put("category", item.getLcate_cd());
                values.put("catename", item.getCatename());
                // Long.valueOf is what throws on a non-numeric modelno, pl_no or price, ending the
                // loop early.
                values.put("modelno", Long.valueOf(item.getModelno()));
                values.put("pl_no", Long.valueOf(item.getPl_no()));
                values.put("minprice", Long.valueOf(item.getPrice()));
                values.put("enurigoodsname", item.getGoodsnm());
                values.put("goodsurl", item.getUrl());
                db.update("purchase",
                        values,
                        "userId = ? and minovoShopCode = ? and productNum = ? ",
                        new String[]{userid, shopcode, item.getGoodscode()});
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Summarises the window from getrecent3month up to the current month's -31 bound, with one
     * entry per month and shopName. datet is strftime('%Y%m'), so it is NULL for a purchaseDate
     * that SQLite cannot read as a date. Values are matched by column name rather than position,
     * so the column order in the SQL can change freely.
     */
    private ArrayList<PurchaseMonthlySummary> readPurchaseListMonthlySummaryByShop(String userId) {

        String date = Utils.getDefaultDateFormat("yyyy-MM", Locale.KOREA).format(new Date());
        String endSc = date + "-31";
        // The lower bound is three months back to the day, so the oldest month in the window is
        // partial.
        String startSc = getrecent3month();
        ArrayList<PurchaseMonthlySummary> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        String sql = "select strftime('%Y%m', purchaseDate) as datet  \n" +
                ", shop \n" +
                ", minovoShopCode \n" +
                ", shopName \n" +
                ", sum(price) as price \n" +
                ", count(*) as count \n" +
                "  from purchase  \n" +
                " where userId = ?  \n" +
                "   and purchaseDate <= ?  \n" +
                "   and purchaseDate >= ?  \n" +
                "group by datet, shopName \n";

        AppLog.e("--sql " + sql);
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(sql, new String[]{userId, endSc, startSc});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PurchaseMonthlySummary item = new PurchaseMonthlySummary();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Errors are caught per column, so one bad value leaves that field unset
                        // while the row is still added.
                        try {
                            if (cursor.getColumnName(i).equals("shopName")) {
                                item.setShopName(cursor.getString(i));
                            }

                            if (cursor.getColumnName(i).equals("shop")) {
                                item.setShopCodeST(cursor.getString(i));
                            }

                            if (cursor.getColumnName(i).equals("minovoShopCode")) {
                                try {


                                    if (cursor.getString(i).equals("6665") ||
                                            cursor.getString(i).equals("374")) {
                                        item.setShopCodeE("47");
                                    } else {
                                        item.setShopCodeE(cursor.getString(i));
                                    }
                                } catch (Exception e) {
                                    // A NULL minovoShopCode throws on equals and ends up as "".
                                    item.setShopCodeE("");
                                }
                            }

                            if (cursor.getColumnName(i).equals("price")) {
                                item.setPrice(cursor.getString(i));
                            }

                            if (cursor.getColumnName(i).equals("count")) {
                                item.setCount(cursor.getString(i));
                            }

                            if (cursor.getColumnName(i).equals("datet")) {
                                item.setYyyymm(cursor.getString(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    list.add(item);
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
        return list;
    }

    /**
     * Same window as the shop summary, grouped by month and category. A NULL category is reported
     * as "9999" and a NULL catename as "". catename comes from one row of each group.
     */
    private ArrayList<PurchaseMonthlySummary> readPurchaseListMonthlySummaryByCategory(String userId) {
        String date = Utils.getDefaultDateFormat("yyyy-MM", Locale.KOREA).format(new Date());
        String endSc = date + "-31";
        String startSc = getrecent3month();
        ArrayList<PurchaseMonthlySummary> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        String sql = "select strftime('%Y%m', purchaseDate) as datet  \n" +
                ", category \n" +
                ", catename \n" +
                ", sum(price) as price \n" +
                ", count(*) as count \n" +
                "  from purchase  \n" +
                " where userId = ?  \n" +
                "   and purchaseDate <= ?  " +
                " and purchaseDate >= ?  \n" +
                "group by datet, category \n";


        Cursor cursor = null;
        try {

            cursor = db.rawQuery(sql, new String[]{userId, endSc, startSc});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PurchaseMonthlySummary item = new PurchaseMonthlySummary();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {

                        if (cursor.getColumnName(i).equals("category")) {
                            // Rows that never received a category lookup have NULL here. They all
                            // fall into one group, which is reported under "9999".
                            if (cursor.getString(i) == null) {
                                item.setCategory("9999");
                            } else {
                                item.setCategory(cursor.getString(i));
                            }

                        }

                        if (cursor.getColumnName(i).equals("catename")) {

                            if (cursor.getString(i) == null) {
                                item.setCatename("");
                            } else {
                                item.setCatename(cursor.getString(i));
                            }
                        }

                        if (cursor.getColumnName(i).equals("price")) {
                            item.setPrice(cursor.getString(i));
                        }

                        if (cursor.getColumnName(i).equals("count")) {
                            item.setCount(cursor.getString(i));
                        }

                        if (cursor.getColumnName(i).equals("datet")) {
                            item.setYyyymm(cursor.getString(i));
                        }

                    }
                    list.add(item);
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
        return list;
    }


    /**
     * Both summary lists are read when this method is called, on the caller's thread, because
     * their arguments are evaluated eagerly. concatWith emits every shop entry before any category
     * entry. Consumers tell the two kinds apart by which fields are set.
     */
    public Observable<PurchaseMonthlySummary> getMonthlyPurchaseSummaryList(String userId) {
        return Observable.fromIterable(readPurchaseListMonthlySummaryByShop(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatWith(Observable.fromIterable(readPurchaseListMonthlySummaryByCategory(userId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns distinct combinations of invoice, shop, company, shopName and orderNo for one shop,
     * skipping rows whose invoice is NULL or empty. Only those five fields are filled in each
     * PurchaseInfo.
     */
    public ArrayList<PurchaseInfo> getInvoiceListFromShopCode(String userId, String shop, String yyyymm) {
        ArrayList<PurchaseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            // DISTINCT applies to all five columns together, so one invoice appears once per
            // distinct order number.
            String sql = "select DISTINCT " +
                    "invoice, " +
                    "shop, " +
                    "company, " +
                    "shopName, " +
                    "orderNo  \n" +
                    "  from purchase  \n" +
                    " where userId = ?  \n" +
                    "   and shop = ?  \n" +
                    "   and invoice is not null and invoice != '' ";

            cursor = db.rawQuery(sql, new String[]{userId, shop});
            if (cursor == null)
                return list;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonObject obj = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // 멤버수를 변경할 때는 여기서 Column계산시 주의
                    // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                    obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                }


                Gson gson = new GsonBuilder().serializeNulls().create();

                PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                list.add(item);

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

        return list;
    }


    /**
     * Finds the shop's rows whose category is NULL or empty. The minovoShopCode argument is
     * compared with the shop column here as well.
     */
    public ArrayList<PurchaseInfo> getPurchaseListByCateCodeUpdate(String userId, String minovoShopCode, String yyyymm) {
        ArrayList<PurchaseInfo> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);
        Cursor cursor = null;
        try {
            String sql = "select * \n" +
                    "  from purchase  \n" +
                    " where userId = ?  \n" +
                    "   and shop = ?  \n" +
                    "   and (category is NULL  \n" +
                    "   or category  = '')  ";


            cursor = db.rawQuery(sql, new String[]{userId, minovoShopCode});

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JsonObject obj = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // 멤버수를 변경할 때는 여기서 Column계산시 주의
                        // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                        obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }


                    Gson gson = new GsonBuilder().serializeNulls().create();

                    PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                    list.add(item);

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
        return list;
    }

    /**
     * Returns the user's non-deleted rows that carry the given invoice number, with all columns.
     */
    public ArrayList<PurchaseInfo> getPurchaseInfoByInvoiceNo(String userId, String invoiceNo) {
        StringBuffer stringBuffer = new StringBuffer();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        ArrayList<PurchaseInfo> list = new ArrayList<>();

        Cursor cursor = null;

        try {
            String sql = "select * \n" +
                    "  from purchase  \n" +
                    " where userId = ?  \n" +
                    "   and invoice = ?  \n" +
                    "   and isDelete = 'false'   ";


            cursor = db.rawQuery(sql, new String[]{userId, invoiceNo});
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    JsonObject obj = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // 멤버수를 변경할 때는 여기서 Column계산시 주의
                        // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                        obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }


                    Gson gson = new GsonBuilder().serializeNulls().create();

                    PurchaseInfo item = gson.fromJson(obj, PurchaseInfo.class);
                    list.add(item);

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
        return list;
    }

    /**
     * Sets isDeleveryAllComplete to 'true' on every row of the user with this invoice,
     * soft-deleted rows included. It returns true when the cursor is null or the update runs, and
     * false only when an exception occurs.
     */
    public Boolean purchaseDeleveryUpdateByInvoiceNo(String userId, String invoiceNo) {
        StringBuffer stringBuffer = new StringBuffer();
        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        Cursor cursor = null;

        boolean result = true;

        try {
            String sql = " update purchase \n" +
                    "    set isDeleveryAllComplete = 'true' " +
                    "  where userId = ?  \n" +
                    "    and invoice = ?  \n";
            cursor = db.rawQuery(sql, new String[]{userId, invoiceNo});
            if (cursor == null)
                return result;

            cursor.moveToFirst();
            cursor.close();
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Returns the date three months before now in the Asia/Seoul zone, formatted like
     * getrecent30days. Calendar.add clamps the day to the target month's length. For example,
     * stepping back from day 31 into a 30-day month gives day 30.
     */
    public String getrecent3month() {
        SimpleDateFormat dateDefaultFormat = Utils.getDefaultDateFormat("yyyy-MM-dd", Locale.KOREA);
        String result = dateDefaultFormat.format(new Date());
        try {
            Calendar sCal = null;
            //현재날짜에서 3개월을 빼준다.
            sCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA);
            sCal.add(Calendar.MONTH, -3);

            //빼준 날짜를 년, 월, 일로 구분한다.
            int nMonth = sCal.get(Calendar.MONTH) + 1;
            int nDay = sCal.get(Calendar.DAY_OF_MONTH);
            int nYear = sCal.get(Calendar.YEAR);


            result = String.format(Locale.getDefault(), "%d-%s-%s",
                    nYear, String.format(Locale.getDefault(), "%02d", nMonth),
                    String.format(Locale.getDefault(), "%02d", nDay));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies the whole encrypted database into a separate file, decrypted.db, in the app's
     * database directory. It does this by attaching that file, running sqlcipher_export into it
     * and detaching it. Nothing happens when the handle is not open or when that file already
     * exists, so an old copy is never refreshed.
     */
    public void decryptFile() {
        SQLiteDatabase db = getWritableDatabase(CYPHERPWD);
        if (db.isOpen()) {
            String databasePath = mContext.getDatabasePath("decrypted.db").getAbsolutePath();
            File file = new File(databasePath);
            if (!file.exists()) {

                db.rawExecSQL(String.format("ATTACH DATABASE '%s' as plaintext KEY '';", databasePath));
                db.rawExecSQL("SELECT sqlcipher_export('plaintext');");
                db.rawExecSQL("DETACH DATABASE plaintext;");

                // The exported file is opened with the same key string that the ATTACH statement
                // used, and then closed straight away.
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, "", null);
                database.close();
            }
        }


    }

    /**
     * An empty id reads every user's report rows. Rows are ordered by lastupdateDate descending,
     * which is chronological because the stamps have a fixed width. lastcrawlingDate is not read,
     * so it stays unset in the returned objects.
     */
    public ArrayList<ReportStatus> readReportStatusList(String id) {
        ArrayList<ReportStatus> list = new ArrayList<>();

        SQLiteDatabase db = getReadableDatabase(CYPHERPWD);

        String[] columns = {
                "shopCode",
                "status",
                "userId",
                "lastupdateDate",
        };


        Cursor cursor = null;
        try {
            if (id.isEmpty()) {
                cursor = db.query(
                        "reportstatus",
                        columns,
                        null,
                        null,
                        null, null, "lastupdateDate DESC", null);
            } else {
                cursor = db.query(
                        "reportstatus",
                        columns,
                        "userId=?",
                        new String[]{id},
                        null, null, "lastupdateDate DESC", null);
            }


            if (cursor == null)
                return list;
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                JsonObject obj = new JsonObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // 멤버수를 변경할 때는 여기서 Column계산시 주의
                    // 쿼리했던 Column에 따라서 구성이 변경될  수 있음...
                    obj.addProperty(cursor.getColumnName(i), cursor.getString(i));
                }


                Gson gson = new GsonBuilder().serializeNulls().create();

                ReportStatus item = gson.fromJson(obj, ReportStatus.class);
                list.add(item);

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

        return list;
    }
}
