/*
 * Binds a MainEventAdapter.MainEventViewHolder and a MainEventVo.InnerData onto the root
 * LinearLayout of a two-slot layout. The inner data becomes the root's tag, and clicks on the root
 * are forwarded to the view holder. Setters record the value, set bit 1 or bit 2 and request a
 * rebind. executeBindings takes and clears the bits under the lock, then updates the listener and
 * the tag separately. invalidateAll sets bit 4 so the next pass applies both, and a single cached
 * InnerEventClickListener is re-pointed at each new holder.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.minovo.android.views.holder.MainEventAdapter;
import com.minovo.android.vo.MainEventVo;

public class InnerEventBinding extends MainEventItemBinding {
    /**
     * Click target; bit 1 tracks its changes and gates the listener update.
     */
    @Nullable
    private MainEventAdapter.MainEventViewHolder eventViewModel;
    /**
     * Written as the root's tag when bit 2 or bit 4 is set.
     */
    @Nullable
    private MainEventVo.InnerData innerData;
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 means the event view model changed, 2 the inner data changed, 4 a full rebind.
     */
    public long mDirtyFlags;
    /**
     * Built on the first pass that has a non-null view model and reused afterwards.
     */
    public InnerEventBinding.InnerEventClickListener clickListener;

    public InnerEventBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two slots: the root LinearLayout at 0 and the ImageView registered as slot 1 in
        // sViewsWithIds.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public InnerEventBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is the ImageView and slot 0 the LinearLayout, matching the superclass argument
        // order.
        super(component, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag so it holds only what executeBindings writes.
        this.llMainEvent.setTag((Object) null);
        this.setRootTag(view);
        // The first pass runs with flags 4, setting both the tag and the listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // IDs match those sent by notifyPropertyChanged in the setters; unknown IDs return false
        // and change nothing.
        if (87 == variableId) {
            this.setEventViewModel((MainEventAdapter.MainEventViewHolder) value);
        } else if (88 == variableId) {
            this.setInnerData((MainEventVo.InnerData) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setEventViewModel(@Nullable MainEventAdapter.MainEventViewHolder EventViewModel) {
        this.eventViewModel = EventViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(87);
        // Only schedules the rebind; the listener is updated in executeBindings.
        super.requestRebind();
    }

    @Override
    public void setInnerData(@Nullable MainEventVo.InnerData InnerData) {
        this.innerData = InnerData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step keeps bits from setters that race
            // with this pass for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainEventAdapter.MainEventViewHolder eventViewModel = this.eventViewModel;
        MainEventVo.InnerData innerData = this.innerData;
        // bit 1: event view model changed, bit 2: inner data changed
        long eventViewModelChanged = 5L & dirtyFlags;
        InnerEventBinding.InnerEventClickListener androidViewViewOnClickListenerEventViewModel;
        // Mask 5 is bit 1 plus bit 4, and mask 6 below is bit 2 plus bit 4. So the first pass
        // after invalidateAll (flags 4) runs both branches.
        if (eventViewModelChanged != 0L && eventViewModel != null) {
            InnerEventBinding.InnerEventClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new InnerEventBinding.InnerEventClickListener(0);
                this.clickListener = listener;
            }

            // eventViewModel is non-null here, so setItem returns the cached listener.
            androidViewViewOnClickListenerEventViewModel = listener.setItem(eventViewModel);
        } else {
            // Null when the view model is null or unchanged; in the unchanged case it is never
            // applied, because the same mask guards setOnClickListener.
            androidViewViewOnClickListenerEventViewModel = null;
        }

        // Example: after setInnerData alone the flags are 2; 2 & 6 is 2, so the tag is rewritten,
        // while 2 & 5 is 0, so the listener stays.
        if ((dirtyFlags & 6L) != 0L) {
            this.llMainEvent.setTag(innerData);
        }

        if (eventViewModelChanged != 0L) {
            // A null listener here removes the previous click target.
            this.llMainEvent.setOnClickListener(androidViewViewOnClickListenerEventViewModel);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which both masks cover.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image gets an ID slot; the root takes slot 0 without an entry.
        sViewsWithIds.put(R.id.iv_main_event, 1);
    }

    /**
     * Forwards each click to the view holder stored by setItem.
     */
    public static class InnerEventClickListener implements View.OnClickListener {
        public MainEventAdapter.MainEventViewHolder item;

        public InnerEventClickListener() {
        }

        public InnerEventBinding.InnerEventClickListener setItem(MainEventAdapter.MainEventViewHolder item) {
            this.item = item;
            // A null result for a null item lets the caller install it directly, which clears the
            // listener.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.item.onClick(view);
        }

        // used when the binding creates its cached listener
        public InnerEventClickListener(int ignored) {
        }
    }
}
