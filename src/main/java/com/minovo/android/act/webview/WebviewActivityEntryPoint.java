/*
 * Declares the method through which the activity component injects WebviewActivity's fields.
 * WebviewActivityHiltBase.injectActivity calls it after casting the component.
 */
package com.minovo.android.act.webview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = WebviewActivity.class)
@GeneratedEntryPoint
public interface WebviewActivityEntryPoint {
    void injectWebviewActivity(WebviewActivity webviewActivity);
}
