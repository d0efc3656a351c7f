/*
 * Three immutable feedback choices for an ad: Privacy exposes its URL as an id, AdMute exposes
 * mute reasons as items, and OptOut exposes both through Identifiable and AdItemProvider.
 */
package app.ads

interface AdFeedbackOption {
    data class Privacy(private val privacyUrl: String) : AdFeedbackOption, Identifiable {
        override val id get() = privacyUrl
    }
    
    data class OptOut(
        private val privacyUrl: String,
        private val adMuteFeedbacks: List<AdMuteFeedback>,
    ) : AdFeedbackOption, Identifiable, AdItemProvider {
        override val id get() = privacyUrl
        override val items get() = adMuteFeedbacks
    }
    
    data class AdMute(private val adMuteFeedbacks: List<AdMuteFeedback>) : AdFeedbackOption,
        AdItemProvider {
        override val items get() = adMuteFeedbacks
    }
}
