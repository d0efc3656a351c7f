/*
 * Bridges a WebView's JavaScript to the native add-to-cart flow. Page JavaScript calls the
 * @JavascriptInterface methods, which report the result by sending CARTADD_SUCCESS or CARTADD_FAIL
 * messages to a Handler. The activity, WebView, Handler and browser data are held only through
 * weak references set in the constructor, so every use has to read them back through get(). The
 * addcart_script string is page JavaScript that presses the page's cart buttons and later calls
 * back into getCartInfo. When the server target contains "dev", the success and failure callbacks
 * also send a log entry with the page URL and shop code.
 */
package com.minovo.android.mart;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class EnuricartJavaScriptInterface {
    public String shopcode  = "" ;
    /**
     * Weak references let the page, handler and screen be released while this bridge object is
     * still registered with the WebView, so each get() may return null.
     */
    protected WeakReference<WebView> webViewWeak;
    protected WeakReference<Handler> listenerWeak;
    protected WeakReference<BaseActivity> activityWeak;
    protected WeakReference<MinovoBrowserDataVo> browserDataWeak;
    /**
     * Holds the main-thread subscriptions created in getCartInfo.
     */
    private DisposableHolder composit = new DisposableHolder();
    public EnuricartJavaScriptInterface(BaseActivity activity, WebView view, Handler handler, MinovoBrowserDataVo minovoBrowserDataVo) {
        this.activityWeak = new WeakReference<>(activity);
        this.webViewWeak = new WeakReference<>(view);
        this.listenerWeak = new WeakReference<>(handler);
        this.browserDataWeak = new WeakReference<>(minovoBrowserDataVo);
    }

    private final String UNDEFINED = "undefined";
    /**
     * Clicks the no-option select button, clicks #coreAddCartBtn 5000 ms later, then after another
     * 2000 ms passes the popup's style attribute to getCartInfo through the bridge object named
     * Android, about 7 seconds in all.
     */
    String addcart_script =
                            "$('#noOptionSelectDiv > button').trigger('click');" +
                            " setTimeout(function() { " + "$('#coreAddCartBtn').click(); " +
                             "  setTimeout(function() { " +
                             "Android.getCartInfo($('.pop_atype').attr('style')); }, 2000);" +
                            "}, 5000) " ;
    /**
     * A product option as title and price text, plus an option number that stays null when the
     * two-argument constructor is used.
     */
    public static class OptionInfo {
        String title ;
        String price ;
        String optionNo ;
        public OptionInfo(String title , String price )
        {
            this.title = title ;
            this.price = price ;
        }

        public OptionInfo(String title, String price, String number) {
            this.title = title ;
            this.price = price ;
            this.optionNo = number;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getOptionNo() { return optionNo;}
    }

    ProgressDialog progressDialog ;
    /**
     * Returns true only when the progress dialog exists and was showing, in which case it is
     * dismissed first, so the page can tell whether a wait was cut short.
     */
    @JavascriptInterface
    public boolean isProgressAndStop()
    {
        if(progressDialog == null)
            return  false;
        if(progressDialog.isShowing())
        {
            progressDialog.dismiss();
            return true;
        }
        else
            return false;

    }

    /**
     * Called from addcart_script once the add-to-cart clicks have run; it closes any visible
     * progress dialog and then reports success for matching pages.
     */
    @JavascriptInterface
    public void getCartInfo(String noOptionStyle)
    {

        if(progressDialog != null) {
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }

        // Bridge methods are not called on the UI thread, so the work is moved onto the main
        // thread, where WebView.getUrl() is allowed.
        composit.add(Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
            WebView webView = webViewWeak.get();
            Handler handler = listenerWeak.get();
            String url = webView != null ? webView.getUrl() : null;
            // Success is sent only if both the WebView and the Handler are still alive and the
            // current URL contains the checked text; otherwise nothing is sent, and no failure is
            // reported either.
            if(url != null && handler != null && url.contains("gmarket"))
                handler.sendEmptyMessage(MinovoMartAddCartAnimationActivity.CARTADD_SUCCESS);
        }));

    }
    private Observable getOpserv(Consumer consumer) {
        return Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs the event, sends the development-only report, then tells the handler the cart add
     * succeeded; onFailAddCart does the same with CARTADD_FAIL.
     */
    @JavascriptInterface
    public void onSuccessAddCart(){
        Log.e("addcart_script" , "onSuccessAddCart main Thread === ");
        ErrorSend("SUCCESS METHOD");
        listenerWeak.get().sendEmptyMessage(MinovoMartAddCartAnimationActivity.CARTADD_SUCCESS);
    }
    @JavascriptInterface
    public void onFailAddCart(){
        Log.e("addcart_script" , "onFailAddCart main Thread === ");
        ErrorSend("FAIL METHOD");
        listenerWeak.get().sendEmptyMessage(MinovoMartAddCartAnimationActivity.CARTADD_FAIL);
    }

    /**
     * Any exception is printed and swallowed, so logging can never interrupt the success or
     * failure message that follows.
     */
    private void ErrorSend(final String errType) {
        // 개발 서버에서만 보낸다
        try {
            if (Cons.SERVER_TARGET.contains("dev") && webViewWeak.get() != null) {
                // The work is posted onto the WebView's thread because it reads the WebView's URL,
                // which must happen there.
                webViewWeak.get().post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String URL_ENCODEED = URLEncoder.encode(webViewWeak.get().getUrl(), "UTF-8");
                            if (browserDataWeak.get() != null) {
                                // The shop code is refreshed from the browser data when that is
                                // still alive; otherwise the last value stored in the public
                                // field, initially empty, is sent.
                                shopcode = browserDataWeak.get().SHOPCODE;
                            }
                            ErrorLogSend.getInstance(activityWeak.get()).Send("MART_CART_FAIL", errType + " : " + URL_ENCODEED, shopcode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
