/*
 * Shows a score title and a date text in two text views, hiding each view when its data calls for
 * it. The date text is built by passing "(" and ")" around bbsDate through TextFormatter.
 * setBbsTitle and setBbsDate store the string, set bit 0 or 1 under the lock and request a rebind.
 * executeBindings derives the date text and both visibilities from a snapshot of those bits. The
 * steps run in a fixed order because the detail step overwrites the emptiness flag that the number
 * step has already read.
 */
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

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import text.TextFormatter;

public class ScoreBinding extends StarItemBinding {
    @Nullable
    private java.lang.String mBbsDate;
    @Nullable
    private java.lang.String mBbsTitle;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the star icon is mapped by id; the root and the two text views are reached by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_star, 3);
    }
    // bit 0: bbsTitle, bit 1: bbsDate, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    public ScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.tvBbsNum.setTag(null);
        this.tvBbsDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (250 == variableId) {
            setBbsTitle((java.lang.String) variable);
        }
        else if (292 == variableId) {
            setBbsDate((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBbsTitle(@Nullable java.lang.String Score) {
        this.mBbsTitle = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setBbsDate(@Nullable java.lang.String Total) {
        this.mBbsDate = Total;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bbsTitle = mBbsTitle;
        java.lang.String bbsDate = mBbsDate;
        // Bits above 0x7 are set only in this local copy, to record which branch each value took.
        // Of them, only 0x400 (title non-null) and 0x100 (date non-null) are tested, in the
        // emptiness check.
        long titleFlags = dirtyFlags & 0x5L;
        boolean bbsTitleNotNull;
        if (titleFlags != 0) {
            bbsTitleNotNull = bbsTitle != null;
            if (titleFlags != 0) {
                dirtyFlags |= bbsTitleNotNull ? 0x400L : 0x200L;
            }
        } else {
            bbsTitleNotNull = false;
        }
        long dateFlags = dirtyFlags & 0x7L;
        java.lang.String bbsDateText = null;
        boolean bbsDateNotNull;
        if (dateFlags != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // Recomputed only when the date or invalidate bit is set; a title-only pass leaves
                // this null, and the setText that uses it is skipped then too.
                bbsDateText = TextFormatter.finish(TextFormatter.start("(", bbsDate), ")");
            }
            bbsDateNotNull = bbsDate != null;
            if (dateFlags != 0) {
                dirtyFlags |= bbsDateNotNull ? 0x100L : 0x80L;
            }
        } else {
            bbsDateText = null;
            bbsDateNotNull = false;
        }
        boolean bbsTitleNotEmpty;
        if ((dirtyFlags & 0x500L) != 0) {
            // A null title counts as not empty here, and the check runs only when either value is
            // non-null. Example: a null title with a non-null date gives true, so tvBbsNum shows.
            bbsTitleNotEmpty = !(bbsTitle != null ? bbsTitle.isEmpty() : false);
        } else {
            bbsTitleNotEmpty = false;
        }
        // tvBbsNum is hidden when bbsDate is null or bbsTitle is empty
        long numFlags = dirtyFlags & 0x7L;
        int bbsNumVisibility;
        if (numFlags != 0) {
            boolean showBbsNum;
            // Example: date "x" with title "Good" shows tvBbsNum; a null date hides it whatever
            // the title.
            if (bbsDateNotNull) {
                showBbsNum = bbsTitleNotEmpty;
            } else {
                showBbsNum = false;
            }
            if (numFlags != 0) {
                dirtyFlags |= showBbsNum ? 0x40L : 0x20L;
            }
            if (!showBbsNum) {
                // Example: title "" with any date gives GONE.
                bbsNumVisibility = View.GONE;
            } else {
                bbsNumVisibility = View.VISIBLE;
            }
        } else {
            // This 0 is never applied, since the visibility call below uses the same 0x7 mask.
            bbsNumVisibility = 0;
        }
        long detailFlags = dirtyFlags & 0x5L;
        int bbsDetailVisibility;
        if (detailFlags != 0) {
            // A null title now turns the flag false so tvBbsDetail hides. This must stay after the
            // tvBbsNum step, which needs the earlier value for a null title.
            if (!bbsTitleNotNull) {
                bbsTitleNotEmpty = false;
            }
            if (detailFlags != 0) {
                dirtyFlags |= bbsTitleNotEmpty ? 0x10L : 0x8L;
            }
            if (!bbsTitleNotEmpty) {
                bbsDetailVisibility = View.GONE;
            } else {
                bbsDetailVisibility = View.VISIBLE;
            }
        } else {
            bbsDetailVisibility = 0;
        }
        // Both tvBbsNum calls are guarded, visibility by 0x7 and text by 0x6, so a title-only
        // change still refreshes its visibility but not its text.
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvBbsNum.setVisibility(bbsNumVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvBbsNum, bbsDateText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: title "" gives empty text and GONE; title "Good" gives its text and
            // VISIBLE.
            TextViewBindingAdapter.setText(this.tvBbsDetail, bbsTitle);
            this.tvBbsDetail.setVisibility(bbsDetailVisibility);
        }
    }
}
