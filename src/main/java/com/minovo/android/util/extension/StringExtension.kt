/*
 * Extension functions on String and SpannableString that turn plain text into styled text, and
 * that convert HTML, numbers, colors, dates and URLs into safe fallback values when parsing fails.
 * The suspend styling functions share one path: a quick contains check on the caller's thread,
 * then, on Dispatchers.Default, a new SpannableString with one span over the first match of the
 * search text. Any exception they catch is printed and replaced by an unstyled SpannableString of
 * the receiver. No state is shared, so calls may run in any order; the SpannableString overload
 * lets an already styled result be passed on for more styling.
 */
package com.minovo.android.util.extension

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt
import com.minovo.android.util.AppUtils
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Uses form encoding, so a space becomes "+" rather than "%20"; for example "a b&c" gives
 * "a+b%26c".
 */
fun String.urlEncode() : String {
    return URLEncoder.encode(this, "UTF-8")
}

/**
 * Only the first occurrence is colored: "1-2-1".appendColorText("1", c) colors index 0 to 1 and
 * leaves the last "1" plain.
 */
suspend fun String.appendColorText(
    colorString: String,
    @ColorInt colorInt: Int
) : SpannableString = if (!contains(colorString)) SpannableString(this) else {
    // When the receiver lacks colorString, the function returns before this point, so no
    // dispatcher switch happens for text with no match.
    try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@appendColorText)
                val text = this@appendColorText

                // start is -1 only when colorString is absent; the end index is exclusive, so "ab"
                // found at 3 covers 3 to 5.
                val start = text.indexOf(colorString)

                if (start != -1) {
                    val end = start + colorString.length

                    // 지정한 색으로 출력
                    spannable.setSpan(
                        ForegroundColorSpan(colorInt),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so the caller's cancellation still reaches it and is not turned into an
        // unstyled result by the general catch below.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableString(this)
    }
}

/**
 * Takes an existing SpannableString so that text returned by another styling call in this file can
 * be styled again.
 */
suspend fun SpannableString.appendBoldColorText(
    boldColorString: String,
    @ColorInt colorInt: Int
) : SpannableString = if (!contains(boldColorString)) SpannableString(this) else {
    try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@appendBoldColorText)
                // indexOf runs on the plain character content, so the offsets found match the
                // positions in the spannable.
                val text = this@appendBoldColorText.toString()

                val start = text.indexOf(boldColorString)

                if (start != -1) {
                    val end = start + boldColorString.length

                    // 지정한 색으로 출력
                    spannable.setSpan(
                        ForegroundColorSpan(colorInt),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Bold 처리
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableString(this)
    }
}

/**
 * Applies color and bold to the same range, which is the first match only; a blank or absent
 * boldColorString falls back to unstyled text.
 */
suspend fun String.appendBoldColorText(
    boldColorString: String,
    @ColorInt colorInt: Int
) : SpannableString = if (!contains(boldColorString)) SpannableString(this) else {
    try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@appendBoldColorText)
                val text = this@appendBoldColorText

                val start = text.indexOf(boldColorString)

                if (start != -1) {
                    val end = start + boldColorString.length

                    // 지정한 색으로 출력
                    spannable.setSpan(
                        ForegroundColorSpan(colorInt),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Bold 처리
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableString(this)
    }
}

/**
 * With an empty condition, every word found is both bold and colored; with a non-empty one, all
 * found words are bold but only those containing condition are colored. For example, with ["3
 * days", "10 days"] and condition "10", both are bold and only "10 days" gets colorInt.
 */
