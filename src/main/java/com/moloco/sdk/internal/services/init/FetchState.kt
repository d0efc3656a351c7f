package com.moloco.sdk.internal.services.init

import com.moloco.sdk.ProtoBidRequests.BidRequestData
import com.moloco.sdk.internal.ResultWrapper

/**
 * Data class for fetch state.
 *
 * @property sdkInitResult SDK initialization result
 * @property fetchType Type of initialization fetch that was performed
 */
internal data class FetchState(
    val sdkInitResult: ResultWrapper<BidRequestData, SdkInitStatus>,
    val fetchType: String
)
