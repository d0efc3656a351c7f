/*
 * Logs a fragment as a page only when, at its resume, it is the deepest visible and resumed
 * fragment on top, so containers and fragments hidden behind others are not sent. One shared
 * object serves every FragmentActivity.
 */
package com.selmedor.uxlog.observer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selmedor.uxlog.UxlogRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Comparing with the search result drops parents whose children are showing, and fragments
        // resumed underneath another.
        findTopVisibleFragment(fm)?.let {
            it.takeIf { topFragment -> topFragment == f }?.run {
                CoroutineScope(Dispatchers.IO).launch {
                    // A fragment already detached when the coroutine runs has no context and is
                    // not logged.
                    f.context?.run {
                        UxlogRequestManager.sendUxLog(page = f::class.java)
                    }
                }
            }
        }
    }

    // 가장 위에 보이는 프래그먼트를 자식 프래그먼트까지 따라가며 찾음
    private fun findTopVisibleFragment(manager: FragmentManager): Fragment? {
        // Reversing the list checks the most recently added fragments first.
        return manager.fragments.asReversed().firstOrNull {
            it != null && it.isVisible && it.isResumed
        }?.let { targetFragment ->
            targetFragment.takeIf {
                // A fragment with no child back stack and no children is the answer. Otherwise the
                // search goes into its children, and falls back to the fragment itself when no
                // child is visible and resumed.
                it.childFragmentManager.backStackEntryCount <= 0 &&
                    it.childFragmentManager.fragments.isEmpty()
            } ?: findTopVisibleFragment(targetFragment.childFragmentManager) ?: targetFragment
        }
    }
}
