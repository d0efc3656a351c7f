/*
 * A concrete binding for a news item. Five setters each store a value, set one dirty bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the dirty bits under a lock,
 * then updates only the views whose bits are set. invalidateAll, which the constructor calls, sets
 * bit 32, and every update mask includes it, so the first pass updates all views. Setter names do
 * not match where values go: setDate loads the thumbnail image, setCompany fills dateText,
 * setTitle fills companyText, setThumbnailUrl fills titleText, and setChecked sets container
 * visibility and thumbnail scale type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class NewsItemBinding2 extends NewsItemBinding {
    @Nullable
    private String imageUrl;
    @Nullable
    private Boolean isNewsType;
    @Nullable
    private String newsCompanyName;
    @Nullable
    private String newsDate;

    /**
     * Null, so mapBindings maps no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts three view ids into slots 6, 7 and 8 of the array that mapBindings fills; slots 0 to 5
     * are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.news_text_layout, 6);
        sViewsWithIds.put(R.id.news_top_line, 7);
        sViewsWithIds.put(R.id.news_bottom_line, 8);
    }
    @NonNull
    public final FrameLayout containerLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 32
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public NewsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for nine slots, indices 0 to 8, which covers the highest index the next
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NewsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide which view lands in which field; slot 2 is not passed to the parent
        // constructor and becomes containerLayout.
        super(bindingComponent, root, 0, (View)bindings[7], (ImageView)bindings[1], (MaterialCardView)bindings[0], (LinearLayout)bindings[6], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (View)bindings[8]);
        // Each captured view has its tag cleared.
        this.thumbnail.setTag((Object)null);
        this.cardRoot.setTag((Object)null);
        this.containerLayout = (FrameLayout)bindings[2];
        this.containerLayout.setTag((Object)null);
        this.companyText.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        // Tags the root with this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled;
        switch(localFieldId) {
            default:
                handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset share the lock the setters use, so a setter that runs during
        // a pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.imageUrl;
        String thumbnailUrl = this.newsDate;
        Boolean checked = this.isNewsType;
        String company = this.newsCompanyName;
        String date = this.title;
        int viewVisibility = 0;
        android.widget.ImageView.ScaleType cardViewScaleType = null;
        // 36 is 32 | 4, so this block runs after invalidateAll or setChecked; safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 36L) != 0L) {
            boolean checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 36L) != 0L) {
                if (checkedBoolean) {
                    dirtyFlags |= 640L;
                } else {
                    dirtyFlags |= 320L;
                }
            }

            // checked true gives GONE and CENTER; false or null gives VISIBLE and FIT_XY.
            viewVisibility = checkedBoolean ? View.GONE : View.VISIBLE;
            cardViewScaleType = checkedBoolean ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_XY;
        }

        // 33 is 32 | 1. setDate alone (bit 1) reloads the image, while setChecked alone gives 4 &
        // 33 = 0 and skips it.
        if ((dirtyFlags & 33L) != 0L) {
            CustomBindingAdapter.loadImageCached(this.thumbnail, title);
        }

        // Uses the same mask as the block that computed these locals; outside that mask they keep
        // their defaults, 0 and null.
        if ((dirtyFlags & 36L) != 0L) {
            CustomBindingAdapter.setImageScaleType(this.thumbnail, cardViewScaleType);
            this.containerLayout.setVisibility(viewVisibility);
        }

        // 40 is 32 | 8, the bit setTitle sets.
        if ((dirtyFlags & 40L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyText, company);
        }

        // 34 is 32 | 2, the bit setCompany sets.
        if ((dirtyFlags & 34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, thumbnailUrl);
        }

        // 48 is 32 | 16, the bit setThumbnailUrl sets.
        if ((dirtyFlags & 48L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, date);
        }

    }

    @Override
    public void setDate(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Each setter notifies the same id that setVariable maps back to it, here 82.
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean IsNewsType) {
        this.isNewsType = IsNewsType;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String NewsCompanyName) {
        this.newsCompanyName = NewsCompanyName;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(221);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches on the ids the setters pass to notifyPropertyChanged. An unknown id changes
     * nothing and returns false, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (82 == variableId) {
            this.setDate((String)variable);
        } else if (222 == variableId) {
            this.setCompany((String)variable);
        } else if (123 == variableId) {
            this.setChecked((Boolean)variable);
        } else if (221 == variableId) {
            this.setTitle((String)variable);
        } else if (281 == variableId) {
            this.setThumbnailUrl((String)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setCompany(@Nullable String NewsDate) {
        this.newsDate = NewsDate;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public void setThumbnailUrl(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending single bits are replaced; 32 alone still selects
        // every update block because each mask includes it.
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }
}
