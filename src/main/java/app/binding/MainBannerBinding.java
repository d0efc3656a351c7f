/*
 * Data-binding implementation for a banner layout with four bindable values: page title,
 * description, auto-play flag and a pager adapter. Each setter stores its value, marks its own bit
 * in dirtyFlags, notifies observers and requests a rebind. executeBindings then takes and clears
 * those bits under the object lock. It pushes only the changed values to the title and subtitle
 * text views, the play-control image and the ViewPager2. setVariable routes the generic variable
 * ids to the same setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;

public class MainBannerBinding extends AdBannerBinding
{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit map: 0x1 title, 0x2 auto-play, 0x4 adapter, 0x8 description, 0x10 full refresh; 0x20 to
     * 0x100 are scratch bits set only inside executeBindings to record which branch was taken.
     * Every read and write of this field is guarded by synchronized(this).
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull
    public final TextView titleView;


    @NonNull
    public final TextView subtitleView;

    public MainBannerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an eight-slot array for this root, and the static map below places the
        // views with ids R.id.b1, R.id.s4 and R.id.w0 in slots 5, 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, MainBannerBinding.sIncludes, MainBannerBinding.sViewsWithIds));
    }
    
    public MainBannerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[7], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[6], (ImageView)bindings[2], (ViewPager2)bindings[1]);
        // -1 sets every bit; invalidateAll right after narrows it to the full-refresh bit 0x10 and
        // schedules the first binding pass.
        this.dirtyFlags = -1L;
        this.ivAdPlayCtrl.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView)bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView)bindings[4];
        this.subtitleView.setTag(null);
        this.vpMainAdPage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.b1, 5);
        MainBannerBinding.sViewsWithIds.put(R.id.s4, 6);
        MainBannerBinding.sViewsWithIds.put(R.id.w0, 7);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x10 on its own already makes every mask in
            // executeBindings match.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }


    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. A value of the
        // wrong type fails its cast with ClassCastException, and an unknown id returns false
        // without changing anything.
        if (45 == variableId) {
            this.setPageTitle((String)variable);
        }
        else if (124 == variableId) {
            this.setAutoPlay((Boolean)variable);
        }
        else if (9 == variableId) {
            this.setAdapter((RecyclerView.Adapter)variable);
        }
        else {
            if (212 != variableId) {
                handled = false;
                return handled;
            }
            this.setPageDescription((String)variable);
        }
        handled = true;
        return handled;
    }

    @Override
    public void setAdapter(@Nullable final RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(9);
        // requestRebind schedules executeBindings instead of running it here, so several setters
        // called in a row are applied in one pass.
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a setter running during this pass sets
            // its bit again and causes another rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String mPageTitle = this.pageTitle;
        final Boolean mAutoPlay = this.autoPlay;
        final RecyclerView.Adapter mAdapter = this.adapter;
        final String pageDescription = this.pageDescription;
        final long autoPlayDirty = 0x12L & dirtyFlags;
        int autoPlayNotNull = 0;
        if (autoPlayDirty != 0L) {
            if (mAutoPlay != null) {
                autoPlayNotNull = 1;
            }
            if (autoPlayDirty != 0L) {
                if (autoPlayNotNull != 0) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
        }
        Drawable drawable;
        // Bit 0x100 is added above only when auto-play was dirty and non-null. safeUnbox turns the
        // value into a primitive, so true picks R.drawable.K4 and false picks R.drawable.I4.
        if ((0x100L & dirtyFlags) != 0x0L) {
            final boolean safeUnbox = ViewDataBinding.safeUnbox(mAutoPlay);
            if ((0x100L & dirtyFlags) != 0x0L) {
                if (safeUnbox) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
            if (safeUnbox) {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAdPlayCtrl.getContext(), R.drawable.K4);
            }
            else {
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAdPlayCtrl.getContext(), R.drawable.I4);
            }
        }
        else {
            drawable = null;
        }
        Drawable drawable2 = null;
        // A null auto-play falls back to R.drawable.K4, the same image as true. For example,
        // setAutoPlay(false) sets 0x2, so 0x100 is added, safeUnbox gives false and the view shows
        // R.drawable.I4; setAutoPlay(null) leaves 0x100 clear and the view shows R.drawable.K4.
        if ((0x12L & dirtyFlags) != 0x0L) {
            if (autoPlayNotNull != 0) {
                drawable2 = drawable;
            }
            else {
                drawable2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAdPlayCtrl.getContext(), R.drawable.K4);
            }
        }
        if ((0x12L & dirtyFlags) != 0x0L) {
            this.ivAdPlayCtrl.setImageDrawable(drawable2);
        }
        // Each mask pairs one value bit with 0x10, so a full refresh rewrites all four targets
        // while a single setter touches only its own view.
        if ((dirtyFlags & 0x11L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mPageTitle);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, pageDescription);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            this.vpMainAdPage.setAdapter(mAdapter);
        }
    }
    
    @Override
    public void setPageTitle(@Nullable final String CurrentFocus) {
        this.pageTitle = CurrentFocus;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }
    
    @Override
    public void setAutoPlay(@Nullable final Boolean IsPlay) {
        this.autoPlay = IsPlay;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(124);
        super.requestRebind();
    }
    
    @Override
    public void setPageDescription(@Nullable final String MaxSize) {
        this.pageDescription = MaxSize;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(212);
        super.requestRebind();
    }
}
