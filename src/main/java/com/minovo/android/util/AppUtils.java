/*
 * Static helpers turn dp into pixels through display metrics, test values for emptiness or zero,
 * format numbers and dates, decode HTML and build or open URLs. Most public methods only forward
 * to one core method (dpToPx, isEmpty, isEmptyOrZero, toDisplayText, formatNumber, normalizeUrl,
 * sendTrackingUrl, getUuid, getAppVersion), so a change there changes every forwarder. Shared
 * state is small: a lazily made OkHttp client reused by every tracking GET, an advertising id that
 * loadAdId fills and getAdvertisingId reads, and a login flag set by afterLoginSuccess and cleared
 * by resetState. getAdvertisingId returns "" until loadAdId has run. getUuid creates and stores a
 * random id on first use, and the user_data parameters and page-view logs reuse that id.
 */
package com.minovo.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.minovo.android.AppLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide static helpers: dp/px sizes, empty checks, number and date formatting, HTML text,
 * app/device identifiers, opening links, fire-and-forget tracking calls and small file caches.
 */
public final class AppUtils {
    /**
     * Name of the preferences file that holds only the generated device id.
     */
    private static final String PREFS = "app_utils";
    /**
     * Changing this key makes getUuid create a new id on every existing install.
     */
    private static final String KEY_UUID = "device_uuid";
    /**
     * An optional minus, then digits and commas, then an optional fraction with at least one
     * digit: "1,234.5" matches, ".5" and "1." do not. Comma positions are not checked, so ",,1"
     * matches.
     */
    private static final Pattern NUMERIC = Pattern.compile("-?[0-9,]+(\\.[0-9]+)?");
    /**
     * Created on the first tracking call inside a class-level lock; one client is shared so its
     * connection pool and threads are reused.
     */
    private static OkHttpClient trackingClient;

    private AppUtils() {
    }

    // ---- sizes ----

    public static int dpToPx(Context context, int dp) {
        // The cast selects the float overload; without it this method would call itself without
        // end.
        return dpToPx(context, (float) dp);
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5dp at density 2.625 gives 3.9375, which becomes 4.
        return Math.round(dpFloat(context, dp));
    }

