/*
 * Pushes three strings (title, description and randing text) into their TextViews for a link item.
 * Each setter stores its value, sets its own dirty bit, notifies observers of its property id and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the TextViews whose own bit or the full-refresh bit is set. mapBindings fills fifteen
 * slots: 0 is the root, 1 to 3 are the text views found by tag, and 4 to 14 come from
 * sViewsWithIds.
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

import com.minovo.android.R;

public class PowerLinkBinding extends PowerLinkItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.power_link_content, 4);
        sViewsWithIds.put(R.id.power_link_label, 5);
        sViewsWithIds.put(R.id.power_link_info, 6);
        sViewsWithIds.put(R.id.power_link_info_row, 7);
        sViewsWithIds.put(R.id.power_link_links, 8);
        sViewsWithIds.put(R.id.power_link_body, 9);
        sViewsWithIds.put(R.id.power_link_image, 10);
        sViewsWithIds.put(R.id.power_link_container, 11);
        sViewsWithIds.put(R.id.power_link_icon, 12);
        sViewsWithIds.put(R.id.power_link_mark, 13);
        sViewsWithIds.put(R.id.power_link_divider, 14);
    }
    /**
     * Bits: 0x1 title, 0x2 description, 0x4 randing, 0x8 full refresh; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PowerLinkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public PowerLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9]
            , (LinearLayout) bindings[7], (LinearLayout) bindings[6], (ConstraintLayout) bindings[4]
            , (ImageView) bindings[13], (ImageView) bindings[12], (ImageView) bindings[10]
            , (LinearLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[3]
            , (TextView) bindings[2], (TextView) bindings[1], (View) bindings[14]);
        // Clears the tags that mapBindings used to locate these four views.
        this.background.setTag(null);
        this.linkDesc.setTag(null);
        this.linkRanding.setTag(null);
        this.linkTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id here is the same value the matching setter passes to notifyPropertyChanged; an
        // unknown id returns false, and a non-String value fails the cast.
        if (232 == variableId) {
            setDescText((String) variable);
        } else if (231 == variableId) {
            setRandingText((String) variable);
        } else if (233 == variableId) {
            setTitleText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRandingText(@Nullable String PowerLinkRanding) {
        this.randingText = PowerLinkRanding;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    public void setDescText(@Nullable String PowerLinkSubTitle) {
        this.descText = PowerLinkSubTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during the view updates sets a fresh bit, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = this.titleText;
        String descText = this.descText;
        String randingText = this.randingText;

        // 0xa is description plus full refresh. After setDescText alone the flags are 0x2: 0x2 &
        // 0xa is nonzero while 0x2 & 0xc and 0x2 & 0x9 are zero, so only linkDesc is updated.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkDesc, descText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkRanding, randingText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTitle, titleText);
        }
    }

    @Override
    public void setTitleText(@Nullable String PowerLinkTitle) {
        this.titleText = PowerLinkTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
}
