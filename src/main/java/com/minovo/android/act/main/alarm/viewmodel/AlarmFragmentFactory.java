package com.minovo.android.act.main.alarm.viewmodel;

import androidx.fragment.app.Fragment;

import com.minovo.android.act.main.alarm.viewpager.item.AlarmItemFragment;

import ixvozo.ActivityFragmentAdapter;

public final class AlarmFragmentFactory implements ActivityFragmentAdapter.TabFragmentFactory {

	/**
	 * Each call makes a new all-tab fragment (nNo 0, index 0); nothing is cached here.
	 */
	@Override
	public final Fragment create() {
		return AlarmItemFragment.Factory.newInstance(0, 0);
	}
}
