/*
 * Gives typed access to the banner layout's image and root layout and declares a bindable
 * bannerUrl whose setter is left to a subclass. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.banner. Where the caller
 * gives no component, the default component is filled in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class BannerBinding extends ViewDataBinding {
	
    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds whatever the subclass's setBannerUrl stores. It is null until assigned, and
     * getBannerUrl returns it unchanged.
     */
    @Bindable
    protected String bannerUrl;

    public BannerBinding(
    		Object _bindingComponent, 
    		View _root,
            int _localFieldCount, 
            
            ImageView ivBanner,
            ConstraintLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = ivBanner;
        this.rootLayout = layoutRoot;
    }

	@Nullable
	public String getBannerUrl() {
		return bannerUrl;
	}

    public abstract void setBannerUrl(@Nullable String url);

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the returned views are not added to any
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.banner, null, false, component);
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view against R.layout.banner and casts it to this
        // type.
        return (BannerBinding) ViewDataBinding.bind(component, view, R.layout.banner);
    }
}
