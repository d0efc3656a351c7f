/*
 * Base type for request sources, parcelled inside VideoAdsRequest.
 */
package com.naver.ads.video

import android.os.Parcelable

public abstract class VideoAdsRequestSource : Parcelable
