/*
 * Hilt entry point installed in the service component; Hilt_FCMService casts its component to this
 * interface and calls injectService to fill the service's fields.
 */
package com.minovo.android.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FCMService.class
)
public interface FCMService_GeneratedInjector {
  void injectService(FCMService service);
}
