/*
 * Wraps the remote Chameleon API calls for login reporting, login-rule exchange and crawl results,
 * each as an RxJava chain whose subscription goes into the shared disposable container. Every
 * method starts a request and returns at once: the network call runs on the io scheduler, and the
 * response is parsed and logged on later schedulers. Only RequestLoginRule changes state. On
 * success it stores the parsed rule in the LoginRuleManager singleton and reports to the optional
 * listener on the main thread. The other methods only log the server's per-item Y/N results. After
 * clear() the container stays disposed, and RxJava disposes anything added to it later, so
 * requests started afterwards are cancelled as soon as they are added.
 */
package com.melmero.chameleon.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmero.chameleon.listener.ChameleonApiListener;
import com.melmero.chameleon.model.CrawlerInfo;
import com.melmero.chameleon.model.ErrorInfo;
import com.melmero.chameleon.model.LogInfo;
import com.melmero.chameleon.model.LoginRuleInfo;
import com.melmero.chameleon.model.ServerLoginRuleInfo;
import com.melmero.chameleon.model.ServerLoginRuleInfoRespnse;
import com.melmero.chameleon.model.UserInfo;
import com.melmero.chameleon.model.UserInfoMaster;
import com.melmero.chameleon.model.UserInfoResponse;
import com.melmero.chameleon.persistence.ChameleonAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChameleonApiHelper {
    /**
     * Holds every in-flight request started by this helper so that clear() can cancel them
     * together. It is public, so callers may also add subscriptions to it or dispose it directly.
     */
    public CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Stays null when the no-argument constructor is used, and every callback site checks for null
     * before calling it.
     */
    private ChameleonApiListener mChameleonApiListener;

    public ChameleonApiHelper(ChameleonApiListener mChameleonApiListener) {
        this.mChameleonApiListener = mChameleonApiListener;
    }
    public ChameleonApiHelper() {

    }

    /**
     * Reads the versionName of the app's own package. If the package lookup fails, the stack trace
     * is printed and the initial empty value is returned.
     */
    private String getApplicationVersion(Context context) {
        String versionName = "";

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Formats the current time with a fixed pattern down to three-digit milliseconds. A new
     * SimpleDateFormat is built on each call, so no formatter instance is shared between threads.
     */
    private String getCurrentDate() {

        // 현재 시간, 날짜 구하기
        Date currentTimeStamp = new Date();

        final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss.SSS"; // 밀리초 (세자리 S - .SSS )

        SimpleDateFormat simpleDate = new SimpleDateFormat(FORMAT_DATETIME);

        return simpleDate.format(currentTimeStamp);
    }

    /**
     * Publishes the rule to the process-wide LoginRuleManager, where later calls to
     * getLoginRuleInfo see it. The log line reads the rule back from the manager, so it shows what
     * was actually stored.
     */
    private void setLoginRule(LoginRuleInfo mLoginRuleInfo) {
        LoginRuleManager.getInstance().setLoginRule(mLoginRuleInfo);
        ChameleonLog.d(LoginRuleManager.getInstance().getLoginRuleInfo().toString());
    }

    /**
     * 로그인 상황에 대한 데이터 보내기
     */
    public void AddUserInfo(UserInfo mUserInfo) {
        ChameleonLog.e("++AddUserInfo 진입++");

        // A null argument ends the call after the entry log line, before any request is built.
        if (mUserInfo == null) {
            return;
        }
        ChameleonLog.d(mUserInfo.toJson());

        Gson gson = new GsonBuilder().create();

        ChameleonLog.w("보내는 데이터 : " + mUserInfo.toJson());
        // The raw body is read as text on the computation scheduler and parsed with Gson into
        // UserInfoResponse. A null body or an unparsable response throws inside the chain and ends
        // in the error callback, which only logs the message.
        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().addUser(mUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .subscribe(responseString -> {
                    ChameleonLog.w("responseString" + responseString);

                    UserInfoResponse response = gson.fromJson(responseString, UserInfoResponse.class);

                    List<UserInfoResponse.Data> mListData = response.getData();

                    // Each returned item is checked for "Y" or "N" and only logged. Any other
                    // value is skipped, and no listener hears of either outcome.
                    for (int i = 0, size = mListData.size(); i < size; i++) {
                        ChameleonLog.d("Boolean :" + mListData.get(i).getResult().equals("Y"));

                        if (response.getData().get(i).getResult().equals("Y")) {//성공에 대한 처리가 필요할까?
                            ChameleonLog.w("성공");

                        } else if (mListData.get(i).getResult().equals("N")) {
                            ChameleonLog.w("실패" + response.getData().get(i).getErrMsg());//실패에 대한 처리

                        }
                    }
                }, e -> {
                    ChameleonLog.w(e.getMessage());

                }));

    }

    /**
     * 사용자 마스터 로그인 정보를 전송하고 결과를 로그로 남긴다.
     */
    public void AddUserMaster(UserInfoMaster userInfoMaster) {
        Gson gson = new GsonBuilder().create();
        // Here the response is already a typed object. With no observeOn, the callback runs on the
        // io scheduler thread that made the request, and each item's result is logged the same way
        // as in AddUserInfo.
        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().addUserMaster(userInfoMaster).subscribeOn(Schedulers.io()).subscribe(
                serverUserInfoMaster -> {
                    if (serverUserInfoMaster == null) return;

                    for (int i = 0, size = serverUserInfoMaster.getData().size(); i < size; i++) {
                        ChameleonLog.e("Boolean :" + serverUserInfoMaster.getData().get(i).getResult().equals("Y"));

                        if (serverUserInfoMaster.getData().get(i).getResult().equals("Y")) {//성공에 대한 처리가 필요할까?
                            ChameleonLog.e("성공");
                        } else if (serverUserInfoMaster.getData().get(i).getResult().equals("N")) {
                            ChameleonLog.e("실패" + serverUserInfoMaster.getData().get(i).getErrMsg());//실패에 대한 처리
                        }
                    }
                },
                e -> ChameleonLog.w(e.getMessage())
        ));
    }

    /**
     * 로그인 룰 요청
     */
    public void RequestLoginRule(Context mContext, String shopCode) {
        JsonParser parser = new JsonParser();
        Gson gson = new GsonBuilder().create();
        ChameleonLog.d("++RequestLoginRule 진입++");

        // Fixed query values are sent with every rule request. The exception is osType, which
        // carries the device's Android release string from Build.VERSION.RELEASE.
        String apiVersion = "1.0.0";
        String osType = Build.VERSION.RELEASE;
        String moduleName = "Android";
        String dataSource = "1";

        // The body text is read and parsed into a JsonObject on the computation scheduler.
        // observeOn then moves the subscriber to the main thread, so listener callbacks run there
        // and may touch UI.
        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().getLoginRule(apiVersion, osType, moduleName, shopCode, dataSource)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .map(response -> response.body().string())
                .map(responseString -> parser.parse(responseString).getAsJsonObject())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    ChameleonLog.d("responseString : " + object.toString());

                    // Both fields are read before result is checked. A response missing "result",
                    // or whose "data" is not an object, throws here, and the exception reaches the
                    // listener through the error callback as getLoginRuleFailed.
                    final String result = object.get("result").getAsString();
                    final String data = object.get("data").getAsJsonObject().toString();

                    // An empty result string is reported as a failure with a fixed message, and
                    // nothing is stored.
                    if (TextUtils.isEmpty(result)) {
                        if (null != mChameleonApiListener) {
                            mChameleonApiListener.getLoginRuleFailed("result is null or empty");
                        }
                        return;
                    }

                    // On "Y" the data object is mapped to LoginRuleInfo and stored before
                    // getLoginRuleSuccess fires, so the listener can read the rule from
                    // LoginRuleManager straight away. On "N" the data is read as ErrorInfo and its
                    // text is passed to getLoginRuleFailed. Any other result value calls neither
                    // listener method.
                    if (result.equals("Y")) {
                        LoginRuleInfo mLoginRuleInfo = gson.fromJson(data, LoginRuleInfo.class);
                        setLoginRule(mLoginRuleInfo);
                        if (null != mChameleonApiListener) {
                            mChameleonApiListener.getLoginRuleSuccess();
                        }
                    } else if (result.equals("N")) {
                        ChameleonLog.w(data);

                        ErrorInfo mErrorInfo = gson.fromJson(data, ErrorInfo.class);
                        ChameleonLog.e("LoginRuleInfo : " + mErrorInfo.toString());

                        if (null != mChameleonApiListener) {
                            mChameleonApiListener.getLoginRuleFailed(mErrorInfo.toString());
                        }
                    }
                }, e -> {
                    // Network, body-reading and parse errors all end here, and the listener
                    // receives the exception message, which may be null.
                    ChameleonLog.w(e.getMessage());
                    if (null != mChameleonApiListener) {
                        mChameleonApiListener.getLoginRuleFailed(e.getMessage());
                    }
                }));

    }

    public void AddLoginRule(ServerLoginRuleInfo serverLoginRuleInfo) {
        // With a null argument, a sample list of two fixed entries is built and sent in its place.
        // Otherwise the given object is sent unchanged.
        ServerLoginRuleInfo mLoginRuleInfoTestList = null;

        //test
        if (serverLoginRuleInfo == null) {
            ServerLoginRuleInfo.Data testdata = new ServerLoginRuleInfo.Data( "04", "LoginRule", "www.naver.com", "1.0.0", "Android", "5.8.8", "1.0.3");
            ServerLoginRuleInfo.Data testdata2 = new ServerLoginRuleInfo.Data( "03", "test", "test", "3.3.3", "IOS", "tes", "test");
            mLoginRuleInfoTestList = new ServerLoginRuleInfo(new ArrayList<ServerLoginRuleInfo.Data>());
            mLoginRuleInfoTestList.getData().add(testdata);
            mLoginRuleInfoTestList.getData().add(testdata2);
        }else {
            mLoginRuleInfoTestList = serverLoginRuleInfo;
        }


        JsonParser parser = new JsonParser();
        Gson gson = new GsonBuilder().create();
        // This chain prints through System.out instead of ChameleonLog, so its output appears
        // whatever the debuggable flag is. The per-item Y/N results are only printed.
        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().addLoginRule(mLoginRuleInfoTestList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(response -> {
                    System.out.println(response.raw().toString());
                    return response.body().string();
                })
                .subscribe(responseString -> {

                            System.out.println("responseString" + responseString);

                            ServerLoginRuleInfoRespnse response = gson.fromJson(responseString, ServerLoginRuleInfoRespnse.class);

                            for (int i = 0, size = response.getData().size(); i < size; i++) {
                                System.out.println("Boolean :" + response.getData().get(i).getResult().equals("Y"));

                                if (response.getData().get(i).getResult().equals("Y")) {//성공에 대한 처리가 필요할까?
                                    System.out.println("성공");

                                } else if (response.getData().get(i).getResult().equals("N")) {
                                    System.out.println(("실패" + response.getData().get(i).getErrMsg()));//실패에 대한 처리

                                }
                            }
                        },
                        e -> ChameleonLog.w(e.getMessage())
                ));
    }

    /**
     * 파싱 결과 데이터를 Chameleon에 전송
     * 크롤링 종료 이후 성공/실패를 Chameleon System에 전송한다.
     */
    public void SendResult(String shopCode, String userId, String status, String startTime, String endTime, String errorMsg) {

        // Starts from the JSON produced by LogInfo.Companion.toZipJson() and adds the timing and
        // error text under the keys startTim, endTim and errMsg. Gson stores a null argument as
        // JSON null rather than dropping the key.
        JsonObject object = LogInfo.Companion.toZipJson();
        object.addProperty("startTim", startTime);
        object.addProperty("endTim", endTime);
        object.addProperty("errMsg", errorMsg);

        ChameleonLog.w("보내는 데이터: " + object);
        ChameleonLog.w("shopCode : " + shopCode + " userId : " + userId + " status : " + status);
        JsonParser parser = new JsonParser();

        Gson gson = new GsonBuilder().create();

        // shopCode, userId and status are passed as separate request arguments beside the JSON
        // body, with a fixed "E" as the fourth argument.
        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().sendResult(shopCode, userId, status, "E", object)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(
                        response -> {
                            ChameleonLog.d(response.raw().toString());
                            return response.body().string();
                        })
                .subscribe(
                        responseString -> {
                            ChameleonLog.w("responseString" + responseString);

                            // A non-object body or a missing "result" field throws and ends in the
                            // error callback. On "N" the "data" object is parsed as ErrorInfo only
                            // to be logged, and no caller is told of success or failure.
                            JsonObject object1 = parser.parse(responseString).getAsJsonObject();
                            final String result = object1.get("result").getAsString();

                            if (result.equals("Y")) {//성공에 대한 처리가 필요할까?
                                ChameleonLog.w("성공");
                            } else if (result.equals("N")) {
                                ErrorInfo mErrorInfo = gson.fromJson(object1.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                                ChameleonLog.w("LoginRuleInfo : " + mErrorInfo.toString());
                            }
                        },
                        e -> ChameleonLog.w(e.getMessage())
                ));
    }

    /**
     * 파싱 결과 데이터를 Chameleon에 전송
     * 크롤링 종료 이후 성공/실패를 Chameleon System에 전송한다.
     */
    public void SendCrawlerResult(String shopCode, String userId, String status, String startTime, String endTime, String errorMsg) {

        // Follows the same flow as SendResult, except that the body starts from
        // CrawlerInfo.Companion.toZipJson() and goes through the crawlerResult endpoint.
        JsonObject object = CrawlerInfo.Companion.toZipJson();
        object.addProperty("startTim", startTime);
        object.addProperty("endTim", endTime);
        object.addProperty("errMsg", errorMsg);

        ChameleonLog.w("보내는 데이터: " + object);
        ChameleonLog.w("shopCode : " + shopCode + " userId : " + userId + " status : " + status);
        JsonParser parser = new JsonParser();

        Gson gson = new GsonBuilder().create();

        disposable.add(ChameleonAPI.Companion.getInstance().getMAPI().crawlerResult(shopCode, userId, status, "E", object)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(
                        response -> {
                            ChameleonLog.d(response.raw().toString());
                            return response.body().string();
                        })
                .subscribe(
                        responseString -> {
                            ChameleonLog.w("responseString" + responseString);

                            JsonObject object1 = parser.parse(responseString).getAsJsonObject();
                            final String result = object1.get("result").getAsString();

                            if (result.equals("Y")) {//성공에 대한 처리가 필요할까?
                                ChameleonLog.w("성공");
                            } else if (result.equals("N")) {
                                ErrorInfo mErrorInfo = gson.fromJson(object1.get("data").getAsJsonObject().toString(), ErrorInfo.class);
                                ChameleonLog.w("LoginRuleInfo : " + mErrorInfo.toString());
                            }
                        },
                        e -> ChameleonLog.w(e.getMessage())
                ));
    }

    /**
     * The isDisposed check makes repeat calls do nothing. A disposed CompositeDisposable cannot be
     * reused, so this helper cannot run requests again after clear().
     */
    public void clear() {
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
