/*
 * Wraps a list of RequestStepData entries in a single data field.
 */
package com.minovo.android.model.request

data class RequestStepDataBody(
    val data: List<RequestStepData>
)
