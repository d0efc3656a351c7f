/*
 * Carries an integrity check result as a required success flag and an optional message.
 */
package com.minovo.android.vo

data class ResponseIntegrity(
        val success: Boolean,
        val message: String? = null
)
