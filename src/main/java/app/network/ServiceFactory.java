/*
 * Builds Retrofit services for Constants2.HTTPS_HOST_URL that return RxJava 2 types, asking
 * ClientFactory.createLoggingClient for a client on every call instead of reusing
 * RetrofitProvider's stored clients.
 */
package app.network;

import com.minovo.android.util.Constants2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceFactory {

    /**
     * Only the Scalars converter is added, so service methods can only use String, primitive or
     * boxed body types.
     */
    public static <S> S createScalarService(Class<S> serviceClass, boolean isLogEnable) {
        return new Retrofit.Builder()
                .baseUrl(Constants2.HTTPS_HOST_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ClientFactory.createLoggingClient(isLogEnable))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(serviceClass);
    }

    /**
     * Converters are tried in the order they are added: String and primitive types are read raw by
     * Scalars, and every other type falls through to Gson.
     */
    public static <S> S createJsonService(Class<S> serviceClass, boolean isLogEnable) {
        return new Retrofit.Builder()
                .baseUrl(Constants2.HTTPS_HOST_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ClientFactory.createLoggingClient(isLogEnable))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(serviceClass);
    }
}
