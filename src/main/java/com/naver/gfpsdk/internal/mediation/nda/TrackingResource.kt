package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.internal.NonProgressEventTracker

/**
 * Ad 리소스와 Tracker 리스트를 담는 데이터 클래스
 * Keyed를 상속받았습니다.
 *
 * @param key Ad 리소스 이름.
 * @param trackers Tracker List.
 */

data class TrackingResource(
    override val key: String,
    val trackers: List<NonProgressEventTracker>
) : Keyed
