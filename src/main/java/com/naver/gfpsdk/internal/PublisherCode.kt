package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import core.SdkMetadata
import org.json.JSONException
import org.json.JSONObject
import json.JsonSerializable

/**
 * Publisher 코드와 Service 코드를 가진 클래스.
 *
 * @property publisher Publisher 코드
 * @property service Service 코드
 */
internal data class PublisherCode(val publisher: String, val service: String?) :
    JsonSerializable {

    /**
     * 객체를 [JSONObject]로 변환.
     *
     * @return 변환된 [JSONObject].
     */
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // A null service makes JSONObject.put drop the "service" key, so the JSON then has only
        // "publisher".
        return JSONObject().apply {
            put(Keys.PUBLISHER_KEY, publisher)
            put(Keys.SERVICE_KEY, service)
        }
    }

    override fun toString(): String {
        return buildString {
            appendLine("Publisher Code: $publisher")
            // The service line appears only when the code is non-null and non-empty; trim()
            // removes the trailing newline left by appendLine.
            service?.takeIf { it.isNotEmpty() }?.let {
                appendLine("Service Code: $it")
            }
        }.trim()
    }

    /**
     * JSON 키에 대한 상수 모음.
     */
    @VisibleForTesting
    internal object Keys {
        /**
         * Publisher 키
         */
        const val PUBLISHER_KEY = "publisher"

        /**
         * Service 키
         */
        const val SERVICE_KEY = "service"
    }

    companion object {
        /**
         * Reads the SdkMetadata values anew on every call.
         */
        fun createDefault(): PublisherCode {
            return PublisherCode(SdkMetadata.publisherCd, SdkMetadata.serviceCd)
        }
    }
}
