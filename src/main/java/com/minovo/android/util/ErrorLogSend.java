/*
 * Builds an error-report URL from an error type, a message and an optional shop code, and sends it
 * through the app's API service. Callers get the shared instance from getInstance, which holds it
 * weakly and rebuilds it after collection. The two shorter Send overloads fill in a shop code of
 * "0" and pass the work to the three-argument one. That version derives a number from the app's
 * versionName and drops the report for versions the DefineVo settings exclude. It then appends
 * each query parameter, shortens long messages and hands the URL to RxJava2ApiCallHelper, and any
 * failure along the way ends silently.
 */
package com.minovo.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.DefineVo;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

// URL : mobilefirst/api/appErrorLog.jsp?appId=[앱아이디]&appType=[앱타입]&errorType=[에러타입]&shopCode=[해당상점코드]&userData=[사용자정보]&version=[앱버전]&errorCode=[에러코드]&errorMsg=[에러메시지]

// [앱아이디]    - 1001로 고정

// [앱타입]      - A  :  안드로이드

// [에러타입]    - 운영 빌드 1, 그 외 3

// [사용자정보]  - 동일 사용자 감지를 위한 정보

// [앱버전]      - 앱의 versionName

// [에러코드]      - 32byte까지 전송

// [에러메시지]    - 길면 약 900 byte로 잘라서 전송



public class ErrorLogSend {
    /**
     * Set true by the constructor and never reset to false in this class, so only the weak
     * reference decides whether getInstance builds a new instance.
     */
    private static boolean fLoad;
    private Context mContext;
    /**
     * Held weakly, so the instance and the Context it keeps can be collected when no caller holds
     * them.
     */
    private static WeakReference<ErrorLogSend> mErrorLogSend;
    public ErrorLogSend(Context ctx){
        Utils.Print("ErrorLogSend init");
        fLoad = true;
        mContext = ctx;
    }
    /**
     * The lock makes check-and-create atomic across threads. While an instance is still reachable
     * it is returned as is and ctx is ignored, so reports keep using the Context of the caller
     * that created it.
     */
    public static ErrorLogSend getInstance(Context ctx){
        synchronized (ErrorLogSend.class){
            ErrorLogSend instance = mErrorLogSend == null ? null : mErrorLogSend.get();
            if(instance == null || fLoad == false){
                instance = new ErrorLogSend(ctx);
                mErrorLogSend = new WeakReference<ErrorLogSend>(instance);
            }
            return instance;
        }
    }