    public static float dpFloat(Context context, float dp) {
        // A null context falls back to the system resources, so the conversion still works where
        // no context is at hand.
        DisplayMetrics dm = (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
        // For DIP this multiplies by density: 16dp at density 3.0 gives 48.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /**
     * Takes the int overload, so the value is rounded exactly as dpToPx rounds it.
     */
    public static int dp(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * Goes straight to the float overload, so fractional dp are kept until the final rounding.
     */
    public static int dpToPxFloat(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int floatDpToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        // The division is done in float: 100px at density 2.625 is 38.09, which rounds to 38.
        return Math.round(px / (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics().density);
    }

    public static int getIconScale(Context context, int dp) {
        // Returns a pixel size for the dp value, not a scale factor.
        return dpToPx(context, dp);
    }

    public static int screenWidth(Context context) {
        // Unlike dpFloat there is no null fallback; the width follows the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return screenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        // Needs a non-null context; the height follows the current orientation.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A new Point each call, so callers may change it freely.
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static int statusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimen, and the check then gives 0
        // instead of a Resources.NotFoundException.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Tablets (smallest width 600dp or more) show the wide list layout. */
    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change with rotation, so a phone held in landscape is
        // still not a tablet.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isWideLayout(Context context) {
        return isTablet(context);
    }

    // ---- logging ----

    public static void log(String msg) {
        // Same output as logMessage; both pass through to AppLog.log.
        AppLog.log(msg);
    }

    public static void log(String label, Object value) {
        AppLog.log(label, value);
    }

    public static void logMessage(String msg) {
        AppLog.log(msg);
    }

    public static void logDebug(String msg) {
        AppLog.debug(msg);
    }

    public static void logError(String msg) {
        AppLog.error(msg);
    }

    // ---- empty checks ----

    /** True for null, an empty or whitespace-only text, and an empty collection, map or array. */
    public static boolean isEmpty(Object value) {
        // Check order matters: text is trimmed, so "   " is empty; arrays are measured through
        // reflection, so primitive arrays such as an empty int[] count too.
        if (value == null) return true;
        if (value instanceof CharSequence) return value.toString().trim().isEmpty();
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return Array.getLength(value) == 0;
        // Numbers and other objects are never empty, so isEmpty(0) is false; use isEmptyOrZero for
        // that.
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    public static boolean isValid(Object value) {
        return !isEmpty(value);
    }

    public static boolean hasValue(Object value) {
        return !isEmpty(value);
    }

    /** True for an empty value or one that reads as the number zero ("0", "0.0", "0원"). */
    public static boolean isEmptyOrZero(Object value) {
        // Null, blank text and empty containers count as zero.
        if (isEmpty(value)) return true;
        // Everything except digits, dot and minus is dropped: "1,000원" becomes "1000" and "0원"
        // becomes "0". Text without digits, such as "abc", gives "" and counts as not zero.
        String digits = value.toString().replaceAll("[^0-9.\\-]", "");
        if (digits.isEmpty()) return false;
        try {
            // "-0" parses to -0.0, which compares equal to 0, so it counts as zero. Leftovers such
            // as "-" or "1.2.3" fail to parse and give false.
            return Double.parseDouble(digits) == 0d;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The forwarders through isZero return isEmptyOrZero unchanged; those from isNotEmptyOrZero on
     * return its negation.
     */
    public static boolean isBlankOrZero(Object value) { return isEmptyOrZero(value); }

    public static boolean isEmptyNumber(Object value) { return isEmptyOrZero(value); }

    public static boolean isEmptyPrice(Object value) { return isEmptyOrZero(value); }

    public static boolean isEmptyCount(Object value) { return isEmptyOrZero(value); }

    public static boolean isInvalidPrice(Object value) { return isEmptyOrZero(value); }

    public static boolean isZeroPrice(Object value) { return isEmptyOrZero(value); }

    public static boolean isZero(Object value) { return isEmptyOrZero(value); }

    public static boolean isNotEmptyOrZero(Object value) { return !isEmptyOrZero(value); }

    public static boolean isNotZero(Object value) { return !isEmptyOrZero(value); }

    public static boolean isValidPrice(Object value) { return !isEmptyOrZero(value); }

    public static boolean hasPrice(Object value) { return !isEmptyOrZero(value); }

    /**
     * A model number of "0" counts as invalid, while one with no digits at all counts as valid.
     */
    public static boolean isValidModelNo(Object value) { return !isEmptyOrZero(value); }

    public static boolean isNumeric(Object value) {
        // Trims before matching; a Double prints as "1.0" and matches, but exponent forms such as
        // "1.5E10" do not.
        return value != null && NUMERIC.matcher(value.toString().trim()).matches();
    }

    public static boolean isLongText(Object value) {
        // Exactly 20 characters is not long; 21 is.
        return value != null && value.toString().length() > 20;
    }

    // ---- text ----

    public static String toDisplayText(Object value) {
        // No trimming here, unlike normalize; null becomes "".
        return value == null ? "" : value.toString();
    }

    public static String displayText(Object value) { return toDisplayText(value); }

    public static String safeText(Object value) { return toDisplayText(value); }

    public static String safeNumberText(Object value) { return toDisplayText(value); }

    public static String nullToEmpty(Object value) { return toDisplayText(value); }

    public static String formatIndex(Object value) { return toDisplayText(value); }

    public static String formatText(Object value) { return toDisplayText(value); }

    public static String formatTitle(Object value) { return toDisplayText(value); }

    public static String normalize(Object value) { return toDisplayText(value).trim(); }

    /**
     * Matches decimal, hex or named references that end in a semicolon: "&amp;" and "&#39;" match,
     * while "&amp" without the semicolon and a lone "& " do not.
     */
    private static final Pattern HTML_ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    /** Whether text holds HTML character references such as &amp;amp; or &amp;#39;. */
    public static boolean needsUnescape(String text) {
        // text must not be null; the cheap '&' search skips the regex for most strings.
        return text.indexOf('&') >= 0 && HTML_ENTITY.matcher(text).find();
    }

    /**
     * Whether a failed prefs commit may be recorded and reported now: only when the last
     * recorded failure (MinovoPrefs.FAILURE_SAVE_DELAY_MILLIS_KEY) is at least an hour old.
     */
    public static boolean isPrefsFailureDelayEnabled(Context context) {
        // Reads the time in milliseconds at which the last failure was recorded.
        long last = MinovoPrefs.getInstance(context).getLong(MinovoPrefs.FAILURE_SAVE_DELAY_MILLIS_KEY);
        // One hour is 3,600,000 ms. A failure recorded 30 minutes ago gives false; if the clock
        // has moved back, the difference is negative and also gives false.
        return System.currentTimeMillis() - last >= 60 * 60 * 1000L;
    }

    /** Decodes HTML entities and drops tags, giving plain text. */
    public static String convertHtml(String html) {
        // toString drops the spans, leaving only the decoded characters.
        return html == null ? "" : fromHtml(html).toString();
    }

    public static String decodeHtml(String html) { return convertHtml(html); }

    /**
     * Only maps null to ""; tags and entities stay as they are.
     */
    public static String formatHtml(String html) { return html == null ? "" : html; }

    public static String clean(String html) { return formatHtml(html); }

    public static String cleanText(String html) { return convertHtml(html); }

    public static String formatModelName(String html) { return convertHtml(html); }

    public static Spanned fromHtml(String html) {
        // This two-argument overload exists only from API level 24. Legacy mode separates block
        // elements with blank lines.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String replaceSpecialChars(String value) {
        // Only these five references are replaced, with &amp; first, so "&amp;lt;" becomes "&lt;"
        // and then "<". Others, such as &nbsp;, remain.
        return value == null ? "" : value.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'");
    }

    public static String replaceText(String value, String from, String to) {
        // from and to must not be null, since String.replace rejects null.
        return value == null ? "" : value.replace(from, to);
    }

    public static String removeExtraString(String value) {
        // Collapses every run of spaces, tabs and newlines into one space, then trims: " a\n\t b "
        // becomes "a b".
        return value == null ? "" : value.replaceAll("\\s+", " ").trim();
    }

    public static String normalizeKeyword(String value) { return removeExtraString(value); }

    public static String convertKeyword(String value) { return removeExtraString(value); }

    public static String convertString(String value) { return removeExtraString(value); }

    // ---- numbers ----

    /** Thousands separators: 12345 -> "12,345"; text that is not a number is returned as it is. */
    public static String formatNumber(Object value) {
        // Null gives "0", but empty text gives "".
        if (value == null) return "0";
        // At most two decimals, rounded half-even: 1234.567 gives "1,234.57" and 3.0 gives "3". A
        // new DecimalFormat each call avoids sharing one that is not thread-safe; separators
        // follow the default locale.
        if (value instanceof Number) return new DecimalFormat("#,###.##").format(value);
        // Existing commas are removed so "12,345" parses and is formatted again.
        String text = value.toString().trim().replace(",", "");
        if (text.isEmpty()) return "";
        try {
            return new DecimalFormat("#,###.##").format(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            // Returns the original text, including any surrounding spaces.
            return value.toString();
        }
    }

    public static String getStrMoney(Object value) { return formatNumber(value); }

    public static String formatPrice(Object value) { return formatNumber(value); }

    /** As formatNumber, keeping the decimals given: "3.0" -> "3.0", "12345" -> "12,345". */
    public static String formatWithComma(Object value) {
        // "1234.50" becomes formatNumber("1234") plus ".50", so "1,234.50". Null becomes the text
        // "null", which has no dot and goes to formatNumber, giving "0".
        String text = String.valueOf(value);
        return text.contains(".") ? formatNumber(text.substring(0, text.indexOf('.'))) + text.substring(text.indexOf('.')) : formatNumber(value);
    }

    public static String formatWithCommas(Object value) { return formatNumber(value); }

    public static String addComma(Object value) { return formatNumber(value); }

    public static String formatCount(Object value) { return formatNumber(value); }

    public static int parseVersionNumber(String version) {
        if (version == null) return 0;
        // Every non-digit is removed: "2.1.3" gives 213 and "10.0" gives 100.
        String digits = version.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            // More digits than an int holds also fail to parse and give 0.
            return 0;
        }
    }

    // ---- JSON ----

    public static String getJsonString(JSONObject json, String key) {
        // isNull is true for an absent key and for JSON null; without it org.json's optString
        // would return the text "null" for a JSON null.
        return json == null || json.isNull(key) ? "" : json.optString(key, "");
    }

    public static int getJsonInt(JSONObject json, String key) {
        // optInt gives 0 when the key is absent and converts numeric strings such as "12".
        return json == null ? 0 : json.optInt(key, 0);
    }

    // ---- dates ----

    public static SimpleDateFormat getDefaultDateFormat(String pattern, Locale locale) {
        // A new instance each call, because SimpleDateFormat is not safe to share between threads.
        return new SimpleDateFormat(pattern, locale);
    }

    public static SimpleDateFormat getDateFormat(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale);
    }

    public static SimpleDateFormat createDateFormat(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale);
    }

    public static String getDate(String pattern) {
        // Locale.KOREA fixes the digits and month names; the time zone is the device's default,
        // unlike showHealthCheckNotice.
        return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date());
    }

    /** Now as yyyyMMddHHmmss, which callers also read as a number. */
    public static String getCurrentTime() {
        // Fourteen digits exceed the int range, so readers that treat it as a number need a long.
        return getDate("yyyyMMddHHmmss");
    }

    public static String getCurrentTimeString() { return getCurrentTime(); }

    public static String getTimestamp() { return getCurrentTime(); }

    public static String getCurrentDateTime() { return getDate("yyyyMMddHHmmss"); }

    /**
     * Eight digits, date only.
     */
    public static String getToday() { return getDate("yyyyMMdd"); }

    /** Whole days from the stored date (text in the given format) to the other date, counted down (a part-day ahead is -1); 0 if unreadable. */
    public static int compareDates(String stored, Date other, java.text.DateFormat format) {
        // Null or empty text gives 0, the same as a parse failure.
        if (stored == null || stored.isEmpty()) return 0;
        try {
            Date first = format.parse(stored);
            // The parse uses the format's time zone. A date 36 hours after the stored one gives 1;
            // one 12 hours before it gives -1, because floorDiv rounds down.
            return first == null ? 0 : (int) Math.floorDiv(other.getTime() - first.getTime(), 86_400_000L);
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int compareDate(String stored, Date other, java.text.DateFormat format) {
        return compareDates(stored, other, format);
    }

    // ---- app and device ----

    public static String getAppVersion(Context context) {
        try {
            // The package lookup is tried first; BuildConfig is used only when it throws.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return com.minovo.android.BuildConfig.VERSION_NAME;
        }
    }

    public static String getVersionName(Context context) { return getAppVersion(context); }

    public static String getVersion(Context context) { return getAppVersion(context); }

    public static String getVer(Context context) { return getAppVersion(context); }

    /** The page a "shopapp://allmove?url=..." app link points to; a link without url comes back unchanged. */
    public static String convertMinovoScheme(String url) {
        // url must be non-null and hierarchical, since Uri.parse rejects null and
        // getQueryParameter rejects opaque URIs. The value comes back with its percent-escapes
        // decoded.
        String target = Uri.parse(url).getQueryParameter("url");
        return target == null || target.isEmpty() ? url : target;
    }

    public static String appVersion(Context context) { return getAppVersion(context); }

    public static String getAppVersionName(Context context) { return getAppVersion(context); }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** [manufacturer, model]. */
    public static String[] getDeviceInfo() {
        // A new array each call; index 0 is the manufacturer and index 1 the model.
        return new String[]{Build.MANUFACTURER, Build.MODEL};
    }

    public static String getModelNumber(Context context) {
        // The context is not used; the result equals getDeviceInfo()[1].
        return Build.MODEL;
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static String getUuid(Context context) {
        // The application context keeps the same preferences file whichever screen calls.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes asynchronously; the id lasts until the app's data is cleared.
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }

    public static String getDeviceId(Context context) { return getUuid(context); }

    /** The Room databases' SQLCipher key: made once at random, kept in the encrypted preferences. */
    public static String getRoomDatabasePassphrase(Context context) {
        // The key lives in encrypted preferences, apart from the plain file used by getUuid.
        com.github.rtoshiro.secure.SecureSharedPreferences prefs = new com.github.rtoshiro.secure.SecureSharedPreferences(context);
        String key = prefs.getString("room_db_passphrase", "");
        // "" marks a missing key. A newly made key cannot open a database encrypted with an
        // earlier one.
        if (key.isEmpty()) {
            key = UUID.randomUUID().toString();
            prefs.edit().putString("room_db_passphrase", key).apply();
        }
        return key;
    }

    public static String getDeviceUuid(Context context) { return getUuid(context); }

    /** The device id, URL-encoded for a user_data query parameter; prefs is not needed. */
    public static String getUserData(Object prefs, Context context) {
        // prefs is ignored; the id goes through encode, so it is form-encoded.
        return encode(getUuid(context));
    }

    public static String buildUserData(Object prefs, Context context) { return getUserData(prefs, context); }

    public static String getUserDataParam(Context context) { return getUserData(null, context); }

    public static String getChkId(Object prefs, Context context) { return getUserData(prefs, context); }

    public static String getCheckId(Object prefs, Context context) { return getUserData(prefs, context); }

    public static String getHardwareInfo(Object prefs, Context context) {
        // prefs and context are ignored; the "|" separators are encoded as %7C.
        return encode(Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE);
    }

    /** The client's platform for the reward request: "Android|" and the OS release, URL-encoded. */
    public static String getClientInfo() {
        return encode("Android|" + Build.VERSION.RELEASE);
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        // Null or empty names return false without asking PackageManager.
        if (packageName == null || packageName.isEmpty()) return false;
        try {
            // From API level 30, packages the manifest does not declare visible raise
            // NameNotFoundException, so they report false here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isActivityValid(Activity activity) {
        // A finishing or destroyed activity must not show dialogs or start loads, so both states
        // count as invalid.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // ---- URLs and links ----

    public static String encode(String value) {
        try {
            // Form encoding: a space becomes "+", not "%20"; null encodes as "".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch does not run in practice.
            return "";
        }
    }

    /** Protocol-relative ("//host/..") and scheme-less links get https. */
    public static String normalizeUrl(String url) {
        if (url == null) return "";
        String u = url.trim();
        // Protocol-relative links take https.
        if (u.startsWith("//")) return "https:" + u;
        if (!u.isEmpty() && !u.contains("://") && !u.startsWith("/")
                && !u.matches("(?s)[a-zA-Z][a-zA-Z0-9+\\-]*:.*")) return "https://" + u;
        return u;
    }

    public static String ensureUrl(String url) { return normalizeUrl(url); }

    public static String buildUrl(String url) { return normalizeUrl(url); }

    public static String toLinkUrl(String url) { return normalizeUrl(url); }

    public static String toQueryString(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        // Null or empty maps give ""; otherwise the result starts with "?" so it can follow a bare
        // path.
        if (params == null) return "";
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // An empty builder means the first pair, which takes "?"; the later ones take "&".
            // Keys are written unencoded, values encoded, in the map's iteration order.
            sb.append(sb.length() == 0 ? "?" : "&").append(e.getKey()).append('=')
                    .append(encode(e.getValue() == null ? "" : e.getValue().toString()));
        }
        return sb.toString();
    }

    public static String replaceQueryParameter(String url, String key, String value) {
        Uri uri = Uri.parse(url);
        // The query is rebuilt: every other parameter is copied back with all its values, and key
        // is dropped so it can be added once.
        Uri.Builder b = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) b.appendQueryParameter(name, v);
            }
        }
        // The replaced parameter moves to the end, and appendQueryParameter re-encodes every
        // value.
        return b.appendQueryParameter(key, value).build().toString();
    }

    /** Opens the link in a browser or the app that handles it; false when nothing could. */
    public static boolean openUrl(String url, Context context) {
        // Whitespace-only links count as empty, because isEmpty trims.
        if (context == null || isEmpty(url)) return false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(normalizeUrl(url)));
            // Starting an activity from a non-activity context needs NEW_TASK, otherwise the
            // platform throws.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AppLog.error("openUrl", e);
            return false;
        }
    }

    public static boolean openLink(String url, Context context) { return openUrl(url, context); }

    public static boolean openBrowser(String url, Context context) { return openUrl(url, context); }

    public static boolean openExternalBrowser(String url, Context context) { return openUrl(url, context); }

    /** Fires a GET at a tracking URL and ignores the answer. */
    public static void sendTrackingUrl(String url) {
        // Empty or blank links are ignored.
        if (isEmpty(url)) return;
        String target = normalizeUrl(url);
        // Relative results such as "/path" cannot be requested and are dropped; "http" also covers
        // https.
        if (!target.startsWith("http")) return;
        // The lock keeps two first calls on different threads from each building a client.
        synchronized (AppUtils.class) {
            if (trackingClient == null) trackingClient = new OkHttpClient();
        }
        try {
            // enqueue returns at once; the callbacks run on OkHttp's dispatcher threads.
            trackingClient.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures are logged at debug level only and not retried.
                    AppLog.debug("tracking failed " + target, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response frees its connection for reuse; the body is never read.
                    response.close();
                }
            });
        } catch (IllegalArgumentException e) {
            // OkHttp throws IllegalArgumentException here for a URL it cannot parse.
            AppLog.debug("bad tracking url " + target);
        }
    }

    public static void sendTracking(String url) { sendTrackingUrl(url); }

    public static void openInfoUrl(String url) { sendTrackingUrl(url); }

    public static void callClickUrl(String url) { sendTrackingUrl(url); }

    // ---- files ----

    public static File getDirectory(Context context, String name) {
        // The folder sits under the internal files directory. If mkdirs fails, this only logs, and
        // the File returned may not exist.
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists() && !dir.mkdirs()) AppLog.error("cannot create " + dir);
        return dir;
    }

