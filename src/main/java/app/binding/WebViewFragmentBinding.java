/*
 * Data binding for a web view fragment layout whose layout includes the toolbar layout. Its only
 * observed local field is the included ToolbarBinding. Invalidation, pending-binding checks and
 * the lifecycle owner are passed on to that header. It binds no variables of its own: setVariable
 * returns true without storing anything, and executeBindings only clears its flags and runs the
 * header's bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public class WebViewFragmentBinding extends WebHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the swipe-refresh root, 1 is mboundView0, 2 is the included header, and
        // 3 to 5 are the views with ids below. setIncludes places toolbar inside
        // slot 1 as slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"toolbar"}
            , new int[] {2}
            , new int[] {R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_webview, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.safe_area, 5);
    }
    /**
     * Bit 0x1 marks a change reported by the header, and bit 0x2 a full invalidate.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six slots, the same count used to build sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WebViewFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. That single field is the header, which onFieldChange
        // receives as local id 0.
        super(bindingComponent, root, 1
            , (app.binding.ToolbarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (com.minovo.android.views.BlockSwipeRefreshLayout) bindings[0]
            , (com.minovo.android.util.network.WebViewManager) bindings[3]
            );
        // Registers the included header as a child of this binding, so it is driven from here.
        setContainedBinding(this.layoutHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags on the views kept here once they are mapped.
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so a full rebind also refreshes the toolbar.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own flags are
        // clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the header, is handled; any other id returns false.
                return onChangeLayoutHeader((app.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(app.binding.ToolbarBinding LayoutHeader, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Records that the header changed and returns true to report it. Any other
                        // field id is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because this binding has no expressions of its
        // own to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }
}
