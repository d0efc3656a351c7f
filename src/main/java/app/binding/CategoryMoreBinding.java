/*
 * Declares the data-binding contract for the category_more layout: five view fields plus two
 * bindable strings, title and subtitle. The class is abstract; the concrete subclass that
 * ViewDataBinding returns for this layout id supplies the two setters. Each static factory only
 * forwards to the library with the layout id, fills in the default component when none is given,
 * and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CategoryMoreBinding extends ViewDataBinding {
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final LinearLayout layoutMore;
    @NonNull
    public final TextView tvCategory1;
    @NonNull
    public final TextView tvCategory2;
    /**
     * Read by getTitle and changed only through the abstract setTitle, so its value depends on the
     * subclass's implementation.
     */
    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    public CategoryMoreBinding(Object bindingComponent, View root, int localFieldCount, View bottomLine, ImageView ivArrow, LinearLayout layoutMore, TextView tvCategory1, TextView tvCategory2) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = bottomLine;
        this.ivArrow = ivArrow;
        this.layoutMore = layoutMore;
        this.tvCategory1 = tvCategory1;
        this.tvCategory2 = tvCategory2;
    }

    /**
     * The library picks the binding class by the layout id given below, so the view should be the
     * root of a category_more layout.
     */
    public static CategoryMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (CategoryMoreBinding) ViewDataBinding.bind(component, view, R.layout.category_more);
    }

    @NonNull
    public static CategoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot only has an effect when root is non-null; with false, the parent just supplies
     * layout params.
     */
    @NonNull
    public static CategoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CategoryMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.category_more, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CategoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // derived from any container.
        return (CategoryMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.category_more, null, false, component);
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Nullable
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Abstract here, so both getters return whatever the subclass's setters stored in the
     * protected fields, null included.
     */
    public abstract void setTitle(@Nullable String str);

    public abstract void setSubtitle(@Nullable String str);
}
