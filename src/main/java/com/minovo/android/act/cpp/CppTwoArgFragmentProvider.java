/*
 * Tab fragment factory holding a tab name and a tab type; each create call passes both, in that
 * order, to CppTabFragment's companion newInstance and returns the new fragment.
 */
package com.minovo.android.act.cpp;

import androidx.fragment.app.Fragment;

import com.minovo.android.act.cpp.viewpager.CppTabFragment;

import ixvozo.ActivityFragmentAdapter;

public final class CppTwoArgFragmentProvider implements ActivityFragmentAdapter.TabFragmentFactory {
    public final String tabName;
    public final String tabType;

    public CppTwoArgFragmentProvider(String tabName, String tabType) {
        this.tabName = tabName;
        this.tabType = tabType;
    }

    @Override
    public final Fragment create() {
        return CppTabFragment.Companion.newInstance(tabName, tabType);
    }
}
