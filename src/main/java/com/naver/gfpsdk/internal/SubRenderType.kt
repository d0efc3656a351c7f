/*
 * Maps a render code, ignoring case, to its type; null or unknown codes give NONE.
 */
package com.naver.gfpsdk.internal

internal enum class SubRenderType(val code: String) {
    NONE(""),
    NATIVE_NORMAL("NN"),
    NATIVE_SIMPLE("NS");

    companion object {
        fun fromCode(code: String?): SubRenderType =
            values().firstOrNull { it.code.equals(code, true) } ?: NONE
    }
}
