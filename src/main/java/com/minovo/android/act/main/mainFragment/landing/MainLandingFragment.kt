/*
 * Builds a fragment from a url argument and passes that url to initLandingFragment whenever
 * initDataOnResume runs, reusing the fragment_main_landing layout.
 */
package com.minovo.android.act.main.mainFragment.landing

import androidx.core.os.bundleOf
import com.minovo.android.R
import app.binding.SearchFilterBinding4
import app.fragment.inject.LandingFragmentBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainLandingFragment : LandingFragmentBase<SearchFilterBinding4>() {
    override val contentView: Int get() = R.layout.fragment_main_landing

    /**
     * Each resume passes the cached url, so changing arguments later has no effect.
     */
    override fun initDataOnResume() {
        initLandingFragment(url)
    }

    companion object {
        /**
         * Both "id" and "url" go into the bundle; only "url" is read back here, and only on first
         * access of url.
         */
        fun newInstance(url: String, id: Int): MainLandingFragment {
            val fragment = MainLandingFragment()
            val bundle = bundleOf("id" to id, "url" to url)
            fragment.arguments = bundle
            return fragment
        }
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
