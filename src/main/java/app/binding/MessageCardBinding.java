/*
 * Binds a dialog card layout to three values: a title, a subtitle and a styled message. Each
 * setter, or setVariable with IDs 289, 281 and 214, stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings then updates only the labels whose bit, or the invalidate
 * bit, is set. The constructor maps seven views and calls invalidateAll, so all three labels are
 * filled once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class MessageCardBinding extends ZzimDialogBinding {
    @Nullable
    private java.lang.String subtitle;
    @Nullable
    private java.lang.String title;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Gives slots 4 to 6 to the card, image and sub card; slot 0 is the root and slots 1 to 3 are
     * the three labels.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.minovo.android.R.id.zzimDialogCard, 4);
        VIEW_IDS.put(com.minovo.android.R.id.zzimDialogImage, 5);
        VIEW_IDS.put(com.minovo.android.R.id.zzimDialogSubCard, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    // one bit per variable, plus one for invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;

    public MessageCardBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 7, INCLUDES, VIEW_IDS));
    }

    public MessageCardBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (ImageView) _bindings[5]
                , (com.google.android.material.card.MaterialCardView) _bindings[6]
                , (com.google.android.material.card.MaterialCardView) _bindings[4]
                , (TextView) _bindings[1]
                , (TextView) _bindings[2]
                , (TextView) _bindings[3]
        );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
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
        java.lang.String subtitle = this.subtitle;
        // The message is kept in the inherited mMessage field rather than in a field of this
        // class.
        android.text.SpannableStringBuilder message = this.mMessage;
        // Bits are 0x1 title, 0x2 subtitle, 0x4 message and 0x8 invalidate, and each mask pairs
        // one variable's bit with 0x8. For example, after only setSubtitle the bits are 0x2, so
        // only the 0xa test passes and labelTwo alone is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, title);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, subtitle);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The styled text goes through the app's own adapter instead of
            // TextViewBindingAdapter.
            com.minovo.android.binding.CustomBindingAdapter.setSpannableText(this.labelThree, message);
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
            // Overwrites all pending bits with 0x8, which every mask in executeBindings includes,
            // so the next pass refreshes all three labels.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (289 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (281 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (214 == variableId) {
            setMessage((android.text.SpannableStringBuilder) variable);
        } else {
            // Unknown IDs return false. A known ID with a value of the wrong type throws
            // ClassCastException from its cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable android.text.SpannableStringBuilder Message) {

        this.mMessage = Message;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Title) {

        this.subtitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();

    }

    @Override
    public void setTitle(@Nullable java.lang.String TitleResult) {

        this.title = TitleResult;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

   @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the base constructor got a local
        // field count of 0.
        return false;
    }

}
