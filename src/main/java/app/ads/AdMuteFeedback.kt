/*
 * One mute reason with its label and icon; url is muteUrl with every literal ${ADMUTE_REASON}
 * replaced by code.
 */
package app.ads

import androidx.annotation.DrawableRes

class AdMuteFeedback(
    muteUrl: String,
    code: String,
    val description: String,
    @DrawableRes val iconRes: Int
) {
    val url: String
    
    companion object {
        private const val REASON_PLACEHOLDER = "\${ADMUTE_REASON}"
    }
    
    init {
        url = muteUrl.replace(REASON_PLACEHOLDER, code)
    }
}
