package galrivan;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;

import minovo.api.MainApi;

import io.reactivex.Observable;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * GalriVanDetail RecyclerView 각 아이템의 ViewHolder 부모 클래스.
 *
 * <p>공통 기능 (폭 측정, URL 처리, Activity 참조 등)을 제공합니다.
 */
public class GalriVanDetailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    /** 홀더가 연결된 Activity */
    public MinovoBaseActivity activity;
    /** 빅카드 참조 */
    public GalriVanBigCardVo bigCard;
    /** 미사용 필드 */
    public float widthRatio;
    /** 측정된 폭 (모든 홀더 공유) */
    public static int cachedWidth = 0;
    /** 미사용 프레임 레이아웃 */
    public FrameLayout frameLayout;
    public GalriVanDetailHolder(View itemView, MinovoBaseActivity activity) {
        super(itemView);
        this.activity = activity;
        this.widthRatio = 0;
    }


    /**
     * 홀더별 cachedWidth 반환.
     * @return 측정된 폭 (0이면 미측정)
     */
    public static int getCachedWidth() {
        return cachedWidth;
    }
    /**
     * 폭 측정 결과를 캐시.
     * @param cachedWidth 측정된 폭 (픽셀)
     */
    public static void setCachedWidth(int cachedWidth) {
        GalriVanDetailHolder.cachedWidth = cachedWidth;
    }

    /**
     * 아이템의 폭을 측정하여 콜백으로 전달.
     * 아직 측정되지 않았다면 첫 그리기 직전에 측정합니다.
     *
     * @param callback 폭 측정 완료 시 호출될 콜백 (폭 값 전달)
     */
    public void awaitWidth(final WidthCallback callback) {
        // The measured width is static, so all holders share it and only the first one to reach
        // this point measures. A value of 0 means "not measured yet".
        if (cachedWidth == 0) {
            // A pre-draw listener runs after layout, so the item's measured width is available
            // here and not yet 0.
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    AppUtils.log("getViewTreeObserver run 3211dd");
                    // The listener removes itself first so it measures only once and does not run
                    // again on every later frame.
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    setCachedWidth(itemView.getMeasuredWidth());
                    // A zero measurement is replaced by Constants2.SCREEN_WIDTH so cachedWidth
                    // becomes non-zero and later calls go straight to the else branch.
                    if (cachedWidth == 0)
                        cachedWidth = Constants2.SCREEN_WIDTH;
                    // The callback runs later here but synchronously in the else branch, so
                    // callers must handle both timings.
                    callback.onWidthReady(cachedWidth);
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
        } else {
            callback.onWidthReady(cachedWidth);
        }
    }

    /**
     * 화면 이름 기록.
     *
     * @param pageName 기록할 화면명
     */
    public void trackScreen(String pageName){
        ((ApplicationMinovo) (activity.getApplication())).trackScreen(activity, pageName);
    }

    /**
     * URL을 처리하여 적절한 화면으로 이동.
     *
     * <p>절차:
     * <ol>
     *   <li>유효한 URL인지 확인</li>
     *   <li>{@link MinovoBaseActivity#handleShoppingUrl}에서 처리되지 않으면 loadUrlIfValid로 로드</li>
     * </ol>
     *
     * @param url 열기를 원하는 URL 문자열
     */
    public void openUrl(String url) {
        AppUtils.log("GalriVanDetailHolder " + url);
        // Strings that URLUtil does not accept are ignored without any feedback.
        if (URLUtil.isValidUrl(url)) {
            // handleShoppingUrl gets the first chance at the URL. The URL is loaded generically
            // only when it returns false.
            if (!activity.handleMinovoGate(url)) {
                activity.loadUrlIfValid(null, url, null);
            }
        }
    }
    /**
     * 상품 정보 화면으로 이동.
     *
     * <p>두 가지 경로 중 하나를 선택:
     * <ol>
     *   <li>VIP 상품 상세 페이지 (VipActivity)</li>
     *   <li>API로 쇼핑몰 링크를 받아 이동 링크 로드</li>
     * </ol>
     *
     * @param isDetail VIP 상세 화면으로 이동할 경우 true, 쇼핑몰 링크로 이동할 경우 false
     * @param data 상품 정보
     */
    public void openGoodsDetail(boolean isDetail, GalriVanGoodsDetailVo data) {
        if (isDetail) {
            Intent vipIntent = new Intent(activity, VipActivity.class);
            vipIntent.putExtra("url", Constants2.VIP_URL + "?modelno=" + data.getModelNo());
            vipIntent.addFlags(Constants2.VIP_INTENT_FLAGS);
            activity.startActivityWithAnimation(vipIntent, -1);
        } else {
            if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                Toast.makeText(activity, "이건 오류다 확인 바람 GalriVanDetainHolder.java", Toast.LENGTH_SHORT).show();
            }
            MainApi mainApi = RetrofitProvider.getInstance(activity).createGsonService(MainApi.class, false);

            // The query is built from the model number, the app version and a fixed device value.
            Observable<String> fetchRequest = mainApi.fetchUrl(Constants2.PLNO_INFO_URL + data.getModelNo() + "&ver=" + ((ApplicationMinovo) (activity.getApplication())).loadAppVersion() + "&device=aos");
            // The subscription is registered with the activity's disposable holder so it is tied
            // to that activity.
            activity.getDisposableHolder().add(RxHelper.subscribeWithCallback(fetchRequest, new ApiCallback<String>() {
                @Override
                public void onError(Throwable error) {
                    AppUtils.log("GalriVanDetailHolder fetchUrl error " + error);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        // The response can arrive after the screen has closed. In that case
                        // nothing is loaded.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        JSONObject jsonObject = new JSONObject(response);
                        String url = jsonObject.optString("url");
                        String vcode = jsonObject.optString("shop_code");

                        // The shop URL is sent as a query parameter of move2.jsp, so it is
                        // normalized and then UTF-8 URL-encoded. A missing key yields an empty
                        // string through optString.
                        activity.loadUrlIfValid(null, Constants2.HTTPS_MOBILE_FIRST_URL + "/move2.jsp?vcode=" + vcode + "&url=" + URLEncoder.encode(AppUtils.normalizeUrl(jsonObject.optString("url")), "UTF-8") + "&freetoken" + "=outlink", null);

                    } catch (Exception ex) {
                        AppUtils.log("GalriVanDetailHolder fetchUrl parse error " + ex);
                    }
                }
            }));
        }
    }
    /**
     * bigCard 참조 설정.
     *
     * @param data 빅카드 데이터 VO
     */
    public void setBigCard(GalriVanBigCardVo data) {
        this.bigCard = data;
    }
    /**
     * 폭 측정 완료 콜백 인터페이스.
     * {@link #awaitWidth(WidthCallback)}에서 측정된 폭을 전달합니다.
     */
    public interface WidthCallback {
        /**
         * 폭 준비 완료 시 호출.
         *
         * @param width 측정된 폭 (픽셀)
         */
        void onWidthReady(int width);
    }
    /**
     * 자식 클래스에서 override하여 아이템별 클릭 이벤트 처리.
     *
     * @param v 클릭된 View
     */
    @Override
    public void onClick(View v) {

    }

}
