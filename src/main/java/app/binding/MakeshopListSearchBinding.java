/*
 * Concrete binding for a search screen whose root ConstraintLayout holds an included header layout
 * plus search, recent-keyword, empty-state and result-list views. The static block builds the slot
 * tables that mapBindings fills: slot 0 is the root, slot 1 the included view_top_simple_header
 * binding, and slots 2 to 11 the views found by id. The constructor hands these slots to the
 * superclass in its parameter order. The activity and presenter variables are only stored, so a
 * rebind here clears the dirty bits and runs the included header's bindings. Lifecycle owner,
 * invalidation and pending-binding checks are passed on to that header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.browser.MakeshopListSearchActivity;

import sitelogin.SiteDefine;

public class MakeshopListSearchBinding extends MakeshopSearchBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Guarded by synchronized(this). Bit 1 is set when the header reports a change on field id 0,
     * and bit 8 is set by invalidateAll.
     */
    public long dirtyFlags;

    public MakeshopListSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, which must equal the highest index used in the static tables plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdToIndex));
    }

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts = layouts;
        // The include is declared on slot 0, the root, and its binding is placed in slot 1.
        layouts.setIncludes(0, new String[]{"view_top_simple_header"}, new int[]{1}, new int[]{R.layout.view_top_simple_header});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.layout_search, 2);
        viewIdToIndex.put(R.id.edit_search, 3);
        viewIdToIndex.put(R.id.image_back, 4);
        viewIdToIndex.put(R.id.image_search, 5);
        viewIdToIndex.put(R.id.layout_recent, 6);
        viewIdToIndex.put(R.id.layout_keyword, 7);
        viewIdToIndex.put(R.id.layout_search_bar, 8);
        viewIdToIndex.put(R.id.image_clear, 9);
        viewIdToIndex.put(R.id.layout_empty, 10);
        viewIdToIndex.put(R.id.recycler_result, 11);
    }

    public MakeshopListSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[8], (EditText)bindings[3], (ImageView)bindings[9], (ImageView)bindings[5], (ImageView)bindings[4], (LinearLayout)bindings[10], (LinearLayout)bindings[7], (LinearLayout)bindings[6], (ToolbarBinding)bindings[1], (LinearLayout)bindings[2], (RecyclerView)bindings[11]);
        this.dirtyFlags = -1L;
        // Makes this binding the header's container so that requests to rebind the header go
        // through this binding.
        this.setContainedBinding(this.listHeader);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // The constructor's -1 is replaced by the initial state set in invalidateAll().
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner on, so the included header is tied to the same lifecycle as this
        // binding.
        this.listHeader.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header, the only observed field, which matches the count
        // of 1 passed to the superclass constructor.
        switch (localFieldId) {
            case 0:
                return this.onHeaderChanged((ToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 204 and 64 select the activity and presenter setters, and any other id returns
        // false.
        if (204 == variableId) {
            this.setActivity((MakeshopListSearchActivity)variable);
        } else {
            if (64 != variableId) {
                return false;
            }

            this.setPresenter((SiteDefine)variable);
        }

        return true;
    }

    @Override
    public void setPresenter(@Nullable SiteDefine presenter) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.presenter = presenter;
    }

    @Override
    public void setActivity(@Nullable MakeshopListSearchActivity activity) {
        this.activity = activity;
    }

    public final boolean onHeaderChanged(ToolbarBinding listHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // The header's own bindings run on every pass, whichever bit caused the pass.
        executeBindingsOn(this.listHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header also counts, so a rebind is scheduled for it as
        // well.
        if (this.listHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        // The header is invalidated too, so a full rebind of this screen also recomputes the
        // header.
        this.listHeader.invalidateAll();
        this.requestRebind();
    }
}
