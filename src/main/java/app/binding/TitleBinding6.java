/*
 * Implements SearchKeywordBinding2 for a title layout that binds the keyword variable to the text
 * view keywordView. The constructor maps three view slots, clears their tags, and calls
 * invalidateAll so the first executeBindings pass writes the text. setKeyword and invalidateAll
 * set bits in dirtyFlags under the object's lock and request a rebind. executeBindings copies and
 * clears those bits, then calls TextViewBindingAdapter.setText whenever either bit was set.
 * setVariable routes variable id 281 to setKeyword, the same id setKeyword reports through
 * notifyPropertyChanged.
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

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBinding6 extends SearchKeywordBinding2 {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final IncludedLayouts includes = null;

    /**
     * Maps view IDs to slots in the bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // title_image has an ID but no binding expression, so it is located through this table and
        // lands in slot 2.
        viewIndexes.put(com.minovo.android.R.id.title_image, 2);
    }

    /**
     * Starts as -1L (all bits set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public TitleBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the keyword text view and 2 title_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIndexes));
    }

    public TitleBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass parameter order, or the casts fail or the
        // fields point at the wrong views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],

                (ImageView) bindings[2], (TextView) bindings[1]);
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.keywordView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId)
        {
            default:
                return false;
        }
    }
    @Override
    public void setKeyword(@Nullable String title) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by that bit
        // always sees the new value.
        this.keyword = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 281 must stay the same id that setVariable checks.
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // The bits are copied and cleared in one synchronized block, so a setKeyword during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String keyword = this.keyword;
        // Mask 0x3 covers both bits: after setKeyword the flags are 0x1, and 0x1 & 0x3 = 1 updates
        // the text; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2 updates it as well.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.keywordView, keyword);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing a pending 0x1; the text still updates because
            // executeBindings tests 0x2 too.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        if (281 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
