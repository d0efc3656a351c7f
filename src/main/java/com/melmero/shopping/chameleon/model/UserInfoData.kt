package com.melmero.shopping.chameleon.model

import org.json.JSONException
import org.json.JSONObject

/**
 * 사용자 환경데이터 파라미터 정의.
 *
 * @param userId 사용자 ID
 * @param os 사용자 디바이스 OS
 * @param osVersion 사용자 디바이스 OS 버전
 * @param appVersion 사용자가 설치한 App 버전
 * @param minovoUserId 에누리 계정 ID
 */
data class UserInfoData(var userId: String?, var os: String?, var osVersion: String?, var appVersion: String?, var minovoUserId: String? = null) {

    fun toJson(): String {
        val jsonObject = JSONObject()
        try {
            // A null value passed to put removes the key, so null fields are omitted instead of
            // being written as JSON null.
            jsonObject.put("userId", userId)
            jsonObject.put("os", os)
            jsonObject.put("osVersion", osVersion)
            jsonObject.put("appVersion", appVersion)
            if (minovoUserId != null) jsonObject.put("minovoUserId", minovoUserId!!)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // On failure, returns whatever fields were added before it.
        return jsonObject.toString()
    }

}
