/*
 * Holds AlarmViewModel's fully qualified name as a static string, together with a static field of
 * that type, both annotated for Dagger's name handling.
 */
package com.minovo.android.act.main.alarm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * AlarmViewModel 클래스 이름 보관
 */
@DaggerGenerated
@IdentifierNameString
public final class AlarmViewModelHolder {

	@KeepFieldType
	public static AlarmViewModel alarmViewModel;

	/**
	 * Spells this file's package followed by the class name.
	 */
	public static String className = "com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel";
}
