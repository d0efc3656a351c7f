/*
 * Registers WebviewViewModel with Hilt twice: once in the ViewModelComponent map, which supplies
 * the instance, and once in the ActivityRetainedComponent key set, which declares it injectable.
 * The two entries share the class key and must be kept in step.
 */
package com.minovo.android.act.webview.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = WebviewViewModel.class)
public final class WebviewViewModelModule {

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindingModule {
        // Binds the concrete WebviewViewModel as a ViewModel under its class key.
        @Binds
        @HiltViewModelMap
        @IntoMap
        @LazyClassKey(WebviewViewModel.class)
        public abstract ViewModel bindViewModel(WebviewViewModel webviewViewModel);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeySetModule {
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(WebviewViewModel.class)
        @Provides
        public static boolean provideKeySet() {
            // Only the key's presence in the set counts; the true value carries nothing.
            return true;
        }
    }
}
