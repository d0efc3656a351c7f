/*
 * Connects the mart screens to the mart web API, to local purchase and order databases, and to
 * activity navigation. Most instance request methods wrap a single API call in an Observable. That
 * Observable starts the call when subscribed, emits the response string or object once and
 * completes, or errors when the response is null or the call fails. The static cart methods
 * instead forward the raw reply to an onMinovoCartItemListener. The cart event methods build on
 * them by checking login through TokenManager, parsing the JSON reply, sending a log and
 * refreshing the cart badge. Static helpers build priority-sorted mart shop lists and group stored
 * purchase rows per shop.
 */
package com.minovo.android.mart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.service.MinovoCartList;
import com.minovo.android.mart.service.MinovoMartApiService;
import com.minovo.android.mart.service.MinovoMartList;
import com.minovo.android.mart.service.MartApiHelper;
import com.minovo.android.mart.vo.MinovoMartCategoryData;
import com.minovo.android.mart.vo.MinovoMartListGoodsVo;
import com.minovo.android.mart.vo.FreqBuyData;
import com.minovo.android.mart.vo.FreqBuyVo;
import com.minovo.android.shoppingcloud.PurchaseDatabase;
import com.minovo.android.shoppingcloud.data.ShopCodeMatchingInfo;
import com.minovo.android.shoppingcloud.data.ShopInfo;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.vo.LogoMainVo;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinovoMartPresenter {
    /**
     * Assigned only when the constructor receives a BaseActivity and null otherwise; goURL
     * dereferences it directly.
     */
    BaseActivity mActivity;

    /**
     * code 와 로고 정보를 같이 포함하기 위한 클래스
     */
    public static class CodeList {
        /**
         * Filled only by getMartShopCodeByReport's zip step; the shop-list builders leave it empty
         * and use only logoVo and martpriority.
         */
        ArrayList<ShopInfo> list = new ArrayList<>();
        /**
         * Starts as a logo built from an empty JSONObject, so a fresh CodeList never returns null;
         * setLogoVo can still store null, which getMartShopFromShopCode checks for.
         */
        LogoMainVo logoVo = new LogoMainVo(new JSONObject());
        /**
         * Sort key for the shop lists: both sorts compare it with Integer.compare, so lower values
         * come first.
         */
        int martpriority = 0;
        /**
         * Selection state exposed through getIsSelector and setSelect; a new instance starts
         * unselected.
         */
        boolean isSelect = false;

        public void add(ShopInfo vo) {
            list.add(vo);
        }

        public void setLogoVo(LogoMainVo logoVo) {
            this.logoVo = logoVo;
        }

        public LogoMainVo getLogoVo() {
            return logoVo;
        }

        public void setMartpriority(int martpriority) {
            this.martpriority = martpriority;
        }

        public int getMartpriority() {
            return martpriority;
        }

        public ArrayList<ShopInfo> getList() {
            return list;
        }

        public boolean getIsSelector(){
            return isSelect;
        }
        public void setSelect(boolean select){
            isSelect = select;
        }
    }

    /**
     * code 와 로고 정보를 넘기기 위한 호출 인터페이스
     */
    public interface OnShopListListener {
        /**
         * Called once per build with the list already filtered to mart shops and sorted by
         * ascending martpriority.
         */
        public void OnShopGet(ArrayList<CodeList> list);
    }

    /**
     * getMartShoda 의 ord 값
     */
    public static String GETSHODEDATA_ORD_DAT = "dat";
    /**
     * The two values getMartShoda accepts as ord; it passes the value to the API unchanged.
     */
    public static String GETSHODEDATA_ORD_BUY = "buy";

    /**
     * Context used to look up the MartApiHelper, MinovoCartList and MinovoMartList singletons in
     * the instance request methods.
     */
    Context mContext;

    /**
     * Keeps the context for API lookups. The activity is stored only when it is a BaseActivity, so
     * other activity types leave mActivity null.
     */
    public MinovoMartPresenter(Context context, Activity act) {
        mContext = context;
        if (act instanceof BaseActivity) {
            mActivity = (BaseActivity) act;
        }
    }

    public void getData() {

    }

    public void setView(Object object) {

    }


    /**
     * 장바구니 수신
     *
     * @param token
     * @param defaultPd
     */
    public Observable<Object> getCartListPage(final String token, final String defaultPd) {
        // Nothing is requested until subscription. The MinovoCartList callback then emits the
        // result once and completes, or signals an error for a null result.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                MinovoCartList.getInstance(mContext).getCartList(token, defaultPd, new MinovoCartList.onDataSyncCompleteListener() {
                    @Override
                    public void onDataSyncComplete(Object obj) {

                        try {
                            if (obj != null) {
                                emitter.onNext(obj);
                                emitter.onComplete();
                            } else {
                                // A null result becomes an error because RxJava 2 rejects
                                // onNext(null) with a NullPointerException.
                                emitter.onError(new Throwable("read file error"));
                            }
                        } catch (Exception e) {
                            emitter.onError(new Throwable(e.getLocalizedMessage()));
                        }
                    }
                });


            }
        });
    }

    /**
     * 주문 내역 조회
     *
     * @param seq
     * @param token
     * @param defaultPd
     */
    public Observable<Object> getMartBill(final String seq, final String token, final String defaultPd) {
        // Falls back to the raw seq if encoding throws. URLEncoder form-encodes, for example "a
        // b,c" becomes "a+b%2Cc".
        String enc = seq;
        try {
            enc = URLEncoder.encode(seq, "UTF-8");
        } catch (Exception e) {

        }
        // Copied into an effectively final local so the anonymous subscriber below can capture it.
        String finalEnc = enc;
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // The request is built and sent inside subscribe, so each new subscription makes a
                // new network call.
                RxJava2ApiCallHelper.call(
                        MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false).getMinovoMartBill(finalEnc, token, defaultPd),
                        new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    if (data != null) {
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable("read file error"));
                                    }
                                } catch (Exception e) {
                                    emitter.onError(new Throwable(e.getMessage()));
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                // Transport or HTTP failures reach the subscriber as the original
                                // Throwable, not wrapped.
                                emitter.onError(throwable);
                            }
                        });
            }
        });
    }

    /**
     * Same emission contract as getMartBill, except that seq and range go to the API without URL
     * encoding.
     */
    public Observable<Object> getMartBillList(final String seq, final String range, final String token, final String defaultPd) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                RxJava2ApiCallHelper.call(
                        MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false).getMinovoMartBillList(seq, range, token, defaultPd),
                        new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    if (data != null) {
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable("read file error"));
                                    }
                                } catch (Exception e) {
                                    emitter.onError(new Throwable(e.getMessage()));
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
            }
        });
    }

    /**
     * billorderdatabase 에 담겨진 orderseq 들만으로 summary 호출하는 static
     *
     * @param context
     */
    public static Observable<String> getMartBillSummary(Context context) {
        // Any exception while reading the local order list, including a failure to open the
        // database, yields the fixed failure JSON rather than an error signal.
        try {
            BillOrderDatabase database = BillOrderDatabase.getInstance(context);
            ArrayList<String> orderSeqList = database.getBillOrderList();


            // With no stored orders no network call is made, and subscribers get {"success":false}
            // at once.
            if (orderSeqList.size() > 0) {
                StringBuffer orderSeqs = new StringBuffer();
                // Each seq is followed by a comma and the trailing one is trimmed when the request
                // is built. For example ["11","22"] gives "11,22," and then "11,22".
                for (int i = 0; i < orderSeqList.size(); i++) {
                    orderSeqs.append(orderSeqList.get(i).toString());
                    orderSeqs.append(",");
                }

                return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                        // The joined string is taken from the buffer at subscription time. The
                        // buffer is not touched after this method returns, so repeated
                        // subscriptions send the same list.
                        RxJava2ApiCallHelper.call(
                                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).getMinovoMartBillSummary(orderSeqs.substring(0, orderSeqs.length() - 1)),
                                new RxJava2ApiCallBack<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        try {
                                            if (data != null) {
                                                emitter.onNext(data);
                                                emitter.onComplete();
                                            } else {
                                                emitter.onError(new Throwable("read file error"));
                                            }
                                        } catch (Exception e) {
                                            emitter.onError(new Throwable(e.getMessage()));
                                        }
                                    }

                                    @Override
                                    public void onFailed(Throwable throwable) {
                                        emitter.onError(throwable);
                                    }
                                });
                    }
                });
            } else {
                return Observable.just("{\"success\":false}");
            }
        } catch (Exception e) {
            // The catch covers only the synchronous work above; failures inside the returned
            // Observable still arrive through onError.
            return Observable.just("{\"success\":false}");
        }


    }

    /**
     * 상품 목록 요청
     *
     * @param category
     * @param keyword
     * @param pageNum
     * @param token
     * @param defaultPd
     */
    public Observable<Object> getMartListPage(final String category, final String keyword, final String pageNum, final String token, final String defaultPd) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Differs from getMartSearch only in the first argument passed to getMartList, 3
                // here and 1 there. The emission rules are the same as getCartListPage.
                MinovoMartList.getInstance(mContext).getMartList(3, category, keyword, pageNum, token, defaultPd, new MinovoMartList.onDataSyncCompleteListener() {
                    @Override
                    public void onDataSyncComplete(Object obj) {

                        try {
                            if (obj != null) {
                                emitter.onNext(obj);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable("read file error"));
                            }
                        } catch (Exception e) {
                            emitter.onError(new Throwable(e.getLocalizedMessage()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 상품 검색
     *
     * @param category
     * @param keyword
     * @param pageNum
     * @param token
     * @param defaultPd
     */
    public Observable<Object> getMartSearch(final String category, final String keyword, final String pageNum, final String token, final String defaultPd) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Same flow as getMartListPage with the first getMartList argument set to 1.
                MinovoMartList.getInstance(mContext).getMartList(1, category, keyword, pageNum, token, defaultPd, new MinovoMartList.onDataSyncCompleteListener() {
                    @Override
                    public void onDataSyncComplete(Object obj) {

                        try {
                            if (obj != null) {
                                emitter.onNext(obj);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new Throwable("read file error"));
                            }
                        } catch (Exception e) {
                            emitter.onError(new Throwable(e.getLocalizedMessage()));
                        }
                    }
                });
            }
        });
    }

    /**
     * 장바구니 추가/제외 애니메이션
     *
     * @param context
     * @param iv
     * @param mode
     */
    public void playAddCartAni(Context context, ImageView iv, String mode) {
        // Shows a plus or minus cart icon on iv, plays the loaded animation and hides the icon
        // when the animation ends.
        final ImageView iv_addcart = iv;
        Animation ani_addcart = null;
        // Loaded before the null check, so a null iv still inflates the animation but returns
        // without showing anything.
        ani_addcart = AnimationUtils.loadAnimation(context, R.anim.enurimart_zzim_ani_on);

        if (iv_addcart == null)
            return;

        // Any mode other than "add" shows the minus icon. mode must not be null, or equals throws.
        if (mode.equals("add")) {
            iv_addcart.setImageResource(R.drawable.icon_cart_plus);
        } else {
            iv_addcart.setImageResource(R.drawable.icon_cart_minus);
        }
        iv_addcart.setVisibility(View.VISIBLE);
        iv_addcart.startAnimation(ani_addcart);
        // The listener is attached right after startAnimation, before any frame runs, so
        // onAnimationEnd still fires and sets the view back to GONE.
        ani_addcart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_addcart.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sends an "ins" edit with rawParams URL-encoded through encodingParam; scno is accepted but
     * not sent. Both callbacks skip a null listener, so a caller may pass null to ignore the
     * result.
     */
    public static void minovoCartInsert(Context context, String rawParams, String scno, String token, String defaultPd, onMinovoCartItemListener listener) {
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).getMinovoMartEdit(encodingParam(rawParams), "ins", token, defaultPd),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (listener != null) {
                            listener.onDataSendSuceess(data);
                        }
                    }

                    // A successful response reaches the listener through onDataSendSuceess. On
                    // failure the listener receives the error's message through
                    // onDataSendFailure.
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (listener != null) {
                            listener.onDataSendFailure(throwable.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Identical to minovoCartInsert except for the action code "del".
     */
    public static void minovoCartDelete(Context context, String rawParams, String scno, String token, String defaultPd, onMinovoCartItemListener listener) {
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).getMinovoMartEdit(encodingParam(rawParams), "del", token, defaultPd),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (listener != null) {
                            listener.onDataSendSuceess(data);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (listener != null) {
                            // getLocalizedMessage can return null, so onDataSendFailure may
                            // receive a null message.
                            listener.onDataSendFailure(throwable.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Identical to minovoCartInsert except for the action code "edt".
     */
    public static void minovoCartEdit(Context context, String rawParams, String scno, String token, String defaultPd, onMinovoCartItemListener listener) {
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).getMinovoMartEdit(encodingParam(rawParams), "edt", token, defaultPd),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (listener != null) {
                            listener.onDataSendSuceess(data);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (listener != null) {
                            listener.onDataSendFailure(throwable.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Requests the current cart count and hands the raw response string to the listener without
     * parsing it.
     */
    public static void minovoCartCount(Context context, String token, String defaultPd, onMinovoCartItemListener listener) {
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).getMinovoCartCount(token, defaultPd),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (listener != null) {
                            listener.onDataSendSuceess(data);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (listener != null) {
                            listener.onDataSendFailure(throwable.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * Shows a short toast anchored to the bottom centre and raised by yOffset pixels.
     */
    public void cartToast(BaseActivity activity, String msg, int yOffset) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }


    /**
     * Success delivers the raw response body, including replies whose JSON says success is false;
     * failure delivers only the error message.
     */
    public interface onMinovoCartItemListener {
        public void onDataSendSuceess(String string);

        public void onDataSendFailure(String string);
    }

    /**
     * position and vo are the caller's values in the item overloads and 0 and null in the seq and
     * modelno overloads; total is the server's cart count from the reply.
     */
    public interface onMinovoCartItemUpdateListener {
        public void onDataItemUpdate(int position, MinovoMartListGoodsVo vo, int total);
    }

    /**
     * 장바구니 추가, 제외 함수
     */


    public void addCartEvent(final BaseActivity mAct, final int position, final MinovoMartListGoodsVo item, final String purchaselogo, final onMinovoCartItemUpdateListener mListener) {
        // Only logged-in users reach the API. Others get a confirm dialog whose positive button
        // opens LoginActivity with request code Cons.LOGIN_RESULT.
        if (TokenManager.getInstance(mAct).isLogin()) {
            MinovoMartPresenter.minovoCartInsert(mAct, item.getSeq(), String.valueOf(item.getModel_no()), TokenManager.getInstance(mAct).readToken().getmToken(), Utils.getDefaultPD(mAct), new onMinovoCartItemListener() {
                @Override
                public void onDataSendSuceess(String jsonString) {
                    try {
                        // The reply must be a JSON object with success, data.result and total. A
                        // missing key or bad JSON falls into the empty catch, which leaves the
                        // list, the badge and the logs unchanged.
                        JsonElement jsonE = new JsonParser().parse(jsonString.trim());
                        Boolean isSuccess = jsonE.getAsJsonObject().get("success").getAsBoolean();
                        int result = jsonE.getAsJsonObject().get("data").getAsJsonObject().get("result").getAsInt(); //1 or 0
                        int total = jsonE.getAsJsonObject().get("total").getAsInt(); //total

                        // At 100 or more items the limit dialog takes precedence and the success
                        // branch is skipped. For example, total 100 with result 1 shows only the
                        // dialog, with no log and no item update.
                        if (total >= 100) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
                            builder.setMessage("나의 장보기 목록에는 최대 100개까지 담을 수 있습니다.");
                            builder.setPositiveButton("확인", (dialog, id) -> {
                                dialog.dismiss();
                                // Confirming the limit dialog refreshes the badge a second time
                                // with the same total.
                                if (mAct instanceof MinovoMartBaseActivity) {
                                    ((MinovoMartBaseActivity) mAct).updateCartCountView(jsonE.getAsJsonObject().get("total").getAsInt(), item.getSeq(), true);
                                }
                            });
                            builder.show();
                        } else if (isSuccess && result == 1) { //장바구니 추가/제외 정상
                            // The log carries the caller's purchaselogo; the seq overloads send
                            // the fixed "L1" instead.
                            sendMartLog(mAct, item.getSeq(), purchaselogo);
                            mListener.onDataItemUpdate(position, item, total);
                        }
                        // Runs for every parsed reply, success or not, when the activity is a
                        // MinovoMartBaseActivity; true marks the update as an addition.
                        if (mAct instanceof MinovoMartBaseActivity) {
                            ((MinovoMartBaseActivity) mAct).updateCartCountView(jsonE.getAsJsonObject().get("total").getAsInt(), item.getSeq(), true);
                        }


                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDataSendFailure(String jsonString) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
            builder.setMessage("장바구니에 담으려면 로그인이 필요합니다. 로그인 하시겠습니까?");
            builder.setPositiveButton("확인", (dialog, id) -> {
                mAct.startActivityAddAnimation(new Intent(mAct, LoginActivity.class), Cons.LOGIN_RESULT);
            });
            builder.setNegativeButton("취소",
                    (dialog, id) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Same flow as addCartEvent without the 100-item check. The badge update passes false to mark
     * a removal.
     */
    public void delCartEvent(final BaseActivity mAct, final int position, final MinovoMartListGoodsVo item, final String purchaselogo, final onMinovoCartItemUpdateListener mListener) {
        if (TokenManager.getInstance(mAct).isLogin()) {
            MinovoMartPresenter.minovoCartDelete(mAct, item.getSeq(), String.valueOf(item.getModel_no()), TokenManager.getInstance(mAct).readToken().getmToken(), Utils.getDefaultPD(mAct), new onMinovoCartItemListener() {
                @Override
                public void onDataSendSuceess(String jsonString) {
                    try {
                        JsonElement jsonE = new JsonParser().parse(jsonString.trim());
                        Boolean isSuccess = jsonE.getAsJsonObject().get("success").getAsBoolean();
                        int result = jsonE.getAsJsonObject().get("data").getAsJsonObject().get("result").getAsInt(); //1 or 0
                        int total = jsonE.getAsJsonObject().get("total").getAsInt(); //total

                        // Both success and result 1 are needed before logging and notifying; a
                        // reply with result 0 only refreshes the badge.
                        if (isSuccess && result == 1) { //장바구니 추가/제외 정상
                            sendMartLog(mAct, item.getSeq(), purchaselogo);
                            mListener.onDataItemUpdate(position, item, total);
                        }
                        if (mAct instanceof MinovoMartBaseActivity) {
                            ((MinovoMartBaseActivity) mAct).updateCartCountView(jsonE.getAsJsonObject().get("total").getAsInt(), item.getSeq(), false);
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDataSendFailure(String jsonString) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
            builder.setMessage("장바구니에서 제외하려면 로그인이 필요합니다. 로그인 하시겠습니까?");
            builder.setPositiveButton("확인", (dialog, id) -> {
                mAct.startActivityAddAnimation(new Intent(mAct, LoginActivity.class), Cons.LOGIN_RESULT);
            });
            builder.setNegativeButton("취소",
                    (dialog, id) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Overload for callers that hold only seq and modelno. The listener receives position 0 and a
     * null item, and the log uses "L1".
     */
    public void addCartEvent(final BaseActivity mAct, final String seq, final String modelno, final onMinovoCartItemUpdateListener mListener) {
        if (TokenManager.getInstance(mAct).isLogin()) {
            MinovoMartPresenter.minovoCartInsert(mAct, seq, modelno, TokenManager.getInstance(mAct).readToken().getmToken(), Utils.getDefaultPD(mAct), new onMinovoCartItemListener() {
                @Override
                public void onDataSendSuceess(String jsonString) {
                    try {
                        JsonElement jsonE = new JsonParser().parse(jsonString.trim());
                        Boolean isSuccess = jsonE.getAsJsonObject().get("success").getAsBoolean();
                        int result = jsonE.getAsJsonObject().get("data").getAsJsonObject().get("result").getAsInt(); //1 or 0
                        int total = jsonE.getAsJsonObject().get("total").getAsInt(); //total

                        // Same limit rule as the item overload, but here the dialog only
                        // dismisses; the badge refresh below still runs once.
                        if (total >= 100) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
                            builder.setMessage("나의 장보기 목록에는 최대 100개까지 담을 수 있습니다.");
                            builder.setPositiveButton("확인", (dialog, id) -> {
                                dialog.dismiss();
                            });
                            builder.show();
                        } else if (isSuccess && result == 1) { //장바구니 추가/제외 정상
                            sendMartLog(mAct, seq, "L1");
                            mListener.onDataItemUpdate(0, null, total);
                        }
                        if (mAct instanceof MinovoMartBaseActivity) {
                            ((MinovoMartBaseActivity) mAct).updateCartCountView(total, seq, true);
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDataSendFailure(String jsonString) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
            builder.setMessage("장바구니에 담으려면 로그인이 필요합니다. 로그인 하시겠습니까?");
            builder.setPositiveButton("확인", (dialog, id) -> {
                mAct.startActivityAddAnimation(new Intent(mAct, LoginActivity.class), Cons.LOGIN_RESULT);
            });
            builder.setNegativeButton("취소",
                    (dialog, id) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Removal counterpart of the seq and modelno addCartEvent overload, with no limit check and
     * false passed to the badge update.
     */
    public void delCartEvent(final BaseActivity mAct, final String seq, final String modelno, final onMinovoCartItemUpdateListener mListener) {
        if (TokenManager.getInstance(mAct).isLogin()) {
            MinovoMartPresenter.minovoCartDelete(mAct, seq, modelno, TokenManager.getInstance(mAct).readToken().getmToken(), Utils.getDefaultPD(mAct), new onMinovoCartItemListener() {
                @Override
                public void onDataSendSuceess(String jsonString) {
                    try {
                        JsonElement jsonE = new JsonParser().parse(jsonString.trim());
                        Boolean isSuccess = jsonE.getAsJsonObject().get("success").getAsBoolean();
                        int result = jsonE.getAsJsonObject().get("data").getAsJsonObject().get("result").getAsInt(); //1 or 0
                        int total = jsonE.getAsJsonObject().get("total").getAsInt(); //total

                        if (isSuccess && result == 1) { //장바구니 추가/제외 정상
                            sendMartLog(mAct, seq, "L1");
                            mListener.onDataItemUpdate(0, null, total);
                        }
                        if (mAct instanceof MinovoMartBaseActivity) {
                            ((MinovoMartBaseActivity) mAct).updateCartCountView(total, seq, false);
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDataSendFailure(String jsonString) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
            builder.setMessage("장바구니에서 제외하려면 로그인이 필요합니다. 로그인 하시겠습니까?");
            builder.setPositiveButton("확인", (dialog, id) -> {
                mAct.startActivityAddAnimation(new Intent(mAct, LoginActivity.class), Cons.LOGIN_RESULT);
            });
            builder.setNegativeButton("취소",
                    (dialog, id) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Unlike delCartEvent it does not read data.result: success alone counts as a completed
     * removal, so a reply without a data object still updates the list.
     */
    public void delListCartEvent(final BaseActivity mAct, final String seq, final String modelno, final onMinovoCartItemUpdateListener mListener) {
        if (TokenManager.getInstance(mAct).isLogin()) {
            MinovoMartPresenter.minovoCartDelete(mAct, seq, modelno, TokenManager.getInstance(mAct).readToken().getmToken(), Utils.getDefaultPD(mAct), new onMinovoCartItemListener() {
                @Override
                public void onDataSendSuceess(String jsonString) {
                    try {
                        JsonElement jsonE = new JsonParser().parse(jsonString.trim());
                        Boolean isSuccess = jsonE.getAsJsonObject().get("success").getAsBoolean();
                        int total = jsonE.getAsJsonObject().get("total").getAsInt(); //total

                        if (isSuccess) { //장바구니 추가/제외 정상
                            sendMartLog(mAct, seq, "L1");
                            mListener.onDataItemUpdate(0, null, total);
                        }
                        if (mAct instanceof MinovoMartBaseActivity) {
                            ((MinovoMartBaseActivity) mAct).updateCartCountView(total, seq, false);
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onDataSendFailure(String jsonString) {

                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mAct, R.style.PopupTheme));
            builder.setMessage("장바구니에서 제외하려면 로그인이 필요합니다. 로그인 하시겠습니까?");
            builder.setPositiveButton("확인", (dialog, id) -> {
                mAct.startActivityAddAnimation(new Intent(mAct, LoginActivity.class), Cons.LOGIN_RESULT);
            });
            builder.setNegativeButton("취소",
                    (dialog, id) -> dialog.dismiss());
            builder.show();
        }
    }


    /**
     * Mart 와 VIP 등 페이지 오픈 제어
     */

    public void goURL(String url) {
        // Hands url to the activity's URL handling with null for the other two arguments; it needs
        // mActivity to have been set by the constructor.
        mActivity.shouldOverrideUrlLoading(null, url, null);
    }

    public void goVIP(BaseActivity base, String seq, String modelno) {
        // Opens nothing when Utils.isEmpty0 judges seq empty. seq and modelno are appended to the
        // URL as given, without encoding.
        if (!Utils.isEmpty0(seq)) {
            Intent intent = new Intent(base, MinovoMartVipActivity.class);
            intent.putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=" + seq + "&model_no=" + modelno);
            intent.addFlags(Cons.FLAGSET_VIP);
            // Started with request code -1, as are goLP and goSRP, while clickGoodsItem uses a
            // return code.
            base.startActivityAddAnimation(intent, -1);
        }
    }

    /**
     * Each goLP variant puts its extras in a Bundle stored under "data". This one sends the
     * subcategories as a Parcelable list and martcate under "preImgUrl".
     */
    public void goLP(BaseActivity base, ArrayList<MinovoMartCategoryData.MartCateData> subcate, String martcate) {
        Intent intent = new Intent(base, MinovoMartLpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cate", subcate);
        bundle.putString("preImgUrl", martcate);
        intent.putExtra("data", bundle);
        intent.addFlags(Cons.FLAGSET_VIP);
        base.startActivityAddAnimation(intent, -1);
    }

    /**
     * Passes only the keyword, under "category" inside the "data" bundle.
     */
    public void goLP(BaseActivity base, String keyword) {
        Intent intent = new Intent(base, MinovoMartLpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category", keyword);
        intent.putExtra("data", bundle);
        intent.addFlags(Cons.FLAGSET_VIP);
        base.startActivityAddAnimation(intent, -1);
    }

    /**
     * Like the keyword goLP, with mczzim added under "preImgUrl".
     */
    public void goLP(BaseActivity base, String keyword, String mczzim) {
        Intent intent = new Intent(base, MinovoMartLpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category", keyword);
        bundle.putString("preImgUrl", mczzim);
        intent.putExtra("data", bundle);
        intent.addFlags(Cons.FLAGSET_VIP);
        base.startActivityAddAnimation(intent, -1);
    }

    /**
     * Unlike goLP, the keyword goes straight onto the intent under "keyword" instead of into a
     * bundle.
     */
    public void goSRP(BaseActivity base, String keyword) {
        Intent intent = new Intent(base, MinovoMartSrpActivity.class);
        intent.putExtra("keyword", keyword);
        intent.addFlags(Cons.FLAGSET_VIP);
        base.startActivityAddAnimation(intent, -1);
    }

    /**
     * 로그 발송
     */
    public static void sendMartLog(Context context, String seq, String logoimg) {
        // Fire-and-forget: both callbacks are empty, so log failures go unnoticed. Both arguments
        // are URL-encoded first.
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).sendMartLog(encodingParam(seq), encodingParam(logoimg)),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Same fire-and-forget pattern as sendMartLog, sent to the keyword log endpoint.
     */
    public static void sendMartKeywordLog(Context context, String cate, String logoimg) {
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).sendMartLogForKeyword(encodingParam(cate), encodingParam(logoimg)),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Same fire-and-forget pattern as sendMartLog, sent to the category log endpoint.
     */
    public static void sendMartCateLog(Context context, String cate, String logoimg) {
        RxJava2ApiCallHelper.call(
                MartApiHelper.getInstance(context).getService(MinovoMartApiService.class, false).sendMartLogCate(encodingParam(cate), encodingParam(logoimg)),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    /**
     * Returns the UTF-8 form encoding of param, or param unchanged if encoding throws. A null
     * param makes URLEncoder throw a NullPointerException, which the catch turns into a null
     * result.
     */
    public static String encodingParam(String param) {
        String encodedPam = null;
        try {
            encodedPam = URLEncoder.encode(param, "UTF-8");
        } catch (Exception e) {
            encodedPam = param;
        }

        return encodedPam;
    }


    /*
    첫 구매월부터 지금까지 경과한 개월 수
     */
    public static int getMonthPurchase(Context context, String shopcode, String u_ix) {
        // Counts roughly 30-day periods from the first purchase month stored for shopcode and u_ix
        // up to now.
        int count = 0;
        PurchaseDatabase purchaseDatabase = PurchaseDatabase.getInstance(context);
        JSONObject jsonObject = purchaseDatabase.getFirstMonthByShopCode(shopcode, u_ix);

        // Only records with a positive count are measured; a null record or a count of 0 returns
        // 0.
        if (jsonObject != null && jsonObject.optInt("count") > 0) {
            //내역이 있을때만 처리
            try {

                String firstdate = jsonObject.optString("startDate");
                // startDate must use the "yyyy-MM" form, so it parses to the start of that month.
                Date d1 = Utils.getDefaultDateFormat("yyyy-MM", Locale.KOREA).parse(firstdate);
                Date d2 = new Date();

                //두 날짜 사이의 시간 차이(ms)를 하루 동안의 ms(24*60*60*1000)로 나눠준다.
                long diffDays = (d2.getTime() - d1.getTime()) / (24 * 60 * 60 * 1000) + 1;
                // Elapsed whole days plus one, integer-divided by 30. For example, a first month
                // that began 95 days ago gives 96 / 30 = 3.
                count = (int) (diffDays / 30);

            } catch (Exception e) {
                // A parse failure or a bad date returns 0 instead of a partial count.
                return 0;
            }
        }

        return count;
    }

    /**
     * 마트 쇼핑몰 리스트를 martpriority 순으로 정렬해 listener callback 으로 전달
     *
     * @param context
     * @param listener
     */
    public static void getMartShopCodeListOnListener(final Context context, final OnShopListListener listener) {
        // Uses the cached browser data when it is non-empty; otherwise it loads the shop logo map.
        // Either way only mart entries are kept, sorted by ascending martpriority, and passed to
        // the listener once.
        final ArrayList<CodeList> list = new ArrayList<CodeList>();
        ArrayList<MinovoBrowserDataVo> data = MinovoBrowserDatas.getInstance().getGoUrlData();
        if (data == null || data.size() == 0) {
            // context must be a BaseActivity or the cast throws. In this branch the listener runs
            // from the load-complete callback, not before this method's code continues.
            ShopLogoMap.getInstance((BaseActivity) context, new ShopLogoMap.OnLoadCompleteListener() {
                @Override
                public void onComplete(ShopLogoMap data) {
                    for (LogoMainVo vo : data) {


                        if (vo.getIsMart()) {
                            CodeList codeList = new CodeList();
                            codeList.setMartpriority(vo.getMartPriority());
                            codeList.setLogoVo(vo);
                            list.add(codeList);


                        }
                    }
                    // Collections.sort is stable, so shops with equal priority keep the order they
                    // had in the logo map.
                    Collections.sort(list, new Comparator<CodeList>() {
                        @Override
                        public int compare(CodeList left, CodeList right) {
                            return Integer.compare(left.getMartpriority(), right.getMartpriority());
                        }
                    });
                    listener.OnShopGet(list);
                }
            });


        } else {
            for (MinovoBrowserDataVo vo : data) {
                if (vo.ISMART) {
                    CodeList codeList = new CodeList();
                    codeList.setMartpriority(vo.MARTPRIORITY);
                    // Only the priority comes from the cached entry; the logo is looked up in the
                    // shop logo map by the entry's SHOPCODE and stored as returned.
                    codeList.setLogoVo(ShopLogoMap.getInstance((BaseActivity) context).getShopfromCode(vo.SHOPCODE));
                    list.add(codeList);
                }
            }
            Collections.sort(list, new Comparator<CodeList>() {
                @Override
                public int compare(CodeList left, CodeList right) {
                    return Integer.compare(left.getMartpriority(), right.getMartpriority());
                }
            });

            listener.OnShopGet(list);
        }

    }


    /**
     * 마트 쇼핑몰 리스트를 rx java2 로 처리 한다.
     *
     * @param context
     */
    public static Observable<ArrayList<CodeList>> getMartShopCodeListOnListener(final Context context) {
        // Wraps the callback version in an Observable that starts the lookup on subscription and
        // emits the list once.
        return Observable.create(new ObservableOnSubscribe<ArrayList<CodeList>>() {
            @Override
            public void subscribe(final ObservableEmitter<ArrayList<CodeList>> emit) throws Exception {

                getMartShopCodeListOnListener(context, new OnShopListListener() {
                    @Override
                    public void OnShopGet(ArrayList<CodeList> list) {
                        if (list != null) {
                            emit.onNext(list);
                            emit.onComplete();
                        } else {
                            emit.onError(new Throwable("read file error"));
                            emit.onComplete();
                        }
                    }
                });
            }


        });

    }

    /**
     * 마트 쇼핑몰 리스트를 list return 형태로 구현, 실패하면 null
     *
     * @param context
     * @return
     */
    public static List<CodeList> getMartShopCodeList(Context context) {
        List<CodeList> list = null;
        try {
            // blockingSingle blocks the calling thread until one list arrives. It throws on an
            // error or an empty completion, and both cases become null here.
            list = getMartShopCodeListOnListener(context).blockingSingle();

        } catch (Exception e) {
            list = null;
        }

        return list;
    }

    /**
     * 입력 파라메터 shopcode 로 코드 리스트를 참조하고 CodeList 로 리턴, 없으면 null로 리턴
     *
     * @param: String shopcode
     * @return: CodeList
     */
    public static CodeList getMartShopFromShopCode(Context context, String shopcode) {
        // Rebuilds the full shop list on every call and returns the first entry whose logo shop
        // equals shopcode. Returns null when the list cannot be built or nothing matches.
        List<CodeList> data = getMartShopCodeList(context);

        if (data != null) {
            for (CodeList code : data) {

                // A null logo is skipped, and equals on getShop() returns false for a null
                // shopcode instead of throwing.
                if (code.logoVo != null && code.logoVo.getShop().equals(shopcode)) {

                    return code;
                }
            }
        }


        return null;
    }


    public static Single<JSONObject> getFreqbuyListByShopcode(Context context, String shopcode, int q) {
        try {
            // An exception thrown while the chain is being built makes the method return null
            // instead of a Single.
            return ShopCodeMatchingInfo.getInstance(context).getShopMapSingle(shopcode)
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.getLocalizedMessage();
                        }
                    })
                    .flatMap(new Function<ShopInfo, SingleSource<JSONObject>>() {
                        @Override
                        public SingleSource<JSONObject> apply(ShopInfo shopInfo) throws Exception {
                            return Single.create(new SingleOnSubscribe<JSONObject>() {
                                @Override
                                public void subscribe(SingleEmitter<JSONObject> singleEmitter) throws Exception {
                                }
                            });


                        }
                    });
        } catch (Exception e) {

        }
        return null;
    }
    public static Observable getMartShopCodeByReport(Context context,ArrayList<LogoMainVo> logoMainVos) {
        try {
            // One shop-map lookup is built per logo, in input order, so the zipped array lines up
            // with logoMainVos.
            List<Observable<ShopInfo>> observables = new ArrayList<>();
            for (LogoMainVo vo : logoMainVos) {
                observables.add(ShopCodeMatchingInfo.getInstance(context).getShopMap(vo.getShop())
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread()));
            }



            // zip emits one CodeList per round in which every source has emitted, as many times as
            // the shortest source. An empty logo list gives zero sources, and RxJava completes
            // such a zip without emitting.
            return Observable.zip(observables, new Function<Object[], CodeList>() {
                @Override
                public CodeList apply(Object[] shopInfos) throws Exception {

                    CodeList list = new CodeList();
                    for(Object _info:shopInfos){
                        // The cast relies on every zipped source emitting ShopInfo, as the
                        // getShopMap sources above are typed.
                        ShopInfo info = (ShopInfo)_info;
                        list.add(info);
                    }
                    return list;
                }
            });
        } catch (Exception e) {

        }
        // Reached only if building the sources throws, so callers must handle a null Observable.
        return null;
    }

    /**
     * Returns a map keyed by each mart shop's integer code. Shops with stored purchase rows get
     * those rows, and all other mart shops get an empty list, each with a flag saying whether a
     * login is stored.
     */
    public static HashMap<Integer, FreqBuyData> getFreqBuyList(Context context) {
        List<CodeList> list = getMartShopCodeList(context);
        HashMap<Integer, FreqBuyData> arrData = new HashMap<>();

        // An empty map comes back when no mart shops are found or no user token is stored, and no
        // purchase query runs.
        if (list == null || list.size() == 0)
            return arrData;

        if (DataBaseUse.getInstance(context).readToken() == null)
            return arrData;

        // Maps each integer shop code to its string shop code for the purchase query; a duplicate
        // integer code keeps the last string seen.
        HashMap<Integer, String> mapshopcode = new HashMap<Integer, String>();
        for (CodeList code : list) {
            mapshopcode.put(code.logoVo.getS_shopcode(), code.logoVo.getShop());
        }
        PurchaseDatabase database = PurchaseDatabase.getInstance(context);

        JSONObject json = database.getPurchaseListByMart(DataBaseUse.getInstance(context).readToken().getmUserIdMD5(), mapshopcode, PurchaseDatabase.ORDER_LATEST);


        // A missing or empty data array skips grouping, so every shop is filled in by the loop
        // below.
        if (json.optJSONArray("data") != null && json.optJSONArray("data").length() > 0) {

            JSONArray jsonData = json.optJSONArray("data");


            // Rows are grouped by their integer shop code. The first row seen for a shop creates
            // the entry and fixes its login flag and Minovo shop code. Later rows for that shop are
            // appended, so each shop's list keeps the row order the database returned
            // (ORDER_LATEST).
            for (int i = 0; i < jsonData.length(); i++) {
                FreqBuyData freqBuyData = new FreqBuyData();
                ArrayList<FreqBuyVo> arrfreqbuyvo = new ArrayList<>();
                FreqBuyVo freqBuyVo = (FreqBuyVo) jsonData.opt(i);
                if (freqBuyVo != null) {
                    int shop = freqBuyVo.getShop();
                    String shopcode = freqBuyVo.getEnurishop();
                    // This object is used only when the row's shop is new; for a shop already in
                    // the map it is discarded with its shop code.
                    freqBuyData.setEnurishopcode(shopcode);
                    if (arrData.containsKey(shop)) {
                        FreqBuyData _freqBuyData = arrData.get(shop);
                        ArrayList<FreqBuyVo> _arrfreqbuyvo = _freqBuyData.getDatas();
                        _arrfreqbuyvo.add(freqBuyVo);
                        _freqBuyData.setDatas(_arrfreqbuyvo);
                        arrData.put(shop, _freqBuyData);
                    } else {
                        DataBaseUse.LoginData loginData = DataBaseUse.getInstance(context).readLoaginDataByShopcode(shopcode);
                        // A login counts as stored only when login info exists and both its id and
                        // password are non-empty.
                        if (loginData != null && loginData.getShopLoginInfo() != null && !loginData.getShopLoginInfo().strid.isEmpty() && !loginData.getShopLoginInfo().strpw.isEmpty()) {
                            freqBuyData.setLogin(true);
                        } else {
                            freqBuyData.setLogin(false);
                        }
                        arrfreqbuyvo.add(freqBuyVo);
                        freqBuyData.setDatas(arrfreqbuyvo);
                        arrData.put(shop, freqBuyData);
                    }
                }
            }

        }

        // Shops that produced no purchase rows still get an entry, with an empty list, their
        // string shop code and their login flag, so callers see every mart shop.
        for (CodeList code : list) {

            if (!arrData.containsKey(code.logoVo.getS_shopcode())) {
                FreqBuyData freqBuyData = new FreqBuyData();
                // This lookup is keyed by String.valueOf(getShopcode()), while the grouping loop
                // uses the row's own string shop code.
                DataBaseUse.LoginData loginData = DataBaseUse.getInstance(context).readLoaginDataByShopcode(String.valueOf(code.logoVo.getShopcode()));
                if (loginData != null && loginData.getShopLoginInfo() != null && !loginData.getShopLoginInfo().strid.isEmpty() && !loginData.getShopLoginInfo().strpw.isEmpty()) {
                    freqBuyData.setLogin(true);
                } else {
                    freqBuyData.setLogin(false);
                }
                freqBuyData.setDatas(new ArrayList<FreqBuyVo>());
                freqBuyData.setEnurishopcode(code.logoVo.getShop());


                arrData.put(code.logoVo.getS_shopcode(), freqBuyData);
            }
        }


        return arrData;
    }


    /**
     * 장보기 seq 리스트 요청
     *
     * @param seq
     * @param token
     * @param defaultPd
     */
    public Observable<Object> getMartSeqList(final String seq, final String token, final String defaultPd) {

        // Same single-emission contract as getMartBill, but seq is sent without URL encoding.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                RxJava2ApiCallHelper.call(
                        MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false).getMinovoMartSeqList(seq, token, defaultPd),
                        new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    if (data != null) {
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable("read file error"));
                                    }
                                } catch (Exception e) {
                                    emitter.onError(new Throwable(e.getMessage()));
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
            }
        });
    }


    /**
     * 쇼핑몰별 shoda 데이터 가져오기
     *
     * @param shopcode
     * @param token
     * @param defaltPD
     * @param userid
     * @param ord(dat,buy)
     */

    public Observable<Object> getMartShoda(final String shopcode, final String token, final String defaltPD, final String userid, final String ord) {
        // ord is expected to be GETSHODEDATA_ORD_DAT or GETSHODEDATA_ORD_BUY. The response string
        // is emitted once, and a null response becomes an error.
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                RxJava2ApiCallHelper.call(
                        MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false).getMinovoMartShoda(shopcode, token, defaltPD, userid, ord),
                        new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                try {
                                    if (data != null) {
                                        emitter.onNext(data);
                                        emitter.onComplete();
                                    } else {
                                        emitter.onError(new Throwable("read file error"));
                                    }
                                } catch (Exception e) {
                                    emitter.onError(new Throwable(e.getMessage()));
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                emitter.onError(throwable);
                            }
                        });
            }
        });

    }

    public void clickGoodsItem(BaseActivity activity, MinovoMartListGoodsVo item) {
        Intent intent = new Intent(activity, MinovoMartVipActivity.class);
        // Same URL form as goVIP, but without the empty-seq check, so an empty seq still opens the
        // page.
        intent.putExtra("url", Cons.ENURIMART_VIP_URL + "?seq=" + item.getSeq() + "&model_no=" + item.getModel_no());
        intent.addFlags(Cons.FLAGSET_VIP);
        // The app-wide arrNavigation list is emptied each time a goods item is opened, which
        // affects any screen that reads it.
        ApplicationMinovo.arrNavigation.clear();
        // Started with request code ENURIMART_VIP_RETURNCODE, which the calling activity's result handling must match.
        activity.startActivityAddAnimation(intent, Cons.ENURIMART_VIP_RETURNCODE);
    }

    public void clickGoodsCartItem(BaseActivity activity, int position, MinovoMartListGoodsVo item) {
        item.getCart_yn();
    }

    /**
     * Requires the activity passed to the constructor to be an MinovoMartBaseActivity; any other
     * type throws ClassCastException.
     */
    public void martBillUpdate() {
        ((MinovoMartBaseActivity) mActivity).updateMartCompareSummaryView(mActivity);
    }


}
