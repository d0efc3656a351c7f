/*
 * Immutable name-value pair; equality and hashCode compare both fields.
 */
package com.minovo.android.vo

data class InputTag(val name: String, val value: String)
