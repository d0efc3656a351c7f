/*
 * Gathers the static helpers the app shares: text, number and JSON parsing, HTML entity decoding,
 * pixel and layout sizing, Seoul-time date formatting, file and bitmap storage, WebView cookies
 * and user agents, notifications, and background calls to logging and sync endpoints. Many network
 * helpers follow one path: build a URL or field map, attach the stored token from getTokenValue
 * and an RSA-encrypted parameter string from getDefaultPD or getPD, then pass a Retrofit call to
 * RxJava2ApiCallHelper with a callback that mostly only logs. The device id saved under the
 * "adddid" preference is created once and then reused by the id and parameter builders. Layout
 * helpers read Cons.MAIN_SCREEN_WIDTH, which getScreenWidth fills on first use, so their sizes
 * come out as zero until it has been set. The file helpers that return Observables do their work
 * on the io scheduler and deliver results on the Android main thread.
 */
package com.minovo.android.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.loader.content.CursorLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.act.main.search.SearchUtil;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.browser.utils.TokenManager;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.extend.activity.BaseActivity;
import app.main.activity.PelvaTorBaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.shoppingcloud.PurchaseDatabase;
import com.minovo.android.shoppingcloud.data.MinovoPriceInfo;
import com.minovo.android.shoppingcloud.data.PurchaseInfo;
import com.minovo.android.shoppingcloud.tracking.TrackingDatabase;
import com.minovo.android.shoppingcloud.tracking.TrackingDetailData;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import app.database.CipherMigrateHook;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.DefineVo;
import com.github.rtoshiro.secure.SecureSharedPreferences;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.Observable;
import retrofit2.Call;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers shared across the app. The only state kept here is the Cons fields read and
 * written below.
 */
public class Utils {

    public static void Print( String msg, StackTraceElement stackTraceElement ) {
    }

    /**
     * Writes to logcat under the fixed tag "AA", and only while Cons.IS_REAL_BUILD is false, so
     * release builds drop every message passed here, including the error text that other helpers
     * in this class route through it.
     */
    public static void Print( String _log ) {
        if( !Cons.IS_REAL_BUILD ) {
            // 릴리즈 버전이 아니면 logcat에 표시한다
            Log.i( "AA", _log );
        }

    }

