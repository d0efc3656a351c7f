/*
 * Binds an ad relay item's layout: it keeps a view holder and an ad value, records which of them
 * changed in a bit mask, and applies them to the root LinearLayout when executeBindings() runs.
 * Each setter sets its bit under the object's lock, announces the change and asks for a rebind.
 * executeBindings() then takes and clears the mask in one locked step and redoes only the work the
 * set bits call for. Bit 0x1 means the holder changed, 0x2 the ad value and 0x4 a full
 * invalidation. The holder becomes the root's click handler through one reused listener, and the
 * ad value becomes the root's tag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.AdRelayVo.AdRelayInnerVo;
import com.minovo.android.views.holder.AdRelayViewHolder;

public class AdRelayBinding extends FooterAdRelayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewClose, 1);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public AdRelayClickListener mClickListener;

    /**
     * The constructor's invalidateAll() replaces this start value with 0x4, so a new binding still
     * reports pending work until its first executeBindings().
     */
    public long mDirtyFlags = -1L;

    public AdRelayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated views into a two-slot array: slot 0 is the root and slot 1 is the view
        // registered for viewClose in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdRelayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so it stays empty until executeBindings() stores the ad value
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the tag and click handler get
        // applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids must be the same ones the setters pass to notifyPropertyChanged(). Any other id returns false so
        // the caller can tell it was not handled.
        if (15 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException rather than
            // return false.
            setHolder((AdRelayViewHolder) variable);
        }
        else if (8 == variableId) {
            setAdRelay((AdRelayInnerVo) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdRelay(@Nullable AdRelayInnerVo adRelay) {
        this.mAdRelay = adRelay;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewrite the root tag and leaves the click handler alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable AdRelayViewHolder holder) {
        this.mHolder = holder;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild the click handler; the tag check (mask 0x6) is
            // false for this bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting in one locked step means a setter that runs while bindings are
            // applied sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdRelayViewHolder holder = this.mHolder;
        AdRelayInnerVo adRelay = this.mAdRelay;
        AdRelayClickListener holderOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 is true for a holder change or a full invalidation. Example: after setHolder(h)
        // alone, dirtyFlags is 0x1, so 0x1 & 0x5 rebuilds the listener while 0x1 & 0x6 is 0 and
        // the tag is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null holder the listener stays null, and the call below removes any click
                // handler from the root. The single listener object is created on first need and
                // afterwards only has its holder swapped.
                if (holder != null) {
                    // read holder::onClick
                    holderOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new AdRelayClickListener()) : mClickListener).setValue(holder));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setTag(adRelay);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(holderOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AdRelayClickListener implements View.OnClickListener{
        public AdRelayViewHolder mValue;

        public AdRelayClickListener setValue(AdRelayViewHolder value) {
            this.mValue = value;
            // Returning null for a null holder lets the caller install no handler instead of one
            // that has nothing to forward to.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the stored holder; the listener is only installed after
            // setValue() was given a non-null holder.
            this.mValue.onClick(arg0);
        }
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
            // 0x4 makes every step in executeBindings() run, whichever setter was called.
            mDirtyFlags = 0x4L ;
        }
        requestRebind();
    }
}
