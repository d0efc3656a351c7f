/*
 * Shows a small preview image of the most recently viewed product and, when tapped, opens
 * ZzimTabActivity on its recent tab. bindRecentItem reads the latest RecentProduct from the Room
 * database on the IO dispatcher. It then either loads the cached "recent_preview" bitmap into the
 * binding's image or asks Utilk.fetchRecentItem to build one, and applyRecentPreview shows that
 * result. A missing activity, scope, row or bitmap, or any caught exception, leaves the item
 * invisible.
 */
package com.minovo.android.act.main

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.RecentItemBinding2
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.db.room.dao.RecentProductDao
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.subscription.tab.ZzimTabActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listing2.LpListPresenter
import app.entity.RecentProduct

/**
 * 최근본 버튼 표시하는 뷰
 */
class MainRecentButtonView : LinearLayout {
    lateinit var presenter: LpListPresenter

    var binder: RecentItemBinding2

    var inflater: LayoutInflater

    /**
     * Inflates recent_item2 and attaches it to this layout, so binder is ready as soon as
     * construction ends.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binder = DataBindingUtil.inflate(
            inflater,
            R.layout.recent_item2, this, true
        )
    }

    /**
     * The default of false makes a bare setVisible() call hide the item. INVISIBLE keeps its space
     * in the layout, unlike GONE.
     */
    fun setVisible(isVisible: Boolean = false) {
        try {
            binder.recentItemLayout.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null activity hides the item at once. A null scope hides it through the trailing elvis
     * branch, because launch is never called.
     */
    fun bindRecentItem(baseActivity: MinovoBaseActivity?, scope: LifecycleCoroutineScope?) {
        baseActivity ?: run {
            setVisible()
            return
        }

        // Database work runs off the main thread, and each view change inside is wrapped in
        // withContext(Dispatchers.Main).
        scope?.launch(Dispatchers.IO) {
            val dao: RecentProductDao = MinovoDataBase.getDatabase(baseActivity).downloadDao

            val rowData: RecentProduct? = dao.getLatestProduct()
            // With no recently viewed product, the item is hidden and no click listener is
            // attached.
            if (rowData == null) {
                withContext(Dispatchers.Main) {
                    setVisible()
                }
                return@launch
            }

            try {

                var b = AppUtils.getCachedBitmap(baseActivity, "recent_preview")
                AppLog.log("[settingRecentItem] $b")
                // The callback's Boolean reports whether a preview was produced.
                // applyRecentPreview then reads the cache again rather than receiving the bitmap.
                if (b == null) {
                    // No cached preview yet: build it, then show it once it is ready
                    Utilk.fetchRecentItem(baseActivity, rowData) { setVisible ->
                        applyRecentPreview(baseActivity, this@MainRecentButtonView, setVisible)
                    }
                } else
                    withContext(Dispatchers.Main) {
                        setVisible(true)

                        val mainActivityImageView: ImageView = binder.recentItemImage
                        val dimen = AppUtils.dpToPx(baseActivity, 14)
                        GlideImageLoader.loadBitmapTransform(
                                baseActivity,
                                b,
                                dimen,
                                mainActivityImageView
                        )

                    }
            } catch (e: Exception) {
                // A failure while reading or loading the preview hides the item and returns, so
                // the click listener below is never attached.
                withContext(Dispatchers.Main) {
                    setVisible()
                }
                e.printStackTrace()
                return@launch
            }


            // The listener is attached after either branch, including while fetchRecentItem may
            // still be building the preview.
            try {
                withContext(Dispatchers.Main) {
                    val mainActivityImageView: ImageView = binder.recentItemImage
                    mainActivityImageView.setOnClickListener { view ->
                        openZzimTab(baseActivity, view)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    setVisible()
                }
                e.printStackTrace()
            }

        } ?: run {
            setVisible()
        }
    }

    companion object {
        /**
         * Shows the item only when the callback reports success and the cache now holds a bitmap.
         * In every other case the item is hidden.
         */
        private fun applyRecentPreview(
            baseActivity: MinovoBaseActivity,
            recentButtonView: MainRecentButtonView,
            setVisible: Boolean
        ){
            if (setVisible) {
                val bitmap = AppUtils.getCachedBitmap(baseActivity, "recent_preview")
                if (bitmap != null) {
                    recentButtonView.setVisible(true)
                    GlideImageLoader.loadBitmapTransform(
                        baseActivity,
                        bitmap,
                        AppUtils.dpToPx(baseActivity, 14),
                        recentButtonView.binder.recentItemImage
                    )
                } else {
                    recentButtonView.setVisible()
                }
            } else {
                recentButtonView.setVisible()
            }
        }
    }

    private fun openZzimTab(baseActivity: MinovoBaseActivity, view: View){
        val intent = Intent(
                baseActivity, ZzimTabActivity::class.java
        )
        // frag_id tells ZzimTabActivity which fragment to open. The select-content event is sent
        // only when the application is an ApplicationMinovo.
        intent.putExtra("frag_id", ZzimTabActivity.recentFragmentTag)
        baseActivity.startActivityWithAnimation(intent, -1)

        (baseActivity.application as? ApplicationMinovo)?.trackSelectContent("common","recent_goods")
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing while the view is shown in the layout editor.
        if (isInEditMode) return
        super.onDraw(canvas)
    }
}
