/*
 * Data binding adapters that map layout attributes onto Android views: visibility flags, sizes,
 * margins and padding, Glide image loads through GlideImageLoader, and formatted or styled text.
 * Each adapter reads the bound values and writes to the view directly, and many treat null or
 * empty input as "leave the view as it is". Several attribute names have one adapter per value
 * type, and data binding picks the one that matches the expression's type; some of these read dp
 * and convert it, while others write pixels as given. The text-styling adapters launch on
 * Dispatchers.Main, so their text lands on a later main-thread turn. setColorStringWithHex keeps a
 * per-view token in colorStringRequests so that an older result never overwrites a newer one. A
 * few adapters reuse others, such as bindColorBoldText, setMarginEndPx and setBoldStyle.
 */
package com.minovo.android.binding

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.model.response.AlarmData
import com.minovo.android.util.AppRefresher
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.appendBoldColorText
import com.minovo.android.util.extension.appendBoldText
import com.minovo.android.util.extension.appendColorText
import com.minovo.android.util.extension.boldWords
import com.minovo.android.util.extension.parseColorSafe
import com.minovo.android.util.extension.setStrikeText
import com.minovo.android.util.extension.toAmPmTime
import com.minovo.android.util.extension.toDotDate
import com.minovo.android.util.extension.toPlainText
import com.minovo.android.util.extension.trimLeadingWhitespace
import com.minovo.android.util.extension.underlineText
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.ResponseStepInfo
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs

object CustomBindingAdapter {

    /** The last setColorStringWithHex call of each view: a colouring that finishes after a newer call is dropped. */
    private val colorStringRequests = java.util.WeakHashMap<TextView, Any>()

