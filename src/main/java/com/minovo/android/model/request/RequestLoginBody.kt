/*
 * Groups four required strings, none defaulted, into one immutable value.
 */
package com.minovo.android.model.request

data class RequestLoginBody (
    val pd: String,
    val sns_usr_id: String,
    val sns_dcd: String,
    val access_token: String
)
