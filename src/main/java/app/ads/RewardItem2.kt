package app.ads

/** What a rewarded ad grants once it completes: the reward's type and amount. */
data class RewardItem2(val type: String, val amount: Int)
