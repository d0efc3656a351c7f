/*
 * Abstract data-binding base for the splash layout that exposes six views and declares no bindable
 * variables, so it has no setters or getters. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind. Overloads without
 * a component argument use DataBindingUtil's default.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    // Views
    @androidx.annotation.NonNull
    public final android.widget.ImageView splashImage;
    /**
     * Container for splashImage and splashCover, while splashDefaultLayout holds the default
     * versions of the same images.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout splashLayout;
    /**
     * Alternative container whose children are the three default views declared below.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout splashDefaultLayout;
    /**
     * Cover image paired with splashImage; splashCoverDefault is its counterpart in the default
     * container.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView splashCover;
    /**
     * Counterpart of splashCover inside splashDefaultLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView splashCoverDefault;
    /**
     * Present only in the default container; the non-default container has no logo field here.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView splashLogoDefault;

    /**
     * The subclass must pass the six views in this order, each found inside root; localFieldCount
     * goes straight to ViewDataBinding.
     */
    public SplashBinding(Object component, android.view.View root, int localFieldCount, android.widget.ImageView splashImage, android.widget.RelativeLayout splashLayout, android.widget.RelativeLayout splashDefaultLayout, android.widget.ImageView splashCover, android.widget.ImageView splashCoverDefault, android.widget.ImageView splashLogoDefault) {
        super(component, root, localFieldCount);
        this.splashImage = splashImage;
        this.splashLayout = splashLayout;
        this.splashDefaultLayout = splashDefaultLayout;
        this.splashCover = splashCover;
        this.splashCoverDefault = splashCoverDefault;
        this.splashLogoDefault = splashLogoDefault;
    }

    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload so a parentless inflate still gets the
        // default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
                                          @androidx.annotation.Nullable Object component) {
        // Attaches to root only when attachToRoot is true; with false, root may be null.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.splash, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static SplashBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Uses a null parent and no attaching, so no parent layout params apply to the inflated
        // root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.splash, null, false, component);
    }

    public static SplashBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on view having been inflated from the splash layout.
        return (SplashBinding) androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.splash);
    }
}
