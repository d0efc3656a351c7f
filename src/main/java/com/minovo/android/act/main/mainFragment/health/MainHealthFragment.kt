/*
 * Reads a url from the fragment's arguments and passes it to initLandingFragment each time
 * initDataOnResume runs, using the fragment_main_landing layout.
 */
package com.minovo.android.act.main.mainFragment.health

import androidx.core.os.bundleOf
import com.minovo.android.R
import app.binding.SearchFilterBinding4
import app.fragment.inject.HiltFragmentBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainHealthFragment : HiltFragmentBase<SearchFilterBinding4>() {

    companion object {
        /**
         * Stores both "id" and "url" in the arguments, but only "url" is read back in this class,
         * by the url property.
         */
        fun newInstance(url: String, id: Int): MainHealthFragment {
            val fragment = MainHealthFragment()
            val bundle = bundleOf("id" to id, "url" to url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val contentView: Int get() = R.layout.fragment_main_landing

    /**
     * The lazy url is read from arguments once and cached, so every later resume passes the same
     * value.
     */
    override fun initDataOnResume() {
        initLandingFragment(url)
    }

    // Falls back to an empty string when the argument is missing or unreadable.
    private val url: String by lazy {
        arguments?.let {
            try {
                it.getString("url", "")
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } ?: ""
    }
}
