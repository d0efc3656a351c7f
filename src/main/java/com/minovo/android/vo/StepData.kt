/*
 * Holds one step's display text, image and button values parsed by Gson; every field is optional
 * and stays null when its JSON key is absent.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its SerializedName annotation, and the all-default
 * parameters also give a no-argument constructor.
 */
data class StepData(

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("buttonLanding")
    val buttonLanding: String? = null,

    @SerializedName("buttonFA")
    val buttonFA: String? = null,

    @SerializedName("buttonTitle")
    val buttonTitle: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("titleColor")
    val titleColor: String? = null
)
