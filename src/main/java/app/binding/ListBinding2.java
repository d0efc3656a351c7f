/*
 * Binding for a list screen layout whose views are all located by id and which has no bound
 * variables. The constructor maps seven slots, hands six of them to the parent class, keeps the
 * root as rootLayout and then calls invalidateAll. With no expressions, executeBindings only
 * clears the dirty flag, so hasPendingBindings reports true from construction until the first
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListBinding2 extends EarnPointsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minovo.android.R.id.earn_points_top_layout, 1);
        sViewsWithIds.put(com.minovo.android.R.id.earn_points_button_layout, 2);
        sViewsWithIds.put(com.minovo.android.R.id.earn_points_image_button, 3);
        sViewsWithIds.put(com.minovo.android.R.id.earn_points_title, 4);
        sViewsWithIds.put(com.minovo.android.R.id.earn_points_list, 5);
        // These ids fill slots 1 to 6; slot 0 is the root view, which mapBindings fills without an
        // id entry.
        sViewsWithIds.put(com.minovo.android.R.id.earn_points_progress, 6);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the highest slot, 6, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own parameter order, not slot order, so
        // each index here must match the type it is cast to and the id it came from.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[5]
            , (ImageButton) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single flag bit, set so the first hasPendingBindings reports pending work until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base class, so no observable field change ever
        // arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
