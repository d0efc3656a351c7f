/*
 * Shows the shops the user can connect to or has already connected, one group at a time, picked by
 * a sub-tab that sets CURMODE. setListInit loads the shop data, drops hidden entries and splits
 * shops into mLoginList and mLogoutList by whether stored credentials exist. setSettingMallList
 * then puts one list into the adapter, chooses a grid or linear layout and calls settingCtrlView
 * to show the controls for that mode. resetView repeats both steps after a tab change, a toggle, a
 * return from the login screen, or a resume with both lists empty. Item clicks first require an
 * app login. They then open an in-app or external browser, or start a one-shop refresh whose
 * outcome comes back through onShoppingreportListener.
 */
package com.minovo.android.browser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.browser.tuto.OutBrowserTutorialDialog;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.shoppingcloud.Constant;
import com.minovo.android.shoppingcloud.PurchaseDatabase;
import com.minovo.android.shoppingcloud.data.ReportStatus;
import com.minovo.android.shoppingcloud.purchase.PurchaseListActivityKt;
import com.minovo.android.shoppingcloud.workmanager.LibraryCallService;
import com.minovo.android.shoppingcloud.workmanager.WorkerHelperJava;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.FirstDataDownload;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.holder.FooterHolder;
import com.minovo.android.vo.DefineVo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// +> DefineVo -> MinovoBrowserDatas -> MinovoBrowserDataVo
public class MinovoBrowserSettingNewActivity extends BaseActivity implements MinovoBrowserShopSubTabView.onActSubTabViewlistsener, View.OnClickListener {
    WebViewManager mWebViewManager;

    /**
     * Sub-tab view whose clicks come back through onActSubTabView_Click; setMode keeps its
     * highlight in step with CURMODE.
     */
    MinovoBrowserShopSubTabView mTab;
    /**
     * tv_shop_count shows the size of whichever list the current mode displays;
     * btn_go_purchaselist is given a click listener only in connected mode.
     */
    TextView tv_shop_count; Button btn_go_purchaselist;

    /**
     * Created once in onCreate and reused; every setSettingMallList call replaces its data and
     * reattaches it.
     */
    MinovoBrowserLoginAdapter mAdapter;
    RecyclerView mRecycleMall;
    /**
     * Full-screen loading overlay shown while a one-shop refresh runs; setLoadingVisible always
     * toggles it together with loading_progress_bar.
     */
    RelativeLayout rl_progress_bg;
    ProgressBar loading_progress_bar;

    /**
     * Wraps the purchase-list button; visible only in connected mode.
     */
    LinearLayout ll_btn_go_purchaselist;

    Context mContext;

    /**
     * Shops with a stored login whose first two login-info entries are both non-empty, sorted by
     * their database row index.
     */
    ArrayList<MinovoBrowserDataVo> mLoginList = new ArrayList<>();
    /**
     * Every remaining visible shop, in the order the source data gives them.
     */
    ArrayList<MinovoBrowserDataVo> mLogoutList = new ArrayList<>();

    /**
     * Mode values passed to mTab.setMode and compared against CURMODE to choose the list and
     * controls.
     */
    final static int MODE_CONNECTABLE = 0;
    final static int MODE_CONNECTED = 1;
    /**
     * Request code for MinovoBrowserLoginActivity; onActivityResult rebuilds the view only for
     * this code.
     */
    final static int RESULT_CODE_VIEW_RESET = 926;

    /**
     * Starts in connectable mode and is changed only by onActSubTabView_Click.
     */
    int CURMODE = MODE_CONNECTABLE;
    /**
     * Kept so onDestroy can dismiss a tutorial dialog that is still showing.
     */
    OutBrowserTutorialDialog outBrowserTutorialDialog = null;

    FirstDataDownload mFirstDataDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        setContentView(R.layout.act_browser_setting_2020);

        // Users whose stored agreement value is not "Y" are sent to the agreement screen, tagged
        // with FROM=CORE, and this screen is finished.
        if(!mShared.getSmartShoppingAgree().equals("Y")) {
            Intent intent = new Intent(this, MinovoBrowserSmartShoppingAgreement.class);
            intent.putExtra("FROM","CORE");
            startActivity(intent);
            finish();
        }

