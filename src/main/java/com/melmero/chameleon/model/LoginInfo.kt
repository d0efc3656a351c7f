package com.melmero.chameleon.model

/** The account a Chameleon login signs in with: id, password, the mall's shop code and the SNS login type. */
data class LoginInfo(
    val id: String?,
    val password: String?,
    val shopCode: String?,
    val snsType: String?
)