    /**
     * Appends one timestamped line to a text file named after the current day at the root of
     * external storage. Calendar.MONTH counts from 0, so one is added: the fifth day of the third
     * month gives the name "/3m5d.txt". Nothing is written unless Cons.SAVEFILE is set and the
     * build is not a release build.
     */
    public static void SaveFile( String _log ) {
        if( !Cons.SAVEFILE ) {
            return;
        }
        if( Cons.IS_REAL_BUILD ) {
            //real build 는 파일 적용 안함
            return;
        }

        // The stream is declared outside the inner try so that the finally block can close it even
        // when the write throws.
        FileOutputStream fos = null;
        try {
            int mMonth;
            int mDay;
            StringBuffer sb = new StringBuffer();
            Calendar now = Calendar.getInstance();
            mMonth = now.get( Calendar.MONTH );
            mDay = now.get( Calendar.DAY_OF_MONTH );

            // StringBuffer.delete clamps its end index to the current length, so passing the
            // capacity empties the buffer; the second clear below lets the same buffer build the
            // log line after it produced the file name.
            sb.delete( 0, sb.capacity() );
            sb.append( "/" );
            sb.append( mMonth + 1 );
            sb.append( "m" );
            sb.append( mDay );
            sb.append( "d" );
            sb.append( ".txt" );
            String result = sb.toString();
            sb.delete( 0, sb.capacity() );

            try {
                File file = new File( Environment.getExternalStorageDirectory().toString() + result );
                // Opened in append mode, so every call on the same day adds a line to that day's
                // file instead of replacing it.
                fos = new FileOutputStream( file, true );
                // Passing Locale.KOREA makes getDefaultDateFormat pin the zone to Asia/Seoul, so
                // the bracketed timestamp is Seoul time whatever zone the device is set to.
                SimpleDateFormat dateFormat = getDefaultDateFormat( "yyyy/MM/dd HH:mm:ss ", Locale.KOREA );
                String formatDate = dateFormat.format( System.currentTimeMillis() );
                fos.write( sb.append( "[" ).append( formatDate ).append( "]" ).append( _log ).append( "\n" ).toString()
                        .getBytes() );
                fos.flush();
            } catch( Exception e ) {
                // Write errors go only to Print, which is silent in release builds; the caller
                // never sees them, and the finally block still closes the stream.
                Print( "errString " + e.toString() );
            } finally {
                if( fos != null ) {
                    try {
                        fos.close();
                    } catch( IOException ignored ) {
                    }
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }

    }

    /*
     * 공백 확인
     */
    public static boolean isEmpty( String str ) {
        // TextUtils.isEmpty already returns true for null, so the result is the same with or
        // without the first check. Only null and "" count as empty; a string of spaces such as " "
        // does not.
        return ( null == str || TextUtils.isEmpty( str ) );
    }

    public static boolean isEmpty0( String str )
    // 공백 혹은 0 인 경우-
    {
        // Also true for the exact text "0", so "0" behaves like a missing value; "00", " 0" and
        // "0.0" are not treated as empty.
        return ( null == str || TextUtils.isEmpty( str ) || str.equals( "0" ) );
    }

    /**
     * 디바이스 픽셀 값을 리턴한다.
     * 
     * @param context 액티비티 콘텍스트
     * @param pixelValue 픽셀값
     * @return 디바이스에 적합한 픽셀 값
     */
    public static float dpFromPx( Context context, float pixelValue )
    // 픽셀값에 맞는 디바이스 픽셀값을 구한다
    {
        // Divides pixels by the display density to get dp, e.g. 300 px at density 3.0 gives 100
        // dp. The result stays a float and is not rounded.
        return pixelValue / ( context.getResources().getDisplayMetrics().density );
    }

    /**
     * * 기기의 해상도에 따른 픽셀값을 리턴한다.
     * 
     * @param context 액티비티 콘텍스트
     * @param dpValue 입력할 픽셀값
     * @return 픽셀 계산값
     */
    public static int pxFromDp( Context context, int dpValue ) {
        // Multiplies dp by the display density and rounds to the nearest int, e.g. 4 dp at density
        // 2.75 gives 11.0, so 11 px.
        return Math.round( ( dpValue ) * ( context.getResources().getDisplayMetrics().density ) );
    }

    /**
     * 해당 픽셀값에 대하여 디바이스에 적합한 픽셀값을 구해 리턴한다..
     * 
     * @param context 액티비티 콘텍스트
     * @param dpValue 입력할 픽셀값
     * @return 픽셀의 계산값
     */
    public static int pxFromDp( Context context, float dpValue ) {
        // Same conversion as the int overload but accepts a fractional dp value, e.g. 1.5 dp at
        // density 3.0 gives Math.round(4.5), which is 5 px.
        return Math.round( ( dpValue ) * ( context.getResources().getDisplayMetrics().density ) );

    }

    /*
     * 현재 스트링이 숫자인지 비교 "," 입력 가능함
     */
    public static boolean isNumeric( String str ) {
        // Digits and commas are accepted anywhere in the string, so "1,000" and ",," both return
        // true, while a sign, a decimal point or a space makes it false. Character.isDigit also
        // accepts digits from non-Latin scripts.
        boolean ret = true;
        // null and "" return false before the character scan starts.
        if( isEmpty( str ) ) {
            return false;
        }
        for( char ch : str.toCharArray() ) {
            if( !Character.isDigit( ch ) ) {
                if( ch != ',' ) {
                    ret = false;
                    break;
                }
            }
        }

        return ret;
    }

    // 이름에서 숫자 뽑아내기
    public static int getInteger( String pStr )
    {
        // Reads a leading integer: digits are appended to a seed of "0" until the first non-digit,
        // so "12ab3" gives 12 and "ab" gives 0 because only the seed remains. A null argument
        // throws NullPointerException at the trim below.
        int len = 0;
        int cnt = 0;
        String temp;
        String inputStr = "0";

        // Every index runs over the trimmed string, so leading and trailing spaces are ignored,
        // e.g. "  42" gives 42.
        len = pStr.trim().length();

        while( cnt < len ) {
            temp = pStr.trim().substring( cnt, cnt + 1 );
            if( temp.equals( "0" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "1" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "2" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "3" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "4" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "5" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "6" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "7" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "8" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "9" ) ) {
                inputStr += temp;
                cnt++;
            } else if( temp.equals( "-" ) && cnt == 0 ) {
                cnt++;
                inputStr = "-";
            } else {
                break;
            }
        }
        // Long digit runs overflow int, and parseInt then throws NumberFormatException; nothing in
        // this method catches it, so the caller receives the exception.
        return Integer.parseInt( inputStr );
    }

    // 버전체 변환
    public static int inttoversion( String version ) {
        // Packs a dotted version into one int. Each part before a '.' gets a weight that shrinks
        // from 1000000 to 10000 to 100, and the part after the last '.' is added times 100. For
        // "1.2.3" the loop adds 1000000 and 20000, then the tail adds 300, giving 1020300.
        Print( "inttoversion " + version );
        int len = 3;
        int result = 0;
        // s marks where the current part starts; a part that is not numeric, such as "1.a.3",
        // makes parseInt throw NumberFormatException to the caller.
        for( int i = 0, s = 0; i < version.length(); i++ ) {
            if( version.charAt( i ) == '.' ) { // 문자열에서 '.'을 가져옴 즉 1.0.1.x의 문자열에서 주버전이 1임
                int d = Integer.parseInt( version.substring( s, i ) ); // 구분기호
                // len counts down from 3 as dots are found, so the first part gets 1000000, the
                // second 10000, and any later part 100.
                int a = len == 3 ? 1000000 : len == 2 ? 10000 : 100;
                result += d * a;
                s = i + 1; // s는 i까지 계산했으므로 1추가
                len--; // '.'을 찾았으니 대상이 작아짐
            }
        }
        // Takes the part after the last '.', so a version with no '.' such as "5" gives 500, and an
        // empty string makes parseInt throw.
        result += Integer.parseInt( version.substring( version.lastIndexOf( '.' ) + 1 ) ) * 100;
        Print( "inttoversion " + result );
        return result; // 버전코드 리턴
    }

    /*
     * 현재 시간 리턴
     */
    public static String getCurrentTime() {
        // Returns a 14-digit timestamp in Seoul time, e.g. a time of 14:05:09 ends in "140509".
        // This is the value the PD builders put after the time parameter name.
        SimpleDateFormat formatter_time = new SimpleDateFormat( "yyyyMMddHHmmss", Locale.KOREA );
        formatter_time.setTimeZone( TimeZone.getTimeZone( "Asia/Seoul" ) );
        return formatter_time.format( new Date() ); // 오늘 날짜를 포맷을 이용해 출력함
    }

    /**
     * Only Locale.KOREA, compared by reference, gets the Asia/Seoul zone; any other locale object,
     * even one built with the same language and country, keeps the device's default zone.
     */
    public static SimpleDateFormat getDefaultDateFormat( String yyyymmdd, Locale kofrea ) {
        SimpleDateFormat format = new SimpleDateFormat( yyyymmdd, kofrea );
        if( kofrea == Locale.KOREA ) {
            format.setTimeZone( TimeZone.getTimeZone( "Asia/Seoul" ) );
        }
        return format;
    }

    /**
     * Produces the same yyyyMMddHHmmss Seoul-time string as getCurrentTime.
     */
    public static String getCurrentTimeForAnytime() {
        SimpleDateFormat formatter_time = new SimpleDateFormat( "yyyyMMddHHmmss", Locale.KOREA );
        formatter_time.setTimeZone( TimeZone.getTimeZone( "Asia/Seoul" ) );
        return formatter_time.format( new Date() );
    }

    /*
     * 단말기 고유번호 리턴
     */
    public static String getAndroidId( SharedPrefManager sharedPrefManager, Context context ) {

        // Returns the id cached under the "adddid" preference. On the first call it takes
        // Settings.Secure.ANDROID_ID, or a random UUID when that is empty, so later calls return
        // the stored value even if the system id changes.
        String adddid = sharedPrefManager.getStringValue( "adddid" );
        if( isEmpty( adddid ) ) {
            adddid = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
            if( isEmpty( adddid ) ) {
                adddid = UUID.randomUUID().toString();
            }
            // Storing here is what keeps the id stable; getUUIDReplaceSpecialSimbols, getPD and
            // getDefualtPdate all read the same key through this method or the same logic.
            sharedPrefManager.setValue( "adddid", adddid );

        }
        return adddid;

    }

    public static String getUUIDReplaceSpecialSimbols( SharedPrefManager sharedPrefManager, Context context ) {
        String adddid = "";
        try {

            // Reads or creates the same "adddid" value as getAndroidId, then rewrites it: every
            // character listed in SearchUtil.specialChars becomes a space, and a value longer than
            // 20 characters loses its first two characters.
            adddid = sharedPrefManager.getStringValue( "adddid" );
            if( isEmpty( adddid ) ) {
                adddid = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
                if( isEmpty( adddid ) ) {
                    adddid = UUID.randomUUID().toString();
                }
                sharedPrefManager.setValue( "adddid", adddid );

            }

            if( !isEmpty( adddid ) ) {

                // String.replace swaps every occurrence of the matched character at once, so later
                // positions holding that character are already spaces when the outer loop reaches
                // them.
                for( int i = 0; i < adddid.length(); i++ ) {
                    for( char splcefChar : SearchUtil.specialChars ) {
                        if( adddid.charAt( i ) == splcefChar ) {
                            adddid = adddid.replace( splcefChar, ' ' );
                        }
                    }

                }

                // Only the first two characters are removed, so a 36-character random UUID becomes
                // 34 characters, while a 16-character system id is returned at full length.
                if( adddid.length() > 20 ) {
                    adddid = adddid.substring( 2 );
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
            // Any exception gives "" rather than a partly rewritten id.
            adddid = "";
        }
        return adddid;
    }

    public static String getData( JSONObject JO, String key ) throws JSONException {

        // A missing key gives ""; a present key goes through getString, which returns numbers and
        // booleans as their text, e.g. 5 becomes "5".
        if( JO.has( key ) ) {
            return JO.getString( key );
        } else {
            return "";
        }
    }
    // 소수점 값 조회
    public static double getDataDouble(JSONObject JO, String key) throws JSONException {
        // A missing key gives 0.0; a value that is neither a number nor numeric text makes
        // getDouble throw JSONException to the caller.
        if( JO.has( key ) ) {
            return JO.getDouble( key );
        } else {
            return 0.000000;
        }
    }

    // 문자열 값을 정수로 변환, 비어있으면 기본값 리턴
    public static int getDataParseInt(String value, int key) {
        int classType;
        try {
            // The second argument is the default used for null or "", not a JSON key. Text that
            // does not parse, such as "1a" or "2.5", is caught and gives 0 rather than that
            // default.
            classType = (value == null || value.isEmpty()) ? key : Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            classType = 0;
        }

        return classType;
    }

    public static String getData( JsonObject JO, String key ) throws JSONException {

        // Gson counterpart of getData: a missing key gives "", and a present value is converted
        // through Gson's getAsString, so a number such as 7 comes back as "7".
        if( JO.has( key ) ) {
            return JO.get( key ).getAsString();
        } else {
            return "";
        }
    }

    /**
     * json 데이터에서 원하는 필드 비교하여 false, true
     */
    public static boolean getDataFlag( JSONObject JO, String key ) throws JSONException {

        // A missing key gives false; a present key goes through getBoolean, which accepts JSON
        // booleans and the texts "true" and "false" and throws JSONException for other values.
        boolean bFlag = false;
        if( JO.has( key ) ) {
            bFlag = JO.getBoolean( key );
        }

        return bFlag;
    }

    public static JSONArray getDataArray( JSONObject JO, String key ) throws JSONException {

        // Returns null, not an empty array, when the key is missing, so callers have to check for
        // null before reading the length.
        JSONArray JA = null;
        if( JO.has( key ) ) {
            JA = JO.getJSONArray( key );
        }

        return JA;
    }

    public static List<String> getDataStringArray(JSONObject JO, String key ) throws JSONException {

        // Reads the value as text, removes every '[', ']' and '"', and splits on ','. The value
        // ["a","b"] gives the list a, b; an empty array "[]" reduces to "" and returns null, as
        // does a missing key. Spaces after commas stay part of the items.
        List<String> JA = null;
        if( JO.has( key ) ) {
            String s = JO.getString(key);
            if(!isEmpty(s)) {
                s = s.replace("[","");
                s = s.replace("]","");
                s = s.replaceAll("\"","");

                if(!isEmpty(s)) {
                    String[] l = s.split(",");
                    // Copied into an ArrayList so callers can add or remove items, which the
                    // fixed-size Arrays.asList view would refuse.
                    JA = new ArrayList<>(Arrays.asList(l));
                }
            }
        }

        return JA;
    }

    /*
     * 서버 변경 함
     * 
     * @String url
     * 
     * @return 접목에 따른 서버 변경
     */
    public static String addMinovo( String url )// http 가 빠진 파일 앞에 엔유리 주소 붙임
    {// http 가 있으면 온전한 url
        // Three cases: a URL beginning with "http" (including https) is returned unchanged;
        // "/path" is appended to Cons.DEPART_URL directly; "path" gets a "/" inserted, so both
        // relative forms join base and path with one added slash. A null url throws
        // NullPointerException.
        if( url.startsWith( "http" ) ) {
            return url;
            // /으로 시작하는거면 realUrl/ 붙임
        } else if( url.startsWith( "/" ) ) {
            return Cons.DEPART_URL + url;
        } else {// 아니면 realUrl/붙임
            return Cons.DEPART_URL + "/" + url;
        }
    }

    public static String getServerChange( String url ) {

        // replaceAll reads the host strings as regular expressions, where '.' matches any
        // character; the literal hosts still match. Only the http form is swapped, and the result
        // then goes through addMinovo so relative paths are completed too.
        if( Cons.SERVER_TARGET.equals( "dev" ) ) {
            if( url.contains( "http://m.minovo.com/mobilefirst" ) ) {
                url = url.replaceAll( "http://m.minovo.com/mobilefirst", "http://dev.minovo.com/mobilefirst" );
            }
        } else {
            if( url.contains( "http://dev.minovo.com/mobilefirst" ) ) {
                url = url.replaceAll( "http://dev.minovo.com/mobilefirst", "http://m.minovo.com/mobilefirst" );
            }
        }

        return addMinovo(url);
    }

    /**
     * json 정수형 데이터 가져오기.
     */
    public static int getIntData( JSONObject JO, String key ) {

        // Integers are read directly, doubles are cast and truncate toward zero (3.9 gives 3, -3.9
        // gives -3), and anything else is parsed from its text, so "12" gives 12. A missing key or
        // any failure, such as the text "1.5", leaves 0.
        int data = 0;

        try {
            if( JO.has( key ) ) {

                if( JO.get( key ) instanceof Integer ) {
                    data = JO.getInt( key );
                } else if( JO.get( key ) instanceof Double ) {
                    // optDouble is used after the instanceof check, so the value is known to be a
                    // Double and the cast only drops the fraction.
                    data = (int) JO.optDouble( key );
                } else {
                    data = Integer.parseInt( String.valueOf( JO.opt( key ) ) );
                }
            }
        } catch( Exception e ) {

        }

        return data;
    }

    public static Long getLongData( JSONObject JO, String id ) {

        // Long values are read directly and everything else is parsed from its text, so an Integer
        // 5 gives 5 while a Double 5.0 has the text "5.0", fails to parse and gives 0. A missing
        // key also gives 0, and the boxed result is never null.
        long data = 0;

        try {
            if( JO.has( id ) ) {

                if( JO.get( id ) instanceof Long ) {
                    data = JO.getLong( id );
                } else {
                    data = Long.parseLong( String.valueOf( JO.opt( id ) ) );
                }
            }
        } catch( Exception e ) {

        }

        return data;
    }

    public static boolean isXLargeTablet( Context context ) {
        // Masks out the screen-size bits and compares them with SIZE_LARGE, so both large and
        // xlarge screens return true, while normal and small screens return false.
        return ( context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK ) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * html 엔티티를 문자로 변환
     */
    public static String convertHtml( String text )
    {
        if( isEmpty( text ) )
            return "";

        // The rules run one after another over the whole string, so the output of one replace can
        // be matched by a later one; reordering these lines changes results.
        text = replace( text, "&#34;", "\"" );
        text = replace( text, "&#39;", "'" );
        // Removing every "amp;" here turns "&amp;lt;" into "&lt;", which the next line decodes, so
        // double-escaped entities lose one level before the other rules run.
        text = replace( text, "amp;", "" );
        text = replace( text, "&lt;", "<" );
        text = replace( text, "&gt;", ">" );
        // 아래 2가지 모두 nbsp 추가
        text = replace( text, "&amp;nbsp;", " " );
        text = replace( text, "&nbsp;", " " );
        text = replace( text, "&amp;", "&" );
        text = replace( text, "&apos;", "\'" );
        // The forms without a closing ';' come after their terminated forms, so "&#34;" is
        // consumed whole and no stray ';' is left behind.
        text = replace( text, "&#34", "\"" );
        text = replace( text, "&#39", "'" );
        text = replace( text, "&#38", "&" );
        text = replace( text, "&#60", "<" );
        text = replace( text, "&#62", ">" );
        text = replace( text, "&#44;", "," );
        text = replace( text, "&#47;", "/" );
        text = replace( text, "&#8729;", "•" );
        text = replace( text, "&quot;", "\"" );
        text = replace( text, "&idquo;", "\"" );
        text = replace( text, "&rdquo;", "\"" );
        // "&middot;" is removed, not replaced by a dot character.
        text = replace( text, "&middot;", "" );

        return text;
    }

    /*
     * html legacy 가 보이게 체크
     */
    public static String convertHtmlTwice( String text ) {
        // Uses the one-argument Html.fromHtml directly, unlike fromHtml below, which chooses the
        // call by SDK level.
        if( isEmpty( text ) )
            return "";
        // Decoding twice unwraps text escaped twice: "&amp;quot;" becomes "&quot;" and then '"'. A
        // tag produced by the first pass is parsed as markup by the second.
        text = Html.fromHtml( text ).toString();
        text = Html.fromHtml( text ).toString();

        return text;
    }

    /*
     * replace 역할
     */
    public static String replace( String text, String substring, String replacement ) {
        // Passing -1 as max means every occurrence is replaced.
        return replace( text, substring, replacement, -1 );
    }

    /*
     * replace 역할
     */
    public static String replace( String text, String searchString, String replacement, int max ) {

        // Returns text unchanged for empty text or search string, a null replacement, or max 0. A
        // negative max replaces all matches, a positive one caps the count: max 2 on "a-b-c-d"
        // with "-" to "+" gives "a+b+c-d".
        if( isEmpty( text ) || isEmpty( searchString ) || replacement == null || max == 0 ) {
            return text;
        }
        int start = 0;
        int end = text.indexOf( searchString, start );
        if( end == -1 ) {
            return text;
        }
        int replLength = searchString.length();
        // increase estimates extra buffer room: the growth per match, never below zero, times the
        // expected number of matches, 16 when unlimited and at most 64. It only sizes the buffer
        // up front and never limits the output.
        int increase = replacement.length() - replLength;
        increase = ( increase < 0 ? 0 : increase );
        increase *= ( max < 0 ? 16 : ( max > 64 ? 64 : max ) );
        StringBuffer buf = new StringBuffer( text.length() + increase );
        while( end != -1 ) {
            buf.append( text.substring( start, end ) ).append( replacement );
            // The search resumes after the match, so inserted text is not scanned again: replacing
            // "a" with "aa" in "aa" gives "aaaa" rather than looping.
            start = end + replLength;
            // With a negative max the decrement moves further below zero and never hits 0, so
            // unlimited mode stops only when indexOf finds no further match.
            if( --max == 0 ) {
                break;
            }
            end = text.indexOf( searchString, start );
        }
        // The unmatched tail after the last replacement, possibly empty, is copied last.
        buf.append( text.substring( start ) );
        return buf.toString();
    }

    /**
     * 이스케이프된 따옴표(\") 를 따옴표로 변환
     */
    public static String convertHtmlCell( String text_01 )
    {
        String text = text_01;

        // The pattern matches one backslash followed by a double quote and keeps only the quote,
        // so text holding \"hi\" becomes "hi". A null argument throws NullPointerException.
        text = text.replaceAll( "\\\\\"", "\"" );
        return text;
    }

    /*
     * 특수문자를 공백으로 바꾸고 document.getElementById 를 제거함
     */
    public static String removeExtraString( String param ) { // 특수문자 제거 및 공백 삭제
        StringBuffer result = new StringBuffer();

        // The character class covers braces, brackets, slash, question mark, comma, semicolon,
        // pipe, both parentheses, asterisk, tilde, backtick, exclamation mark, caret, hyphen,
        // underscore, plus, angle brackets, at sign, percent, backslash, equals and both quote
        // kinds. Dots, colons, '#', '&' and '$' are kept.
        String pattern = "[\\{\\}\\[\\]\\/?,;|\\)*~`!^\\-_+<>@%\\\\\\=\\(\\'\\\"]";

        Pattern p = Pattern.compile( pattern );
        Matcher m = p.matcher( param );

        // Each matched character becomes exactly one space, so "a(b)" turns into "a b " before the
        // final trim.
        while( m.find() ) {
            m.appendReplacement( result, " " );
        }

        m.appendTail( result );

        String res = result.toString();
        // Runs after the character pass, so the quotes and parentheses of a call are already
        // spaces: "document.getElementById('x')" becomes "document.getElementById  x  " and then,
        // after this replace and trim, "x".
        res = Utils.replace(res, "document.getElementById", " ");

        return res.trim();
    }

    /**
     * 금액 문자열에 세자리마다 콤마를 붙임. 이미 콤마가 있으면 그대로 리턴
     */
    public static String getStrMoney( String money ) {
        if( isEmpty( money ) )
            return "";

        // Any comma is taken to mean the text is already formatted, so it is returned untouched.
        if( money.contains( "," ) ) {
            return money;
        }

        StringBuilder mBuilder = new StringBuilder( money );

        // Commas are inserted from the right every three characters: for "1234567" nLeng is 4,
        // giving "1234,567", then 1, giving "1,234,567". Strings of three or fewer characters get
        // no comma because the loop never runs.
        int nLeng = mBuilder.length() + 0 - 3;
        for( int nCount = nLeng; nCount > 0; nCount -= 3 ) {
            mBuilder.insert( nCount, "," );
        }

        return mBuilder.toString();
    }

    /**
     * cnt 가 10000 초과이면 내용 "9,999+"로 고쳐줌
     */
    public static String get9999Plus(String count) {
        if( isEmpty( count ) )
            return "";


        try {
            // Only values strictly above 10000 are shown as "9,999+"; 10000 itself is formatted as
            // "10,000". Text that is not an int, such as "12.5", is caught and gives "".
            if(Integer.parseInt(count)>10000) {
                return "9,999+";
            } else {
                return getStrMoney( count );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }


        return "";
    }
    /*
    * color 가 없는 애들에게 검정색 삽입함
    * */
    public static String getColor(String color) {
        String defaultColor = "#1c1c1c";
        if(isEmpty(color)) {
            return defaultColor;
        }

        Pattern p = null;
        try {
            // matches() needs the whole string to be '#' plus exactly six hex digits, so "#FFF",
            // "#80FFFFFF" and "FFFFFF" all fall back to the dark default color.
            p = Pattern.compile("#([A-Fa-f0-9]{6})");
            Matcher m = p.matcher(color);

            if(m.matches()) {
                return color;
            } else {
                return defaultColor;
            }

        } catch (Exception e) {
            return defaultColor;
        }
    }
    /*
     * 지금 시간과 텍스트 시간 비교, 0이 같은 시간, 1은 현재시간이 큰 시간, -1은 입력텍스트의 시간이 큰시간
     */
    public static int DateCompare( String datetext, Date date, DateFormat dataformat ) {
        try {
            // Sets Asia/Seoul on the caller's DateFormat object, and that zone stays on it after
            // this method returns.
            dataformat.setTimeZone( TimeZone.getTimeZone( "Asia/Seoul" ) );
            Date dDateTime = dataformat.parse( datetext );
            // Date.compareTo yields -1, 0 or 1, so a date later than the parsed text gives 1. A
            // parse failure also returns 0, the same value as equal times.
            return date.compareTo( dDateTime );

        } catch( Exception e ) {
            e.printStackTrace();
        }
        return 0;
    }

    /*
     * html 형식으로 나타냄
     */
    public static Spanned fromHtml( String text ) {
        // Below API 24 only the one-argument Html.fromHtml exists; from 24 on
        // FROM_HTML_MODE_LEGACY is passed, which gives the layout of the older one-argument call.
        if( Build.VERSION.SDK_INT < Build.VERSION_CODES.N ) {
            return Html.fromHtml( text );
        } else {
            return Html.fromHtml( text, Html.FROM_HTML_MODE_LEGACY );
        }
    }

    /**
     * 매장 이동 로그
     * 
     * @param context
     * @param pl_no
     * @param modelCode
     * @param modelNo
     * @param cate
     */
    public static void clickout( final Activity context, String pl_no, int modelCode, final String modelNo,
            final String cate ) {

    	// Nothing is sent when there is no product number.
    	if(Utils.isEmpty(pl_no)) {
    		return;
		}

        // The move-log URL is BASE_URL plus the log page with pl_no, vcode, modelno and cate,
        // followed by an optional referrer, the token as t1 and the encrypted parameters as pd.
        StringBuilder StrUrl = new StringBuilder();
        StrUrl.append( Cons.BASE_URL );
        StrUrl.append( "/include/m4_move_log.jsp?" );
        StrUrl.append( "pl_no=" );
        StrUrl.append( pl_no );
        StrUrl.append( "&vcode=" );
        StrUrl.append( modelCode );
        StrUrl.append( "&modelno=" );
        StrUrl.append( modelNo );
        StrUrl.append( "&cate=" );
        StrUrl.append( cate );

        // If the token or PD lookup throws, the catch drops the error and the request still goes
        // out with whatever was appended before the failure.
        try {
            // LpActivity and SrpActivity are tested only inside the PelvaTorBaseActivity branch;
            // any other activity adds no referrer parameter.
            if( context instanceof PelvaTorBaseActivity ) {
                if( context instanceof LpActivity ) {
                    StrUrl.append( "&referrer=" );
                    StrUrl.append( "lp" );
                } else if( context instanceof SrpActivity ) {
                    StrUrl.append( "&referrer=" );
                    StrUrl.append( "srp" );
                }
            }

            StrUrl.append( "&t1=" );
            StrUrl.append( getTokenValue( context ) );
            StrUrl.append( "&pd=" );
            StrUrl.append( getDefaultPD(context) );

        } catch( Exception e ) {
        }

        // The string service fetches the full URL; the response body and any error are only
        // printed through Print.
        Call<String> call = ApiHelper.getInstance( context ).getService( MinovoApiCallService.class, true )
                .getStringResponse( StrUrl.toString() );
        RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {

            @Override
            public void onSuccess( String response ) {
                Utils.Print( " clickout with shopcode > "+response);
            }

            @Override
            public void onFailed( Throwable e ) {
                Utils.Print( e.toString() );
            }
        } );

    }

    public static void clickLink( final Activity context, String url ) {

        // Sends a request to the given URL through the service built without a context, so the
        // call can be made while no Activity is involved in building it; the result is only
        // printed.
        Utils.Print( "clickLink url "+url );


        Call<String> call = ApiHelperNotUsedContext.getServiceDoNotContext( MinovoApiCallService.class, true )
                .getStringResponse( url );
        RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {

            @Override
            public void onSuccess( String response ) {
                Utils.Print( " clickLink " + response );
            }

            @Override
            public void onFailed( Throwable e ) {
                Utils.Print( e.toString() );
            }
        } );

    }

    /**
     * 매장 이동 로그
     * 
     * @param context
     * @param pl_no
     * @param modelCode
     * @param modelNo
     * @param cate
     */
    public static void clickout( final Activity context, String pl_no, String modelCode, final String modelNo,
            final String cate ) {

        // Same request as the int overload with the model code passed as text; here a failure in
        // the token or PD lookup is also printed before the request is sent.
        if( isEmpty( pl_no ) ) {
            return;
        }

        StringBuilder StrUrl = new StringBuilder();
        StrUrl.append( Cons.BASE_URL );
        StrUrl.append( "/include/m4_move_log.jsp?" );
        StrUrl.append( "pl_no=" );
        StrUrl.append( pl_no );
        StrUrl.append( "&vcode=" );
        StrUrl.append( modelCode );
        StrUrl.append( "&modelno=" );
        StrUrl.append( modelNo );
        StrUrl.append( "&cate=" );
        StrUrl.append( cate );

        try {
            if( context instanceof PelvaTorBaseActivity ) {
                if( context instanceof LpActivity ) {
                    StrUrl.append( "&referrer=" );
                    StrUrl.append( "lp" );
                } else if( context instanceof SrpActivity ) {
                    StrUrl.append( "&referrer=" );
                    StrUrl.append( "srp" );
                }
            }

            StrUrl.append( "&t1=" );
            StrUrl.append( getTokenValue( context ) );
            StrUrl.append( "&pd=" );
            StrUrl.append( getDefaultPD(context) );

        } catch( Exception e ) {
            e.printStackTrace();
        }

        Call<String> call = ApiHelper.getInstance( context ).getService( MinovoApiCallService.class, true )
                .getStringResponse( StrUrl.toString() );
        RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {

            @Override
            public void onSuccess( String response ) {
                Utils.Print( " clickout " + response );
            }

            @Override
            public void onFailed( Throwable e ) {
                Utils.Print( e.toString() );
            }
        } );

    }

    /**
     * Serializes any object with Gson, including null fields, into the single file "saveObject" in
     * the application's cacheDir. Every call replaces the previous content, so only one object is
     * kept at a time, and readObject reads that same file.
     */
    public static void saveObject( Activity context, Object object ) {
        FileOutputStream fos = null;
        try {

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            String objectToJson = gson.toJson( object );
            // context.getApplication() has to be ApplicationMinovo; otherwise the cast throws
            // ClassCastException, which the catch below drops, and nothing is saved.
            File file = new File( ( (ApplicationMinovo) context.getApplication() ).cacheDir.getPath(), "saveObject" );
            if( file.exists() ) {
                file.delete();
            }
            fos = new FileOutputStream( file );
            fos.write( objectToJson.getBytes() );
            fos.close();
        } catch( Exception e ) {
        } finally {
            // The stream may already be closed by the try block; closing a FileOutputStream a
            // second time has no effect, and every error here is dropped silently.
            try {
                if( fos != null ) {
                    fos.close();
                }
            } catch( Exception ee ) {
            }
        }
    }

    /**
     * Reads a whole file into a ByteBuffer on the io scheduler and emits it once on the main
     * thread, or errors with a message naming the file when it does not exist.
     */
    public static Observable<ByteBuffer> inputStreamData( final File dir, final String saveFileName ) {
        return Observable.create( new ObservableOnSubscribe<ByteBuffer>() {
            @Override
            public void subscribe( ObservableEmitter<ByteBuffer> emitter ) throws Exception {
                try {

                    File file = new File( dir, saveFileName );
                    Utils.Print( "Utils inputStreamData "+saveFileName );
                    if( !file.exists() ) {
                        emitter.onError( new Throwable( "no have file getAbsolutePath >> "+"/"+saveFileName) );
                        return;
                    }

                    FileInputStream fis = new FileInputStream( file );
                    // The file length is cast to int and one read call is made into an array of
                    // that size.
                    int file_size = (int)file.length();
                    byte[] data = new byte[file_size];
                    fis.read( data );
                    fis.close();

                    ByteBuffer byteBuffer = ByteBuffer.allocate( file_size );
                    // After put the buffer's position equals its limit, so a consumer has to call
                    // flip or rewind before reading the bytes back.
                    byteBuffer.put( data );

                    emitter.onNext( byteBuffer );
                    emitter.onComplete();

                } catch( Exception e ) {
                    emitter.onError( e );
                }
            }
        } ).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() );
    }

    public static Observable<Boolean> outputStreamData( final File dir, final String saveFileName,
            final String data ) {
        return Observable.create( new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe( ObservableEmitter<Boolean> emitter ) throws Exception {
                try {
                    // Replaces the file with data's bytes and emits true on the main thread. Any
                    // error, such as a missing directory or a null data string, arrives through
                    // onError instead.
                    File file = new File( dir, saveFileName );
                    if( file.exists() ) {
                        file.delete();
                    }

                    FileOutputStream fos = null;
                    fos = new FileOutputStream( file );
                    fos.write( data.getBytes() );
                    fos.close();

                    emitter.onNext( true );
                    emitter.onComplete();

                } catch( Exception e ) {
                    emitter.onError( e );
                }
            }
        } ).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() );
    }

