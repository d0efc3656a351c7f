// Stand-in for the Naver login SDK (com.navercorp.nid:oauth), not on Maven Central: only what the app's NaverLogin uses.
package com.navercorp.nid.oauth

/** Where the Naver login stands. */
enum class NidOAuthLoginState { NEED_INIT, NEED_LOGIN, NEED_REFRESH_TOKEN, OK }
