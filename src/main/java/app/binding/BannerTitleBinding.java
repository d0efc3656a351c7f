/*
 * Data-binding class for a banner title layout. Six setters each store a string or a flag, set one
 * bit in dirtyFlags and request a rebind. executeBindings later reads the stored values and pushes
 * only the changed ones into the views. setVariable routes generic variable ids to those setters.
 * The bits are 0x1 subColorText, 0x2 subColor, 0x4 moreTitle, 0x8 subTitle, 0x10 isBannerYN and
 * 0x20 title; invalidateAll sets 0x80 to force every bound view to refresh.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.tabs.TabLayout;

public class BannerTitleBinding extends HealthBannerBinding {
    @Nullable
    private RecyclerView.Adapter adapter;
    @Nullable
    private Boolean isBannerYN;
    @Nullable
    private String moreTitle;
    @Nullable
    private String subColor;
    @Nullable
    private String subColorText;
    @Nullable
    private String subTitle;
    @Nullable
    private String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots 6 to 9 of the bindings array; slots 0 to 5 are views that
     * mapBindings finds by their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_title_image, 6);
        sViewsWithIds.put(R.id.banner_title_tab, 7);
        sViewsWithIds.put(R.id.banner_title_recycler, 8);
        sViewsWithIds.put(R.id.banner_title_layout, 9);
    }

    /**
     * Starts as -1, with all bits set, but the constructor's invalidateAll call replaces it with
     * 0x80 before any binding pass runs.
     */
    public long dirtyFlags = -1;

    public BannerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot per bound view, which the next constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public BannerTitleBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[8]
                , (TabLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[4]
        );
        // Clears the tags that mapBindings used to find these views, then tags the root and
        // schedules the first full binding pass.
        this.backgroundLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.healthMoreText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.dividerLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to dirtyFlags in this class takes this lock, so a bit set by a setter is
        // not lost to the swap in executeBindings.
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is in every mask that executeBindings checks, so the
            // next pass rewrites every bound view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter; an unknown id returns false so the caller knows
        // nothing was set. Id 9 is handled last, by falling through the negated check into the
        // adapter branch.
        if (272 == variableId) {
            setThirdTitle((String) variable);
        } else if (271 == variableId) {
            setFourthTitle((String) variable);
        } else if (218 == variableId) {
            setFifthTitle((String) variable);
        } else if (275 == variableId) {
            setSecondTitle((String) variable);
        } else if (91 == variableId) {
            setSelected((Boolean) variable);
        } else if (281 == variableId) {
            setFirstTitle((String) variable);
        } else if (9 != variableId) {
            variableSet = false;
        } else {
            setAdapter((RecyclerView.Adapter) variable);
        }
        return variableSet;
    }

    @Override
    public void setThirdTitle(@Nullable String SubColorText) {
        this.subColorText = SubColorText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public void setFourthTitle(@Nullable String SubColor) {
        this.subColor = SubColor;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setFifthTitle(@Nullable String MoreTitle) {
        this.moreTitle = MoreTitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public void setSecondTitle(@Nullable String SubTitle) {
        this.subTitle = SubTitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean IsBannerYN) {
        this.isBannerYN = IsBannerYN;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setFirstTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    // The adapter is only stored; it marks nothing dirty.
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String strThirdTitle = this.subColorText;
        java.lang.String strFourthTitle = this.subColor;
        java.lang.String strFifthTitle = this.moreTitle;
        java.lang.String strSecondTitle = this.subTitle;
        boolean selectedGetValue = false;
        java.lang.Boolean selectedValue = this.isBannerYN;
        java.lang.String strFirstTitle = this.title;
        int selectedViewGONEViewVISIBLE = 0;

        // 0x90 is the isBannerYN bit 0x10 plus the full-refresh bit 0x80. Example: after
        // setSelected(true) only 0x10 is set, so this block yields VISIBLE, and the 0x84, 0xa0 and
        // 0x8b checks below all fail, which leaves the text views untouched.
        if ((dirtyFlags & 0x90L) != 0) {

            selectedGetValue = ViewDataBinding.safeUnbox(selectedValue);
            if ((dirtyFlags & 0x90L) != 0) {
                if (selectedGetValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            selectedViewGONEViewVISIBLE = selectedGetValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x90L) != 0) {

            this.bannerImage.setVisibility(selectedViewGONEViewVISIBLE);
            this.dividerLine.setVisibility(selectedViewGONEViewVISIBLE);
        }
        // 0x84 is the moreTitle bit 0x4 plus 0x80.
        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.healthMoreText, strFifthTitle);
        }
        // 0xa0 is the title bit 0x20 plus 0x80; title goes to secondaryText.
        if ((dirtyFlags & 0xa0L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, strFirstTitle);
        }
        // sub title, its color text or its color changed
        if ((dirtyFlags & 0x8bL) != 0) {

            // The adapter always receives all three current strings, not only the one that
            // changed, so it can apply the text and the colours together.
            CustomBindingAdapter.setColorStringWithHex(this.tertiaryText, strSecondTitle, strThirdTitle, strFourthTitle);
        }
    }
}
