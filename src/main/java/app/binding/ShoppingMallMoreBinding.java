/*
 * Binds a Boolean flag and a RecyclerView adapter onto an expandable "more" section. The flag sets
 * the rotation of an arrow image and chooses between two label strings, and the adapter is set on
 * the list. Each setter ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes
 * a snapshot of the flags, clears them, and touches only the views whose bits are set, under the
 * same lock-guarded flag scheme as the other data bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;

public class ShoppingMallMoreBinding extends MoreListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only layout_more has an id without an expression, so it gets slot 4 of the 5-slot
        // bindings array. Slot 0 is the root and slots 1 to 3 come from binding tags.
        sViewsWithIds.put(R.id.layout_more, 4);
    }
    @NonNull
    public final ConstraintLayout constraintLayout;
    /**
     * Bits: 1 for visible, 2 for adapter, and 4 for a full rebind. The constructor's call to
     * invalidateAll replaces the starting -1 with 4.
     */
    public long mDirtyFlags = -1L;

    public ShoppingMallMoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShoppingMallMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the MoreListBinding constructor. The 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
        );
        this.moreImage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.moreText.setTag(null);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId
        , Object object
        , int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 97 and 9 are accepted. Any other id returns false without changing state, and a
        // wrong value type for a known id fails at the cast.
        if (97 == variableId) {

            setVisible((Boolean) variable);
        } else if (9 == variableId) {

            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean IsExpadned) {
        this.visible = IsExpadned;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        float MOREIMAGERotationROTATION = 0;
        java.lang.String moreTextTEXT = null;

        // 5 = 4 | 1. safeUnbox maps null to false, so visible TRUE gives a rotation of 270 and the
        // first literal, while FALSE or null gives 90 and the second literal.
        if ((dirtyFlags & 5) != 0) {
            MOREIMAGERotationROTATION = androidx.databinding.ViewDataBinding.safeUnbox(visible)
                ? 270
                : 90;
            moreTextTEXT = androidx.databinding.ViewDataBinding.safeUnbox(visible)
                ? "닫기"
                : "인기 쇼핑몰 더보기";
            if((dirtyFlags & 5) != 0) {
                // These extra bits are set only on the local copy of the flags, never on
                // mDirtyFlags, so they do not schedule any further rebind.
                if(androidx.databinding.ViewDataBinding.safeUnbox(visible)) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 16;
                }
                else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 8;
                }
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // View.setRotation exists only from API 11. On older builds the rotation is skipped
            // but the label text is still updated.
            if(getBuildSdkInt() >= 11) {
                this.moreImage.setRotation(MOREIMAGERotationROTATION);
            }
            TextViewBindingAdapter.setText(this.moreText, moreTextTEXT);
        }
        // 6 = 4 | 2, so the RecyclerView adapter is replaced only after setAdapter or on a full
        // rebind.
        if ((dirtyFlags & 6) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }
}
