/*
 * Declares the typed view fields and four bindable string properties for the news_item3 layout,
 * leaving the setters to a concrete subclass. The static inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the news_item3 layout id and cast
 * the result. The non-deprecated overloads supply DataBindingUtil's default component. Callers
 * read a property through its getter and change it only through the abstract setter.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class NewsItemBinding3 extends ViewDataBinding {

    /**
     * Two parallel items, 1 and 2, each an image with its caption TextView inside its own
     * ConstraintLayout.
     */
    @NonNull
    public final ImageView ivNewsImage1;
    @NonNull
    public final ImageView ivNewsImage2;
    @NonNull
    public final ConstraintLayout layoutItem1;
    @NonNull
    public final ConstraintLayout layoutItem2;
    @NonNull
    public final TextView tvNewsImage1;
    @NonNull
    public final TextView tvNewsImage2;
    /**
     * Backing fields for the abstract setters; each getter returns whatever was last stored, which
     * is null until a value is set.
     */
    @Bindable
    protected String colorTitle;
    @Bindable
    protected String defaultColor;
    @Bindable
    protected String diffColor;
    @Bindable
    protected String title;

    /**
     * Receives views already resolved by the runtime; _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    public NewsItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivNewsImage1, ImageView ivNewsImage2,
            ConstraintLayout layoutItem1, ConstraintLayout layoutItem2,
            TextView tvNewsImage1, TextView tvNewsImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewsImage1 = ivNewsImage1;
        this.ivNewsImage2 = ivNewsImage2;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.tvNewsImage1 = tvNewsImage1;
        this.tvNewsImage2 = tvNewsImage2;
    }

    @Nullable
    public String getDefaultColor() {
        return defaultColor;
    }

    public abstract void setDefaultColor(@Nullable String defaultColor);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getColorTitle() {
        return colorTitle;
    }

    public abstract void setColorTitle(@Nullable String colorTitle);

    @Nullable
    public String getDiffColor() {
        return diffColor;
    }

    public abstract void setDiffColor(@Nullable String diffColor);

    @NonNull
    public static NewsItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the item view carries no layout params until it is added
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates news_item3 and returns the binding created for it; the cast
        // holds only because that layout maps to a subclass of this type.
        return (NewsItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.news_item3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NewsItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NewsItemBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.news_item3, null, false, component);
    }

    @NonNull
    public static NewsItemBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemBinding3 bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree instead of inflating one; the view must be the root of a
        // news_item3 layout.
        return (NewsItemBinding3) ViewDataBinding.bind(component, view, R.layout.news_item3);
    }
}
