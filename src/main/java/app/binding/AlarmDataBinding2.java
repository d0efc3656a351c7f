/*
 * Binds one alarm list row to its views through Android data binding. setData or setVariable
 * stores the row item, sets a dirty bit and asks for a rebind. The framework later calls
 * executeBindings, which takes and clears the dirty bits under the object lock. It then reads the
 * read flag, date and title fields with null checks and hands them to CustomBindingAdapter
 * helpers. The constructor calls invalidateAll, which sets its own bit so the first pass binds
 * even before any data arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fentatec.adapter.FentaTecAdapterItem;

import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.model.response.AlarmData;

public class AlarmDataBinding2 extends AlarmItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks new data from setData and bit 0x2 marks a full invalidate. The field starts at
     * -1, with every bit set, until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AlarmDataBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the inflated tree into an array. The other constructor
        // reads them at index 0 (root layout), 1 (title) and 2 (date).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AlarmDataBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is passed as the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]
        );
        // Clears the tags the views carry from the layout; setRootTag then stores this binding on
        // the root.
        this.layoutAlarm.setTag(null);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1 bit, but 0x2 alone is enough for
            // executeBindings to rebind every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // With a local field count of 0 nothing is observed, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        boolean variableSet = true;
        // 13 is the generated id of the alarm data variable
        if (13 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // binds empty values.
            setData((FentaTecAdapterItem.SubItem) data);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable FentaTecAdapterItem.SubItem AlarmData) {
        this.data = AlarmData;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so the flags can reach 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 13 matches the id that setVariable checks.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setData that runs during this pass sets
            // a fresh bit and is bound on the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FentaTecAdapterItem.SubItem dataAlarmData = data;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsReadBoolean0 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDataItemMContents2 = null;
        java.lang.String dataItemFrwDt = null;
        java.lang.String dataItemMContents2Highlight = null;
        java.lang.String dataItemMContents2HighlightColor = null;
        AlarmData dataItem = null;

        // Mask 0x3 covers both bits. After invalidateAll followed by setData the flags are
        // 0x3, and the views are bound once.
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.isRead
                androidxDatabindingViewDataBindingSafeUnboxDataIsReadBoolean0 = dataAlarmData != null ? dataAlarmData.isRead() : false;
                // read data.item
                dataItem = dataAlarmData != null ? dataAlarmData.getItem() : null;

                // read data.item.mContents2
                androidxDatabindingViewDataBindingSafeUnboxDataItemMContents2 = dataItem != null ? dataItem.getMContents2() : null;
                // read data.item.frwDt
                dataItemFrwDt = dataItem != null ? dataItem.getFrwDt() : null;
                // read data.item.mContents2Highlight
                dataItemMContents2Highlight = dataItem != null ? dataItem.getMContents2Highlight() : null;
                // read data.item.mContents2HighlightColor
                dataItemMContents2HighlightColor = dataItem != null ? dataItem.getMContents2HighlightColor() : null;
        }
        // With null data the adapters still run and receive false and null values, so clearing the
        // data resets the views instead of leaving old text.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBindingAdapter.setAlarmAlpha(this.layoutAlarm, androidxDatabindingViewDataBindingSafeUnboxDataIsReadBoolean0);
            CustomBindingAdapter.setDateText(this.textDate, dataItemFrwDt);
            CustomBindingAdapter.setColorStringWithHex(this.textTitle, androidxDatabindingViewDataBindingSafeUnboxDataItemMContents2, dataItemMContents2Highlight, dataItemMContents2HighlightColor);
        }
    }
}
