/*
 * Runs RecommendRepoImpl against an ApiService that Retrofit builds over a MockWebServer. fetch()
 * drives the suspend getRecommend call to completion from Java. One test enqueues a JSON reply and
 * checks both the parsed result and the request the repo sent. The other enqueues a 500 and
 * expects a Failure result instead of an exception.
 */
package com.minovo.android.repo.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.api.ApiService;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.ResponseRecommend;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The main-recommend request through ApiService: its form fields, its parsed reply and an HTTP error. */
@RunWith(RobolectricTestRunner.class)
public class RecommendRepoImplTest {
    private MockWebServer server;
    private RecommendRepoImpl repo;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Basing Retrofit at the mock's root URL lets the API's relative endpoint path reach it,
        // and the Gson converter turns the reply body into ResponseRecommend.
        ApiService api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        repo = new RecommendRepoImpl(api, Dispatchers.getIO());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Object fetch() throws Exception {
        // Kotlin's runBlocking called from Java: the lambda gets the coroutine scope and the
        // continuation, and the continuation is passed as the suspend function's final parameter.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repo.getRecommend("tok", "pd1", "aos", "5.0", cont));
    }

    @Test
    public void replyIsParsedAndFormFieldsAreSent() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"listArr\":[],\"success\":true,\"timeText\":\"10:00\"}"));
        Object result = fetch();
        ResponseRecommend data = (ResponseRecommend) ((BaseResult.Success<?>) result).getData();
        assertEquals("10:00", data.getTimeText());
        RecordedRequest req = server.takeRequest();
        assertEquals("/subscribe/api/main_recommend_api.jsp", req.getPath());
        String body = req.getBody().readUtf8();
        // The arguments "tok" and "5.0" must reach the form body as the t1 and verand fields.
        assertTrue(body, body.contains("t1=tok") && body.contains("verand=5.0"));
    }

    @Test
    public void httpErrorBecomesFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // A 500 with no body must be returned wrapped as BaseResult.Failure rather than thrown out
        // of runBlocking.
        assertTrue(fetch() instanceof BaseResult.Failure);
    }
}
