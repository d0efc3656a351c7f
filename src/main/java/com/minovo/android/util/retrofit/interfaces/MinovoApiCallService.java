/*
 * Retrofit endpoints that return Call<String>, so the caller enqueues or executes each one itself.
 * The @Url methods take an address per call that replaces the base path, and the category method
 * hits a fixed path with cate and flag query values.
 */
package com.minovo.android.util.retrofit.interfaces;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Legacy Retrofit API whose requests are plain retrofit Calls (run by RxJava2ApiCallHelper). */
public interface MinovoApiCallService {

    @GET
    Call<String> getStringResponse(@Url String url);

    @GET
    @Headers("Content-Type:text/plain;charset=utf-8")
    Call<String> getStringResponseGetUTF8(@Url String url);

    @FormUrlEncoded
    @POST
    Call<String> getStringResponsePostPDData(@Url String url, @Field("pd") String pd);

    @GET("/mobilefirst/ajax/gnb/ajax_to_json_5category.jsp")
    Call<String> getAjax_to_json_5category(@Query("cate") String cate, @Query("flag") int flag);
}
