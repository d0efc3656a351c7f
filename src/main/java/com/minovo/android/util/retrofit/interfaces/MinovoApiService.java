/*
 * Legacy endpoints as Retrofit methods. Most return an RxJava Observable that sends nothing until
 * subscribed, which suits RxJava2ApiCallHelper.call, while getImageBitmap returns a Call. The @Url
 * methods take the address per call; the others use fixed paths under the base URL. Form posts
 * send Field or FieldMap values URL-encoded, and user-bound calls carry t1 and pd values.
 */
package com.minovo.android.util.retrofit.interfaces;

import com.google.gson.JsonObject;
import com.minovo.android.model.response.AlarmData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Legacy Retrofit API of the app (built by ApiHelper); String results are the raw response text. */
public interface MinovoApiService {

    @GET
    Observable<String> getStringResponse(@Url String url);

    /**
     * Not a String, so the Gson converter parses the body into a JsonObject.
     */
    @GET
    Observable<JsonObject> getGsonResponse(@Url String url);

    /**
     * The body comes back undecoded, and the caller must close the ResponseBody after reading its
     * bytes.
     */
    @GET
    Call<ResponseBody> getImageBitmap(@Url String url);

    /**
     * Each map entry becomes one form field; Retrofit fails the call on a null key or value in a
     * FieldMap.
     */
    @FormUrlEncoded
    @POST
    Observable<String> getListGoodWithPost(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<String> getPdPostResponse(@Url String url, @Field("pd") String pd);

    @FormUrlEncoded
    @POST
    Observable<String> getOfferlist(@Url String url, @FieldMap Map<String, String> params);

    /**
     * No FormUrlEncoded here: the Scalars converter sends the String body as plain text.
     */
    @POST
    Observable<String> shodaReceive(@Url String url, @Body String body);

    @FormUrlEncoded
    @POST("/m/api/shodaRemove.jsp")
    Observable<String> shodaRemove(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/m/api/shodaCategoryUpdate.jsp")
    Observable<String> syncItemCategoryUpdate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/mobilefirst/api/mobileShopBridge.jsp")
    Observable<String> mobileShopBridge(@FieldMap Map<String, String> params);

    /**
     * The path already carries type=invoice, and Retrofit appends t1, pd and shopname after it,
     * while the body is sent as plain text.
     */
    @POST("/st/api/traceCall.jsp?type=invoice")
    Observable<String> addInvoidTraceCall(@Body String body, @Query("t1") String t1, @Query("pd") String pd, @Query("shopname") String shopName);

    @GET("/m/api/requestMinpriceList.jsp")
    Observable<String> getRequestMinpriceList(@Query("t1") String t1, @Query("pd") String pd);

    @GET("/m/api/requestMinpriceItem.jsp")
    Observable<String> getRequestMinpriceItem(@Query("t1") String t1, @Query("pd") String pd, @Query("modelnos") String modelnos);

    /**
     * The int price is written into the query as decimal text, for example 15000 becomes
     * price=15000.
     */
    @GET("/m/api/requestMinpriceInsert.jsp")
    Observable<String> getRequestMinpriceInsert(@Query("t1") String t1, @Query("pd") String pd, @Query("modelnos") String modelnos, @Query("price") int price);

    @GET("/m/api/requestMinpriceDelete.jsp")
    Observable<String> getRequestMinpriceDelete(@Query("t1") String t1, @Query("pd") String pd, @Query("modelnos") String modelnos);

    @GET("/m/api/requestMinpriceAlarmDrop.jsp")
    Observable<String> getRequestMinPriceAlarmDrop(@Query("t1") String t1, @Query("pd") String pd);

    @FormUrlEncoded
    @POST("/m/api/requestZzimInsert.jsp")
    Observable<String> requestPostZzimInsert(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/m/api/requestZzimDelete.jsp")
    Observable<String> requestZzimDelete(@FieldMap Map<String, String> params);

    /**
     * All seven values are sent as form fields, the ints as decimal text; a null String field is
     * left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/mobilefirst/ajax/resentZzim/Ajax_goodsListNew.jsp")
    Observable<String> getAjax_goodsListNew(@Field("page") int page, @Field("type") int type, @Field("os") String os,
                                            @Field("start") int start, @Field("size") int size, @Field("adult") String adult,
                                            @Field("codes") String codes);

    @FormUrlEncoded
    @POST("/eclub/api/getEclubMainBanner.jsp")
    Observable<String> getEclubMainBanner(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/m/renew2020/include/relateGoodsAll.jsp")
    Observable<String> getRelateGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/subscribe/api/main_v3.jsp")
    Observable<String> getSubscriptionMain(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/subscribe/api/compareGoodsList.jsp")
    Observable<String> getCompareGoodsList(@FieldMap Map<String, String> params);

    @GET("/mobilefirst/event/eventCateDataList.jsp")
    Observable<String> getEventCateDataList(@Query("ver") String ver, @Query("os") String os);

    /**
     * type=3 is fixed in the path, and since the return type is not String, Gson decodes the body
     * into a list of AlarmData.
     */
    @GET("/m/api/app/appMY.jsp?type=3")
    Observable<List<AlarmData>> getMyAlarmToast(@Query("t1") String t1, @Query("pd") String pd,
                                                            @Query("os") String os, @Query("ver") String ver);

    /** Withdrawal check of the stored user (as MainApi.checkSecede). */
    @GET("/member/ajax/secede_chk.jsp")
    Observable<String> getSecedeCheker(@Query("t1") String t1, @Query("pd") String pd);

    /**
     * Same page as the alarm list, but here type comes from the caller as a query value instead of
     * being fixed in the path.
     */
    @GET("/m/api/app/appMY.jsp")
    Observable<String> getMyAlarmContentRead(@Query("m_no") String mNo, @Query("type") String type, @Query("t1") String t1,
                                             @Query("pd") String pd, @Query("os") String os, @Query("ver") String ver);
}
