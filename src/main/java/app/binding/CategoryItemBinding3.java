/*
 * Data binding for an expandable category item. Two Boolean variables drive its views: mapVisible
 * sets the visibility of the map layout, and cateExpanded sets the expanded list, the filter
 * recycler and the expand or collapse icon. Each setter stores its value, sets its dirty bit,
 * notifies its property id and requests a rebind. executeBindings takes and clears the flags under
 * the lock, then updates only the views whose bits are set. invalidateAll sets bit 2, which every
 * mask includes, so all views refresh after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import androidx.appcompat.content.res.AppCompatResources;

public class CategoryItemBinding3 extends ExpandListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.category_header_layout, 5);
        VIEW_ID_MAP.put(R.id.category_title_text, 6);
        VIEW_ID_MAP.put(R.id.category_body_layout, 7);
        VIEW_ID_MAP.put(R.id.category_divider, 8);
        VIEW_ID_MAP.put(R.id.category_list, 9);
        VIEW_ID_MAP.put(R.id.category_footer_layout, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    // bit 0: mapVisible, bit 1: cateExpanded, bit 2: invalidate all
    public long dirtyFlags = -1L;

    public CategoryItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slots 5 to 10 come from VIEW_ID_MAP, slot 0 becomes container, and slots 1
        // to 4 hold views outside the map, including icon at slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
    }
    public CategoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[8]
                );
        // Tags are cleared on container and on each of the four views that executeBindings writes
        // to.
        this.cateMapLayout.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.expandListLayout.setTag(null);
        this.filterItemRecycler.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int startVariableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, and a value that is not a Boolean makes the cast throw.
        if (173 == startVariableId) {
            setMapVisible((Boolean) variable);
        }
        else if (98 == startVariableId) {
            setCateExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMapVisible(@Nullable Boolean MapVisible) {
        this.mapVisible = MapVisible;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Notifies with the same id that setVariable dispatches on, then requests a rebind so that
        // executeBindings picks up bit 0.
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setCateExpanded(@Nullable Boolean CateExpanded) {
        this.cateExpanded = CateExpanded;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean mapVisible = this.mapVisible;
        java.lang.Boolean cateExpanded = this.cateExpanded;
        int expandListLayoutEnum = 0;

        int cateMapLayoutEnum = 0;

        int cateExpanded_filterItemRecyclerEnum = 0;

        android.graphics.drawable.Drawable cateExpandedDrawbleJavaUtilMapContainsKeyIndexBoolean = null;

        boolean cateExpandedBoolean = false;

        boolean androidDatabindingLibraryDatabindingE20ViewsBooleanMapVisible = false;

        // Mask 0x5 is bit 0 or the invalidate-all bit. For example, after only setMapVisible(true)
        // the flags are 0x1, so this block and the final map-layout update run while both 0x6
        // blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0L) {

            androidDatabindingLibraryDatabindingE20ViewsBooleanMapVisible = ViewDataBinding.safeUnbox(mapVisible);
            if((dirtyFlags & 0x5L) != 0L) {
                if(androidDatabindingLibraryDatabindingE20ViewsBooleanMapVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // After safeUnbox a null counts as false, so an unset mapVisible hides the map layout
            // with GONE.
            cateMapLayoutEnum = (androidDatabindingLibraryDatabindingE20ViewsBooleanMapVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0L) {

                    cateExpandedBoolean = ViewDataBinding.safeUnbox(cateExpanded);
                if((dirtyFlags & 0x6L) != 0L) {
                    if(cateExpandedBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

            // The recycler and the expanded list are opposites: expanded shows expandListLayout
            // and hides filterItemRecycler, and collapsed does the reverse.
            cateExpanded_filterItemRecyclerEnum = (cateExpandedBoolean) ? View.GONE : View.VISIBLE;
            expandListLayoutEnum = (cateExpandedBoolean) ? View.VISIBLE : View.GONE;

                // The drawable is resolved against the icon's own context: expanded picks
                // ic_expanded, otherwise ic_collapsed.
                cateExpandedDrawbleJavaUtilMapContainsKeyIndexBoolean = AppCompatResources.getDrawable(this.icon.getContext(), (cateExpandedBoolean) ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
        }
        // Views are written only after all values are computed, and these writes use the same
        // masks as the blocks above.
        if ((dirtyFlags & 0x6L) != 0L) {

            this.expandListLayout.setVisibility(expandListLayoutEnum);
            this.filterItemRecycler.setVisibility(cateExpanded_filterItemRecyclerEnum);
            this.icon.setImageDrawable(cateExpandedDrawbleJavaUtilMapContainsKeyIndexBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0L) {

            this.cateMapLayout.setVisibility(cateMapLayoutEnum);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone matches both 0x5 and 0x6, so the next executeBindings updates every
            // bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
