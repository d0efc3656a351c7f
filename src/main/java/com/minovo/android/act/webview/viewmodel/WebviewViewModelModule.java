package com.minovo.android.act.webview.viewmodel;

import Ih.a_2;
import Ih.h_2;
import Ih.i_2;

import Mh.d_2;
import Mh.f_2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links WebviewViewModel to Hilt's view model map.
 */
@OriginatingElement(topLevelClass = WebviewViewModel.class)
public final class WebviewViewModelModule {

    /**
     * Installed in ViewModelComponent; binds WebviewViewModel under its own class key.
     */
    @h_2
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindingModule {
        @a_2
        @HiltViewModelMap
        @d_2
        @f_2(WebviewViewModel.class)
        public abstract ViewModel bindViewModel(WebviewViewModel webviewViewModel);
    }

    /**
     * Installed in ActivityRetainedComponent; the constant true only records the class in the key
     * set.
     */
    @h_2
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeySetModule {
        @HiltViewModelMap.KeySet
        @d_2
        @f_2(WebviewViewModel.class)
        @i_2
        public static boolean provideKeySet() {
            return true;
        }
    }
}
