package com.minovo.android.model.request

// Property names are serialized as-is, so they double as the request's JSON keys.
data class RequestAlarmBody(
    val t1:String,
    val pd:String,
    val os: String = "aos",
    val ver:String,
    val n_no: String
)
