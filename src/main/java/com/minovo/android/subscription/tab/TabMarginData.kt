/*
 * Carries the height and optional background color for a spacer row.
 */
package com.minovo.android.subscription.tab

data class TabMarginData(val height: Float, val backgroundColor: String? = null)