    /**
     * 로컬에 저장된 객체 정보를 읽어옴
     */
    public static <T> T readObject( Activity context, String objName, Type type ) {
        FileInputStream fis = null;
        T result = null;

        try {
            // Always reads the file named "saveObject", so the type passed in has to match the
            // object most recently given to saveObject; a missing file, a read error or a type
            // mismatch all give null.
            File f = new File( ( (ApplicationMinovo) context.getApplication() ).cacheDir.getPath(), "saveObject" );
            if( !f.exists() ) {
                return null;
            }

            fis = new FileInputStream( f );
            int file_size = (int) f.length();
            byte[] data = new byte[file_size];
            fis.read( data );
            fis.close();

            Gson gson = new GsonBuilder().serializeNulls().create();
            // The bytes are decoded with the platform default charset, matching the getBytes call
            // in saveObject.
            result = gson.fromJson( new String( data ), type );

        } catch( Exception e ) {
            result = null;
        } finally {
            try {
                if( fis != null ) {
                    fis.close();
                }
            } catch( Exception ee ) {
            }
        }
        return result;
    }

    public static String parsingJsonPrice( String price ) {
        // Removes thousands commas and the won character, so "12,300원" becomes "12300". null gives
        // "0", but "" stays "".
        if( price == null ) {
            return "0";
        }
        price = price.replaceAll( ",", "" );
        price = price.replaceAll( "원", "" );
        return price;
    }

    public static final String COMMA_FORMAT = "%,d";

    public static String toCommaString( int src ) {
        // Uses the device locale's grouping, e.g. 1234567 becomes "1,234,567" in Korean and
        // English locales and "1.234.567" in German.
        return String.format( Locale.getDefault(), COMMA_FORMAT, src );
    }

    /**
     * Turns the map into a query string, skipping keys whose value is null or empty: {a=1, b=""}
     * gives "?a=1". An empty or all-empty map gives "". Keys and values are appended as given, in
     * the order of the map's key set.
     */
    public static String makeParam( ContentValues fieldMap ) {
        StringBuilder sb = new StringBuilder();
        Set<String> keySet = fieldMap.keySet();
        java.util.Iterator<String> keySetIterator = keySet.iterator();
        while( keySetIterator.hasNext() ) {
            String key = keySetIterator.next();
            String value = fieldMap.getAsString( key );
            if( TextUtils.isEmpty( value ) )
                continue;
            sb.append( "&" ).append( key ).append( "=" ).append( value );
        }

        String ret = sb.toString();
        if( TextUtils.isEmpty( ret ) )
            return ret;

        // Every pair was written with a leading '&'; turning only the first one into '?' gives a
        // ready query suffix such as "?a=1&c=3".
        return ( ret.replaceFirst( "&", "?" ) );
    }

    /**
     * 디자인 가로에 대한 resizing 비율을 적용한다.
     *
     */
    public static void setViewRatio1280( BaseActivity baseA, View v, float ix, float iy ) {
        // Scales the design size by the ratio of the screen width to the activity's design width,
        // then applies the result once the view is laid out through setViewSize.
        Point result = calRatioWidthHeight( baseA, ix, iy );
        setViewSize( v, result.x, result.y );
    }

    public static void setViewSize( final View targetView, final int w, final int h ) {

        // Posted to the view's message queue, so the change runs after the current layout pass; a
        // view without LayoutParams is left unchanged.
        targetView.post( new Runnable() {
            public void run() {
                ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
                if( targetParams != null ) {
                    targetParams.width = w;
                    targetParams.height = h;
                    Print( "setViewSize width " + w + " height " + h );
                    targetView.setLayoutParams( targetParams );
                }
            }
        } );

    }

    /**
     * Once the view is laid out, sets its height so it keeps the design ratio designW:designH at
     * its actual width (for example 185x140 at 370 px wide gives 280 px).
     */
    public static void setImageViewHeight( final View targetView, final float designW, final float designH ) {
        targetView.post( new Runnable() {
            public void run() {
                ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
                if( targetParams != null && targetView.getWidth() > 0 ) {
                    // The division happens after the product, so rounding loss is small; a width
                    // of 0 skips the update because the view is not measured yet.
                    targetParams.height = (int) ( targetView.getWidth() * designH / designW );
                    targetView.setLayoutParams( targetParams );
                }
            }
        } );
    }

    public static Point calRation1280( float ix, float iy ) {
        int ox = 0, oy = 0;

        // x scales by screen width over 720 and y by screen height over 1280, e.g. ix 360 on a
        // 1080-wide screen gives 540. Both Cons values have to be set already, or the point is (0,
        // 0).
        ox = Math.round( Cons.MAIN_SCREEN_WIDTH * ( ix / (float) 720 ) );
        oy = Math.round( Cons.MAIN_SCREEN_HEIGHT * ( iy / (float) 1280 ) );
        return new Point( ox, oy );
    }

    public static Point getScreenSize( android.app.Activity mAct ) {

        // Fills a fresh Point from the window's default display through getSize.
        Point p = new Point();
        getSize( p, mAct );
        return p;
    }

    @SuppressWarnings( "deprecation" )
    public static void getSizeUnderVersion12( Point p, android.app.Activity mAct ) {
        // Uses the deprecated Display width and height getters instead of getSize to fill the
        // point.
        Display display = mAct.getWindowManager().getDefaultDisplay();
        p.x = display.getWidth();
        p.y = display.getHeight();
    }

    public static void getSize( Point p, android.app.Activity mAct ) {

        // Display.getSize writes the display size in pixels into the passed point.
        mAct.getWindowManager().getDefaultDisplay().getSize( p );

    }

    public static int getScreenWidth( android.app.Activity mAct ) {
        // The width is measured once and cached in Cons.MAIN_SCREEN_WIDTH; only a cached value of
        // 0 triggers a new measurement, so later calls return the first value even after rotation.
        if( Cons.MAIN_SCREEN_WIDTH != 0 ) {
            return Cons.MAIN_SCREEN_WIDTH;
        }

        Point p = getScreenSize( mAct );
        Cons.MAIN_SCREEN_WIDTH = p.x;

        return Cons.MAIN_SCREEN_WIDTH;

    }

    public static Point calRatioWidthHeight( BaseActivity baseA, float ix, float iy ) {
        int ox, oy;
        int defaultWidth = baseA.getDesigndeviceWidth();
        // Both axes scale by the width ratio, so the design aspect ratio is kept: on a 1080-wide
        // screen with design width 360, 100 by 50 becomes 300 by 150. The cast truncates any
        // fraction.
        ox = (int) ( Cons.MAIN_SCREEN_WIDTH * ix / baseA.getDesigndeviceWidth() ); // 디자인된 기기의 해상도 가로에 대한 resizing 비율을 적용
        oy = (int) ( Cons.MAIN_SCREEN_WIDTH * iy / baseA.getDesigndeviceWidth() ); // 디자인된 기기의 해상도 가로에 대한 resizing 비율을 적용

        return new Point( ox, oy );

    }

    // 정사각에 가까운 이미지는 위쪽에 패딩을 줌
    public static void setFourSquareImagePadding(View imgView, Bitmap loadedImage ){
        if (imgView != null) {

            // Padding is cleared first so only the current image decides it.
            imgView.setPadding( 0, 0, 0, 0 );
            // The check runs in a posted Runnable; an image whose width and height differ by less
            // than 100 px, e.g. 500 by 560, gets 4 dp of top padding, while 500 by 700 keeps none.
            imgView.post( new Runnable() {
                public void run() {
                    // 정사각형 인지 확인
                    if( loadedImage != null && Math.abs( loadedImage.getWidth() - loadedImage.getHeight() ) < 100 ) {
                        // 위쪽에 4dp 패딩 줌

                        imgView.setPadding( 0, Utils.pxFromDp( imgView.getContext(), 4 ), 0, 0 );
                    }
                }
            } );

        }
    }

    // getDefaultPD
    public static String getPD( Context baseA, SharedPrefManager pShared, String id ) {
        // Delegates with an empty login type, so the four-argument version reads the social login
        // type from the stored token row instead.
        return getPD( baseA, pShared, id, "" );

    }

    public static String getPD( Context baseA, SharedPrefManager pShared, String id, String native_login ) {

        SharedPrefManager sharedPrefManager = null;
        // A null pShared falls back to the SharedPrefManager instance for this context.
        if( pShared == null ) {
            sharedPrefManager = SharedPrefManager.getInstance( baseA );
        } else {
            sharedPrefManager = pShared;
        }

        // Builds the plain parameter string from resource-defined parameter names: the fixed app
        // id, the current Seoul time, the device id, the optional user id and the login type. It
        // is then RSA-encrypted and '/' and '+' in the output are swapped for '_' and '-'.
        StringBuffer sb = new StringBuffer();
        sb.append( baseA.getString( R.string.param_appid ) );
        sb.append( "A1001" );
        sb.append( "&" );
        sb.append( baseA.getString( R.string.param_time ) );
        sb.append( getCurrentTime() );
        sb.append( "&" );
        sb.append( baseA.getString( R.string.param_uuid ) );
        sb.append( getAndroidId( sharedPrefManager, baseA ) );
        sb.append( "&" );
        sb.append( baseA.getString( R.string.param_id ) );
        // The id parameter name is written even when the id is null or empty, leaving that
        // parameter with no value.
        if( id != null && !id.isEmpty() ) {
            sb.append( id.trim() );
        }
        // An explicit native_login wins; only when it is empty is the social login type read from
        // the stored token row, and it is left out when that row or field is empty.
        if( !isEmpty( native_login ) ) {
            sb.append( "&" );
            sb.append( baseA.getString( R.string.param_sns ) );
            sb.append( native_login );
        } else {

            DownloadDataColums downloadColum = DataBaseUse.getInstance( baseA ).readToken();
            // login type 등록
            if( downloadColum != null && !isEmpty( downloadColum.getmSocialLoginType() ) ) {
                sb.append( "&" );
                sb.append( baseA.getString( R.string.param_sns ) );
                sb.append( downloadColum.getmSocialLoginType() );
            }
        }

        Print( "PushAgreeManager " + sb.toString() );
        RsaCipher mRSA = new RsaCipher();
        // 암호화 PD 생성
        StringBuilder encryptPD = new StringBuilder( mRSA.encrypt( sb.toString() ) );

        // Characters are swapped in place one position at a time, so the length of the encrypted
        // text does not change.
        for( int i = 0; i < encryptPD.length(); i++ ) {
            if( encryptPD.charAt( i ) == '/' ) {
                encryptPD.setCharAt( i, '_' );
            }
            if( encryptPD.charAt( i ) == '+' ) {
                encryptPD.setCharAt( i, '-' );
            }
        }

        return encryptPD.toString();
    }

