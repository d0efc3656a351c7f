/*
 * Holds a category tab's root layout and title view as final references, and four bindable values
 * (two position flags, the title text and the selection), each set through an abstract setter that
 * a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one category tab: its root layout and title, with first/last/selected state.
 */
public abstract class CategoryTabBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvTitle;

    /**
     * The three flags are boxed Booleans, so each may be null besides true or false.
     */
    @Bindable
    protected Boolean mIsFirst;

    @Bindable
    protected Boolean mIsLast;

    @Bindable
    protected String mTitle;

    @Bindable
    protected Boolean mIsSelected;

    protected CategoryTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutRoot, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.tvTitle = tvTitle;
    }

    public abstract void setIsFirst(@Nullable Boolean isFirst);

    public abstract void setIsLast(@Nullable Boolean isLast);

    /**
     * The title arrives as a variable separate from tvTitle; this class does not write it into the
     * view.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setIsSelected(@Nullable Boolean isSelected);
}