suspend fun String.appendBoldColorText(
    boldColorList: List<String>,
    @ColorInt colorInt: Int,
    condition: String = ""
): SpannableString {
    return try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@appendBoldColorText)
                val text = this@appendBoldColorText
                // Each word is searched from the start of the text, so when a word appears twice
                // only its first place is styled, and overlapping words each get their own spans.
                boldColorList.forEach {
                    if (condition.isNotEmpty()) {
                        val start = text.indexOf(it)
                        if (start != -1) {
                            val end = start + it.length
                            // Bold 처리
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The test is on the list word itself, not on the surrounding text.
                            if (it.contains(condition)) {
                                // 지정한 색으로 출력
                                spannable.setSpan(
                                    ForegroundColorSpan(colorInt),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    } else {
                        val start = text.indexOf(it)
                        if (start != -1) {
                            val end = start + it.length
                            // Bold 처리
                            spannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // 지정한 색으로 출력
                            spannable.setSpan(
                                ForegroundColorSpan(colorInt),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        }
                    }
                }
                spannable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Returns the receiver as an unstyled SpannableString when anything in the block fails.
        val text = SpannableString(this)
        text
    }
}

/**
 * Same first-match rule as the other styling functions, with bold only and no color.
 */
suspend fun String.appendBoldText(
    boldString: String
): SpannableString = if (!contains(boldString)) SpannableString(this) else {
    try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@appendBoldText)
                val text = this@appendBoldText

                val start = text.indexOf(boldString)

                if (start != -1) {
                    val end = start + boldString.length

                    // Bold 처리
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableString(this)
    }
}

/**
 * A null drawable or a missing replaceText yields unstyled text; otherwise the matched characters
 * are drawn as the drawable, aligned to the bottom of the line, while the underlying string is
 * unchanged.
 */
suspend fun String.appendDrawableText(
    replaceText: String,
    drawable: Drawable?
): SpannableString = if (!contains(replaceText)) SpannableString(this) else drawable?.let { drawableObj ->
    try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@appendDrawableText)
                val text = this@appendDrawableText
                val start = text.indexOf(replaceText)
                if (start != -1) {
                    val end = start + replaceText.length
                    spannable.setSpan(
                        ImageSpan(drawableObj,ImageSpan.ALIGN_BOTTOM),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableString(this)
    }
} ?: SpannableString(this)

/**
 * Runs synchronously on the caller's thread, unlike the suspend helpers; each list word bolds only
 * its first occurrence, and words not found are skipped.
 */
fun String.boldWords(wordList: List<String>): SpannableString {
    val spannableString = SpannableString(this)
    wordList.forEach {
        val startIndex = this.indexOf(it)
        if (startIndex != -1) {
            val endIndex = startIndex + it.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannableString
}

/**
 * Only the start is trimmed: "  ab " gives "ab ". indexOfFirst returns -1 for an empty or
 * all-whitespace string, and that case returns the receiver unchanged rather than "".
 */
fun String.trimLeadingWhitespace(): String {
    return try {
        val splitIndex = this.indexOfFirst { !it.isWhitespace() }
        if (splitIndex == -1 || splitIndex == 0) {
            this
        } else {
            return this.substring(splitIndex)
        }
    } catch (e: Exception) {
        this
    }
}

/**
 * A null or empty receiver and any conversion failure all give "", so callers always get a
 * non-null string.
 */
fun SpannableString?.toPlainText() : String = try {
    if (this != null && this.isNotEmpty()) {
        AppUtils.convertHtml(this.toString())
    } else {
        ""
    }
} catch (e: Exception) {
    ""
}

/**
 * Unlike the SpannableString overload, a failure here returns the original text instead of "".
 */
fun String?.toPlainText() : String = try {
   if(this == null || this.isEmpty()) {
       ""
   } else {
       AppUtils.convertHtml(this)
   }
} catch (e: Exception) {
    this ?: ""
}

/**
 * appendQueryParameter encodes key and value itself, so they should be passed unencoded; on
 * failure the receiver is returned as it was.
 */
fun String?.appendQueryParam(key: String, value: String): String? {
    return try {
        val url = Uri.parse(this).buildUpon().appendQueryParameter(key, value).build()
        url.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

fun String.parseDate(pattern: String): Date? {
    // A new formatter per call, with Korean locale rules for month and day names in the pattern.
    val formatter = SimpleDateFormat(pattern, Locale.KOREA)
    return try {
        // Text that cannot be parsed with pattern ends in the catch and gives null, so callers
        // must handle a missing date.
        formatter.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Returns 0 on a bad color string, which is the same int as a fully transparent color, so a
 * failure cannot be told apart from "#00000000".
 */
fun String.parseColorSafe(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Null, "", non-numeric text and values outside the Int range such as "3000000000" all give 0.
 */
fun String?.parseIntSafe(): Int {
    return try {
        if (this.isNullOrEmpty()) {
            0
        } else {
            this.toInt()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Returns true at the first upper-case character; null, empty, or text with no upper-case letters
 * gives false.
 */
fun String?.hasUpperCase(): Boolean {
    this?.forEach {
        try {
            if (it.isUpperCase()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    return false
}

/**
 * Null becomes "", and unescaping is applied only when AppUtils reports it is needed.
 */
fun String?.normalizeText(): String {
    return try {
        val text = this ?: ""
        if (AppUtils.needsUnescape(text)) AppUtils.convertHtml(text) else text
    } catch (e: Exception) {
        this ?: ""
    }

}

/**
 * Expects "yyyy/MM/dd HH:mm:ss" input with a 24-hour clock and returns "오전" or "오후" followed by a
 * zero-padded 12-hour time; a parse failure returns "" because amPmStr is still empty.
 */
fun String.toAmPmTime(): String {
    var amPmStr = ""
    return try {
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val date = formatter.parse(this)

        val calendar = Calendar.getInstance().apply {
            time = date
        }

        // Calendar.HOUR runs 0 to 11 and 0 is shown as 12, so 13:07 gives "오후 01:07" and 12:30 gives "오후 12:30".
        val hour = String.format("%02d", calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it })
        val minute = String.format("%02d", calendar.get(Calendar.MINUTE))
        amPmStr =
            (if (calendar.get(Calendar.AM_PM) == Calendar.AM) "오전" else "오후") + " $hour:$minute"
        amPmStr
    } catch (e: Exception) {
        e.printStackTrace()

        amPmStr
    }
}

/**
 * Keeps only the date part, turning slashes into dots; any text that does not fit the input
 * pattern gives "".
 */
fun String.toDotDate(): String {
    return try {
        val strFromFormat = SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.KOREA)
        val expectedSTringFormat = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
        val date: Date = strFromFormat.parse(this)
        val dateStr = expectedSTringFormat.format(date)
        dateStr
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Underlines the whole string from index 0 to its length; an empty string still gives an empty
 * SpannableString.
 */
fun String.underlineText(): SpannableString {
    return try {
        val spannableString = SpannableString(this)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString
    } catch (e: Exception) {
        SpannableString(this)
    }
}

/**
 * diffSize is a multiplier of the current text size, so 1.5f makes the first match one and a half
 * times as large and 0.8f makes it smaller.
 */
suspend fun String.setDiffFontSize(fontString: String, diffSize: Float): SpannableString = if (!this.contains(fontString)) SpannableString(this) else {
    try {
        coroutineScope {
            withContext(Dispatchers.Default) {
                val spannable = SpannableString(this@setDiffFontSize)
                val start = this@setDiffFontSize.indexOf(fontString)
                if (start != -1) {
                    val end = start + fontString.length
                    spannable.setSpan(
                        RelativeSizeSpan(diffSize),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        SpannableString(this)
    }
}
