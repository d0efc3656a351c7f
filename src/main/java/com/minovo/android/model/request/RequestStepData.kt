/*
 * Pairs one date string with a list of integer counts.
 */
package com.minovo.android.model.request

data class RequestStepData(
    val date: String,
    val count: List<Int>
)
