/*
 * Drives an abstract product-list screen. onCreate builds the presenter first, and setContentView
 * then finds the list, refresh, header, dim and bottom-panel views, attaches the adapter and grid
 * layout manager, and builds the slide and fade animations. The overridden callbacks, such as
 * onListLoaded, onListReceived and setLoadingVisible, put loaded items into the adapter and switch
 * the loading UI, and rebuildList reorders those items so that ads, brand stores and other inserts
 * sit at fixed product counts. A scroll listener keeps the presenter's running scroll total, the
 * top button and the sliding headers in step. The shared aniState tracks the bottom panel, and the
 * back key closes the first open panel, popup or dialog.
 */
package app.main.activity;

import callback.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.listing2.LpListPresenter;
import app.listing2.ListPageController;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter2.PelvaTorAdapter;
import minovo.api.MainApi;
import app.binding.SortFilterBinding2;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import app.nap.ads.NapItemVo;
import app.scroll.ListScrollHelper;

import ads3.AdItem;
import ads3.AdPosition;
import ads3.MappingCpcAdSmartVo;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.util.LoadingDialog;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.WebViewPool;
import com.minovo.android.util.extension.IntentExtensionKt;
import com.minovo.android.views.BottomSlideLayout;
import com.minovo.android.views.LpAiBottomView;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;
import com.minovo.android.views.holder.PelvaTorGridLayoutManager;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.views.holder.pelvator.LpBravaTecHeaderHolderNew;
import com.minovo.android.views.holder.pelvator.RelatedItemDialog;
import com.minovo.android.views.bravatec.defaulttype.MinovoBravaTecDefaultView;
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView;
import com.minovo.android.vo.AdRelayVo;
import com.minovo.android.vo.TempParcelData;
import com.minovo.android.vo.pelvator.BrandStoreList;
import com.minovo.android.vo.pelvator.GroupModelListNewVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.NaverPowerVo;
import com.minovo.android.vo.pelvator.ProdData;
import com.minovo.android.vo.pelvator.RelatedData;
import com.minovo.android.vo.pelvator.SuperTop;
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * onCreate hands this instance to the presenter twice, and its own onClick and onRefresh receive
 * the dim layer, top button and swipe-refresh events that setContentView routes here.
 */
public abstract class PelvaTorBaseActivity extends MinovoBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener  , ListPageController {
    /**
     * handleBottomView ignores a call that comes this many milliseconds or fewer after the
     * previous call. The previous time is stored even for an ignored call, so taps 300 ms apart
     * are ignored after the first one, because each tap restarts the window.
     */
    public  final static long  DEBOUNCE_MS = 500L;
    /**
     * handleBottomView matches its type argument against these strings with equals. Any other
     * string, BOTTOM_TYPE_CARD_LIST included, takes its final else branch.
     */
    public static String BOTTOM_TYPE_RELATION  = "BOTTOMVIEWTYPE_RELATION";
    public static String BOTTOM_TYPE_MODEL_LIST = "BOTTOMVIEWTYPE_MODELLIST";
    public static String BOTTOM_TYPE_SHOP_LIST =  "BOTTOMVIEWTYPE_SHOPLIST";
    public static String BOTTOM_TYPE_CARD_LIST =  "BOTTOMVIEWTYPE_CARDLIST";

    /**
     * Passed to presenter.scheduleUpdate together with pendingFilterIndex when the slide-up
     * animation ends, so it must be set before that animation finishes.
     */
    public ListSpecVo.Custom customSpec;
    public LoadingDialog loadingDialog;
    /**
     * Created in setContentView only when still null. rebuildList reads its live items list and
     * then replaces it through setItems.
     */
    public PelvaTorAdapter adapter;
    /**
     * Created in onCreate before any view is found. setContentView then passes it to the header
     * holder, finder view, adapter and AI view, so those get null if setContentView runs before
     * onCreate.
     */
    public LpListPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Created lazily in setContentView with span_gallery columns. Its span sizes come from
     * spanSizeOf, and rebuildList, onListLoaded and onListReceived read its first visible position
     * for the top button.
     */
    public PelvaTorGridLayoutManager gridLayoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView topButton;
    /**
     * Loaded in setContentView. onListLoaded plays it on the refresh layout only for a first load.
     */
    public Animation refreshAnimation;
    public BrandOfMonthPopView brandPopView;
    /**
     * Kept across repeated setContentView calls. Each call resets it, attaches it again, and
     * applies any non-zero pending offsets once.
     */
    public ListScrollHelper scrollHelper;

    /**
     * 액티비티 의 Result 처리 방법에 대한 정의를 합니다.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Rebound to the activity's lifecycle scope after a RECENT_REFRESH result or a refresh
     * request, and only when it has been set.
     */
    public MainRecentButtonView recentButtonView;
    public LinearLayout headerLayout;
    public LinearLayout bottomContainer;
    /**
     * The shared dim layer behind bottom panels. The slide animations and bottom views toggle it,
     * each bottom view gets it as backgroundFrame, and a click on it reaches onClick.
     */
    public FrameLayout dimLayout;
    public MinovoBravaTecDefaultView bravaTecView;
    public LpProdModelBottomView prodModelBottomView ;
    public LpAiBottomView aiBottomView ;

    /**
     * Set to 0 in setContentView. The scroll listener compares it with 1 and 3 to decide when to
     * save a new savedScrollY and whether a return to the top shows the header.
     */
    public int scrollState;
    /**
     * A snapshot of the presenter's scroll total. It is taken when the scroll state changes and
     * again after 80 px or more of travel in the direction that scrollState selects.
     */
    public int savedScrollY;
    /**
     * Bottom panel phase: 0 while sliding up, 1 once it is up, 2 while sliding down, and 3 once it
     * is down. setContentView starts it at 3, and showBottomView acts only in phase 0 or 1.
     */
    public int aniState;

    public TranslateAnimation slideDownAnimation;
    public TranslateAnimation slideUpAnimation;
    public AlphaAnimation fadeInAnimation;
    public AlphaAnimation fadeOutAnimation;

    public int pendingFilterIndex;

    /**
     * Set in setContentView only when the layout has a sort_filter_header view. Its item view is
     * the fixed header copy that the scroll listener shows, hides and slides.
     */
    public LpBravaTecHeaderHolderNew headerHolder = null;
    /**
     * Moved together with headerHolder's item view by the scroll listener. Whenever this is set,
     * headerHolder must also be set, because the listener reads headerHolder without a check.
     */
    public ConstraintLayout headerView = null;

    /**
     * Offsets stored before the scroll helper exists. The next setContentView applies each
     * non-zero offset and clears it back to 0.
     */
    public int pendingTopOffset = 0;
    public int pendingBottomOffset = 0;

    /**
     * The current slide of the sticky header, kept between -slideThreshold and 0.
     * headerTranslation copies it after each change.
     */
    public int headerOffsetY = 0;
    public int headerTranslation = 0;

    /**
     * Set by showOtherColorsDialog. The back key and finish() dismiss it and set it back to null.
     */
    public RelatedItemDialog otherColorsDialog = null ;

    /**
     * False until the first onResume. Every later resume calls onResumeRefresh instead.
     */
    public Boolean resumed = Boolean.FALSE;

    public final int STATE_ZERO = 0;
    public final int STATE_ONE = 1;
    public final int STATE_TWO = 2;
    public final int STATE_THREE = 3;

    /**
     * The presenter page number at the last forced scroll to the top. The value -1 means no load
     * has happened yet, so the first onListLoaded always scrolls to the top.
     */
    public int lastTopPosition = -1;
    public long lastClickTime = 0L;
    /**
     * The row whose related products are requested. handleBottomView replaces it only when it
     * receives a non-null item, so a null item reuses the previous row.
     */
    public PelvaTorListVo listVo = null ;

    public PelvaTorBaseActivity() {
        super();
    }

    private void reloadData()
    {
        // Hides the loading indicator before asking the presenter to load again. Swipe refresh,
        // reload requests, login results and REFRESH results all reach here.
        setLoadingVisible(false);
        presenter.loadData( false) ;
    }

    @Override
    public void onRefresh() {
        reloadData();
    }

    /** Brings the header, and the views that move with it, fully back into view. */
    public void showHeaderLayout(View header, View second, View third) {
        for (View v : new View[]{header, second, third}) if (v != null) v.setTranslationY(0f);
    }

