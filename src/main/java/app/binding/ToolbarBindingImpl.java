/*
 * Data-binding implementation with a title and subtitle: setTitle and setSubtitle store their
 * string, set dirty bit 0x1 or 0x2 and request a rebind. executeBindings snapshots the bits and
 * derives most view state from the subtitle alone, treating null and empty the same. That covers
 * layoutMore's visibility, tvCategory1's bold style and colour, the arrow and the second text. The
 * title bit only drives tvCategory1's text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class ToolbarBindingImpl extends CategoryMoreBinding {
    @Nullable
    private String mSubtitle;
    @Nullable
    private String mTitle;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider is mapped by id here; the other slots come from views the layout marks
        // with binding tags, which the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
    }
    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 full invalidate; 0x20 and 0x40 record subtitle non-null
     * or null, and 0x8 to 0x100 record the chosen branch during executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.ivArrow.setTag(null);
        this.layoutMore.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory1.setTag(null);
        this.tvCategory2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but both masks 0x6 and 0x5 include it, so a full invalidate
                // reapplies every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 36 maps to the title and 37 to the subtitle; other ids return false.
        if (36 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Category1) {
        this.mTitle = Category1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Category2) {
        this.mSubtitle = Category2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        java.lang.String categoryText = null;
        int tvCategory2BooleantvCategory2EmptyTvColorCategory4TvColorGray3333 = 0;
        boolean tvCategory2Boolean = true;
        int tvCategory1ViewBSTyp = 0;
        boolean categoryTextNull = false;
        boolean categoryTextEmpty = false;
        // Copies and clears the bits under the lock, so a setter running during this pass leaves
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = mTitle;
        categoryText = mSubtitle;

        // 0x6 means subtitle changed or full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            categoryTextNull = categoryText == null;
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= categoryTextNull ? 0x40L : 0x20L;
            }
        }
        // The emptiness check only runs when the subtitle is not null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (categoryText != null) {
                categoryTextEmpty = categoryText.isEmpty();
            }
        }
        // tvCategory2Boolean starts true, so a null subtitle counts as empty. Example: null or ""
        // gives true, so layoutMore is GONE and tvCategory1 is bold and coloured category4.
        // "Shoes" gives false, leaving layoutMore at 0, which is View.VISIBLE, with gray333 and no
        // bold.
        if ((dirtyFlags & 0x6L) != 0) {
            if (!categoryTextNull) {
                tvCategory2Boolean = categoryTextEmpty;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= tvCategory2Boolean ? 0x110L : 0x88L;
            }

            if (tvCategory2Boolean) {
                tvCategory1ViewBSTyp = View.GONE;
            }
            tvCategory2BooleantvCategory2EmptyTvColorCategory4TvColorGray3333 = ViewDataBinding.getColorFromResource(this.tvCategory1, tvCategory2Boolean ? R.color.category4 : R.color.gray333);
        } else {
            tvCategory2Boolean = false;
        }
        // All subtitle-derived updates run together under the same mask, so a title-only change
        // leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            CustomBindingAdapter.setGoneIfEmpty(this.ivArrow, categoryText);
            this.layoutMore.setVisibility(tvCategory1ViewBSTyp);
            CustomBindingAdapter.setBoldStyle(this.tvCategory1, tvCategory2Boolean);
            this.tvCategory1.setTextColor(tvCategory2BooleantvCategory2EmptyTvColorCategory4TvColorGray3333);
            TextViewBindingAdapter.setText(this.tvCategory2, categoryText);
        }
        // 0x5 means title changed or full invalidate; a subtitle-only change does not reset the
        // title text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvCategory1, title);
        }
    }
}
