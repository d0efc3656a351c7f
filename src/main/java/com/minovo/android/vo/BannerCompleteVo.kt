package com.minovo.android.vo

/** Marker row of the reward list: the "missions completed" banner. */
class BannerCompleteVo
