package com.minovo.android.act.main.alarm.viewmodel;

import androidx.fragment.app.Fragment;

import ixvozo.ActivityFragmentAdapter;

public final class AlarmFragmentFactory implements ActivityFragmentAdapter.TabFragmentFactory {

	/**
	 * Each call asks newAllTabFragment again; nothing is cached here.
	 */
	@Override
	public final Fragment create() {
		return AlarmViewModel$CreatePagerCoroutine.newAllTabFragment();
	}
}
