/*
 * Declares the contract for reading and writing crawling info and for sending an app log to a
 * remote service. Every call returns a nullable RxJava Single that wraps a raw Retrofit response
 * body, so callers must handle a null result and parse the body themselves. The get and set calls
 * each have two overloads: one takes separate identifying fields and the other takes a complete
 * URL.
 */
package com.melmero.fourth.crawler.data.sops

import com.melmero.fourth.crawler.data.model.SetCrawlingEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface GetSetApiDataSource {
    // 크롤링 정보 가져오기
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun getCrawlingInfo(
        authKey: String, shopCode: String, userId: String, libVersion: String
    ): Single<Response<ResponseBody>>?

    // 크롤링 정보 설정하기
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun setCrawlingInfo(shopCode: String, authKey: String, appUserId: String, userUid: String, serviceKey: String, authtype: String, authVersion: String, orderDetailUrlCount: String, setMall: SetCrawlingEntity): Single<Response<ResponseBody>>?

    // 크롤링 정보 설정하기
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun setCrawlingInfo(url: String, setMall: SetCrawlingEntity): Single<Response<ResponseBody>>?

    // 크롤링 정보 가져오기
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun getCrawlingInfo(url: String): Single<Response<ResponseBody>>?

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun appLog(serviceKey: String, shopCode: String, userId: String): Single<Response<ResponseBody>>?
}