    /**
     * Types containing TEST are forwarded only when Cons.IS_REAL_BUILD is false; every other type
     * is forwarded with shop code "0".
     */
    public void Send(String errorType,String errorMsg){
        if (errorType.contains("TEST")){
            //TEST_EXCEPTION는 운영에선 쏘지 않는다.
            if (!Cons.IS_REAL_BUILD)
                Send(errorType,errorMsg,"0");
        }else {
            Send(errorType,errorMsg,"0");
        }
    }
    /**
     * The throwable's text is appended to the message with line breaks turned into "||", so a
     * trace fits one query value; a null throwable appends " error null" instead.
     */
    public void Send(String errorType,String errorMsg, Throwable throwable){
        Send(errorType,throwable!=null?errorMsg+throwable.toString().replace("\n","||"):errorMsg+" error null","0");
    }
    public void Send(String errorType, String errorMsg, String shopCode){

        try {
            String appVer = "";
            int version = 0;
            try {
                appVer = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;

                // Reads the characters at positions 0, 2 and 4 as hundreds, tens and ones:
                // versionName 2.5.3 gives 253. Shorter names leave version at 0, which skips both
                // version filters; in a name such as 2.10.1 position 4 holds a dot, parseInt
                // throws, and the outer catch drops the report.
                if(appVer.length()>=5)
                    version = Integer.parseInt(appVer.substring(0,1))*100 + Integer.parseInt(appVer.substring(2,3))*10 + Integer.parseInt(appVer.substring(4,5));

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // A nonzero OVERVERSION acts as a minimum: with 260 configured, version 253 returns
            // here. An exact match in the stop-work array also ends the send.
            if(version != 0) {
                // 지정된 버전 이상의 앱에서만 쌓기
                if (DefineVo.getInstance().getERROR_LOG_OVERVERSION() != 0
                        && DefineVo.getInstance().getERROR_LOG_OVERVERSION() > version)
                    return;
                //지정된 버전에서만 중지시키기
                if(DefineVo.getInstance().getERROR_LOG_STOPWORKVERSION() != null) {
                    int[] stopWork = DefineVo.getInstance().getERROR_LOG_STOPWORKVERSION();
                    for (int i : stopWork) {
                        if (version == i)
                            return;
                    }
                }
            }
            SharedPrefManager pref = SharedPrefManager.getInstance(mContext);
            StringBuffer buffer = new StringBuffer("http://" + Cons.SERVER_TARGET+".pricecompare.example/mobilefirst/api/appErrorLog.jsp?appId=1001&appType=A");
            // errorType 3 marks the dev target or a non-production build, and 1 marks a production
            // build.
            if (Cons.SERVER_TARGET.equals("dev") || !Cons.IS_REAL_BUILD){
                buffer.append("&errorType=3");
            }else{
                buffer.append("&errorType=1");
            }
            // A non-numeric shop code makes parseInt throw after the key is already appended, so
            // the URL carries an empty shopCode and the rest is still sent.
            try {
                buffer.append("&shopCode=");
                buffer.append(Integer.parseInt(shopCode));
            }catch (Exception e){
            }
            buffer.append("&userData=");
            buffer.append(Utils.getAndroidId(pref,mContext));
            buffer.append("&version=");
            buffer.append(appVer);
            buffer.append("&errorCode=");
            // The error code is capped at 32 bytes by cutting its byte array; shorter types are
            // appended unchanged.
            if (errorType.getBytes().length >=32){
                buffer.append(new String(errorType.getBytes(),0,32));
            }else{
                buffer.append(errorType);
            }

            buffer.append("&errorMsg=");
            String emsg = URLEncoder.encode(errorMsg,"UTF-8");
            String value = "";
            // When the URL-encoded message reaches 1000 bytes, at most 900 raw bytes are kept, and
            // the cut is moved back so it does not split a UTF-8 character.
            if (emsg.getBytes().length>=1000){
                // Example: a 1,200-character ASCII message encodes to at least 1,200 bytes, so
                // only its first 900 raw bytes are encoded again and sent.
                byte[] byteread = errorMsg.getBytes();
                int len = Math.min(900, byteread.length);
                while (len > 0 && len < byteread.length && (byteread[len] & 0xC0) == 0x80) len--;
                value = URLEncoder.encode(new String(byteread, 0, len));
            }else{
                value = emsg;
            }
            buffer.append(value);
            // Any exception before this call is swallowed by the outer catch. The result is not
            // reported to anyone.
            RxJava2ApiCallHelper.call(ApiHelper.getInstance(mContext).getService(MinovoApiCallService.class,true).getStringResponse(buffer.toString()), null);
        } catch (Exception e) {
        }
    }
    /**
     * Returns the string without characters below code 32 and without dollar signs; null yields an
     * empty string, and an exception during the scan returns the input unchanged.
     */
    private String replaceSeperator(String str){
        StringBuilder result = new StringBuilder();
        if (str == null){
            return "";
        }
        try {
            for(int i=0;i<str.length();i++) {
                int c = str.charAt(i);
                if(c < 32 || c == 36) {//32 미만 문자 또는 달러$
                    if(c == '\t' || c == '\n' || c == '\r' || c ==  '[' || c == ']') {//tab, 줄바꿈(\n), 캐리지 리턴(\r) 문자
                        //로그 없이 제외
                    }else{
                        // Dropped control characters other than tab, newline and carriage return
                        // are logged with their code.
                        Utils.Print("ErrorLogSend >> replaceSeperator "+" [ "+c+" | "+ Character.toString ((char) c)+" ]");
                    }
                }else {
                    result.append(Character.toString ((char) c));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return str;
        }

        return result.toString();
    }
}
