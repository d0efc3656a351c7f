/*
 * Binds one home banner row. bind sizes the ViewPager2 from the banner image's aspect ratio,
 * stores the data and hands its inner list to a looping AdBannerAdapter. The page-change callback
 * turns the pager position into a 1-based page title. A tap on the pager background opens
 * MainAdListActivity with the whole list, and the play control asks MainAdapter to start or stop
 * auto-advance. nextPage steps the pager forward by one.
 */
package ad.banner

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.MainAdapter
import app.binding.AdBannerBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.MainAdListActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.AdRelayVo
import java.lang.ref.WeakReference

internal class AdBannerHolder(
    val activity: MinovoBaseActivity,
    val binding: AdBannerBinding,
    val fragmentAdapter: MainAdapter
): RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AdRelayVo) {
        // Pager height follows the banner's aspect ratio at full screen width; 750x378 when unknown
        val height: Float
        val width: Float
        if (data.imgHeight.isEmpty() || data.imgWidth.isEmpty()) {
            height = 378f
            width = 750f
        } else {
            height = data.imgHeight.toFloat()
            width = data.imgWidth.toFloat()
        }
        // Height-to-width ratio times screen width; e.g. 378/750 on a 1080px screen gives 544.32,
        // applied as 544.
        val ratio = height / width * Constants2.SCREEN_WIDTH
        binding.vpMainAdPage.layoutParams.height = ratio.toInt()
        binding.vpMainAdPage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        adData = data
        adapter.replaceItems(data.list)
        // The description is the real item count, not the adapter's endless count.
        binding.setPageDescription(data.list.size.toString())
    }
    fun nextPage() {
        // Because the adapter count is effectively endless, stepping forward keeps looping through
        // the same items.
        binding.vpMainAdPage.setCurrentItem(binding.vpMainAdPage.currentItem + 1)
        binding.executePendingBindings()
    }

    /**
     * The click handlers reach the activity through this reference and do nothing once it has been
     * cleared.
     */
    private val activityRef = WeakReference<MinovoBaseActivity>(activity)
    private var adData: AdRelayVo? = null
    /**
     * Although lazy, it is first touched in init, so it is built together with the holder; its
     * stable ids are position based.
     */
    private val adapter: AdBannerAdapter by lazy {
        AdBannerAdapter(activity).apply {
            setHasStableIds(true)
        }
    }

    init {
        binding.adapter = adapter

        binding.vpMainAdPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adData?.also {
                    // Position 0 shows 1; otherwise 1 + position % size, e.g. 3 items at position
                    // 5 gives 1 + 2 = 3.
                    if (it.list.isNotEmpty()) binding.setPageTitle((if (position == 0) 1 else 1 + position % it.list.size).toString())
                }
            }
        })

        // Ignored until bind has stored adData.
        binding.frameMainAdPagerBg.setThrottleClickListener {
            activityRef.get()?.also {
                adData?.also { data ->
                    it.startActivityWithAnimation(
                        Intent(it, MainAdListActivity::class.java).apply {
                            putExtra("MAINADLIST", data.list)
                        },
                        -1
                    )
                    (it.application as? ApplicationMinovo) ?.trackSelectContent("homemain_banner", "view_list_banner")
                }
            }
        }

        binding.clAdPlayCtrl.setThrottleClickListener {
            activityRef.get()?.also {
                // MainAdapter holds the play state. Stopping also disables the app bar on
                // MainActivity, and starting re-enables it; the autoPlay binding is updated to
                // match either way.
                if (fragmentAdapter.isAdPagerActive()) {
                    (it as? MainActivity) ?.isAppBarEnabled = false
                    fragmentAdapter.destroyAdPagerHandler()
                    binding.setAutoPlay(false)
                    (it.application as? ApplicationMinovo) ?.trackSelectContent("homemain_banner", "stop_button")
                } else {
                    (it as? MainActivity) ?.isAppBarEnabled = true
                    fragmentAdapter.startAdPagerHandler()
                    binding.setAutoPlay(true)
                    (it.application as? ApplicationMinovo) ?.trackSelectContent("homemain_banner", "play_button")
                }
            }
        }
    }
}
