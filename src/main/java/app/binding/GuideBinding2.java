/*
 * Binds two variables, a BannerData.Banner2 item and a MainGuideAdapter.BigGuideViewHolder, onto
 * the root ConstraintLayout of a mapped layout. The item becomes the root's tag, and clicks on the
 * root are forwarded to the holder. Each setter stores its value, sets a dirty bit and calls
 * requestRebind. executeBindings later reads and clears the bits under the object lock and applies
 * only the parts whose bits are set. invalidateAll sets a third bit that both masks include, so
 * the pass right after construction applies both parts, and one cached GuideClickListener has its
 * holder swapped on each rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.banner2.BannerData;
import app.banner2.MainGuideAdapter;

import com.minovo.android.R;

/**
 * Binds a BannerData.Banner2 as the tag of the clMainguideidleItem root and routes its clicks to a
 * BigGuideViewHolder.
 */
public class GuideBinding2 extends GuideIdleItemBinding2 {
    /**
     * Written as the root view's tag on the next pass where bit 1 or bit 4 is set; a null value
     * clears the tag.
     */
    @Nullable
    private BannerData.Banner2 itemViewModel;
    /**
     * Target of forwarded clicks; when null, the next pass that applies the holder removes the
     * click listener from the root.
     */
    @Nullable
    private MainGuideAdapter.BigGuideViewHolder tagViewModel;
    /**
     * Null because this layout declares no included sub-layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 1 to 6 of the bindings array; slot 0 holds the ConstraintLayout
     * passed first to the superclass.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily by executeBindings and reused on later passes, so rebinding the holder does
     * not allocate a new listener.
     */
    public GuideBinding2.GuideClickListener clickListener;
    /**
     * Dirty bits: 1 means the item changed, 2 the holder changed, 4 a full rebind; zero means the
     * views match the fields.
     */
    public long mDirtyFlags;

    public GuideBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree and fills an array of 7 slots: the root plus the six IDs
        // in sViewsWithIds.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    public GuideBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (LinearLayout) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[3]);
        // Starts with every bit set; invalidateAll below replaces this with 4.
        this.mDirtyFlags = -1L;
        // Clears any tag left on the root so that only executeBindings sets it.
        this.clMainguideidleItem.setTag((Object) null);
        // Ties this binding to the root view so the binding can be looked up from that view.
        this.setRootTag(view);
        // Requests the first pass, which applies both the item tag and the click listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means a pass is still owed.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Each ID is the same one the matching setter sends to notifyPropertyChanged; any other ID
        // returns false so the caller knows the variable is not part of this layout.
        if (76 == variableId) {
            this.setItemViewModel((BannerData.Banner2) value);
        } else if (80 == variableId) {
            this.setTagViewModel((MainGuideAdapter.BigGuideViewHolder) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void setItemViewModel(@Nullable BannerData.Banner2 ItemViewModel) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.itemViewModel = ItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(76);
        // Schedules executeBindings rather than applying the tag here.
        super.requestRebind();
    }

    @Override
    public void setTagViewModel(@Nullable MainGuideAdapter.BigGuideViewHolder TagViewModel) {
        this.tagViewModel = TagViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared together under the lock, so a setter running during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BannerData.Banner2 itemViewModel = this.itemViewModel;
        MainGuideAdapter.BigGuideViewHolder tagViewModel = this.tagViewModel;
        // bit 1: item changed, bit 2: holder changed
        long itemChanged = 5L & dirtyFlags;
        // Example: after only setTagViewModel the flags are 2, so holderChanged is 2 and
        // itemChanged is 0; after invalidateAll the flags are 4 and both are nonzero.
        long holderChanged = dirtyFlags & 6L;
        GuideClickListener guideClickListener;
        if (holderChanged != 0L && tagViewModel != null) {
            GuideClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new GuideClickListener(0);
                this.clickListener = listener;
            }

            // setHolder returns the listener itself here because tagViewModel is non-null.
            guideClickListener = listener.setHolder(tagViewModel);
        } else {
            // Null when there is no holder or no holder change; it is applied only when
            // holderChanged is set, where it removes click handling.
            guideClickListener = null;
        }

        if (itemChanged != 0L) {
            this.clMainguideidleItem.setTag(itemViewModel);
        }

        if (holderChanged != 0L) {
            // Passing null detaches the earlier listener when the holder was set to null.
            this.clMainguideidleItem.setOnClickListener(guideClickListener);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone is enough, because both masks in
            // executeBindings include it.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given 0), so there is no field
        // change to react to.
        return false;
    }

    static {
        sIncludes = null;
        // Slot numbers match the casts in the three-argument constructor; for example,
        // R.id.iv_guide in slot 2 becomes the ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_guide, 1);
        sViewsWithIds.put(R.id.iv_guide, 2);
        sViewsWithIds.put(R.id.view_guide, 3);
        sViewsWithIds.put(R.id.ll_guide, 4);
        sViewsWithIds.put(R.id.tv_guide_first, 5);
        sViewsWithIds.put(R.id.tv_guide_second, 6);
    }

    /**
     * Forwards root clicks to the holder it currently carries; one instance is reused across
     * rebinds.
     */
    public static class GuideClickListener implements View.OnClickListener {
        public MainGuideAdapter.BigGuideViewHolder holder;

        public GuideClickListener() {
        }

        public GuideClickListener setHolder(MainGuideAdapter.BigGuideViewHolder holder) {
            this.holder = holder;
            // Returning null for a null holder lets the binding pass the result straight to
            // setOnClickListener to clear it.
            return holder == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Installed only while holder is non-null, since setHolder's return value is what gets
            // installed.
            this.holder.onClick(view);
        }

        // used when the binding creates its cached listener
        public GuideClickListener(int ignored) {
        }
    }
}
