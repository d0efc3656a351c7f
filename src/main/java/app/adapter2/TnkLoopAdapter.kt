/*
 * Shows TNK items as a seemingly endless loop by reporting Int.MAX_VALUE rows and mapping each
 * position back onto the item list. Each TnkItemHolder keeps its bound item, loads its image and
 * turns a single tap into a click. The click asks the hosting TnkPointsActivity for detail data,
 * then either launches the detail screen or shows an error dialog. Touches are also passed to the
 * optional listener given to the adapter.
 */
package app.adapter2

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.TnkPointsActivity
import com.minovo.android.act.main.TnkPointsMoreActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.TnkGetQueryVo
import com.minovo.android.vo.TnkListData

class TnkLoopAdapter(
    private val context: Context,
    private val items: List<TnkListData.List>,
    private val touchListener: View.OnTouchListener?
) : RecyclerView.Adapter<TnkLoopAdapter.TnkItemHolder>() {

    // Effectively endless list; positions wrap around the items.
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: TnkItemHolder, position: Int) {
        if (items.isNotEmpty()) {
            // The modulo wraps the position: with 3 items, position 7 maps to 7 % 3 = 1. The
            // isNotEmpty check avoids a division by zero when the list is empty.
            val realPosition = position % items.size
            holder.bind(items[realPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TnkItemHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.TNK_LOOP_ITEM, parent, false
        )
        return TnkItemHolder(view, context, touchListener)
    }

    /**
     * ViewHolder
     */
    @SuppressLint("ClickableViewAccessibility")
    class TnkItemHolder(
        itemView: View,
        private val context: Context,
        private val touchListener: View.OnTouchListener?
    ) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.IMAGE_VIEW)
        private var gestureDetector: GestureDetector
        /**
         * This is set by bind and read on click, so a click before any bind does nothing.
         */
        private var item: TnkListData.List? = null

        init {
            imageView.setOnClickListener(::onImageClick)
            // The detector only reacts to single taps and routes them to performClick, so
            // onImageClick runs even though onImageTouch receives the raw events.
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    imageView.performClick()
                    return true
                }
            })
            imageView.setOnTouchListener(::onImageTouch)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onImageClick(view: View) {
            // Clicks are ignored until an item is bound, and unless the context is a
            // TnkPointsActivity, which supplies loadTnkDetail and the launcher used in openDetail.
            val data = item ?: return
            if (context !is TnkPointsActivity) return

            context.loadTnkDetail(data) { queryVO ->
                openDetail(data, queryVO)
            }
        }

        private fun onImageTouch(view: View, event: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(event)
            // Every event reaches the gesture detector first. The return value comes only from the
            // external listener, or is false when none was given.
            return touchListener?.onTouch(view, event) ?: false
        }

        fun bind(bindData: TnkListData.List) {
            item = bindData

            // Double quotes are stripped from the stored URL before loading.
            val url = bindData.imageUrl.replace("\"", "")

            GlideImageLoader.loadBitmapPlaceholder(
                context,
                url,
                AppUtils.dpToPx(context, 8),
                imageView,
                R.drawable.PLACEHOLDER
            )

        }

        private fun openDetail(data: TnkListData.List, queryVO: TnkGetQueryVo) {
            // Only type "S" opens TnkPointsMoreActivity with the item and query as extras. Any
            // other type shows a non-cancelable dialog whose message comes from getAdErrorMessage
            // for that type.
            if (queryVO.type == "S") {
                val intent = Intent(context, TnkPointsMoreActivity::class.java).apply {
                    putExtra("DATA", data)
                    putExtra("QueryVO", queryVO)
                }
                (context as TnkPointsActivity).detailLauncher.launch(intent)
                context.applyEnterAnimation()
            } else {
                AlertDialog.Builder(context)
                    .setMessage((context as MinovoBaseActivity).getAdErrorMessage(queryVO.type))
                    .setCancelable(false)
                    .setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }

    }
}
