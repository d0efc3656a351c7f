/*
 * Loads a four-level category tree into memory and answers parent, child, sibling and code lookups
 * over it, and also holds a static list of bottom shortcut icons. One weakly held shared instance
 * is created under the class lock, and it fills its tree from memory, then a cache file, then the
 * server, then a bundled asset, in that order. Each source's text goes through trySetCategoryList,
 * which rebuilds the shared level lists in place. Every lookup first calls isLoadedAndFileLoad, so
 * a lookup on an empty tree tries the cache file once before giving up.
 */
package com.minovo.android.util.category;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.CategoryMallItemVo;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.OnLoadCompleteListener;
import com.minovo.android.vo.pelvator.LpCateMapVo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryManager {

    /**
     * Sized five but filled with only three entries, so indices 3 and 4 stay null until
     * setBottomIcons replaces the whole array.
     */
    private static CategoryMallItemVo[] bottomIcons = new CategoryMallItemVo[5];

    static {
        bottomIcons[0] = new CategoryMallItemVo("백화점 가격비교", "http://m.shop.example/mobiledepart/index.jsp", "http://img.shop.example/images/mobilefirst/main/cate/aos/nonecate/btn_category_store.png", "N");
        bottomIcons[1] = new CategoryMallItemVo("쇼핑지식", "http://m.shop.example/knowcom/index.jsp", "http://img.shop.example/images/mobilefirst/main/cate/aos/nonecate/btn_category_shopping.png", "N");
        bottomIcons[2] = new CategoryMallItemVo("소셜비교",  "http://m.shop.example/deal/newdeal/index.deal", "http://img.shop.example/images/mobilefirst/main/cate/aos/nonecate/btn_category_social.png", "N");
    }


    /**
     * Replaces the array with one sized to the JSON array; a null argument leaves the current
     * icons unchanged.
     */
    public static void setBottomIcons(JSONArray array) {
        if (array != null) {
            int length = array.length();
            bottomIcons = new CategoryMallItemVo[length];
            for (int i = 0; i < length; i++) {
                JSONObject item = array.optJSONObject(i);
                // An element that is not a JSON object leaves a null slot, so readers of
                // getBottomIcons must skip nulls. Missing keys fall back to "Unknown", or "N" for
                // the new flag.
                if (item != null) {
                    bottomIcons[i] = new CategoryMallItemVo(item.optString("key", "Unknown"), item.optString("link", "Unknown"), item.optString("icon", "Unknown"), item.optString("new", "N"));
                }
            }
        }
    }

    /**
     * Hands out the live static array, not a copy.
     */
    public static CategoryMallItemVo[] getBottomIcons() {
        return bottomIcons;
    }



    /**
     * Set true by the constructor; obtainInstance builds a fresh instance whenever this is false.
     */
    private static boolean isLoad = false;

    /**
     * Index i of categorys holds the nodes of level i, so index 0 is the top level and
     * trySetCategoryList builds at most four levels.
     */
    public class CategoryAll {
        public ArrayList<ArrayList<CategoryVo>> categorys;
    }

    /**
     * Static, so onDestroy clears it for every caller, not just one instance.
     */
    private static DisposableHolder mCompositeDisposableHelper = new DisposableHolder();

    /**
     * Kept only while it is unset or cleared, so a later activity does not replace a live one; the
     * network call and the dev toast use this activity.
     */
    private static WeakReference<BaseActivity> mAct;
    /**
     * Replaced in place by trySetCategoryList; the lookups below read it without taking that
     * method's lock.
     */
    public CategoryAll mCategorys = new CategoryAll();
    /**
     * Held weakly, so once no caller keeps the manager it can be collected and the next
     * getInstance builds an empty one that must load again.
     */
    private static WeakReference<CategoryManager> instance;


    /**
     * Only obtainInstance constructs this, and always while holding the class lock.
     */
    private CategoryManager() {
        isLoad = true;
    }

    /** The held instance, or a new one once it is collected; act is kept when none is held. Called under the class lock. */
    private static CategoryManager obtainInstance(BaseActivity act) {
        // A collected instance, or a false isLoad, makes a new empty manager.
        CategoryManager manager = instance == null ? null : instance.get();
        if( manager == null || !isLoad) {
            manager = new CategoryManager();
            instance = new WeakReference<CategoryManager>(manager);
        }
        // The activity is stored only when none is held, so the first live activity keeps serving
        // the API helper.
        if(mAct == null || mAct.get() == null) {
            mAct = new WeakReference<>(act);
        }
        return manager;
    }

    /**
     * The class lock covers creation and the start of loading; the load itself finishes later on a
     * background thread unless the tree is already in memory.
     */
    public static CategoryManager getInstance(BaseActivity act, OnLoadCompleteListener<CategoryManager> listener) {
        synchronized (CategoryManager.class) {
            CategoryManager manager = obtainInstance(act);
            // When the tree is already loaded, the listener runs before this method returns, on
            // the caller's thread.
            manager.initFromCache(act, listener);
            return manager;
        }
    }

    //서버에서 카테고리를 새로 받아온다.
    public static CategoryManager getInstanceDownload(BaseActivity act, String serverver, OnLoadCompleteListener<CategoryManager> listener) {
        // Unlike getInstance, this always goes to the server, even when a tree is already in
        // memory.
        synchronized (CategoryManager.class) {
            CategoryManager manager = obtainInstance(act);
            // A null or empty serverver makes the success path store a timestamp as the version
            // instead.
            manager.getReQuestCateJson(act, serverver, listener);
            return manager;
        }
    }

    //메모리, 캐쉬 파일 순으로 카테고리를 불러오고 없으면 서버에서 받는다.
    public void initFromCache(BaseActivity act, OnLoadCompleteListener<CategoryManager> listener) {
        // With no activity the listener is never called.
        if ( act == null ) return;
        // The memory check comes first, so a loaded tree is never re-read from disk here.
        if (mCategorys != null && mCategorys.categorys != null && mCategorys.categorys.size() != 0) {
            if( listener != null ) {
                listener.onComplete(this);
            }
            return;
        }
        // The file read and the JSON parse run off the main thread; only the success callback is
        // posted back to the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // A finishing activity stops the load silently, with no listener call.
                if( act == null || act.isFinishing() ) return;
                String sJson = readJsonFromCacheFile(act);
                boolean result = false;
                if ( !TextUtils.isEmpty(sJson) ) {
                    result = trySetCategoryList(sJson);
                }
                // A cache that is empty or fails to parse falls through to the network request,
                // made from this background thread.
                if( result ) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onComplete(CategoryManager.this);
                            }
                        }
                    });
                } else {
                    getReQuestCateJson(act, null, listener);
                }
            }
        });
    }

    /**
     * Clears the current tree before parsing, so on any failure the in-memory lists hold only the
     * levels parsed so far, which may be none. Synchronized on the instance, so two loads cannot
     * interleave their rebuilds.
     */
    private synchronized boolean trySetCategoryList( String sJson ) {
        if ( mCategorys == null ) {
            mCategorys = new CategoryAll();
        }
        if( mCategorys.categorys != null ) {
            mCategorys.categorys.clear();
        } else {
            mCategorys.categorys = new ArrayList<>();
        }
        // Empty input still leaves an empty, non-null list, so isLoaded reports false afterwards.
        if ( TextUtils.isEmpty(sJson) ) return false;
        try {
            JSONObject jobj = new JSONObject(sJson);
            String[] LEVEL_NAMES = new String[] { "ONELEVEL", "TWOLEVEL", "THREELEVEL", "FOURLEVEL" };
            // All four named arrays must be present; org.json throws for a missing key, which the
            // catch below turns into false.
            for( int i = 0; i < 4; i++ ) {
                JSONArray jArr = jobj.getJSONArray(LEVEL_NAMES[i]);
                if( jArr == null ) return false;
                ArrayList<CategoryVo> level1 = new ArrayList<>();
                for( int j = 0; j < jArr.length(); j++ ) {
                    CategoryVo vo = new CategoryVo(jArr.getJSONObject(j));
                    // Top-level nodes get parent -1 whatever the JSON says, so getFriends on a top
                    // node returns the whole top level.
                    if( i == 0 ) vo.parent = -1; //최상위 레벨은 부모 없음
                    level1.add(vo);
                }
                mCategorys.categorys.add(level1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns null when the file is absent, the activity is finishing, or reading fails; read
     * errors are also reported through ErrorLogSend.
     */
    private synchronized String readJsonFromCacheFile(Activity act) {
        if (act == null || act.isFinishing()) return null;
        try {
            // The same file name is written by the network success path, so both sides must change
            // together.
            File file = new File(((ApplicationMinovo) act.getApplication()).cacheSaveDir, "c750519286");
            if( file.exists() ) {
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized from the file length and filled by a single read call.
                byte[] fileData = new byte[(int) file.length()];
                fis.read(fileData);
                fis.close();
                // Decodes with the platform default charset, matching the getBytes call used when
                // the file is written.
                return new String(fileData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogSend.getInstance(act).Send("DATA_CATEGORY", "캐쉬 카테고리 읽기 에러" + e.getMessage());
        }
        return null;
    }

    /**
     * Removes the four per-level keys, suffixes 0 to 3, and the two position keys.
     */
    public void removeSaveData(SharedPrefManager shared){
        for( int i = 0; i < 4; i++ ) {
            shared.removeKey("CATEGORY_LIST_CATEV" + i);
        }
        shared.removeKey("CATEGORY_LIST_POSITION_LEFT");
        shared.removeKey("CATEGORY_LIST_POSITION_RIGHT");
    }

    /**
     * Fetches the full category JSON and, on success, replaces the tree, rewrites the cache file
     * and records a version. Every failure path ends in failLoadCategoryFile.
     */
    public void getReQuestCateJson( BaseActivity act, final String serverver, final OnLoadCompleteListener<CategoryManager> listener) {
        if( act != null && !act.isFinishing() ) {
            if( act.mShared != null ) {
                act.mShared.removeKey("CATEGORY_LIST_CATEVO");
            }
        }

        final Activity activity = act;
        Utils.Print( "CategoryManager getReQuestCateJson version " + serverver + " " + Cons.SERVER_CATEGORY_ALL );
        // The API helper is built from the stored activity in mAct, not from act.
        RxJava2ApiCallHelper.call(
                ApiHelper.getInstance(mAct.get()).getService(MinovoApiCallService.class,true).getStringResponse(Cons.SERVER_CATEGORY_ALL), new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            if (activity.isFinishing()) return;
                            // Parsing and re-serializing normalizes the server text before the
                            // line-break markers are stripped.
                            JSONObject jObj = new JSONObject(data);
                            if (jObj.toString().length() > 0) {
                                String sJson = jObj.toString().replace("<br>", "");
                                // The in-memory tree is replaced before the file is written, so a
                                // failed write still leaves the new tree loaded.
                                boolean result = trySetCategoryList(sJson);
                                if( result ) {
                                    // The old file is deleted before the write, so if writing
                                    // throws, the fallback finds no cache and goes straight to the
                                    // asset.
                                    File file = new File(((ApplicationMinovo) activity.getApplication()).cacheSaveDir, "c750519286");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    FileOutputStream fos = new FileOutputStream(file);
                                    fos.write(sJson.getBytes());
                                    fos.close();
                                    // The version is serverver when given. Otherwise it is the
                                    // current time formatted yyyyMMddHHmmss in the Korea locale,
                                    // fourteen digits.
                                    if (Utils.isEmpty(serverver)) {
                                        SharedPrefManager.getInstance(activity).setValue("CATE_VER_STR", Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date()));
                                    } else {
                                        SharedPrefManager.getInstance(activity).setValue("CATE_VER_STR", serverver);
                                    }
                                    // Called on whatever thread RxJava2ApiCallHelper delivers
                                    // success on; nothing here posts it to the UI thread.
                                    if (listener != null) {
                                        listener.onComplete(CategoryManager.this);
                                    }
                                } else {
                                    failLoadCategoryFile(act, listener);
                                }
                            } else { //서버에서 내려온 결과가 없다
                                // Both this branch and the parse failure above go to the same
                                // cache-then-asset fallback.
                                failLoadCategoryFile(activity, listener);
                            }
                        } catch (Exception e) {
                            Utils.Print("categorychange exception  " + e.toString());
                            e.printStackTrace();
                            if(Cons.SERVER_TARGET.equals("dev")) {
                                Toast.makeText(mAct.get(), "카테고리 다운로드 실패  ", Toast.LENGTH_SHORT ).show();
                            }
                            ErrorLogSend.getInstance(activity).Send("DATA_CATEGORY", "[중요] 카테고리 다운로드 에러 " + e.getMessage());
                            failLoadCategoryFile(activity, listener);
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // Network errors take the same fallback as a bad response.
                        failLoadCategoryFile(activity, listener);
                    }
                }
        );
    }

    /**
     * Clears the stored version so the next check does not treat the failed download as current,
     * then tries the cache file before the asset.
     */
    private void failLoadCategoryFile(Activity act, OnLoadCompleteListener<CategoryManager> listener ) {
        Utils.Print( "CategoryManager failLoadCategoryFile ");
        if( act == null || act.isFinishing() ) return;
        SharedPrefManager.getInstance(act).removeKey("CATE_VER_STR");
        String sJson = readJsonFromCacheFile(act);
        if( !Utils.isEmpty(sJson) ) {
            // Strips the markers again because the file may be older than the network path that
            // strips them before writing.
            sJson = sJson.replace("<br>", "");
            boolean result = trySetCategoryList(sJson);
            if( result ) {
                if( listener != null ) {
                    listener.onComplete(CategoryManager.this);
                }
                return;
            }
        } //캐쉬도 망함. asset 에서 읽어온다.
        // Reached when the cache is missing, empty or unparseable.
        assetLoadCategoryFile(act, listener);
    }

    /**
     * Last fallback. When the asset is missing or fails to parse, the listener is not called, so a
     * waiting caller gets no completion signal.
     */
    public void assetLoadCategoryFile(Activity act, OnLoadCompleteListener<CategoryManager> listener) {
        Utils.Print( "CategoryManager assetLoadCategoryFile ");
        if(act == null || act.isFinishing()) return;
        // A null result means the asset could not be read, and the method then ends with nothing
        // loaded.
        byte[] bytes = Utils.readAssetFile(act, "appAllCategory_2018.json");
        if( bytes != null ) {
            try {
                String sJson = new String(bytes, "UTF-8");
                if( !Utils.isEmpty(sJson) ) {
                    sJson = sJson.replace("<br>", "");
                    boolean result = trySetCategoryList(sJson);
                    // A parse failure here is not reported; only exceptions reach ErrorLogSend.
                    if (result) {
                        if (listener != null) {
                            listener.onComplete(CategoryManager.this);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogSend.getInstance(act).Send("DATA_CATEGORY", "asset 카테고리 읽기 에러" + e.getMessage());
            }
        }
    }

    /**
     * True as soon as at least one level is present, even if fewer than four were parsed.
     */
    public boolean isLoaded() {
        Utils.Print( "CategoryManager isLoaded ");
        return mCategorys != null && mCategorys.categorys != null && mCategorys.categorys.size() != 0;
    }


    ///////////////////////////데이터 탐색///////////////////////////////////////

    public CategoryVo getMyCategoryData(CategoryVo c) {
        // Unlike the lookups below, this does not load on demand; it needs the tree loaded and
        // c.level to be a valid level index, or get throws.
        Utils.Print( "CategoryManager getMyCategoryData ");
        if (c != null) {
            ArrayList<CategoryVo> data2 = mCategorys.categorys.get(c.level);
            for (int i = 0; i < data2.size(); i++) {
                // A match needs the same seqno, parent and cate code, and the stored instance is
                // returned rather than c.
                if (c.seqno == data2.get(i).seqno && c.parent == data2.get(i).parent)
                    if (c.cate.equals(data2.get(i).cate)) {
                        return data2.get(i);
                    }
            }
        }
        return null;
    }

    /**
     * 캐쉬 파일에서 카테고리를 다시 읽는다.
     */
    public void emergencyLoadFile() {
        // Uses the stored activity, so it does nothing useful once that activity is finishing or
        // collected. The parse result is ignored; callers check isLoaded afterwards.
        String sJson = readJsonFromCacheFile(mAct.get());
        if( !TextUtils.isEmpty(sJson) ) {
            trySetCategoryList(sJson);
        }
    }

    //방어적 로드
    public boolean isLoadedAndFileLoad() {
        // At most one cache read per call; the network is never contacted from here.
        if( !isLoaded() ) {
            emergencyLoadFile();
        }
        return isLoaded();
    }

    /**
     * Searches levels 1, 2 and 3 in that order by cate code alone and returns the first match, so
     * level 0 nodes are never returned.
     */
    public CategoryVo getCategoryMap(final String cate) {
        Utils.Print( "CategoryManager getCategoryMap " + cate);
        //로딩이 다 되어 있을때
        if( isLoadedAndFileLoad() ) {
            // Each deeper level is searched only if it was loaded.
            if( mCategorys.categorys.size() > 1 ) {
                ArrayList<CategoryVo> cd = mCategorys.categorys.get(1);
                for( CategoryVo c : cd ) {
                    if( c.cate.equals(cate) ) {
                        return c;
                    }
                }
                if( mCategorys.categorys.size() > 2 ) {
                    ArrayList<CategoryVo> cs = mCategorys.categorys.get(2);
                    for( CategoryVo c : cs ) {
                        if( c.cate.equals(cate) ) {
                            return c;
                        }
                    }
                    if( mCategorys.categorys.size() > 3 ) {
                        ArrayList<CategoryVo> cm = mCategorys.categorys.get(3);
                        for( CategoryVo c : cm ) {
                            if( c.cate.equals(cate) ) {
                                return c;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 세부번호로 탐색합니다.
     */
    public CategoryVo getCategoryMap(final String cate, int parent, int seqno) {
        // Returns null for an empty code or when the tree cannot be loaded even from the cache
        // file.
        Utils.Print( "CategoryManager getCategoryMap " + cate + " " + parent + " " + seqno);
        if (Utils.isEmpty(cate)) return null;
        if (!isLoadedAndFileLoad()) return null;
        //6자리보다 긴 코드는 parent 값으로 4레벨 seqno 를 먼저 탐색한다.
        if ( cate.length() > 6 ) {
            // For a code longer than six characters, the parent argument is matched against the
            // seqno of level 3 nodes. For example, cate "1234567890" with parent 55 returns the
            // level 3 node whose seqno is 55, if one exists.
            if ( parent != -1 ) {
                if (mCategorys.categorys.size() > 3) {
                    ArrayList<CategoryVo> cm = mCategorys.categorys.get(3);
                    for (CategoryVo c : cm) {
                        if (c.seqno == parent) {
                            return c;
                        }
                    }
                }
            }
        }
        // Longer codes are cut to their first six characters, so "1234567890" is matched as
        // "123456" below.
        String cateResize = cate.length() > 6 ? cate.substring(0, 6) : cate;
        // Either index being -1 falls back to the code-only search over levels 1 to 3.
        if ( parent == -1 || seqno == -1 ) {
            return getCategoryMap(cateResize);
        } else {
            // Here a node must match the shortened code, parent and seqno all at once.
            if( mCategorys.categorys.size() > 1 ) {
                ArrayList<CategoryVo> cd = mCategorys.categorys.get(1);
                for( CategoryVo c : cd ) {
                    if( c.cate.equals(cateResize) && parent == c.parent && seqno == c.seqno ) {
                        return c;
                    }
                }
                if( mCategorys.categorys.size() > 2 ) {
                    ArrayList<CategoryVo> cs = mCategorys.categorys.get(2);
                    for( CategoryVo c : cs ) {
                        if( c.cate.equals(cateResize) && parent == c.parent && seqno == c.seqno ) {
                            return c;
                        }
                    }
                    if( mCategorys.categorys.size() > 3 ) {
                        ArrayList<CategoryVo> cm = mCategorys.categorys.get(3);
                        for( CategoryVo c : cm ) {
                            if( c.cate.equals(cateResize) && parent == c.parent && seqno == c.seqno ) {
                                return c;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the first node one level down whose parent is this node's seqno and whose cate code
     * equals this node's code.
     */
    public CategoryVo getChildFirstSon(CategoryVo categoryVo) {
        if (!isLoadedAndFileLoad()) return null;
        if (categoryVo == null) return null;
        if (categoryVo.level + 1 < mCategorys.categorys.size()) {
            ArrayList<CategoryVo> data = mCategorys.categorys.get(categoryVo.level + 1);
            for (int i = 0; i < data.size(); i++) {
                if (categoryVo.seqno == data.get(i).parent) {
                    if (categoryVo.cate.equals(data.get(i).cate)) {
                        CategoryVo r = data.get(i);
                        // Clears fSelect on the shared stored node, so the change is seen by every
                        // holder of that node, not just by this caller.
                        r.fSelect = false;
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects every node one level down whose parent equals this node's seqno and clears fSelect
     * on each shared node.
     */
    public ArrayList<CategoryVo> getChilds(CategoryVo categoryVo) {
        ArrayList<CategoryVo> rs = new ArrayList<>();
        if (!isLoadedAndFileLoad()) return rs;
        if (categoryVo == null) return rs;
        if (categoryVo.level + 1 < mCategorys.categorys.size()) {
            ArrayList<CategoryVo> data = mCategorys.categorys.get(categoryVo.level + 1);
            for (int i = 0; i < data.size(); i++) {
                if (categoryVo.seqno == data.get(i).parent) {
                    CategoryVo r = data.get(i);
                    r.fSelect = false;
                    rs.add(r);
                }
            }
        } else {
            // A node at the deepest loaded level gets null, not an empty list, unlike the
            // not-loaded and null-argument cases above.
            return null;
        }
        return rs;
    }

    /**
     * Looks one level up for the node whose seqno equals this node's parent.
     */
    public CategoryVo getParent(CategoryVo categoryVo) {
        Utils.Print( "CategoryManager getParent ");
        if (!isLoadedAndFileLoad()) { return null; }
        // Level 0 nodes have no level above them and return null.
        if (categoryVo != null && categoryVo.level - 1 >= 0) {
            if (mCategorys.categorys != null && mCategorys.categorys.size() > categoryVo.level - 1) {
                ArrayList<CategoryVo> data = mCategorys.categorys.get(categoryVo.level - 1);
                for (int i = 0; i < data.size(); i++) {
                    if (categoryVo.parent == data.get(i).seqno) {
                        CategoryVo r = data.get(i);
                        r.fSelect = false;
                        return r;
                    }
                }
                //parent 로 못 찾으면 seqno / 100 으로 부모를 다시 찾는다.
                int parentSeqno = categoryVo.seqno / 100;
                // Fallback match on seqno divided by 100 with integer division; for example, seqno
                // 1234 looks for a parent with seqno 12.
                for( int i = 0; i < data.size(); i++ ) {
                    if( parentSeqno == data.get(i).seqno ) {
                        CategoryVo r = data.get(i);
                        r.fSelect = false;
                        return r;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns every node on the same level with the same parent, the given node included, clearing
     * fSelect on each.
     */
    public ArrayList<CategoryVo> getFriends(CategoryVo categoryVo) {
        Utils.Print( "CategoryManager getFriends ");
        ArrayList<CategoryVo> rs = new ArrayList<>();
        if (!isLoadedAndFileLoad()) return rs;
        if (categoryVo == null) return rs;
        if (mCategorys.categorys != null && mCategorys.categorys.size() > categoryVo.level) {
            ArrayList<CategoryVo> data = mCategorys.categorys.get(categoryVo.level);
            for (int i = 0; i < data.size(); i++) {
                // Only parent is compared, so nodes under different parents that share a parent
                // number are also returned.
                if (categoryVo.parent == data.get(i).parent) {
                    CategoryVo r = data.get(i);
                    r.fSelect = false;
                    rs.add(r);
                }
            }
        }
        return rs;
    }

    /**
     * Returns the live top-level list. The load check guarantees at least one level, so get(0) is
     * safe once it passes.
     */
    public ArrayList<CategoryVo> getDeaDea() {
        if (!isLoadedAndFileLoad()) return null;
        if (mCategorys != null && mCategorys.categorys != null) return mCategorys.categorys.get(0);
        return null;
    }

    /**
     * Finds a level 3 node tied to the given seqno, then returns that node's siblings through
     * getFriends.
     */
    public ArrayList<CategoryVo> getLevel4Friends(CategoryVo categoryVo) {
        Utils.Print( "CategoryManager getLevel4Friends ");
        if (!isLoadedAndFileLoad()) return null;
        if (mCategorys.categorys.size() <= 3) { return null; }
        ArrayList<CategoryVo> data2 = mCategorys.categorys.get(3);
        CategoryVo result = null;
        for (int i = 0; i < data2.size(); i++) {
            // A node qualifies when either its parent or its own seqno equals the given node's
            // seqno.
            if (categoryVo.seqno == data2.get(i).parent || categoryVo.seqno == data2.get(i).seqno) {
                // Nodes whose name contains the literal in this check are skipped, so the first
                // other match is the one used.
                if(!data2.get(i).name.contains("전체")){
                    result = data2.get(i);
                    break;
                }
            }
        }
        if (result != null) {
            // Siblings share the found node's parent, so the result is the whole level 3 group
            // under that parent.
            return getFriends(result);
        }
        return null;
    }

    /**
     * Returns the same live top-level list as getDeaDea; the empty check below is a second guard
     * after the load check.
     */
    public ArrayList<CategoryVo> getLevel1() {
        Utils.Print( "CategoryManager getLevel1 ");
        if (!isLoadedAndFileLoad()) {
            return null;
        }
        Utils.Print( "CategoryManager getLevel1 -pass");
        if (mCategorys.categorys == null || mCategorys.categorys.isEmpty()) {
            Utils.Print( "CategoryManager getLevel1 empty");
            return null;
        }
        return mCategorys.categorys.get(0);
    }


    /**
     * The holder is static, so this clears it for every caller.
     */
    public void onDestroy() {
        if (mCompositeDisposableHelper != null) {
            mCompositeDisposableHelper.clear();
        }
    }



    /**
     * lp/srp용 카테고리 parent 가져오기
     */
    public LpCateMapVo getLpCateGoryMapParent(CategoryVo cateVo, String cateMi) {
        // Returns null only when nothing can be loaded. Otherwise it walks from cateVo up to level
        // 0, setting the slot for each level it passes.
        LpCateMapVo lpCateMapVo = new LpCateMapVo();
        if (!isLoadedAndFileLoad()) return null;
        int level = cateVo.level;
        // A cateMi longer than six characters is looked up by code alone through the one-argument
        // getCategoryMap.
        if( cateMi != null && cateMi.length() > 6 ) {
            lpCateMapVo.setCateMi(getCategoryMap(cateMi));
        }
        // For a level 2 node, the loop fills the slots for levels 2, 1 and 0, in that order.
        while( level > -1 ) {
            switch (level) {
                case 0:
                    lpCateMapVo.setCateDeaDea(cateVo);
                    break;
                case 1:
                    lpCateMapVo.setCateDea(cateVo);
                    break;
                case 2:
                    lpCateMapVo.setCateJung(cateVo);
                    break;
                case 3:
                    lpCateMapVo.setCateSo(cateVo);
                    break;
                case 4:
                    lpCateMapVo.setCateMi(cateVo);
                    break;
            }
            // Moves up to the node whose seqno equals the current node's parent. If none matches,
            // cateVo stays the same and also fills the next slot up.
            if( --level > -1 ) {
                ArrayList<CategoryVo> categoryVos = mCategorys.categorys.get(level);
                for( CategoryVo vo : categoryVos ) {
                    if( vo.seqno == cateVo.parent ) {
                        cateVo = vo;
                        break;
                    }
                }
            }
        }
        return lpCateMapVo;
    }

    /**
     * lp/srp용 카테고리 child 가져오기
     */
    public LpCateMapVo getLpCateGoryMapChild(CategoryVo cateVo) {
        // The loop below always runs through level 4, so every slot from cateVo's level down to
        // level 4 is set.
        LpCateMapVo lpCateMapVo = new LpCateMapVo();
        if (!isLoadedAndFileLoad()) return null;
        int level = cateVo.level;
        // With four loaded levels, lookups stop after index 3, and the remaining slots take the
        // last node reached.
        while( level < 5 ) {
            switch (level) {
                case 0:
                    lpCateMapVo.setCateDeaDea(cateVo);
                    break;
                case 1:
                    lpCateMapVo.setCateDea(cateVo);
                    break;
                case 2:
                    lpCateMapVo.setCateJung(cateVo);
                    break;
                case 3:
                    lpCateMapVo.setCateSo(cateVo);
                    break;
                case 4:
                    lpCateMapVo.setCateMi(cateVo);
                    break;
            }
            // Reads the next level only while it exists in the loaded tree.
            if( ++level < mCategorys.categorys.size() ) {
                ArrayList<CategoryVo> categoryVos = mCategorys.categorys.get(level);
                for( CategoryVo vo : categoryVos ) {
                    if( vo.seqno == cateVo.parent ) {
                        cateVo = vo;
                        break;
                    }
                }
            }
        }
        return lpCateMapVo;
    }

    /**
     * 끝 두자리를 뗀 cate 코드나 seqno 로 상위 카테고리를 찾는다.
     */
    public CategoryVo getDonotHaveAllcate(String cate) {
        // Codes of four characters or fewer return null. Unlike the other lookups, this does not
        // load on demand, so the tree must already hold levels 2 and 3.
        if(cate.length() > 4) {
            // Drops the last two characters, for example "123456" becomes "1234" and "12345678"
            // becomes "123456".
            String resizeCate = cate.substring(0, cate.length() - 2);
            ArrayList<CategoryVo> categoryVos = new ArrayList<>();
            // A cut code longer than four characters is searched in level 3, otherwise in level 2;
            // for example, "1234" searches level 2 and "123456" searches level 3.
            if( resizeCate.length() > 4 ) {
                categoryVos = mCategorys.categorys.get(3);
            } else {
                categoryVos = mCategorys.categorys.get(2);
            }
            for (CategoryVo vo : categoryVos) {
                // The numeric seqno comparison runs only when the code does not match, and
                // Integer.parseInt throws NumberFormatException for a cut code that is not all
                // digits.
                if( vo.cate.equals(resizeCate) || vo.seqno == Integer.parseInt(resizeCate)) {
                    return vo;
                }
            }
        }
        return null;
    }


}
