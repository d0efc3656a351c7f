/*
 * Feeds a view pager with fragments and tab titles registered through addFragment. The two lists
 * run in parallel and share indexes. Each page's fragment is built by its FragmentFactory when the
 * pager calls getItem for that position. Titles come from string resources resolved at the time
 * they are added.
 */
package com.naver.gfpsdk.internal

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class TabPagerAdapter(
    manager: FragmentManager, var resources: Resources? = null
) : FragmentPagerAdapter(
    manager,
    // BEHAVIOR_SET_USER_VISIBLE_HINT
    0
) {

    constructor(
        hostFragment: Fragment
    ) : this(hostFragment.childFragmentManager, hostFragment.resources)

    private val fragments: ArrayList<FragmentFactory> = arrayListOf()
    private val titles: MutableList<String?> = mutableListOf()

    override fun getItem(position: Int): Fragment {
        // The factory is asked for a new fragment on every call, and the base pager class decides
        // when to call it.
        return fragments[position].createFragment()
    }

    fun addFragment(@StringRes resId: Int, factory: FragmentFactory) {
        // With null resources a null title is stored, which keeps the titles list aligned with the
        // fragments list. getPageTitle then returns null for that tab.
        titles.add(resources?.getString(resId))
        fragments.add(factory)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.getOrNull(position)
    }

    internal fun interface FragmentFactory {
        fun createFragment(): Fragment
    }
}
