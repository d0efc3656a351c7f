/*
 * Hilt entry point, installed in the activity component, through which a LoginActivityTitle
 * instance receives its injected members.
 */
package com.minovo.android.act.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
        topLevelClass = LoginActivityTitle.class
)
public interface LoginActivityTitleEntryPoint {
    void injectLoginActivity(LoginActivityTitle loginActivityTitle);
}
