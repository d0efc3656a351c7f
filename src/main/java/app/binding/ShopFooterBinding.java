/*
 * Abstract binding that keeps a footer's ConstraintLayout and title TextView as public final
 * fields, set once in the constructor; the concrete subclass implements setTitle to put the text
 * into titleView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the shop list footer (best_main_footer): its clickable layout and title.
 */
public abstract class ShopFooterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView titleView;

    protected ShopFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutRoot, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
    }

    /**
     * A null title is accepted.
     */
    public abstract void setTitle(@Nullable String title);
}
