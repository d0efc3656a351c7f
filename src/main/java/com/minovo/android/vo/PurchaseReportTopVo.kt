package com.minovo.android.vo

/*
구매종합레포트 상단 붙는 프로파일 VO
*/
class PurchaseReportTopVo {

}
