/*
 * Binds a search auto-correct row to two variables, a SearchAutoCorrectView and a
 * SearchAutoVo.ExKeyword. Each variable has its own dirty bit. Setters store the value, set their
 * bit and request a rebind. executeBindings later snapshots and clears the bits, writes the
 * keyword text and tags when the item changed, and wires click listeners when the view changed. A
 * single lazily made CorrectClickListener forwards clicks from the row and its image to the
 * SearchAutoCorrectView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public class SearchAutoCorrectBinding extends SearchAutoExtBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views without binding expressions are found by ID and given slots 4 and 5. The constructor
     * passes those slots to the superclass as the text and the trailing View.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.auto_correct_text, 4);
        sViewsWithIds.put(R.id.auto_correct_view, 5);
    }

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Created on the first pass with a non-null correct view and reused afterwards; only its
     * target is swapped.
     */
    public CorrectClickListener mCoreClickClickListener;

    // Dirty bits: 1 = correct view, 2 = search item, 4 = full rebind
    public long mDirtyFlags;

    public SearchAutoCorrectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 come from binding tags in the layout, and 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SearchAutoCorrectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the clickable row, 3 the image, 2 the sub text, and 4 and 5 the ID-mapped
        // views; slot 0 stays here as clRoot.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2], (View) bindings[5]);
        this.mDirtyFlags = -1L;
        // Tags of bound views are reset to null, since executeBindings later stores the ExKeyword
        // in the tags of rootLayout and eventLinkImage.
        this.rootLayout.setTag(null);
        this.eventLinkImage.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.searchSubTextView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 4, which overrides the -1 above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The IDs 251 and 3 match those passed to notifyPropertyChanged by the two setters. Any
        // other ID returns false, which tells the caller that this binding lacks that variable.
        if (251 == variableId) {
            setSearchAutoCorrectView((SearchAutoCorrectView) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            setSearchItem((SearchAutoVo.ExKeyword) variable);
        }
        return true;
    }

    @Override
    public void setSearchAutoCorrectView(@Nullable SearchAutoCorrectView SearchCorrectView) {
        this.searchAutoCorrectView = SearchCorrectView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(251);
        // The field is written before the bit is set, so the next executeBindings reads the new
        // view.
        super.requestRebind();
    }

    @Override
    public void setSearchItem(@Nullable SearchAutoVo.ExKeyword SearchExKeyword) {
        this.searchItem = SearchExKeyword;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets a
            // bit that survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchAutoCorrectView correctView = this.searchAutoCorrectView;
        SearchAutoVo.ExKeyword exKeyword = this.searchItem;
        // Mask 5 keeps bits 1 and 4. A full rebind (flags 4) gives viewDirty 4 and itemDirty 4, so
        // both blocks run. setSearchItem alone (flags 2) gives viewDirty 0 and itemDirty 2, so
        // only text and tags change.
        long viewDirty = 5L & dirtyFlags;
        String keyword = null;
        CorrectClickListener clickListener;
        if (viewDirty != 0L && correctView != null) {
            CorrectClickListener listener = this.mCoreClickClickListener;
            if (listener == null) {
                listener = new CorrectClickListener(0);
                this.mCoreClickClickListener = listener;
            }
            clickListener = listener.withView(correctView);
        } else {
            // A null correct view yields a null listener, which removes click handling from both
            // views below.
            clickListener = null;
        }
        long itemDirty = dirtyFlags & 6L;
        if (itemDirty != 0L && exKeyword != null) {
            keyword = exKeyword.getKeyword();
        }
        // With a null item, keyword stays null, the tags are cleared and the sub text is emptied.
        if (itemDirty != 0L) {
            this.rootLayout.setTag(exKeyword);
            this.eventLinkImage.setTag(exKeyword);
            TextViewBindingAdapter.setText(this.searchSubTextView, keyword);
        }
        if (viewDirty != 0L) {
            // Both views get the same listener; each also carries the ExKeyword in its tag, so
            // onClick receives a view holding the item.
            this.rootLayout.setOnClickListener(clickListener);
            this.eventLinkImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone marks both masks dirty, as traced above.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Click forwarder whose target is set through withView, called during executeBindings.
     */
    public static class CorrectClickListener implements View.OnClickListener {

        public SearchAutoCorrectView correctView;

        public CorrectClickListener() {
        }

        /**
         * Stores the view even when it is null, then returns null in that case so the caller gets
         * no listener.
         */
        public CorrectClickListener withView(SearchAutoCorrectView searchAutoCorrectView) {
            this.correctView = searchAutoCorrectView;
            if (searchAutoCorrectView == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view, the row or the image, straight to
            // SearchAutoCorrectView.onClick.
            this.correctView.onClick(view);
        }

        /**
         * The int argument is ignored; executeBindings builds the listener through this
         * constructor.
         */
        public CorrectClickListener(int unused) {
        }
    }
}
