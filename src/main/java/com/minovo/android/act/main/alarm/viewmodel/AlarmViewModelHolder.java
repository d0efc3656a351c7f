package com.minovo.android.act.main.alarm.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

/**
 * AlarmViewModel 클래스 이름 보관
 */
@e_2
@j_2
public final class AlarmViewModelHolder {

	@m_2
	public static AlarmViewModel alarmViewModel;

	/**
	 * Must match AlarmViewModel's fully qualified name and be updated if that class moves.
	 */
	public static String className = "com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel";
}
