/*
 * Hilt entry point in the activity component. AlarmBaseActivity casts its generated component to
 * this interface and calls injectAlarmActivity to fill AlarmActivity's injected members.
 */
package com.minovo.android.act.main.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AlarmActivity.class)
@GeneratedEntryPoint
public interface AlarmActivity_GeneratedInjector {
	void injectAlarmActivity(AlarmActivity insAlarmActivity);
}
