/*
 * Declares the injection hook that the activity component implements for FullWebviewActivity.
 * FullWebviewActivityHiltBase.injectActivity reaches it by casting the component it obtains.
 */
package com.minovo.android.act.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = FullWebviewActivity.class)
@GeneratedEntryPoint
public interface FullWebviewActivityEntryPoint {
    void injectFullWebviewActivity(FullWebviewActivity fullWebviewActivity);
}
