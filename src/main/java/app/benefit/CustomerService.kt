/*
 * Carries a FAQ entry and an event entry, each as a name, image and URL from JSON.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave their fields null.
 */
data class CustomerService(
    @SerializedName("faq_name")
    val faqName: String? = null,

    @SerializedName("faq_img")
    val faqImg: String? = null,

    @SerializedName("faq_url")
    val faqUrl: String? = null,

    @SerializedName("evt_name")
    val evtName: String? = null,

    @SerializedName("evt_img")
    val evtImg: String? = null,

    @SerializedName("evt_url")
    val evtUrl: String? = null,
)
