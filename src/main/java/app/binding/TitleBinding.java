/*
 * Binds one nullable string to the footer's title TextView. setTitle, or setVariable with ID 281,
 * stores it, sets bit 0x1 and requests a rebind. executeBindings clears the bits under the lock
 * and sets the text when bit 0x1 or the invalidate bit 0x2 is set. The constructor maps three
 * views and calls invalidateAll, so the text is set once even before any title arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class TitleBinding extends ShopFooterBinding {
    @Nullable
    private java.lang.String title;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only the footer layout needs an ID entry, in slot 2; slot 0 is the root and slot 1 is the
     * title view.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.minovo.android.R.id.shopFooterLayout, 2);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // one bit per variable, plus one for invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;

    public TitleBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 3, INCLUDES, VIEW_IDS));
    }

    public TitleBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (ConstraintLayout) _bindings[2]
                , (TextView) _bindings[1]
        );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // With dirtyFlags at 0x2 from the constructor, the 0x3 mask matches and the view gets the
        // current title, which is null if setTitle has not run.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but the invalidate bit alone still triggers the one view
            // update.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (281 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // Returns false for any other ID. ID 281 with a non-String value throws
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {

        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never handled.
        return false;
    }

}
