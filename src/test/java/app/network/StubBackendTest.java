/*
 * Runs the app's Retrofit clients against a local StubServer that answers from its default data
 * directory. startStub starts the server once for the class, sets the host prefix to plain HTTP
 * and points the JVM's HTTP proxy at the server's port, so requests for the app's hosts reach it.
 * Before each test a WebView session cookie is planted; stopStub clears the proxy properties and
 * stops the server. The tests cover tab data, the floating banner and best goods, and error
 * statuses reaching a callback's onError.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.CookieManager;

import backend.StubServer;

import com.minovo.android.model.response.ResponseMainBest;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.FloatingBanner;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import minovo.api.LegacyApi;
import minovo.api.MainApi;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/** The app's own Retrofit clients against the backend stand-in, reached through the host setting. */
@RunWith(RobolectricTestRunner.class)
public class StubBackendTest {
    /**
     * Shared by every test of the class: started once before the first test and stopped after the
     * last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startStub() throws Exception {
        // The proxy port below is read from server.port(), so it follows whatever port the server
        // is listening on.
        server = new StubServer(Path.of(StubServer.DEFAULT_DATA)).start(0);
        // The first test expects this prefix on Constants2.HTTPS_HOST_URL.
        System.setProperty("minovo.https.prefix", "http://");
        // The http.proxyHost and http.proxyPort system properties send plain-HTTP connections made
        // through the JVM's default proxy selector to the local server, whatever host the URL
        // names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @AfterClass
    public static void stopStub() {
        // The proxy properties are removed before the server stops, so later tests in the same JVM
        // do not route to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    @Before
    public void webViewSession() {
        // The app clients' CookieInterceptor sends the WebView's session cookie and needs one to exist.
        CookieManager.getInstance().setCookie("https://m.minovo.com", "sid=stub-session");
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void legacyApiReadsTheTabData() throws Exception {
        // Confirms the prefix from startStub is in effect before any request is built.
        assertEquals("http://m.shopping.example", Constants2.HTTPS_HOST_URL);
        LegacyApi api = RetrofitProvider.getInstance(context()).createGsonService(LegacyApi.class, true);
        String url = Constants2.URL_APP_BASE + "/api/app/getTabData_2019.jsp?app=core&version=7.4.2";
        // fetchUrl yields the raw body as a String, which is parsed here with org.json.
        JSONArray tabs = new JSONObject(api.fetchUrl(url).execute().body()).getJSONArray("TABS");
        // Expected values from the server's tab data: 11 tabs, HOME first with INDEX 1, and SHOWA
        // "N" on the tenth tab.
        assertEquals(11, tabs.length());
        assertEquals("HOME", tabs.getJSONObject(0).getString("NAME"));
        assertEquals(1, tabs.getJSONObject(0).getInt("INDEX"));
        assertEquals("N", tabs.getJSONObject(9).getString("SHOWA"));
    }

    @Test
    public void legacyServiceReadsTheTabDataOfTheLegacyHost() throws Exception {
        // A second client, ApiHelper with Cons.BASE_URL. blockingFirst waits for the first emitted
        // body.
        String body = ApiHelper.getInstance(context()).getService(MinovoApiService.class, true)
                .getStringResponse(Cons.BASE_URL + "/api/app/getTabData_2019.jsp?app=core&version=7.4.2").blockingFirst();
        assertEquals("SHOPBEST", new JSONObject(body).getJSONArray("TABS").getJSONObject(1).getString("NAME"));
    }

    @Test
    public void mainApiParsesTheFloatingBannerAndTheBestGoods() {
        // Gson-only, as MainActivity builds it for the floating banner (Jackson would not read @SerializedName).
        MainApi api = RetrofitProvider.getInstance(context()).createGsonService(MainApi.class, true);
        // blockingFirst blocks the test thread until the response arrives, so no looper idling is
        // needed here.
        FloatingBanner banner = api.getFloatingBanner("7.4.2", "aos").blockingFirst();
        assertEquals(Integer.valueOf(3), banner.getDelay());
        assertTrue(banner.getImg().endsWith("floating_step.png"));

        // The server returns two items for this request.
        ResponseMainBest best = api.getBestGoods("2", "DIGITAL", "m", "aos").blockingFirst();
        assertEquals(2, best.getItemList().size());
        assertEquals("10003", best.getItemList().get(0).getModelNo()); // most sold of the category first
        assertEquals("10001", best.getItemList().get(1).getModelNo());
    }

    @Test
    public void serverErrorsReachTheCallbacksErrorBranch() throws Exception {
        MainApi api = RetrofitProvider.getInstance(context()).createGsonService(MainApi.class, false);
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Object> result = new AtomicReference<>();
        // "max" is not a number: the server fails with HTTP 500.
        RxHelper.subscribeWithCallback(api.getBestGoods("many", "", "m", "aos"), new ApiCallback<ResponseMainBest>() {
            @Override
            public void onSuccess(ResponseMainBest value) {
                result.set(value);
            }

            @Override
            public void onError(Throwable throwable) {
                error.set(throwable);
            }
        });
        // Polls until onError fires or 10 seconds pass. Each round idles the main looper so that
        // callbacks posted there run, then sleeps 20 ms, giving at most about 500 rounds.
        for (long end = System.currentTimeMillis() + 10_000; error.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The error must be a Retrofit HttpException carrying status 500, and onSuccess must not
        // have run.
        assertEquals(500, ((HttpException) error.get()).code());
        assertNull(result.get());

        // A call enqueued as the banners' click reports do: an error status reaches onError too, not onSuccess(null).
        AtomicReference<Throwable> notFound = new AtomicReference<>();
        LegacyApi legacy = RetrofitProvider.getInstance(context()).createGsonService(LegacyApi.class, true);
        // enqueueCall takes a Retrofit Call rather than an Observable. The requested page does not
        // exist, so the server answers 404.
        RxHelper.enqueueCall(legacy.fetchUrl(Constants2.URL_APP_BASE + "/api/app/noSuchPage.jsp"), new ApiCallback<String>() {
            @Override
            public void onSuccess(String value) {
                result.set("onSuccess(" + value + ")");
            }

            @Override
            public void onError(Throwable throwable) {
                notFound.set(throwable);
            }
        });
        // The loop also stops on a result, so a wrong onSuccess ends the wait at once and fails
        // the assertion below.
        for (long end = System.currentTimeMillis() + 10_000; notFound.get() == null && result.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(result.get());
        assertEquals("HTTP 404", notFound.get().getMessage());
    }
}
