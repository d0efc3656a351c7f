/*
 * Fragment whose own code is a factory that builds an instance and stores the two given ints in
 * its arguments.
 */
package com.minovo.android.act.main.alarm.viewpager.item

import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlarmItemFragment : AlarmHiltFragment() {

    companion object Factory {


        fun newInstance(nNo: Int, index: Int): AlarmItemFragment {
            return AlarmItemFragment().apply {
                // Arguments are set before the fragment is attached, so the values survive
                // recreation by the system.
                arguments = bundleOf("n_no" to nNo, "index" to index)
            }
        }
    }
}
