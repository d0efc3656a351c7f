/*
 * Drives a bottom toolbar that navigates to other screens and opens a shared popup listing recent,
 * zzim or mart-cart goods. init inflates the layout and wires every button to onClick. setData
 * attaches the host activity and refreshes the recent-goods thumbnail. The popup's open list is
 * tracked as a string tag on tv_toolbar_allbtn: "-1" closed, "0" recent, "1" zzim, "2" mart. Each
 * open action and initpopup rewrite that tag, and the "all" button reads it. Server and
 * local-database results fill one shared ToolbarAdapter, capped at PAGER_VIEW_MAX_SIZE rows, or
 * show an empty-list text through setEmptyList.
 */
package com.minovo.android.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.cpp.CppActivity;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity;
import com.minovo.android.act.main.mygoods.RecentActivity;
import com.minovo.android.act.main.newzzim.ZzimMyActivity;
import com.minovo.android.adapter.ToolbarAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.MinovoMartCartActivity;
import com.minovo.android.mart.service.MinovoMartApiService;
import com.minovo.android.mart.service.MartApiHelper;
import com.minovo.android.mart.vo.MinovoCartListPage;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.ZzimVo;
import com.minovo.android.vo.pelvator.LpCateMapVo;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and for the popup's background frame, so every
 * tap goes through the single onClick switch.
 */
public class ToolBarView extends LinearLayout implements View.OnClickListener {

    /**
     * Upper bound on rows given to the adapter: getPageSubList cuts longer lists to this many,
     * while popup titles still show the full count.
     */
    public static final int PAGER_VIEW_MAX_SIZE = 20;
    /**
     * Host activity used for database, API, intents and UI-thread posting. The attribute
     * constructor sets it by casting the context, and setData can replace it later.
     */
    BaseActivity mAct;
    LayoutInflater mInflater;
    /**
     * Background frame behind the popup. It only takes clicks while a list is open, and a click on
     * it closes the popup.
     */
    ToolBarViewFrame mToolbarToolBarViewFrame;    // 최근본/찜하기/장보기 팝업 클릭이벤트용

    LinearLayout frame_toolbar_more;    // 더보기 아래 기능들
    LinearLayout frame_toolbar_list;    // 최근본/찜하기/장보기


    TextView tv_toolbar_title;
    TextView tv_toolbar_empty;
    ProgressBar mLoading;

    RecyclerView list_toolbar;
    ToolbarAdapter mAdapter;

    ImageView iv_toolbar_allow; // 위 화살표
    ImageView iv_toolbar_product;   // 최근본 이미지
    ImageView iv_toolbar_product_frame;  // 최근본 버튼 모양

    ImageView ib_toolbar_next;

    /**
     * Category data passed to CppActivity as JSON when the home button is tapped. It stays null
     * until setStrCategory is called, and then no extra is added.
     */
    LpCateMapVo mCategoryMap;

    /**
     * Shared-preferences key that setZzimTooltip deletes each time init runs.
     */
    String ZZIM_TOOTIP_VIEW_DATE = "ZZIM_TOOLTIP_VIEW_DATE";


    /**
     * Sets only the inflater. Layout inflation happens in init, which this constructor does not
     * call.
     */
    public ToolBarView(Context context) {
        super(context);

        mInflater = LayoutInflater.from(context);

    }

