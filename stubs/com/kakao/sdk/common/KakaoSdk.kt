// Stand-in for the Kakao SDK (com.kakao.sdk:v2-common), not on Maven Central: only what KakaoLoginCheck uses.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    // Kakao sign-in is not available in this build; there is nothing to set up.
    @JvmStatic
    fun init(context: Context, appKey: String) {}
}
