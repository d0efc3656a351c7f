/*
 * Wraps a category list read from JSON key cate, which defaults to null.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class BrandCateData(@SerializedName("cate") val cate : List<Cate>? = null)
