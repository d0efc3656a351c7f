/*
 * Tab fragment factory that keeps one tab name and, on each create call, builds a new
 * CppHealthTabFragment from it through the companion newInstance.
 */
package com.minovo.android.act.cpp;

import androidx.fragment.app.Fragment;

import com.minovo.android.act.cpp.viewpager.CppHealthTabFragment;

import ixvozo.ActivityFragmentAdapter;

public final class CppSingleArgFragmentProvider implements ActivityFragmentAdapter.TabFragmentFactory {
    public final String tabName;

    public CppSingleArgFragmentProvider(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public final Fragment create() {
        return CppHealthTabFragment.Companion.newInstance(tabName);
    }
}
