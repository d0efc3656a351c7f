package com.minovo.android.act.main.alarm.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

/**
 * AlarmViewModel 클래스 이름 보관
 */
@e_2
@j_2
public final class AlarmViewModelHolderAlt {
	@m_2
	public static AlarmViewModel alarmViewModel;

	/**
	 * Same name as AlarmViewModelHolder.className; keep both in step when renaming.
	 */
	public static String className = "com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel";
}
