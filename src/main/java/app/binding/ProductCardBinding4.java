/*
 * Binds a two-item menu card: four String variables drive two images, through
 * CustomBindingAdapter.loadImage, and two TextViews. Each setter stores its value, sets its own
 * dirty bit under the object's lock, notifies observers and requests a rebind. executeBindings
 * later takes and clears the bits, then updates only the views whose bit, or the full-rebind bit
 * 0x10, is set. Views are located once in the constructor through mapBindings and passed up to
 * MenuBinding.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class ProductCardBinding4 extends MenuBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 8 of the bindings array; slots 0 to 4 are not listed here
        // and are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_header, 5);
        sViewsWithIds.put(R.id.layout_menu1, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.layout_menu2, 8);
    }
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public ProductCardBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array for this root, and the second constructor depends on
        // that slot order when it casts each entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ProductCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        // The tags on the tag-located views are reset to null once those views are mapped.
        this.imageMenu1.setTag(null);
        this.imageMenu2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textMenu1.setTag(null);
        this.textMenu2.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending single bits are replaced by the full-rebind
                // bit, which every mask in executeBindings includes.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, so the caller can tell the variable was not
        // handled; a non-String value for a known id throws ClassCastException.
        if (283 == variableId) {
            setMenu2Desc((String) variable);
        }
        else if (282 == variableId) {
            setTitleText((String) variable);
        }
        else if (83 == variableId) {
            setMenu1Text((String) variable);
        }
        else if (84 == variableId) {
            setMenu2Text((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu1Text(@Nullable String ImageUrl1) {
        // This value is the one later passed to loadImage for imageMenu1.
        this.menu1Text = ImageUrl1;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means a setter running during this
        // pass sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are copied to locals, so one pass works on a single consistent set of
        // values.
        String Menu2Desc = this.menu2Desc;
        String titleText = this.titleText;
        String menu1Text = this.menu1Text;
        String menu2Text = this.menu2Text;

        // Each low bit marks one changed variable; 0x10 forces a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: after only setMenu1Text the flags are 0x4. 0x4 & 0x14 is nonzero, so image
            // 1 reloads; 0x4 & 0x18 is zero, so image 2 is left alone.
            CustomBindingAdapter.loadImage(this.imageMenu1, menu1Text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            CustomBindingAdapter.loadImage(this.imageMenu2, menu2Text);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // textMenu1 shows titleText and textMenu2 shows the menu2Desc value, so setTitleText
            // (0x2) and setMenu2Desc (0x1) each refresh one TextView only.
            TextViewBindingAdapter.setText(this.textMenu1, titleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textMenu2, Menu2Desc);
        }
    }

    @Override
    public void setMenu2Text(@Nullable String ImageUrl2) {
        // This value feeds loadImage for imageMenu2 on the next pass through bit 0x8.
        this.menu2Text = ImageUrl2;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String Title1) {
        this.titleText = Title1;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setMenu2Desc(@Nullable String Title2) {
        this.menu2Desc = Title2;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
