/*
 * Concrete BalloonGraphBinding that binds two string variables into its own title and subtitle
 * text views. setVariable routes ID 268 to setBalloonText, which fills stepCount and sets dirty
 * bit 0x1, and ID 275 to setGraphTitle, which fills subTitle and sets bit 0x2; each then notifies
 * and requests a rebind. executeBindings takes and clears the flags under the lock and updates
 * only the views whose inputs changed, while bit 0x4 from invalidateAll refreshes both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ProductInfoBinding2 extends BalloonGraphBinding {
    @Nullable
    private String stepCount;
    @Nullable
    private String subTitle;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot in the twelve-entry bindings array for each view ID; slots 0 to 2, used
        // for the root and the two bound text views, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_graph_title, 3);
        sViewsWithIds.put(R.id.ll_graph, 4);
        sViewsWithIds.put(R.id.ll_balloon, 5);
        sViewsWithIds.put(R.id.iv_balloon, 6);
        sViewsWithIds.put(R.id.tv_graph_1, 7);
        sViewsWithIds.put(R.id.tv_graph_2, 8);
        sViewsWithIds.put(R.id.tv_graph_3, 9);
        sViewsWithIds.put(R.id.tv_graph_4, 10);
        sViewsWithIds.put(R.id.tv_graph_5, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    public long dirtyFlags = -1;
    public ProductInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ProductInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the superclass's views from slots 3 to 11 in its own parameter order, starting
        // with the balloon image in slot 6.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the two per-variable bits 0x1 and 0x2.
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (268 == variableId) {
            setBalloonText((String) variable);
        }
        else if (275 == variableId) {
            setGraphTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalloonText(@Nullable String StepCount) {
        // Stored in stepCount, which executeBindings turns into the title text.
        this.stepCount = StepCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setGraphTitle(@Nullable String SubTitle) {
        this.subTitle = SubTitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String StepCount = stepCount;
        java.lang.String SubTitle = subTitle;
        java.lang.String textViewAndroidStringStringStringText1 = null;
        // Mask 0x5 means bit 0x1 (stepCount changed) or 0x4 (invalidateAll); for example, flags of
        // 0x2 alone skip this and touch only the subtitle.
        if ((dirtyFlags & 0x5L) != 0) {
            // Formats the stored stepCount with a fixed suffix string; the result goes to
            // bindBoldText together with the raw stepCount.
            textViewAndroidStringStringStringText1 = text.TextFormatter.format(StepCount, "걸음");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.bindBoldText(this.titleText, textViewAndroidStringStringStringText1, StepCount);
        }
        // Mask 0x6 pairs bit 0x2 (subTitle changed) with the full-rebind bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, SubTitle);
        }
    }
}