    /** Moves the header with the list by dy: out of view by at most its height, back as the list scrolls up. */
    public void moveHeaderLayout(int dy, View header, View second, View third) {
        // Each view moves by -dy, and the offset is clamped to the range from -height to 0. For a
        // header 120 px high at -100, dy = 50 gives -150, which is clamped to -120. A later dy =
        // -30 then gives -90.
        if (header == null) return;
        float y = Math.max(-header.getHeight(), Math.min(0f, header.getTranslationY() - dy));
        for (View v : new View[]{header, second, third}) if (v != null) v.setTranslationY(y);
    }

    /**
     * Returns the presenter's limit as the list mode. rebuildList and onListReceived treat 2 as
     * the gallery grid, and spanSizeOf treats 1 as one row per line.
     */
    public int getListMode(){
        return presenter.getLimit();
    }

    public int findPositionByHolderClass(String viweHolderclass)
    {
        // Only holders that are currently attached can match, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Matching
        // is by the holder's simple class name. The result is 0 when nothing matches or when the
        // loop throws.
        int position = 0;
        try {
            for (; position < adapter.items.size(); position++) {

                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if ( holder!= null &&  viweHolderclass.equals(holder.getClass().getSimpleName())) {
                    return position;
                }
            }
            return 0;
        }catch(Exception e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 목록형일 때는 전체 컬럼을, 갤러리형 상품 아이템은 한 칸을 차지한다.
     */
    public final int spanSizeOf(int position) {
        // When the limit is 1, every row spans all span_gallery columns, whatever its view type.
        if (presenter.getLimit() == 1) {
            return getResources().getInteger(R.integer.span_gallery);
        }
        // Only the view types listed below take a single column, so two or more of them share a
        // line. Every other type fills the whole line.
        switch (adapter.getItemViewType(position)) {
            case 50008:
            case 51008:
            case 51009:
            case 54011:
            case 60008:
            case 61008:
            case 71009:
                return 1;
            default:
                return getResources().getInteger(R.integer.span_gallery);
        }
    }

    /**
     * rebuildList treats 0 as the first page and uses the larger first-page spacing for top and
     * bottom ads.
     */
    public int getPageType(){
        return presenter.getUrlType();
    }

    public MinovoBravaTecDefaultView getBravaTecView() {
        return bravaTecView;
    }


    /**
     * 하단 옵션 오픈시 백키 터치시 해당 옵션 들을 닫아 주는 로직이 필요합니다.
     */
    @Override
    public boolean shouldInterceptBack2() {

            // Closes only the first open layer, in this order: the bottom container, the finder
            // view, the brand popup, the opened or opening model sheet, the other-colors dialog,
            // then the AI sheet. It returns true when one of them was handled and false to let
            // back proceed. A visible finder view consumes back even when the activity is not an
            // LpActivity.
            if(bottomContainer.getVisibility() ==  View.VISIBLE) {
                // showBottomView starts the slide-down and fade-out, whose end listeners hide the
                // container and the dim layer.
                showBottomView();
            }
            else if(bravaTecView != null &&  bravaTecView.getVisibility() == View.VISIBLE) {

                if(this instanceof LpActivity){
                    ((LpActivity)this).showBravaTec(null, false);
                }
            }else if(brandPopView != null &&  brandPopView.getVisibility() == View.VISIBLE) {

                brandPopView.hidePopup();

            }else if (prodModelBottomView != null &&
                    (prodModelBottomView.getBottomAniState() == BottomSlideLayout.STATE_OPENED ||
                            prodModelBottomView.getBottomAniState() ==  BottomSlideLayout.STATE_OPENING) ) {
                prodModelBottomView.animateHide(300L);
            } else if (otherColorsDialog != null  && otherColorsDialog.isShowing() ) {
                otherColorsDialog.dismiss();
                otherColorsDialog = null ;

            } else if (aiBottomView != null && aiBottomView.getVisibility() == View.VISIBLE) {
                aiBottomView.animateHide(300L);
              }else {
                return false;
            }
            return true;
    }

    /**
     * 리스트 Top 이동 버튼 Visibility 업데이트  함수
     */
    public void updateTopButtonVisibility(final LinearLayoutManager lManager) {

        // findFirstVisibleItemPosition gives -1 for an empty list, so both an empty list and a
        // list at row 0 hide the button.
        if (lManager.findFirstVisibleItemPosition() <= 0) {
            topButton.setVisibility(View.GONE);
        } else if (lManager.findFirstVisibleItemPosition() > 0) {
            topButton.setVisibility(View.VISIBLE);
        }
    }

    public final void resetScroll() {
        recyclerView.stopScroll();
    }

    public final void setLoading(boolean isLoading) {
        // Returns early once the activity is finishing or destroyed, so no dialog is shown or
        // dismissed on a window that is going away.
        if (isFinishing() || isDestroyed()) return;

        if (isLoading) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                // A silent presenter load skips the dialog. Hiding, by contrast, always stops the
                // swipe spinner as well.
                if(presenter != null && !presenter.isSilentLoading()) {
                    loadingDialog.show();
                }
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
        }
    }

    /**
     * Builds the related-products URL from listVo, fetches it as a string through the Retrofit
     * service, and parses it into ProdData. It returns null as Unit because getT1Pd takes this
     * result from a Kotlin lambda. The subscription goes into the holder from getDisposableHolder.
     */
    public final Unit requestRelatedProducts(ResultCallback<Object> listener, String t1, String pd) {

         StringBuilder strReqUrl = new StringBuilder();

        strReqUrl.append(Constants2.HTTPS_HOST_URL);
        strReqUrl.append("/wide/api/product/relatedProdV2.jsp?&");
        strReqUrl.append("relmodelno=");
        strReqUrl.append( listVo.relProdObj.getModelNo());


        // The relmodelnm and reltext parts are added only when listVo.strModelName is non-empty.
        // Their values are URL-encoded as UTF-8, and the key is appended before encoding, so an
        // encoding failure leaves the key with no value. relmodelno, modelno, t1 and pd are
        // appended as they are.
        if( listVo.strModelName != null && !listVo.strModelName .isEmpty() ) {

            try {
                strReqUrl.append("&relmodelnm=");
                strReqUrl.append(URLEncoder.encode( listVo.relProdObj.getModelNm(), "UTF-8"));
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        strReqUrl.append("&modelno=");
        strReqUrl.append( listVo.strModelNo );


        if( listVo.strModelName != null && !listVo. strModelName .isEmpty() ) {

            try {
                strReqUrl.append("&reltext=");
                strReqUrl.append(URLEncoder.encode(listVo.relProdObj.getBtnText(), "UTF-8"));
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        strReqUrl.append("&t1=");
        strReqUrl.append(t1);
        strReqUrl.append("&pd=");
        strReqUrl.append(pd);
         strReqUrl.append("&appYN=Y");
        Observable<String> call =  RetrofitProvider.getInstance(this).createGsonService(MainApi.class, true).fetchUrl(strReqUrl.toString());

        getDisposableHolder().add(RxHelper.subscribeWithCallback(call, new ApiCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A parse failure or a response whose success flag is false shows nothing. A
                    // failure is only printed, and the bottom container and dim layer stay as they
                    // were.
                    ProdData productData = new GsonBuilder().serializeNulls().create().fromJson(s, ProdData.class);
                    if(productData != null && productData.getSuccess()) {
                        presenter.sendLog("list_ink_more");
                        productData.setTitle(listVo.relProdObj.getBtnText());
                        // The bottom container is hidden and the dim layer shown before the model
                        // sheet is bound and animated in, so the two panels never show together.
                        bottomContainer.setVisibility(View.GONE);
                        dimLayout.setVisibility(View.VISIBLE);
                        prodModelBottomView.bindProdData(presenter, productData);
                        prodModelBottomView.showAnimated();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
        return null;
    }

    /**
     * Opens one of the bottom panels by type. Every type needs prodModelBottomView to exist and
     * the debounce window to have passed.
     */
    public final void handleBottomView(String strType, PelvaTorListVo item,  ResultCallback<Object> listener) {
        /**
         * 빈번한 클릭 방지를 위한 // 제스쳐 방어 추가. (더블 클릭 이상의 클릭이 발생 방지)
         */
        long now = SystemClock.uptimeMillis();
        // The first call always passes, because lastClickTime starts at 0 and uptime is far larger
        // than 500. After a call at 9700 ms, a call at 10000 ms gives a delta of 300 and is
        // ignored.
        long delta = now - lastClickTime;
        lastClickTime = now;

        if( prodModelBottomView != null  && delta > DEBOUNCE_MS ) {

            if(strType.equals(BOTTOM_TYPE_RELATION)) {

                if( item !=  null)  {
                    listVo  = item ;
                }

                // Because listVo is already replaced by any non-null item, this returns only when
                // no row has ever been supplied.
                if(item == null && listVo == null )
                    return ;

                // The related request is sent only from inside this callback, once t1 and pd are
                // known.
                Utilk.Companion.getT1Pd(this, (t1, pd) -> {
                    return requestRelatedProducts(listener, t1, pd );
                });
            }else  if(strType.equals(BOTTOM_TYPE_MODEL_LIST)){
                // The model list opens at once with the given item, and needs no network round
                // trip.
                bottomContainer.setVisibility(View.GONE);
                dimLayout.setVisibility(View.VISIBLE);
                prodModelBottomView.bindGroupModelList(presenter, item ,listener);
                prodModelBottomView.showAnimated();
            }
            else  if(strType.equals(BOTTOM_TYPE_SHOP_LIST)){

                // Proceeds only when the list spec exists and its shop list is non-empty.
                // Otherwise the call has no effect.
                if(presenter.getListSpec()  != null && presenter.getListSpec().getShopList() .size()>0) {
                    bottomContainer.setVisibility(View.GONE);
                    if (adapter != null ) {
                        ArrayList<Object> arrTempList = new ArrayList<>();
                        ListBravaTecFilterVo filterVo = presenter.getView().findFilter("CARD");
                        if (filterVo != null  &&  filterVo.getData() != null  && filterVo.getData() instanceof ArrayList) {
                            arrTempList.addAll((ArrayList) filterVo.getData());
                        }
                    }
                }
            }else{

                // Needs a list spec whose card list is non-empty before it hides the bottom
                // container.
                if(presenter.getListSpec()  != null && presenter.getListSpec().getCardList() .size()>0) {

                    bottomContainer.setVisibility(View.GONE);

                    if (adapter != null ) {

                        ArrayList<Object> arrTempList = new ArrayList<>();
                        ListBravaTecFilterVo filterVo = presenter.getView().findFilter("CARD");

                        if (filterVo != null  &&  filterVo.getData() != null  && filterVo.getData() instanceof ArrayList) {
                            arrTempList.addAll((ArrayList) filterVo.getData());
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onHorizontalScroll(int nPos) {
        // Forwards the horizontal position to the fixed header copy, when one exists, so its chips
        // follow the row inside the list.
        if( headerHolder!= null)
        headerHolder.setScrollPosition(nPos);

    }

    public final void hideBottomView() {

        // The dim layer is hidden first, and then the model sheet is hidden through its callback
        // path with false.
        if ( prodModelBottomView != null) {
            dimLayout.setVisibility(View.GONE);
            prodModelBottomView.hideWithCallback(false);
        }
    }

    /**
     * Called from the Observable.timer in showBrandPopup, which emits off the main thread, so the
     * view work is posted with runOnUiThread. The throws clause fits RxJava's Consumer, whose
     * accept may throw.
     */
    public final void hidePopupAfterDelay( final  int nPos , Long aLong) throws Exception{

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the brand popup only while its initial part is still visible. A popup
                    // already closed by a touch stays closed.
                    if( brandPopView != null && brandPopView.getRl_brand_of_month_init().getVisibility() == View.VISIBLE) {
                        brandPopView.setBrandVisibility(View.GONE, nPos);
                    }
                }
            });
    }

    @Override
    public void onListRefresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives results from screens started through activityResultLauncher. Only the first
     * matching case runs: an ACTIVITY_KEY with SUBS_DATA, then REFRESH, then RECENT_REFRESH.
     */
    public final void onActivityResultData(ActivityResult result) {

         Intent targetIntent = result.getData();


         if( targetIntent != null && targetIntent.getStringExtra("ACTIVITY_KEY")  !=null ) {
             String activityKey = result.getData().getStringExtra("ACTIVITY_KEY");
             Parcelable[] subsPrams = result.getData().getParcelableArrayExtra("SUBS_DATA");

             if (activityKey != null && subsPrams != null) {
                 try {
                     // Each parcel carries a flag and a key such as "P: 123". The key is trimmed
                     // to "123" and typed 1, so every product row whose strPlNo is "123" gets the
                     // flag and is redrawn. "G:" means type 0 with the model number and "M:" means
                     // type 2 with strMakeshopID.
                     if ("VIPACTIVITY".equals(activityKey) && subsPrams.length > 0) {
                         String strCompare = "";
                         int type = 0;
                         for (int i = 0; i < subsPrams.length; i++) {
                             boolean isZzim = ((TempParcelData) subsPrams[i]).getTempBoolean();
                             strCompare = ((TempParcelData) subsPrams[i]).getTempString();


                             // The prefix is found with contains, so it may appear anywhere in the
                             // string, and replace removes every occurrence. A key with no prefix
                             // keeps the type of the previous parcel, or 0 for the first parcel.
                             if (strCompare.contains("G:")) {
                                 strCompare = strCompare.replace("G:", "").trim();
                                 type = 0;
                             } else if (strCompare.contains("P:")) {
                                 strCompare = strCompare.replace("P:", "").trim();
                                 type = 1;
                             } else if (strCompare.contains("M:")) {
                                 strCompare = strCompare.replace("M:", "").trim();
                                 type = 2;
                             }

                             AppLog.debug("onActivityReslut  getResultCode" + result.getResultCode() + " : " + activityKey + " : " + strCompare + " : " + type);

                             // A parcel that is not TempParcelData, or a row with a null key
                             // field, throws. The catch below then stops the whole batch, so later
                             // parcels are not applied.
                             if (adapter.items.size() > 0) {
                                 for (int index = 0; index < adapter.items.size(); index++) {

                                     if (adapter.items.get(index) instanceof PelvaTorListVo) {
                                         if (type == 0) {

                                             AppLog.debug("[notifyItemChanged]" + index + " : " + ((PelvaTorListVo) adapter.items.get(index)).strModelNo + " : " + ((PelvaTorListVo) adapter.items.get(index)).strModelNo.equals(strCompare));
                                             // A matching product also updates its group models
                                             // that share the model number. A non-matching product
                                             // still checks its group models and is redrawn for
                                             // each group match.
                                             if (((PelvaTorListVo) adapter.items.get(index)).strModelNo.equals(strCompare)) {
                                                 ((PelvaTorListVo) adapter.items.get(index)).setFZzim(isZzim);

                                                 if (!((PelvaTorListVo) adapter.items.get(index)).arrGroupModelList.isEmpty()) {
                                                     for (int i2 = 0; i2 < ((PelvaTorListVo) adapter.items.get(index)).arrGroupModelList.size(); i2++) {
                                                         GroupModelListNewVo groupVo = ((PelvaTorListVo) adapter.items.get(index)).arrGroupModelList.get(i2);
                                                         if (groupVo.getModelNo().equals(strCompare)) {
                                                             groupVo.setZzimYn(isZzim ? "Y" : "N");
                                                             groupVo.setZzim(isZzim);
                                                         }
                                                     }
                                                 }
                                                 adapter.notifyItemChanged(index);
                                             } else {

                                                 if (!((PelvaTorListVo) adapter.items.get(index)).arrGroupModelList.isEmpty()) {
                                                     for (int i2 = 0; i2 < ((PelvaTorListVo) adapter.items.get(index)).arrGroupModelList.size(); i2++) {
                                                         GroupModelListNewVo groupVo = ((PelvaTorListVo) adapter.items.get(index)).arrGroupModelList.get(i2);
                                                         if (groupVo.getModelNo().equals(strCompare)) {
                                                             groupVo.setZzimYn(isZzim ? "Y" : "N");
                                                             groupVo.setZzim(isZzim);
                                                             adapter.notifyItemChanged(index);
                                                         }
                                                     }
                                                 }

                                             }
                                         } else if (type == 1) {


                                             if (((PelvaTorListVo) adapter.items.get(index)).strPlNo.equals(strCompare)) {
                                                 ((PelvaTorListVo) adapter.items.get(index)).setFZzim(isZzim);
                                                 adapter.notifyItemChanged(index);
                                             }
                                         } else if (type == 2) {
                                             if (((PelvaTorListVo) adapter.items.get(index)).strMakeshopID.equals(strCompare)) {
                                                 ((PelvaTorListVo) adapter.items.get(index)).setFZzim(isZzim);
                                                 adapter.notifyItemChanged(index);
                                             }
                                         }

                                     }
                                 }
                             }
                         }
                     }
                 }catch(Exception e){
                     e.printStackTrace();
                 }
             }
         } else if (targetIntent != null && targetIntent.getBooleanExtra("REFRESH", false)) {
            reloadData();
         }
        else if (targetIntent != null && targetIntent.getBooleanExtra("RECENT_REFRESH", false)) {

             try {
                 AppLog.debug("[viewUpdate] " + this );
                 if( recentButtonView != null)
                 recentButtonView.bindRecentItem(this, LifecycleOwnerKt.getLifecycleScope(this));
             }
             catch (Exception e) {
                 e.printStackTrace();
             }
         }
   }

    /**
     * Stops any fling before invalidating and requesting a new layout, so the layout pass does not
     * run while the list is still moving.
     */
    public final void refreshRecyclerLayout()
    {
        recyclerView.stopScroll();
        recyclerView.invalidate();
        recyclerView.requestLayout();
    }

    /**
     * Called after a login succeeds, to reload the list with the new login state.
     */
    public void notifyDataChanged() {
        try {
            presenter.loadData(false);
            AppLog.debug("[notifychangeDataByChangeId]");
        }catch(Exception e){
            e.printStackTrace();

        }
    }

    /**
     * Empty here. onResume calls it on every resume after the first, so subclasses can refresh
     * from it.
     */
    public void onResumeRefresh() {

    }

    /**
     * Both branches go through runOnUiThread, which runs at once when already on the main thread,
     * so any thread may call this.
     */
    public void setBottomViewVisible(boolean isVisible, PelvaTorListVo item,  String strType, ResultCallback<Object> listener) {
        if (isVisible ) {
            runOnUiThread(
                () -> handleBottomView(strType, item, listener)
            );
        } else {
            runOnUiThread(
                    () -> hideBottomView()
            );
        }
    }

    public void scrollToTop() {
        // The presenter's scroll total must be reset as well, because the scroll listener adds
        // each dy to it and treats 0 as the top of the list.
        recyclerView.scrollToPosition(0);
        presenter.setScrollY(0);
    }

    /**
     * 툴바에 대표 이미지를 높이 28dp 기준, 비율에 맞춘 너비로 표시한다.
     * */

    public void showImageWithRate(String strUrl, float fRatio)
    {

        ((TextView) findViewById(R.id.tv_title)).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.ln_title)).setVisibility(View.GONE);
        findViewById(R.id.iv_toolbar).setVisibility(View.VISIBLE);
        findViewById(R.id.tool_logo).setVisibility(View.GONE);

        // The height is fixed at 28 dp and the width is the ratio times that height, truncated. If
        // 28 dp is 84 px, a ratio of 2.4 loads the image at 201 by 84 px.
        int nBag =  AppUtils.dpToPx(baseContext, 28);
        GlideImageLoader.Companion.loadResized( baseContext, strUrl,  ((ImageView)findViewById(R.id.iv_toolbar)), (int) (fRatio * nBag), nBag  );
     }

    public void initAiBottomView() {

        // Expects ai_bottom_view to exist in the layout. It also sets dimLayout again, so the
        // sheet and the panels share one dim layer.
        aiBottomView = (LpAiBottomView) findViewById(R.id.ai_bottom_view);
        dimLayout = (FrameLayout) findViewById(R.id.dim_layout);

        if( presenter != null)
            aiBottomView.setPresenter( presenter);

        aiBottomView  .activity = this;
        aiBottomView.backgroundFrame = dimLayout;
        aiBottomView.setVisibility(View.GONE);
        aiBottomView.setBottonAniState(BottomSlideLayout.STATE_CLOSED);
     }

    public void showBrandPopup(int nPos)
    {
        // Places the popup in INIT mode before showing it. It is hidden after 1 second when
        // MOBILE_SUBDOMAIN contains "stage", and after 3 seconds otherwise.
        positionPopup(nPos, "INIT");
        brandPopView.setBrandVisibility(View.VISIBLE, nPos);

        int nDelay = Constants2.MOBILE_SUBDOMAIN.contains("stage") ? 1 : 3;

        getDisposableHolder().add(Observable.timer(nDelay, TimeUnit.SECONDS)
                .subscribe(l -> hidePopupAfterDelay(nPos, l)));
    }

    /**
     * Sets the popup's top margin. In POPUP mode the item offset less 6 dp is used, and any other
     * mode uses -6 dp. At 1 px per dp, INIT with position 0 gives 44 + 6 = 50. A POPUP offset of
     * 200 gives 194, which is above 44, so the margin is 44 - (194 - 56) - 11 = -105.
     */
    public final void positionPopup(int nPos, String strAni) {


        try {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) brandPopView.getLayoutParams();

            int popHeight = AppUtils.dpToPx(this, 56);
            int headerHeight = AppUtils.dpToPx(this, 44);
            int itemto = 0;
            if( strAni.equals("POPUP") ){
                itemto = ((PelvaTorGridLayoutManager)recyclerView.getLayoutManager()).getOffsetOfPosition(nPos) - AppUtils.dpToPx(this, 6);
            }
            else{
                itemto = -1 * AppUtils.dpToPx(this, 6);
            }

            if (nPos == 0) {
                p.topMargin = headerHeight - itemto;
            } else {
                if( itemto > headerHeight) {
                    p.topMargin = headerHeight - (itemto - popHeight) - (AppUtils.dpToPx(this, 11)) ;
                }else{
                    // The heights of the first nPos attached children are summed by child index,
                    // starting with child 0. A child that is missing or a cast that fails throws
                    // and goes to the fallback.
                    int lastHeight = ((PelvaTorGridLayoutManager)recyclerView.getLayoutManager()).getDecoratedMeasuredHeight(recyclerView.getChildAt(0));
                    for( int ii = 1 ; ii <nPos ;  ii++ )
                    {
                        lastHeight += ((PelvaTorGridLayoutManager)recyclerView.getLayoutManager()).getDecoratedMeasuredHeight(recyclerView.getChildAt(ii));
                    }
                    p.topMargin = headerHeight + lastHeight - itemto;
                }
            }
            brandPopView.setLayoutParams(p);
        } catch (Exception e) {
            // On any failure, the popup sits one popup height below the header, which is 44 + 56 =
            // 100 at 1 px per dp.
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)brandPopView.getLayoutParams();
            int popHeight = AppUtils.dpToPx(this, 56);
            int headerHeight = AppUtils.dpToPx(this, 44);
            p.topMargin = headerHeight+popHeight ;
            brandPopView.setLayoutParams(p);
        }
    }

    public void showPopupWithVisibility(int nVisi, int nPos )
    {

        // POPUP mode measures from the row's current offset, so the popup follows where that row
        // sits on screen now.
        positionPopup(nPos, "POPUP");
        brandPopView.setPopupVisibility(nVisi);
    }

    /**
     * 화면 전환 애니메이션과 함께 액티비티를 실행합니다.
     */
    public void startActivityWithAnim(Intent intent) {
        // Starting through the launcher sends the result to onActivityResultData. The slide-in
        // transition is set right after the launch.
        activityResultLauncher.launch(intent);
        PelvaTorBaseActivity.this.overridePendingTransition(R.anim.in_rightleft, R.anim.non);
    }

      public void resetHeader() {
         // The header holder is rebound first and the adapter's header reloaded second. A failure
         // in the reload is only printed.
         if(headerHolder != null) {
             headerHolder.bind(presenter, true);
         }
        try{
            adapter.reloadHeader();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

/**
 * Rebuilds the adapter list. Items before the first PelvaTorListVo are kept as they are, and so is
 * everything from the last product or page marker onward. The products in between are collected
 * into arrTmp, and every other item found in that range is re-inserted among them at a computed
 * index.
 */
public void rebuildList()
{
    // This is the adapter's own list. The three ranges below are copied into new lists before
    // anything is rebuilt, and the adapter only gets a new list through setItems.
    ArrayList<Object> scrObj = adapter.items;

    try {

        int joinCount = 0;
        ArrayList<Object> arrTmp = new ArrayList<Object>();

        int columnCount = getResources().getInteger(R.integer.span_gallery);

        // Gallery mode, list mode 2, changes every spacing below from a fixed item count to a
        // multiple of the column count.
        boolean isFullList = getListMode() == 2;
        int powerLinkSpacing = 2;
        boolean isFirstPage = getPageType() == 0;

          resetHeader();

        // 100 and 0 act as not-found markers. The scan records the first product index and the
        // last index that holds a product or a page marker.
        int startIdxPelvatorListVo = 100, endIdxPelvatorListVo = 0;

        for( int i = 0 ; i <  scrObj.size(); i++ ) {

            if(scrObj.get(i) instanceof PelvaTorListVo) {
                startIdxPelvatorListVo = Math.min(startIdxPelvatorListVo, i);
                endIdxPelvatorListVo  =  Math.max(endIdxPelvatorListVo , i);
                arrTmp.add((PelvaTorListVo) scrObj.get(i));
            }
            else if(scrObj.get(i) instanceof LpPageVo) {
                endIdxPelvatorListVo =  Math.max(endIdxPelvatorListVo , i);
            }
        }

        if(startIdxPelvatorListVo == 100 && endIdxPelvatorListVo == 0  ) {
            return;
        }

        /**
         * 갤러리형 리스트의 마지막 줄이 비지 않도록 앞쪽 아이템을 복사하여 채운다.
         * */

        if( isFullList && presenter.getLastPosition()  > 1  ) {
            // With 2 columns and 7 products the residual is 1, so item 0 is appended once and the
            // count becomes 8. The same object is appended, so the flag is also seen on its first
            // appearance. This happens only when presenter.getLastPosition() is above 1.
            int idxResidual = arrTmp.size() % columnCount;
            if (idxResidual > 0 ) {
                for (int i = 0; i < columnCount - idxResidual; i++) {
                    PelvaTorListVo item = (PelvaTorListVo) arrTmp.get(i);
                    item.isGalleryAddItem = true;
                    arrTmp.add(item);
                }
            }
        }

        // subList ends are exclusive. The element at endIdxPelvatorListVo becomes the first element
        // of endList.
        ArrayList<Object> startList = new ArrayList<Object>(scrObj.subList(0, startIdxPelvatorListVo));
        // The range holds the products together with every insert between them. Only inserts that
        // a branch below places end up back in the list, and the rest are dropped.
        ArrayList<Object> fillList = new ArrayList<Object>(scrObj.subList(startIdxPelvatorListVo, endIdxPelvatorListVo));
        ArrayList<Object> endList = new ArrayList<Object>(scrObj.subList(endIdxPelvatorListVo, scrObj.size()));

        // With no bottom section from the presenter, an empty one is used. Its type is forced to
        // BOTTOM either way, and the loop below may fill it.
        MappingCpcAdSmartVo bottomAdvertisement = presenter.getBottomAdSection() != null ? presenter.getBottomAdSection() : new MappingCpcAdSmartVo();
        bottomAdvertisement.setType(AdPosition.BOTTOM);

        if (isFullList) {
            powerLinkSpacing = columnCount;
        }

        // In list mode these are fixed item counts. With 2 columns the gallery values are 12, 10,
        // 6, 12 and 6, so ads start at the beginning of a grid line.
        int superTopSpacing = isFullList ? columnCount * 6 : 12;
        int adRelaySpacing = isFullList ? columnCount * 5 : 8;
        int adHealrhRatioSpacing = isFullList ? columnCount * 3 : 5;
        int cpcSmartSpacing = isFullList ? columnCount * 6 : 10;
        int merchandisingSpacing = isFullList ? columnCount * 3 : 5;

        // The number of products in the range, not counting the gallery fill copies. Several
        // inserts below are skipped when their target index is above it.
        for (Object o : fillList) {
            if (o instanceof PelvaTorListVo) {
                joinCount++;
            }
        }

        // Counts the items inserted so far, so each later target moves one place further for every
        // earlier insert.
        int cpcSpacing = 0;
         int powerLinkPosition =  -1;

        for (int i = 0; i < fillList.size(); i++) {

            if(fillList.get(i) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {

                /**
                 * 파워링크 아이템 일때..
                 * */

                powerLinkPosition = powerLinkSpacing + cpcSpacing;
                // In list mode the first power link goes to index 2, after two products. The next
                // goes to 2 + 1 = 3, so the links follow each other.
                arrTmp.add(powerLinkPosition, fillList.get(i));

                try {
                    int flags = ((NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) fillList.get(i)).getType();
                    if ((flags & 0x10) != 16) {
                        int masked = flags & 0x1011;
                    }
                } catch (Exception e) {
                }

                cpcSpacing++;
            }


            if(fillList.get(i) instanceof BrandStoreList) {

                if( powerLinkPosition > -1) {
                    // A brand store takes the index of the last power link and pushes that link
                    // down by one. With no power link yet, it uses the power-link spacing.
                    arrTmp.add(powerLinkPosition, fillList.get(i));
                }
                else {
                    arrTmp.add(powerLinkSpacing + cpcSpacing, fillList.get(i));
                }
                cpcSpacing++;

                if(isFullList) {
                    ((BrandStoreList) fillList.get(i)).setFullList(true);
                }
                else  {
                    ((BrandStoreList) fillList.get(i)).setFullList(false);

                }
            }

            if(fillList.get(i) instanceof SuperTop.SuperTopLightListVo) {

                int idx  = superTopSpacing  +  cpcSpacing;

                // If the item just before the target is a smart ad, the super top goes in front of
                // it. With no earlier inserts in list mode the target is 12, and a smart ad at 11
                // moves the super top to 11.
                if(arrTmp.get(idx-1)  instanceof  MappingCpcAdSmartVo) {
                    arrTmp.add(idx-1, fillList.get(i));
                }
                else {
                    arrTmp.add(idx, fillList.get(i));
                }

                cpcSpacing++;
                presenter.getColumnCount();
                presenter.getColumnCount();
            }



            if(fillList.get(i) instanceof AdRelayVo.AdRelayInnerVo) {

                int idx  =  !isFullList ?  adRelaySpacing + cpcSpacing  :  adRelaySpacing + cpcSpacing;
                // Both modes use the same expression, so the relay ad always goes at
                // adRelaySpacing plus the inserts so far, which is 8 in list mode before any
                // insert.
                arrTmp.add(idx, fillList.get(i));
                cpcSpacing++;
            }

            if(fillList.get(i)instanceof  HealthGoodsRatioVo) {

             int idx  =  adHealrhRatioSpacing + cpcSpacing ;

            // On a page with fewer products than the target index, the health ratio item is
            // dropped from the rebuilt list.
            if(joinCount >= idx) {
                       arrTmp.add(idx, fillList.get(i));
                        cpcSpacing++;
                }
            }

            // The health and merchandising spacings are equal in both modes, 5 or 3 × columns. So
            // such an ad is kept only when it sits at that index in the range, and it lands at the
            // same index in the rebuilt list.
            if(fillList.get(i)instanceof  MappingCpcAdSmartVo  &&   i ==  merchandisingSpacing + cpcSpacing) {

                int idx  =  adHealrhRatioSpacing + cpcSpacing ;

                if(joinCount >= idx) {
                    arrTmp.add(idx, fillList.get(i));
                    cpcSpacing++;
                }
            }

            // Applies only when the presenter has no bottom section. Gallery mode gathers every
            // AdItem of the range into one bundle, and list mode takes the range's own
            // BOTTOM-typed smart ad.
            if( presenter.getBottomAdSection() == null) {

                if(isFullList) {
                    if(fillList.get(i) instanceof AdItem) {
                        bottomAdvertisement.setArrCpcAdSmartList(kotlin.collections.CollectionsKt.plus(bottomAdvertisement.getArrCpcAdSmartList(), (AdItem) fillList.get(i)));
                    }
                }
                else {
                    if(fillList.get(i) instanceof MappingCpcAdSmartVo) {
                        if((( MappingCpcAdSmartVo)fillList.get(i)).getType() ==  AdPosition.BOTTOM) {
                            bottomAdvertisement = (MappingCpcAdSmartVo) fillList.get(i);
                        }
                    }
                }
            }

            if(fillList.get(i) instanceof NapItemVo) {

                if(((NapItemVo)fillList.get(i)).getType().equals("Top")) {

                    // With 2 columns on the first page, the gallery top ad goes after 12 items and
                    // the bottom ad, below, after 18. List mode uses 15 and 20 on the first page
                    // and 5 and 10 after it.
                    int topAdvsSpacing  =   !isFullList ? (isFirstPage ?   15 :  5) :  (isFirstPage ?   columnCount * 6 :  columnCount * 3 );

                    int idx  =  topAdvsSpacing + cpcSpacing ;
                    if(joinCount >= idx) {
                        arrTmp.add(idx, fillList.get(i));
                        cpcSpacing++;
                    }
                }
                else {

                    int bottomAdvsSpacing  =   !isFullList ? (isFirstPage ?   20 :  10) :  (isFirstPage ?   columnCount * 9 :  columnCount * 6 );

                    int idx  =  bottomAdvsSpacing + cpcSpacing ;
                    if(joinCount >= idx) {
                        arrTmp.add(idx, fillList.get(i));
                        cpcSpacing++;
                    }
                }
             }
        }


        /**
         * 하단 CPC 광고 배치. 갤러리형은 묶음 하나를, 목록형은 정해진 위치마다 광고를 하나씩 넣는다.
         * */

        if( !bottomAdvertisement.getArrCpcAdSmartList().isEmpty()  &&  presenter.hasSingleSortOption() ) {
            if( isFullList ) {
                int columnIdx = 0;
                int anchorIdx = -1;
                // Products are counted in the rebuilt list, gallery fill copies included. The
                // whole bundle goes right after the product with number cpcSmartSpacing, and is
                // not added when there are fewer products than that.
                for (int i = 0 ; i  <  arrTmp.size(); i ++) {
                    if(arrTmp.get(i)  instanceof  PelvaTorListVo) {
                        columnIdx++;
                        if(columnIdx ==   cpcSmartSpacing  ) {
                            anchorIdx = (i + 1);
                            break;
                        }
                    }
                }

                if(anchorIdx != -1 && anchorIdx <= arrTmp.size())
                    arrTmp.add(anchorIdx, bottomAdvertisement );
            }
            else {

                // Each entry is the product count after which the ad with the same index is
                // inserted. Only as many ads as there are entries are placed.
                int[] adPositions = Constants2.ICON_PADDING_DP;
                for (int i = Math.min(bottomAdvertisement.getArrCpcAdSmartList().size(), adPositions.length) - 1; i >=  0; i--) {
                    int pow = -1;
                    int columnIdx  = 0  ;
                    for (int j = 0; j < arrTmp.size(); j++) {
                        if(arrTmp.get(j)  instanceof  PelvaTorListVo ) {
                            columnIdx ++;
                            if( adPositions[i] == columnIdx ) {
                                pow = j + 1;
                                break;
                            }
                        }
                    }

                    if (pow != -1 && pow <= arrTmp.size()) {
                        arrTmp.add(pow, bottomAdvertisement.getArrCpcAdSmartList().get(i));
                    } else if (arrTmp.size() >= adPositions[i]) {
                        int min = Math.min(adPositions[i] + cpcSpacing, arrTmp.size());
                        arrTmp.add(min, bottomAdvertisement.getArrCpcAdSmartList().get(i));
                    }
                }

            }
        }

         // The range list is reused to hold the result: the items before the products, the rebuilt
         // middle, then everything from the last product or page marker onward.
         fillList.clear();
         fillList.addAll(startList);
         fillList.addAll(arrTmp );
         fillList.addAll(endList );


         adapter.setItems(fillList);

          AppLog.debug("--OnAdapterReFresh (setHeaderListTypeChange) startIdxPelvatorListVo : " + startIdxPelvatorListVo);

          PelvaTorAdapter comparedTarget = adapter;
          // Only positions from the first product onward are marked as changed, because the
          // leading items were carried over as they were.
          comparedTarget.notifyItemRangeChanged(startIdxPelvatorListVo, comparedTarget.items.size()  );


    } catch(Exception e){

        // Any failure, such as an insert index past the list end, leaves the adapter's old items
        // in place and only redraws them. The header has already been reset by then.
        e.printStackTrace();
        adapter.notifyDataSetChanged();
    }

    // Posted so the layout refresh runs after the adapter change has been laid out. The top button
    // and loading state are updated whether the rebuild succeeded or not.
    recyclerView.post(()-> refreshRecyclerLayout());

    updateTopButtonVisibility(gridLayoutManager);
    setLoadingVisible(false);

}


    public void scrollToPosition(int nPos) {
        recyclerView.scrollToPosition(nPos);
    }

    public void setScrollEnabled(boolean isScroll){
        gridLayoutManager.setScrollEnabled(isScroll);
    }

    public void initProdModelBottomView() {

        // Tolerates a layout without this view. It reads dimLayout as it is now, so a call before
        // setContentView has found dim_layout hands over null.
        prodModelBottomView = (LpProdModelBottomView) findViewById(R.id.prod_model_view);

        if(prodModelBottomView != null) {

            prodModelBottomView  .activity = this;
            prodModelBottomView.backgroundFrame = dimLayout;
            prodModelBottomView.setVisibility(View.GONE);
            prodModelBottomView.setBottonAniState(BottomSlideLayout.STATE_CLOSED);
            prodModelBottomView.setOnViewListener(null);
        }
    }

    public void showOtherColorsDialog(
            final RelatedData.RelatedModelItem modelItem,
            ResultCallback<Boolean> listener
    ) {

        // Replaces any earlier dialog reference. A click opens the product page only when the
        // related model number is non-empty, and it logs the event under SRP or LP by the
        // presenter's activity type.
        otherColorsDialog = new RelatedItemDialog(modelItem, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if( view != null && modelItem != null && AppUtils.isNotEmpty(modelItem.getRel_modelNo()) ) {

                    presenter.goVipFromRelated(modelItem );

                    if (presenter.getActivity() instanceof SrpActivity) {
                        ((ApplicationMinovo) getApplication()).trackSelectContent("SRP_othercolors", "othercolors_SRP_POPUP");

                    } else if (presenter.getActivity() instanceof LpActivity){
                        ((ApplicationMinovo) getApplication()).trackSelectContent("LP_othercolors", "othercolors_LP_POPUP");
                    }
                }

            }
        });

        otherColorsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the item's selection on every dismiss and reports the state just cleared
                // to the listener.
                if ( modelItem!= null ) {
                    modelItem .setSelected(false);
                    listener.onResult(modelItem .isSelected());
                }
            }
        });

        otherColorsDialog.show();
        AppLog.debug("[showOtherSpecDialog]");
    }

    @Override
    public void onReloadRequested() {
        reloadData();
    }

    @Override
    public void finish() {
        // Open dialogs are dismissed before the activity finishes, so none outlives its window.
        // The pooled web views are released here too.
        if( loadingDialog != null && loadingDialog.isShowing() ) {
            loadingDialog.dismiss();
        }

        if ( otherColorsDialog!= null && otherColorsDialog.isShowing() ) {
            otherColorsDialog.dismiss();
            otherColorsDialog = null;
        }

        WebViewPool.getInstance().release();

        super.finish();

        // The exit transition is chosen after super.finish(). An intent with
        // FLAG_ACTIVITY_NO_ANIMATION gets the "no" transition, and any other intent gets the
        // normal exit animation.
        if ( getIntent() != null && IntentExtensionKt.hasFlag(getIntent(), Intent.FLAG_ACTIVITY_NO_ANIMATION) ) {
            applyTransitionByFlag("no");
        } else {
            applyExitAnimation();
        }
    }

    @Override
    public void showBottomView() {
        // Runs only while the panel is sliding up or already up. In phases 2 and 3 it does
        // nothing, so a second tap during a slide-down does not start another one.
        if(aniState == 1 || aniState == 0) {
            bottomContainer.setVisibility(View.VISIBLE);
            dimLayout.setVisibility(View.VISIBLE);
            bottomContainer.startAnimation(slideDownAnimation);
            dimLayout.startAnimation(fadeOutAnimation);
        }
    }

    @Override
    public void onListLoaded(ArrayList<Object> list, boolean isFirstLoad) {

        // 헤더 초기화
        resetHeader();

        // 어댑터 데이터 갱신
        if (list != null) {
            // A null list keeps the current items, but the header is still reset and the refresh
            // UI still updated.
            adapter.setItems(list);
        }

        // 새로고침 및 애니메이션
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);

        // Only the first load plays the refresh animation. Later loads just show the layout and
        // stop the spinner.
        if (isFirstLoad) {
            swipeRefresh.startAnimation(refreshAnimation);
        }

        recyclerView.post(new Runnable(){
            @Override
            public void run() {
                recyclerView.stopScroll();
                // The list jumps to the top on the first load and whenever the presenter's page
                // differs from the last recorded one. A reload of the same page keeps the scroll
                // position.
                if(lastTopPosition != -1) {
                    if (lastTopPosition != presenter.getPage()) {
                        recyclerView.scrollToPosition(0);
                        lastTopPosition = presenter.getPage();
                    }
                } else {
                    lastTopPosition = presenter.getPage();
                    recyclerView.scrollToPosition(0);
                }
            }
        });

        updateTopButtonVisibility(gridLayoutManager);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        // Posted through runOnUiThread so callers on any thread can switch the loading dialog.
        runOnUiThread(() -> setLoading(isVisible));
    }

    @Override
    public void goActivityByType(int type, String url, boolean fFinish) { super.goActivityByType(type, url, fFinish);  }

    @Override
    public void refreshAdapterData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 9432 always reloads. Request 9431 first loads by the header's category when the
        // result is OK, then reloads either way. The login screen from showLoginSheet uses 5055
        // and reloads only on OK.
        if (requestCode == 9432) {
            reloadData();
        } else if (requestCode == 9431) {
            if (resultCode == RESULT_OK) {
                presenter.loadByCate(presenter.getHeaderCallback().getCateCode());
            }
            reloadData();
        } else if (requestCode == 5055 && resultCode == RESULT_OK) {
               reloadData();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onClick(View view) {
        // A tap on the dim layer hides the keyboard, and closes the bottom container only when
        // there is no finder view. Both checks run, since the ids are tested one after the other.
        if (view.getId() == R.id.dim_layout) {

            MinovoBaseActivity.hideKeyboard(this);
            if(bravaTecView == null)
                 showBottomView();


         }

        // The button hides itself and the list jumps to row 0. The presenter's scroll total is
        // reset so the scroll listener starts again from the top.
        if (view.getId() ==  topButton.getId()) {
            topButton.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
            presenter.setScrollY(0);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        // Created before the subclass calls setContentView, which hands this presenter to the
        // adapter, header holder and finder view.
        presenter = new LpListPresenter(this, this);


        loginListener = new MinovoBaseActivity.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                AppLog.debug("[BASELISTAC] " + recyclerView + " : " + presenter + " :" + baseContext);

                // Data is reloaded after login only once the list exists, and the login info is
                // updated in every case.
                if( recyclerView != null ) {
                    notifyDataChanged();
                }

                Utilk.Companion.updateLoginInfo(PelvaTorBaseActivity.this);

            }

            @Override
            public void onLoginFailure() {}
        };
    }

    @Override
    public void onDestroy() {

        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The presenter's loading is stopped before the base teardown runs.
        presenter.stopLoading();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The first resume only records the flag, because the initial load already covers it.
        // Every later resume calls onResumeRefresh.
        if (!resumed) {
           resumed = Boolean.TRUE;
        } else {
            onResumeRefresh();
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        // Checked on every start, so a permission changed in the system settings while the screen
        // was stopped is seen on return.
        checkAlarmPermission();
    }

    /**
     * Notifications may have been switched on in the settings while this list was in the
     * background: once they are allowed, the count of refused prompts starts again at 0, as
     * after a granted request.
     */
    public void checkAlarmPermission() {
        // Writes only when notifications are allowed. Disabled notifications leave the stored
        // count as it is.
        if (isNotificationEnabled()) {
            com.minovo.android.util.MinovoPrefs.getInstance(baseContext).putIntDeferred("PER_POST_NOTIFICATION", 0);
        }
    }

    @Override
    public void onStop()
    {
        // The health popup is dismissed before stopping, the same as on any vertical scroll.
        dismissHealthPopup();
        super.onStop();
    }

    public void setActivityTitle(String strTitle) {
            // Removes "<br>" as a space and drops "@" and "</br>", so "Top<br>10@" shows as "Top
            // 10".
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ((TextView) findViewById(R.id.tv_title)).setText(strTitle.replaceAll("<br>", " ").replaceAll("@", "").replaceAll("</br>", ""));
                }
            });
    }


    @Override
    public void  setContentView( int nLayOutResId) {
        // Every call creates a new loading dialog, and cancelling it finishes the activity.
        // btn_go_top, swipe_refresh, rv_main, bottom_container and dim_layout must exist in the
        // layout, while the sort header, finder view and brand popup may be missing.
        super.setContentView(nLayOutResId);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                PelvaTorBaseActivity.this.finish();
            }
        });

