/*
 * Declares the endpoints of the main app server, mostly as RxJava Observables that issue their
 * request on each subscription. Reads use GET with nullable query values, which Retrofit leaves
 * out when null, while most writes and list fetches POST form fields from a caller-built map whose
 * keys and values must be non-null. Fixed paths start with '/', so they resolve from the host root
 * of the base URL, and several calls take a full or relative URL instead. Three static helpers
 * fill omitted arguments from a bit mask and a null marker before calling the matching endpoint,
 * and the nested DefaultImpls class forwards to them unchanged.
 */
package minovo.api;

import app.main.relate.RelateVo;

import com.minovo.android.model.response.AlarmData;
import com.minovo.android.model.response.ResponseMainBest;
import com.minovo.android.model.response.ResponseRelatedDetail;
import com.minovo.android.vo.FloatingBanner;
import com.minovo.android.vo.ResponseAccessToken;
import com.minovo.android.vo.ResponseCheckMinovoData;
import com.minovo.android.vo.ResponseStepInfo;
import com.minovo.android.vo.adsmart.AdSmartData;
import com.minovo.android.vo.adsmart.ResponseAdSmart;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MainApi {
    /**
     * Only max is marked nullable; a null max leaves the max parameter out of the query, which is
     * what bit 1 of the helper below produces.
     */
    @GET("/m/ajax/main/getBestGoods_v4.jsp")
    @NotNull Observable<ResponseMainBest> getBestGoods(@Nullable @Query("max") String max, @NotNull @Query("spm_cd") String spm_cd, @NotNull @Query("device") String device, @NotNull @Query("os") String os);
    /**
     * Fills omitted arguments from the bit mask: bit 1 sends no max, bit 4 uses device "m", bit 8
     * uses os "aos". spm_cd always passes through because no bit covers it. Example: mask = 13 with
     * spmCd "x" calls getBestGoods(null, "x", "m", "aos").
     */
    static Observable getBestTabItems$default(MainApi mainApi, String max, String spmCd, String device, String os, int mask, Object marker) {
        // marker must be null; any other value reaches the throw below, whatever the mask holds.
        if (marker == null) {
            // Bit 2 is never tested, so masks 0 and 2 both pass all four values as given; with
            // mask 8 and os "ios", the request still carries os=aos.
            return mainApi.getBestGoods((mask & 1) != 0 ? null : max, spmCd, (mask & 4) != 0 ? "m" : device, (mask & 8) != 0 ? "aos" : os);
        }
        // Thrown straight to the caller, not through the Observable, so getBestGoods is never
        // called and no request is built.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBestTabItems");
    }

    /**
     * Both values are optional; calling with two nulls requests the bare path with no query
     * string.
     */
    @GET("/m/api/app/appMainDDCategory.jsp")
    @NotNull Observable<String> getMainDDCategory(@Nullable @Query("ver") String ver, @Nullable @Query("os") String os);

    /**
     * The map becomes the urlencoded body; Retrofit rejects a null key or value in it, failing the
     * call instead of sending a partial form.
     */
    @FormUrlEncoded
    @POST("/m/api/orderListInfo.jsp")
    @NotNull Observable<String> getOrderListInfo(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/my/api/setRmShop.jsp")
    @NotNull Observable<String> setRemovedShop(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/requestPriceListInfoArr.jsp")
    @NotNull Observable<String> getPriceListInfo(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/vip/prodAlarm.jsp")
    @NotNull Observable<String> setProdAlarm(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Retrofit leaves a null field out of the body, so the mask helper below drops keyword, cate,
     * min or max entirely rather than sending them empty; min and max are boxed so they can be
     * absent.
     */
    @FormUrlEncoded
    @POST("/wide/api/ad/cpcCoupang.jsp")
    @NotNull Observable<ResponseAdSmart> getCoupangAd(@Field("t1") @Nullable String t1,
                                                         @Field("pd") @Nullable String pd,
                                                         @Field("device") @Nullable String device,
                                                         @Field("ver") @Nullable String ver,
                                                         @Field("from") @Nullable String from,
                                                         @Field("keyword") @Nullable String keyword,
                                                         @Field("cate") @Nullable String cate,
                                                         @Field("min") @Nullable Integer min,
                                                         @Field("max") @Nullable Integer max);
    /**
     * Only bits 32, 64, 128 and 256 are read; they null keyword, cate, min and max in that order.
     * t1 through from always pass as given, and bits below 32 have no effect. Example: mask = 384
     * keeps the supplied keyword and cate but omits min and max.
     */
    static Observable getCoupangAdData$default(MainApi mainApi, String t1, String pd, String device, String ver, String from, String keyword, String cate, Integer min, Integer max, int mask, Object marker) {
        if (marker == null) {
            // Example: mask 480 (32+64+128+256) sends only t1, pd, device, ver and from; mask 31
            // sends all nine values unchanged.
            return mainApi.getCoupangAd(t1, pd, device, ver, from, (mask & 32) != 0 ? null : keyword, (mask & 64) != 0 ? null : cate, (mask & 128) != 0 ? null : min, (mask & 256) != 0 ? null : max);
        }
        // Reached only with a non-null marker; the mask is not consulted on this path.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCoupangAdData");
    }


    /**
     * Takes the same fields as the preceding ad call, with type in place of from, but the body is
     * converted to AdSmartData rather than ResponseAdSmart, so the two replies map to different
     * models.
     */
    @FormUrlEncoded
    @POST("/wide/api/ad/cpcPowerShopping.jsp")
    @NotNull Observable<AdSmartData> getPowerShoppingAd(@Field("t1") @Nullable String t1,
                                                        @Field("pd") @Nullable String pd,
                                                        @Field("device") @Nullable String device,
                                                        @Field("ver") @Nullable String ver,
                                                        @Field("type") @Nullable String type,
                                                        @Field("keyword") @Nullable String keyword,
                                                        @Field("cate") @Nullable String cate,
                                                        @Field("min") @Nullable Integer min,
                                                        @Field("max") @Nullable Integer max);
    /**
     * Reads the same mask bits as the preceding ad helper: 32 keyword, 64 cate, 128 min, 256 max,
     * each nulled and so left out of the form, while t1, pd, device, ver and type pass as given.
     * Example: mask 96 keeps min and max but sends neither keyword nor cate. A non-null marker
     * throws instead of calling the endpoint.
     */
    static Observable getPowerShoppingAdData$default(MainApi mainApi, String t1, String pd, String device, String ver, String type, String keyword, String cate, Integer min, Integer max, int mask, Object marker) {
        if (marker == null) {
            return mainApi.getPowerShoppingAd(t1, pd, device, ver, type, (mask & 32) != 0 ? null : keyword, (mask & 64) != 0 ? null : cate, (mask & 128) != 0 ? null : min, (mask & 256) != 0 ? null : max);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPowerShoppingAdData");
    }



    /**
     * Any of the four values may be null and is then omitted from the query.
     */
    @GET("/lsv2016/ajax/getSearchCateList_ajax.jsp")
    @NotNull Observable<String> getSearchCateList(@Query("cate") @Nullable String cateStr,@Query("keyword") @Nullable String keyword,@Query("ver") @Nullable String ver, @Query("os") @Nullable String os);

    /**
     * Paired with the delete call below: both send the caller's map as form fields and return the
     * raw server text for the caller to parse.
     */
    @FormUrlEncoded
    @POST("/m/api/requestZzimInsert.jsp")
    @NotNull Observable<String> insertZzim(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/requestZzimDelete.jsp")
    @NotNull Observable<String> deleteZzim(@FieldMap @NotNull Map<String, String> fields);

    /** Zzim folder create (c), rename (r), delete (d, d2 with fds) or reorder (ord); path inferred from the zzim folder paths. */
    @FormUrlEncoded
    @POST("/m/api/requestZzimFolder.jsp")
    @NotNull Observable<String> requestFolder(@FieldMap @NotNull Map<String, String> fields);

    /** The user's zzim folder list; path inferred from the zzim folder paths. */
    @GET("/m/api/requestZzimFolderList.jsp")
    @NotNull Observable<String> getFolderList(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd);

    /**
     * type=3 is fixed in the path and the seven nullable queries are appended after it; the
     * converter must turn the body into a List of AlarmData, so it is read as a whole list, not
     * one object.
     */
    @GET("/m/api/app/appMY.jsp?type=3")
    @Nullable Observable<List<AlarmData>> getAlarmList(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd,@Nullable @Query("name") String name, @Nullable @Query("cmd") String cmd,@Nullable @Query("sample") String sample, @Nullable @Query("ver") String ver,@Nullable @Query("os") String os);

    /**
     * type=4 is fixed in the path; m_no and r_no, like the other four queries, are left out when
     * null.
     */
    @GET("/my/api/getMyNotiList.jsp?type=4")
    @NotNull Observable<String> getMyNotiList(@Nullable @Query("m_no") String m_no, @Nullable @Query("r_no") String r_no, @Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd, @Nullable @Query("os") String os, @Nullable @Query("ver") String ver);

    /** The logged-in user's wish (zzim) goods list, read again after a login. */
    @GET("/m/api/requestZzimList.jsp")
    @NotNull Observable<String> getLoginInfo(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd);

    /** Login check of the stored user: JSON with code (100 valid, 101 pending, else invalid) and message. */
    @GET("/mobilefirst/api/requestSnsLoginChk.jsp")
    @NotNull Observable<String> getUserInfo(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd);

    @GET("/member/ajax/secede_chk.jsp")
    @NotNull Observable<String> checkSecede(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd);

    /**
     * The query key here is accesspd rather than pd, and the body is converted to
     * ResponseAccessToken instead of being returned as text.
     */
    @GET("/member/oauth/minovoToken.jsp")
    @NotNull Observable<ResponseAccessToken> getMinovoToken(@Nullable @Query("accesspd") String accesspd, @Nullable @Query("os") String os, @Nullable @Query("ver") String ver);

    /**
     * The version key is version, not ver as in the other calls; copyContent is URL-encoded by
     * Retrofit, so callers pass it unencoded.
     */
    @GET("/m/api/app/sharedExtension.jsp")
    @NotNull Observable<ResponseCheckMinovoData> getSharedExtension(@Nullable @Query("copyContent") String copyContent, @Nullable @Query("version") String version, @Nullable @Query("userData") String userData, @Nullable @Query("os") String os);

    /**
     * Returns plain text, unlike the three step calls below, which are all converted to
     * ResponseStepInfo.
     */
    @GET("/m/api/app/step/chkStepActive.jsp")
    @NotNull Observable<String> checkStepActive(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd, @Nullable @Query("ver") String ver, @Nullable @Query("os") String os);

    @GET("/m/api/app/step/getMonthPromotion.jsp")
    @NotNull Observable<ResponseStepInfo> getMonthPromotion(@Nullable @Query("t1") String t1,@Nullable @Query("pd") String pd,@Nullable @Query("month") String month,@Nullable @Query("ver") String ver,@Nullable @Query("os") String os);

    /**
     * Shares ResponseStepInfo with the month and agreement calls, so a change to that model
     * affects all three.
     */
    @GET("/m/api/app/step/atndDailyStepPromotionCheck.jsp")
    @NotNull Observable<ResponseStepInfo> checkDailyStepPromotion(@Nullable @Query("t1") String t1,@Nullable @Query("pd") String pd,@Nullable @Query("ver") String ver,@Nullable @Query("os") String os,@Nullable @Query("appMain") String appMain);

    @GET("/m/api/app/step/setAgreementStep.jsp")
    @NotNull Observable<ResponseStepInfo> setAgreementStep(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd, @Nullable @Query("ver") String ver, @Nullable @Query("os") String os);

    @FormUrlEncoded
    @POST("/m/api/app/insSmLog.jsp")
    @NotNull Observable<String> insertSmLog(@FieldMap @NotNull Map<String, String> fields);

    @GET("/m/api/requestMinpriceMds.jsp")
    @NotNull Observable<String> getMinpriceMds(@Nullable @Query("t1") String t1, @Nullable @Query("pd") String pd);

    /**
     * Mixes a raw String body with five query values; the body needs a converter that can write a
     * String, and it must be non-null for Retrofit to build the request.
     */
    @POST("/member/ajax/smsAuthCheckForApp.jsp")
    @NotNull Observable<String> checkSmsAuth(@Body @Nullable String body, @Query("au_no") @Nullable String auNo, @Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd, @Query("os") @Nullable String os, @Query("ver") @Nullable String ver);

    /**
     * Unlike the check call above, this one posts only form fields from the map.
     */
    @FormUrlEncoded
    @POST("/member/ajax/smsAuthSendForApp.jsp")
    @NotNull Observable<String> sendSmsAuth(@FieldMap @NotNull Map<String, String> fields);

    /**
     * The subscribe calls here and further down each form-post a caller map and return raw text
     * for the caller to parse.
     */
    @FormUrlEncoded
    @POST("/subscribe/api/subscribe_count.jsp")
    @NotNull Observable<String> getSubscribeCount(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/subscribe/api/min_prc_tab_recommend_V2.jsp")
    @NotNull Observable<String> getMinpriceTabRecommend (@FieldMap @NotNull Map<String, String> fields);

    @GET("/m/api/requestMinpriceItem.jsp")
    @NotNull Observable<String> getMinpriceItem(@Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd, @Query("modelnos") @Nullable String modelnos);

    /**
     * price is a primitive int, so it is always sent, even as 0, while a null modelnos is dropped;
     * like the read and delete calls beside it this is a GET, so every input appears in the URL.
     */
    @GET("/m/api/requestMinpriceInsert.jsp")
    @NotNull Observable<String> insertMinpriceItem(@Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd, @Query("modelnos") @Nullable String modelnos, @Query("price") int price);

    @GET("/m/api/requestMinpriceDelete.jsp")
    @NotNull Observable<String> deleteMinpriceItem(@Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd, @Query("modelnos") @Nullable String modelnos);

    /**
     * Takes a full or relative URL and needs a converter that produces an org.json JSONObject from
     * the body.
     */
    @GET
    @NotNull Observable<JSONObject> fetchJson(@Url @Nullable String url);

    /**
     * type=invoice is fixed in the path and t1, pd and shopname are appended; the String body
     * follows the same rule as the SMS check call.
     */
    @POST("/st/api/traceCall.jsp?type=invoice")
    @NotNull Observable<String> traceInvoice(@Body @Nullable String body, @Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd, @Query("shopname") @Nullable String shopName);

    /**
     * The list and detail views of this trace endpoint differ only in the fixed view value in the
     * path; both send the body plus t1 and pd.
     */
    @POST("/st/api/traceCall.jsp?type=realtime_invoice&view=list")
    @NotNull Observable<String> traceRealtimeList(@Body @Nullable String body, @Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd);

    @POST("/st/api/traceCall.jsp?type=realtime_invoice&view=detail")
    @NotNull Observable<String> traceRealtimeDetail(@Body @Nullable String body, @Query("t1") @Nullable String t1, @Query("pd") @Nullable String pd);

    /**
     * The path ends in .json but the request is still form-posted and the reply returned as raw
     * text.
     */
    @FormUrlEncoded
    @POST("/eclub/api/affiliate_reward_home.json")
    @NotNull Observable<String> getAffiliateRewardHome(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/eclub/api/getEclubMyArea.jsp")
    @NotNull Observable<String> getEclubMyArea(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/member/ajax/getMemberPhone.jsp")
    @NotNull Observable<String> getMemberPhone(@FieldMap @NotNull Map<String, String> fields);


    /**
     * Thirteen nullable queries, named and ordered exactly as in requestAdBridgeData below; any
     * null is omitted, and user_ip comes from the caller rather than the connection.
     */
    @GET("/m/api/requestAdLandingData.jsp")
    @NotNull Observable<String> requestAdLandingData(@Nullable @Query(value = "utm_medium") String utm_medium,
                                                     @Nullable @Query(value = "utm_source") String utm_source,
                                                     @Nullable @Query(value = "utm_campaign") String utm_campaign,
                                                     @Nullable @Query(value = "g_kind") String g_kind,
                                                     @Nullable @Query(value = "g_no") String g_no,
                                                     @Nullable @Query(value = "tgate") String tgate,
                                                     @Nullable @Query(value = "c_modelno") String c_modelno,
                                                     @Nullable @Query(value = "modelno") String modelno,
                                                     @Nullable @Query(value = "c_cate") String c_cate,
                                                     @Nullable @Query(value = "c_tmp_id") String c_tmp_id,
                                                     @Nullable @Query(value = "user_ip") String user_ip,
                                                     @Nullable @Query(value = "os_type") String os_type,
                                                     @Nullable @Query(value = "ver") String ver);


    @GET("/m/api/requestAdBridgeData.jsp")
    @NotNull Observable<String> requestAdBridgeData(@Nullable @Query(value = "utm_medium") String utm_medium, @Nullable @Query(value = "utm_source") String utm_source, @Nullable @Query(value = "utm_campaign") String utm_campaign, @Nullable @Query(value = "g_kind") String g_kind, @Nullable @Query(value = "g_no") String g_no, @Nullable @Query(value = "tgate") String tgate, @Nullable @Query(value = "c_modelno") String c_modelno, @Nullable @Query(value = "modelno") String modelno, @Nullable @Query(value = "c_cate") String c_cate, @Nullable @Query(value = "c_tmp_id") String c_tmp_id, @Nullable @Query(value = "user_ip") String user_ip, @Nullable @Query(value = "os_type") String os_type, @Nullable @Query(value = "ver") String ver);

    @FormUrlEncoded
    @POST("/mobilefirst/api/mobileShopBridge.jsp")
    @NotNull Observable<String> bridgeMobileShop(@FieldMap @NotNull Map<String, String> fields);

    /**
     * The count, spec and price log calls share the /wide/api prefix and send only the caller's
     * map as form fields.
     */
    @FormUrlEncoded
    @POST("/wide/api/listCount.jsp")
    @NotNull Observable<String> getWideListCount(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/wide/api/listSpec.jsp")
    @NotNull Observable<String> getListSpec(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/wide/api/pricelog.jsp")
    @NotNull Observable<String> getPriceLog(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/m_search_pop_goods.jsp")
    @NotNull Observable<String> getSearchPopGoods(@FieldMap @NotNull Map<String, String> fields);

    @GET("/m/api/app/appCategoryService.jsp")
    @NotNull Observable<String> getAppCategoryService(@Nullable @Query(value = "ver") String ver, @Nullable @Query(value = "os") String os);

    @GET("/m/api/app/appMakeshopPickList.jsp")
    @NotNull Observable<String> getMakeshopPickList(@Nullable @Query(value = "ver") String ver, @Nullable @Query(value = "os") String os);

    @FormUrlEncoded
    @POST("/m/api/getTabTagList.jsp")
    @NotNull
    Observable<String> getTabTagList(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Retrofit URL-encodes keyword itself, so callers pass the typed text as is; encoding it first
     * would encode it twice. The version key here is verand.
     */
    @GET("/search/Autocom_ES.jsp")
    @NotNull Observable<String> getAutocomplete(@Nullable @Query("keyword") String keyword, @Nullable @Query("device") String device, @Nullable @Query("verand") String verand);

    /**
     * Posts a form to any URL: an absolute url replaces the base URL, while a path starting with
     * '/' is resolved from its host root.
     */
    @FormUrlEncoded
    @POST
    @NotNull Observable<String> postUrlFields(@Url @Nullable String url, @FieldMap @NotNull Map<String, String> fields);

    /**
     * A one-field form; when pd is null Retrofit drops the field and the form body is empty.
     */
    @FormUrlEncoded
    @POST
    @NotNull Observable<String> postUrlPd(@Url @Nullable String url, @Field("pd") @Nullable String pd);

    /**
     * Same request as the plain url fetch in LegacyApi, but as an Observable, so it runs again on
     * each subscription.
     */
    @GET
    @NotNull Observable<String> fetchUrl(@Url @Nullable String url);

    /**
     * Declared with HashMap rather than Map, so callers must pass a HashMap; the same non-null key
     * and value rule applies, as it does for setZzimStore below.
     */
    @FormUrlEncoded
    @POST("/my/api/zzimBrandStore.jsp")
    @NotNull
    Observable<String> getZzimBrandStore(@FieldMap @NotNull HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("/brandstore/api/setZzimStore.jsp")
    @NotNull
    Observable<String> setZzimStore(@FieldMap @NotNull HashMap<String, String> fields);

    @FormUrlEncoded
    @POST("/mobilefirst/ajax/resentZzim/Ajax_goodsListNew.jsp")
    @NotNull
    Observable<String> getResentZzimGoods(@FieldMap @NotNull Map<String, String> fields);

    @GET("/healthy/api/setAppRecentKeyword.jsp")
    @NotNull Observable<String> setRecentKeyword(@Nullable @Query("type") String type, @Nullable @Query("keyword") String keyword);

    @FormUrlEncoded
    @POST("/my/api/subscribeList.jsp")
    @NotNull
    Observable<String> getSubscribeList(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/subscribe/api/main_v3.jsp")
    @NotNull
    Observable<String> getSubscribeMain(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/subscribe/api/detail.jsp")
    @NotNull
    Observable<String> getSubscribeDetail(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/st/api/traceList.jsp?")
    @NotNull
    Observable<String> traceList(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/st/api/traceListDatas.jsp?")
    @NotNull
    Observable<String> traceListDatas(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/main/get_related_cate_goods_data.jsp")
    @NotNull Observable<ResponseRelatedDetail> getRelatedCateGoods(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Converted straight into RelateVo, while the category variant above yields
     * ResponseRelatedDetail.
     */
    @FormUrlEncoded
    @POST("/m/api/main/get_all_related_goods_data.jsp")
    @NotNull Observable<RelateVo> getAllRelatedGoods(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/shodaRemove.jsp")
    @NotNull Observable<String> removeShoda(@FieldMap @NotNull Map<String, String> fields);

    @FormUrlEncoded
    @POST("/m/api/main/getBannerData.jsp")
    @NotNull Observable<String> getMainBannerData(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Converted to FloatingBanner; with null ver and os no query string is sent.
     */
    @GET("/m/api/app/floatingBanner.jsp")
    @NotNull Observable<FloatingBanner> getFloatingBanner(@Nullable @Query("ver") String ver, @Nullable @Query("os") String os);

    /**
     * Needs a converter that yields Gson's JsonObject, a different type from fetchJson's org.json
     * JSONObject.
     */
    @GET
    @NotNull Observable<JsonObject> fetchJsonObject(@Url @Nullable String url);

    /**
     * The only Call in this interface: nothing is sent until execute or enqueue, each Call runs
     * once, and the consumer must close the raw ResponseBody.
     */
    @GET
    @NotNull Call<ResponseBody> fetchUrlCall(@Url @Nullable String url);

    /**
     * Static forwarders to the interface's $default methods with identical arguments, so the same
     * mask rules and the null marker requirement apply here too.
     */
    public static final class DefaultImpls {
        public static Observable getBestTabItems$default(MainApi mainApi, String max, String spmCd, String device, String os, int mask, Object marker) {
            return MainApi.getBestTabItems$default(mainApi, max, spmCd, device, os, mask, marker);
        }

        public static Observable getCoupangAdData$default(MainApi mainApi, String t1, String pd, String device, String ver, String from, String keyword, String cate, Integer min, Integer max, int mask, Object marker) {
            return MainApi.getCoupangAdData$default(mainApi, t1, pd, device, ver, from, keyword, cate, min, max, mask, marker);
        }

        public static Observable getPowerShoppingAdData$default(MainApi mainApi, String t1, String pd, String device, String ver, String type, String keyword, String cate, Integer min, Integer max, int mask, Object marker) {
            return MainApi.getPowerShoppingAdData$default(mainApi, t1, pd, device, ver, type, keyword, cate, min, max, mask, marker);
        }
    }
}
