/*
 * Binds a card layout's title and description strings onto two text views through the data binding
 * dirty-flag cycle. Each text setter stores its value, sets a bit in mDirtyFlags under the
 * object's lock, notifies listeners and requests a rebind. executeBindings later takes and clears
 * the flags and writes only the views whose bits were set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardPriceBinding extends LoginPromptBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final CardView cardView;

    static {
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 0, 1 and 2
        // get no id entry here, so they can only be filled from tagged views.
        sViewsWithIds.put(com.minovo.android.R.id.rl_top, 3);
        sViewsWithIds.put(com.minovo.android.R.id.v_line, 4);
        sViewsWithIds.put(com.minovo.android.R.id.rl_bottom, 5);
        sViewsWithIds.put(com.minovo.android.R.id.tv_button, 6);
    }

    public CardPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CardPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[3], (RelativeLayout)bindings[5], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[1], (View)bindings[4]);
        // All bits set marks everything as pending; invalidateAll at the end of this constructor
        // then replaces this with bit 8 alone.
        this.mDirtyFlags = -1L;
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag((Object)null);
        this.tvDescription.setTag((Object)null);
        this.tvTitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 8 is in both masks that executeBindings tests (12 and
            // 9), so this one bit forces both title and description to be rewritten.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable ids 281 (title), 144 (visible) and 56 (description), and
        // returns false for any other id. The visible branch unboxes a Boolean, so a null value
        // throws NullPointerException.
        if (281 == variableId) {
            this.setTitle((String)variable);
        } else if (144 == variableId) {
            this.setVisible((Boolean)variable);
        } else {
            if (56 != variableId) {
                return false;
            }

            this.setDescription((String)variable);
        }

        return true;
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean IsShowCancel) {
        // Only the field is stored: no dirty bit, notification or rebind follows, so this call
        // alone changes no view.
        this.visible = IsShowCancel;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setter that runs at the same time
            // either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        String description = this.description;
        // bit 1: title changed, bit 4: description changed, bit 8: full invalidation
        long dirtySet1 = dirtyFlags & 9L;
        // 12 is 4|8. For example, flags 1 (title only) give 1&12 = 0, so the description is
        // skipped. Flags 8 after invalidateAll pass both this test and the mask-9 test.
        if ((dirtyFlags & 12L) != 0L) {
            com.minovo.android.binding.CustomBindingAdapter.setGoneIfBlank(this.tvDescription, description);
            TextViewBindingAdapter.setText(this.tvDescription, description);
        }

        if (dirtySet1 != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }

    }
}
