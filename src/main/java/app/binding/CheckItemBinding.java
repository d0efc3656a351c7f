/*
 * Data binding for a checkable sublist row. Three Boolean variables set the visibility of two
 * views and the colors of the sublist text and the count text. Each setter stores its value, ORs
 * in its own dirty bit, notifies its property id and requests a rebind. executeBindings snapshots
 * and clears the flags under the lock, computes each value only when its mask matches, and then
 * writes the views. invalidateAll sets bit 3, which every mask contains, so the constructor's call
 * leads to a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class CheckItemBinding extends BravatecSublistBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.sublist_check_layout, 5);
        VIEW_ID_MAP.put(R.id.sublist_check_icon, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // bit 0: bottomLineVisible, bit 1: rocketVisible, bit 2: sublistSelected, bit 3: invalidate all
    public long dirtyFlags = -1L;

    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slots 5 and 6 come from VIEW_ID_MAP, slot 0 becomes container, and slots 1
        // to 4 hold views outside the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }
    public CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
                );
        // Tags are cleared on container and on the four views that executeBindings writes to.
        this.bottomLine.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.sublistCountText.setTag(null);
        this.sublistIcon.setTag(null);
        this.sublistText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int startVariableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false and leaves all flags alone, and a value that is not a
        // Boolean makes the cast throw.
        if (173 == startVariableId) {
            setBottomLineVisible((Boolean) variable);
        }
        else if (90 == startVariableId) {
            setRocketVisible((Boolean) variable);
        }
        else if (131 == startVariableId) {
            setSublistSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBottomLineVisible(@Nullable Boolean BottomLineVisible) {
        this.bottomLineVisible = BottomLineVisible;
        synchronized(this) {
            // This setter uses bit 0, setRocketVisible uses bit 1 and setSublistSelected uses bit
            // 2. Adding bit 3 to each gives the masks 0x9, 0xa and 0xc.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setRocketVisible(@Nullable Boolean RocketVisible) {
        this.rocketVisible = RocketVisible;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setSublistSelected(@Nullable Boolean SublistSelected) {
        this.sublistSelected = SublistSelected;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Because this pass works on a local copy, a setter called during it sets its bit for the
        // next pass rather than having it cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the lock is released, so each block uses the value the field
        // holds at that moment.
        java.lang.Boolean bottomLineVisible = this.bottomLineVisible;
        java.lang.Boolean rocketVisible = this.rocketVisible;
        java.lang.Boolean sublistSelected = this.sublistSelected;

        int sublistSelected_sublistTextAndroidColorSublistSelected_R_color_bluePaletteRegularSublistSelected_R_color_grayPaletteMonoBlack = 0;

        int sublistCountTextColor = 0;

        boolean sublistSelectedBoolean = false;

        int rocketButtonInt = 0;

        boolean androidDatabindingLibraryDatabindingE20ViewsBooleanRocketVisible = false;

        boolean androidDatabindingLibraryDatabindingE20ViewsBooleanBottomLineVisible = false;

        int bottomLineButtonBottomLineEnum = 0;

        // 0x9 is bit 0 plus the invalidate-all bit. For example, flags of 0x1 from
        // setBottomLineVisible alone run this block and its later view write but skip the color
        // and rocket blocks.
        if ((dirtyFlags & 0x9L) != 0L) {

            androidDatabindingLibraryDatabindingE20ViewsBooleanBottomLineVisible = ViewDataBinding.safeUnbox(bottomLineVisible);
            if((dirtyFlags & 0x9L) != 0L) {
                if(androidDatabindingLibraryDatabindingE20ViewsBooleanBottomLineVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // safeUnbox maps null to false, so an unset value gives View.GONE and true gives
            // View.VISIBLE.
            bottomLineButtonBottomLineEnum = ((androidDatabindingLibraryDatabindingE20ViewsBooleanBottomLineVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0L) {

            androidDatabindingLibraryDatabindingE20ViewsBooleanRocketVisible = ViewDataBinding.safeUnbox(rocketVisible);
            if((dirtyFlags & 0xaL) != 0L) {
                if(androidDatabindingLibraryDatabindingE20ViewsBooleanRocketVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // As above, an unset or false value gives GONE and true gives VISIBLE.
            rocketButtonInt = ((androidDatabindingLibraryDatabindingE20ViewsBooleanRocketVisible) ? View.VISIBLE : View.GONE);
        }
        // 0xc is bit 2 plus bit 3, so both colors are read only when a selection change or a full
        // refresh is pending.
        if ((dirtyFlags & 0xcL) != 0L) {

            sublistSelectedBoolean = ViewDataBinding.safeUnbox(sublistSelected);
            if((dirtyFlags & 0xcL) != 0L) {
                if(sublistSelectedBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            // Colors are looked up against each text view itself. Selected uses sublist_selected
            // for both views, while unselected uses a separate default color for the count and for
            // the text.
            sublistCountTextColor = ((sublistSelectedBoolean) ? (ViewDataBinding.getColorFromResource(this.sublistCountText, R.color.sublist_selected)) : (ViewDataBinding.getColorFromResource(this.sublistCountText, R.color.sublist_count_default)));

            sublistSelected_sublistTextAndroidColorSublistSelected_R_color_bluePaletteRegularSublistSelected_R_color_grayPaletteMonoBlack = ((sublistSelectedBoolean) ? (ViewDataBinding.getColorFromResource(this.sublistText, R.color.sublist_selected)) : (ViewDataBinding.getColorFromResource(this.sublistText, R.color.sublist_text_default)));
        }
        // View writes follow all computations and reuse the same masks, so a view is touched only
        // when its input changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0L) {

            this.sublistIcon.setVisibility(bottomLineButtonBottomLineEnum);
        }
        if ((dirtyFlags & 0xcL) != 0L) {

            this.sublistCountText.setTextColor(sublistCountTextColor);
            this.sublistText.setTextColor(sublistSelected_sublistTextAndroidColorSublistSelected_R_color_bluePaletteRegularSublistSelected_R_color_grayPaletteMonoBlack);
        }
        if ((dirtyFlags & 0xaL) != 0L) {

            this.bottomLine.setVisibility(rocketButtonInt);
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
            // The flags are replaced rather than ORed, so earlier bits are dropped; bit 3 alone
            // still matches every mask.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
