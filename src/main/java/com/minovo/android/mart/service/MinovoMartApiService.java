/*
 * Declares the mart endpoints as Retrofit GET calls, each giving an Observable of the response
 * body as a string. Most calls carry the user token as t1 and pd; the bill summary and the three
 * log calls don't. Parameters marked encoded=true go into the URL as given, so callers must escape
 * them; the rest are escaped by Retrofit.
 */
package com.minovo.android.mart.service;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Retrofit API of the mart (built by MartApiHelper); String results are the raw response text. */
// Paths are inferred from the method names (host layout as in Cons.ENURIMART_VIP_URL "/mart/vip.jsp").
public interface MinovoMartApiService {

    @GET("/mart/api/getCartList.jsp")
    Observable<String> getMinovoCartList(@Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getMartList.jsp")
    Observable<String> getMinovoMartList(@Query("type") int type, @Query("cate") String cate, @Query("keyword") String keyword,
                                         @Query("pageNum") String pageNum, @Query("t1") String t1, @Query("pd") String pd);

    /**
     * seq goes into the URL unescaped, so a caller passing reserved characters must escape them
     * first.
     */
    @GET("/mart/api/getMartBill.jsp")
    Observable<String> getMinovoMartBill(@Query(value = "seq", encoded = true) String seq, @Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getMartBillList.jsp")
    Observable<String> getMinovoMartBillList(@Query("seq") String seq, @Query("range") String range, @Query("t1") String t1, @Query("pd") String pd);

    /**
     * orderSeqs is escaped by Retrofit, unlike the seq of getMinovoMartBill, and is sent with no
     * token.
     */
    @GET("/mart/api/getMartBillSummary.jsp")
    Observable<String> getMinovoMartBillSummary(@Query("orderseqs") String orderSeqs);

    /**
     * params is sent unescaped: the caller builds the whole value and escapes it; action and the
     * token are escaped as usual.
     */
    @GET("/mart/api/martCartEdit.jsp")
    Observable<String> getMinovoMartEdit(@Query(value = "params", encoded = true) String params, @Query("action") String action,
                                         @Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getCartCount.jsp")
    Observable<String> getMinovoCartCount(@Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getMyCart.jsp")
    Observable<String> getMinovoMyCart(@Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getMartKeyword.jsp")
    Observable<String> getMinovoMartKeyword(@Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getMartSeqList.jsp")
    Observable<String> getMinovoMartSeqList(@Query("seq") String seq, @Query("t1") String t1, @Query("pd") String pd);

    @GET("/mart/api/getMartShoda.jsp")
    Observable<String> getMinovoMartShoda(@Query("shopcode") String shopcode, @Query("t1") String t1, @Query("pd") String pd,
                                          @Query("userid") String userid, @Query("ord") String ord);

    @GET("/mart/api/getSrpRecommendVer4.jsp")
    Observable<String> getMinovoMartSrpRecommendVer4(@Query("type") String type, @Query("cnt") String cnt, @Query("t1") String t1, @Query("pd") String pd);

    /**
     * The log calls send their values unescaped and carry no t1 or pd.
     */
    @GET("/mart/api/martLog.jsp")
    Observable<String> sendMartLog(@Query(value = "seq", encoded = true) String seq, @Query(value = "logo", encoded = true) String logo);

    @GET("/mart/api/martLogKeyword.jsp")
    Observable<String> sendMartLogForKeyword(@Query(value = "keyword", encoded = true) String keyword, @Query(value = "logo", encoded = true) String logo);

    @GET("/mart/api/martLogCate.jsp")
    Observable<String> sendMartLogCate(@Query(value = "cate", encoded = true) String cate, @Query(value = "logo", encoded = true) String logo);
}
