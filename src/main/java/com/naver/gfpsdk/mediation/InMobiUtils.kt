/*
 * Reads the account and placement IDs from a string map of request parameters, turns an InMobi
 * request status into a fill result, and copies the app's user targeting and consent flags into
 * the InMobi SDK. The getters and the status mapping are pure, while the two setters write global
 * InMobi SDK state.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import app.ads.FillResult
import app.ads.Gender
import app.ads.GfpSdk
import app.ads.consent.ConsentFlags
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.compliance.InMobiPrivacyCompliance
import com.inmobi.sdk.InMobiSdk
import com.naver.ads.NasLogger

object InMobiUtils {

    const val placementIdKey = "PLACEMENT_ID"
    const val accountIdKey = "ACCOUNT_ID"

    @JvmStatic
    internal fun getAccountId(sdkRequestInfo: Map<String, String>): String {
        // A missing key gives null here, which is handed to the same blank check as an empty or
        // whitespace value.
        return Preconditions2.requireNotBlank(sdkRequestInfo[accountIdKey], "Account ID is blank.")
    }

    @JvmStatic
    internal fun getPlacementId(sdkRequestInfo: Map<String, String>): Long {
        // toLong throws NumberFormatException for non-numeric text such as "12a" or a value above
        // Long.MAX_VALUE.
        return Preconditions2.requireNotBlank(sdkRequestInfo[placementIdKey], "Placement ID is blank.").toLong()
    }

    @JvmStatic
    internal fun getStatType(adRequestStatus: InMobiAdRequestStatus): FillResult {
        // Only NO_FILL is reported as NO_FILL; every other status code maps to ERROR.
        return when (adRequestStatus.statusCode) {
            InMobiAdRequestStatus.StatusCode.NO_FILL -> FillResult.NO_FILL
            else -> FillResult.ERROR
        }
    }

    @JvmStatic
    internal fun setTargeting() {
        with(GfpSdk.userProperties) {
            // A null, zero or negative age sends nothing to InMobi, so any earlier setting stays.
            age
                ?.takeIf { it > 0 }
                ?.run { InMobiSdk.setYearOfBirth(toInt()) }

            // Genders other than MALE and FEMALE leave InMobi's gender unchanged.
            when (gender) {
                Gender.MALE -> InMobiSdk.setGender(InMobiSdk.Gender.MALE)
                Gender.FEMALE -> InMobiSdk.setGender(InMobiSdk.Gender.FEMALE)
                else -> {}
            }
        }
    }

    internal fun setGlobalPrivacyPolicy() {
        // A flag that is null or false counts as false, so this is true only if either flag is
        // exactly true.
        val gdprApplicable = ConsentFlags.tfcd == true || ConsentFlags.tfua == true
        val uspString = ConsentFlags.getUSPString()
        // Any non-blank USP string turns do-not-sell on, whatever its contents.
        val shouldHonor = !uspString.isNullOrBlank()
        // Failures are logged rather than rethrown; if setIsAgeRestricted throws, setDoNotSell is
        // skipped.
        runCatching {
            InMobiSdk.setIsAgeRestricted(gdprApplicable)
            InMobiPrivacyCompliance.setDoNotSell(shouldHonor)
        }.onFailure {
            NasLogger.logWarn("InMobiUtils", "Fail to set GPP(${it.message})")
        }
    }
}