    @JvmStatic
    @BindingAdapter("ifNullGone")
    fun setGoneIfEmpty(view: View, value: String?) {
        // Null and "" both hide the view with GONE, so it takes no space; a blank string such as "
        // " still shows, unlike goneIfBlank.
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("setHeight")
    fun setHeightFloat(view: View, value: Float?) {
        // A null binding value leaves the current height untouched; the Float is truncated and
        // used as pixels, so 12.9 becomes 12.
        value ?: return
        // Only MarginLayoutParams are handled; any other layout params type makes the call a
        // no-op.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.height = value.toInt()
        // The params object is changed in place and then assigned back, because assigning it is
        // what tells the view that its layout params changed.
        view.layoutParams = lp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("setVisibilityInvisible")
    fun setVisibleOrInvisible(view: View, value: String?) {
        if (!value.isNullOrEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the view's space in the layout, unlike the GONE-based adapters, so
            // neighbours do not shift when the value turns empty.
            view.visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("ifNullZeroGone")
    fun setVisibilityIfPositive(textView: TextView, number: Int?) {
        // Null counts as 0, so null, 0 and negatives all hide the view; only a count of 1 or more
        // shows it.
        val value = number ?: 0
        textView.visibility = if (value <= 0) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("setHeight")
    fun setHeightInt(view: View, value: Int?) {
        // This is the Int overload of setHeight: the value is already in pixels and is applied as
        // is.
        value ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.height = value
        view.layoutParams = lp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("setVisibleAftercheckingToday")
    fun setVisibleAfterCheckingToday(view: ViewGroup, checkDate: String) {
        // Visibility depends only on DateUtils.isToday for the given string; the view's content is
        // not touched.
        if (com.minovo.android.util.DateUtils.isToday(checkDate)) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("imageBinder")
    fun loadImage(iv: ImageView, resourcesUrl: String?) {
        // A null or empty URL starts no load, so the ImageView keeps whatever it showed before,
        // which matters when the view is reused in a list.
        if (!resourcesUrl.isNullOrEmpty()) {
            // Corners are rounded by 4 dp converted to pixels for this screen, and img_placeholder
            // is passed as the placeholder resource.
            GlideImageLoader.loadBitmapRounded(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, 4),
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setHeightPx")
    fun setHeightDp(view: View, value: Float?) {
        // The value is read as dp despite the attribute name and converted with dpToPxFloat, so
        // 10f on a 3x screen gives 30 px.
        value ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.height = AppUtils.dpToPxFloat(view.context, value)
        view.layoutParams = lp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("setWidth")
    fun setWidthFloat(view: View, value: Float?) {
        value ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // This is the width counterpart of setHeightFloat: the Float is truncated and used as raw
        // pixels.
        lp.width = value.toInt()
        view.layoutParams = lp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("imageBinder", "radius", requireAll = true)
    fun loadImageWithRadius(iv: ImageView, value: String?, radius: Int) {
        // Same as imageBinder, but the layout gives the corner radius in dp; both attributes must
        // be bound for data binding to choose this adapter.
        if (!value.isNullOrEmpty()) {
            GlideImageLoader.loadBitmapRounded(
                iv.context,
                value,
                AppUtils.dpToPx(iv.context, radius),
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setLoginType", "name", requireAll = true)
    fun setLoginTypeText(tv: TextView, sType: String?, sNickName: String?) {
        if (sType != null) {
            // The type is upper-cased first, so "n" and "N" give the same text; any other non-null
            // type shows the nickname with a suffix, and a null nickname becomes an empty name.
            when (sType.uppercase()) {
                "N" -> {
                    tv.text = "네이버 로그인 계정"
                }
                "K" -> {
                    tv.text = "카카오 로그인 계정"
                }
                else -> {
                    tv.text = (sNickName ?: "") + "님"
                }
            }
        } else {
            // A null type shows the not-signed-in text, whatever the nickname is.
            tv.text = "로그인을 해주세요"
        }
    }

    @JvmStatic
    @BindingAdapter("setWidth")
    fun setWidthInt(view: View, value: Int?) {
        value ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.width = value
        view.layoutParams = lp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("imageBinderCenterCrop")
    fun loadImageCenterCrop(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Uses loadRoundedThumbnail instead of loadBitmapRounded, with the same 4 dp radius
            // and placeholder.
            GlideImageLoader.loadRoundedThumbnail(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, 4),
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMainStepCountText", "goalCount", "donePromotion", requireAll = true)
    fun setStepCountMessage(view: TextView, stepCount: Int, goalCount: Int, donePromotion: Boolean) {
        try {
            // The threshold comes from stored preferences as a string; a non-numeric value throws
            // here and sends the whole method to the fallback below.
            val minStepCount = Integer.parseInt(PrefsManager.getString(view.context,"step_count_min", "2000"))
            // Tiers, checked in order: at or below the minimum, at or above the goal, and in
            // between. With minimum 2000 and goal 6000, 1500 steps is the first tier, 6000 the top
            // tier and 4000 the middle one.
            val resultStr =
                if (stepCount > minStepCount) {
                    if (stepCount >= goalCount) {
                        // donePromotion chooses between two top-tier texts; both come from
                        // preferences, with the built-in Korean strings as defaults.
                        if (donePromotion) {
                            PrefsManager.getString(
                                view.context,
                                "step_count_text_4",
                                "오늘의 목표 달성! 내일도 응원할게요."
                            )
                        } else {
                            PrefsManager.getString(
                                view.context,
                                "step_count_text_3",
                                "목표달성! 건강뱃지와 e머니를 획득하세요"
                            )
                        }
                    } else {
                        // The stored template gets two string arguments: the remaining steps and
                        // the reward amount, both passed through getStrMoney. For 4000 of 6000
                        // steps the first argument is getStrMoney("2000").
                        val remainderCount = String.format(
                            PrefsManager.getString(
                                view.context,
                                "step_count_text_2",
                                "%s걸음만 더 걸으면 e머니 %s점!"
                            ),
                            (goalCount - stepCount).let { if (it < 0) "0" else AppUtils.getStrMoney(it.toString()) },
                            AppUtils.getStrMoney(PrefsManager.getString(view.context,
                                "step_count_target_emoney", "100")
                            )
                        )

                        remainderCount
                    }
                } else { //지금 걸음수가 최소 걸음수 이하일 경우
                    // The template receives goalCount as an argument. String.format ignores
                    // surplus arguments, so a stored text without a placeholder, like the default,
                    // shows unchanged.
                    String.format(
                        PrefsManager.getString(
                            view.context,
                            "step_count_text_1",
                            "오늘의 목표 6,000걸음을 응원해요!"
                        ),
                        goalCount
                    )
                }

            view.text = resultStr
        } catch (e: Exception) {
            e.printStackTrace()

            // The fallback uses the built-in texts for the first and top tiers and also sets a
            // right-side compound drawable. donePromotion and the reward amount keep the same
            // meaning as above; a minimum that is not a number counts as 2000.
            val drawable: Drawable?
            val text: String

            // The fallback tests with <= here, mirroring the > test above, so a step count equal
            // to the minimum lands in the first tier in both paths.
            if (stepCount <= (PrefsManager.getString(view.context, "step_count_min", "2000").toIntOrNull() ?: 2000)) {
                drawable = ContextCompat.getDrawable(view.context, R.drawable.banner_step)
                text = "오늘의 목표 6,000걸음을 응원해요!"
            } else if (stepCount >= goalCount) {
                if (donePromotion) {
                    text = "오늘의 목표 달성! 내일도 응원할게요."
                    drawable = null
                } else {
                    drawable = ContextCompat.getDrawable(view.context, R.drawable.ico_emoney)
                    text = "목표달성! 건강뱃지와 e머니를 획득하세요"
                }
            } else {
                drawable =
                    ContextCompat.getDrawable(view.context, R.drawable.banner_warrior)
                val remainderCount = String.format(
                    PrefsManager.getString(view.context,"step_count_text_2", "%s걸음만 더 걸으면 e머니 %s점!"),
                    (goalCount - stepCount).let { if (it < 0) "0" else AppUtils.getStrMoney(it.toString()) },
                    AppUtils.getStrMoney(PrefsManager.getString(view.context, "step_count_target_emoney", "100")
                    )
                )
                text = remainderCount
            }

            view.text = text

            // Only a non-null drawable is set, and the try path never touches compound drawables,
            // so a drawable set here stays on the view until something else replaces it.
            drawable?.let {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("imageBinderError", "errorImg", requireAll = true)
    fun loadImageWithError(iv: ImageView, resourcesUrl: String?, errorImg: String?) {
        // The URL and the error image are both required; if either is null or empty, no request is
        // made and the previous image remains.
        if (!resourcesUrl.isNullOrEmpty() && !errorImg.isNullOrEmpty()) {
            GlideImageLoader.loadWithErrorImage(
                iv.context,
                resourcesUrl,
                iv,
                errorImg
            )
        }
    }

    @JvmStatic
    @BindingAdapter("textIfNullGone")
    fun setTextOrGone(textView: TextView, value: String?) {
        // A null value leaves the old text but still hides the view; an empty string is set as the
        // text and also hides it.
        if (value != null) textView.text = value
        textView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("imageBinderFit")
    fun loadImageFit(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Uses img_placeholder_fit as the fallback resource, instead of the img_placeholder
            // used by the rounded loaders.
            GlideImageLoader.loadUrlWithFallback(
                iv.context,
                resourcesUrl,
                iv,
                R.drawable.img_placeholder_fit
            )
        }
    }

    @JvmStatic
    @BindingAdapter("marginDpLeft", "marginDpTop", "marginDpRight", "marginDpBottom", requireAll = false)
    fun setMarginsDp(
        view: View,
        left: Float?,
        top: Float?,
        right: Float?,
        bottom: Float?
    ) {
        // With requireAll = false any side may be unbound: a null side keeps its current margin,
        // and bound sides are read as dp and converted, so marginDpTop of 8 on a 2x screen gives
        // 16 px.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        left?.let { lp.leftMargin = AppUtils.dpToPxFloat(view.context, it) }
        top?.let { lp.topMargin = AppUtils.dpToPxFloat(view.context, it) }
        right?.let { lp.rightMargin = AppUtils.dpToPxFloat(view.context, it) }
        bottom?.let { lp.bottomMargin = AppUtils.dpToPxFloat(view.context, it) }
        view.layoutParams = lp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("utilsConvertHtml")
    fun setHtmlText(tv: TextView, value: String?) {
        // Null leaves the existing text in place; otherwise the string is passed through
        // toPlainText before display.
        if (value != null) tv.text = value.toPlainText()
    }

    @JvmStatic
    @BindingAdapter("imageBinderFitRate")
    fun loadImageFitRate(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // The listener sizes the view to the image's aspect ratio once the image arrives.
            GlideImageLoader.loadFallbackListener(
                iv.context,
                resourcesUrl,
                iv,
                object : RequestListener<Drawable> {
                    // Returning false lets Glide apply its own failure handling to the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Only bitmap results are measured: the height is fixed at 16 dp and the
                        // width keeps the bitmap's ratio in integer math. A 200×100 bitmap on a 3x
                        // screen gives height 48 and width 48 * 200 / 100 = 96.
                        if (resource is BitmapDrawable) {
                            val b = resource.bitmap
                            iv.layoutParams.height = AppUtils.dpToPx(iv.context, 16)
                            iv.layoutParams.width = iv.layoutParams.height * b.width / b.height
                        }
                        // Returning false leaves Glide to put the drawable into the ImageView
                        // itself; the size change is made on the view's layout params just before
                        // that.
                        return false
                    }
                }
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMarginEnd")
    fun setMarginEndDp(view: ViewGroup, value: Float?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // This Float overload truncates the value to pixels with no dp conversion, so 8.5 becomes
        // an 8 px end margin.
        mlp.marginEnd = value.toInt()
        view.layoutParams = mlp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("imageBinderWithCache")
    fun loadImageCached(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Loads with loadBitmapPlaceholder and a 4 dp radius; which caching applies is decided
            // inside GlideImageLoader.
            GlideImageLoader.loadBitmapPlaceholder(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, 4),
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMarginEnd")
    fun setMarginEndPx(view: ViewGroup, value: Int?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // This Int overload of setMarginEnd uses the value as pixels directly.
        mlp.marginEnd = value
        view.layoutParams = mlp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("imageBinderWithCache", "radius", requireAll = true)
    fun loadImageCachedWithRadius(iv: ImageView, resourcesUrl: String?, radius: Float) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // The Float radius variant of imageBinderWithCache plus radius; the Int overload below
            // handles whole-number layout expressions.
            GlideImageLoader.loadBitmapPlaceholder(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPxFloat(iv.context, radius),
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMarginHorizontal")
    fun setHorizontalMarginDp(view: View, value: Float?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        mlp.apply {
            // Both horizontal margins get the same dp value, converted once; only the left and
            // right fields change, and top and bottom stay.
            val margin = AppUtils.dpToPxFloat(view.context, value)
            leftMargin = margin
            rightMargin = margin
        }
        // Assigning layoutParams back is what triggers the relayout here, since this adapter makes
        // no explicit requestLayout call.
        view.layoutParams = mlp
    }

    @JvmStatic
    @BindingAdapter("imageBinderWithCache", "radius", requireAll = true)
    fun loadImageCachedWithRadiusPx(iv: ImageView, resourcesUrl: String?, radius: Int) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // The Int radius is read as dp and converted with dpToPx, matching the Float overload
            // above.
            GlideImageLoader.loadBitmapPlaceholder(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, radius),
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMarginHorizontal")
    fun setHorizontalMarginPx(view: View, value: Int?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        mlp.apply {
            // Despite its Int type, this overload still treats the value as dp, so a value of 16
            // gives 48 px on a 3x screen, unlike the Int overload of setMarginEnd.
            val margin = AppUtils.dpToPx(view.context, value)
            leftMargin = margin
            rightMargin = margin
        }
        view.layoutParams = mlp
    }

    @JvmStatic
    @BindingAdapter("imageBinderWithDiskCache")
    fun loadImageFromDiskCache(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Loads through loadBitmapCentered, which is passed no corner radius.
            GlideImageLoader.loadBitmapCentered(
                iv.context,
                resourcesUrl,
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMarginStart")
    fun setStartMarginDp(view: View, value: Float?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // This Float overload of setMarginStart is truncated and used as raw pixels.
        mlp.marginStart = value.toInt()
        view.layoutParams = mlp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("imagePreloadWithDiskCache")
    fun preloadImageToDiskCache(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // The ImageView only supplies a context: the image is fetched into Glide's cache but
            // never shown in this view.
            GlideImageLoader.preload(
                iv.context,
                resourcesUrl
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setMarginStart")
    fun setStartMarginPx(view: View, value: Int?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        mlp.marginStart = value
        view.layoutParams = mlp
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("imageWithLazyRetry", requireAll = true)
    fun loadImageWithLazyRetry(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Loads with loadSwappable and img_placeholder; a null or empty URL does nothing.
            GlideImageLoader.loadSwappable(
                iv.context,
                resourcesUrl,
                iv,
                R.drawable.img_placeholder
            )
        }
    }

    @JvmStatic
    @BindingAdapter("marginStart", "marginEnd", requireAll = true)
    fun setStartEndMarginPx(view: View, marginStart: Int? = 0, marginEnd: Int? = 0) {
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Both values are treated as dp and written to the left and right margin fields, not to
        // start and end; null counts as 0.
        mlp.leftMargin = AppUtils.dpToPx(view.context, marginStart ?: 0)
        mlp.rightMargin = AppUtils.dpToPx(view.context, marginEnd ?: 0)
        view.layoutParams = mlp
    }

    @JvmStatic
    @BindingAdapter("insertLineBreaks", "splitCharacter", "maxLine", requireAll = true)
    fun insertLineBreaks(textView: TextView, content: String, splitCharacter: String, maxLine: Int = 0) {
        // A zero maxLine, empty content or an empty split string means there is nothing to do.
        if (maxLine == 0 || content.isEmpty() || splitCharacter.isEmpty()) return

        // post waits until the TextView has been laid out, because lineCount is only meaningful
        // after layout; a break is added only when the text fills exactly maxLine lines.
        textView.post {
            try {
                if (textView.lineCount == maxLine) {
                    // The break goes right after the first character of the last occurrence of
                    // splitCharacter, through insertNewlineAfter.
                    textView.text = insertNewlineAfter(content, splitCharacter)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This is the ViewGroup overload of setMarginStart with pixel values; for ViewGroup targets
     * data binding prefers it as the more specific type.
     */
    @JvmStatic
    @BindingAdapter("setMarginStart")
    fun setStartMarginPxOnGroup(view: ViewGroup, value: Int?) {
        value ?: return
        val mlp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        mlp.marginStart = value
        view.layoutParams = mlp
        view.requestLayout()
    }

    /**
     * The split falls one character past the start of the last match, not after the whole word:
     * for "a, b, c" and ", " the match is at 4, giving "a, b,\n c". With a one-character target
     * this is simply after that character, and no match returns the input unchanged.
     */
    fun insertNewlineAfter(input: String, targetWord: String): String {
        val index = input.lastIndexOf(targetWord)
        if (index == -1) return input // 대상 단어 없음

        val before = input.substring(0, index + 1)
        val after = input.substring(index + 1)

        return before + "\n" + after
    }

    @JvmStatic
    @BindingAdapter("setMaxLine")
    fun setMaxLines(textView: TextView, maxLine: Int) {
        // The bound Int is applied directly to maxLines with no bounds check.
        textView.maxLines = maxLine
        textView.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("isShowIfShopImage")
    fun setVisibleIfShopImage(v: View, shopNo: Int) {
        // Shop number 0 returns early and leaves the visibility as it was; otherwise the view
        // shows only when AppRefresher has a non-empty logo URL for that number.
        if (shopNo == 0) return

        val resourcesUrl = AppRefresher.getInstance(v.context).getShopLogoUrl(shopNo.toString())

        if (resourcesUrl != null && resourcesUrl.length > 0) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("setMonthlyStepCountDateColor")
    fun setStepCountDateColor(tv: TextView, stepCount: Int) {
        try {
            when {
                // Negative step counts are drawn in grey, and every count from 0 up is drawn in
                // near-black.
                stepCount < 0 -> tv.setTextColor(Color.parseColor("#cccccc"))
                else -> tv.setTextColor(Color.parseColor("#222222"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("longImageBinder")
    fun loadLongImage(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Same as imageBinder, but with img_placeholder_long as the placeholder.
            GlideImageLoader.loadBitmapRounded(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, 4),
                iv,
                R.drawable.img_placeholder_long
            )
        }
    }

    @JvmStatic
    @BindingAdapter("offscreenLimit")
    fun setOffscreenPageLimit(view: ViewPager2, value: Int?) {
        value ?: return
        // Writes only on change, because ViewPager2 relayouts its inner RecyclerView whenever the
        // limit is set; ViewPager2 accepts only its default constant or numbers of 1 and up.
        if (view.offscreenPageLimit != value) {
            view.offscreenPageLimit = value
        }
    }

    @JvmStatic
    @BindingAdapter("main_recom_image_binder")
    fun loadMainRecomImage(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Loads with loadBitmapFit, a 4 dp radius and img_placeholder_recom.
            GlideImageLoader.loadBitmapFit(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, 4),
                iv,
                R.drawable.img_placeholder_recom
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setPaddingBottomCppDepth1")
    fun setBottomPadding(layout: ConstraintLayout, isShow: Boolean) {
        try {
            // The ConstraintSet is cloned from the layout and applied back unchanged; only the
            // padding is actually altered.
            val set = ConstraintSet()
            set.clone(layout)
            val bottomPadding = if (isShow) layout.context.resources.getDimension(R.dimen.cpp_depth1_padding_bottom) else 0f
            // Left, top and right padding are set to 0 either way; bottom is the dimension
            // resource when isShow is true and 0 otherwise.
            layout.setPadding(0, 0, 0, bottomPadding.toInt())
            set.applyTo(layout)
            layout.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("marginBottom")
    fun setMarginBottomDp(view: View, value: Float?) {
        value ?: return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mlp ->
            mlp.setMargins(0, 0, 0, value.toInt())
            view.layoutParams = mlp
            view.requestLayout()
        }
    }

    @JvmStatic
    @BindingAdapter("paddingHorizontal")
    fun setHorizontalPaddingDp(view: View, dpValue: Float) {
        // The dp value is converted once and used for both sides; top and bottom padding are kept.
        val padding = AppUtils.dpToPxFloat(view.context, dpValue)
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }

    @JvmStatic
    @BindingAdapter("marginBottom")
    fun setMarginBottomPx(view: View, value: Int?) {
        value ?: return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mlp ->
            mlp.setMargins(0, 0, 0, value)
            view.layoutParams = mlp
            view.requestLayout()
        }
    }

    @JvmStatic
    @BindingAdapter("setRatio")
    fun setConstraintRatio(view: View, value: String?) {
        value ?: return
        // Only ConstraintLayout children have a dimensionRatio, so any other parent makes this a
        // no-op; a ratio string such as "16:9" is passed through as is.
        val param = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        param.dimensionRatio = value
        view.layoutParams = param
    }

    @JvmStatic
    @BindingAdapter("marginTop")
    fun setMarginTopDp(view: View, value: Float?) {
        value ?: return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mlp ->
            mlp.setMargins(0, value.toInt(), 0, 0)
            view.layoutParams = mlp
            view.requestLayout()
        }
    }

    @JvmStatic
    @BindingAdapter("setRatio2")
    fun setConstraintRatioIfChanged(view: View, newRatio: String?) {
        val param = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // The params are reassigned only when the ratio actually differs, so rebinding the same
        // value causes no relayout; a null ratio is ignored rather than clearing the current one.
        if (newRatio != null && param.dimensionRatio != newRatio) {
            param.dimensionRatio = newRatio
            view.layoutParams = param
        }
    }

    @JvmStatic
    @BindingAdapter("marginTop")
    fun setMarginTopPx(view: View, value: Int?) {
        value ?: return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { mlp ->
            mlp.setMargins(0, value, 0, 0)
            view.layoutParams = mlp
            view.requestLayout()
        }
    }


    @JvmStatic
    @BindingAdapter("setScaleType")
    fun setImageScaleType(imageView: ImageView, scaleType: ImageView.ScaleType) {
        imageView.scaleType = scaleType
    }

    @JvmStatic
    @BindingAdapter("removeSpaceBeforeFirstWord")
    fun setTextTrimmed(tv: TextView, value: String?) {
        value ?: return
        try {
            // If trimLeadingWhitespace throws, the untrimmed value is shown, so a non-null value
            // always replaces the previous text.
            tv.text = value.trimLeadingWhitespace()
        } catch (e: Exception) {
            e.printStackTrace()
            tv.text = value
        }
    }

    @JvmStatic
    @BindingAdapter("setShopLogoImage")
    fun loadShopLogoImage(iv: ImageView, resourcesUrl: String?) {
        if (!resourcesUrl.isNullOrEmpty()) {
            // Loads with two fixed sizes, 16 dp and 45 dp, each converted to pixels for this
            // screen, together with img_placeholder_fit and the key "shopLogo".
            GlideImageLoader.loadSignedSized(
                iv.context,
                resourcesUrl,
                AppUtils.dpToPx(iv.context, 16),
                AppUtils.dpToPx(iv.context, 45),
                iv,
                R.drawable.img_placeholder_fit,
                "shopLogo"
            )
        }
    }

    @JvmStatic
    @BindingAdapter("removeSpaceBeforeFirstWordConvertHtml")
    fun setTextTrimmedHtml(tv: TextView, value: String?) {
        value ?: return
        try {
            // htmlEncode escapes markup characters, so "<b>" is displayed as "&lt;b&gt;". The
            // "utilsConvertHtml" adapter uses toPlainText instead.
            tv.text = TextUtils.htmlEncode(value.trimLeadingWhitespace())
        } catch (e: Exception) {
            e.printStackTrace()
            // If trimming or encoding throws, the raw value is shown without either step.
            tv.text = value
        }
    }

    @JvmStatic
    @BindingAdapter("setSmallImageVisibilityGone")
    fun setSmallImageVisibility(view: View, data: AlarmData) {
        // The small and big image adapters split on nNo == 3: with a non-empty msgImgUrl exactly
        // one of the two views is visible, and with an empty one both are gone.
        if (data.msgImgUrl.length > 0 && data.nNo != 3) view.visibility = View.VISIBLE
        else view.visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter("replaceEtext", "fullText", requireAll = true)
    fun setTextWithReplacedIcon(
        textView: TextView,
        replaceEtext: String,
        fullText: String
    ) {
        // Only the first occurrence of replaceEtext is covered by the icon; when it does not
        // occur, the full text is shown plain.
        val index = fullText.indexOf(replaceEtext)
        if (index < 0) {
            textView.text = fullText
            return
        }

        val span = SpannableString(fullText)
        val end = index + replaceEtext.length
        // If the drawable cannot be loaded, the method returns before setting any text, leaving
        // the previous text on the view.
        val drawable = ContextCompat.getDrawable(textView.context, R.drawable.ic_emoney_inline) ?: return
        // The bounds start 2 dp in and end at 12 dp plus 2 px: on a 2x screen this is (4, 4, 26,
        // 26), a 22 px square.
        drawable.setBounds(
            AppUtils.dpToPx(textView.context, 2),
            AppUtils.dpToPx(textView.context, 2),
            AppUtils.dpToPx(textView.context, 12) + 2,
            AppUtils.dpToPx(textView.context, 12) + 2
        )
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
        // The image span replaces how the matched characters are drawn, while the characters stay
        // in the text.
        span.setSpan(imageSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = span
    }

    @JvmStatic
    @BindingAdapter("setSpanCount")
    fun setGridSpanCount(rv: RecyclerView, spanCount: Int) {
        // The RecyclerView must already have a GridLayoutManager; the hard cast throws otherwise.
        val layoutManager = rv.layoutManager as GridLayoutManager
        layoutManager.spanCount = spanCount
    }

    @JvmStatic
    @BindingAdapter("seTextStepCountCompare", "yesterday", requireAll = true)
    fun setStepCountCompareText(tv: TextView, todayStepCount: String, yesterdayStepCount: String) {
        // Both strings must parse as integers. Today 5000 and yesterday 3200 give 1800, shown as
        // the absolute count with "더"; a drop to 4000 gives -1000, shown as 1000 with "덜", and a
        // difference of 0 also takes "덜".
        val stepCount = Integer.parseInt(todayStepCount) - Integer.parseInt(yesterdayStepCount)
        val absoluteStepCount = abs(stepCount)
        // Only the "N걸음" part is coloured, through setColorStringWithHex, so the stale-result
        // check there also covers this adapter.
        setColorStringWithHex(tv,
            "${absoluteStepCount}걸음 ${if (stepCount > 0) {
                "더"
            } else {
                "덜"
            }} 걸었어요.",
            "${absoluteStepCount}걸음",
            "#e6fe5c00")
    }

    @JvmStatic
    @BindingAdapter("spannableText")
    fun setSpannableText(view: TextView, ssb: SpannableStringBuilder?) {
        // A null builder leaves the previous text.
        ssb?.let { view.text = it }
    }


    @JvmStatic
    @BindingAdapter("setAlarmAlpha")
    fun setAlarmAlpha(view: View, isRead: Boolean) {
        // Read items are dimmed to half opacity, and unread ones are fully opaque.
        view.alpha = if (isRead) 0.5f else 1f
    }

    @JvmStatic
    @BindingAdapter("setStepCountImage", "donePromotion", requireAll = true)
    fun setStepCountImage(iv: ImageView, stepCount: Int, donePromotion: Boolean) {
        try {
            when {
                // Checked in order: any count under Constants2.TIMEOUT_6000 shows the low image
                // whatever donePromotion is; at or above it, donePromotion chooses between done
                // and goal.
                stepCount < Constants2.TIMEOUT_6000 -> {
                    iv.setImageResource(R.drawable.img_step_count_low)
                }

                donePromotion -> {
                    iv.setImageResource(R.drawable.img_step_count_done)
                }

                else -> {
                    iv.setImageResource(R.drawable.img_step_count_goal)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("bindBoldString", "boldString", requireAll = true)
    fun bindBoldText(textView: TextView, fullString: String? = null, boldString: String? = null) {
        // The text is set from a coroutine on Dispatchers.Main, which runs on a later main-thread
        // turn rather than inside the binding call; a new scope is created on each call and is not
        // tied to the view.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // With no bold part the plain text is shown, and a null full string becomes an
                // empty string; a null full string with a bold part clears the text.
                if (boldString.isNullOrEmpty()) {
                    textView.text = (fullString ?: "").toPlainText()
                    return@launch
                }

                if (fullString == null) {
                    textView.text = null
                    return@launch
                }

                textView.text = fullString.appendBoldText(boldString)
            } catch (e: Exception) {
                e.printStackTrace()
                textView.text = (fullString ?: "").toPlainText()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setAlarmDateFormatString")
    fun setAlarmDateText(view: TextView, date: String) {
        view.text = date.toDotDate()
    }

    @JvmStatic
    @BindingAdapter("setStepperChartBackground")
    fun setStepperChartBackground(view: View, isAppExist: Boolean) {
        if (isAppExist) {
            view.setBackgroundResource(R.drawable.bg_stepper_chart_on)
        } else {
            view.setBackgroundResource(R.drawable.bg_stepper_chart_off)
        }
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("bindBoldString", "bindBoldList", requireAll = true)
    fun bindBoldList(textView: TextView, fullText: String? = null, boldList: List<String>? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A null full text leaves the old text untouched, and an empty bold list shows the
                // plain text.
                fullText ?: return@launch
                if (boldList.isNullOrEmpty()) {
                    textView.text = fullText.toPlainText()
                    return@launch
                }

                // Bolding runs on the plain-text form, so the bold words are matched against the
                // text after toPlainText, not against the raw markup.
                textView.text = fullText.toPlainText().boldWords(boldList)
            } catch (e: Exception) {
                e.printStackTrace()
                textView.text = fullText.toPlainText() ?: ""
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setAlarmImageType")
    fun setAlarmImage(imageView: ImageView, type: Int) {
        // Unknown types fall back to the type 1 icon inside getAlarmImageDrawable.
        imageView.setImageDrawable(getAlarmImageDrawable(type, imageView.context))
    }

    @JvmStatic
    @BindingAdapter("setStrike")
    fun setStrikeThrough(tv: TextView, strike: Boolean) {
        // Only the strike-through bit of paintFlags changes, so underline and other flags set
        // elsewhere are kept.
        tv.paintFlags = if (strike) tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else tv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    @JvmStatic
    @BindingAdapter("setAlarmShowListStatus", "subListCount", requireAll = true)
    fun setAlarmListToggleText(tv: TextView, isShow: Boolean, subListCount: Int) {
        // For example, subListCount 3 gives "+3개 접기" when the list is shown and "+3개 더보기" when it
        // is collapsed.
        tv.text = "+${subListCount}개 ${if (isShow) "접기" else "더보기"}"
        tv.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("setStrokeColorString")
    fun setStrokeColorText(materialCardView: MaterialCardView, strokeHexCode: String? = null) {
        // Null or empty leaves the current stroke. A value without "#" gets one, so "ff5500"
        // becomes "#ff5500", and a value that Color.parseColor rejects is logged and ignored.
        if (strokeHexCode.isNullOrEmpty()) return

        try {
            val s = if (!strokeHexCode.contains("#")) "#$strokeHexCode" else strokeHexCode
            materialCardView.strokeColor = Color.parseColor(s)
            materialCardView.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("setBackgroundColorHex")
    fun setBackgroundColorHex(view: View, colorHexCode: String? = null) {
        if (colorHexCode.isNullOrEmpty()) return

        try {
            // Uses the same "#" handling as setStrokeColorString; an unparsable value leaves the
            // background unchanged.
            val s = if (!colorHexCode.contains("#")) "#$colorHexCode" else colorHexCode
            view.setBackgroundColor(Color.parseColor(s))
            view.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("bindColorBoldString", "colorBoldString", "colorHexString", requireAll = true)
    fun bindColorBoldText(
        textView: TextView,
        bindString: String? = null,
        colorBoldString: String? = null,
        colorInt: String? = null
    ) {
        // colorInt is a hex string here despite its name; the two branches differ only in whether
        // a colour is applied.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (colorInt.isNullOrEmpty()) {
                    bindString?.let {
                        // Without a colour, only bolding is applied, to colorBoldString after
                        // toPlainText; in both branches a null bindString clears the text.
                        textView.text = bindString.appendBoldText(colorBoldString.toPlainText() ?: "")
                    } ?: run { textView.text = null }
                } else {
                    bindString?.let {
                        // With a colour, the raw colorBoldString is used without toPlainText, and
                        // parseColorSafe turns the hex string into a colour.
                        val color = colorInt.parseColorSafe()
                        textView.text =
                            bindString.appendBoldColorText(colorBoldString ?: "", color)
                    } ?: run { textView.text = null }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, the plain form of bindString is shown, or an empty string.
                textView.text = bindString.toPlainText() ?: ""
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setSubTextMoney")
    fun setSubTextMoneyValue(tv: TextView, value: Int) {
        // The Int is formatted with getStrMoney and wrapped in parentheses.
        tv.text = "(${AppUtils.getStrMoney(value.toString())})"
    }

    @JvmStatic
    @BindingAdapter("bindColorBoldString", "colorBoldList", "colorHexString", requireAll = true)
    fun bindColorBoldList(
        textView: TextView,
        fullText: String? = null,
        boldList: List<String>? = null,
        colorInt: String? = null
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Text containing "재설정" skips the list and bolds and colours just that word
                // through bindColorBoldText, which launches its own coroutine, so the text lands
                // one main-thread turn later.
                if (fullText?.contains("재설정") == true) {
                    bindColorBoldText(
                        textView,
                        fullText,
                        "재설정",
                        colorInt
                    )
                    return@launch
                }

                // Without a colour, or with an empty or null list, the plain text is shown with no
                // styling.
                if (colorInt.isNullOrEmpty()) {
                    textView.text = fullText.toPlainText() ?: ""
                    return@launch
                }

                if (boldList.isNullOrEmpty()) {
                    textView.text = fullText.toPlainText() ?: ""
                    return@launch
                }

                // Each word of boldList is bolded and coloured in the plain-text form; a null
                // fullText clears the text.
                textView.text = fullText?.let {
                    val ft = it.toPlainText()
                    if (ft == null) {
                        null
                    } else {
                        ft.appendBoldColorText(boldList, colorInt.parseColorSafe())
                    }
                } ?: run {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The fallback shows the raw fullText, not its plain-text form.
                textView.text = (fullText ?: "")
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setBackgroundMaterialCardView")
    fun setCardBackgroundHex(materialCardView: MaterialCardView, backgroundHexCode: String? = null) {
        if (backgroundHexCode.isNullOrEmpty()) return

        try {
            var s = backgroundHexCode
            // A "#" is added when it is missing.
            s = if (!backgroundHexCode.contains("#")) "#$backgroundHexCode" else backgroundHexCode
            materialCardView.setCardBackgroundColor(Color.parseColor(s))
            materialCardView.requestLayout()
        } catch (e: Exception) {
            // A value that Color.parseColor rejects falls back to the fixed colour "#e6fe5c00",
            // the same string setStepCountCompareText uses, instead of leaving the card unchanged.
            materialCardView.setCardBackgroundColor(Color.parseColor("#e6fe5c00"))
            materialCardView.requestLayout()
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("setSubTextMoney")
    fun setSubTextMoneyString(tv: TextView, value: String?) {
        if (!value.isNullOrEmpty()) {
            // A value that already contains "+" is wrapped as is, so "+500" shows "(+500)"; any
            // other value goes through getStrMoney first. Null or empty leaves the text.
            if (value.contains("+")) {
                tv.text = "(${value})"
            } else {
                tv.text = "(${AppUtils.getStrMoney(value)})"
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setTextColorDelayed", "isFirst", "selectedColor", requireAll = true)
    fun setTextColorDelayed(view: TextView, txtSelected: Boolean, isFirst: Boolean, selectedColor: String) {
        // When isFirst is true, the bold style and colour are applied at once; otherwise the same
        // change runs 100 ms later through postDelayed.
        if (isFirst) {
            // 즉시 적용
            setBoldStyle(view, txtSelected)
            // selectedColor must be a string that Color.parseColor accepts, including the "#";
            // unselected text uses the text_unselected colour resource.
            view.setTextColor(if (txtSelected) Color.parseColor(selectedColor) else ContextCompat.getColor(view.context,
                    R.color.text_unselected
                ))
            view.requestLayout()
        } else {
            // 지연 적용
            view.postDelayed({
                setBoldStyle(view, txtSelected)
                view.setTextColor(if (txtSelected) Color.parseColor(selectedColor) else ContextCompat.getColor(view.context,
                        R.color.text_unselected
                    ))
                view.requestLayout()
            }, 100)
        }

        // After layout, the item height is set from the line count: exactly 2 lines use
        // two_line_height, and any other count, 1 or 3 included, uses one_line_height.
        view.post {
            try {
                val lineCount = view.lineCount

                // lineCount 에 따라 높이 계산
                val height = when (lineCount) {
                    2 -> view.context.resources.getDimension(R.dimen.two_line_height)
                    else -> view.context.resources.getDimension(R.dimen.one_line_height)
                }

                val parent = view.parent
                // The height is written only when the direct parent is a ConstraintLayout whose
                // own layout params are RecyclerView.LayoutParams, that is, an item root; in any
                // other hierarchy nothing changes.
                if (parent !is ConstraintLayout) return@post

                if (parent.getLayoutParams() !is RecyclerView.LayoutParams) return@post
                val params = parent.getLayoutParams() as RecyclerView.LayoutParams
                params.height = height.toInt()
                parent.setLayoutParams(params)

                // 강제로 부모 레이아웃 갱신 요청
                view.parent.requestLayout()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setBackgroundTint")
    fun setBackgroundTintHex(view: View, colorHexCode: String?) {
        // Null or empty leaves the tint, and a missing "#" is added; a view with no background
        // throws inside the try and is left unchanged.
        if (colorHexCode.isNullOrEmpty()) return
        var s = colorHexCode

        try {
            s = if (!colorHexCode.contains("#")) "#$colorHexCode" else colorHexCode
            val color = Color.parseColor(s)
            view.background.setTint(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("setBadgeBannerText", "nickName", "trophyCount", requireAll = true)
    fun setBadgeBannerText(
        textView: TextView,
        banner: ResponseStepInfo.BadgeBanner?,
        nickName: String,
        badgeCount: Int
    ) {
        if (banner != null) {
            // The banner text is wrapped in one character before and one after; the leading one is
            // the range 0..1 passed to Utilk.appendIcon below.
            val builder = SpannableStringBuilder("트${banner.badgeBannerText}화")

            // A count of 0 or less returns before any text is set, so the view keeps its previous
            // text; a null banner does the same.
            if (badgeCount <= 0) {
                return
            }

            Utilk.appendIcon(
                textView.context,
                builder,
                R.drawable.health_treasure_icon,
                0,
                1,
                AppUtils.dpToPx(textView.context, 2),
                AppUtils.dpToPx(textView.context, 2)
            )

            if (nickName.isNotEmpty()) {
                Utilk.replaceTag(builder, "[닉네임]", nickName, 1)
            }

            // The colour falls back to "#fe5c00" when the banner gives none.
            Utilk.replaceTagWithColor(builder, "[트로피개수]",
                "${badgeCount}개",
                banner.badgeBannerTextColor ?: "#fe5c00")

            Utilk.appendText(builder, "${badgeCount}개")

            // The range builder.length - 1 to builder.length is taken after appendText, so it
            // covers the last character of the builder as it stands at that point.
            Utilk.appendDrawable(
                textView.context,
                builder,
                R.drawable.banner_link,
                builder.length - 1,
                builder.length,
                AppUtils.dpToPx(textView.context, 2)
            )

            textView.text = builder
        }
    }

    @JvmStatic
    @BindingAdapter("setBigImageVisibilityGone")
    fun setBigImageVisibility(view: View, data: AlarmData) {
        if (data.msgImgUrl.length > 0 && data.nNo == 3) view.visibility = View.VISIBLE
        else view.visibility = View.GONE
    }

    @JvmStatic
    @BindingAdapter("setTextMoney")
    fun setMoneyText(tv: TextView, value: Long) {
        tv.text = when {
            // Strictly positive values get "+"; zero and negatives both get "-", so 0 shows as "-"
            // followed by getStrMoney("0").
            value > 0 -> "+${AppUtils.getStrMoney(abs(value).toString())}"
            else -> "-${AppUtils.getStrMoney(abs(value).toString())}"
        }
    }

    @JvmStatic
    @BindingAdapter("bindColorString", "colorString", "colorInt", requireAll = true)
    fun setColorString(
        textView: TextView,
        bindString: String?,
        colorString: String?,
        @androidx.annotation.ColorInt colorInt: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Null or empty text, or an empty colour part, shows the plain form without
                // colouring.
                if (bindString.isNullOrEmpty()) {
                    textView.text = bindString.toPlainText()
                    return@launch
                }

                if (colorString.isNullOrEmpty()) {
                    textView.text = bindString.toPlainText()
                    return@launch
                }

                val bing = bindString.toPlainText()
                val cong = colorString.toPlainText()

                // Colouring runs on the plain-text forms of both strings, with the Int colour the
                // layout gives.
                val colorText = bing.appendColorText(cong, colorInt)
                textView.text = colorText
            } catch (e: Exception) {
                e.printStackTrace()
                textView.text = bindString.toPlainText()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setCalendarAlpha")
    fun setCalendarAlpha(view: View, isSelectable: Boolean) {
        view.alpha = if (isSelectable) 1f else 0.4f
    }

    @JvmStatic
    @BindingAdapter("setTextMoneyNotIncludePlus")
    fun setMoneyTextWithoutSign(tv: TextView, value: Long) {
        // The sign is dropped: -1500 and 1500 both show getStrMoney("1500").
        tv.text = AppUtils.getStrMoney(abs(value).toString())
    }

    @JvmStatic
    @BindingAdapter("bindColorString", "colorString", "colorHexString", requireAll = true)
    fun setColorStringWithHex(
        textView: TextView,
        bindString: String? = null,
        colorString: String? = null,
        colorInt: String? = null
    ) {
        // A fresh object marks this call. A later call for the same view replaces it in the map,
        // and the check before the text is set discards this call's result if it is no longer the
        // latest; the WeakHashMap holds its view keys weakly.
        val request = Any().also { colorStringRequests[textView] = it }
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Without a colour string the plain text is shown at once, before the request
                // check is reached.
                if (colorInt.isNullOrEmpty()) {
                    textView.text = bindString.toPlainText()
                    return@launch
                }

                // A null bindString, or a null plain-text form, clears the text.
                val b = bindString ?: run {
                    textView.text = null
                    return@launch
                }

                val bing = b.toPlainText() ?: run {
                    textView.text = null
                    return@launch
                }

                val cong = colorString.toPlainText()

                val colorText =
                    bing.appendColorText(cong, colorInt.parseColorSafe())
                // appendColorText colours on another thread, so two quick calls can finish out of order.
                if (colorStringRequests[textView] === request) textView.text = colorText
            } catch (e: Exception) {
                e.printStackTrace()
                textView.text = bindString.toPlainText()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setCategoryTag", "isFront", "isExistRecentlyTag", requireAll = true)
    fun setCategoryTagIcon(
        iv: ImageView,
        strType: String,
        isFront: Boolean,
        isExistRecentlyTag: Boolean
    ) {
        // Unknown types map to -1, which hides the view and leaves its image unchanged.
        val drawableId = when (strType) {
            "T" -> R.drawable.ic_tag_category_t
            "N" -> R.drawable.ic_tag_category_n
            "H" -> R.drawable.ic_tag_category_h
            "A" -> R.drawable.ic_tag_category_a
            else -> -1
        }

        if (drawableId == -1) {
            iv.visibility = View.GONE
            return
        }

        // In front position only "T" shows. Elsewhere "T" is hidden, and "N" and "H" are hidden
        // when a recent tag exists while "A" stays visible; for example, with isFront false and
        // isExistRecentlyTag true, "N" is gone and "A" is visible.
        if (isFront) {
            if (strType == "T") {
                iv.visibility = View.VISIBLE
            } else {
                iv.visibility = View.GONE
            }
        } else {
            if (strType == "T") {
                iv.visibility = View.GONE
            } else {
                iv.visibility = if (isExistRecentlyTag && strType != "A") View.GONE else View.VISIBLE
            }
        }

        iv.setImageResource(drawableId)
    }

    @JvmStatic
    @BindingAdapter("setTextMoneyWithOne")
    fun setMoneyTextWithWon(tv: TextView, value: String?) {
        if (!value.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // The formatted number is bolded inside "number원", so for "12000" the digits
                    // from getStrMoney are bold and "원" stays regular; null or empty values start
                    // nothing.
                    val fullString = "${AppUtils.getStrMoney(value)}원"
                    val boldString = AppUtils.getStrMoney(value)
                    tv.setText(fullString.appendBoldText(boldString))
                } catch (e: Exception) {
                    AppLog.e("setTextMoneyWithOne error : $e")
                    e.printStackTrace()
                    tv.text = "${AppUtils.getStrMoney(value)}원"
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setColorBold", "colorString", "applyColorBold", requireAll = true)
    fun setColorBoldIfFlagged(textView: TextView, bindString: String?, fullString: String?, applyColorBold: Boolean) {
        if (fullString != null) {
            // The colorString attribute is used as the hex colour, and bindString is both the full
            // text and the bold part, so the whole text is bolded and coloured; without the flag
            // it is shown plain. A null colour string does nothing at all.
            if (applyColorBold) {
                bindColorBoldText(textView, bindString, bindString, fullString)
            } else {
                textView.text = bindString
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setTextStrike")
    fun setStrikeText(tv: TextView, content: String) {
        // Empty content leaves the view as it was.
        if (content.length > 0) tv.setStrikeText(content)
    }

    @JvmStatic
    @BindingAdapter("bindHexColor")
    fun setHexTextColor(textView: TextView, colorHex: String?) {
        if (colorHex.isNullOrEmpty()) return

        try {
            var s = colorHex
            // Uses the same "#" prefixing as the other hex adapters; an invalid colour is logged
            // and the current text colour is kept.
            s = if (!colorHex.contains("#")) "#$colorHex" else colorHex
            textView.setTextColor(Color.parseColor(s))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("setColorBoldMoney", "colorString", "applyColorBold", requireAll = true)
    fun setColorBoldMoneyText(textView: TextView, bindString: String?, fullString: String?, applyColorBold: Boolean) {
        if (fullString != null) {
            if (applyColorBold) {
                // The money-formatted string is bolded and coloured as a whole; with the flag set,
                // a null bindString leaves the text untouched.
                bindString?.let {
                    bindColorBoldText(
                        textView,
                        AppUtils.getStrMoney(it),
                        AppUtils.getStrMoney(it),
                        fullString
                    )
                }
            } else {
                textView.text = AppUtils.getStrMoney(bindString)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setTextStrikeMoney")
    fun setStrikeMoneyText(tv: TextView, value: Long) {
        // The absolute value is shown, so the sign of value never appears.
        val content = AppUtils.getStrMoney(abs(value).toString())
        tv.setStrikeText(content)
    }


    @JvmStatic
    @BindingAdapter("bindImageUrl", "bindImageCorner", requireAll = true)
    fun loadImageWithCorner(iv: ImageView, url: String?, corner: Int) {
        // Unlike the other image adapters, a missing URL sets img_placeholder directly, which
        // replaces any image left on a reused view.
        if (url.isNullOrEmpty()) {
            iv.setImageResource(R.drawable.img_placeholder)
        } else {
            GlideImageLoader.loadPlain(
                iv.context, url,
                AppUtils.dpToPx(iv.context, corner), iv
            )
        }
    }

    @JvmStatic
    @BindingAdapter("setCommaNumberFormat")
    fun setCommaNumber(tv: TextView, value: Int?) {
        value ?: return
        // Null leaves the text; otherwise the number goes through getStrMoney.
        tv.text = AppUtils.getStrMoney(value.toString())
    }

    @JvmStatic
    @BindingAdapter("setTextStyleBold")
    fun setBoldStyle(tv: TextView, value: Boolean) {
        // Passing a null typeface with a style makes TextView use the default family in bold or
        // normal.
        if (value) tv.setTypeface(null, Typeface.BOLD)
        else tv.setTypeface(null, Typeface.NORMAL)
    }

    @JvmStatic
    @BindingAdapter("bindShopImage", "modelNo", requireAll = true)
    fun loadShopImage(iv: ImageView, shopNo: Int, modelNo: Int) {
        // Nothing happens for a non-zero modelNo or a zero shopNo.
        if (modelNo != 0 || shopNo == 0) {
            return
        }

        // The logo URL is looked up on Dispatchers.IO, and both outcomes switch back to Main
        // before touching the view.
        CoroutineScope(Dispatchers.IO).launch {
            if (shopNo == 0) return@launch
            val resourcesUrl = AppRefresher.getInstance(iv.context).getShopLogoUrl(shopNo.toString())

            if (resourcesUrl != null && resourcesUrl.length > 0) {
                withContext(Dispatchers.Main) {
                    GlideImageLoader.loadBitmapRounded(
                        iv.context,
                        resourcesUrl,
                        AppUtils.dpToPx(iv.context, 4),
                        iv,
                        R.drawable.img_placeholder_recom
                    )
                }
            } else {
                // A shop with no URL shows img_placeholder, while a found URL loads with
                // img_placeholder_recom as its placeholder.
                withContext(Dispatchers.Main) {
                    iv.setImageResource(R.drawable.img_placeholder)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setCommaNumberFormat")
    fun setCommaNumberText(tv: TextView, value: String?) {
        if (!value.isNullOrEmpty()) {
            // This String overload of setCommaNumberFormat leaves the text unchanged for null or
            // empty input.
            tv.text = AppUtils.getStrMoney(value)
        }
    }

    @JvmStatic
    @BindingAdapter("setTextUnderLine")
    fun setUnderlineText(tv: TextView, content: String?) {
        if (content != null) tv.setText(content.underlineText())
    }

    @JvmStatic
    @BindingAdapter("bindText")
    fun setPlainText(tv: TextView, value: String?) {
        // Null shows an empty string, so old text from a reused view is cleared.
        tv.text = value ?: ""
    }

    @JvmStatic
    @BindingAdapter("constraintHeightMax")
    fun setConstraintHeightMax(view: View, value: Float?) {
        val param = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // Null resets the cap to 0, the value these params start with; the params are reassigned
        // only when the value changes.
        val newValue = value?.toInt() ?: 0
        if (param.matchConstraintMaxHeight != newValue) {
            param.matchConstraintMaxHeight = newValue
            view.layoutParams = param
        }
    }

    @JvmStatic
    @BindingAdapter("tv_string_to_money")
    fun setMoneyFromString(tv: TextView, price: String) {
        // An empty price leaves the text unchanged.
        if (price.isNotEmpty()) tv.text = AppUtils.getStrMoney(price)
    }

    @JvmStatic
    @BindingAdapter("convertDate2KRStr")
    fun setDateText(textView: TextView, originDate: String?) {
        if (!originDate.isNullOrEmpty()) {
            textView.text = originDate.toAmPmTime()
        }
    }

    @JvmStatic
    @BindingAdapter("setDeliveryFee")
    fun setDeliveryFeeText(tv: TextView, fee: String?) {
        // The fixed text covers null, empty, "0" and anything containing "무료"; other values are
        // formatted and get "원" appended, so "3000" shows getStrMoney("3000") followed by "원".
        if (fee.isNullOrEmpty() || fee == "0" || fee.contains("무료")) {
            //미설정시 / 무료 배송이거나 배송비가 없는 경우 "무료배송"으로 보여준다.
            tv.text = "무료배송"
        } else {
            tv.text = "${AppUtils.getStrMoney(fee)}원"
        }
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun setTintColorInt(view: ImageView, color: Int) {
        // In this Int overload of tint, the colour is already resolved and is applied as a colour
        // filter.
        view.setColorFilter(color)
    }

    @JvmStatic
    @BindingAdapter("convertHtml")
    fun setHtmlEncodedText(tv: TextView, value: String?) {
        // Unlike utilsConvertHtml, the text is escaped rather than converted, and leading
        // whitespace is kept.
        if (value != null) tv.text = TextUtils.htmlEncode(value)
    }

    @JvmStatic
    @BindingAdapter("setDeliveryImage", "height", requireAll = true)
    fun loadDeliveryImage(iv: ImageView, content: String?, height: Int) {
        if (content != null) {
            try {
                if (content.isNotEmpty()) {
                    // The badge content selects spec images from DefineVo, and no match does
                    // nothing. The first size is height times lpModelRate, truncated: height 40
                    // and rate 2.5 give 100.
                    DefineVo.getInstance().getSpecImgsByBadge(content)?.let { specImgs ->
                        GlideImageLoader.loadSignedTransform(iv.context, specImgs.lpModelImg, (height * specImgs.lpModelRate).toInt(), height, iv, 0, "delivery")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun setTintColorHex(view: ImageView, color: String) {
        // The string goes straight to Color.parseColor without a "#" being added, so it must be a
        // complete colour string such as "#444444".
        view.setColorFilter(Color.parseColor(color))
    }

    @JvmStatic
    @BindingAdapter("filterArrow", "filterSelect", requireAll = true)
    fun setFilterArrowIcon(imgView: ImageView, isButtonUp: Boolean, isFilterSelect: Boolean) {
        // Only the up arrow without a selection gets a #444444 SRC_IN tint; every other case
        // clears the filter, so a tint left on a reused view does not carry over.
        if (isButtonUp) {
            if (isFilterSelect) {
                imgView.setImageResource(R.drawable.ic_filter_arrow_up)
                imgView.clearColorFilter()
            } else {
                imgView.setImageResource(R.drawable.ic_filter_arrow_up)
                imgView.setColorFilter(Color.parseColor("#444444"), PorterDuff.Mode.SRC_IN)
            }
        } else {
            if (isFilterSelect) {
                imgView.setImageResource(R.drawable.ic_filter_arrow_down_selected)
                imgView.clearColorFilter()
            } else {
                imgView.setImageResource(R.drawable.ic_filter_arrow_down)
                imgView.clearColorFilter()
            }
        }
    }

    @JvmStatic
    @BindingAdapter("setFadeAnimation")
    fun setFadeVisibility(rcv: RecyclerView, isActive: Boolean = false) {
        try {
            // Activating starts from alpha 0 and fades to 1 over 300 ms, and deactivating animates
            // toward 0; in both cases visibility switches immediately, not at the end of the
            // animation.
            val targetAlpha = if (isActive) 1f else 0f
            if (isActive) {
                rcv.alpha = 0f
                rcv.animate().alpha(targetAlpha).setDuration(300).start()
            } else {
                rcv.animate().alpha(targetAlpha).setDuration(300).start()
            }
            rcv.visibility = if (isActive) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    @BindingAdapter("setTintColor")
    fun setFilterTint(view: ImageView, color: String) {
        // Same as the String overload of tint: the value must be a full colour string that
        // Color.parseColor accepts.
        view.setColorFilter(Color.parseColor(color))
    }

    @JvmStatic
    @BindingAdapter("setViewWidthDp", "setViewHeightDp", requireAll = true)
    fun setViewSizeDp(view: View, widthDp: Float?, heightDp: Float?) {
        // Both sizes are required, and they are used as pixels after truncation, with no dp
        // conversion.
        if (widthDp == null || heightDp == null) return
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.width = widthDp.toInt()
        params.height = heightDp.toInt()
        view.layoutParams = params
        view.requestLayout()
    }

    @JvmStatic
    @BindingAdapter("gifResId")
    fun loadGifResource(imageView: ImageView, @androidx.annotation.RawRes resId: Int) {
        // Resource id 0 is not a valid resource, so it stands for no GIF, and the previous image
        // then stays.
        if (resId != 0) {
            // GIF 리소스를 이미지뷰에 로딩
            Glide.with(imageView.context)
                .asGif()
                .load(resId)
                .into(imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("setGrantMissMatchDevice", "missMatchDevice", requireAll = true)
    fun setMissMatchDeviceVisibility(view: View, isGrantSuccess: Boolean, isMissMatchDevice: Boolean) {
        // The view is visible only when the device matches and the grant has not succeeded; a
        // mismatch hides it whatever the grant state.
        if (isMissMatchDevice) {
            view.visibility = View.GONE
        } else {
            view.visibility = if (isGrantSuccess) View.GONE else View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["visible"])
    fun setVisibleFlag(view: View, visible: Boolean?) {
        visible ?: return
        // Writes only when the visible state changes: false gives GONE, a null value leaves the
        // view alone, and an INVISIBLE view counts as not visible.
        if ((view.visibility == View.VISIBLE) != visible) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("goneIfBlank")
    fun setGoneIfBlank(view: View, value: String?) {
        // Whitespace-only strings hide the view too.
        view.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("setHealthMenuName")
    fun setMenuNameText(tv: TextView, value: String?) {
        var menuName = value
        if (menuName != null) {
            // Only the first "·" starts a new line, and anything after a second "·" is dropped:
            // "A·B·C" becomes "A", a newline, then "·B".
            if (menuName.contains("·")) {
                val splitMenuNames = menuName.split("·")
                menuName = "${splitMenuNames[0]}\n·${splitMenuNames[1]}"
            }
            tv.text = menuName
        }
    }

    @JvmStatic
    @BindingAdapter("setVisibilityGone")
    fun setVisibleIfNotEmpty(view: View, value: String?) {
        if (!value.isNullOrEmpty()) view.visibility = View.VISIBLE
        else view.visibility = View.GONE
    }

    /**
     * This is an extension on TextView: the parent must be a ConstraintLayout, and this view needs
     * an id for the ConstraintSet margins to apply; showSymbol chooses the larger start and end
     * dimensions.
     */
    fun TextView.adjustConstraintMargins(showSymbol: Boolean) {
        try {
            val constraintSet = ConstraintSet()
            val layout = this.parent as? ConstraintLayout ?: return
            constraintSet.clone(layout)
            val startMargin =
                context.resources.getDimension(if (showSymbol) R.dimen.common_size_20 else R.dimen.common_size_11)
                    .toInt()
            constraintSet.setMargin(this.id, ConstraintSet.START, startMargin)
            val endMargin =
                context.resources.getDimension(if (showSymbol) R.dimen.common_size_16 else R.dimen.common_size_10)
                    .toInt()
            constraintSet.setMargin(this.id, ConstraintSet.END, endMargin)
            constraintSet.applyTo(layout)
            this.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This has no binding annotation and is called directly from code. condition is passed through
     * to appendBoldColorText, and a missing colour or bold list shows the plain text.
     */
    fun bindBoldCondition(
        textView: TextView,
        fullText: String? = null,
        boldList: List<String>? = null,
        colorHex: String? = null,
        condition: String = ""
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (colorHex.isNullOrEmpty() || boldList.isNullOrEmpty()) {
                    textView.text = fullText.toPlainText() ?: ""
                    return@launch
                }

                textView.text = fullText.toPlainText()?.let {
                    it.appendBoldColorText(boldList, colorHex.parseColorSafe(), condition)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The fallback shows the raw fullText, not its plain form.
                textView.text = fullText ?: ""
            }
        }
    }


    /**
     * Matches on the number's decimal string: 1, 2, 3 and 5 have their own icons, and every other
     * value, 4 included, uses the type 1 icon.
     */
    fun getAlarmImageDrawable(integer: Int, context: Context): Drawable? {
        return when (integer.toString()) {
            "1" -> ContextCompat.getDrawable(context,
                R.drawable.ic_alarm_type_1)

            "2" -> ContextCompat.getDrawable(context,
                R.drawable.ic_alarm_type_2)

            "3" -> ContextCompat.getDrawable(context,
                R.drawable.ic_alarm_type_3)

            "5" -> ContextCompat.getDrawable(context,
                R.drawable.ic_alarm_type_5)

            else -> ContextCompat.getDrawable(context,
                R.drawable.ic_alarm_type_1)
        }
    }

    @JvmStatic
    @BindingAdapter("bindTitle")
    fun bindTitle(view: ViewGroup, title: String?) {
        // The card's action button is named by the card's title.
        view.contentDescription = title
    }

    /**
     * Delegates to the Int setMarginEnd overload, so the Float is truncated (12.7 gives 12 px) and
     * a view without margin params is ignored.
     */
    @JvmStatic
    @BindingAdapter("bindDimension")
    fun bindDimension(view: ViewGroup, dimension: Float) {
        // The space after a card, in pixels: the last card of a list takes its own.
        setMarginEndPx(view, dimension.toInt())
    }
}
