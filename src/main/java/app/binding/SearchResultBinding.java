package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/**
 * Binds a result layout whose empty-filter text is written only on passes where bit 0x1 is
 * pending.
 */
public class SearchResultBinding extends SearchEmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2 to 6. Slot 0 is the root, and slot 1 is tvFilterEmpty, which is
        // found by its binding tag instead of an id.
        sViewsWithIds.put(R.id.q5, 2);
        sViewsWithIds.put(R.id.lf, 3);
        sViewsWithIds.put(R.id.Is, 4);
        sViewsWithIds.put(R.id.Hs, 5);
        sViewsWithIds.put(R.id.mf, 6);
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, tvFilterEmpty and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    public SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // The root is kept as contentLayout, in addition to the fields held by the super class.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Clears the binding tag that was used to locate this view.
        this.tvFilterEmpty.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 0x1, so the first executeBindings() applies the message.
        invalidateAll();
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, then read from the copy. An invalidateAll() call during
        // this pass therefore stays pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tvFilterEmptyJavaLangStringFilterEmptyTvFilterEmptyAndroidStringStringFilterEmptyTvFilterEmptyAndroidColorColorFilterEmptyTv0x1a70dd = null;
        java.lang.String tvFilterEmptyJavaLangStringDataReText = null;
        java.lang.String tvFilterEmptyJavaLangStringReText = null;

        // Example: after construction the first executeBindings() sees 0x1 and sets the text. A second executeBindings() sees
        // 0 and leaves the view untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            tvFilterEmptyJavaLangStringFilterEmptyTvFilterEmptyAndroidStringStringFilterEmptyTvFilterEmptyAndroidColorColorFilterEmptyTv0x1a70dd = "‘선택 조건’에 해당하는\n검색결과가 없습니다";
            tvFilterEmptyJavaLangStringReText = "‘선택 조건’";
            // Hex color string applied to the quoted part.
            tvFilterEmptyJavaLangStringDataReText = "#1a70dd";
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // highlights the quoted condition inside the empty-result message
            com.minovo.android.binding.CustomBindingAdapter.setColorStringWithHex(this.tvFilterEmpty, tvFilterEmptyJavaLangStringFilterEmptyTvFilterEmptyAndroidStringStringFilterEmptyTvFilterEmptyAndroidColorColorFilterEmptyTv0x1a70dd, tvFilterEmptyJavaLangStringReText, tvFilterEmptyJavaLangStringDataReText);
        }
    }
    // pending-rebind flags; every bit is set until the first binding pass
    public long dirtyFlags = 0xffffffffffffffffL;
}
