/*
 * Runs one shop's login-then-crawl cycle. setChameleon (or sendingDirectCrawler, which starts from
 * a ready cookie) builds or reuses a Chameleon and stores the shop's details in `data`. Chameleon
 * then reports login results through the ChameleonListener callbacks, and a successful login
 * initialises CrawlerHelper with the cookie. CrawlerHelper's RaccoonListener callbacks report the
 * mall fetch and save results, and setMallSuccess parses the purchase JSON and stores it through
 * PurchaseDatabase. Most outcomes go both to the OnShodaListener and to ShoppingManagerError.Send,
 * tagged with callfromType and the shop code. All Rx subscriptions share one CompositeDisposable,
 * and setRelease/releaseLibrary tear everything down on the main looper.
 */
package com.minovo.android.shoppingcloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.minovo.android.AppLog;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.listener.OnShodaListener;
import com.minovo.android.shoppingcloud.data.PurchaseInfo;
import com.minovo.android.shoppingcloud.data.PurchaseParcel;
import com.minovo.android.shoppingcloud.data.ReportStatus;
import com.minovo.android.shoppingcloud.workmanager.WorkerHelperJava;
import com.minovo.android.util.Base64;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.ShoppingManagerError;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.chameleon.Chameleon;
import com.melmero.chameleon.ChameleonFactory;
import com.melmero.chameleon.listener.ChameleonListener;
import com.melmero.chameleon.model.LoginInfo;
import com.melmero.crawler.CrawlerHelper;
import com.melmero.crawler.listener.RaccoonListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class ShodaLibraryController implements ChameleonListener {
  /**
   * Opaque caller-supplied object, only stored by setTag and returned by getTag.
   */
  private Object TAG;
  private Context mContext;
  private OnShodaListener mListener;

  private CompositeDisposable compositeDisposable;

  /**
   * Passed to every ShoppingManagerError.Send call, so each report records which caller started
   * this controller.
   */
  public int callfromType = 0;

  /**
   * Created lazily by getChameleon and reused until a main-looper post in setRelease sets it back
   * to null.
   */
  private Chameleon chameleon;

  /**
   * Assigned only in setChameleon; setRelease schedules chameleon.release only when this is
   * non-null.
   */
  WebView webView;

  /**
   * Each callback reads the outer `data` to tag its result with the shop code, falling back to
   * "data is null" for the listener and "0" for the error report.
   */
  CrawlerHelper crawlerHelper = new CrawlerHelper(new RaccoonListener() {

    @Override
    public void getMallSuccess(String body) {
      // Crawling starts through an Observable subscribed on the main-thread scheduler, so the
      // listener call below does not wait for it; a body that is not valid JSON makes the
      // JSONObject constructor throw, which ends in printStackTrace.
      Observable<Boolean> mainSuccess = Observable.create(emitter -> {
        crawlerHelper.crawling();
        new JSONObject(body);
        emitter.onComplete();
      });
      compositeDisposable.add(mainSuccess
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(ignored -> {}, Throwable::printStackTrace));
      if (mListener != null)
        mListener.onGetMallSuccess(body, data != null ? data.eShopCode : "data is null");

    }

    @Override
    public void getMallFailed(String body) {
      if (mListener != null)
        mListener.onGetMallFailed(body, data != null ? data.eShopCode : "data is null");

      ShoppingManagerError.Companion.Send(mContext, "WORKER",callfromType,"데이터크롤링_실패_겟몰",body, data != null ? data.eShopCode : "0");
    }

    @Override
    public void setMallSuccess(String body) {
      String eShopCodeNullmsg = "data is null";
      String s = "0";

      // Without a listener nothing is parsed, saved or reported.
      if (mListener == null) return;
      try {
        // Only a parcel whose result status is "SUCCESS" is saved; a malformed body or a missing
        // status throws and is handled by the catch block below.
        Gson gson = new GsonBuilder().serializeNulls().create();
        PurchaseParcel purchaseParcel = gson.fromJson(body, PurchaseParcel.class);
        if (purchaseParcel.getResultStatus().equals("SUCCESS")) {
          // The MD5 user id from the stored token tags every saved row and is passed to the three
          // Utils updates after the save.
          String mBase64 = DataBaseUse.getInstance(mContext).readToken().getmUserIdMD5();
          // The cast requires getOrderLists to hold an ArrayList at runtime; any other list type
          // throws ClassCastException into the catch block.
          ArrayList<PurchaseInfo> purchaseDatas = (ArrayList<PurchaseInfo>) purchaseParcel.getOrderLists();
          // Every row gets the user's MD5 id and the Minovo shop code before saving, so rows from
          // different users and shops stay apart.
          if (purchaseDatas.size() > 0) {
            for (int i = 0; i < purchaseDatas.size(); i++) {
              purchaseDatas.get(i).setUserId(mBase64);
              // Rows get an empty shop code when no login data is set.
              purchaseDatas.get(i).setMinovoShopCode(data != null ? data.eShopCode : "");
            }

            // The insert runs on the io scheduler and its result arrives on the main thread; on
            // error the listener gets false plus the message, and on success it gets the save
            // result before the mart category, report category and invoice updates are sent.
            compositeDisposable.add(
                    PurchaseDatabase.getInstance(mContext).setPurchaseList(purchaseDatas)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(error -> mListener.onSetMallSuccess(false, error.getLocalizedMessage(), data != null ? data.eShopCode : eShopCodeNullmsg))
                            .subscribe(
                                    success -> {
                                      if (mListener != null)
                                        mListener.onSetMallSuccess(success, body, data != null ? data.eShopCode : eShopCodeNullmsg);
                                      Utils.sendingMartCategoryUpdate(mContext, mBase64, data.loginInfo.getShopCode(), data.eShopCode);
                                      Utils.sendingReportCategoryUpdate(mContext, mBase64, data.loginInfo.getShopCode(), data.eShopCode);
                                      Utils.addInvoice(mContext, mBase64, data.loginInfo.getShopCode(), data.eShopCode, data.shopName);
                                    },
                                    Throwable::printStackTrace
                            )
            );
            // This success report goes out right after the save is scheduled, without waiting for
            // it to finish.
            ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_성공_구매내역있음", "", data != null ? data.eShopCode : "0");

          } else {

            // An empty order list still counts as success, with a fixed message instead of the
            // body.
            mListener.onSetMallSuccess(true, "- setMallSuccess Data is null", data != null ? data.eShopCode : eShopCodeNullmsg);
            ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_성공_구매내역없음", "", data != null ? data.eShopCode : "0");
          }
        } else {
          // Any result status other than "SUCCESS" is reported as a failed save.
          mListener.onSetMallSuccess(false, "- setMallSuccess Data fail", data != null ? data.eShopCode : eShopCodeNullmsg);
          ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_실패_셋몰", "setMallSuccess Data fail", data != null ? data.eShopCode : "0");
        }

      } catch (Exception e) {
        // A parse, cast or token-read failure reaches the listener as false with the exception
        // message.
        mListener.onSetMallSuccess(false, "setMallSuccess : " + e.getLocalizedMessage(), data != null ? data.eShopCode : eShopCodeNullmsg);
        ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_실패_셋몰", e.getLocalizedMessage(), data != null ? data.eShopCode : s);
        e.printStackTrace();
      }

    }

    @Override
    public void setMallFailed(String body) {
      if (mListener != null)
        mListener.onSetMallFailed(body, data != null ? data.eShopCode : "data is null");
      // The error report is sent even when no listener is set.
      ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_실패_셋몰", body, data != null ? data.eShopCode : "0");

    }

    @Override
    public void crawlingFailed(String body) {
      if (mListener != null)
        mListener.onCrawlingFailed(body, data != null ? data.eShopCode : "data is null");
      // Crawl failures are reported the same way as the mall fetch and save failures.
      ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_크롤링_실패", body, data != null ? data.eShopCode : "0");
    }

    @Override
    public void sendLog(String body) {
    }
  });
  /**
   * Reset by setChameleon and sendingDirectCrawler; onLoginSuccess sets it, so only the first
   * success after each setup writes preferences and calls onShodaLoginSuccess.
   */
  boolean isFirstTimeLogin = false;

  /**
   * The factory runs only on the first call; later calls return the existing Chameleon and ignore
   * the new loginInfo.
   */
  private Chameleon getChameleon(LoginInfo loginInfo) {
    if (chameleon == null) {
      chameleon = ChameleonFactory.getChameleonWebView(mContext, loginInfo, this);
    }
    return chameleon;
  }

  public Chameleon getCurrentChameleon() {
    return chameleon;
  }

  public ShodaLibraryController(Context context, OnShodaListener listener, int callfromType) {
    mContext = context;
    mListener = listener;
    compositeDisposable = new CompositeDisposable();
    this.callfromType = callfromType;
  }

  public void setTag(Object tag) {
    TAG = tag;
  }

  public Object getTag() {
    return TAG;
  }

  /**
   * Both steps are posted to the main looper, so chameleon and mListener stay set until those
   * posts run, and callbacks arriving in between still reach the listener.
   */
  public void setRelease() {
    AppLog.e("[chameleon SETRELEASE]");

    if (chameleon != null) {
      if (webView != null) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            if (chameleon != null) {
              chameleon.release();
              chameleon = null;
            }
          }
        });
      }
    }
    // All listener는 nullify
    if (mListener != null) {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          if (mListener != null) {
            mListener = null;
          }
        }
      });
    }

  }

  /**
   * The new WebView is attached before init; `data` is replaced so later callbacks report this
   * shop, and the first-login flag is cleared so the next success is reported once.
   */
  public Chameleon setChameleon(LoginInfo loginInfo, String cid, String eShopCode, String ShopName) {
    chameleon = getChameleon(loginInfo);
    webView = new WebView(mContext);
    chameleon.setWebView(webView);
    chameleon.init();
    // Chameleon logging is on only in non-real builds.
    if (Cons.IS_REAL_BUILD) {
      chameleon.enableLog(false);
    } else {
      chameleon.enableLog(true);
    }
    data = new ShodaLoginData(chameleon, loginInfo, cid, eShopCode, ShopName);

    sendLogForLogger(eShopCode);

    isFirstTimeLogin = false;
    return chameleon;
  }

  /**
   * With WORKER_USE on (the default is true), a missing stored worker id starts the worker; an
   * existing id is looked up through WorkManager, and get() blocks the calling thread until the
   * WorkInfo arrives, with any exception (such as an id that is not a UUID) swallowed.
   */
  public void setLibrary() {
    if (SharedPrefManager.getInstance(mContext).getBooleanValue("WORKER_USE", true)) {
      String workertimeId = SharedPrefManager.getInstance(mContext).getStringValue("SHODA_WORKER_ID", "");
      if (workertimeId.equals("")) {
        WorkerHelperJava workerHelper = new WorkerHelperJava();
        workerHelper.start(mContext);
      } else {
        ListenableFuture<WorkInfo> workStatuses = WorkManager.getInstance().getWorkInfoById(UUID.fromString(workertimeId));
        try {
          WorkInfo wi = workStatuses.get();
          wi.getOutputData().getString("workTime");
        } catch (Exception e) {

        }
      }
    }
  }

  /**
   * Removes the "worker-log" preference when it holds a non-empty value; the shop code argument is
   * not read.
   */
  private void sendLogForLogger(String sCode) {
    if (!SharedPrefManager.getInstance(mContext).getStringValue("worker-log", "").isEmpty())
      SharedPrefManager.getInstance(mContext).removeKey("worker-log");
  }

  /**
   * Disposing this cancels pending saves and crawler setups started by this controller.
   */
  public CompositeDisposable getDisposable() {
    return compositeDisposable;
  }

  @Override
  public void onLoginSuccess(String cookie, String cid) {
    AppLog.e("[onLoginSuccess]");
    data.chameleon.cancelTimer();
    data.setCookie(cookie);

    if (mListener == null) return;

    // The crawler is initialised with the login cookie, the data's cid, the LoginInfo shop code
    // and the auth key on a main-thread pass.
    Observable<Boolean> mainSuccess = Observable.create(emitter -> {
      if (crawlerHelper != null)
        crawlerHelper.init(cookie, data.cid, data.loginInfo.getShopCode(), Constant.getAUTHKEY());
      emitter.onComplete();
    });
    compositeDisposable.add(mainSuccess
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe());

    // Only the first success per setup runs this block: it removes the shop's failure counter so
    // counting restarts, and appends a timestamp marked "||S" (failures append "||F"), e.g. shop
    // "A" yields "A=-=<time>||S".
    if (isFirstTimeLogin == false) {
      isFirstTimeLogin = true;
      if (data != null) {
        // 실패한후 재로그인 성공에 대한 체크를 위해 데이터 지워줌
        SharedPrefManager.getInstance(mContext).removeJsonArrayValueFinder("SHOPPINMALL_LOGINFAIL", data.eShopCode);
        // 로그인 타임 스태프 쌓기
        SharedPrefManager.getInstance(mContext).setJsonArrayPref("SHOPPINGMALL_LOGIN_TIMESTAMP", data.eShopCode + "=-=" + Utils.getCurrentTimeForAnytime() + "||S");
      }
      ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_로그인_성공", "", data != null ? data.eShopCode : "0");

      // 각 Shop의 성공을 전달
      mListener.onShodaLoginSuccess(cookie, cid);
    }
  }

  /**
   * Skips the web login: the given cookie is Base64-encoded into `data`, and the crawler gets
   * stShopCode rather than the LoginInfo shop code; any exception is only printed.
   */
  public void sendingDirectCrawler(String cookie, LoginInfo loginInfo, String cid, String eshopCode, String shopName, String stShopCode) {
    try {
      chameleon = getChameleon(loginInfo);
      data = new ShodaLoginData(chameleon, loginInfo, cid, eshopCode, shopName);
      AppLog.e("[sendingCrawler]");
      cookie = Base64.encode(cookie);
      data.cookie = cookie;
      sendLogForLogger(eshopCode);
      isFirstTimeLogin = false;
      if (data != null) {
        Observable<Boolean> mainSuccess = Observable.create(emitter -> {
          if (crawlerHelper != null)
            crawlerHelper.init(data.cookie, data.cid, stShopCode, Constant.getAUTHKEY());
          emitter.onComplete();
        });

        compositeDisposable.add(mainSuccess
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onLoginFailed(String body, String cid) {
    data.chameleon.cancelTimer();
    if (mListener == null) return;

    callLogicSendLoginFailPushNoty();
    mListener.onShodaLoginFailed(OnShodaListener.RESULT_CODE.LOGIN_FAIL, body, cid, data != null ? data.eShopCode : "data is null");
    ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_로그인_실패_기타", body, data != null ? data.eShopCode : "0");

  }

  @Override
  public void onGetLoginRuleFailed(String body) {
    // Rule-set failures bypass the failure counter and report RULE_FAIL with an empty cid.
    if (mListener != null)
      mListener.onShodaLoginFailed(OnShodaListener.RESULT_CODE.RULE_FAIL, body, "", data != null ? data.eShopCode : "data is null");
    ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_로그인_실패_룰셋수신오류", body, data != null ? data.eShopCode : "0");
  }

  @Override
  public void onAlertToUser(String body) {
    // Alerts are only logged.
    AppLog.e(body);
  }

  @Override
  public void onCaptcha(WebView webView) {
    AppLog.e("onCaptcha");
    data.chameleon.cancelTimer();
    if (mListener == null) return;

    callLogicSendLoginFailPushNoty();
    ShoppingManagerError.Companion.Send(mContext, "WORKER", callfromType, "데이터크롤링_로그인_실패_기타", "", data != null ? data.eShopCode : "0");

    mListener.onCaptcha(webView);


  }

  @Override
  public void showCaptcha(String captchaUrl, String title, String headMessage, boolean isReload, boolean renewCaptcha) {

  }

  @Override
  public void refreshCaptcha(String headMessage, String inputMessage) {

  }

  @Override
  public boolean removeSessionCookie() {
    return false;
  }

  @Override
  public void clearCookie(String domain) {

  }

  @Override
  public boolean clearCache() {
    return false;
  }

  /**
   * Replaced by setChameleon and sendingDirectCrawler and read by every callback for the shop
   * code, name, cid and LoginInfo.
   */
  public ShodaLoginData data;

  /**
   * Only this controller creates instances (the constructor is private); cookie starts as "" and
   * is set on login success or, Base64-encoded, by sendingDirectCrawler.
   */
  public static class ShodaLoginData {
    private LoginInfo loginInfo;
    private Chameleon chameleon;
    private String cookie = "";
    private String cid;
    private String eShopCode;
    private String shopName;

    private ShodaLoginData(Chameleon chameleon, LoginInfo loginInfo, String cid, String eShopCode, String shopName) {
      this.chameleon = chameleon;
      this.loginInfo = loginInfo;
      this.cid = cid;
      this.eShopCode = eShopCode;
      this.shopName = shopName;
    }

    public Chameleon getChameleon() {
      return chameleon;
    }

    public LoginInfo getLoginInfo() {
      return loginInfo;
    }

    public String getCid() {
      return cid;
    }

    public String geteShopCode() {
      return eShopCode;
    }

    public String getCookie() {
      return cookie;
    }

    public void setCookie(String cookie) {
      this.cookie = cookie;
    }
  }

  /**
   * Works on the given controller, not on this one; the WebView cleanup is posted to the WebView's
   * thread and rechecks for nulls because the state can change before it runs, and setRelease is
   * called without waiting for it.
   */
  public void releaseLibrary(ShodaLibraryController sdctl) {
    if (sdctl == null) return;
    if (sdctl.getCurrentChameleon() != null) {
      if (sdctl.getCurrentChameleon().getWebView() != null) {
        sdctl.getCurrentChameleon().getWebView().post(new Runnable() {
          @Override
          public void run() {
            try {
              if (sdctl == null
                      || sdctl.getCurrentChameleon() == null
                      || sdctl.getCurrentChameleon().getWebView() == null)
                return;
              sdctl.getCurrentChameleon().getWebView().clearHistory();
              sdctl.getCurrentChameleon().getWebView().removeAllViews();

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
      }
    }
    sdctl.setRelease();
  }

  /**
   * Returns null unless the blocking go-URL data is loaded; exceptions are printed and also give
   * null.
   */
  protected MinovoBrowserDataVo getMinovoBrowserVo(String storecode) {
    MinovoBrowserDataVo toReturn = null;
    try {
      if (MinovoBrowserDatas.getInstance().getBLockingGoUrlData(mContext) != null) {
        toReturn = MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(storecode, mContext);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return toReturn;
  }

  // 로그인 실패 횟수를 세고, 2회 이상이면 로그인 실패 푸시를 띄운다
  private void callLogicSendLoginFailPushNoty() {
    String sharedPrefSCode = "";
    try {
      if (data != null) {
        sharedPrefSCode = data.eShopCode;
        // Example: the first failure reads 0 and stores 1, the second reads 1 and stores 2, and
        // the third reads 2, so it sends the push and clears the counter.
        int logincheckCount = SharedPrefManager.getInstance(mContext).getJsonArrayValueFinder("SHOPPINMALL_LOGINFAIL", data.eShopCode);
        if (logincheckCount >= 2) {
          // 바로 푸시를 날려준다.
          AppLog.e("--- 푸시 노티를 띄웁니다! >> ");
          Utils.sendLoginFailNoty(mContext, data.shopName, data.eShopCode, getMinovoBrowserVo(data.eShopCode));
          // The alert flag is set and the counter removed, so the next failure starts again from
          // 0.
          SharedPrefManager.getInstance(mContext).setValue("LOGINFAIL_ALERT_VISIBLE", true);
          SharedPrefManager.getInstance(mContext).removeJsonArrayValueFinder("SHOPPINMALL_LOGINFAIL", data.eShopCode);
          String mBase64 = DataBaseUse.getInstance(mContext).readToken().getmUserIdMD5();
          // The shop's report for this user is marked "fail" and replaced only if one already
          // exists.
          ReportStatus report = PurchaseDatabase.getInstance(mContext).getReportStatus(data.eShopCode, mBase64);
          if (report != null) {
            report.setStatus("fail");
            PurchaseDatabase.getInstance(mContext).setExsistReplaceReport(report);
          }
        } else {
          // Below the threshold, the incremented count is stored as "code=-=count" along with a
          // failure timestamp.
          SharedPrefManager.getInstance(mContext).setJsonArrayPref("SHOPPINMALL_LOGINFAIL", data.eShopCode + "=-=" + (logincheckCount + 1));
          // FAIL 시에 | F flag로 로그인타임 쌓기
          SharedPrefManager.getInstance(mContext).setJsonArrayPref("SHOPPINGMALL_LOGIN_TIMESTAMP", data.eShopCode + "=-=" + Utils.getCurrentTimeForAnytime() + "||F");
        }
      }
    } catch (Exception e) {
      // Any exception here is sent to ErrorLogSend with the shop code, or with "" when no data was
      // set.
      ErrorLogSend.getInstance(mContext).Send("DATA_PUSH", "로그인실패 세번 푸시오류 > " + e.getMessage(), sharedPrefSCode);
    }
  }
}
