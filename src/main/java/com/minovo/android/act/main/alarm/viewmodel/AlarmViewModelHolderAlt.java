/*
 * Has the same members and values as AlarmViewModelHolder: a static field of type AlarmViewModel
 * and its qualified name.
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
public final class AlarmViewModelHolderAlt {
	@KeepFieldType
	public static AlarmViewModel alarmViewModel;

	/**
	 * Spells this file's package followed by the class name.
	 */
	public static String className = "com.minovo.android.act.main.alarm.viewmodel.AlarmViewModel";
}