    public static byte[] readAsset(Context context, String name) {
        // try-with-resources closes the asset stream on every path.
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        } catch (IOException e) {
            AppLog.error("readAsset " + name, e);
            // A missing or unreadable asset gives an empty array, never null.
            return new byte[0];
        }
    }

    public static byte[] readAssetBytes(Context context, String name) { return readAsset(context, name); }

    /** The tab data MainActivity saved last (saveDir/8dej392sd2017); throws when it cannot be read. */
    public static byte[] readTabDataFile(Context context) throws IOException {
        // getDirectory creates the filesave folder when needed; a missing file raises
        // FileNotFoundException, which is an IOException.
        File file = new File(getDirectory(context, "filesave"), "8dej392sd2017");
        try (InputStream in = new java.io.FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop; each chunk is appended in
        // order.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static Bitmap getCachedBitmap(Context context, String key) {
        File file = new File(context.getCacheDir(), key);
        // decodeFile gives null for a file it cannot decode, so callers get null for a missing or
        // a corrupt entry alike.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    public static boolean saveCachedBitmap(Context context, Bitmap bitmap, String key) {
        if (bitmap == null) return false;
        // key becomes the file name directly in the cache directory, and any earlier file there is
        // overwritten. PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), key))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            AppLog.error("saveCachedBitmap " + key, e);
            return false;
        }
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String key) { return saveCachedBitmap(context, bitmap, key); }

    public static boolean saveRecentPreview(Context context, Bitmap bitmap, String key) { return saveCachedBitmap(context, bitmap, key); }

    public static boolean deletePreference(Context context, String key) {
        // Removes the cache file named key, as written by saveCachedBitmap; false when it is
        // absent or cannot be deleted.
        return new File(context.getCacheDir(), key).delete();
    }

    /** The saved home tab data (file "8dej392sd2017" in the app's saveDir). */
    public static byte[] readTabDataFile(Activity activity) throws IOException {
        // An Activity argument selects this overload, the more specific one; it reads the same
        // file as the Context version.
        File file = new File(getDirectory(activity, "filesave"), "8dej392sd2017");
        try (java.io.FileInputStream fis = new java.io.FileInputStream(file)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = fis.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }

    /** Writes data as the whole content of dirPath/fileName. */
    public static void saveToFile(String dirPath, String fileName, String data) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(new File(dirPath, fileName))) {
            // Replaces the whole file rather than appending. getBytes uses the platform charset,
            // UTF-8 on Android. dirPath must already exist.
            fos.write(data.getBytes());
        }
    }

    /** Reads dirPath/fileName off the main thread; the callback gets its bytes, or null when it cannot be read. */
    public static void readCacheFile(String dirPath, String fileName, final callback.ResultCallback<java.nio.ByteBuffer> callback) {
        // Read on the io scheduler, delivered on the main thread; a missing file gives null.
        Utils.inputStreamData(new File(dirPath), fileName).subscribe(callback::onResult, e -> callback.onResult(null));
    }

    /** Empties Glide's disk cache; must not run on the main thread. */
    public static void clearDiskCache(Context context) {
        // Blocks until the disk cache is cleared.
        com.bumptech.glide.Glide.get(context).clearDiskCache();
    }

    /** Empties Glide's memory cache on the main thread (Glide requires it; callers may be on a network thread) and its disk cache on a background thread. */
    public static void clearImageCache(Activity activity) {
        // The lambdas hold the application context, not the activity, so they do not keep a
        // finished screen alive.
        final Context app = activity.getApplicationContext();
        activity.runOnUiThread(() -> com.bumptech.glide.Glide.get(app).clearMemory());
        // Each call starts its own plain thread.
        new Thread(() -> com.bumptech.glide.Glide.get(app).clearDiskCache()).start();
    }

    /** Makes each occurrence of target in the view's text a link that runs onClick. */
    public static void setClickableText(android.widget.TextView textView, String target, final Runnable onClick) {
        // Setting text again later removes these links.
        CharSequence text = textView.getText();
        if (text == null || target == null || target.isEmpty()) return;
        android.text.SpannableString span = new android.text.SpannableString(text);
        String plain = text.toString();
        // Matches are found left to right without overlap: in "aaa", the target "aa" gets one
        // link, at 0.
        for (int at = plain.indexOf(target); at >= 0; at = plain.indexOf(target, at + target.length())) {
            // All spans run the same Runnable.
            span.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(android.view.View widget) {
                    onClick.run();
                }
            }, at, at + target.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // SpannableString copies spans already on the text, so earlier styling is kept.
        textView.setText(span);
        // Without LinkMovementMethod the text view passes no taps to the ClickableSpans.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /** Shows the shop logo at url in imageView. */
    public static void loadShopLogo(String url, android.widget.ImageView imageView, Context context) {
        // Glide.with(context) ties the load to that context's lifecycle and clears it when the
        // screen is destroyed.
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    /** Opens the system's ads (advertising ID) settings screen. */
    public static void openAdsSetting(Context context) {
        try {
            // When no app handles the action, the failure is only logged.
            context.startActivity(new Intent("com.google.android.gms.settings.ADS_PRIVACY"));
        } catch (ActivityNotFoundException e) {
            AppLog.log("ads settings not available: " + e.getMessage());
        }
    }

    // ---- page logs, advertising id, cookies, screens ----

    private static volatile String advertisingId = "";

    /** Reads the stored advertising id into the cache that getAdvertisingId serves, and returns it. */
    public static String loadAdId(MinovoPrefs prefs, Context context) {
        // A null prefs falls back to the singleton; a null id is stored as "".
        String id = (prefs != null ? prefs : MinovoPrefs.getInstance(context)).getAdId();
        advertisingId = id == null ? "" : id;
        return advertisingId;
    }

    /** The advertising id last read by loadAdId ("" before that). */
    public static String getAdvertisingId() {
        return advertisingId;
    }

    /** Sends the page-view log (page code such as "A00001") with the device id and app version. */
    public static void sendPageView(Context context, String pageCode) {
        // The device id, page code and version go into the query unencoded, so the page code must
        // already be URL-safe.
        String query = "type=M&os_type=MAA&chk_id=" + getUuid(context) + "&page_code=" + pageCode
                + "&app_ver=" + getAppVersion(context);
        // Sent through sendTrackingUrl, so the call returns before the request completes.
        sendTrackingUrl(Cons.DEPART_URL + "/api/minovoBigLog.jsp?" + query);
    }

    /** Writes the WebView cookies to storage (screens call it when set up, web clients when a page finishes). */
    public static void flushWebCookies() {
        try {
            // Any exception, such as when no WebView is available, is swallowed so callers never
            // fail here.
            android.webkit.CookieManager.getInstance().flush();
        } catch (Exception ignored) {
        }
    }

    /**
     * The service check notice ("yyyy-MM-dd HH:mm", Seoul time): shown only while now lies between start and
     * end; its one button closes the app. Nothing shows when a value is missing.
     */
    public static void showHealthCheckNotice(Activity activity, String msg, String startDate, String endDate) {
        if (activity == null || isEmpty(msg) || isEmpty(startDate) || isEmpty(endDate)) return;
        // Parsing in Seoul time keeps the window fixed whatever zone the device is set to.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA);
        format.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Seoul"));
        Date now = new Date();
        try {
            // before and after are strict, so the notice still shows at exactly the start or end
            // minute; a bad date prints a stack trace and shows nothing.
            if (now.before(format.parse(startDate)) || now.after(format.parse(endDate))) return;
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }
        // Not cancelable, so the button is the only way out.
        new android.app.AlertDialog.Builder(activity)
                .setMessage(msg + "\n시작시간 : " + startDate + "\n종료시간 : " + endDate)
                .setCancelable(false)
                .setPositiveButton("확인", (dialog, which) -> {
                    // Sends the task back, removes it from recents, then kills the process, so
                    // nothing keeps running after the notice.
                    dialog.dismiss();
                    activity.moveTaskToBack(true);
                    activity.finishAndRemoveTask();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }).show();
    }

    /** The main screen brought to front (CLEAR_TOP|SINGLE_TOP); callers add the tab to open. */
    public static Intent getEclubIntent(Context context) {
        // The class is named by a string, so renaming MainActivity breaks this only at run time.
        // With CLEAR_TOP and SINGLE_TOP, an existing instance receives onNewIntent instead of
        // being recreated.
        Intent intent = new Intent().setClassName(context, "com.minovo.android.act.main.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** The shopping-mall list screen; callers add the "url" extra. */
    public static Intent getShopListIntent(Context context) {
        // Named by a string, so a renamed class fails only when started.
        return new Intent().setClassName(context, "com.minovo.android.browser.MinovoShoppingmallListCtrlActivity");
    }

    /** The in-app browser screen; callers add the "url" extra. */
    public static Intent createBrowserIntent(Context context) {
        // Named by a string, so a renamed class fails only when started.
        return new Intent().setClassName(context, "com.minovo.android.browser.MinovoBrowserActivity");
    }

    /** Deletes the app database file dbName after an error it cannot recover from; true when deleted. */
    public static boolean handleDbError(String dbName, Context context, String message) {
        // getDatabasePath resolves the name within the app's database folder; the outcome is
        // logged with the message.
        boolean deleted = context.getDatabasePath(dbName).delete();
        AppLog.error("DB_KEY_ERROR " + dbName + " delete=" + deleted + " : " + message);
        return deleted;
    }

    // ---- in-app browser ----

    /** Set once a shop login in the in-app browser succeeds; cleared when the browser opens a shop page. */
    public static volatile boolean shopLoginSucceeded;

    /**
     * Clears the flag; sets nothing else.
     */
    public static void resetState() {
        shopLoginSucceeded = false;
    }

    /**
     * Sets the flag; it stays set until resetState.
     */
    public static void afterLoginSuccess() {
        shopLoginSucceeded = true;
    }
}
