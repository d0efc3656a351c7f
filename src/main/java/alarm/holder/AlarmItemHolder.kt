/*
 * Row holder for an alarm product entry that can expand into a nested list of sub alarms, which a
 * nested AlarmAdapter shows. bind stores the DataItem and pushes its flags into the binding. The
 * click areas send the stored item to actionListener with a numeric code. The more button also
 * sets pendingRotation, which the next DataItem bind uses up to turn the more arrow half a turn.
 */
package alarm.holder

import alarm.adapter.AlarmAdapter
import fentatec.adapter.FentaTecAdapterItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.binding.ProductListBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.act.main.alarm.AlarmActivity
import com.minovo.android.model.response.AlarmData
import com.minovo.android.util.extension.setThrottleClickListener

class AlarmItemHolder(
    private val binding: ProductListBinding,
    private val actionListener: ((FentaTecAdapterItem.DataItem, Int) -> Unit)? = null,
    private val onSubItemClickListener: (AlarmData) -> Unit,
    private val activity: MinovoBaseActivity,
) : AlarmAdapter.BaseAlarmHolder(binding) {

    /**
     * While this is null, every click handler ignores the click.
     */
    private var selectedItem: FentaTecAdapterItem.DataItem? = null

    /**
     * Built on first use and reused by this holder; it turns from 180 to 360 degrees.
     */
    private val forwardRotateAnimation: RotateAnimation by lazy {
        getSecondHalfTurnAnimation()
    }

    private val reverseRotateAnimation: RotateAnimation by lazy {
        getFirstHalfTurnAnimation()
    }

    private val subAdapter: AlarmAdapter by lazy {
        createSubAdapter()
    }

    /**
     * Set by onMoreClick; the next DataItem bind clears it in every branch where it is true.
     */
    private var pendingRotation = false

    init {
        // Reading subAdapter here builds the nested adapter during construction, so it exists
        // before the first bind.
        binding.adapter = subAdapter
    }

    private fun createSubAdapter(): AlarmAdapter {
        return AlarmAdapter(
            onSubItemClickListener = { data ->
                onSubItemClick(data)
            },
            activity = activity
        )
    }

    private fun onSubItemClick(data: AlarmData) {
        onSubItemClickListener(data)
    }

    /**
     * Page index 1 sends code 4 and page index 2 sends code 5. Any other page, or a host that is
     * not an AlarmActivity, sends code 0; onPurchaseClick uses the same mapping.
     */
    private fun onAlarmClick(v: View) {
        selectedItem?.let { item ->
            // The action code depends on the current page of AlarmActivity
            if (activity is AlarmActivity && activity.pageIndex == 1) {
                actionListener?.invoke(item, 4)
            } else if (activity is AlarmActivity && activity.pageIndex == 2) {
                actionListener?.invoke(item, 5)
            } else {
                actionListener?.invoke(item, 0)
            }
        }
    }

    private fun onMoreClick(v: View) {
        selectedItem?.let { item ->
            pendingRotation = true
            actionListener?.invoke(item, 2)
        }
    }

    private fun onChangeAlarmSettingClick(v: View) {
        selectedItem?.let { item ->
            actionListener?.invoke(item, 1)
        }
    }

    private fun onPurchaseClick(v: View) {
        selectedItem?.let { item ->
            // The action code depends on the current page of AlarmActivity
            if (activity is AlarmActivity && activity.pageIndex == 1) {
                actionListener?.invoke(item, 4)
            } else if (activity is AlarmActivity && activity.pageIndex == 2) {
                actionListener?.invoke(item, 5)
            } else {
                actionListener?.invoke(item, 0)
            }
        }
    }

    override fun onCreated() {
        binding.alarmLayout.setThrottleClickListener { onAlarmClick(it) }
        binding.moreLayout.setThrottleClickListener { onMoreClick(it) }
        binding.changeAlarmSettingLayout.setThrottleClickListener { onChangeAlarmSettingClick(it) }
        binding.purchaseLayout.setThrottleClickListener { onPurchaseClick(it) }
    }

    override fun bind(item: FentaTecAdapterItem) {
        when (item) {
            is FentaTecAdapterItem.DataItem -> {
                selectedItem = item
                binding.item = item
                // For example, nNo 2 with prodType "M" sets both isSpecial and isNew, while nNo 2
                // with any other prodType sets only isSpecial.
                binding.isSpecial = item.item.nNo == 2
                binding.isNew = item.item.nNo == 2 && item.item.prodType == "M"
                binding.isSelected = item.item.subDataListSize != 0
                binding.isLast = item.isShowSubDataList

                val dataList = item.item.subDataList
                // A null or empty list counts as collapsed even when isShowSubDataList is true.
                // When a rotation is pending, isFirst keeps its old value.
                if (item.isShowSubDataList && dataList != null && dataList.isNotEmpty()) {
                    subAdapter.submitList(dataList)
                    if (pendingRotation) {
                        // Reads back the value just written, so nNo 2 plays the 180 to 360 turn
                        // and any other nNo plays the 0 to 180 turn.
                        if (binding.isSpecial) {
                            binding.moreImage.startAnimation(forwardRotateAnimation)
                        } else {
                            binding.moreImage.startAnimation(reverseRotateAnimation)
                        }
                        pendingRotation = false
                    } else {
                        binding.isFirst = true
                    }
                } else {
                    binding.isFirst = false
                    // Collapsed rows always use the 180 to 360 turn.
                    if (pendingRotation) {
                        binding.moreImage.startAnimation(forwardRotateAnimation)
                        pendingRotation = false
                    }
                }
                binding.level = item.item.subDataListSize
                // Applies the values set above right away instead of waiting for the binding's
                // scheduled update.
                binding.executePendingBindings()
            }
            else -> selectedItem = null
        }
    }

    companion object {
        @JvmStatic
        fun getFirstHalfTurnAnimation(): RotateAnimation {
            return createFirstHalfTurnAnimation()
        }

        @JvmStatic
        fun getSecondHalfTurnAnimation(): RotateAnimation {
            return createSecondHalfTurnAnimation()
        }

        private fun createFirstHalfTurnAnimation(): RotateAnimation {
            // Both animations pivot on the view's center and last 500 ms, and fillAfter keeps the
            // end angle so the arrow stays turned.
            val rotateAnimation = RotateAnimation(
                0f, 180f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 500
            rotateAnimation.fillAfter = true
            return rotateAnimation
        }

        private fun createSecondHalfTurnAnimation(): RotateAnimation {
            val rotateAnimation = RotateAnimation(
                180f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            rotateAnimation.duration = 500
            rotateAnimation.fillAfter = true
            return rotateAnimation
        }
    }
}
