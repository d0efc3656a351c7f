// Stand-in for InMobi SDK 10's com.inmobi.ads.InMobiAdRequestStatus: the result of a failed ad request.
package com.inmobi.ads

class InMobiAdRequestStatus(val statusCode: StatusCode, val message: String?) {
    enum class StatusCode { NO_FILL }
}
