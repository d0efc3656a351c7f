/*
 * Drives a five-entry menu bar and a recent-items area from four variables: selected, count, title
 * and visible. Each setter stores its value, sets its own dirty bit, notifies listeners and
 * requests a rebind. executeBindings copies and clears the bits under the lock. It then recomputes
 * and applies only the groups whose mask overlaps the copied bits. count picks the highlighted
 * menu, selected toggles mboundView9, visible toggles layoutRecent and title fills mboundView10.
 * The constructor's invalidateAll sets bit 0x10, which forces every group and the one-time
 * animation load.
 */
package app.binding;

import android.graphics.drawable.Drawable;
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

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;
import com.minovo.android.binding.CustomBindingAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class MainRecentBinding extends MainMenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids take slots 14 to 22. Slots 0 to 13 are not listed here, and the
        // constructor reads them as the views the expressions write to.
        sViewsWithIds.put(R.id.btn_recent, 14);
        sViewsWithIds.put(R.id.iv_recent, 15);
        sViewsWithIds.put(R.id.layout_menu, 16);
        sViewsWithIds.put(R.id.view_menu_line, 17);
        sViewsWithIds.put(R.id.layout_menu_all, 18);
        sViewsWithIds.put(R.id.layout_menu_cate, 19);
        sViewsWithIds.put(R.id.layout_menu_deal, 20);
        sViewsWithIds.put(R.id.layout_menu_home, 21);
        sViewsWithIds.put(R.id.layout_menu_top, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Views with no id are kept here by slot number. mboundView10 shows title and mboundView9 is
     * toggled by selected.
     */
    @NonNull
    public final TextView mboundView10;
    @NonNull
    public final LinearLayout mboundView9;

    public MainRecentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots, numbered 0 through 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, sViewsWithIds));
    }
    public MainRecentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the MainMenuBinding parameter order, not slot order. For example, slot
        // 14 (btn_recent) is passed first and slot 17 (view_menu_line) last.
        super(bindingComponent, root, 0
            , (MainRecentButtonView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (View) bindings[17]
            );
        // Clears the tag on each view the bindings write to, including the three views that this
        // class stores itself.
        this.imageBadgeMenu1.setTag(null);
        this.imageBadgeMenu2.setTag(null);
        this.imageBadgeMenu3.setTag(null);
        this.imageBadgeMenu4.setTag(null);
        this.imageBadgeMenu5.setTag(null);
        this.layoutRecent.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textMenu1.setTag(null);
        this.textMenu2.setTag(null);
        this.textMenu3.setTag(null);
        this.textMenu4.setTag(null);
        this.textMenu5.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18). This one
            // bit therefore makes every group recompute and reapply, and it also replaces any bits
            // that were pending.
            dirtyFlags = 0x10L;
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

    /**
     * Each id is the one its setter passes to notifyPropertyChanged; for example, 46 routes to
     * setCount. An unknown id returns false, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (46 == variableId) {
            setCount((Integer) variable);
        }
        else if (21 == variableId) {
            setTitle((String) variable);
        }
        else if (161 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String BadgeCount) {
        this.title = BadgeCount;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer CurrentIndex) {
        this.count = CurrentIndex;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean IsShowBadge) {
        this.selected = IsShowBadge;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean IsShowRecentView) {
        this.visible = IsShowRecentView;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing happen together under the lock. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the flags are cleared, so a change made after this point schedules
        // another pass.
        java.lang.Boolean selected = this.selected;
        java.lang.Integer count = this.count;
        java.lang.String title = this.title;
        java.lang.Boolean visible = this.visible;

        // These defaults are never applied on their own: each value is computed and written under
        // the same mask, so a skipped group leaves its views untouched.
        int mboundView9Visibility = 0;
        boolean countIs0 = false;
        boolean countIs1 = false;
        boolean countIs2 = false;
        boolean countIs3 = false;
        boolean countIs4 = false;
        int basketBadgeTint = 0;
        int dealImageTint = 0;
        int homeImageTint = 0;
        Drawable couponDrawable = null;
        int menuAllTxColor = 0;
        int menuCateTxColor = 0;
        int menuDealTxColor = 0;
        int menuHomeTxColor = 0;
        int menuTopTxColor = 0;
        int cbTopImageResource = 0;
        int layoutLastbtnVisibility = 0;

        // -----------------------------
        // Begin of computing flags
        if ((dirtyFlags & 0x11L) != 0) {
            // read safeUnbox(selected)
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= selectedValue ? 256L : 128L;
            }
            // badge container is shown only while selected is true
            mboundView9Visibility = selectedValue ? View.VISIBLE : View.GONE;
        }
        // safeUnbox turns a null count into 0, so a null count highlights the first menu.
        if ((dirtyFlags & 0x12L) != 0) {
            // read safeUnbox(count): index of the highlighted menu
            int countValue = ViewDataBinding.safeUnbox(count);
            // At most one of these is true. For count 5 or -1 all are false, so every menu gets
            // menu_unselected and no text is bold.
            countIs3 = countValue == 3;
            countIs2 = countValue == 2;
            countIs1 = countValue == 1;
            countIs4 = countValue == 4;
            countIs0 = countValue == 0;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= countIs3 ? 4195328L : 2097664L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= countIs2 ? 17039360L : 8519680L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= countIs1 ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= countIs4 ? 69632L : 34816L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= countIs0 ? 16448L : 8224L;
            }
            // Index n highlights menu n+1. For example, count 3 gives textMenu4 and
            // imageBadgeMenu4 the menu_selected color.
            menuHomeTxColor = ViewDataBinding.getColorFromResource(this.textMenu4, countIs3 ? R.color.menu_selected : R.color.menu_unselected);
            dealImageTint = ViewDataBinding.getColorFromResource(this.imageBadgeMenu4, countIs3 ? R.color.menu_selected : R.color.menu_unselected);
            menuDealTxColor = ViewDataBinding.getColorFromResource(this.textMenu3, countIs2 ? R.color.menu_selected : R.color.menu_unselected);
            // Menu 3 changes its icon drawable instead of a tint. For example, count 2 shows
            // ic_coupon_on and any other count shows ic_coupon_off.
            couponDrawable = countIs2 ? AppCompatResources.getDrawable(this.imageBadgeMenu3.getContext(), R.drawable.ic_coupon_on)
                    : AppCompatResources.getDrawable(this.imageBadgeMenu3.getContext(), R.drawable.ic_coupon_off);
            // Menu 2 uses menu_selected_accent instead of menu_selected. Its image,
            // imageBadgeMenu2, gets no tint because it holds the animation.
            menuCateTxColor = ViewDataBinding.getColorFromResource(this.textMenu2, countIs1 ? R.color.menu_selected_accent : R.color.menu_unselected);
            if (countIs4) {
                homeImageTint = ViewDataBinding.getColorFromResource(this.imageBadgeMenu5, R.color.menu_selected);
            } else {
                homeImageTint = ViewDataBinding.getColorFromResource(this.imageBadgeMenu5, R.color.menu_unselected);
            }
            menuTopTxColor = ViewDataBinding.getColorFromResource(this.textMenu5, countIs4 ? R.color.menu_selected : R.color.menu_unselected);
            if (countIs0) {
                basketBadgeTint = ViewDataBinding.getColorFromResource(this.imageBadgeMenu1, R.color.menu_selected);
            } else {
                basketBadgeTint = ViewDataBinding.getColorFromResource(this.imageBadgeMenu1, R.color.menu_unselected);
            }
            if (countIs0) {
                menuAllTxColor = ViewDataBinding.getColorFromResource(this.textMenu1, R.color.menu_selected);
            } else {
                menuAllTxColor = ViewDataBinding.getColorFromResource(this.textMenu1, R.color.menu_unselected);
            }
        }
        // No setter sets bit 0x10, so the animation resource is loaded only after construction or
        // invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            cbTopImageResource = R.raw.top_animation;
        }
        // safeUnbox turns a null visible into false, so layoutRecent is then GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(visible)
            boolean visibleValue = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= visibleValue ? 67108864L : 33554432L;
            }
            layoutLastbtnVisibility = visibleValue ? View.VISIBLE : View.GONE;
        }

        // -----------------------------
        // Begin of setting values
        if ((dirtyFlags & 0x12L) != 0) {
            // imageBadgeMenu2 is left out of this group, so a change in count never reloads its
            // animation.
            CustomBindingAdapter.setTintColorInt(this.imageBadgeMenu1, basketBadgeTint);
            this.imageBadgeMenu3.setImageDrawable(couponDrawable);
            CustomBindingAdapter.setTintColorInt(this.imageBadgeMenu4, dealImageTint);
            CustomBindingAdapter.setTintColorInt(this.imageBadgeMenu5, homeImageTint);
            // Bold style and color come from the same flag, so the highlighted menu is both bold
            // and colored, and the others are neither.
            CustomBindingAdapter.setBoldStyle(this.textMenu1, countIs0);
            this.textMenu1.setTextColor(menuAllTxColor);
            CustomBindingAdapter.setBoldStyle(this.textMenu2, countIs1);
            this.textMenu2.setTextColor(menuCateTxColor);
            CustomBindingAdapter.setBoldStyle(this.textMenu3, countIs2);
            this.textMenu3.setTextColor(menuDealTxColor);
            CustomBindingAdapter.setBoldStyle(this.textMenu4, countIs3);
            this.textMenu4.setTextColor(menuHomeTxColor);
            CustomBindingAdapter.setBoldStyle(this.textMenu5, countIs4);
            this.textMenu5.setTextColor(menuTopTxColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Receives the raw resource id chosen in the 0x10 step above.
            CustomBindingAdapter.loadGifResource(this.imageBadgeMenu2, cbTopImageResource);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutRecent.setVisibility(layoutLastbtnVisibility);
        }
        // Runs when the title bit 0x4 or the full-refresh bit 0x10 is pending.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, title);
        }
        // A null selected unboxes to false in the step above, so mboundView9 is then GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView9.setVisibility(mboundView9Visibility);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): count
        flag 2 (0x4L): title
        flag 3 (0x8L): visible
        flag 4 (0x10L): null
    flag mapping end*/
}
