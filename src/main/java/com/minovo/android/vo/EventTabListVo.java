package com.minovo.android.vo;

/**
 * One entry of the server's EVENT_TAB list (at most 8 are kept, ExtraFragmentData.mEventTabData).
 * Gson fills it; no screen of this build reads its fields yet.
 */
public class EventTabListVo {
}
