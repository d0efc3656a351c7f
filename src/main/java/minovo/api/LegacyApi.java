/*
 * Retrofit calls at fixed paths or at caller-given URLs that return the body as a String; each
 * Call is run by a single execute or enqueue.
 */
package minovo.api;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LegacyApi {
    /**
     * A relative url resolves against the base URL, while an absolute one replaces it entirely.
     */
    @GET
    Call<String> fetchUrl(@Url String url);

    @POST
    Call<String> postUrlBody(@Url String url, @Body RequestBody body);

    /**
     * flag is a primitive int, so it is always sent, even as 0.
     */
    @GET("/mobilefirst/ajax/gnb/ajax_to_json_5category.jsp")
    Call<String> getCategoryJson(@Query("cate") String cate, @Query("flag") int flag);

    @GET("/api/nufariPlno.jsp")
    Call<String> getNufariPlno(@Query("pl_no") String plNo, @Query("pd") String pd);

    @GET("/view/Loginsert.jsp")
    Call<String> getLoginInsert(@Query("kind") String kind, @Query("modelno") String modelno);

    /**
     * There is no body here: pd travels only in the query string of the POST.
     */
    @POST
    Call<String> postUrlQuery(@Url String url, @Query("pd") String pd);

    @GET
    @retrofit2.http.Headers("Content-Type:text/plain;charset=utf-8")
    Call<String> fetchPlainText(@Url String url);

    @GET("/view/Loginsert.jsp")
    Call<String> getLoginByKind(@Query("kind") String kind);

    @GET("/view/Loginsert.jsp")
    Call<String> getLoginByKindCate(@Query("kind") String kind, @Query("cate") String cate);
}
