/*
 * Binds a shop search row to two values from MakeshopSearchBinding: a shop item and the search
 * activity. Setting the item stores it as the logo image's tag. Setting the activity installs a
 * click listener on the logo that passes clicks to the activity's onClick. Setters record dirty
 * bits under the object lock and request a rebind, and executeBindings applies only the parts that
 * changed. One listener object is created lazily and reused, with its target swapped on each
 * rebind.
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
import com.minovo.android.browser.MakeshopListSearchActivity;
import com.minovo.android.browser.MakeshopSearchVo;

public class ShopItemBinding2 extends MakeshopSearchBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public ShopItemBinding2.OnClickListenerImpl clickListener;
    /**
     * Bit 1 marks the item, bit 2 marks the activity, and bit 4 is set by invalidateAll.
     */
    public long dirtyFlags;

    public ShopItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: slot 0 is the root layout, slot 1 is the logo, and
        // slots 2 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ShopItemBinding2.sIncludes, ShopItemBinding2.sViewsWithIds));
    }

    public ShopItemBinding2(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Casts each slot to the type the parent constructor expects; clearing the logo's tag
        // below frees it to hold the item.
        super(bindingComponent, root, 0, (ImageView) array[1], (LinearLayout) array[2], (TextView) array[4], (TextView) array[3], (View) array[5]);
        dirtyFlags = -1L;
        logoImage.setTag(null);
        rootLayout = (ConstraintLayout) array[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock keeps a setter that runs during this pass
        // from losing its bit.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MakeshopSearchVo.ShopItem shopItem = item;
        MakeshopListSearchActivity searchActivity = activity;
        ShopItemBinding2.OnClickListenerImpl listener;

        // 5 is 4 plus 1 and 6 is 4 plus 2, so invalidateAll refreshes both the tag and the
        // listener.
        long itemFlags = dirtyFlags & 5L;
        long activityFlags = dirtyFlags & 6L;
        // With a null activity the listener stays null, so setOnClickListener below removes any
        // earlier listener instead of keeping it.
        if (activityFlags != 0L && searchActivity != null) {
            ShopItemBinding2.OnClickListenerImpl current = this.clickListener;
            if (current == null) {
                // Created only once and reused afterwards; setValue just replaces the activity it
                // forwards to.
                current = new OnClickListenerImpl(0);
                this.clickListener = current;
            }

            listener = current.setValue(searchActivity);
        } else {
            listener = null;
        }

        if (itemFlags != 0L) {
            // The item goes into the logo's view tag; a null item clears the tag.
            logoImage.setTag(shopItem);
        }
        if (activityFlags != 0L) {
            this.logoImage.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 alone, which both masks in executeBindings include.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable MakeshopListSearchActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MakeshopSearchVo.ShopItem item) {
        // Writes the inherited item field and marks bit 1, which updates the logo's tag on the
        // next pass.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 260 goes to setItem and 205 to setActivity; any other ID returns false and changes
        // nothing.
        boolean variableSet = true;
        if (260 == variableId) {
            this.setItem((MakeshopSearchVo.ShopItem) variable);
        } else if (205 == variableId) {
            this.setActivity((MakeshopListSearchActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // These IDs fill slots 2 to 5, which the constructor casts to a LinearLayout, two
        // TextViews and a View.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.itemLayout, 2);
        viewsWithIds.put(R.id.edtSearch, 3);
        viewsWithIds.put(R.id.adLayout, 4);
        viewsWithIds.put(R.id.menuDivider, 5);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Adapts the activity's onClick to View.OnClickListener; the activity is held in value and
     * replaced on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public MakeshopListSearchActivity value;

        public OnClickListenerImpl() {
        }

        public OnClickListenerImpl(int ignored) {
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view unchanged; executeBindings installs this listener only
            // after setValue with a non-null activity.
            value.onClick(view);
        }

        /**
         * Returns this for a non-null activity and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public ShopItemBinding2.OnClickListenerImpl setValue(MakeshopListSearchActivity activity) {
            value = activity;
            ShopItemBinding2.OnClickListenerImpl listener;
            if (activity == null) {
                listener = null;
            } else {
                listener = this;
            }

            return listener;
        }
    }
}