    /**
     * Constructor used when the view is inflated from XML. The context must be a BaseActivity or
     * the cast throws ClassCastException.
     */
    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mAct is assigned before init because init ends in setZzimTooltip, which needs the
        // activity.
        mAct = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        init(attrs);
    }

    /**
     * Inflates the toolbar into this view, registers this as the listener for every action view,
     * and leaves the popup closed and unclickable.
     */
    public void init(AttributeSet attrs) {
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // findViewById below can locate them.
        mInflater.inflate(R.layout.view_toolbar, this, true);

        mToolbarToolBarViewFrame = findViewById(R.id.frame_toolbar);


        // 더보기
        frame_toolbar_more = findViewById(R.id.frame_toolbar_more);

        findViewById(R.id.frame_toolbar_urlcopy).setOnClickListener(this); //url 복사
        findViewById(R.id.frame_toolbar_window).setOnClickListener(this); //pc 에서 보기
        findViewById(R.id.frame_toolbar_refresh).setOnClickListener(this); //새로고침
        findViewById(R.id.frame_toolbar_share).setOnClickListener(this);
        findViewById(R.id.frame_toolbar_barcode).setOnClickListener(this); //앱전용기능 바코드찍기

        frame_toolbar_list = findViewById(R.id.frame_toolbar_list);

        tv_toolbar_title = findViewById(R.id.tv_toolbar_title);
        findViewById(R.id.tv_toolbar_allbtn).setOnClickListener(this);
        tv_toolbar_empty = findViewById(R.id.tv_toolbar_empty);    // 결과없음

        list_toolbar = findViewById(R.id.list_toolbar);
        // Keeps an existing adapter if init runs again, so the RecyclerView is rebound to the same
        // instance.
        if (mAdapter == null) {
            mAdapter = new ToolbarAdapter(getContext());
        }
        // The popup list scrolls horizontally.
        list_toolbar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list_toolbar.setAdapter(mAdapter);

        mLoading = findViewById(R.id.toolbar_loading);    // 로딩
        // The spinner is shown only while a popup list is loading.
        mLoading.setVisibility(GONE);

        iv_toolbar_allow = findViewById(R.id.iv_toolbar_allow);



        findViewById(R.id.ib_toolbar_home).setOnClickListener(this);
        findViewById(R.id.ib_toolbar_prev).setOnClickListener(this);
        findViewById(R.id.ib_toolbar_my).setOnClickListener(this);
        findViewById(R.id.ib_toolbar_menu).setOnClickListener(this);

        ((ImageView) findViewById(R.id.ib_toolbar_menu)).setImageResource(R.drawable.icon_tab_mart);   //엔장보 마트

        iv_toolbar_product = (ImageView) findViewById(R.id.iv_toolbar_product);
        iv_toolbar_product_frame = (ImageView) findViewById(R.id.iv_toolbar_product_frame);
        findViewById(R.id.frame_toolbar_product).setOnClickListener(this);    //최근 본 상품

        findViewById(R.id.ib_toolbar_zzim).setOnClickListener(this);  //찜버튼토글

        findViewById(R.id.ib_toolbar_more).setOnClickListener(this);
        // Starting state is the closed popup, the same state initpopup restores: the more panel,
        // list panel and arrow are hidden, and the frame ignores taps.
        frame_toolbar_more.setVisibility(GONE);

        frame_toolbar_list.setVisibility(GONE);
        iv_toolbar_allow.setVisibility(GONE);
        mToolbarToolBarViewFrame.setClickable(false);

        // Clears the stored tooltip key as the last step of setup.
        setZzimTooltip();
    }

    /**
     * Shows the newest recent-goods entry in the recent button, or the empty frame background if
     * the database returns no rows.
     */
    public void setRecentImage() {
        // Only the first row of the result is used, so one entry is asked for.
        ArrayList<RecentDBVo> arr = DataBaseUse.getInstance(mAct).readRecent(mAct, 1);
        if (arr != null && arr.size() > 0) {

            iv_toolbar_product_frame.setImageResource(R.drawable.toolbar_view_product);

            iv_toolbar_product.setVisibility(View.VISIBLE);

            // An adult item is replaced by the 19 placeholder unless the adult setting from the
            // database is on. This check comes before the image URL check, so adult items never
            // trigger a server lookup.
            if (arr.get(0).isAdultGoods() && !DataBaseUse.getInstance(mAct).selectAdult()) //19금 표시
            {
                iv_toolbar_product.setImageResource(R.drawable.image_lp_19);
            } else {
                // Without a stored image URL the thumbnail is fetched from the server by
                // getGoodsInfo, which also writes the returned data back to the database.
                if (Utils.isEmpty(arr.get(0).imgurl))
                    getGoodsInfo();
                else {

                    iv_toolbar_product_frame.setImageResource(R.drawable.toolbar_view_product);

                    GlideUtil.Companion.setImageForGlideSimple(mAct, arr.get(0).imgurl, iv_toolbar_product);
                }
            }

        } else {
            // With no recent rows, the product image is hidden and the frame switches to the empty
            // drawable.
            iv_toolbar_product.setVisibility(View.GONE);
            iv_toolbar_product_frame.setImageResource(R.drawable.toolbar_view); // 빈화면 배경 적용
        }
    }


    /**
     * Looks up the stored recent goods on the server to find a thumbnail, and writes each returned
     * item back to the recent table until one is shown.
     */
    public void getGoodsInfo() {


        // Adult content is requested only when logged in and the database adult setting is on;
        // otherwise "N" is sent.
        boolean isAdult = false;
        if (TokenManager.getInstance(mAct).isLogin()) {
            isAdult = DataBaseUse.getInstance(mAct).selectAdult();
        }
        final boolean finalAdult = isAdult;


        // Joins recent codes with a trailing comma. Codes A and B become "A,B,". An empty table
        // sends "".
        StringBuffer buffer = new StringBuffer();
        ArrayList<RecentDBVo> arr = DataBaseUse.getInstance(mAct).readRecent(mAct, 100);
        for (int i = 0; i < arr.size(); i++) {
            buffer.append(arr.get(i).code);
            buffer.append(",");
        }

        // The callback fills the recent button with the first allowed goods item that has a usable
        // image.
        RxJava2ApiCallBack<String> callback = new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String receivedData) {
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject obj = parser.parse(receivedData.trim()).getAsJsonObject();
                    // A response with no goodsList leaves the thumbnail unchanged.
                    if (obj.has("goodsList")) {
                        JsonArray arr = obj.getAsJsonArray("goodsList");

                        for (JsonElement item : arr) {
                            RecentDBVo vo = new RecentDBVo(item.getAsJsonObject());

                            // Each item is stored before the adult and image checks, so hidden
                            // adult items are updated too.
                            DataBaseUse.getInstance(mAct).updateRecent(vo);

                            // An item is shown when adult content is allowed or its adultImageFlag
                            // is not "Y". Others only get the product frame, with no image loaded.
                            if (finalAdult || !vo.jsonData.adultImageFlag.equals("Y")) {

                                AppLog.e("--- receivedData > " + vo.toString());

                                String img = "";
                                // Prefers the middle image, but falls back to the small image when
                                // the middle URL is empty or contains "working".
                                if (TextUtils.isEmpty(vo.jsonData.middleImageUrl) || vo.jsonData.middleImageUrl.contains("working"))
                                    img = vo.jsonData.smallImageUrl;
                                else
                                    img = vo.jsonData.middleImageUrl;

                                if (!Utils.isEmpty(img)) {
                                    iv_toolbar_product_frame.setImageResource(R.drawable.toolbar_view_product);

                                    GlideUtil.Companion.setImageForGlideSimple(mAct, img, iv_toolbar_product);

                                    // Stops at the first item shown, so later items in the
                                    // response are not passed to updateRecent.
                                    break;
                                }
                            } else {
                                // Hidden adult items still switch the frame to the product
                                // drawable, and the loop moves on to the next item.
                                iv_toolbar_product_frame.setImageResource(R.drawable.toolbar_view_product);
                            }
                        }

                    }


                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }


        };

        // Sends the literal paging and type arguments (1, 1, "m", 1, 100) along with the adult
        // flag and the code list; the service is built with true as its second argument.
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, true).getAjax_goodsListNew(1, 1, "m", 1, 100, isAdult ? "Y" : "N", buffer.toString()), callback);

    }

    /**
     * Stores the category handed to CppActivity on the next home click. Passing null removes the
     * extra.
     */
    public void setStrCategory(LpCateMapVo category) {

        mCategoryMap = category;
    }


    /**
     * Binds the view to an activity. It clears the adapter's data, then refreshes the recent
     * thumbnail and calls setNavigationButton.
     */
    public void setData( BaseActivity act) {

        mAct = act;
        // Passing null data resets the shared adapter before any popup is opened.
        mAdapter.setData(null,list_toolbar,mAct);

        setRecentImage();
        setNavigationButton();
    }

    /**
     * Closes every popup part and resets the state shared by onClick and the "all" button.
     */
    void initpopup() {
        Utils.Print("initpopup");
        frame_toolbar_list.setVisibility(View.GONE);
        iv_toolbar_allow.setVisibility(View.GONE);
        frame_toolbar_more.setVisibility(GONE);
        // Colour 0 is fully transparent, which removes the dim overlay set when a list opens.
        findViewById(R.id.frame_toolbar_parent).setBackgroundColor(0);
        ((TextView) findViewById(R.id.tv_toolbar_allbtn)).setTag("-1");

        // Removing the listener and clickability lets taps pass through the frame again while
        // nothing is open.
        mToolbarToolBarViewFrame.setOnClickListener(null);
        mToolbarToolBarViewFrame.setClickable(false);
    }


    /**
     * Closes an open list popup on back. True tells the caller the press was used for that; false
     * means no list was visible and nothing changed.
     */
    public boolean onBackPressed() {


        if (frame_toolbar_list != null && (frame_toolbar_list.getVisibility() == View.VISIBLE)) {
            initpopup();
            return true;
        } else
            return false;
    }

    /**
     * Central click handler for all toolbar buttons and the popup frame. Its switch opens, toggles
     * or closes the popup, or starts another activity.
     */
    @Override
    public void onClick(View v) {

        // The tag is read before initpopup can reset it to "-1", so the "all" button still sees
        // which list was open when it was tapped.
        String tag = (String) ((TextView) findViewById(R.id.tv_toolbar_allbtn)).getTag();
        // Any click other than these four toggle buttons closes the popup first; the four toggles
        // manage the popup themselves.
        if (v.getId() != R.id.ib_toolbar_zzim
                && v.getId() != R.id.frame_toolbar_product
                && v.getId() != R.id.ib_toolbar_more
                && v.getId() != R.id.ib_toolbar_menu) {
            initpopup();
        }

        // Several branches start with doEventTrackerFA("common", ...), which records the click
        // through the application object before acting.
        switch (v.getId()) {
            // Opens CppActivity and slides it in from the left.
            case R.id.ib_toolbar_home: {

                if ( mAct != null) {

                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_category");

                    Intent intent = new Intent(mAct, CppActivity.class);
                    // Serializes with serializeNulls, so null fields of the category map appear as
                    // JSON nulls instead of being dropped.
                    if (mCategoryMap != null)
                        intent.putExtra("CATEGORY_LIST_CATE", new GsonBuilder().serializeNulls().create().toJson(mCategoryMap, LpCateMapVo.class));
                    mAct.startActivity(intent);

                    mAct.overridePendingTransition(R.anim.activity_left_move_anim_in, R.anim.activity_anim_null);
                }
            }
            break;

            // Closes the host activity.
            case R.id.ib_toolbar_prev: {
                if ( mAct != null) {
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_back");

                    mAct.finish();
                }
            }
            break;

            // Opens MyPageActivity with the Cons.FLAGSET_VIP intent flags.
            case R.id.ib_toolbar_my: {

                {
                    if (mAct != null) {
                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_my");


                        Intent intent = new Intent(mAct, MyPageActivity.class);
                        intent.addFlags(Cons.FLAGSET_VIP);
                        mAct.startActivity(intent);

                        mAct.overridePendingTransition(R.anim.activity_left_move_anim_in, R.anim.activity_anim_null);
                    }
                }
            }
            break;

            // Toggles the mart-cart popup. Logged-out users are sent to login instead, and the
            // popup is left as it is.
            case R.id.ib_toolbar_menu: {
                // Opens LoginActivity for result Cons.LOGIN_RESULT and returns before any popup
                // view changes.
                if (!TokenManager.getInstance(mAct).isLogin()) {
                    Intent intent = new Intent( mAct, LoginActivity.class);
                    mAct.startActivityForResult(intent, Cons.LOGIN_RESULT);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                    return;
                }

                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_mart");

                // Hides the more panel and the old list, and shows the spinner, before the
                // open-or-close decision below.
                frame_toolbar_more.setVisibility(GONE);

                tv_toolbar_empty.setVisibility(View.GONE);
                list_toolbar.setVisibility(View.GONE);

                mLoading.setVisibility(View.VISIBLE);

                // Opens only when no list is open. If zzim or recent is showing, this tap closes
                // the popup instead of switching to the cart.
                if (frame_toolbar_list.getVisibility() == View.GONE) {
                    frame_toolbar_list.setVisibility(View.VISIBLE);
                    iv_toolbar_allow.setVisibility(View.VISIBLE);

                    // measure(0, 0) uses an UNSPECIFIED spec, so the arrow has a measured width
                    // before layout and can be centred below.
                    iv_toolbar_allow.measure(0, 0);

                    int l = findViewById(R.id.ib_toolbar_menu).getLeft();
                    if (v.getId() == R.id.ib_toolbar_menu) {
                        l = v.getLeft();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_toolbar_allow.getLayoutParams();
                    // Centres the arrow on a slot one seventh of the screen wide, using integer
                    // division. With a 1080 px screen, left 617 and arrow width 40: 617 + 77 - 20
                    // = 674.
                    params.leftMargin = l + (Utils.getScreenWidth(mAct) / 7 / 2) - (iv_toolbar_allow.getMeasuredWidth() / 2);
                    iv_toolbar_allow.setLayoutParams(params);

                    // 0x33000000 is black at alpha 0x33 (51 of 255), a light dim behind the popup.
                    findViewById(R.id.frame_toolbar_parent).setBackgroundColor(0x33000000);
                    mToolbarToolBarViewFrame.setOnClickListener(this);
                    mToolbarToolBarViewFrame.setClickable(true);
                    tv_toolbar_title.setText("나의 장보기(0)");
                    tv_toolbar_empty.setText("장보기에 담긴 상품이 없습니다.");

                    {
                        // Fetches the cart with the user token and Utils.getDefaultPD. Every
                        // failure path, including parse errors, ends in the cart's empty-list
                        // text.
                        RxJava2ApiCallHelper.call(MartApiHelper.getInstance(mAct).getService(MinovoMartApiService.class, false).getMinovoMyCart(Utils.getTokenValue(mAct), Utils.getDefaultPD(mAct)), new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String receivedData) {
                                try {
                                    mLoading.setVisibility(GONE);
                                    JsonElement result = new JsonParser().parse(receivedData.toString().trim());
                                    // A response whose "success" is false shows the empty text. A
                                    // missing field throws, and the catch below shows the same
                                    // text.
                                    if (result.getAsJsonObject().get("success").getAsBoolean()) {
                                        MinovoCartListPage page = new GsonBuilder().serializeNulls().create().fromJson(result.toString(), MinovoCartListPage.class);

                                        ArrayList<Object> arr = new ArrayList<>();
                                        arr.addAll(page.data.modelList);

                                        // The title counts the full cart, so 35 items read 35 even
                                        // though only the first 20 are passed to the adapter.
                                        tv_toolbar_title.setText("나의 장보기(" + arr.size() + ")");

                                        if (page.data.modelList.size() > 0) {
                                            list_toolbar.setVisibility(View.VISIBLE);
                                            list_toolbar.scrollToPosition(0);
                                            // getPageSubList caps the rows at PAGER_VIEW_MAX_SIZE
                                            // before they reach the adapter.
                                            mAdapter.setData(getPageSubList(arr), list_toolbar,mAct);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            mLoading.setVisibility(GONE);
                                            setEmptyList("장보기에 담긴 상품이 없습니다.");
                                        }
                                    } else {
                                        mLoading.setVisibility(GONE);
                                        setEmptyList("장보기에 담긴 상품이 없습니다.");
                                    }
                                } catch (Exception e) {

                                    e.printStackTrace();
                                    mLoading.setVisibility(GONE);
                                    setEmptyList("장보기에 담긴 상품이 없습니다.");
                                }

                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                mLoading.setVisibility(GONE);
                                setEmptyList("장보기에 담긴 상품이 없습니다.");
                            }
                        });

                    }

                    // Marks the cart as the open list for the "all" button and for the other
                    // toggles.
                    findViewById(R.id.tv_toolbar_allbtn).setTag("2");
                } else {
                    // A tap while any list is open closes the popup.
                    initpopup();
                }
            }
            break;

            // Toggles the zzim popup. It opens when closed or when recent (tag "0") is open, and
            // closes in any other case, including when the cart is open.
            case R.id.ib_toolbar_zzim: {
                if (!TokenManager.getInstance(mAct).isLogin()) {
                    Intent intent = new Intent(mAct, LoginActivity.class);

                    mAct.startActivityForResult(intent, Cons.LOGIN_RESULT);
                    mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                    return;
                }

                frame_toolbar_more.setVisibility(GONE);

                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_zzim");

                tv_toolbar_empty.setVisibility(View.GONE);
                list_toolbar.setVisibility(View.GONE);

                mLoading.setVisibility(View.VISIBLE);

                // 닫혀 있거나 최근 본 상품 팝업이 열려 있으면 찜 목록을 연다
                if (frame_toolbar_list.getVisibility() == View.GONE || (!Utils.isEmpty(tag) && tag.equals("0"))) {
                    frame_toolbar_list.setVisibility(View.VISIBLE);
                    iv_toolbar_allow.setVisibility(View.VISIBLE);

                    iv_toolbar_allow.measure(0, 0);

                    // The arrow is centred under the zzim button with the same slot formula as the
                    // cart branch.
                    int l = findViewById(R.id.ib_toolbar_zzim).getLeft();
                    if (v.getId() == R.id.ib_toolbar_menu) {
                        l = v.getLeft();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_toolbar_allow.getLayoutParams();
                    params.leftMargin = l + (Utils.getScreenWidth(mAct) / 7 / 2) - (iv_toolbar_allow.getMeasuredWidth() / 2);
                    iv_toolbar_allow.setLayoutParams(params);

                    findViewById(R.id.frame_toolbar_parent).setBackgroundColor(0x33000000);
                    mToolbarToolBarViewFrame.setOnClickListener(this);
                    mToolbarToolBarViewFrame.setClickable(true);
                    tv_toolbar_title.setText("찜 상품(0)");
                    tv_toolbar_empty.setText("찜 상품이 없습니다.");

                    // Downloads the zzim list through ZzimListData. Results arrive through
                    // onResult, and failures through a null result or onFail, which both show the
                    // empty text.
                    ZzimListData.getInstance(mAct).DownloadZzimListData(new ZzimListData.OnZzimListData() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onResult(JSONObject mJson) {
                            mLoading.setVisibility(GONE);

                            // A null result, which is how a failure arrives, shows the empty text.
                            if (mJson != null) {
                                try {

                                    // The title uses the server's myGoodsAllTotalCnt, not the
                                    // number of rows built here.
                                    tv_toolbar_title.setText("찜 상품(" + Utils.getData(mJson, "myGoodsAllTotalCnt") + ")");

                                    if (mJson.has("goodsList")) {
                                        JSONArray arr = mJson.getJSONArray("goodsList");
                                        ArrayList<Object> mData = new ArrayList<Object>();

                                        for (int i = 0; i < arr.length(); i++) {
                                            // Each goodsList entry becomes a ZzimVo. A bad entry
                                            // throws and the whole list falls back to the empty
                                            // text.
                                            mData.add(new ZzimVo(arr.getJSONObject(i)));
                                        }

                                        if (mData.size() > 0) {
                                            list_toolbar.setVisibility(View.VISIBLE);
                                            list_toolbar.scrollToPosition(0);
                                            mAdapter.setData(getPageSubList(mData), list_toolbar,mAct);
                                            mAdapter.notifyDataSetChanged();
                                        } else {
                                            setEmptyList("찜 상품이 없습니다");
                                        }
                                    } else {
                                        setEmptyList("찜 상품이 없습니다");
                                    }
                                } catch (Exception e) {
                                    setEmptyList("찜 상품이 없습니다");
                                }
                            } else {
                                setEmptyList("찜 상품이 없습니다");
                            }
                        }

                        @Override
                        public void onFail() {
                            setEmptyList("찜 상품이 없습니다");
                        }
                    });

                    // Marks zzim as the open list.
                    findViewById(R.id.tv_toolbar_allbtn).setTag("1");
                } else {
                    initpopup();
                }

            }
            break;

            // Toggles the recent popup. It opens when closed or when zzim (tag "1") is open, and
            // closes when recent or the cart is open.
            case R.id.frame_toolbar_product: {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_recent");

                frame_toolbar_more.setVisibility(GONE);

                tv_toolbar_empty.setVisibility(View.GONE);
                list_toolbar.setVisibility(View.GONE);

                mLoading.setVisibility(View.VISIBLE);

                // 닫혀 있거나 찜 팝업이 열려 있으면 최근 본 목록을 연다
                if (frame_toolbar_list.getVisibility() == View.GONE || (!Utils.isEmpty(tag) && tag.equals("1"))) {
                    frame_toolbar_list.setVisibility(View.VISIBLE);
                    iv_toolbar_allow.setVisibility(View.VISIBLE);

                    iv_toolbar_allow.measure(0, 0);

                    int l = findViewById(R.id.frame_toolbar_product).getLeft(); // 최근본
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_toolbar_allow.getLayoutParams();
                    params.leftMargin = l + (Utils.getScreenWidth(mAct) / 7 / 2) - (iv_toolbar_allow.getMeasuredWidth() / 2);
                    iv_toolbar_allow.setLayoutParams(params);

                    findViewById(R.id.frame_toolbar_parent).setBackgroundColor(0x33000000);
                    mToolbarToolBarViewFrame.setOnClickListener(this);
                    mToolbarToolBarViewFrame.setClickable(true);
                    tv_toolbar_title.setText("최근 본 상품(0)");
                    tv_toolbar_empty.setText("최근 본 상품이 없습니다.");

                    // Builds the same adult flag and comma-joined code list as getGoodsInfo, from
                    // up to 100 stored entries.
                    boolean isAdult = false;
                    if (TokenManager.getInstance(mAct).isLogin()) {
                        isAdult = DataBaseUse.getInstance(mAct).selectAdult();
                    }
                    // recentArr is also used inside the callback to copy database ids onto the
                    // server results.
                    StringBuffer buffer = new StringBuffer();
                    ArrayList<RecentDBVo> recentArr = DataBaseUse.getInstance(mAct).readRecent(mAct, 100);
                    for (int i = 0; i < recentArr.size(); i++) {
                        buffer.append(recentArr.get(i).code);
                        buffer.append(",");
                    }

                    RxJava2ApiCallBack<String> callback = new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String receivedData) {
                            // Parsing and matching run on AsyncTask's background executor. View
                            // updates are posted back with runOnUiThread, and setEmptyList posts
                            // its own work for the same reason.
                            AsyncTask.execute(() -> {
                                try {
                                    JsonParser parser = new JsonParser();
                                    JsonObject obj = parser.parse(receivedData.trim()).getAsJsonObject();
                                    if (obj.has("goodsList")) {
                                        JsonArray arr = obj.getAsJsonArray("goodsList");
                                        ArrayList<Object> arrFinal = new ArrayList<Object>();

                                        for (int i = 0; i < arr.size(); i++) {
                                            RecentDBVo vo = new RecentDBVo(arr.get(i).getAsJsonObject());

                                            // DB의 최근 본 항목과 코드가 같으면 id를 옮겨 받는다
                                            for (RecentDBVo raw : recentArr) {
                                                // The first character of a stored code gives its
                                                // type, and the characters from index 2 on give the
                                                // number to compare. "G-100" has type G and number
                                                // "100". A code shorter than two characters throws,
                                                // and the outer catch shows the empty text.
                                                String modelno = raw.code.substring(2, raw.code.length());
                                                // Type G is matched against the item's modelno and
                                                // type P against its p_pl_no. Other types never
                                                // match, so those items keep their parsed id.
                                                String code = raw.code.substring(0, 1);
                                                if (code.equalsIgnoreCase("G")) {

                                                    String currentModelno = vo.jsonData.modelno;
                                                    if (modelno.equals(currentModelno)) {
                                                        vo.id = raw.id;
                                                        break;
                                                    }

                                                } else if (code.equalsIgnoreCase("P")) {

                                                    String currentModelno = vo.jsonData.p_pl_no;
                                                    if (modelno.equals(currentModelno)) {
                                                        vo.id = raw.id;
                                                        break;
                                                    }
                                                }
                                            }


                                            arrFinal.add(vo);

                                        }

                                        // Sorting uses RecentDBVo.compareTo, after the database
                                        // ids have been copied in.
                                        if (arrFinal.size() > 0) // 최근 본 순서대로 lis 셋팅
                                            Collections.sort(arrFinal, (a, b) -> ((RecentDBVo) a).compareTo((RecentDBVo) b));

                                        if (arrFinal.size() > 0) {

                                            // Every view change for a filled list is posted to the
                                            // UI thread because this code runs on the background
                                            // executor.
                                            mAct.runOnUiThread(()-> {

                                                try {

                                                    mAdapter.setData( getPageSubList(arrFinal), list_toolbar,mAct);
                                                    mLoading.setVisibility(GONE);
                                                    tv_toolbar_title.setText("최근 본 상품(" + arrFinal.size() + ")");
                                                    list_toolbar.setVisibility(View.VISIBLE);
                                                    list_toolbar.scrollToPosition(0);
                                                    mAdapter.notifyDataSetChanged();
                                                }catch (Exception e)
                                                {
                                                    setEmptyList("최근 본 상품이 없습니다");
                                                }

                                            });


                                        } else {
                                            // The empty text comes through setEmptyList, which
                                            // posts to the UI thread itself.
                                            setEmptyList("최근 본 상품이 없습니다");
                                        }
                                    } else {
                                        setEmptyList("최근 본 상품이 없습니다");
                                    }
                                } catch (Exception e) {
                                    setEmptyList("최근 본 상품이 없습니다");
                                }
                            });
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            Utils.Print(throwable.toString());
                            setEmptyList("최근 본 상품이 없습니다");
                        }


                    };

                    // Same request as in getGoodsInfo. The result fills the popup list instead of
                    // the thumbnail.
                    RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getService(MinovoApiService.class, true).getAjax_goodsListNew(1, 1, "m", 1, 100, isAdult ? "Y" : "N", buffer.toString()), callback);

                    // Marks recent as the open list.
                    findViewById(R.id.tv_toolbar_allbtn).setTag("0");
                } else {
                    initpopup();
                }

            }
            break;

            // Captures the window's decor view through Utils.capture once the storage write
            // permission is granted.
            case R.id.ib_toolbar_more: {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_capture");

                // Without the permission, the click either explains the refusal or asks for the
                // permission. In both cases no capture happens on this click.
                if (ContextCompat.checkSelfPermission(mAct, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mAct, "android.permission.WRITE_EXTERNAL_STORAGE")) {

                        Toast.makeText(mAct, "저장 권한이 거부되어 화면 캡쳐기능을 사용 할 수 없습니다", Toast.LENGTH_SHORT).show();
                    } else {
                        // Asks for the permission with request code 10102, which the host activity
                        // receives in its permission result.
                        ActivityCompat.requestPermissions(mAct, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 10102);
                    }
                } else
                {

                    // Captures the whole window, decor included.
                    Utils.capture(mAct, mAct.getWindow().getDecorView());
                }

            }
            break;

            // A tap on the dim background closes the popup. The frame only gets this listener
            // while a list is open.
            case R.id.frame_toolbar: {
                initpopup();
            }
            break;

            // Opens the full screen for whichever list the tag says was open. Tag "-1" or any
            // other value does nothing, since initpopup has already run.
            case R.id.tv_toolbar_allbtn: {
                Utils.Print("tv_toolbar_allbtn " + tag);
                {
                    // Unlike the popup, which uses 100 recent entries, the full page gets the
                    // codes of up to 200.
                    if (tag.equals("0")) {

                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_recent_more");

                        ArrayList<RecentDBVo> arr = DataBaseUse.getInstance(mAct).readRecent(mAct, 200);
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < arr.size(); i++) {
                            buffer.append(arr.get(i).code);
                            buffer.append(",");
                        }
                        Intent intent = new Intent(mAct, RecentActivity.class);
                        // The codes, with their trailing comma, go into the showModelnos query
                        // parameter, with listType=1.
                        intent.putExtra("url", Cons.RECENT_GOODS_URL + "?" + "showModelnos=" + buffer.toString() + "&listType=1");
                        intent.addFlags(Cons.FLAGSET);
                        mAct.startActivityForResult(intent, 602);
                        mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

                    } else if (tag.equals("1")) {

                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_zzim_more");

                        Intent intent = new Intent(mAct, ZzimMyActivity.class);
                        intent.addFlags(Cons.FLAGSET);
                        // The recent and zzim pages both start with request code 602 and the
                        // Cons.FLAGSET flags.
                        mAct.startActivityForResult(intent, 602);
                        mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);

                    } else if (tag.equals("2")) {

                        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("common", "toolbar_mart_more");

                        {
                            // The cart page is started without a result and without extra flags.
                            Intent intent = new Intent(mAct, MinovoMartCartActivity.class);
                            mAct.startActivity(intent);
                        }

                        mAct.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
                    }
                }
            }
            break;
        }
    }


    /**
     * Returns at most PAGER_VIEW_MAX_SIZE items. A 25-item list gives a new 20-item list, and a
     * list of 20 or fewer is returned as the same object.
     */
    public ArrayList<Object> getPageSubList( ArrayList<Object> arr)
    {
        if( arr.size() > PAGER_VIEW_MAX_SIZE)
        {
            ArrayList<Object> subList = new ArrayList<>();

            // Copies into a new ArrayList instead of returning the subList view, so the result
            // does not depend on the source list.
            subList.addAll(arr.subList( 0,PAGER_VIEW_MAX_SIZE));

            return subList;
        }
        else
            return arr;

    }
    /**
     * Shows the empty state with the given text. It always posts to the UI thread, so background
     * callbacks can call it.
     */
    void setEmptyList(String str) {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoading.setVisibility(GONE);
                list_toolbar.setVisibility(View.GONE);
                tv_toolbar_empty.setVisibility(View.VISIBLE);
                tv_toolbar_empty.setText(str);
            }
        });
    }


    /**
     * Deletes the ZZIM_TOOTIP_VIEW_DATE preference. It needs mAct set, which is why the attribute
     * constructor assigns it before init.
     */
    private void setZzimTooltip() {
        SharedPrefManager.getInstance(mAct).removeKey(ZZIM_TOOTIP_VIEW_DATE );


    }

    /**
     * Called at the end of setData. Its body is empty, so it changes nothing.
     */
    public void setNavigationButton()
    {
    }
}
