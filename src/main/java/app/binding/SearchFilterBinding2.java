/*
 * Concrete binding for a filter layout whose only variable is a checked flag. Setting the flag
 * marks dirty bit 0x1 and requests a rebind. executeBindings then picks a check-button drawable
 * and card colors from the flag and applies them to three views; on a full rebind (bit 0x2) it
 * also sets an underlined label. The constructor maps sixteen view slots, passes fifteen of them
 * to SearchHeaderBinding3, keeps the root here and ends with invalidateAll so the first pass
 * applies everything. Dirty flags are read and cleared under the instance lock, so a setter that
 * runs during a pass leaves its bit for the next one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class SearchFilterBinding2 extends SearchHeaderBinding3{

    @Nullable
    public static final IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 15 are found by id; slots 0 to 4 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.layout_filter_header, 6);
        sViewsWithIds.put(R.id.layout_filter_options, 7);
        sViewsWithIds.put(R.id.tv_filter_title, 8);
        sViewsWithIds.put(R.id.tv_filter_option_1, 9);
        sViewsWithIds.put(R.id.tv_filter_option_2, 10);
        sViewsWithIds.put(R.id.tv_filter_option_3, 11);
        sViewsWithIds.put(R.id.tv_filter_label, 12);
        sViewsWithIds.put(R.id.card_filter_2, 13);
        sViewsWithIds.put(R.id.tv_stepper_value, 14);
        sViewsWithIds.put(R.id.tv_stepper_label, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mRoot;

    public SearchFilterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, indices 0 through 15, which covers every index the next constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludedLayouts, sViewsWithIds));
    }
    public SearchFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in numeric order; a view of
        // another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
        );
        // These tags are cleared after mapping, as the root's is below, before setRootTag runs.
        this.checkItem.setTag(null);
        this.clRoundFilter.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mcBtnStepper.setTag(null);
        this.tvMore.setTag(null);


        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast to Boolean and unboxed for setChecked(boolean), so passing null under
        // id 92 throws NullPointerException.
        if (92 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        // Stores the flag, sets bit 0x1, notifies observers of id 92 and then schedules
        // executeBindings.
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock keeps any bit that a setter sets while this pass
        // runs for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedValue = false;
        android.graphics.drawable.Drawable btnCheckBackground = null;
        int cardFilter1StrokeColor = 0;
        int cardFilter1BackgroundColor = 0;
        int cardStepperColor = 0;

        // 0x3 covers both a checked change (0x1) and a full rebind (0x2). For example, after
        // setChecked(true) dirtyFlags is 0x1, so this block runs but the label block further down
        // does not.
        if ((dirtyFlags & 0x3L) != 0) {


            // Read once so that all four resources below are chosen from the same value.
            checkedValue = checked;

                if ((dirtyFlags & 0x3L) != 0) {
                    if(checkedValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // With checked true this picks btn_check_on, filter_stroke_checked,
                // stepper_checked and filter_background_checked; with false it picks the matching
                // off and unchecked resources.
                btnCheckBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkItem.getContext(), checkedValue? R.drawable.btn_check_on: R.drawable.btn_check_off);
                cardFilter1StrokeColor = ViewDataBinding.getColorFromResource(clRoundFilter, checkedValue? R.color.filter_stroke_checked:R.color.filter_stroke_unchecked);
                cardStepperColor = ViewDataBinding.getColorFromResource(mcBtnStepper, checkedValue? R.color.stepper_checked:R.color.stepper_unchecked);
                cardFilter1BackgroundColor = ViewDataBinding.getColorFromResource(clRoundFilter, checkedValue? R.color.filter_background_checked:R.color.filter_background_unchecked);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // clRoundFilter gets its background and stroke from two separate colors, while
            // mcBtnStepper uses one color for both.
            this.checkItem.setBackground(btnCheckBackground);
            this.clRoundFilter.setCardBackgroundColor(cardFilter1BackgroundColor);
            this.clRoundFilter.setStrokeColor(cardFilter1StrokeColor);
            this.mcBtnStepper.setCardBackgroundColor(cardStepperColor);
            this.mcBtnStepper.setStrokeColor(cardStepperColor);
        }
        // The underlined label is written only on a full rebind (0x2), such as the one invalidateAll requests
        // in the constructor, and not when checked changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.minovo.android.binding.CustomBindingAdapter.setUnderlineText(this.tvMore, "보기");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before
            // invalidateAll overwrites it.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x2, which executeBindings() treats as a change to every binding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): null
    flag mapping end*/
}
