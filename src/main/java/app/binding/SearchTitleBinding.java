/*
 * Binds a title string, a subtitle string and a Boolean flag to a banner layout with 8 slots. Each
 * setter stores its value, sets one mask bit (1 for title, 2 for the flag, 4 for subtitle),
 * notifies the property id 45, 86 or 212 and asks for a rebind, and invalidateAll sets value 8.
 * executeBindings copies and clears the mask, shows llIndicator only when the flag is true, and
 * writes the title to mboundView2 and the subtitle to mboundView3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;

public class SearchTitleBinding extends TodayBannerBinding {
    @Nullable
    private String mSubtitleText;
    @Nullable
    private String mTitleText;
    @Nullable
    private Boolean mTodayChecked;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public SearchTitleBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 8 slots come from binding tags for slots 0 to 3 and from sViewsWithIds for slots 4
        // to 7.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public SearchTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot indices must match the casts given here; for example, slot 4 (vp_banner) is the
        // ViewPager2.
        super(dataBindingComponent, view, 0, (TextView) bindings[7], (ConstraintLayout) bindings[0], (LinearLayout) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[6], (ViewPager2) bindings[4]);
        this.frameBottomBackground.setTag(null);
        this.llIndicator.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        // Setting the mask to 8 makes the first pass apply all three values, even ones that are
        // still null.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vp_banner, 4);
        sViewsWithIds.put(R.id.cl_banner_bottom, 5);
        sViewsWithIds.put(R.id.tv_banner_today, 6);
        sViewsWithIds.put(R.id.tv_banner_close, 7);
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            // Only bit 1 is set, so the next pass rewrites the title alone.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setTodayChecked(@Nullable Boolean todayChecked) {
        this.mTodayChecked = todayChecked;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String subtitleText) {
        this.mSubtitleText = subtitleText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the property id that its setter notifies. Any other id returns false
        // without storing anything.
        if (45 == variableId) {
            setTitleText((String) variable);
        } else if (86 == variableId) {
            setTodayChecked((Boolean) variable);
        } else if (212 != variableId) {
            return false;
        } else {
            setSubtitleText((String) variable);
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The copy taken while locked drives the whole pass, so later setter calls mark the
            // next pass instead.
            this.mDirtyFlags = 0;
        }
        String titleText = this.mTitleText;
        int indicatorVisibility = 0;
        Boolean todayChecked = this.mTodayChecked;
        String subtitleText = this.mSubtitleText;
        // 10 is 2 or 8. For example, setTodayChecked(true) gives a mask of 2, so 2 & 10 = 2 and
        // the indicator is shown, while 2 & 9 and 2 & 12 are 0 and both texts stay as they are.
        long indicatorDirty = dirtyFlags & 10;
        if (indicatorDirty != 0) {
            // safeUnbox turns a null Boolean into false, so null hides the indicator just as false
            // does.
            boolean indicatorVisible = ViewDataBinding.safeUnbox(todayChecked);
            if (indicatorDirty != 0) {
                dirtyFlags |= indicatorVisible ? 32 : 16;
            }
            if (!indicatorVisible) {
                // Otherwise the value stays 0, which is View.VISIBLE.
                indicatorVisibility = View.GONE;
            }
        }
        // 12 is 4 or 8, so the subtitle is rewritten after setSubtitleText or invalidateAll.
        long subtitleDirty = dirtyFlags & 12;
        if (indicatorDirty != 0) {
            this.llIndicator.setVisibility(indicatorVisibility);
        }
        // 9 is 1 or 8, so the title is rewritten after setTitleText or invalidateAll.
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, subtitleText);
        }
    }
}