        if (findViewById(R.id.sort_filter_header) != null) {
            headerHolder = new LpBravaTecHeaderHolderNew(this.presenter, SortFilterBinding2.bind(findViewById(R.id.sort_filter_header)));
         }

        bravaTecView  =(MinovoBravaTecDefaultView) findViewById(R.id.smart_finder_view);

        if(bravaTecView != null) {
            bravaTecView.setPresenter(presenter);
        }

        topButton = (ImageView) findViewById(R.id.btn_go_top);
        topButton.setOnClickListener(this);
        brandPopView =((BrandOfMonthPopView) findViewById(R.id.brand_pop_view));

        swipeRefresh = ((SwipeRefreshLayout)findViewById(R.id.swipe_refresh));
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setVisibility(View.GONE);

        // The layout manager and adapter are reused when already set, so a repeated call keeps
        // their state.
        if(gridLayoutManager == null) {
            gridLayoutManager = new PelvaTorGridLayoutManager(this, getResources().getInteger(R.integer.span_gallery));
        }

        recyclerView = ( (RecyclerView) findViewById(R.id.rv_main) );
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        if(adapter == null){
            adapter =  new PelvaTorAdapter(this,  this.presenter);
        }

        // Stable ids and no item animator mean rebuildList's range updates redraw in place without
        // change animations.
        adapter .setHasStableIds(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        // Only decoration 0 is removed before the grid decoration is added, so repeated calls keep
        // a single one.
        if(recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration( new PelvaTorBaseActivity.GridItemDecoration());

        if ( scrollHelper == null) {

            scrollHelper = new ListScrollHelper(recyclerView);
        }

        scrollHelper.reset();
         scrollHelper.attach();
        if(pendingTopOffset != 0) {
            scrollHelper.setTopOffset(pendingTopOffset);
            pendingTopOffset  = 0 ;
        }

        if(pendingBottomOffset != 0) {
            scrollHelper.setBottomOffset(pendingBottomOffset);
            pendingBottomOffset = 0 ;
        }

        presenter.setAdapter(adapter);

        // Span sizes are asked per position, so they follow the adapter's current view types and
        // the presenter's limit at layout time.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanIndex(int position, int spanCount) {
                return super.getSpanIndex(position, spanCount);
            }

            @Override
            public int getSpanSize(int position) {
                return spanSizeOf(position);
            }

        });

        savedScrollY = 0;

        scrollState = 0;

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the list hides the whole brand popup while its initial part is
                // showing. Returning false lets the list handle the touch as usual.
                if( brandPopView != null && brandPopView.getVisibility() == View.VISIBLE) {
                    if (brandPopView.getRl_brand_of_month_init().getVisibility() == View.VISIBLE) {
                        brandPopView.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                // The saved position is taken on every change of scroll state, such as dragging,
                // settling or idle.
                savedScrollY = presenter.getTotal();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (dy != 0) {
                    PelvaTorBaseActivity.this.dismissHealthPopup();
                }

                // The presenter's total is the sum of all dy since the last reset. At exactly 0
                // the top button is hidden and the header shown again, unless scrollState is 1.
                presenter.setScrollY(presenter.getTotal() + dy);
                if( presenter.getTotal() == 0 ) {
                    topButton.setVisibility(View.GONE);

                    if( scrollState != 1 ) {
                        showHeaderLayout(headerLayout, null, null);
                    }
                } else if (topButton.getVisibility() != View.VISIBLE) {
                    topButton.setVisibility(View.VISIBLE);

                }

                // 고정 헤더 아이템이 화면 위로 지나가면 상단 헤더를 노출한다.
                for (int iBegin = 0; iBegin <= gridLayoutManager.findFirstVisibleItemPosition(); iBegin++) {

                    if(adapter.getItemViewType(iBegin) == Cons.RECYCLE_TYPE_BRAVATEC_HEADER && headerHolder != null) {
                        headerHolder.itemView.setVisibility(View.VISIBLE);
                        presenter.setAdFooter(true);
                        break;
                    }

                    if(headerHolder != null) {
                        headerHolder.itemView.setVisibility(View.INVISIBLE);
                        presenter.setAdFooter(false);
                    }
                }

                // headerOffsetY stays within [-slideThreshold, 0]. Scrolling up (dy < 0) moves it
                // toward 0 and scrolling down moves it negative. With a threshold of 100, an
                // offset of -90 and dy = 30 give -120, which is clamped to -100.
                int slideThreshold = (int) getResources().getDimension(R.dimen.layout_margin_top);

                // 스크롤 방향에 따라 헤더를 slideThreshold 범위 안에서 숨기거나 보인다.
                if(headerView != null) {


                    // The header slides only while the fixed header copy is showing. Otherwise
                    // both go back to 0 at once.
                    if( headerHolder.itemView.getVisibility() == View.VISIBLE) {

                        if (Math.abs(headerOffsetY) <= slideThreshold) {

                            if (dy < 0) {
                                // Scrolling up adds |dy| and the result is capped at 0. With a
                                // threshold of 100, an offset of -40 and dy = -60 give 20, which
                                // becomes 0.
                                headerOffsetY = Math.abs(dy) + headerOffsetY;

                                int min = Math.min(Math.abs(headerOffsetY), slideThreshold);

                                if (headerOffsetY < 0) {
                                    headerOffsetY = min * -1;
                                } else {
                                    headerOffsetY = min;
                                }

                                if (headerOffsetY > 0) {
                                    headerOffsetY = 0;
                                }

                                headerTranslation = headerOffsetY;
                                headerView.setY(headerTranslation);
                                headerHolder.itemView.setTranslationY(headerTranslation);

                            } else {
                                headerOffsetY += (-dy);

                                int min = Math.min(Math.abs(headerOffsetY), slideThreshold);

                                if (headerOffsetY < 0) {
                                    headerOffsetY = min * -1;
                                } else {
                                    headerOffsetY = min;
                                }

                                headerTranslation = headerOffsetY;
                                headerView.setY(headerTranslation);
                                headerHolder.itemView.setTranslationY(headerTranslation);
                            }
                        }
                    }else {

                        headerOffsetY  =  0 ;
                        headerView.setY(0.0F);
                        headerHolder.itemView.setTranslationY(0.0F);
                    }
                }

                if( dy > 0) {
                    // Scrolling down in state 1, or up in state 3, saves a new snapshot after more
                    // than 80 px. A saved 100 and a total of 190 differ by 90, so 190 is saved.
                    if (scrollState == 1 && Math.abs(presenter.getTotal() - savedScrollY) > 80) {
                        savedScrollY  =  presenter.getTotal();
                    }

                }

                else if( dy < 0) {
                    if ( scrollState == 3 &&  Math.abs(presenter.getTotal() - savedScrollY  ) > 80) {
                         savedScrollY  =  presenter.getTotal();
                    }
                }

                 // headerLayout may be null, in which case moveHeaderLayout returns at once.
                 moveHeaderLayout(dy, headerLayout, null, null);

                super.onScrolled(recyclerView, dx, dy);
            }
        });

          // The panel starts in phase 3, down and hidden, with the dim layer hidden too.
          aniState = 3;
          bottomContainer = (LinearLayout) findViewById(R.id.bottom_container);
          bottomContainer .setVisibility(View.GONE);

          dimLayout  = (FrameLayout) findViewById(R.id.dim_layout);
          dimLayout  .setVisibility(View.GONE);
          dimLayout.setOnClickListener(this);


         // Slides from a full screen height below into place. Fill-after keeps the final position
         // after the animation ends. Its end moves the phase to 1 and passes the pending filter
         // index and spec to the presenter.
         slideUpAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, Constants2.SCREEN_HEIGHT, Animation.ABSOLUTE, 0.0f
        );
        long duration = 300;
        slideUpAnimation.setDuration(duration);
        slideUpAnimation.setFillAfter(true);
        slideUpAnimation.setFillBefore(true);
        slideUpAnimation.setFillEnabled(true);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                AppUtils.log("onScrolled onAnimationEnd aniUp");
                aniState = 1;
                bottomContainer.setVisibility(View.VISIBLE);
                presenter.scheduleUpdate(pendingFilterIndex, customSpec);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                AppUtils.log("onScrolled onAnimationRepeat ");

            }

            @Override
            public void onAnimationStart(Animation animation) {
                AppUtils.log("onScrolled onAnimationStart aniUp");
                aniState = 0;
                bottomContainer.setVisibility(View.VISIBLE);
            }
        });

        // The reverse slide. Its end moves the phase to 3, empties bottom_inner_container and
        // hides the container, so the next panel starts empty.
        slideDownAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, Constants2.SCREEN_HEIGHT
        );
        slideDownAnimation.setDuration(duration);
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setFillBefore(true);
        slideDownAnimation.setFillEnabled(true);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                AppUtils.log("onScrolled onAnimationStart aniDown");
                aniState = 2;
                bottomContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
                AppUtils.log("onAnimationRepeat ");

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                AppUtils.log("onScrolled onAnimationEnd aniDown");

                aniState = 3;
                getBottomContainer().removeAllViews();
                bottomContainer.setVisibility(View.GONE);
            }
        });

        // The fade-in shows the dim layer at its start. The fade-out keeps it visible while fading
        // and hides it at the end.
        fadeInAnimation = new AlphaAnimation( 0f,  1f);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dimLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeOutAnimation = new AlphaAnimation( 1f,  0f);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dimLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dimLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });



        refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_anim);

        // Runs when the base activity asks for a refresh. It only rebinds the recent-items button,
        // and any failure is ignored.
        refreshListener = new MinovoBaseActivity.RefreshCallback() {
            @Override
            public void onRefreshRequested() {
                try{
                    AppLog.debug("[viewUpdate] " + this );
                    if( recentButtonView != null)
                        recentButtonView.bindRecentItem(PelvaTorBaseActivity.this, LifecycleOwnerKt.getLifecycleScope( PelvaTorBaseActivity.this));
                    }
                catch(Exception e){
                }
            }
        };

        Utilk.Companion.updateLoginInfo( this );

        /**
         * 액티비티 결과를 받기위한 정의를 합니다.
         */
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        this::onActivityResultData);
     }

    @Override
    public void onListReceived( ArrayList<Object> listParams) {

        try {
            // Items are replaced and fully redrawn. A failure here is printed and the refresh UI
            // is still updated below.
            adapter.setItems(listParams);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        updateTopButtonVisibility(gridLayoutManager);


        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);

        setLoadingVisible(false);

        recyclerView.invalidate();

        // In gallery mode any fling is stopped once the new items have been laid out.
        if (getListMode() == 2) {
            recyclerView.post(() -> resetScroll());
        }
    }

    public void showLoginSheet() {
        showLoginSheet(new Function1<LoginBottomSheet.SnsType, Unit>() {
            @Override
            public Unit invoke(LoginBottomSheet.SnsType snsType) {
                Intent loginIntent = new Intent( PelvaTorBaseActivity.this, LoginActivityTitle.class);
                loginIntent.putExtra("snsType", snsType);
                // Uses request code 5055, so onActivityResult reloads the list after a successful
                // login.
                startActivityWithAnimation(loginIntent, 5055);
                return null;
            }
        });
    }

    public FrameLayout getBottomContainer() {
        // The inner FrameLayout inside the bottom panel. The slide-down end listener empties it,
        // while bottomContainer is the outer LinearLayout whose visibility changes.
        return ((FrameLayout)findViewById(R.id.bottom_inner_container));
    }

    public class GridItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int pos = parent.getChildAdapterPosition(view);
            // Single-column cells get 2 px gaps through the holder's layout params, and outRect is
            // left alone. With 2 columns the left cell gets a right margin and the right cell a
            // left margin. A cell whose holder is not yet found gets no margins in that pass.
            if (spanSizeOf(pos) == 1) {

                int columnCount  = getResources().getInteger(R.integer.span_gallery);

                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);

                if (holder == null) {
                    holder = parent.findViewHolderForLayoutPosition(pos);
                }

                GridLayoutManager.LayoutParams params;
                int spanIndex;
                if (holder != null) {
                    params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    spanIndex = params.getSpanIndex();
                } else {
                    params = null;
                    spanIndex = -1;
                }

                if (spanIndex != -1) {
                    if (spanIndex == 0) {
                        if( params != null)
                        params.rightMargin = 2;
                    } else if (spanIndex == (columnCount - 1)) {
                        if( params != null)
                        params.leftMargin = 2;
                    } else {
                       if(params != null){
                           params.rightMargin = 2;
                           params.leftMargin = 2;
                       }
                    }

                    if (holder != null && params != null) {
                        holder.itemView.setLayoutParams(params);
                    }
                }
            } else {

                int footerDp = (int) getResources().getDimension(R.dimen.p10);

                // 페이지 구분 아이템은 갤러리형일 때 위쪽 여백 추가
                if (pos+1 < presenter.getObjects().size() && presenter.getObjects().get(pos) instanceof LpPageVo) {
                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);
                    if (holder == null) {
                        holder = parent.findViewHolderForLayoutPosition(pos);
                    }
                    if (holder != null) {
                        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    }

                    if( presenter.getLimit() == 2 ) {
                        outRect.top = footerDp;
                    }
                }
            }

        }

    }

    /** Lays the screen out again after a bound row has shown or hidden its parts. */
    public void checkDisplayState() {
        // Requests a new layout of the whole window rather than only of the list.
        getWindow().getDecorView().requestLayout();
    }
}
