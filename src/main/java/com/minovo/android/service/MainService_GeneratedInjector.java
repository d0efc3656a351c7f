package com.minovo.android.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point in the service component that injects StepCountService. */
@OriginatingElement(topLevelClass = StepCountService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface MainService_GeneratedInjector {
    void inject(StepCountService service);
}
