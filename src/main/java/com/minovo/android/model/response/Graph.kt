/*
 * Gson model of one category's price history: minimum, maximum and zzim prices, each with a date,
 * plus a list of Range entries.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Dates stay as raw strings that Gson does not parse, while prices arrive as Ints.
 */
data class Graph(
        @SerializedName("catecode")
        val catecode: String,
        @SerializedName("catenm")
        val catenm: String,
        @SerializedName("maxDate")
        val maxDate: String,
        @SerializedName("maxPrice")
        val maxPrice: Int,
        @SerializedName("minDate")
        val minDate: String,
        @SerializedName("minPrice")
        val minPrice: Int,
        @SerializedName("range")
        val range: List<Range>,
        @SerializedName("zzimDate")
        val zzimDate: String,
        @SerializedName("zzimPrice")
        val zzimPrice: Int
)
