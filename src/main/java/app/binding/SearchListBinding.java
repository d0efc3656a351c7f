/*
 * Binds a titled list section, a label rendered into titleText and a RecyclerView adapter, through
 * the data binding dirty-flag scheme. setLabel sets bit 0x1 and setAdapter bit 0x2, each notifying
 * and requesting a rebind, while invalidateAll sets 0x8. executeBindings clears the flags under
 * the lock. It refreshes the title when 0x1 or 0x8 is set and the adapter when 0x2 or 0x8 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import text.TextFormatter;

public class SearchListBinding extends BalloonRecyclerBinding {
    @Nullable
    private RecyclerView.Adapter adapter;
    @Nullable
    private Integer count;
    @Nullable
    private String label;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only balloon_list_layout is located by id, into slot 3 of the four-slot array; slots 0
        // to 2 come from binding tags.
        sViewsWithIds.put(R.id.balloon_list_layout, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;

    public SearchListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the ConstraintLayout root, [1] the RecyclerView and [3] the
        // LinearLayoutCompat; [2] is kept here as titleText.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );

        this.rootLayout.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (268 == variableId) {
            setLabel((String) variable);
        }
        else if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (32 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer CalculatedWidth) {
        // Unlike the other setters, this only stores the value: no dirty bit is set, and
        // executeBindings does not read count.
        this.count = CalculatedWidth;
    }
    @Override
    public void setLabel(@Nullable String StepCount) {
        this.label = StepCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringTvFont = null;
        String label = this.label;
        RecyclerView.Adapter adapter = this.adapter;

        // Only a label change or a full invalidate reaches this. The formatted text and the raw
        // label are then passed together to bindBoldText for titleText.
        if ((dirtyFlags & 0x9L) != 0) {
                // step count followed by its unit
                javaLangStringTvFont = TextFormatter.format(label, "걸음");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CustomBindingAdapter.bindBoldText(this.titleText, javaLangStringTvFont, label);
        }
        // 0xa is bit 0x2 from setAdapter plus the invalidate bit 0x8. For example, setAdapter
        // alone leaves titleText untouched and only swaps the RecyclerView's adapter, which may be
        // null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