        TextView tvTitle = (TextView)findViewById(R.id.act_main_tv_title);
        tvTitle.setText("쇼핑몰 연결하기");
        findViewById(R.id.backimg).setVisibility(View.VISIBLE);
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.closeimg).setVisibility(View.VISIBLE);
        findViewById(R.id.closeimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFirstDataDownload = new FirstDataDownload(MinovoBrowserSettingNewActivity.this, null);

        mTab = (MinovoBrowserShopSubTabView) findViewById(R.id.top_shopconnect_header);
        // Registers for tab clicks and sets the initial highlight before any list is built.
        mTab.setOnTabView(this);
        mTab.setMode(CURMODE);

        tv_shop_count = (TextView) findViewById(R.id.tv_shop_count);

        mRecycleMall = findViewById(R.id.recycler_login_list);

        mRecycleMall.setDrawingCacheEnabled(true);
        mRecycleMall.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter reports holder clicks through mRecylerItemListener, so all row actions are
        // handled there.
        mAdapter = new MinovoBrowserLoginAdapter(this, mRecylerItemListener);

        // Lists are built only while in-app browser use is on. If the shop data cannot be loaded,
        // the screen closes. When browser use is off, both lists stay empty and the screen shows
        // zero shops.
        if(isMinovoBrowserUse(MinovoBrowserSettingNewActivity.this)){
            if(!setListInit()) {
                finish();
                return;
            }
        }

        ll_btn_go_purchaselist = (LinearLayout) findViewById(R.id.ll_btn_go_purchaselist);

        ll_allround_crawlling = (LinearLayout) findViewById(R.id.ll_allround_crawlling);


        // 테스트서버에서만 시각적으로 보이고 버튼 활성화
        if (Cons.SERVER_TARGET.contains("dev")) {
            ll_allround_crawlling.setVisibility(View.VISIBLE);
            ll_allround_crawlling.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // callerInit prepares the service for every shop and must run before start; no
                    // listener is passed, so no overlay or result toast follows.
                    LibraryCallService libraryCallService = new LibraryCallService(MinovoBrowserSettingNewActivity.this).getInstance(MinovoBrowserSettingNewActivity.this);
                    libraryCallService.callerInit();
                    libraryCallService.start();
                }
            });
        } else {
            ll_allround_crawlling.setVisibility(View.GONE);
        }

        btn_go_purchaselist = (Button) findViewById(R.id.btn_go_purchaselist);
        
        // Runs only after tv_shop_count, btn_go_purchaselist and ll_btn_go_purchaselist are found,
        // because settingCtrlView and the count label use them.
        if(!setSettingMallList()) {
            finish();
            return;
        }
        mWebViewManager = (WebViewManager) findViewById(R.id.webview);

        mWebViewManager.initWebViewManager(MinovoBrowserSettingNewActivity.this, null, "android", MinovoBrowserSettingNewActivity.this);

        // The base class may already supply a holder; otherwise one is made here, as getComposite
        // also does lazily.
        if (mCompositeDisposableHelper == null)
            mCompositeDisposableHelper = new DisposableHolder();

        loading_progress_bar = (ProgressBar)findViewById(R.id.loading_progress_bar);
        rl_progress_bg = (RelativeLayout)findViewById(R.id.rl_progress_bg);

        // The overlay starts hidden; only the refresh button in the row listener shows it.
        setLoadingVisible(View.GONE);
    }

    /**
     * Assigned in onCreate and shown only when Cons.SERVER_TARGET contains "dev".
     */
    LinearLayout ll_allround_crawlling;

    /**
     * First hides the tutorial frame, the browser toggle and its row, then reveals the parts that
     * belong to CURMODE. In connectable mode only the tutorial frame shows, and clicking it opens
     * the tutorial dialog in onClick. In connected mode both toggles show, with icons taken from
     * stored preferences. Runs on every setSettingMallList call, so it must stay repeatable.
     */
    public void settingCtrlView() {
        LinearLayout view = (LinearLayout) findViewById(R.id.frame_browser_tuto);
        view.setVisibility(View.GONE);

        ImageButton btn_browser_use = (ImageButton)findViewById(R.id.btn_browser_use);
        btn_browser_use.setVisibility(View.GONE);

        LinearLayout ll_browser_usable = (LinearLayout) findViewById(R.id.ll_browser_usable);
        ll_browser_usable.setVisibility(View.GONE);

        if(CURMODE == MODE_CONNECTABLE) {
            view.setOnClickListener(this);
            view.setVisibility(View.VISIBLE);
            ll_btn_go_purchaselist.setVisibility(View.GONE);
            ll_browser_usable.setVisibility(View.GONE);
        }
        else {
            ll_browser_usable.setVisibility(View.VISIBLE);
            btn_browser_use.setVisibility(View.VISIBLE);
            ll_btn_go_purchaselist.setVisibility(View.VISIBLE);
            btn_go_purchaselist.setOnClickListener(MinovoBrowserSettingNewActivity.this);

            // Reads the same "EBU" key and default of true as isMinovoBrowserUse, so the icon
            // matches whether lists are built.
            if(SharedPrefManager.getInstance(mContext).getBooleanValue("EBU", true))
                btn_browser_use.setImageResource(R.drawable.br_login_check);
            else
                btn_browser_use.setImageResource(R.drawable.br_login_noncheck);

            ImageButton btn_worker_use = (ImageButton)findViewById(R.id.btn_worker_use);
            // The icon comes from the stored "WORKER_USE" value here, while after a click
            // setWorkerOnOff picks the icon from Utils.isWorkerOn.
            if (SharedPrefManager.getInstance(mContext).getBooleanValue("WORKER_USE", true))
                btn_worker_use.setImageResource(R.drawable.br_login_check);
            else
                btn_worker_use.setImageResource(R.drawable.br_login_noncheck);

            btn_browser_use.setOnClickListener(MinovoBrowserSettingNewActivity.this);
            btn_worker_use.setOnClickListener(MinovoBrowserSettingNewActivity.this);
        }

        LinearLayout layout_minovo_footer = (LinearLayout) findViewById(R.id.ll_footer);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Clears the footer container first, because this method runs on every rebuild and would
        // otherwise stack footers.
        layout_minovo_footer.removeAllViews();
        FooterHolder holder = new FooterHolder(inflater.inflate(R.layout.cell_minovo_footer_2020, layout_minovo_footer, true));
        holder.onBind(this, inflater);
    }


    /**
     * Creates the holder on first use, so callers get a non-null holder even before onCreate
     * reaches its own check.
     */
    public DisposableHolder getComposite() {
        if (mCompositeDisposableHelper == null)
            mCompositeDisposableHelper = new DisposableHolder();

        return mCompositeDisposableHelper;
    }

    /**
     * Rebuilds both lists from the shop data and the stored logins. Returns false only when the
     * shop data is still null after a reload attempt. The caller then finishes (onCreate) or
     * leaves the view as it was (resetView).
     */
    private boolean setListInit() {
        mLoginList.clear();
        mLogoutList.clear();

        // If the shop data has not been loaded yet, DefineVo is asked to read it into the
        // application, and the null check is repeated.
        if (MinovoBrowserDatas.getInstance().getGoUrlData() == null)
            DefineVo.getInstance().hasReadFile((ApplicationMinovo) getApplication());

        if (MinovoBrowserDatas.getInstance().getGoUrlData() == null)
            return false;

        List<DataBaseUse.LoginData> mListLoginData = DataBaseUse.getInstance(MinovoBrowserSettingNewActivity.this).readall();
        ArrayList<MinovoBrowserDataVo> list_vo = new ArrayList<>();

        // The first filter drops shops whose SHOPSTATUS is empty or "gone"; the second drops shops
        // whose ALL_TITLE contains "=-=". The chain has no scheduler, so blockingGet runs both
        // filters on the calling thread.
        Single<List<MinovoBrowserDataVo>> sortTitle = Observable.fromIterable(MinovoBrowserDatas.getInstance().getGoUrlData()).filter(new Predicate<MinovoBrowserDataVo>() {
            @Override
            public boolean test(MinovoBrowserDataVo vo) throws Exception {

                if(Utils.isEmpty(vo.SHOPSTATUS) || vo.SHOPSTATUS.equals("gone"))
                    return false;
                else
                    return true;
            }
        }).filter(new Predicate<MinovoBrowserDataVo>() {
            @Override
            public boolean test(MinovoBrowserDataVo vo) throws Exception {
                if(vo.ALL_TITLE.contains("=-="))
                    return false;
                else
                    return true;
            }
        }).toList();

        ArrayList<MinovoBrowserDataVo> sort_list= new ArrayList<>(sortTitle.blockingGet());

        // For each shop, fSetLogin is reset and every stored login row is scanned. A row counts
        // only when its name equals the shop title and both login-info entries are non-empty.
        // loginIdex keeps the row index j, so if several rows match, the last one wins. Example:
        // rows [A with empty password, B with id and password] and a shop titled B give fSetLogin
        // true and loginIdex 1.
        for(int i=0; i < sort_list.size(); i++) {
            MinovoBrowserDataVo vo = sort_list.get(i);
            vo.fSetLogin = false;
            for(int j=0; j < mListLoginData.size(); j++) {
                DataBaseUse.LoginData mVo = mListLoginData.get(j);
                if(mVo.getsName().equals(vo.getTitle())) {
                    String[] loginInfo = mVo.getmLoginInfo();
                    if(!Utils.isEmpty(loginInfo[0]) && !Utils.isEmpty(loginInfo[1])){
                        vo.fSetLogin = true;
                        vo.loginIdex = j;
                    }
                }
            }
            list_vo.add(vo);
        }

        Single<List<MinovoBrowserDataVo>> sortList = Observable.fromIterable(list_vo).filter(new Predicate<MinovoBrowserDataVo>() {
            @Override
            public boolean test(MinovoBrowserDataVo vo) throws Exception {
                return (vo.fSetLogin);
            }
        }).toList();

        mLoginList.addAll(sortList.blockingGet());
        // Orders connected shops by stored row index, e.g. indexes 3, 0, 2 become 0, 2, 3. The
        // logout list below keeps the filtered source order.
        Collections.sort(mLoginList, (o1, o2) -> o1.loginIdex - o2.loginIdex);

        Single<List<MinovoBrowserDataVo>> sortList1 = Observable.fromIterable(list_vo).filter(new Predicate<MinovoBrowserDataVo>() {
            @Override
            public boolean test(MinovoBrowserDataVo vo) throws Exception {
                return !(vo.fSetLogin);
            }
        }).toList();

        mLogoutList.addAll(sortList1.blockingGet());
        mListLoginData.clear();
        return true;
    }

    /**
     * Fills a new list from the mode's list, so the adapter's list is a separate object from
     * mLoginList and mLogoutList. It returns false only if either field is null.
     */
    private boolean setSettingMallList() {
        if (mLogoutList == null || mLoginList == null)
            return false;

        ArrayList<MinovoBrowserDataVo> list = new ArrayList<>();
        if (CURMODE == MODE_CONNECTABLE) {
            if(mLogoutList.size() > 0)
                list.addAll(mLogoutList);

            // Connectable mode uses a vertical staggered grid whose column count comes from the
            // shoppingmall_list_item_num integer resource. Connected mode below uses a
            // single-column linear list.
            tv_shop_count.setText(String.format("%d개 쇼핑몰 연결가능", mLogoutList.size()));
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(mContext.getResources().getInteger(R.integer.shoppingmall_list_item_num), StaggeredGridLayoutManager.VERTICAL);


            // Lets the grid move items between columns to close gaps after rows change size.
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            mRecycleMall.setLayoutManager(staggeredGridLayoutManager);

        } else {
            if(mLoginList.size() > 0)
                list.addAll(mLoginList);

            tv_shop_count.setText(String.format("%d개 쇼핑몰 연결 중", mLoginList.size()));
            mRecycleMall.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // Mode controls are updated before the adapter is given new data, so buttons and rows
        // switch together.
        settingCtrlView();
        mAdapter.setData(list, mRecycleMall);
        mAdapter.notifyDataSetChanged();
        mRecycleMall.setAdapter(mAdapter);
        Utils.Print("====== MinovoBrowserSettingNewActivity "+list.size());
        return true;
    }

    /**
     * Refresh callback passed to LibraryCallService.start. The listener stores onSuccess's single
     * argument as the report's shop code, and onFail receives a message and a shop code.
     */
    public interface onUserRefreshListener {
        void onSuccess(String result);
        void onFail(String result, String shopcode);
    }

    /**
     * Row click callback; the two-argument form carries the clicked shop and drives every row
     * action, while the view-only form just checks for a login.
     */
    public interface OnHolderItemClickListener {
        void onItemClick(View view, MinovoBrowserDataVo vo);
        void onItemClick(View view);
    }

    /**
     * Shows a themed confirm dialog; confirming opens LoginActivity with request code 5055, which
     * onActivityResult does not act on, so no rebuild follows.
     */
    public void YouNeedLogin(String message){
        AlertDialog.Builder msgBld = new AlertDialog.Builder(new ContextThemeWrapper(MinovoBrowserSettingNewActivity.this, R.style.PopupTheme));
        msgBld.setMessage(message);
        msgBld.setPositiveButton("확인", (dialog, which) -> {
            Intent loginIntent = new Intent(MinovoBrowserSettingNewActivity.this, LoginActivity.class);
            startActivityForResult(loginIntent, 5055);
            overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
        });
        msgBld.setNegativeButton("취소", (dialog, which) -> { dialog.dismiss(); });
        msgBld.show();
    }

    /**
     * Every action first requires either TokenManager reporting a login or the "L" preference
     * being true. After that, the clicked view id picks one of four independent branches.
     */
    public OnHolderItemClickListener mRecylerItemListener = new OnHolderItemClickListener() {
        @Override
        public void onItemClick(View v, MinovoBrowserDataVo vo) {
            Utils.Print("MinovoBrowserSettingNewActivity mRecylerItemListener onItemClick v  "+v.getId()+" vo "+vo.HOMESHOPPINGNAME);


            if(!TokenManager.getInstance(MinovoBrowserSettingNewActivity.this).isLogin() && !mShared.getBooleanValue("L")) {

                YouNeedLogin("에누리 앱 로그인 후 이용 가능합니다.");

            }else{
                /**
                 *  1. 연결하기 버튼
                 */
                if (v.getId() == R.id.ll_update_status) {
                    // onGoMinovoBrowser decides whether LOGINURL can open in-app. If it can, the
                    // login screen starts with the shop code and request code 926, so returning
                    // rebuilds the lists. If not, a toast is shown and the same URL opens in an
                    // external browser.
                    if(MinovoBrowserActivity.onGoMinovoBrowser(vo.getLOGINURL(), MinovoBrowserSettingNewActivity.this)) {
                        ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "connect");
                        Intent intent = new Intent(MinovoBrowserSettingNewActivity.this, MinovoBrowserLoginActivity.class);
                        intent.putExtra("shopcode", vo.SHOPCODE);
                        startActivityForResult(intent, RESULT_CODE_VIEW_RESET);
                        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
                    }else{
                        Toast.makeText(MinovoBrowserSettingNewActivity.this, "업체의 사정에 의해서 서비스가 중단 되었습니다.\n 외부 브라우져로 이동합니다.", Toast.LENGTH_SHORT).show();
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(vo.getLOGINURL()));
                        startActivity(web);
                    }
                }

                /**
                 *  2. 최근구매내역 업데이트 하기 버튼
                 */
                if (v.getId() == R.id.ll_update_new) {

                    if(!TokenManager.getInstance(MinovoBrowserSettingNewActivity.this).isLogin() && !mShared.getBooleanValue("L")) {
                        YouNeedLogin("에누리 앱 로그인 후 이용 가능합니다.");
                    }else{

                        String sName = vo.getTitle();
                        DataBaseUse mDB = DataBaseUse.getInstance(MinovoBrowserSettingNewActivity.this);
                        // The stored login is looked up by shop title; a refresh starts only if
                        // its first login-info entry (the id) is non-empty.
                        DataBaseUse.LoginData vo1 = mDB.readLoaginData(sName);

                        if (!Utils.isEmpty(vo1.getmLoginInfo()[0])) {
                            ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "refresh");

                            LibraryCallService libraryCallService = new LibraryCallService(MinovoBrowserSettingNewActivity.this).getInstance(MinovoBrowserSettingNewActivity.this);
                            // Login info is rebuilt as [id, password, SHOPCODE] and the code is
                            // also set, because callerInitOneShop takes the shop from this object;
                            // it must run before start.
                            vo1.setmLoginInfo(new String[]{vo1.getmLoginInfo()[0], vo1.getmLoginInfo()[1], vo.SHOPCODE});
                            vo1.setsCode(vo.SHOPCODE);
                            libraryCallService.callerInitOneShop(vo1);
                            libraryCallService.start(onShoppingreportListener);

                            // The overlay stays up until onShoppingreportListener hides it on
                            // success or failure.
                            setLoadingVisible(View.VISIBLE);

                        } else {
                            Toast.makeText(MinovoBrowserSettingNewActivity.this, "업체의 사정에 의해서 서비스가 중단 되었습니다.\n 외부 브라우져로 이동합니다.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                /**
                 *  3. 쇼핑몰 아이콘 클릭
                 */
                if (v.getId() == R.id.iv_mall_icon) {

                    // The check uses MAINURL, but the in-app browser is given MAIN_CODE_URL_BRIDGE
                    // and the external fallback uses MAIN_CODE_URL.
                    if(MinovoBrowserActivity.onGoMinovoBrowser(vo.MAINURL, MinovoBrowserSettingNewActivity.this)) {
                        ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "shoplogo");
                        Intent intent = new Intent(MinovoBrowserSettingNewActivity.this, MinovoBrowserActivity.class);
                        intent.putExtra("url", vo.MAIN_CODE_URL_BRIDGE);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
                    }else{
                        Toast.makeText(MinovoBrowserSettingNewActivity.this, "업체의 사정에 의해서 서비스가 중단 되었습니다.\n 외부 브라우져로 이동합니다.", Toast.LENGTH_SHORT).show();
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(vo.MAIN_CODE_URL));
                        startActivity(web);
                    }
                }

                /**
                 *  4. 미연결 쇼핑몰 로그인
                 */
                if (v.getId() == R.id.vbsm_link) {

                    // Same flow as the connect button: in-app login for result 926, or an external
                    // browser on LOGINURL.
                    if(MinovoBrowserActivity.onGoMinovoBrowser(vo.getLOGINURL(), MinovoBrowserSettingNewActivity.this)) {
                        ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "connect");
                        Intent intent = new Intent(MinovoBrowserSettingNewActivity.this, MinovoBrowserLoginActivity.class);
                        intent.putExtra("shopcode", vo.SHOPCODE);
                        startActivityForResult(intent, RESULT_CODE_VIEW_RESET);
                        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
                    }else{
                        Toast.makeText(MinovoBrowserSettingNewActivity.this, "업체의 사정에 의해서 서비스가 중단 되었습니다.\n 외부 브라우져로 이동합니다.", Toast.LENGTH_SHORT).show();
                        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(vo.getLOGINURL()));
                        startActivity(web);
                    }
                }
            }
        }

        @Override
        public void onItemClick(View v) {
            Utils.Print("MinovoBrowserSettingNewActivity onItemClick2 v  "+v.getId());

            if(!TokenManager.getInstance(MinovoBrowserSettingNewActivity.this).isLogin() && !mShared.getBooleanValue("L")) {
                YouNeedLogin("에누리 앱 로그인 후 이용 가능합니다.");
            }
        }
    };

    @Override
    public void finish() {
        setLoadingVisible(View.GONE);
        setResult(RESULT_OK);
        super.finish();
        overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a tutorial dialog still on screen, since a dialog left open past onDestroy
        // leaks its window.
        if(outBrowserTutorialDialog != null && outBrowserTutorialDialog.isShowing())
            outBrowserTutorialDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        Utils.sendBigLog(this, "A00010");
        ((ApplicationMinovo) getApplication()).doTracker(this, "connect_shop");

        int mSize = (mLogoutList == null) ? 0 : mLogoutList.size();

        AppLog.e("--- 캐시체크 "+mLoginList+" : "+ mSize);

        if(mLogoutList == null || mLoginList == null)
            resetView();
        else if (mLogoutList.size() == 0 && mLoginList.size() == 0)
            resetView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Utils.Print("MinovoBrowserSettingNewActivity onActivityResult resultCode  "+resultCode+" requestCode "+requestCode);
        if(requestCode == RESULT_CODE_VIEW_RESET) {
            if (resultCode == 1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("쇼핑몰 구매내역을 가져오는데 성공했습니다.")
                        .setCancelable(true)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
            }
            resetView();
        }
    }

    /**
     * With browser use on, the lists are rebuilt and shown only if setListInit succeeds. With it
     * off, both lists are cleared, so the view shows zero shops for either mode.
     */
    private void resetView() {
        if(isMinovoBrowserUse(MinovoBrowserSettingNewActivity.this)){
            if(setListInit())
                setSettingMallList();
        }else
        {
            mLoginList.clear();
            mLogoutList.clear();
            setSettingMallList();
        }
    }

    @Override
    public void onActSubTabView_Click(int old, int newindex) {
        Utils.Print("MinovoBrowserShopSubTabView fragment click index "+old+" : "+newindex);
        if (newindex == old) {
            return;
        }

        if(newindex == 1) {
            CURMODE = MODE_CONNECTABLE;
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "accessible");
        }
        else {
            CURMODE = MODE_CONNECTED;
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "access");
        }

        mTab.setMode(CURMODE);
        resetView();
    }

    @Override
    public void onClick(View v) {
        Utils.Print("MinovoBrowserSettingNewActivity onClick v  "+v.getId());
        if (v.getId() == R.id.frame_browser_tuto) {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "guide");
            outBrowserTutorialDialog = new OutBrowserTutorialDialog(MinovoBrowserSettingNewActivity.this, 0);
            outBrowserTutorialDialog.show();
        }

        if (v.getId() == R.id.btn_browser_use) {
            // Stores the negation of the current "EBU" value, then setMinovoBrowserUse redraws the
            // icon and rebuilds. Turning it off empties both lists.
            SharedPrefManager.getInstance(MinovoBrowserSettingNewActivity.this).setValue("EBU", !isMinovoBrowserUse(MinovoBrowserSettingNewActivity.this));
            setMinovoBrowserUse((ImageButton)v);
        }
        else if (v.getId() == R.id.btn_worker_use) {
            WorkerHelperJava workerHelper = new WorkerHelperJava();

            // Cancels the work when it is on and starts it when off, then stores "WORKER_USE" from
            // the state read after that change.
            if (Utils.isWorkerOn(MinovoBrowserSettingNewActivity.this))
                workerHelper.cancelWork(mContext, null);
            else
                workerHelper.start(mContext);

            SharedPrefManager.getInstance(MinovoBrowserSettingNewActivity.this).setValue("WORKER_USE", !Utils.isWorkerOn(MinovoBrowserSettingNewActivity.this));
            setWorkerOnOff((ImageButton) v);
        }
        else if (v.getId() == R.id.btn_go_purchaselist) {
            Intent btn_go_purchaselist = new Intent(MinovoBrowserSettingNewActivity.this, PurchaseListActivityKt.class);
            startActivity(btn_go_purchaselist);
            overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
        }
    }

    /**
     * Null checks are needed because finish, which calls this, can run from onCreate before these
     * views are found.
     */
    private void setLoadingVisible(int flag) {

        if (rl_progress_bg!=null && loading_progress_bar!=null) {
            loading_progress_bar.setVisibility(flag);
            rl_progress_bg.setVisibility(flag);
        }
    }

    /**
     * Both branches rebuild the view; only the icon differs, chosen from the new "EBU" value.
     */
    public void setMinovoBrowserUse(ImageButton iv) {
        if(isMinovoBrowserUse(MinovoBrowserSettingNewActivity.this)){
            iv.setImageResource(R.drawable.br_login_check);
            resetView();
        }else
        {
            iv.setImageResource(R.drawable.br_login_noncheck);
            resetView();
        }
    }

    /**
     * Static so other screens can read the same flag; true when nothing is stored.
     */
    public static boolean isMinovoBrowserUse(Context mContext){
        return SharedPrefManager.getInstance(mContext).getBooleanValue("EBU", true);
    }

    /**
     * Icon follows Utils.isWorkerOn after the start or cancel call; the view is rebuilt either
     * way.
     */
    public void setWorkerOnOff(ImageButton iv) {
        if(Utils.isWorkerOn(MinovoBrowserSettingNewActivity.this)){
            iv.setImageResource(R.drawable.br_login_check);
            resetView();
        }else {
            iv.setImageResource(R.drawable.br_login_noncheck);
            resetView();
        }
    }

    /**
     * Handles the result of a one-shop refresh. Each callback moves its work onto the UI thread,
     * because it hides the overlay, shows toasts and refreshes the adapter.
     */
    onUserRefreshListener onShoppingreportListener = new onUserRefreshListener() {
        @Override
        public void onSuccess(String sPrice) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLoadingVisible(View.GONE);

                    // Loads the report-status record for the current user and date, sets shop code
                    // and status, and writes it back through setExsistReplaceReport.
                    ReportStatus rs = PurchaseDatabase.getInstance(mContext).getUserIdAndCurDate(mContext);
                    rs.setShopCode(sPrice);
                    rs.setStatus("success");
                    PurchaseDatabase.getInstance(mContext).setExsistReplaceReport(rs);
                    Toast.makeText(mContext,"업데이트 되었습니다.", Toast.LENGTH_SHORT).show();

                    mAdapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onFail(String sPrice, String sCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    setLoadingVisible(View.GONE);

                    ErrorLogSend.getInstance(mContext).Send("SHOPPING_REPORT", sCode+" >> "+ sPrice);
                    ReportStatus rs = PurchaseDatabase.getInstance(mContext).getUserIdAndCurDate(mContext);
                    rs.setShopCode(sCode);

                    // Two messages count as success: the literal message here and
                    // Constant.getSHODA_MSG_NOT_UPDATED(). Each is saved as success and shown as
                    // it stands. Any other message is saved as fail and a generic failure toast is
                    // shown.
                    if ("구매내역을 지원하지 않는 쇼핑몰입니다.".equals(sPrice) || Constant.getSHODA_MSG_NOT_UPDATED().equals(sPrice))
                    {
                        rs.setStatus("success");
                        PurchaseDatabase.getInstance(mContext).setExsistReplaceReport(rs);
                        Toast.makeText(mContext,sPrice, Toast.LENGTH_SHORT).show();

                        // Extra test logging is sent only when Cons.IS_REAL_BUILD is false.
                        if (!Cons.IS_REAL_BUILD)
                            ErrorLogSend.getInstance(mContext).Send("WORKER_TEST", "쇼핑리포트 업데이트 성공 > " + sPrice, sCode);
                    }
                    else
                    {
                        rs.setStatus("fail");
                        PurchaseDatabase.getInstance(mContext).setExsistReplaceReport(rs);
                        Toast.makeText(mContext,"구매내역을 가져오는데 실패했습니다.", Toast.LENGTH_SHORT).show();

                        if (!Cons.IS_REAL_BUILD)
                            ErrorLogSend.getInstance(mContext).Send("WORKER_TEST", "쇼핑리포트 업데이트 실패 > " + sPrice, sCode);
                    }

                    // Redraws rows so they pick up the report status just written, on both the
                    // success and fail paths.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };
}