    public static void sendBigLog( BaseActivity baseA, String order_code ) {
        StringBuilder sb = new StringBuilder();

        // The query carries type M, os_type MAA, the device id, the page code and the app version;
        // it is appended to DEPART_URL's big-log page and the response is only printed.
        sb.append( "type=M" );
        sb.append( "&os_type=MAA" );
        sb.append( "&chk_id=" );
        sb.append( getAndroidId( baseA.mShared, baseA ) );
        sb.append( "&page_code=" );
        sb.append( order_code );
        sb.append( "&app_ver=" );
        String mBigLog = ( (ApplicationMinovo) baseA.getApplication() ).getVer();
        sb.append( mBigLog );

        Print( "mobileBigLog " + Cons.DEPART_URL + "/api/minovoBigLog.jsp?" + sb.toString() );

        Call<String> call = ApiHelper.getInstance( baseA ).getService( MinovoApiCallService.class, true )
                .getStringResponse( Cons.DEPART_URL + "/api/minovoBigLog.jsp?" + sb.toString() );
        RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {

            @Override
            public void onSuccess( String response ) {
                Utils.Print( "mobileBigLog " + response );
            }

            @Override
            public void onFailed( Throwable e ) {
                Utils.Print( e.toString() );
            }
        } );
    }

    public static void healthcheck( final MinovoBaseActivity act, int httpStatus ) {
        // Only HTTP 404 triggers a request for the health-check JSON on the image domain; every
        // other status returns at once.
        switch( httpStatus ) {
            case 404:
                // The activity's DisposableHolder is created on demand, so the subscription is
                // tracked by that activity.
                if( act.disposables == null ) {
                    act.disposables = new DisposableHolder();
                }
                Observable<String> call = ApiHelper.getInstance( act ).getService( MinovoApiService.class, true )
                        .getStringResponse( DefineVo.getInstance()
                                .getImageDomain() + "/images/mobilefirst/healthCheck.json" );

                act.disposables.add(
                        RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {

                            @Override
                            public void onSuccess( String response ) {
                                try {
                                    JSONObject JO = new JSONObject( response );
                                    // The message, start_date and end_date fields go to
                                    // showHealthchkDialog, which decides whether anything is
                                    // shown; a malformed response is dropped by the empty catch.
                                    final String msg = Utils.getData( JO, "healthchk_msg" );
                                    String s_date = Utils.getData( JO, "start_date" );
                                    String e_date = Utils.getData( JO, "end_date" );

                                    showHealthchkDialog( act, msg, s_date, e_date );

                                } catch( Exception e ) {// JSONException
                                }
                            }

                            @Override
                            public void onFailed( Throwable e ) {
                                Utils.Print( e.toString() );
                            }
                        } ) );

                break;
        }
    }

    /**
     * 점검 다이얼로그 표시
     * 
     * @param act
     * @param msg
     * @param start_date
     * @param end_date
     */
    public static void showHealthchkDialog( final Activity act, String msg, String start_date, String end_date ) {

        // Returns without showing anything for a null activity or when any of the three texts is
        // empty.
        if( act == null || Utils.isEmpty( msg ) || Utils.isEmpty( start_date ) || Utils.isEmpty( end_date ) ) {
            return;
        }

        // 점검중인지 확인
        Date date2 = new Date();
        SimpleDateFormat dataformat2 = getDefaultDateFormat( "yyyy-MM-dd HH:mm", Locale.KOREA );
        // A date that fails to parse shows nothing.
        Date start, end;
        try {
            start = dataformat2.parse( start_date );
            end = dataformat2.parse( end_date );
        } catch( Exception e ) {
            e.printStackTrace();
            return;
        }
        // Shown only while now lies between start and end, both ends included, with times read as
        // "yyyy-MM-dd HH:mm" in Seoul time.
        if( date2.compareTo( start ) >= 0 && date2.compareTo( end ) <= 0 ) {

            // The dialog text is the server message followed by the start and end times under
            // Korean labels, each on its own line.
            final String msgFinal = msg + "\n시작시간 : " + start_date + "\n종료시간 : " + end_date;
            // The dialog is not cancelable, so the back key and outside taps cannot dismiss it;
            // its only button leads to closing the app.
            AlertDialog.Builder alertibbBuilder = new AlertDialog.Builder( act ).setMessage( msgFinal )
                    .setCancelable( false ).setPositiveButton( "확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();
                            try {
                                // The task is moved to the back and removed before the process is
                                // killed, so the app is gone from the recent-tasks list when the
                                // process ends.
                                act.moveTaskToBack( true );
                                act.finishAndRemoveTask();
                                android.os.Process.killProcess( android.os.Process.myPid() );
                            } catch( Exception e ) {
                            }
                        }

                    } );

            alertibbBuilder.show();
        }
    }

    /**
     * 에셋파일 읽기
     */
    public static byte[] readAssetFile( Context context, String fileName ) {
        byte[] buffer = null;
        try {

            // available() is used as the asset's size, and one read fills a buffer of that size.
            InputStream is = context.getAssets().open( fileName );
            BufferedInputStream bis = new BufferedInputStream( is );

            int size = is.available();
            buffer = new byte[size];
            bis.read( buffer, 0, size );

            bis.close();
            is.close();

        } catch( Exception e ) {
            // On failure the file name and error message are reported through ErrorLogSend under
            // ASSET_READ_FAIL, and null is returned.
            e.printStackTrace();
            // file 명 넣어서 로그 전송.
            ErrorLogSend.getInstance( context ).Send( "ASSET_READ_FAIL", fileName + "||" + e.getMessage());
            buffer = null;
        }
        return buffer;

    }

    /**
     * * image resizing
     */
    public static void settingImage( BaseActivity mAct, final ImageView view, final int setWidth, final int setHeight,
            final int paramCnt ) {

        // Posted so it runs after the view is attached and its ancestors have been laid out.
        view.post( new Runnable() {
            public void run() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                int maxWidth;
                // paramCnt 0 fixes the width at 320 px; any other value uses the width of the
                // view's great-grandparent, so the layout has to nest the image at least three
                // levels deep.
                if( paramCnt == 0 ) {
                    maxWidth = 320;
                } else {
                    maxWidth = ( (View) view.getParent().getParent().getParent() ).getWidth();
                }
                // Height keeps the setWidth to setHeight ratio with integer division, e.g. 600 by
                // 400 at a width of 320 gives 213.
                int maxHeight = setHeight * maxWidth / setWidth;
                params.width = maxWidth;
                params.height = maxHeight;
                view.setLayoutParams( params );
                view.setVisibility( View.VISIBLE );
                // With paramCnt 2 the direct parent is sized 1 dp larger than the image in both
                // directions.
                if( paramCnt == 2 ) {
                    ViewGroup.LayoutParams params2;
                    params2 = ( ( View ) view.getParent() ).getLayoutParams();
                    float dip = mAct.getResources().getDisplayMetrics().density;
                    int px = Utils.pxFromDp( mAct, 1 );
                    params2.width = maxWidth + px;
                    params2.height = maxHeight + px;
                    ( (View) view.getParent() ).setLayoutParams( params2 );
                }
            }
        } );
    }

    /**
     * 내부 저장소 filesave 경로의 bitmap 파일을 읽어옴
     * 
     * @param fileName
     * @return
     */
    public static Bitmap bitmapFileRead( Activity context, String fileName ) {
        try {

            // The "filesave" directory under getFilesDir is computed once and cached on the
            // Application object, which bitmapFileSave also uses.
            if ( ((ApplicationMinovo) context.getApplication()).cacheSaveDir  == null ) {
                ((ApplicationMinovo) context.getApplication()).cacheSaveDir =  Utils.getCacheDirectory( context, "filesave" );
            }

            File cacheSaveDir =  ((ApplicationMinovo) context.getApplication()).cacheSaveDir;
            // The directory is created on demand so that a first read on a fresh install finds no
            // file and returns null rather than failing.
            if( !cacheSaveDir.exists() ) {
                cacheSaveDir.mkdirs();
            }

            File file = new File( cacheSaveDir, fileName );
            if( !file.exists() ) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream fis = new FileInputStream( file );
            // decodeStream returns null for bytes it cannot decode, and that null is returned as
            // is.
            Bitmap bitmap = BitmapFactory.decodeStream( fis );
            fis.close();
            return bitmap;

        } catch( Exception e ) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * bitmap을 file save 경로에 bitmap 자체를 저장함
     * 
     * @param bitmap
     * @param fileName
     */
    public static void bitmapFileSave( Activity context, Bitmap bitmap, String fileName ) {

        // Same cached directory as bitmapFileRead, created here if it is missing.
        if ( ((ApplicationMinovo) context.getApplication()).cacheSaveDir  == null ) {
            ((ApplicationMinovo) context.getApplication()).cacheSaveDir =  Utils.getCacheDirectory( context, "filesave" );
        }

        File cacheSaveDir =  ((ApplicationMinovo) context.getApplication()).cacheSaveDir;
        if( !cacheSaveDir.exists() ) {
            cacheSaveDir.mkdirs();
        }

        File file = new File( cacheSaveDir, fileName );
        if( file.exists() ) {
            file.delete();
        }
        OutputStream out = null;

        try {
            // Any existing file was deleted above, so the new image fully replaces the old one.
            file.createNewFile();
            out = new FileOutputStream( file );
            // Names ending in lower-case "png" are written as PNG; every other name, including
            // ".PNG", is written as JPEG at quality 100.
            if( fileName.startsWith( "png", fileName.length() - 3 ) ) {
                bitmap.compress( Bitmap.CompressFormat.PNG, 100, out );
            } else {
                bitmap.compress( Bitmap.CompressFormat.JPEG, 100, out );
            }

        } catch( Exception e ) {
            e.printStackTrace();
            // On failure the partial file is deleted, so bitmapFileRead finds no file and returns
            // null rather than decoding a truncated image.
            file = new File( cacheSaveDir, fileName );
            if( file.exists() ) {
                file.delete();
            }
        } finally {
            try {
                if( out != null ) {
                    out.close();
                }
            } catch( IOException e ) {
                e.printStackTrace();
            }
        }

    }

    public static File getCacheDirectory( Context context, String str ) {

        // Only builds the File object; the directory itself is created later by callers through
        // mkdirs.
        File cacheSaveDir = new File( context.getFilesDir(), str );

        return cacheSaveDir;
    }

    /**
     * 앱 서명 인증서의 SHA-256 값 확인
     * 
     * @param context
     * @return 서명 해시 hex 값
     */
    public static String checkKeyStoreSha_1( Context context ) {
        // Hashes each signing certificate of this package with SHA-256 from the AndroidOpenSSL
        // provider and returns the upper-case hex of the last one, 64 characters. Any exception
        // returns the value reached so far, which starts as "".
        String signatureValue = "";
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int flags = PackageManager.GET_SIGNATURES;

            Signature[] signatures = pm.getPackageInfo( packageName, flags ).signatures;

            for( Signature signature : signatures ) {
                MessageDigest md = null;
                try {

                    md = MessageDigest.getInstance( "SHA256", "AndroidOpenSSL" );

                } catch( NoSuchAlgorithmException e ) {
                    e.printStackTrace();
                } catch( NoSuchProviderException e ) {
                    e.printStackTrace();
                }

                md.update( signature.toByteArray() );
                byte[] digest = md.digest();
                Print( "signatures >>" + bytesToHex( digest ) );
                // The value is overwritten on each pass, so with several signers only the last
                // certificate's digest is returned.
                signatureValue = bytesToHex( digest );
            }
        } catch( Exception e ) {
        }

        return signatureValue;
    }

    /**
     * Returns the modification time of the MANIFEST.MF entry inside the installed APK as
     * yyyyMMddHHmm, then '|' and the entry's uncompressed size. Missing package info gives "", and
     * a missing entry also leaves "".
     */
    public static String getAppBuildTime( Context context ) {

        ApplicationInfo applicationInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo( context.getPackageName(), 0 );
        } catch( final Exception e ) {
            e.printStackTrace();
            return "";
        }

        String returnBuild = "";

        try {
            ZipFile zf = new ZipFile( applicationInfo.sourceDir );
            ZipEntry ze = zf.getEntry( "META-INF/MANIFEST.MF" );

            if( ze != null ) {
                long time = 0;
                // API 26 added getLastModifiedTime on ZipEntry; earlier levels use getTime.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                    time = ze.getLastModifiedTime().toMillis();
                } else {
                    time = ze.getTime();
                }

                // No zone is set on this format, so the time is in the device's default zone,
                // unlike the Seoul-time formats elsewhere in this class.
                returnBuild = new SimpleDateFormat( "yyyyMMddHHmm", Locale.KOREA ).format( new Date( time ) ) + "|" + ze.getSize() ;
            }
            zf.close();
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return returnBuild;
    }

    public static String bytesToHex( byte[] bytes ) {

        final char[] hexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexChars = new char[bytes.length * 2];
        for( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns a signed byte into 0 to 255; the high nibble and then the
            // low nibble pick upper-case digits, so byte -1 gives "FF" and 10 gives "0A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String( hexChars );
    }

    /**
     * url 공유 인텐트 실행
     * 
     * @param context
     * @param url
     */
    public static void startShareIntent( Context context, String url ) {

        try {

            // Before decoding, a '%' not followed by two hex digits becomes "%25" and '+' becomes
            // "%2B", so URLDecoder neither throws on "%zz" nor turns '+' into a space: "a+b%zz"
            // decodes back to "a+b%zz".
            url = url.replaceAll( "%(?![0-9a-fA-F]{2})", "%25" );
            url = url.replaceAll( "\\+", "%2B" );

            Intent intent = new Intent( android.content.Intent.ACTION_SEND );
            intent.setType( DefineVo.getInstance().getShareType() );
            // The go-share prefix from DefineVo is removed after decoding, so the shared text is
            // the link without it.
            intent.putExtra( Intent.EXTRA_TEXT, URLDecoder.decode( url, "UTF-8" )
                    .replace( DefineVo.getInstance().getGoShare(), "" ) );

            ( (BaseActivity) context ).startActivityAddAnimation( Intent.createChooser( intent,
                    DefineVo.getInstance().getShareTextTitle() ), -1 );

        } catch( Exception e ) {
            // On the dev server target the URL that failed is shown in a toast; elsewhere only the
            // stack trace is printed.
            if( Cons.SERVER_TARGET.equals( "dev" ) ) {
                Toast.makeText( context, "Url decode error -> \n" + url, Toast.LENGTH_SHORT ).show();
            }
            e.printStackTrace();
        }

    }

    public static void sendingMartCategoryUpdate( final Context mContext, final String userID, final String shopCode,
            String nCateCode ) {

        // Needs a user id. The purchase rows the database returns for this user, shop and category
        // are sent as {"data": [...]} to Cons.SEND_SHODA_DATA_URL; with no rows nothing is sent.
        if( isEmpty( userID ) ) return;

        try {
            JSONArray jsonArray = PurchaseDatabase.getInstance( mContext )
                    .getPurchaseListByCateUpdate( userID, shopCode, nCateCode );
            if( jsonArray == null || jsonArray.length() <= 0 ) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put( "data", jsonArray );

            Observable<String> call = ApiHelper.getInstance( mContext ).getService( MinovoApiService.class, true )
                    .shodaReceive( Cons.SEND_SHODA_DATA_URL, jsonObject.toString() );

            // This DisposableHolder lives only in this method, so no screen can dispose the
            // request early.
            DisposableHolder mCompositeDisposableHelper = new DisposableHolder();
            mCompositeDisposableHelper.add( RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess( String response ) {
                    try {
                        /** DB 를 동기화한다. ( 이 시점의 데이터베이스에는 카테고리 정보가 없다 ) */
                        JSONObject json = new JSONObject( response );
                        // Only a result of 1 marks the rows as updated; any other result, a failed
                        // call or a malformed response leaves them unmarked.
                        int rs_code = json.optInt( "result", 0 );
                        if( rs_code == 1 ) {
                            PurchaseDatabase.getInstance( mContext ).setPurchaseCateUpdate( userID, shopCode );
                        }
                    } catch( Exception ie ) {
                        ie.printStackTrace();
                    }

                }

                @Override
                public void onFailed( Throwable e ) {

                }
            } ) );

        } catch( Exception e ) {
            e.printStackTrace();
        }

    }

    // 레포트용 구매 리스트
    public static void sendingReportCategoryUpdate( final Context mContext, final String userID, String nCateCode,
            final String shopCode ) {
        if( isEmpty( userID ) ) return;

        try {
            ArrayList<PurchaseInfo> itemList = PurchaseDatabase.getInstance( mContext )
                    .getPurchaseListByCateCodeUpdate( userID, nCateCode, shopCode );

            // With no purchase rows nothing is sent.
            if( itemList == null || itemList.isEmpty() ) {
                return;
            }
            HashMap<String, String> fieldMap = new HashMap<>();
            String token =  getTokenValue( mContext );
            String pd = getDefaultPD(mContext);

            fieldMap.put( "shopcode", shopCode );
            StringBuilder lst_pl_no = new StringBuilder();
            StringBuilder lst_price = new StringBuilder();
            StringBuilder lst_ordno = new StringBuilder();
            StringBuilder lst_goodscnt = new StringBuilder();
            // Builds four parallel comma-separated lists in item order, e.g. items (p1, price 100)
            // and (p2, price 200) give goodscode "p1,p2" and price "100,200".
            for( PurchaseInfo item : itemList ) {
                lst_pl_no.append( item.getProductNum() ).append( "," );
                lst_price.append( item.getPrice() ).append( "," );
                lst_ordno.append( item.getOrderNo() ).append( "," );
                lst_goodscnt.append( item.getNumberOfProduct() ).append( "," );
            }
            // Cutting at the last ',' drops the trailing separator; the list is non-empty here, so
            // at least one comma exists.
            fieldMap.put( "goodscode", lst_pl_no.toString().substring( 0, lst_pl_no.lastIndexOf( "," ) ) );
            fieldMap.put( "price", lst_price.toString().substring( 0, lst_price.lastIndexOf( "," ) ) );
            fieldMap.put( "ordno", lst_ordno.toString().substring( 0, lst_ordno.lastIndexOf( "," ) ) );
            fieldMap.put( "goodscnt", lst_goodscnt.toString().substring( 0, lst_goodscnt.lastIndexOf( "," ) ) );
            fieldMap.put( "t1", token );
            fieldMap.put( "pd", pd );
            AppLog.e( "[fieldMap]" + fieldMap.toString() );

            Observable<String> call = ApiHelper.getInstance( mContext ).getService( MinovoApiService.class, true )
                    .syncItemCategoryUpdate( fieldMap );

            DisposableHolder mCompositeDisposableHelper = new DisposableHolder();
            mCompositeDisposableHelper.add( RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess( String response ) {
                    try {
                        AppLog.e( "-- response" + response );
                        JSONObject json = new JSONObject( response );
                        if( json.optJSONObject( "result" ) != null ) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.serializeNulls();
                            Gson gson = gsonBuilder.create();
                            MinovoPriceInfo minovoInfo = gson.fromJson( json.optJSONObject( "result" ).toString(),
                                    MinovoPriceInfo.class );

                            // Only a "success" message with at least one item updates the
                            // database, and each item first gets a category name looked up from
                            // its large-category code.
                            if( minovoInfo.getResult_msg().equals( "success" ) && minovoInfo.getData().size() > 0 ) {
                                for( MinovoPriceInfo.priceData item : minovoInfo.getData() ) {
                                    item.setCatename( DDCategoryInfo.getInstance( mContext ).getDaeCateName( item.getLcate_cd() ) );
                                }
                                PurchaseDatabase.getInstance( mContext )
                                        .setPurchaseMinovoDataUpdate( userID, shopCode, minovoInfo );
                            }
                        }
                    } catch( Exception ie ) {
                        ie.printStackTrace();
                    }
                }

                @Override
                public void onFailed( Throwable e ) {
                }
            } ) );

        } catch( Exception e ) {
            e.printStackTrace();
        }

    }

    public static void deleteShodaData( Context mContext ) {

        try {
            // Takes the user id from the token row's getmUserIdMD5 and the token through
            // TokenManager; any failure, including a context that is not a BaseActivity, skips the
            // request silently.
            String userID = DataBaseUse.getInstance( mContext ).readToken().getmUserIdMD5();

            HashMap<String, String> fieldMap = new HashMap<>();
            fieldMap.put( "userId", userID);
            fieldMap.put( "t1", TokenManager.getInstance( BaseActivity.class.cast(mContext) ).readToken().getmToken() );
            fieldMap.put( "pd", getDefaultPD( mContext ) );

            Observable<String> call = ApiHelper.getInstance( mContext ).getService( MinovoApiService.class, true )
                    .shodaRemove( fieldMap );

            // The request is tied to the activity's disposable holder, and both callbacks are
            // empty, so the response is not examined.
            BaseActivity.class.cast(mContext).mCompositeDisposableHelper
                    .add( RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess( String response ) {
                        }

                        @Override
                        public void onFailed( Throwable e ) {

                        }
                    } ) );

        } catch( Exception e ) {

        }

    }

    public static void addInvoice(final Context context, final String  user_id, final String shopcode, final String orderno, String spnNm){

        if(isEmpty(user_id)) return;

        try {
            // Everything below runs on a new thread: each purchase with an invoice number not yet
            // in the tracking table and a non-empty courier code is queued as {num, code, fid} for
            // the server and as a matching row for the local insert.
            TrackingDatabase trackingDatabase = TrackingDatabase.Companion.getInstance(context );
            final ArrayList<PurchaseInfo> purchaseInfos = PurchaseDatabase.getInstance( context ).getInvoiceListFromShopCode( user_id, shopcode, orderno );
            if(!purchaseInfos.isEmpty()) {
                JSONArray invoicenumberArray  = new JSONArray();

                // addInvoidTraceCall 은 응답에 따라 db insert 요소가 있으므로 별도의 배열 선언해서 처리 함
                ArrayList<TrackingDetailData> dbinsertarray = new ArrayList<>();

                // 배송정보 등록 하기
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for( PurchaseInfo item : purchaseInfos ) {
                                String invoiceno = item.getInvoice();
                                // An empty invoice number skips the item.
                                if(!invoiceno.isEmpty()) {
                                    List<TrackingDetailData> datalist = trackingDatabase.trackingDetailDao().getListInvoice(invoiceno);
                                    // An invoice already present in the tracking table is skipped,
                                    // so repeated calls do not register it twice.
                                    if( datalist.isEmpty() ) {
                                        JSONObject jsonObject = new JSONObject();
                                        if( !item.getCompany().isEmpty() ) {
                                            // fid joins the order number, the literal "SHOP" and
                                            // the shop, e.g. order 123 at shop 45 gives
                                            // "123SHOP45".
                                            String fid = item.getOrderNo() + "SHOP" + item.getShop();
                                            jsonObject.put( "num", item.getInvoice() );
                                            jsonObject.put( "code", item.getCompany() );
                                            jsonObject.put( "fid", fid );
                                            invoicenumberArray.put( jsonObject );

                                            TrackingDetailData trackingDetailData = new TrackingDetailData( item.getInvoice(), user_id, fid, item.getCompany() );
                                            dbinsertarray.add( trackingDetailData );


                                        }
                                    }

                                }


                            }
                            // Nothing is sent when every invoice was filtered out. The product
                            // name is cut to its first 99 characters before sending.
                            if( invoicenumberArray.length() > 0 ) {

                                // 상품명은 최대 99자까지 전송
                                String spnName = !spnNm.isEmpty() && spnNm.length() > 99 ? spnNm.substring( 0, 99 ) : spnNm;
                                String token =  getTokenValue( context );
                                String pd = getDefaultPD(context );

                                Observable<String> call = ApiHelper.getInstance( context ).getServiceHttps( MinovoApiService.class, true )
                                        .addInvoidTraceCall( invoicenumberArray.toString(), token, pd , spnName);

                                DisposableHolder mCompositeDisposableHelper = new DisposableHolder();
                                mCompositeDisposableHelper.add( RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {
                                    @Override
                                    public void onSuccess( String response ) {
                                        try {

                                            JsonObject jsonObject = new JsonParser().parse(response.trim()).getAsJsonObject();
                                            JsonObject jsonObj = jsonObject.getAsJsonObject();

                                            // The response has to hold a boolean "success" field;
                                            // a missing field or invalid JSON lands in the catch
                                            // below.
                                            boolean bresult = jsonObj.get("success").getAsBoolean();

                                            // 운송장 등록실패 팝업
                                            if(!bresult) {
                                                // The failure toast is shown only in non-release
                                                // builds.
                                                if(!Cons.IS_REAL_BUILD) {
                                                    Toast.makeText(context,"운송장 등록 누락 > " + jsonObject.getAsJsonObject().get("e_message"), Toast.LENGTH_SHORT).show();
                                                }

                                            }

                                            // Local rows are inserted only after the server
                                            // reports success, so invoices it rejected still have
                                            // no tracking row and are picked up again by a later
                                            // call.
                                            if(bresult) {
                                                // 디비에도 insert
                                                trackingDatabase.trackingDetailDao().insertAll(dbinsertarray);
                                            }
                                            AppLog.e("[addInvoidTraceCall response] >> "+response);
                                        } catch( Exception ie ) {
                                            ie.printStackTrace();
                                            // 운송장 등록실패 팝업
                                            if(!Cons.IS_REAL_BUILD) {
                                                Toast.makeText(context,"운송장 등록 실패 > " + ie.getMessage(), Toast.LENGTH_SHORT).show();
                                            }

                                        }

                                    }

                                    @Override
                                    public void onFailed( Throwable e ) {
                                        // 운송장 등록실패 팝업
                                        if( !Cons.IS_REAL_BUILD ) {
                                            Toast.makeText( context,
                                                    "운송장 등록 실패 > " + e.getLocalizedMessage(), Toast.LENGTH_SHORT )
                                                    .show();
                                        }
                                    }
                                } ) );

                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } );

                thread.start();
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }


    public static String getTokenValue(Context context ) {
        // Any failure, such as no stored token row, yields "".
        String token = "";
        try {
            DataBaseUse mDateBase = DataBaseUse.getInstance( context );
            DownloadDataColums downloadColum = mDateBase.readToken();
            token =  downloadColum.getmToken();
        } catch (Exception e) {

        }
        return token;
    }
    public static String getDefaultPD(Context context ) {
        // A null context gives ""; any failure while building or encrypting also gives "".
        if(context==null) return "";
        try {
            String strPd = getDefualtPdate( context);

            RsaCipher mRSA = new RsaCipher();
            // 암호화 PD 생성
            StringBuilder encryptPD = new StringBuilder( mRSA.encrypt( strPd ) );

            // Swaps '/' for '_' and '+' for '-' in place, the same mapping getPD applies.
            for( int i = 0; i < encryptPD.length(); i++ ) {
                if( encryptPD.charAt( i ) == '/' ) {
                    encryptPD.setCharAt( i, '_' );
                }
                if( encryptPD.charAt( i ) == '+' ) {
                    encryptPD.setCharAt( i, '-' );
                }
            }

            Utils.Print( "Utils getDefaultPD " + strPd );
            return encryptPD.toString();
        } catch ( Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getDefaultPDaddParam(Context context, String capcha ) {
        if(context==null) return "";
        try {
            String strPd = getDefualtPdate( context);
            // Extra parameters are appended to the plain string before encryption, so they travel
            // inside the encrypted value; a null capcha lands in the catch and yields "".
            if(!capcha.isEmpty()) strPd += capcha;

            RsaCipher mRSA = new RsaCipher();
            // 암호화 PD 생성
            StringBuilder encryptPD = new StringBuilder( mRSA.encrypt( strPd ) );

            for( int i = 0; i < encryptPD.length(); i++ ) {
                if( encryptPD.charAt( i ) == '/' ) {
                    encryptPD.setCharAt( i, '_' );
                }
                if( encryptPD.charAt( i ) == '+' ) {
                    encryptPD.setCharAt( i, '-' );
                }
            }

            Utils.Print( "Utils getDefaultPDaddParam " + strPd );
            AppLog.e("Utils getDefaultPDaddParam "+encryptPD.toString());

            return encryptPD.toString();
        } catch ( Exception e) {
            return "";
        }

    }

    public static String getDefualtPdate(Context context) {


        try {
            // Plain-text source for getDefaultPD and getDefaultPDaddParam: the same fields as
            // getPD, but the user id comes from the stored ID preference and "&app_type=A" closes
            // the string.
            SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance( context );

            StringBuffer sb = new StringBuffer();
            sb.append( context.getString( R.string.param_appid ) );
            sb.append( "A1001" );
            sb.append( "&" );
            sb.append( context.getString( R.string.param_time ) );
            sb.append( getCurrentTime() );
            sb.append( "&" );
            sb.append( context.getString( R.string.param_uuid ) );
            sb.append( getAndroidId( sharedPrefManager, context ) );
            sb.append( "&" );
            sb.append( context.getString( R.string.param_id ) );
            // getIDValue has to return non-null, since the trim below would throw and the whole
            // method would return "".
            String useridStr = sharedPrefManager.getIDValue();
            sb.append( useridStr.trim() );

            // A failure while reading the login type is dropped so the rest of the string is still
            // returned.
            try {
                DownloadDataColums downloadColum = DataBaseUse.getInstance( context ).readToken();
                // login type 등록
                if(downloadColum!=null && !isEmpty( downloadColum.getmSocialLoginType() )) {
                    sb.append( "&" );
                    sb.append( context.getString( R.string.param_sns ) );
                    sb.append( downloadColum.getmSocialLoginType() );
                }
            } catch( Exception e ) {

            }

            sb.append( "&app_type=A" );

            return sb.toString();

        } catch (Exception e) {
            return "";
        }


    }

    public static void capture(final Context context,final View v) {

        // buildDrawingCache has to run before getDrawingCache below can return the cached bitmap.
        v.buildDrawingCache();

            ((BaseActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 캐쉬를 비트맵으로 변환
                    Bitmap screenShot = v.getDrawingCache();

                    try  {
                        SimpleDateFormat nowTime = getDefaultDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                        String strTime = nowTime.format(new Date());
                        // The name is the device-local timestamp plus a fixed suffix, with a
                        // leading separator so it can be joined straight onto the folder path.
                        String fileName = File.separator + strTime + "_Minovo.jpg";
                        // The MediaStore route is tried first; only if it reports failure is the
                        // JPEG written to a folder under external storage.
                        boolean isSuccess = afterQCapture(context, fileName, screenShot);
                        if(isSuccess) {
                            return;
                        }

                        // getExternalStorageAbsolutePath 이 부분을 getFilesDir() 로 바꾸면 /data/data 경로 밑에 만들어진다.
                        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Minovo";
                        // 폴더 생성
                        File file = new File(filepath);
                        // mkdirs creates any missing parent folders.
                        if (!file.exists()) file.mkdirs();

                        // The stream writes to the folder path joined with the separator-prefixed
                        // file name.
                        FileOutputStream os = new FileOutputStream(filepath + fileName);

                        // Quality 100 keeps the most detail at the largest file size.
                        screenShot.compress( Bitmap.CompressFormat.JPEG, 100, os);  // 좀더 낮은 퀄리티로 하고 싶으면 70으로..
                        os.close();

                        // The media scan makes the new file visible to gallery apps. Only
                        // IOException is caught here.
                        BaseActivity.startFileMediaScan( context , filepath + fileName );
                        Toast.makeText(context,"화면이 캡쳐되었습니다.\n"+filepath + fileName,Toast.LENGTH_LONG).show();
                    }catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context,"화면 캡쳐 실패!",Toast.LENGTH_LONG).show();
                    }
                }
            } );



    }

    private static boolean afterQCapture(Context context, String filename, Bitmap bitmap ) {
        boolean success = true;
        // The row is inserted with IS_PENDING 1 so other apps do not see the image until the write
        // finishes and IS_PENDING is cleared below.
        ContentValues values = new ContentValues();
        values.put( MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put( MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put( MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Minovo");
        values.put( MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = context.getContentResolver();


        try {
            // The primary external volume's image collection receives the new row.
            Uri collection = MediaStore.Images.Media.getContentUri( MediaStore.VOLUME_EXTERNAL_PRIMARY);
            Uri uriToSave = resolver.insert(collection,values);

            if(uriToSave != null) {
                try {
                    // The descriptor is opened in write mode; a null descriptor skips the write,
                    // and the row is still published below.
                    ParcelFileDescriptor pfd = resolver.openFileDescriptor(uriToSave, "w", null);
                    if (pfd != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The bitmap is compressed to PNG bytes in memory, then copied into the
                        // file descriptor.
                        bitmap.compress( Bitmap.CompressFormat.PNG , 100, baos);
                        byte[] bitmapData = baos.toByteArray();
                        //write bitmap data
                        ByteArrayInputStream inputStream = new ByteArrayInputStream(bitmapData);
                        byte[] buffer = getBytes(inputStream);
                        FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                        fos.write(buffer);
                        fos.close();
                        inputStream.close();
                        pfd.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write deletes the pending row so no empty entry is left behind, and
                    // false sends the caller to the other storage route.
                    resolver.delete(uriToSave, null, null);
                    return false;
                }


                // The values are cleared so the update sets only IS_PENDING and leaves the other
                // columns as inserted.
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                int updateflag = resolver.update(uriToSave, values, null, null);

                // Success needs the update that clears IS_PENDING to touch at least one row; only
                // then is the success toast shown.
                if(updateflag>0) {
                    Toast.makeText(context,"화면이 캡쳐되었습니다.\nPictures/Minovo"+filename,Toast.LENGTH_LONG).show();
                } else {
                    success = false;
                }


            } else {
                success =false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     uri 의 실제 파일 경로 조회
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = { MediaStore.Images.Media.DATA };

        // loadInBackground runs the query on the calling thread; the first row's DATA column is
        // returned.
        CursorLoader loader = new CursorLoader(context, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index) ;
        cursor.close();
        return result;
    }

    // 스트림 > 바이트변환
    public static byte[] getBytes( InputStream inputStream ) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        // Copies in 1 KB chunks until read returns -1; the input stream is left open for the
        // caller to close.
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while( ( len = inputStream.read( buffer ) ) != -1 ) {
            byteBuffer.write( buffer, 0, len );
        }

        return byteBuffer.toByteArray();
    }

    // shop Login webview 대응
    public static void setCookieSync() {
        try {
            // Runs on a new thread; removeAllCookies is given a null callback, so no completion
            // signal is delivered, and flush then writes the store to persistent storage.
            Thread thread = new Thread() {
                public void run() {
                    // 쿠키 삭제
                    try {
                        // 모든 쿠키 삭제 api 호출
                        CookieManager cookieManager = CookieManager.getInstance();

                        cookieManager.removeAllCookies( null );
                        cookieManager.flush();

                    } catch( Exception ie ) {}
                }
            };
            thread.start();
        } catch( Exception e ) {
        }

    }

    public static void setCookieClear(String url)
    {
        try
        {
            CookieManager cm = CookieManager.getInstance();
            // Each cookie name visible for url is set again with an empty value, then
            // setCookieSync removes every cookie in the store on a background thread. When url has
            // no cookies getCookie returns null, and the resulting exception is printed by the
            // catch.
            String[] cookies = cm.getCookie(url).split(";");
            for (String cookie : cookies) {
                String[] cookieparts = cookie.split("=");
                String cookieName = cookieparts[0].trim() ;
                cm.setCookie(url, cookieName + "=;");
            }
            setCookieSync();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*
    * null 또는 null 포함 텍스트 empty 처리
    * */
    public static String getStringEmptyOrNullReplace(String text) {
        // Null, blank or whitespace-only text gives "".
        if(text==null  || text.trim().equals("") || text.equals("")) {
            return "";
        } else if(text.contains( "null" )) {
            return text.replaceAll( "null", "" );
        }
        return text;
    }

    public static boolean isHardcodingCate(String code) {

        try {
            // True when code starts with any configured prefix, e.g. prefix "12" matches "1234"; a
            // null prefix list gives false, and a null code lands in the catch and gives false.
            if(DefineVo.getInstance().getLPHARDCODINGCATEGORY()!=null) {
                for(String cate:DefineVo.getInstance().getLPHARDCODINGCATEGORY()) {
                    if(code.startsWith(cate)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return  false;
        }



        return false;
    }

    // 쇼핑몰 자동로그인 정보 확인 요청 알림
    public static void sendLoginFailNoty(Context context, String title, String shopCode, MinovoBrowserDataVo browserData) {
        NotificationManager notificationManagert = (NotificationManager) context
                .getSystemService( Context.NOTIFICATION_SERVICE );
        // The tap opens MainActivity with the shop code in "push_shop_login".
        Intent intent = new Intent( context, MainActivity.class );
        intent.putExtra( "push_shop_login", shopCode );
        intent.setAction( System.currentTimeMillis() + "" );// 안드로이드 버전 O 일때 notification 들어오는데 계속 재사용해서 게속 가장 최근것만 들어옴

        String push_title = title + " 로그인 정보를 확인해주세요.";
        String push_message = title + " 자동로그인 정보가 변경된 것 같아요. \n자동로그인 정보를 업데이트해주세요.";

        AppLog.e( "--- PUSH >> " + push_title + " :" + push_message );
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; request code 0 with FLAG_UPDATE_CURRENT and a unique action keeps each intent
        // distinct.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            pendingIntent = PendingIntent.getActivity( context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
        } else {
            pendingIntent = PendingIntent.getActivity( context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT );
        }

        // A random id keeps each notification separate instead of replacing the previous one.
        int notify_id = new Random().nextInt();
        if( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {

            // From API 26 a notification needs a channel; this posts to the channel id "ad", which
            // has to exist already for the notification to appear.
            Notification.Builder notBuilder = new Notification.Builder( context, "ad" )
                    .setSmallIcon( R.drawable.ic_notification )
                    .setLargeIcon( BitmapFactory.decodeResource( context.getResources(), R.drawable.ic_launcher ) )
                    .setContentTitle( push_title )
                    .setStyle( new Notification.BigTextStyle().bigText( push_message ) ).setOnlyAlertOnce( true )
                    .setAutoCancel( true )
                    .setContentText( push_message );
            notBuilder.setContentIntent( pendingIntent );

            notificationManagert.notify( notify_id, notBuilder.build() );
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder( context )
                    .setSmallIcon( R.drawable.ic_notification )
                    .setLargeIcon( BitmapFactory.decodeResource( context.getResources(), R.drawable.ic_launcher ) )
                    .setContentTitle( push_title )
                    .setStyle( new NotificationCompat.BigTextStyle().bigText( push_message ) ).setOnlyAlertOnce( true )
                    .setAutoCancel( true )
                    .setContentText( push_message );
            builder.setContentIntent( pendingIntent );
            // Each build() call only reads the current defaults so the sound and then the
            // vibration flags can be added to them.
            builder.setDefaults( builder.build().defaults | Notification.DEFAULT_SOUND );
            builder.setDefaults( builder.build().defaults | Notification.DEFAULT_VIBRATE );

            notificationManagert.notify( notify_id, builder.build() );
        }

        // Tracking is reported after the notification is posted, and a failure there does not
        // affect it.
        try {
            ((ApplicationMinovo)context.getApplicationContext()).doTrackerShopID("push_shop_login",shopCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int removeShoppingmallData(Context context, MinovoBrowserDataVo browserData) {
        int id = 0;
        try {
            // The preference key is "loginlog" followed by the shop title.
            String savekey = "loginlog"+browserData.getTitle();

            SharedPrefManager.getInstance( context ).removeKey( savekey );
            // The cast needs a BaseActivity; any other context throws here, is caught, and 0 is
            // returned without the database delete.
            browserData.saveLoginLog((BaseActivity) context,null);
            if(context instanceof BaseActivity) {
                Toast.makeText(context,browserData.getTitle() + " 쇼핑몰 로그인이 해제되었습니다.",Toast.LENGTH_SHORT).show();
            }

            // Returns what the database delete for this title reports, or 0 if an earlier step
            // throws.
            id = DataBaseUse.getInstance( context ).delete( browserData.getTitle() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static boolean isWorkerOn(Context context) {
        String workerkey = "WORKER_USE";
        // Defaults to true when the WORKER_USE preference has never been saved.
        return SharedPrefManager.getInstance( context ).getBooleanValue( workerkey, true );
    }

    // 사용하지 않는 로그인 정보 일괄 삭제용
    public static void RemoveAllShopLoginLogData(final BaseActivity context ) {
        // The decrypted shop login list is read once before the loop and used only for key lookups
        // by title.
        HashMap<String, DataBaseUse.LoginData.ShopLoginInfo> infolist = DataBaseUse.getInstance(context).readShopInfoallDecrypt();
        if( MinovoBrowserDatas.getInstance().getGoUrlData() != null && MinovoBrowserDatas.getInstance().getGoUrlData().size() > 0 ) {
            for( int i = 0; i < MinovoBrowserDatas.getInstance().getGoUrlData().size(); i++ ) {
                    MinovoBrowserDataVo browserData = (MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get( i );
                    // Removes the "loginlog" plus title preference only for entries with a
                    // non-empty status other than "gone" and a stored login in that list; every
                    // other entry keeps its preference.
                    if(!isEmpty( browserData.SHOPSTATUS ) && !browserData.SHOPSTATUS.equals("gone") && infolist.containsKey(browserData.getTitle())) {
                        String savekey = "loginlog"+browserData.getTitle();
                        SharedPrefManager.getInstance( context ).removeKey( savekey );
                    }
            }

        }
    }

    public static boolean cookiecheck(MinovoBrowserDataVo datas) {
        if(datas==null) return false;

        Utils.Print( "cookiecheck datas.LOGIN_COOKIE " +datas.LOGIN_COOKIE );
        Utils.Print( "cookiecheck datas.LOGIN_COOKIE_URL " +datas.LOGIN_COOKIE_URL );
        // A null LOGIN_COOKIE means no cookie check is set for this shop, and the result is false.
        if( datas.LOGIN_COOKIE != null ) {

            CookieManager c = CookieManager.getInstance();
            // getCookie returns the cookies for LOGIN_COOKIE_URL as one "name=value; name2=value2"
            // string, or null when there are none.
            String cookieString = c.getCookie( datas.LOGIN_COOKIE_URL );
            if(isEmpty( cookieString )) {
                AppLog.e("===== LOGINCHECK >> "+"로그인 실패 했습니다 >> 쿠키가 없음 >> 로그인 안되어있음 " +datas.LOGIN_COOKIE );
                return false;
            }
            // The pairs are split on ';' and matched by substring, so a pair whose text contains
            // LOGIN_COOKIE anywhere counts as a match.
            Pattern p = Pattern.compile(";");
            String[] x = p.split(cookieString);
            Utils.Print( "cookiecheck>>>" + Arrays.toString( x ));
            Utils.Print( "cookiecheck datas.LOGIN_COOKIE_VALUE_FLAG " +datas.LOGIN_COOKIE_VALUE_FLAG );
            for(int i=0;i<x.length;i++) {

                if(x[i].contains(datas.LOGIN_COOKIE)) {
                    // With LOGIN_COOKIE_VALUE_FLAG set the pair also needs a value after '=' that
                    // is not blank or "null", e.g. "sid=abc" passes and "sid=" fails; without the
                    // flag any matching pair counts as logged in.
                    if( datas.LOGIN_COOKIE_VALUE_FLAG) {
                        String[] info = x[i].split("=");
                        if(info.length>1 && info[1] !=null && !isEmpty( info[1] )  && !info[1].trim().equals("null")) {
                            Utils.Print( "onProcessHTMLResult login ok x[i].contains(datas.LOGIN_COOKIE)" + info[1]);
                            return true;
                        }
                    } else {
                        AppLog.e( "===== LOGINCHECK >> " + "로그인 됨 >> " + "쿠키체크됨 >>" + " 로그인 되어있음 " + datas.LOGIN_COOKIE);
                        return true;
                    }
                }
            }
        } else {
            AppLog.e("===== LOGINCHECK >> 쿠키체크 안함 >> 로그인 실행 ");
        }
        return false;
    }

    public  static void setLogoImage16( String Logourl, ImageView ivLogo, final BaseActivity activity ) {
        // Loads the logo through Glide with minovo_rod as the fallback image and resizes the view
        // once a bitmap arrives.
        GlideUtil.Companion.setImageForGlideDefaultImgWithListener( activity, Logourl, ivLogo,  R.drawable.minovo_rod,new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed( GlideException e, Object model,
                    Target<Bitmap> target, boolean isFirstResource ) {
                return false;
            }

            @Override
            public boolean onResourceReady( Bitmap resource, Object model,
                    Target<Bitmap> target, DataSource dataSource, boolean isFirstResource ) {
                if( ivLogo == null ) return false;
                // 360 is the design width used when no activity is given.
                int designwidth = 360;
                if(activity!= null) {
                    designwidth = activity.getDesigndeviceWidth();
                }
                // Height is 16 design units scaled to the screen width, and width follows the
                // bitmap's aspect ratio, with integer math at each step: a 1080-px screen and
                // design width 360 give height 48 and, for a 200 by 50 logo, width 192.
                ivLogo.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 16/designwidth;
                ivLogo.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 16 /designwidth*resource.getWidth()/resource.getHeight();

                // Returning false lets Glide put the bitmap into the view as usual; only the
                // layout size is changed here.
                return false;
            }

        } );
    }

    public static void  setLogoImage20( String Logourl, ImageView ivLogo, final BaseActivity activity ) {
        // Same as setLogoImage16 with 20 design units: a 1080-px screen and design width 360 give
        // height 60.
        GlideUtil.Companion.setImageForGlideDefaultImgWithListener( activity, Logourl, ivLogo,  R.drawable.minovo_rod,new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed( GlideException e, Object model,
                    Target<Bitmap> target, boolean isFirstResource ) {
                return false;
            }

            @Override
            public boolean onResourceReady( Bitmap resource, Object model,
                    Target<Bitmap> target, DataSource dataSource, boolean isFirstResource ) {
                if( ivLogo == null ) return false;
                int designwidth = 360;
                if(activity!= null) {
                    designwidth = activity.getDesigndeviceWidth();
                }
                ivLogo.getLayoutParams().height = Cons.MAIN_SCREEN_WIDTH * 20/designwidth;
                ivLogo.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH * 20/designwidth*resource.getWidth()/resource.getHeight();

                return false;
            }

        } );
    }

    public static void setIDPWDefalut(String bankcode, EditText mEditTextId, EditText mEditTextPw) {
        switch( bankcode ) {
            case "6165":
            case "4861":
            case "4027":
            case "3367":
            case "7692":
            case "7455":
            case "7861":
            case "6622":
            case "6641":
            case "6665":
            case "6508":
            case "47":
            case "806":
            case "374":
            case "6367":
            case "663":
            case "90":
            case "49":
            case "5910":
            case "55":
            case "57":
            case "6588":
            case "6361":
            case "536":
            case "75":
                mEditTextId.setText( "" );
                mEditTextPw.setText( "" );
                break;
            default:
                mEditTextId.setText( "" );
                mEditTextPw.setText( "" );
                break;
        }
    }



    public static String setWebViewUserAgent( MinovoBrowserDataVo datas,final String ua, ApplicationMinovo app , BaseActivity mAct) {
        // Starts from the given agent so an exception still returns a usable string.
        String ret = ua;
        try {

            // When the shop's LBGSZUAGNTCHNG value is "Y", everything from "Chrome/" on is
            // replaced with a fixed Chrome mobile suffix.
            if(datas!=null && getStringEmptyOrNullReplace( datas.LBGSZUAGNTCHNG ) != null && !Utils.isEmpty( getStringEmptyOrNullReplace( datas.LBGSZUAGNTCHNG ))) {

                if(datas.LBGSZUAGNTCHNG.equals( "Y" )) {
                    ret = ua.split( "Chrome/" )[0]
                            + "Chrome/88.0.4324.181 Mobile Safari/537.36";
                }
            }

            // Tablets get the same fixed suffix, again cut from the original ua, so the result
            // matches the flag branch whichever of the two applies.
            if(mAct.isDeviceTablet()) {
                ret = ua.split( "Chrome/" )[0]
                        + "Chrome/88.0.4324.181 Mobile Safari/537.36";
            }

            // 에누리 앱 버전을 user agent 에 포함함.
            ret = ret + " MinovoApp/"+app.getVer();

            return ret;
        } catch( Exception e ) {
            // After an exception, ret is returned as far as it was built, without the app version.
            e.printStackTrace();
        }
        return ret;
    }

    public static String setWebViewAgentForShopLoginWebview(MinovoBrowserDataVo datas,String ua, ApplicationMinovo app , BaseActivity mAct) {
        String ret = ua;
        try {

            // A non-empty shop-specific login agent replaces the whole string; otherwise tablets
            // get the fixed Chrome mobile suffix and phones keep ua unchanged. No app version is
            // added here.
            if(datas.getSetloginAgnt()!=null  && !datas.getSetloginAgnt().isEmpty()) {
                ret = datas.getSetloginAgnt();
            } else {
                if(mAct.isDeviceTablet()) {
                    ret = ua.split( "Chrome/" )[0]
                            + "Chrome/88.0.4324.181 Mobile Safari/537.36";
                }
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
        AppLog.e("[setWebViewAgentForShopLoginWebview] >> "+ret);
        return ret;
    }

    public static void sendErrorLogwithDoNotCondition( Context context, String title, MinovoBrowserDataVo mMinovoBrowserData ) {
        try {
            AppLog.e("--- sendErrorLogwithDoNotCondition > "+title);
            // Titles that are null or reduce to "" after removing "null" text are not reported.
            if( title != null && !Utils.isEmpty( Utils.getStringEmptyOrNullReplace( title ) ) ) {

                // The "NONE||" marker is stripped before the title goes into the logged message.
                if(title.contains("NONE||")) {
                    title = title.replace("NONE||","");
                }
                String errorTitle = "로그인_실패_기타";

                String fialmsagelogverify = "조건 추가 필요 로그인 실패 메시지 :";
                // Only MinovoBaseActivity contexts are passed on, others as null, and the shop
                // code is "0" when no browser data is given.
                ShoppingManagerError.Companion.Send( context instanceof app.main.activity.MinovoBaseActivity ? (app.main.activity.MinovoBaseActivity) context : null, "SHOP_LOGIN_FAIL", 1,
                        errorTitle, fialmsagelogverify + title, mMinovoBrowserData == null ? "0" : mMinovoBrowserData.SHOPCODE );
            }
        } catch (Exception e) {
        }

    }

    public static String getProcessName(Context context ) {
        try {
            // Finds this process by pid among the running app processes; a null list, no matching
            // entry or any exception gives "".
            ActivityManager manager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE );
            List<ActivityManager.RunningAppProcessInfo> lstTask = manager.getRunningAppProcesses();
            if(lstTask == null) return "";

            int pid = android.os.Process.myPid();

            for( ActivityManager.RunningAppProcessInfo rip : lstTask ) {
                if ( rip.pid == pid ) {
                    return rip.processName;
                }
            }
        }catch (Exception e) {
        }
        return "";

    }

    public static void cookieManagerSync(){
        // Writes cookies held in memory to persistent storage.
        CookieManager.getInstance().flush();
    }

    public static void getCipherKey( Context context, CipherMigrateHook.KeyUpdateListener dbPassUpdateListener, String userid) {
        // 구매내역 db 암호화 키를 설치시 생성해 놓는다.
        // 업데이트 되더라도 기존 디비 파일을 그대로 사용하므로 기존 키값을 보관해야 함.
        // 기존 키값이 기록되어 있으면 새 키로 바꿀 수 있도록 기존값과 새 값을 알려줌.

        String pass = "";
        // Two keys are consulted: a shared "purchase_cipher" value and a per-user
        // "purchase_cipher_" plus userid value. This method only reads the shared key and writes
        // only per-user keys.
        SecureSharedPreferences preferences = new SecureSharedPreferences( context );



        if( preferences.getString( "purchase_cipher", "" ).equals( "" ) ) {
            // No shared key: an existing per-user key is reused, or a new one is created and
            // stored; either way the listener gets onKeySet, since there is no older key to
            // migrate from.
            if( preferences.getString( "purchase_cipher_"+userid, "" ).equals( "" ) ) {
                // 둘다 비어있음.
                pass = newChiperkey( context );
                AppLog.e("---재설치 키 적용");
                preferences.edit().putString( "purchase_cipher_"+userid, pass ).apply();

                if( dbPassUpdateListener != null ) {
                    dbPassUpdateListener.onKeySet( pass );//키값을 업데이트 할 필요 없음.
                }

            } else {
                pass = preferences.getString( "purchase_cipher_"+userid, "" );
                if( dbPassUpdateListener != null ) {
                    dbPassUpdateListener.onKeySet( pass );
                }
            }

        } else {
            // 이미 한번 업데이트 했던적이 있음.
            pass = preferences.getString( "purchase_cipher", "" );
            // Shared key present but no per-user key: a new key is created and stored for this
            // user, and onKeyUpdate receives the shared key as the old one so the database can be
            // re-keyed.
            if( preferences.getString( "purchase_cipher_"+userid, "" ).equals( "" ) ) {
                String pass_old = pass;
                pass = newChiperkey( context );
                AppLog.e("---키 패스 업데이트");
                // 기록 하고 기존값과 새 값을 알려줌.
                preferences.edit().putString( "purchase_cipher_"+userid, pass ).apply();
                if( dbPassUpdateListener != null ) {
                    dbPassUpdateListener.onKeyUpdate( pass_old, pass );
                }

            } else {
                // 기존에 해당 유저가 업데이트 한 적이 있음.
                pass = preferences.getString( "purchase_cipher_"+userid, "" );

                if( dbPassUpdateListener != null ) {
                    dbPassUpdateListener.onKeySet( pass );
                }
            }

        }

    }

    public static String newChiperkey(Context context ) {
        String key = "";
        try {
            // The key is whatever KeyStoreCrypto.encrypt returns for the package string; on
            // failure "" is returned.
            key = KeyStoreCrypto.encrypt(context,"com.minovo.android");
        } catch( Exception e ) {
            e.printStackTrace();
        }
        return key;
    }

    public static void displayImageDefaultForScale( ImageView iv, String image, int defImg, ImageView.ScaleType scaleType, Context context ) {
        // CENTER_INSIDE shows the placeholder or error image whole while loading; the requested
        // scale type is applied only once a bitmap arrives.
        iv.setScaleType( ImageView.ScaleType.CENTER_INSIDE );

        GlideUtil.Companion.setImageForGlideDefaultImgWithListener( context, image, iv,  defImg,new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed( GlideException e, Object model,
                    Target<Bitmap> target, boolean isFirstResource ) {
                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // failure handling to the target.
                    return true;
            }

            @Override
            public boolean onResourceReady( Bitmap resource, Object model,
                    Target<Bitmap> target, DataSource dataSource, boolean isFirstResource ) {
                iv.setScaleType( scaleType );
                return false;
            }

        } );

    }

    public static void sendLogforShopLoginFail( BaseActivity mAct, String shopcode, String err  ) {
        try {
            AppLog.e("-- sendLogforShopLoginFail > "+shopcode +" : "+err);
            String token =  TokenManager.getInstance( mAct ).readToken().getmToken();

            // err is sent as shop_id together with the shop code and app version; these extra
            // parameters travel inside the encrypted pd, not as separate form fields.
            String addparam = "&shop_id="+err+"&shop_code="+shopcode;
            addparam += "&ver="+((ApplicationMinovo)mAct.getApplication()).getVer();
            String pd = getDefaultPDaddParam( mAct, addparam );

            HashMap<String, String> fieldMap = new HashMap<>();
            fieldMap.put( "shopcode", shopcode );
            // The form fields fix loginYN to "N" and add the token and the encrypted pd.
            fieldMap.put( "loginYN", "N" );
            fieldMap.put( "t1", token );
            fieldMap.put( "pd", pd );

            Observable<String> call = ApiHelper.getInstance( mAct ).getService( MinovoApiService.class, true )
                    .mobileShopBridge( fieldMap );
            // This DisposableHolder is local, so no screen can dispose the request, and the
            // response is only logged.
            DisposableHolder mCompositeDisposableHelper = new DisposableHolder();
            mCompositeDisposableHelper.add( RxJava2ApiCallHelper.call( call, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess( String response ) {
                    try {
                        AppLog.e("--- response >> "+response);
                    } catch( Exception ie ) {
                        ie.printStackTrace();
                    }
                }

                @Override
                public void onFailed( Throwable e ) {

                }
            } ) );
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }


    /**
     * 매장 이동 로그
     *
     * @param targetUrl
     */
    public static void clickLinkForMakeshopLog( String targetUrl ) {
        AppLog.e("-- CLICK > "+targetUrl);
        // Requests targetUrl through the service built without a context and only prints the
        // response or error.
        Call<String> call = ApiHelperNotUsedContext.getServiceDoNotContext( MinovoApiCallService.class, true )
                .getStringResponse( targetUrl );
        RxJava2ApiCallHelper.call(  call, new RxJava2ApiCallBack<String>() {

            @Override
            public void onSuccess( String response ) {
                Utils.Print( " clickLinkForMakeshopLog " + response );
            }

            @Override
            public void onFailed( Throwable e ) {
                Utils.Print( e.toString() );
            }
        } );

    }

    /**
     freetoken 링크의 이동 url 변환
     */
    public static String getFreetokenurlParser( String url ) {
        String decodeStr = url;
        String logUrl = url;
        try {
            AppLog.e( "-- getFreetokenurlParser > " + url + " : " + url );
            Uri sendUri = Uri.parse( url );
            // For a freetoken scheme link the url query parameter is used; any other link is kept
            // as given. In both cases the emoney page without a freetoken parameter gets
            // "freetoken=emoney", joined with '&' when a query already exists and '?' otherwise.
            if( url.startsWith( "minovo://freetoken" ) ) {
                // Without "url=" in the text the freetoken link is returned unchanged.
                if( url.contains( "url=" ) ) {
                    String strUrl = sendUri.getQueryParameter( "url" );
                    logUrl = strUrl;
                    AppLog.e( "-- url > " + strUrl );
                    // getQueryParameter already decodes once, and URLDecoder decodes the result
                    // again; in the emoney branch below the once-decoded value is used. A missing
                    // parameter makes decode throw, and the input url is returned.
                    decodeStr = URLDecoder.decode( strUrl, "UTF-8" );
                    if( strUrl.contains( "/my/my_emoney_m.jsp" ) && !strUrl.contains( "freetoken" ) ) {
                        if( strUrl.contains( "?" ) ) {
                            decodeStr = strUrl + "&freetoken=emoney";
                        } else {
                            decodeStr = strUrl + "?freetoken=emoney";
                        }
                    }

                }
            } else if( url.contains( "/my/my_emoney_m.jsp" ) && !url.contains( "freetoken" ) ) {
                if( url.contains( "?" ) ) {
                    decodeStr = url + "&freetoken=emoney";
                } else {
                    decodeStr = url + "?freetoken=emoney";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        AppLog.e( "-- decodeStr > " + decodeStr + " : " + logUrl );
        return decodeStr;

    }

    public static boolean dbDelete(String dbname, Context context ) {
        boolean isdelete = false;
        String packageName = context.getPackageName();
        // The path is built by hand as /data/data/ plus the package, then databases and the name;
        // success is reported through ErrorLogSend, and both outcomes are logged.
        String dirPath = "/data/data/" + packageName;
        String filePath = dirPath +"/databases/"+dbname;

        File file = new File(filePath);
        if(file.delete()) {
            isdelete = true;
            ErrorLogSend.getInstance(context).Send("DB_KEY_ERROR","databaseDelete success "+dbname);
        }

        AppLog.e("-- DATABASE DELETE > "+dbname+ " : "+isdelete);
        return isdelete;
    }
    public static String[] getUniqueWidevineID(){
        // Opens MediaDrm for the scheme with this UUID, reads its deviceUniqueId bytes as Base64
        // without line breaks, and reads its securityLevel property, returning both in that order.
        UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        String wvId = "";
        String wvLvl = "";
        try {
            MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] wvIdByteDecode = wvDrm.getPropertyByteArray("deviceUniqueId");
            wvLvl = wvDrm.getPropertyString("securityLevel");
            wvId = android.util.Base64.encodeToString(wvIdByteDecode , android.util.Base64.NO_WRAP);
            return  new String[]{wvId, wvLvl};
        } catch (Exception e) {
            // Any failure, such as the scheme not being supported on the device, returns null
            // rather than an array, so callers guard the array access.
            return null;
        }
    }

    public static Intent getMainEClubIntent(BaseActivity context) {
        Intent intent = new Intent( context, MainActivity.class );
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, drops the activities above it
        // and delivers this intent to it.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
        TabAllCell tabAllCell = TabAllCell.getInstance( context );
        TabAllCell.getInstance( context );
        // tabrow is the row index TabAllCell reports for fragment id 15000.
        intent.putExtra( "tabrow", tabAllCell.getRowIndex_fromFragmentId( 15000 ) );

        return intent;
    }

    // Function to get the device local IPv4
    // ip address using inet4Address
    public static String getLocalIpAddress() throws SocketException
    {
        // Returns the first non-loopback IPv4 address in interface enumeration order, or null if
        // there is none; a SocketException is printed here and not rethrown.
        try {
            // Iterating through all network
            // interfaces
            for (Enumeration<NetworkInterface> en
                 = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements();) {

                NetworkInterface networkInterface
                        = en.nextElement();

                // Iterating through all IP address
                // of a network interface
                for (Enumeration<InetAddress> enumIpAddress
                     = networkInterface.getInetAddresses();
                     enumIpAddress.hasMoreElements();) {

                    InetAddress inetAddress
                            = enumIpAddress.nextElement();

                    // Check if the address is IPv4
                    // and not a loopback address
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {

                        return inetAddress
                                .getHostAddress();
                    }
                }
            }
        }
        catch (SocketException e) {
            // Print the stack trace for
            // the exception
            e.printStackTrace();
        }
        return null;
    }

    public static Observable<String> getTnkListObserv(BaseActivity ba, String user_nm, String user_cellno) {
        String PID = "YOUR_TNK_PID";

        SharedPrefManager sh = SharedPrefManager.getInstance( ba );

        String[] wvidAndLvl = getUniqueWidevineID();

        // The advertising id comes from the saved preference and uid from getDeviceIMEINumber.
        String adid = sh.getAdID( ba );
        String uid = Utils.getDeviceIMEINumber( ba );
        String orientation = "2";

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("pid", PID );
        mapParams.put("adid", adid );
        mapParams.put("uid", uid );
        mapParams.put("orientation", orientation );
        // A null result from getUniqueWidevineID makes the array access throw, and the catch drops
        // it, so wvid and wvlvl are simply left out of the map.
        try {
            mapParams.put("wvid", wvidAndLvl[0]);
            mapParams.put("wvlvl", wvidAndLvl[1]);
        }catch (Exception e){

        }
        mapParams.put("md_user_nm", user_nm );
        try {
            // ip_addr may be null when no IPv4 address is found.
            mapParams.put("ip_addr", Utils.getLocalIpAddress() );
        } catch ( SocketException e) {
            e.printStackTrace();
        }
        mapParams.put("ext_mkt", "" );

        StringBuffer sb = new StringBuffer( "https://api2.tnkfactory.com/tnk/ad.offerlist.main" );
        sb.append( "?" );
        for( String key:mapParams.keySet() ) {
            sb.append( key ).append( "=" ).append( mapParams.get( key ) ).append( "&" );
        }
        // The map is sent as request parameters through the service variant that skips logging.
        return ApiHelper.getInstance( ba ).getServiceWithDontLog( MinovoApiService.class).getOfferlist( "https://api2.tnkfactory.com/tnk/ad.offerlist.main",mapParams );

    }


    public static void clickify( TextView view, final String clickableText, final BaseActivity.ClickSpan.OnClickListener listener ) {
        CharSequence text = view.getText();
        String string = text.toString();
        BaseActivity.ClickSpan span = new BaseActivity.ClickSpan( listener );

        // Only the first occurrence of clickableText gets the span; if the text does not contain
        // it, nothing changes.
        int start = string.indexOf( clickableText );
        int end = start + clickableText.length();
        if( start == -1) return;

        // Text that is already Spannable is changed in place; otherwise a SpannableString copy is
        // made and set back on the view.
        if (text instanceof Spannable) {
            ( (Spannable) text ).setSpan( span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        } else {
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }

        MovementMethod m = view.getMovementMethod();
        // LinkMovementMethod is what routes taps to clickable spans, so any other movement method,
        // or none, is replaced.
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void clickifyBlue( TextView view, final String clickableText, final BaseActivity.ClickSpan.OnClickListener listener ) {
        CharSequence text = view.getText();
        String string = text.toString();
        BaseActivity.ClickSpan span = new BaseActivity.ClickSpan( listener );
        // Same as clickify, plus a foreground color span over the same range.
        ForegroundColorSpan groundColorSpan = new ForegroundColorSpan( Color.parseColor("#1a70dd"));

        int start = string.indexOf( clickableText );
        int end = start + clickableText.length();
        if( start == -1) return;

        // Both spans are attached to the same range, so the clickable part and the colored part
        // always line up.
        if (text instanceof Spannable) {
            ( (Spannable) text ).setSpan( span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            ( (Spannable) text ).setSpan(groundColorSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(groundColorSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }

        MovementMethod m = view.getMovementMethod();
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Result holder for getTimeCompareOnCurrentTime: comparetime is the unit size in seconds that
     * produced resultText.
     */
    public static class DateCompare {
        /**
         * Stays 0 when the gap is under a minute, or when parsing failed.
         */
        int comparetime = 0;
        String resultText = "";

        public void setComparetime( int comparetime ) {
            this.comparetime = comparetime;
        }

        public void setResultText( String resultText ) {
            this.resultText = resultText;
        }

        public int getComparetime() {
            return comparetime;
        }

        public String getResultText() {
            return resultText;
        }
    }

    /**
     * startDate = 시작 날짜 yyyyMMddHHmm
     * 
     */
    public static DateCompare getTimeCompareOnCurrentTime(String startDate, SimpleDateFormat dataformat ) {
        // 날짜만 있으면 시간 보정
        if( startDate.length()==8) {
            // An 8-character date gets "0101" appended, which is 01:01 on that day in the default
            // yyyyMMddHHmm form.
            startDate += "0101";
        }

        String StartDateSecond = "";
        // 파라메터 없을 시 초기화
        if(dataformat ==null ) {
            // A null format falls back to yyyyMMddHHmm in Seoul time; the current time is
            // formatted with the same format and parsed back, which drops the seconds.
            dataformat = getDefaultDateFormat("yyyyMMddHHmm",Locale.KOREA);
        }

        // 현재 시간 체크
        StartDateSecond = dataformat.format(new Date()); // 현재 시간

        long day = 60 * 60 * 24L;
        long date;
        long hour;
        long min;
        long mon;
        // "방금" is the text kept when the gap is under a minute or the start is in the future.
        String resultstr = "방금";
        DateCompare compare = new DateCompare();

        try {
            Date date1 = dataformat.parse(startDate);
            Date date2 = dataformat.parse(StartDateSecond);

            // diff is in seconds, now minus start; a future start gives a negative diff that
            // passes no threshold and keeps the default text.
            long diff = (date2.getTime() - date1.getTime()) / 1000;

            // Months are 30-day blocks: 45 days gives "1달 전", and 12 or more blocks, 360 days and
            // up, show the start date as yyyy.MM.dd instead.
            if (diff >= (60 * 60 * 24 * 30)) {
                mon = (int) (diff / (60 * 60 * 24 * 30));
                if (mon > 11) {

                    date = date1.getTime();
                    SimpleDateFormat originalSdf = getDefaultDateFormat("yyyy.MM.dd", Locale.KOREA);
                    resultstr = originalSdf.format(new Date(date));
                    compare.setComparetime(60 * 60 * 24 * 30);
                } else {
                    resultstr = mon + "달 전";
                    compare.setComparetime(60 * 60 * 24 * 30);

                }

            } else {

                // Under 30 days the text uses whole days, then hours, then minutes, each
                // truncated, e.g. 7500 seconds gives "2시간 전".
                if (diff >= (60 * 60 * 24)) {
                    date = (int) (diff / day);
                    resultstr = date + "일 전";
                    compare.setComparetime((int) day);

                } else if (diff >= (60 * 60)) {
                    hour = (int) (diff / (60 * 60));
                    resultstr = hour + "시간 전";
                    compare.setComparetime(60 * 60);

                } else if (diff >= (60)) {
                    min = (int) (diff / (60));
                    resultstr = min + "분 전";
                    compare.setComparetime(60);
                }

            }

            // Only reached when both dates parse; on a parse error the object keeps comparetime 0
            // and an empty resultText.
            compare.setResultText(resultstr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return compare;

    }

    public static boolean isPackageInstalled( String packageName, Context context ) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an absent package; from API 30 a
            // package not visible to this app is also reported as absent.
            packageManager.getPackageInfo( packageName, 0 );
        } catch( PackageManager.NameNotFoundException e ) {
            return false;
        }
        return true;
    }

    /**
     * The subscription ends by itself once the single result arrives.
     */
    public static void determineAdvertisingInfo( Context context, OnComplete<Boolean> complete) {
        Observable.fromCallable( () -> {
            try {
                // getAdvertisingIdInfo blocks, and it runs here on the io scheduler; complete is
                // called inside the callable, so on that io thread, not on the main thread.
                String myId = AdvertisingIdClient.getAdvertisingIdInfo( context ).getId();
                AppLog.e("determineAdvertisingInfo myId >  "+myId);
                // An id equal to the saved one reports false; an id made only of '-' and '0' is
                // saved but reports false; any other new id is saved and reports true.
                if( myId != null && myId.equals( SharedPrefManager.getInstance( context ).getAdID( context ) ) ) {
                    if(complete != null) complete.OnComplete( false );
                } else {
                    if( myId != null && myId.replaceAll( "-", "" ).replaceAll( "0", "" ).isEmpty() ) {
                        // 광고 id 가 0 으로만 이루어진 경우
                        SharedPrefManager.getInstance( context ).setValue( "ADID", myId );

                        if(complete != null) {
                            complete.OnComplete( false );
                        } else if( Cons.IS_GOOGLE_ADS_ENABLE ) {
                            startAddGoogleAdsServiceIntent(context);
                        }

                    } else {
                        SharedPrefManager.getInstance( context ).setValue( "ADID", myId );
                        if(complete != null) complete.OnComplete( true );
                    }
                }
            } catch( Exception e ) {
                e.printStackTrace();
                AppLog.e( "getadid error > "+e.getMessage() );
                if(complete != null) complete.OnComplete( false );
            }

            return 1;
        }).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() ).subscribe();

    }



    // 설정 화면으로 이동
    public static void startAddGoogleAdsServiceIntent(Context context) {
        // NEW_TASK is needed because the context here may not be an Activity.
        Intent intent = new Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void clearAppImageCache(final Context context) {
        // The image loader's disk and memory caches are cleared synchronously on the calling
        // thread.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
        // Glide's disk cache must be cleared off the main thread, so it runs on a new thread,
        // while clearMemory below has to be called on the main thread.
        Thread thread = new Thread() {
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        };
        thread.start();
        Glide.get(context).clearMemory();
    }

    public static Observable<Boolean> simpleObservable() {
        return Observable.
                create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        try {
                            // Emits a single true and then completes, subscribed on io and
                            // delivered on the main thread, so a caller can chain main-thread work
                            // after it.
                            emitter.onNext(true);
                            emitter.onComplete();

                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> getTnkQueryJoinObserv(BaseActivity ba, String user_nm, String app_id) {
        String PID = "YOUR_TNK_PID";

        SharedPrefManager sh = SharedPrefManager.getInstance( ba );

        String[] wvidAndLvl = getUniqueWidevineID();

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("pid", PID );
        try {
            mapParams.put("wvid", wvidAndLvl[0]);
            mapParams.put("wvlvl", wvidAndLvl[1]);
        }catch (Exception e){

        }
        // Same parameters as the offer list with app_id instead of orientation, sent to the
        // query-join endpoint through the service variant that logs.
        mapParams.put("adid", sh.getAdID( ba ) );
        mapParams.put("uid", Utils.getDeviceIMEINumber( ba ) );
        mapParams.put("app_id", app_id );
        mapParams.put("md_user_nm", user_nm );

        try {
            mapParams.put("ip_addr", Utils.getLocalIpAddress() );
        } catch ( SocketException e) {
            e.printStackTrace();
        }
        mapParams.put("ext_mkt", "" );

        Observable<String> call = ApiHelper.getInstance( ba ).getService( MinovoApiService.class, true )
                .getOfferlist( "https://api2.tnkfactory.com/tnk/ad.queryjoin.main",mapParams );

        return call;

    }

    public static String getDefaultUserTxt(Context context) {
        String username = "";
        try {
            DownloadDataColums mData = DataBaseUse.getInstance( context ).readToken();
            // Prefers the real name, then the nickname, then the user id; a missing token row
            // throws inside and gives "".
            if(mData.getmRealName()!=null && !mData.getmRealName().isEmpty()) {
                username = mData.getmRealName();
                return username;
            } else if(mData.getNickname()!=null && !mData.getNickname().isEmpty()) {
                username = mData.getNickname();
                return username;
            } else {
                username = mData.getmUserId();
                return username;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Fire-and-forget: the file is replaced in full, errors are only logged, and each call's
     * subscription ends by itself once the write is done.
     */
    public static void writeFileBackground( final String writeFilDir, final String writeFileName , final String aSet, final Context context ) {
        Observable.fromCallable( () -> {
            try {
                // The directory has to exist already; a missing one makes the FileOutputStream
                // throw, and the error is only logged.
                File file = new File( writeFilDir, writeFileName );
                if( file.exists() ) {
                    file.delete();
                }

                FileOutputStream fos = null;
                fos = new FileOutputStream( file );
                fos.write( aSet.getBytes() );
                fos.close();

            } catch( Exception e ) {
                AppLog.e( "writeFileBackground > error " + e.toString() );
            }

            return 1;
        }).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() ).subscribe();



    }

    public static void ReadFileBackground(final String readFileDir, final String ReadfileName, final Context context, final OnComplete<ByteBuffer> complete) {

        Observable.fromCallable( () -> {
            try {
                // complete receives the buffer, or null for a missing or unreadable file; it is
                // called inside the callable on the io thread, not on the main thread.
                File file = new File( readFileDir, ReadfileName );
                AppLog.e("--- ReadFileBackground > "+ReadfileName+" : "+file.exists());
                if( file.exists() ) {
                    FileInputStream fis = new FileInputStream( file );
                    int file_size = (int)file.length();
                    byte[] data = new byte[file_size];
                    fis.read( data );
                    fis.close();

                    ByteBuffer byteBuffer = ByteBuffer.allocate( file_size );
                    // As in inputStreamData, the buffer's position is at its end after put, so the
                    // receiver has to flip or rewind it first.
                    byteBuffer.put( data );
                    if(complete!=null) {
                        complete.OnComplete( byteBuffer );
                    }
                } else {
                    if(complete!=null) {
                        complete.OnComplete( null );
                    }
                }

            } catch( Exception e ) {
                e.printStackTrace();
                if(complete!=null) {
                    complete.OnComplete( null );
                }
            }
            return 1;
        }).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() ).subscribe();


    }

    public static Uri createNewUri(Context context, Bitmap.CompressFormat format) {
        long currentTimeMillis = System.currentTimeMillis();
        Date today = new Date(currentTimeMillis);
        String dateFormat = "yyyyMMdd_HHmmss";
        // This format uses the device's default zone and locale, so the title is local time in
        // yyyyMMdd_HHmmss form.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
        String title = dateFormatter.format(today);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Minovo";

        // The extension comes from getMimeType, so a JPEG file ends in ".jpeg".
        String dispalyName = title + "." + getMimeType(format);
        String fullPath = path + "/" + dispalyName;


        File temp = new File(fullPath) ;

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.TITLE, title);
        image.put(MediaStore.Images.Media.DISPLAY_NAME, dispalyName);
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/" + getMimeType(format));
        // DATA records the intended absolute path in a folder under external storage; SIZE is set
        // only when a file already exists there.
        image.put(MediaStore.Images.Media.DATA, fullPath);

        long dateSeconds = currentTimeMillis/1000 ;
        image.put(MediaStore.Images.Media.DATE_ADDED, dateSeconds) ;
        image.put(MediaStore.Images.Media.DATE_MODIFIED, dateSeconds) ;

        if(temp.exists()){
            image.put(MediaStore.Images.Media.SIZE, temp.length()) ;
        }


        // The insert returns the new row's Uri, or null if the provider rejects the values.
        Uri saveUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        AppLog.e("SaveUri = " + saveUri);
        return saveUri;
    }

    public static String getMimeType(Bitmap.CompressFormat format) {
        AppLog.e("getMimeType CompressFormat = " + format);
        // JPEG maps to "jpeg"; PNG and every other format map to "png".
        switch(format) {
            case JPEG:
                return "jpeg";
            case PNG:
            default:
                return "png";
        }
    }

    public static void goMinovoBrowser(String url, Activity ba) {
        AppLog.e("---- goMinovoBrowser url >> "+url);
        // URLs accepted by onGoMinovoBrowser open in the in-app browser; others go to ACTION_VIEW,
        // and an error when no app handles it is ignored.
        if( MinovoBrowserActivity.openInMinovoBrowserDefault( url, ba ) ) {
            AppLog.e("[onGoMinovoBrowser > "+url);
            Intent intentA = new Intent( ba, MinovoBrowserActivity.class );
            intentA.putExtra( "url", url );
            ba.startActivity( intentA );
            // The same slide-in animation is used in both branches.
            ba.overridePendingTransition( R.anim.activity_right_move_anim_in, R.anim.activity_anim_null );
        } else {
            try {
                ba.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse(
                        url ) ) );
                ba.overridePendingTransition( R.anim.activity_right_move_anim_in, R.anim.activity_anim_null );
            } catch( Exception e ) {
            }

        }
    }

    /**
     * Builds the same parameters and the same offer-list request as getTnkListObserv.
     */
    public static Observable<String> sendUserUnresiger(BaseActivity ba, String user_nm, String user_cellno) {
        String PID = "YOUR_TNK_PID";

        SharedPrefManager sh = SharedPrefManager.getInstance( ba );

        String[] wvidAndLvl = getUniqueWidevineID();

        String adid = sh.getAdID( ba );
        String uid = Utils.getDeviceIMEINumber( ba );
        String orientation = "2";

        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("pid", PID );
        mapParams.put("adid", adid );
        mapParams.put("uid", uid );
        mapParams.put("orientation", orientation );
        try {
            mapParams.put("wvid", wvidAndLvl[0]);
            mapParams.put("wvlvl", wvidAndLvl[1]);
        }catch (Exception e){

        }
        mapParams.put("md_user_nm", user_nm );
        try {
            mapParams.put("ip_addr", Utils.getLocalIpAddress() );
        } catch ( SocketException e) {
            e.printStackTrace();
        }
        mapParams.put("ext_mkt", "" );

        StringBuffer sb = new StringBuffer( "https://api2.tnkfactory.com/tnk/ad.offerlist.main" );
        sb.append( "?" );
        for( String key:mapParams.keySet() ) {
            sb.append( key ).append( "=" ).append( mapParams.get( key ) ).append( "&" );
        }
        return ApiHelper.getInstance( ba ).getServiceWithDontLog( MinovoApiService.class).getOfferlist( "https://api2.tnkfactory.com/tnk/ad.offerlist.main",mapParams );

    }

    // line break 생기지 않기 위해서 white space를 no break 공백으로 바꿈
    public static String getNoBreakSapceText(String oldString) {
        String newText = "";
        if(oldString != null) {
            // Trims, then turns each ordinary space into U+00A0 so a TextView does not wrap there;
            // tabs and newlines stay as they are, and null gives "".
            newText = oldString.trim().replace(" ", "\u00A0");
        }


        return newText;
    }

    public static float randFloat(float min, float max) {

        Random rand = new Random();

        // nextFloat lies in [0, 1), so the result lies in [min, max), e.g. 0.5 with min 2 and max
        // 6 gives 4.
        float result = rand.nextFloat() * (max - min) + min;

        return result;
    }

    public static String ChangeUrlNGIT(String url, Context context) {
        return url;
    }

    public static void SaveLogFile( String text ) {
    }

    public static String getDeviceIMEINumber( Context context ) {
        return "";
    }

    public static void removeAllView( ViewGroup group ) {
    }

}
