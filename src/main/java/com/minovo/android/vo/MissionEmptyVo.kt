package com.minovo.android.vo

/**
 * 미션 확장 시 데이터없을 때 표시하는 빈 화면
 */
class MissionEmptyVo
