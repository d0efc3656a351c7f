package app.network;

import android.content.Context;

import app.network.interceptor.CookieInterceptor;
import app.network.interceptor.ReceiveCookieInterceptor;
import app.network.interceptor.UserAgentInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttp clients of RetrofitProvider and ServiceFactory. Timeouts are in seconds.
 * App clients send the app User-Agent and the WebView cookies, and log the cookies they receive.
 */
public final class ClientFactory {
    private ClientFactory() {
    }

    private static OkHttpClient.Builder appBuilder(Context context, long timeoutSec) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSec, TimeUnit.SECONDS)
                .readTimeout(timeoutSec, TimeUnit.SECONDS)
                .writeTimeout(timeoutSec, TimeUnit.SECONDS)
                .addInterceptor(new UserAgentInterceptor(context))
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(new ReceiveCookieInterceptor());
    }

    public static OkHttpClient createClient(Context context, long timeoutSec) {
        return appBuilder(context, timeoutSec).build();
    }

    /** For long uploads and downloads: the call as a whole is also limited to timeoutSec. */
    public static OkHttpClient createExtendedClient(Context context, long timeoutSec) {
        return appBuilder(context, timeoutSec).callTimeout(timeoutSec, TimeUnit.SECONDS).build();
    }

    /** OkHttp's default timeouts, app User-Agent only. */
    public static OkHttpClient createDefaultClient(Context context) {
        return new OkHttpClient.Builder().addInterceptor(new UserAgentInterceptor(context)).build();
    }

    /** Keeps the session cookies of the last response in its own jar instead of the WebView store. */
    public static OkHttpClient createSecondaryClient(Context context, long timeoutSec) {
        return new OkHttpClient.Builder()
                .connectTimeout(timeoutSec, TimeUnit.SECONDS)
                .readTimeout(timeoutSec, TimeUnit.SECONDS)
                .writeTimeout(timeoutSec, TimeUnit.SECONDS)
                .cookieJar(new SessionCookieJar())
                .addInterceptor(new UserAgentInterceptor(context))
                .build();
    }

    public static OkHttpClient createLoggingClient(boolean isLogEnable) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(isLogEnable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder().addInterceptor(logging).build();
    }
}
