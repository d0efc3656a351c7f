// Stand-in for the Kakao SDK (com.kakao.sdk:v2-auth), not on Maven Central: only what the app's KakaoLogin uses.
package com.kakao.sdk.auth.model

/** A Kakao login's token. */
class OAuthToken(val accessToken: String)
