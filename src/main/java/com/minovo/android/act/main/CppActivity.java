/*
 * Shows a category landing screen in a grid RecyclerView, filled with sections parsed from one
 * JSON response for a top-level category code. The code comes from the launching intent, either as
 * a URL query or as saved-navigation JSON. onNewIntent drives each load: it resets the adapter,
 * calls setView, then requestData. requestData starts the category-header lookup and the network
 * call together. setResponseData parses on a background thread into the shared dataList under its
 * lock, and onDataFinish hands that list to the adapter on the UI thread, then inserts a random
 * footer ad. isRequest stops loads from overlapping and gates pull-to-refresh, while lifecycle
 * callbacks start and stop the adapter's pager handler and refresh the alarm banner.
 */
package com.minovo.android.act.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchActivity;
import com.minovo.android.adapter.BaseRecyclerAdapter;
import com.minovo.android.adapter.CppMainAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryManager;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.views.MyAlarmToast;
import com.minovo.android.views.MyAlarmView;
import com.minovo.android.views.ToolBarView;
import com.minovo.android.views.WrapContentGridLayoutManager;
import com.minovo.android.views.cpp.CppMiddleCateLayout;
import com.minovo.android.vo.ADGoodsVo;
import com.minovo.android.model.response.AlarmData;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.CppBaseVo;
import com.minovo.android.vo.CppCateVo;
import com.minovo.android.vo.CppGoodsVo;
import com.minovo.android.vo.CppHeadCateVo;
import com.minovo.android.vo.CppMainBannerVo;
import com.minovo.android.vo.CppNewsVo;
import com.minovo.android.vo.CppPlanVo;
import com.minovo.android.vo.CppShoppingGuideVo;
import com.minovo.android.vo.CppSocialGoodsVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.MallreeVo;
import com.minovo.android.vo.NavigationSaveDataVo;
import com.minovo.android.vo.OnLoadCompleteListener;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class CppActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
	/**
	 * PARAM_G_CATE and PARAM_S_CATE are the query parameter names read from the "url" extra in
	 * onNewIntent.
	 */
	private final String TAG = CppActivity.class.getSimpleName();
	private final String PARAM_G_CATE = "gcate";
	private final String PARAM_S_CATE = "scate";

	public ToolBarView mToolBarView;
	private SwipeRefreshLayout mSwipeRefreshLayout;
	private CppMainAdapter adapter;
	private CellItemDecoration decoration;
	private RecyclerView recyclerView;
	private ProgressBar loadingBar;
	/**
	 * Ordered section rows given to the adapter; written by UI-thread callbacks and by the
	 * background parser, so appends are made under synchronized(dataList). requestData clears it
	 * before every load.
	 */
	private ArrayList<Object> dataList = new ArrayList<>();
	/**
	 * Kept across reloads and re-inserted at index 0 by setCategoryInstance each time the category
	 * data arrives.
	 */
	private CppCateVo categoryVo = null;

	private boolean isError = false;    // 데이터 요청시 오류 여부
	/**
	 * String form of the login flag taken in onCreate; onResume compares it with the current flag
	 * to decide whether to redraw.
	 */
	private String loginState = "";
	/**
	 * Set true in requestData and reset to false only inside onDataFinish's UI block, so a load
	 * that never reaches it keeps refresh blocked.
	 */
	private boolean isRequest = false;

	private String CPP_URL;    // 호출 URL

	public String sCateCode;    // cpp 소분류 코드
	private String gCateCode;    // cpp 대분류 코드
	private String gCateName;    // cpp 대분류 카테고리명
	private String gCateSeqNo;    // cpp 대분류 카테고리 seqNo
	private ImageView ivTopButton;
	/**
	 * Running sum of the vertical scroll deltas from the listener; zero means the list is at the
	 * top. The top button resets it to zero.
	 */
	private int ScrollY = 0;
	private RecyclerView.OnScrollListener scrollListener;

	private final String JSON_KEY_ICONS = "ICONS";
	private final String JSON_KEY_ICONS_URL = "ICONS_URL";
	/**
	 * These static lists and URL are shared by every instance of this screen and are overwritten
	 * by each parsed response.
	 */
	public static String strIconsUrl;
	public static ArrayList<String> headCateIcons = new ArrayList<>();
	private final String JSON_KEY_HEAD_CATE = "cppHeadCate";
	public static ArrayList<CppHeadCateVo> headCateList = new ArrayList<CppHeadCateVo>();
	private final String JSON_KEY_MAIN_BANNER = "mainBanner";
	private final String JSON_KEY_NEWS = "getNews";
	private final String JSON_KEY_PLAN = "getPlan";
	private final String JSON_KEY_SHOPPING_GUIDE = "getShoppingGuide";
	private final String JSON_KEY_SOCIAL = "getSocial";
	private final String JSON_KEY_GOODS = "cppJSon";
	private final String JSON_KEY_MALLREE = "mallree_mall_list";
	private final String JSON_KEY_MALLREE_SHOW = "mallree_mall_show";
	/**
	 * Link URLs copied from the response keys KNOWSHOPPING_URL, CPPPLAN_URL and CPPPLAN_IMAGE_URL
	 * when present.
	 */
	public String strUrl_KnowShopping;
	public String strUrl_CppPlan;
	public String strUrl_CppPlanImage;

	//알람
	MyAlarmView my_alarm_cpp_view;
	/**
	 * Fills the alarm banner my_alarm_cpp_view, which onCreate looks up after the first load
	 * starts. With no token the banner is hidden at once and nothing is requested. On success only
	 * the first alarm is used: when MyAlarmToast.dataCompareMNO accepts it, the banner shows it
	 * and its MNo is stored under a key ending in this class name. Any failure hides the banner.
	 */
	public void initAlarmCpp(){
		if (!Utils.getTokenValue(this).isEmpty()) {
			Observable<List<AlarmData>> listObservable = ApiHelper.getInstance(this).getServiceHttps(MinovoApiService.class, true).getMyAlarmToast(Utils.getTokenValue(this), Utils.getDefaultPD(this), "aos", getVer());
			mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(listObservable, new RxJava2ApiCallBack<List<AlarmData>>() {
				@Override
				public void onSuccess(List<AlarmData> response) {
					if (response != null) {

						if (MyAlarmToast.Companion.dataCompareMNO(response.get(0), mShared, CppActivity.this)) {
							my_alarm_cpp_view.setActivity(CppActivity.this, CppActivity.this, response.get(0));
							my_alarm_cpp_view.setVisibility(View.VISIBLE);
							mShared.setValueFast("minovo_alarm_activity_" +getClassName(),response.get(0).getMNo());

						} else {
							my_alarm_cpp_view.setVisibility(View.GONE);
						}

					}
				}

				@Override
				public void onFailed(Throwable throwable) {
					my_alarm_cpp_view.setVisibility(View.GONE);
				}
			}));
		} else {
			my_alarm_cpp_view.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the alarm banner and leaves the stored alarm number unchanged.
	 */
	public void readGone(){
		my_alarm_cpp_view.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the toolbar and buttons are bound first, and the login state is captured
		// before the first load.
		setContentView(R.layout.act_cpp);

		mToolBarView = (ToolBarView) findViewById(R.id.toobarview);
		mToolBarView.setData(CppActivity.this);

		findViewById(R.id.btn_logo).setOnClickListener(this);
		findViewById(R.id.btn_searchbox).setOnClickListener(this);
		findViewById(R.id.btn_rightmenu_toggle).setOnClickListener(this);

		loginState = String.valueOf(TokenManager.getInstance(CppActivity.this).isLogin());

		// The global category code is blanked here and then set again from the intent in
		// onNewIntent.
		Cons.G_CATE_CODE = "";

		ShopLogoMap.getInstance(CppActivity.this);

		// The launch intent goes through the same reset-and-load path as a later re-delivered
		// intent.
		onNewIntent(getIntent());
		my_alarm_cpp_view=(MyAlarmView)findViewById(R.id.my_alarm_cpp_view);
	}

	/**
	 * 새로운 intent 수신
	 *
	 * @param intent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// With no extras the category codes keep their previous values, and the load below still
		// runs with the previous CPP_URL.
		Bundle data = intent.getExtras();
		if (data != null) {
			if (data.containsKey("url")) {
				Uri uri = Uri.parse(data.getString("url"));

				// An opaque URI such as a mailto link has no hierarchical query, and
				// getQueryParameter would throw on it, so the screen closes instead.
				if(uri.isOpaque()) {
					//파싱할 수 없는 uri면 화면 종료
					finish();
					return;
				}
				gCateCode = uri.getQueryParameter(PARAM_G_CATE);
				Cons.G_CATE_CODE = uri.getQueryParameter(PARAM_G_CATE);
				sCateCode = uri.getQueryParameter(PARAM_S_CATE);
			} else if (data.containsKey("nextdatas")) {
				// The saved-navigation path sets only the top-level code and leaves sCateCode as
				// it was.
				String json_data = data.getString("nextdatas");
				NavigationSaveDataVo navigationVo = new GsonBuilder().serializeNulls().create().fromJson(json_data, NavigationSaveDataVo.class);
				gCateCode = navigationVo.getStr();
				Cons.G_CATE_CODE = navigationVo.getStr();
			}

			// 링크 설정
			if (Cons.SERVER_TARGET.equals("m")) {
				CPP_URL = String.format(Cons.NEW_CPP_URL, gCateCode);
			} else {
				CPP_URL = "http://" + Cons.SERVER_TARGET + ".minovo.com/mobilefirst/http/getCppApps_201802_dev.jsp?gcate=" + gCateCode;
			}
			Utils.Print("cppurl > " + CPP_URL + " : " + gCateCode);

			// Finds the display name and seqNo of the level-1 category whose code equals
			// gCateCode. The title is set through runOnUiThread and only while the screen is not
			// finishing.
			CategoryManager.getInstance(CppActivity.this, new OnLoadCompleteListener<CategoryManager>() {
				@Override
				public void onComplete(CategoryManager catemanager) {

					if (catemanager != null && catemanager.getLevel1() != null && catemanager.getLevel1().size() > 0) {
						Iterator<CategoryVo> iter = catemanager.getLevel1().iterator();
						while (iter.hasNext()) {
							CategoryVo cate = iter.next();
							// Comparing from cate.cate means a null gCateCode just fails to match
							// and cannot throw here.
							if (cate.cate.equals(gCateCode)) {
								gCateName = cate.name;
								gCateSeqNo = String.valueOf(cate.seqno);

								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (!isFinishing()) {
											if (!Utils.isEmpty(gCateName)) {
												((TextView) findViewById(R.id.tv_gnb_name)).setText(gCateName);
											}
										}
									}
								});

								// The first matching category wins.
								break;
							}
						}
					} else {
						Utils.Print("CppCategoryManager cate data null");
					}
				}
			});
		}

		// One adapter is created and reused by every later intent; clear drops the previous
		// category's rows.
		if (null == adapter) {
			adapter = new CppMainAdapter(CppActivity.this);
		}

		adapter.clear();

		//showMoreClick 처리 부분 초기화
		CppMiddleCateLayout.moreVisibleMap.clear();

		// The static more-visible map was cleared just above because it outlives this activity.
		// Now the views are rebuilt and the load starts.
		setView();
		requestData();
	}

	/**
	 * Puts the category header at index 0 once CategoryManager is loaded, unless the request
	 * already failed. If the response rows are already in the list (size above 1), the adapter is
	 * refreshed here. Otherwise the list holds only the header, and onDataFinish pushes it later
	 * along with the parsed rows that follow it.
	 */
	private void setCategoryInstance() {
		CategoryManager.getInstance(CppActivity.this, new OnLoadCompleteListener<CategoryManager>() {
			@Override
			public void onComplete(CategoryManager object) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Utils.Print("run dddd0092712");
						if (!isFinishing() && object != null && object.isLoaded() && !isError) {
							if (categoryVo == null) {
								categoryVo = new CppCateVo();
							}
							categoryVo.setAutoCompleteCate(object, gCateCode);

							synchronized (dataList) {
							dataList.add(0, categoryVo);
							if (dataList.size() > 1) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Utils.Print("run 11dsfasdfwe1");
										if (!isFinishing() & adapter != null) {
											adapter.setData(dataList);
										}
									}
								});
							}
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Event name is "cpp" + code + "_" + action; code "12" and action "more" give "cpp12_more".
	 */
	public void doEventTrackerFA(String action) {
		((ApplicationMinovo) getApplication()).doEventTrackerFA("cpp", "cpp" + gCateCode + "_" + action);
	}

	/**
	 * 데이터 요청
	 */
	private void requestData() {
		// A load already in flight makes this call a no-op.
		if (isRequest) {
			return;
		}
		isRequest = true;
		// Pull-to-refresh is turned off for the whole load and turned back on in onDataFinish.
		mSwipeRefreshLayout.setEnabled(false);
		dataList.clear();
		isError = false;
		// The header lookup starts before the network call, so the two finish in either order;
		// setCategoryInstance handles both orders.
		setCategoryInstance();

		Observable<String> getStringObservable = ApiHelper.getInstance(CppActivity.this).getService(MinovoApiService.class, true).getStringResponse(CPP_URL);
		getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(getStringObservable, new RxJava2ApiCallBack<String>() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					setResponseData(jsonObject);
				} catch (Exception e) {
					e.printStackTrace();
					// JSON parse errors go to the same error path as network failures.
					onFailed(e);
				}
			}

			@Override
			public void onFailed(Throwable throwable) {
				// isError stops a late category callback from adding a header above the error row.
				// The error screen is an ErrorVo followed by the footer.
				isError = true;
				dataList.clear();
				//오류 화면 표시
				if(dataList.size()<6)
					dataList.add(new BaseRecyclerAdapter.ErrorVo());
				addFooter(null);

				onDataFinish();
			}
		}));
	}

	/**
	 * Gives single-span cells 3dp left and right insets. The bottom inset is then set to 6dp for
	 * every item, so a one-column cell gets 3dp sides and 6dp bottom, and a full-width row gets
	 * only the 6dp bottom.
	 */
	private final class CellItemDecoration extends RecyclerView.ItemDecoration {

		private int ITEM_SPAN = 1;//1칸
		int paddingRight = 0;
		int paddingLeft = 0;
		int paddingBottom = 0;

		public CellItemDecoration(Context context, int spanCount) {
			int w = Utils.pxFromDp(context, 3);
			paddingLeft = paddingRight = paddingBottom = w;
			ITEM_SPAN = spanCount;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

			int pos = parent.getChildAdapterPosition(view);
			int count = parent.getAdapter().getItemCount();

			GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();

			// Span size comes from the lookup set in setView.
			int span = lm.getSpanSizeLookup().getSpanSize(pos);//각 item의 크기, 최대 ITEM_SPAN값이다.
			if (span == 1) {
				outRect.left = paddingLeft;
				outRect.right = paddingRight;
				outRect.bottom = paddingBottom;
			}

			outRect.bottom = Utils.pxFromDp(CppActivity.this,6);
		}
	}

	/**
	 * Runs on every onNewIntent. The decoration and scroll listener are null-guarded so repeated
	 * calls don't stack them, while a fresh layout manager and span lookup are set each time.
	 */
	private void setView() {
		mSwipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh));
		mSwipeRefreshLayout.setColorSchemeResources(R.color.tab_select);
		mSwipeRefreshLayout.setOnRefreshListener(this);

		WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(this, getResources().getInteger(R.integer.home_grid_num));
		recyclerView = ((RecyclerView) findViewById(R.id.recyclerview));
		recyclerView.setLayoutManager(gridLayoutManager);
		recyclerView.setAdapter(adapter);
		if (decoration == null) {
			decoration = new CellItemDecoration(this, getResources().getInteger(R.integer.home_grid_num));
			recyclerView.addItemDecoration(decoration);
		}

		if (scrollListener == null) {
			scrollListener = new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					ScrollY += dy;
					// ivTopButton is assigned later in this method, but no scroll event can arrive
					// before setView returns.
					ivTopButton.setVisibility(ScrollY == 0 ? View.GONE : View.VISIBLE);
				}
			};
			recyclerView.addOnScrollListener(scrollListener);
		}
		ivTopButton = (ImageView) findViewById(R.id.iv_quick_top);
		ivTopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				recyclerView.scrollToPosition(0);
				ivTopButton.setVisibility(View.GONE);
				ScrollY = 0;
			}
		});
		// Items of view type 6 take one column; every other row spans all home_grid_num columns.
		// For example, with 2 columns, type-6 items sit two per row.
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (adapter.getItemViewType(position) == 6) {
					return 1;
				}

				return getResources().getInteger(R.integer.home_grid_num);
			}

			@Override
			public int getSpanIndex(int position, int spanCount) {
				return super.getSpanIndex(position, spanCount);
			}
		});

		loadingBar = (ProgressBar) findViewById(R.id.progressbar);
		loadingBar.setVisibility(View.VISIBLE);

	}

	/**
	 * Returns trend_pickup_group_footer_num when the adapter item at the given index has view type
	 * 6, otherwise 1.
	 */
	private int getSpanValue(int viewtype) {
		if (adapter.getItemViewType(viewtype) == 6) {
			return getResources().getInteger(R.integer.trend_pickup_group_footer_num);
		}

		return 1;
	}

	/**
	 * 응답값에서 데이터 추출
	 *
	 * @param jsonObject 응답값
	 */
	private void setResponseData(JSONObject jsonObject) {
		// Parsing runs on the AsyncTask executor so the UI thread is not blocked. All appends
		// happen inside the dataList lock, and onDataFinish is called after the lock is released.
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				Utils.Print("run dfasd");
				if (jsonObject == null && isFinishing()) {
					return;
				}
				synchronized (dataList) {

				// The static icon list is cleared only when the key is present, so a response
				// without ICONS keeps the previous icons.
				if (!jsonObject.isNull(JSON_KEY_ICONS)) {
					try {
						JSONArray json_icons = jsonObject.getJSONArray(JSON_KEY_ICONS);
						headCateIcons.clear();
						for (int i = 0; i < json_icons.length(); i++) {
							headCateIcons.add(json_icons.getString(i));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (!jsonObject.isNull(JSON_KEY_ICONS_URL)) {
					try {
						strIconsUrl = jsonObject.getString(JSON_KEY_ICONS_URL);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// These three reads share one try, so an error on one skips the ones after it.
				try {
					if (!jsonObject.isNull("KNOWSHOPPING_URL"))
						strUrl_KnowShopping = jsonObject.getString("KNOWSHOPPING_URL");
					if (!jsonObject.isNull("CPPPLAN_URL"))
						strUrl_CppPlan = jsonObject.getString("CPPPLAN_URL");
					if (!jsonObject.isNull("CPPPLAN_IMAGE_URL"))
						strUrl_CppPlanImage = jsonObject.getString("CPPPLAN_IMAGE_URL");
				}catch (Exception e){
					e.printStackTrace();
				}

				// headCateList follows the same rule: it is replaced only when cppHeadCate is
				// present and parses.
				if (!jsonObject.isNull(JSON_KEY_HEAD_CATE)) {
					try {
						JSONArray json_cppHeadCate = jsonObject.getJSONObject(JSON_KEY_HEAD_CATE).getJSONArray("cpp_list");
						headCateList.clear();
						for (int i = 0; i < json_cppHeadCate.length(); i++) {
							headCateList.add(new CppHeadCateVo(json_cppHeadCate.getJSONObject(i)));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				// When mallree_mall_show is true, the mallree section replaces the main banner,
				// and it is added only if its list is non-empty. Otherwise the main banner is
				// added when present.
				if (!jsonObject.isNull(JSON_KEY_MALLREE_SHOW)
						&& jsonObject.optBoolean(JSON_KEY_MALLREE_SHOW)) {  //mallree_mall_show true 이고
					if (!jsonObject.isNull(JSON_KEY_MALLREE)) {  //(data)mallree_mall_list 값이 있을때 보여준다
						try {
							if(jsonObject.getJSONArray(JSON_KEY_MALLREE).length()>0) {
								dataList.add(new MallreeVo(jsonObject.getJSONObject("mallree_mall_header").toString(),  //mallree 헤더
										jsonObject.getJSONArray("mallree_mall_list").toString(),
										jsonObject.optString("mallree_mall_bridge"),
										jsonObject.optString("mallree_goods")));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					if (!jsonObject.isNull(JSON_KEY_MAIN_BANNER)) {
						try {
							dataList.add(new CppMainBannerVo(CppActivity.this, jsonObject.getJSONArray(JSON_KEY_MAIN_BANNER)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				if (!jsonObject.isNull(JSON_KEY_NEWS)) {
					try {
						// Integer.valueOf throws for a null or non-numeric category code; the
						// catch then skips only the news section.
						dataList.add(new CppNewsVo(jsonObject.getJSONObject(JSON_KEY_NEWS), Integer.valueOf(gCateCode)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (!jsonObject.isNull(JSON_KEY_PLAN)) {
					try {
						dataList.add(new CppPlanVo(jsonObject.getJSONObject(JSON_KEY_PLAN)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (!jsonObject.isNull(JSON_KEY_SHOPPING_GUIDE)) {
					try {
						dataList.add(new CppShoppingGuideVo(jsonObject.getJSONObject(JSON_KEY_SHOPPING_GUIDE)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (!jsonObject.isNull(JSON_KEY_SOCIAL)) {
					try {
						dataList.add(new CppSocialGoodsVo(jsonObject.getJSONObject(JSON_KEY_SOCIAL)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Each goods entry becomes its own row, after all other sections.
				if (!jsonObject.isNull(JSON_KEY_GOODS)) {
					try {
						JSONArray cppList = jsonObject.getJSONObject(JSON_KEY_GOODS).getJSONArray("cppList");

						for (int i = 0; i < cppList.length(); i++) {
							dataList.add(new CppGoodsVo(cppList.getJSONObject(i)));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// Drops CppBaseVo sections whose child list exists but is empty; a null child list
				// keeps the section. The i-- keeps the index on the element that moved into the
				// removed slot.
				for (int i=0; i<dataList.size(); i++) {
					Object data = dataList.get(i);
					if (data instanceof CppBaseVo) {
						CppBaseVo vo = (CppBaseVo) data;
						if (vo.getChildList() != null && vo.getChildList().size() == 0) {
							dataList.remove(data);
							i--;
						}
					}
				}

				// The footer goes last, which onDataFinish relies on when it places the footer ad.
				addFooter(jsonObject);
				}
				onDataFinish();
			}
		});

	}

	/**
	 * 목록 끝에 푸터 추가
	 *
	 * @param json json
	 */
	private void addFooter(JSONObject json) {
		// Appends the footer row; every caller adds it after all other rows.
		dataList.add(new FooterVo());

	}


	/**
	 * 데이터 파싱 완료시
	 */
	private void onDataFinish() {
		// Everything runs on the UI thread and only while the screen and views are still live.
		// Outside that guard isRequest stays true.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Utils.Print("run 1ghhht2211");
				if (!isFinishing() && adapter != null && mSwipeRefreshLayout != null && loadingBar != null) {
					loadingBar.setVisibility(View.GONE);

					adapter.setData(dataList);
					if (mSwipeRefreshLayout.isRefreshing()) {
						mSwipeRefreshLayout.setRefreshing(false);
					}

					adapter.notifyDataSetChanged();
					isRequest = false;
					mSwipeRefreshLayout.setEnabled(true);
					
					//푸터 광고
                    getFooterAD(new OnComplete<JSONArray>() {
                        @Override
                        public void OnComplete(JSONArray object) {
                            try {
                                if (object != null && object.length() > 0) {
                                    // Picks one random ad from the returned array.
                                    final ADGoodsVo vo = new ADGoodsVo(object.getJSONObject(new Random().nextInt(object.length())), -72000);
                                    // The ad is skipped when it is empty or the adapter already
                                    // holds it.
                                    if (!vo.isEmpty() && !adapter.isContainFooterAD(vo)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Utils.Print("run dfasd0181");
                                                if (adapter != null && dataList != null && dataList.size() > 0) {
                                                    // Inserting at size-1 places the ad just before the
                                                    // footer: with 8 rows, footer at 7, the ad lands at
                                                    // 7 and the footer moves to 8.
                                                    int pos = dataList.size() - 1;
                                                    adapter.addData(pos, vo);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
				}
			}
		});

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
	}

	@Override
	public void onRefresh() {
		// Reloads only while the spinner is showing and no request is in flight.
		if (mSwipeRefreshLayout.isRefreshing() && !isRequest) {
			requestData();
		}
	}

	/**
	 * Gives "gcate12_" for code "12", or an empty string when no code is set.
	 */
	public String getEventActionPrefix() {
		if (!TextUtils.isEmpty(gCateCode)) {
			return "gcate" + gCateCode + "_";
		} else {
			return "";
		}
	}

	/**
	 * Gives "cpp12_action" for code "12", or "cpp0_action" when no code is set.
	 */
	public String getEventActionPrefix(String action) {
		if (!TextUtils.isEmpty(gCateCode)) {
			return "cpp" + gCateCode + "_" + action;
		} else {
			return "cpp" + 0 + "_" + action;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		String curLata = String.valueOf(TokenManager.getInstance(CppActivity.this).isLogin());
		if (!TextUtils.isEmpty(loginState) && !loginState.equals(curLata)) {
			loginState = curLata;
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

		for (int i = 0; i < ApplicationMinovo.arrNavigation.size(); i++) {
			Utils.Print("arrNavigation" + i + ">>" + (ApplicationMinovo.arrNavigation.get(i)).toString());
		}

		if (mToolBarView != null) {
			mToolBarView.setRecentImage();
			mToolBarView.setNavigationButton();
		}

		Utils.sendBigLog(this, "A00005");
		((ApplicationMinovo) getApplication()).doTracker(this, "cpp_cate" + gCateCode);

		if (adapter != null)
			adapter.startCppADPagerHandler();

		if (my_alarm_cpp_view != null) {
			if (!mShared.getIDValue().isEmpty() && TokenManager.getInstance(this).isLogin()) {
				// For a logged-in user with a stored ID, the banner is hidden first and then
				// re-requested; otherwise it stays hidden.
				if (my_alarm_cpp_view.getVisibility() == View.VISIBLE)
					my_alarm_cpp_view.setVisibility(View.GONE);
				initAlarmCpp();
			}else
				 my_alarm_cpp_view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// The toolbar gets the first chance to consume back; the activity handles it only when the
		// toolbar returns false.
		if(mToolBarView == null || !mToolBarView.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		// The pager handler stops whenever the screen leaves the foreground, and the alarm banner
		// is hidden.
		if (adapter != null)
			adapter.DestroyCppADPagerHandler();
		my_alarm_cpp_view.setVisibility(View.GONE);
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (adapter != null)
			adapter.DestroyCppADPagerHandler();
		super.onStop();
	}

	@Override
	public void onDestroy() {

		if (adapter != null)
			adapter.DestroyCppADPagerHandler();

		// Child views under the content root are released through Utils before the root is
		// emptied.
		ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);

		if (rootView != null) {
			Utils.removeAllView(rootView);
			rootView.removeAllViews();
		}

		// The adapter is missing when onCreate finished early on an opaque link.
		if (adapter != null)
			adapter.clear();
		//showMoreClick 처리 부분 초기화
		CppMiddleCateLayout.moreVisibleMap.clear();

		super.onDestroy();
	}

	@Override
	public void onClick(View _v) {
		switch (_v.getId()) {
			case R.id.btn_logo: {
				((ApplicationMinovo) getApplication()).doEventTrackerFA("common","cpp_home");

				// When strPackageName contains MainActivity's simple name, the screen reloads.
				// Otherwise MainActivity is brought to the top with CLEAR_TOP and SINGLE_TOP, and
				// this screen closes.
				if (strPackageName.contains(MainActivity.class.getSimpleName())) {
					reload();
				} else {
					Intent it = new Intent(this, MainActivity.class);
					it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_anim_null);
					startActivity(it);
					finish();
				}
			}
			break;
			case R.id.btn_searchbox: {
				((ApplicationMinovo) getApplication()).doEventTrackerFA("common","cpp_search");
				Intent it_s = new Intent(this, SearchActivity.class);
				// Search opens for a result with request code 1 and slides up from the bottom.
				startActivityForResult(it_s, 1);
				overridePendingTransition(R.anim.activity_anim_down_to_up, R.anim.activity_anim_null);
			}
			break;
			case R.id.btn_rightmenu_toggle: {
				((ApplicationMinovo) getApplication()).doEventTrackerFA("common","cpp_alarmbox");

				// The alarm box needs login; logged-out users are sent to the login screen
				// instead.
				if (TokenManager.getInstance(this).isLogin()) {
					Intent intent_rightMenu = new Intent(this, AlarmActivity.class);
					intent_rightMenu.addFlags(Cons.FLAGSET_VIP);
					startActivity(intent_rightMenu);
					overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
				} else {
					Intent it = new Intent(this, LoginActivity.class);
					it.addFlags(Cons.FLAGSET_VIP);
					startActivity(it);
					overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
				}
			}
			break;
		}
	}

    /**
     * Null until the category lookup in onNewIntent finds a matching level-1 category.
     */
    public String getCateName() {
        return gCateName;
    }
    
    public String getCateSeqNo() {
        return gCateSeqNo;
    }

	/**
	 * 화면 캡쳐관련 권한요청에 따른 응답결과
	 *
	 * @param requestCode  권한 요청
	 * @param permissions  권한 종류
	 * @param grantResults 권한 결과
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// For request code 10102, the window's decor view is captured if the first permission was
		// granted.
		switch (requestCode) {
			case 10102: {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Utils.capture(mContext, getWindow().getDecorView());
				} else {
					// On denial a short toast is shown and nothing is captured.
					Toast.makeText(this, "\uc800\uc7a5 \uad8c\ud55c\uc774 \uac70\ubd80\ub418\uc5b4 \ud654\uba74 \ucea1\uccd0\uae30\ub2a5\uc744 \uc0ac\uc6a9 \ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4", Toast.LENGTH_SHORT).show();
				}
				return;
			}
		}
	}


}
