package com.minovo.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The entry point through which HiltBaseApplication injects ApplicationMinovo (Hilt's
 * ApplicationMinovo_GeneratedInjector); the application component implements it.
 */
@OriginatingElement(topLevelClass = ApplicationMinovo.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppComponent {
    void inject(ApplicationMinovo applicationMinovo);
}
