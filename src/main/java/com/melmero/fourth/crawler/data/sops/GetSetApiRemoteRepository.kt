/*
 * Implements the data source as a stateless singleton that forwards each call to the api held by
 * GetSetMallAPI.getInstance(). Both getInstance() and api are reached through safe calls, so any
 * method returns null instead of a Single when either one is missing. Callers must null-check the
 * result before subscribing.
 */
package com.melmero.fourth.crawler.data.sops

import com.melmero.fourth.crawler.data.api.GetSetMallAPI
import com.melmero.fourth.crawler.data.model.SetCrawlingEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

object GetSetApiRemoteRepository : GetSetApiDataSource {
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun getCrawlingInfo(
        authKey: String,
        shopCode: String,
        userId: String,
        libVersion: String
    ): Single<Response<ResponseBody>>? {
        // The fixed value "A" is passed fourth, between userId and libVersion, so callers cannot
        // choose it.
        return GetSetMallAPI.getInstance()?.api?.getCrawlingInfo(
            authKey,
            shopCode,
            userId,
            "A",
            libVersion
        )
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun setCrawlingInfo(
        shopCode: String,
        authKey: String,
        appUserId: String,
        userUid: String,
        serviceKey: String,
        authtype: String,
        authVersion: String,
        orderDetailUrlCount: String,
        setMall: SetCrawlingEntity
    ): Single<Response<ResponseBody>>? {
        // Arguments are reordered for the api: appUserId moves after the fixed "A" and shopCode
        // and authKey lead. Because every value is a String, a swapped order would still compile,
        // so keep this order intact.
        return GetSetMallAPI.getInstance()?.api?.setCrawlingInfo(
            shopCode,
            authKey,
            userUid,
            serviceKey,
            authtype,
            authVersion,
            orderDetailUrlCount,
            "A",
            appUserId,
            setMall
        )
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun setCrawlingInfo(
        url: String,
        setMall: SetCrawlingEntity
    ): Single<Response<ResponseBody>>? {
        return GetSetMallAPI.getInstance()?.api?.setCrawlingInfo(url, setMall)
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun getCrawlingInfo(url: String): Single<Response<ResponseBody>>? {
        return GetSetMallAPI.getInstance()?.api?.getCrawlingInfo(url)
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun appLog(serviceKey: String, shopCode: String, userId: String): Single<Response<ResponseBody>>? {
        return GetSetMallAPI.getInstance()?.api?.appLog(serviceKey, shopCode, userId)
    }
}
