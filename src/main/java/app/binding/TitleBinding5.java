/*
 * Binds a title row: title and subTitle text, an ad label shown from selected, and a divider
 * hidden for the first item from count. Each setter stores its value, sets one bit in dirtyFlags
 * under the object's lock and requests a rebind. executeBindings then takes and clears the flags
 * and updates only the affected views. invalidateAll sets bit 16, which every update mask
 * includes, so one call refreshes all four views.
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

public class TitleBinding5
extends TitleBinding4 {
    /**
     * With no included layouts and no ID map, all five views come from the tags mapBindings reads,
     * in slots 0 to 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 1 subTitle, 2 selected, 4 count, 8 title, 16 full invalidation.
     */
    public long dirtyFlags;

    public TitleBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, TitleBinding5.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public TitleBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[4], (View)bindings[1]);
        // -1 is at once replaced by 16 in invalidateAll, so the first pass updates every view.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        this.titleAdView.setTag(null);
        this.lineView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes variable ids 275, 89, 85 and 281 to subTitle, selected, count and title; other ids
     * return false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        known : {
            notTitle : {
                notCount : {
                    notSelected : {
                        notSubTitle : {
                            if (275 != variableId) break notSubTitle;
                            this.setSubTitle((String)variable);
                            break known;
                        }
                        if (89 != variableId) break notSelected;
                        this.setSelected((Boolean)variable);
                        break known;
                    }
                    if (85 != variableId) break notCount;
                    this.setCount((Integer)variable);
                    break known;
                }
                if (281 != variableId) break notTitle;
                this.setTitle((String)variable);
                break known;
            }
            return false;
        }
        return true;
    }

    /**
     * Sets bit 4, which recomputes the divider visibility; 85 matches the id setVariable routes
     * here.
     */
    @Override
    public void setCount(@Nullable Integer Index) {
        this.count = Index;
        TitleBinding5 titleBinding5 = this;
        synchronized (titleBinding5) {
            TitleBinding5 titleBinding52 = this;
            titleBinding52.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter that runs during this
        // pass leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subTitle = this.subTitle;
        Boolean isAd = this.selected;
        Integer index = this.count;
        String title = this.title;
        long subTitleDirty = dirtyFlags & 0x11L;
        boolean hideSubTitle = true;
        int subTitleVisibility = 0;
        boolean subTitleNull;
        // subTitleNull only matters when bit 1 or 16 is set; otherwise the subtitle block below is
        // skipped anyway.
        if (subTitleDirty != 0L) {
            subTitleNull = subTitle == null;
            if (subTitleDirty != 0L) {
                if (subTitleNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            subTitleNull = false;
        }
        long adDirty = dirtyFlags & 0x12L;
        int adVisibility;
        if (adDirty != 0L) {
            boolean showAd = ViewDataBinding.safeUnbox(isAd);
            if (adDirty != 0L) {
                dirtyFlags |= showAd ? 1024L : 512L;
            }
            // A null selected unboxes to false, which hides the ad label.
            adVisibility = showAd ? View.VISIBLE : View.GONE;
        } else {
            adVisibility = 0;
        }
        long indexDirty = dirtyFlags & 0x14L;
        int lineVisibility;
        if (indexDirty != 0L) {
            // The divider is hidden for the first item
            boolean firstItem = ViewDataBinding.safeUnbox(index) == 0;
            if (indexDirty != 0L) {
                dirtyFlags |= firstItem ? 4096L : 2048L;
            }
            // A null count unboxes to 0 and also hides the divider; a count of 2 shows it.
            lineVisibility = firstItem ? View.GONE : View.VISIBLE;
        } else {
            lineVisibility = 0;
        }
        // The emptiness check runs only when the subtitle was found non-null in this pass, which
        // the 0x80 bit records.
        boolean subTitleEmpty = (dirtyFlags & 0x80L) != 0L && subTitle != null ? subTitle.isEmpty() : false;
        long subTitleVisibilityDirty = dirtyFlags & 0x11L;
        // hideSubTitle starts true, so a null subtitle is hidden; otherwise it is hidden only when
        // empty. For example, null or "" gives GONE and "abc" gives VISIBLE.
        if (subTitleVisibilityDirty != 0L) {
            if (!subTitleNull) {
                hideSubTitle = subTitleEmpty;
            }
            if (subTitleVisibilityDirty != 0L) {
                dirtyFlags |= hideSubTitle ? 64L : 32L;
            }
            if (hideSubTitle) {
                subTitleVisibility = View.GONE;
            }
        }
        // Text and visibility are written on the same mask, so a new subtitle also re-evaluates
        // whether the subtitle is shown.
        if ((0x11L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, subTitle);
            this.subTitleView.setVisibility(subTitleVisibility);
        }
        // 0x18 is the title bit or full invalidation; the title has no visibility rule.
        if ((0x18L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            this.titleAdView.setVisibility(adVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.lineView.setVisibility(lineVisibility);
        }
    }

    /**
     * Sets bit 2, which toggles titleAdView; true shows it.
     */
    @Override
    public void setSelected(@Nullable Boolean IsAd) {
        this.selected = IsAd;
        TitleBinding5 titleBinding5 = this;
        synchronized (titleBinding5) {
            TitleBinding5 titleBinding52 = this;
            titleBinding52.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Sets bit 1, which rewrites the subtitle text and its visibility.
     */
    @Override
    public void setSubTitle(@Nullable String SubTitle) {
        this.subTitle = SubTitle;
        TitleBinding5 titleBinding5 = this;
        synchronized (titleBinding5) {
            TitleBinding5 titleBinding52 = this;
            titleBinding52.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(275);
        super.requestRebind();
    }

    /**
     * Sets bit 8, which rewrites only titleView.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        TitleBinding5 titleBinding5 = this;
        synchronized (titleBinding5) {
            TitleBinding5 titleBinding52 = this;
            titleBinding52.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(281);
        super.requestRebind();
    }

    /**
     * With no included bindings, pending work means only a non-zero dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        TitleBinding5 titleBinding5 = this;
        synchronized (titleBinding5) {
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }

    /**
     * Assigns 16 instead of OR-ing, which drops pending variable bits; nothing is lost because
     * every mask includes 0x10.
     */
    @Override
    public void invalidateAll() {
        TitleBinding5 titleBinding5 = this;
        synchronized (titleBinding5) {
            TitleBinding5 titleBinding52 = this;
            titleBinding52.dirtyFlags = 16;
        }
        this.requestRebind();
    }
}
