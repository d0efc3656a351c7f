/*
 * Binds a badge card, mapping three inherited string fields onto views: tag is loaded into
 * badgeImage with fit scaling, title becomes the card background color and subtitle the card
 * stroke color, each through CustomBindingAdapter. Each setter sets its own bit in mDirtyFlags
 * under the instance lock, notifies its variable id and requests a rebind. executeBindings swaps
 * the bits out and reruns only the adapters whose own bit, or the full-rebind bit 0x8, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class ColoredCardBinding extends BadgeCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Bits 0x1, 0x2, 0x4: background color, stroke color, image URL changed; 0x8: full rebind requested.
    public long mDirtyFlags = -1L;

    public ColoredCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the card and index 1 the badge image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ColoredCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
        );
        this.badgeImage.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 remains, and every mask in executeBindings includes it, so all three
            // adapters run on the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        // Three ids are routed: 18 to setTitle, 270 to setSubtitle and 82 to setTag; each value is
        // cast to String, so a value of another type throws ClassCastException.
        if (18 == variableId) {
            setTitle((java.lang.String) variable);
            variableSet = true;
        }
        else if (270 == variableId) {
            setSubtitle((java.lang.String) variable);
            variableSet = true;
        }
        else if (82 == variableId) {
            setTag((java.lang.String) variable);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String BackgroundColorHexString) {
        this.title = BackgroundColorHexString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable String ImageUrl) {
        this.tag = ImageUrl;
        synchronized(this) {
            // Bit 0x4 pairs with mask 0xc in executeBindings, so changing only the tag reloads the
            // image and leaves both colors alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String StrokeColorHexString) {
        this.subtitle = StrokeColorHexString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs after this
        // point marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String tag = this.tag;
        // Example: setSubtitle alone leaves flags 0x2; 0x2 & 0xc and 0x2 & 0x9 are 0 while 0x2 &
        // 0xa is 0x2, so only the stroke color is reapplied.
        if ((dirtyFlags & 0xcL) != 0) {

            CustomBindingAdapter.loadImageFit(this.badgeImage, tag);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            CustomBindingAdapter.setCardBackgroundHex(this.cardView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            CustomBindingAdapter.setStrokeColorText(this.cardView, subtitle);
        }
    }
}
