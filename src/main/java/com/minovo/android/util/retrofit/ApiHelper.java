/*
 * Lazily created singleton that holds only the application Context. Every service request builds a
 * new OkHttpClient and Retrofit, so nothing is cached between calls and each service gets its own
 * logging choice. The public getters differ only in base URL, and the static create is shared with
 * ApiHelperNotUsedContext.
 */
package com.minovo.android.util.retrofit;

import android.content.Context;

import com.minovo.android.util.Cons;
import com.minovo.android.util.Constants2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the legacy Retrofit services (MinovoApiService, MinovoApiCallService...). getService uses
 * the http host, getServiceHttps the https host; the boolean turns request/response logging on.
 * String results arrive as raw text (Scalars), other types are read by Gson.
 */
public class ApiHelper {
    /**
     * volatile makes the double-checked locking work: without it, another thread could see a
     * non-null reference to a half-built object.
     */
    private static volatile ApiHelper instance;
    private final Context context;

    private ApiHelper(Context context) {
        // The application context outlives any activity, so keeping it in the static singleton
        // does not hold a screen in memory.
        this.context = context.getApplicationContext();
    }

    public static ApiHelper getInstance(Context context) {
        // First check skips the lock on every call after creation; the Context passed to later
        // calls is ignored.
        if (instance == null) {
            synchronized (ApiHelper.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new ApiHelper(context);
                }
            }
        }
        return instance;
    }

    public <S> S getService(Class<S> serviceClass, boolean isLog) {
        // The trailing slash is needed, since Retrofit rejects a base URL that does not end in
        // "/".
        return create(serviceClass, "http://" + Cons.SERVER_TARGET + ".pricehub.example/", isLog);
    }

    public <S> S getServiceHttps(Class<S> serviceClass, boolean isLog) {
        return create(serviceClass, Constants2.HTTPS_HOST_URL + "/", isLog);
    }

    public <S> S getServiceWithDontLog(Class<S> serviceClass) {
        return getService(serviceClass, false);
    }

    static <S> S create(Class<S> serviceClass, String baseUrl, boolean isLog) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // With NONE the interceptor stays in the chain but logs nothing; BODY logs headers and
        // full bodies.
        logging.setLevel(isLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
        // Retrofit asks converter factories in the order added, so Scalars takes String and
        // primitive types first and Gson handles all other types; the RxJava2 adapter lets methods
        // return Observable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(serviceClass);
    }
}
