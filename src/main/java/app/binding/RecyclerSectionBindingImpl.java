/*
 * Concrete data binding extending IndicatorBinding for a layout with an indicator and a
 * RecyclerView. The constructor maps five views out of the inflated root, clears their tags and
 * calls invalidateAll, so the first executeBindings applies everything. Each setter stores its
 * value, sets one dirty bit under the object's lock, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits under that lock and pushes only the affected
 * values. Bit 1 stands for visibility and bit 2 for the adapter, and bit 4 from invalidateAll
 * covers both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public class RecyclerSectionBindingImpl extends IndicatorBinding {
    @Nullable
    private RecyclerView.Adapter adapter;
    @Nullable
    private Boolean visible;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // These ids are paired with slots 3 and 4 of the array mapBindings returns, and the
        // constructor passes those slots on as the two plain View arguments.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewIndicatorBar, 3);
        viewsWithIds.put(R.id.viewIndicatorBackground, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // values
    public long dirtyFlags = -1L;

    public RecyclerSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Asks for five slots: index 0 is the root, 1 the RecyclerView, 2 the indicator
        // RelativeLayout, and 3 and 4 the views listed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public RecyclerSectionBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] b_fields) {
        super(bindingComponent, root, 0
                , (RelativeLayout) b_fields[2]
                , (RecyclerView) b_fields[1]
                , (View) b_fields[4]
                , (View) b_fields[3]
        );
        // Clears the tags of the mapped views once they are found, and setRootTag then records
        // this binding on the root.
        this.indicatorLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) b_fields[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 4 and schedules a rebind, so the first pass applies both
        // visibility and adapter even if no setter was called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        // Returns false because no observable fields are watched; the field count given to super
        // is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {

        // An unrecognised id returns false, so the caller can tell the variable does not belong to
        // this layout. A value of the wrong type fails the cast with ClassCastException.
        if (183 == variableId) {
            setVisible((Boolean) value);
        } else if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) value);
        } else return false;

        return true;
    }


    @Override
    public void executeBindings() {

        long dirtyFlags;
        // Copies and resets the flags under the same lock the setters use. A setter racing with
        // this pass either lands in this snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean visibleFlag = this.visible;
        RecyclerView.Adapter adapter = this.adapter;
        int visibleValue = 0;

        // reference
        long jVisibleV = dirtyFlags & 5L;

        // derived value
        boolean visible = false;

        // checking
        if (jVisibleV != 0) {

            // safeUnbox turns a null Boolean into false, so an unset or null visibility hides the
            // indicator with GONE rather than INVISIBLE.
            visible = ViewDataBinding.safeUnbox(visibleFlag);

            if (jVisibleV != 0) {
                if (visible) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            visibleValue = visible ? View.VISIBLE : View.GONE;
        }


        // flags
        long jAdapter = dirtyFlags & 6L;
        // After invalidateAll the flags are 4, so 4 & 5 and 4 & 6 are both non-zero and both views
        // update. After only setAdapter the flags are 2, so 2 & 5 is 0 and visibility is left
        // alone, while 2 & 6 applies the adapter.
        long jVisible = dirtyFlags & 5L;
        if (jVisible != 0) {
            this.indicatorLayout.setVisibility(visibleValue);
        }
        if (jAdapter != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass sees this change.
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(183);
        super.requestRebind();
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
            // Assigns rather than ORs. Bit 4 alone already selects both the visibility and the
            // adapter updates, so any pending setter bits are covered.
            dirtyFlags = 4;
        }
        requestRebind();
    }

}
