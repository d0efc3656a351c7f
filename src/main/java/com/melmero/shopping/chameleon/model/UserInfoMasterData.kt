package com.melmero.shopping.chameleon.model

import org.json.JSONException
import org.json.JSONObject

/**
 * 사용자 환경데이터 파라미터 정의.
 *
 * @param userId 사용자 ID
 * @param shopCode 쇼핑몰 코드
 * @param shopLoginId 쇼핑몰 아이디
 * @param minovoUserId 에누리 계정 ID
 * @param os 사용자 디바이스 OS
 * @param osVersion 사용자 디바이스 OS 버전
 * @param appVersion 사용자가 설치한 App 버전
 * @param regTim 사용자 등록 시간
 * @param lastLoginTim 사용자 로그인 시간
 */
data class UserInfoMasterData(
    var userId: String?,
    var shopCode: ArrayList<String>?,
    var shopLoginId: ArrayList<String>?,
    var minovoUserId: String? = null,
    var os: String?,
    var osVersion: String?,
    var appVersion: String?,
    var regTim: ArrayList<String>?,
    var lastLoginTim: ArrayList<String>?,
) {

    /**
     * Null fields, lists included, are omitted because put with a null value removes the key;
     * minovoUserId is likewise added only when set.
     */
    fun toJson(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userId", userId)
            jsonObject.put("shopCode", shopCode)
            jsonObject.put("shopLoginId", shopLoginId)
            jsonObject.put("os", os)
            jsonObject.put("osVersion", osVersion)
            jsonObject.put("appVersion", appVersion)
            jsonObject.put("regTim", regTim)
            jsonObject.put("lastLoginTim", lastLoginTim)
            if (minovoUserId != null) jsonObject.put("minovoUserId", minovoUserId!!)
        } catch (e: JSONException) {
            // A failure is only printed; the method still returns the fields added up to that
            // point.
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

}
