/*
 * Abstract binding for the news_pager layout that exposes its PagenationView and ViewPager2 as
 * final fields and declares no bindable variables. The static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They pass R.layout.news_pager to
 * ViewDataBinding and cast the result back to this type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.act.main.mainFragment.common.PagenationView;

public abstract class NewsPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PagenationView pagenationNews;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpMainNews;

    public NewsPagerBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount, PagenationView pagenationNews,
        androidx.viewpager2.widget.ViewPager2 vpMainNews) {
        // Both child views are stored after the superclass has set up the root and local field
        // count; neither reference is checked for null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.pagenationNews = pagenationNews;
        this.vpMainNews = vpMainNews;
    }

    @NonNull
    public static NewsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload that takes a
        // component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // root and attachToRoot go straight to inflateInternal along with the layout id; the cast
        // fails if that id maps to another binding class.
        return (NewsPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.news_pager, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewsPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object component) {
        return (NewsPagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.news_pager, null, false, component);
    }

    public static NewsPagerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view; the view must have been inflated from news_pager for the cast to
        // hold.
        return (NewsPagerBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.minovo.android.R.layout.news_pager);
    }
}
