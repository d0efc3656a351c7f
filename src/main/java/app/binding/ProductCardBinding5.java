/*
 * Binds a point item card to four values: two strings shown as text, a string passed to loadImage
 * for the thumbnail, and a Boolean that hides the bottom line. Each setter, called directly or
 * through setVariable, stores a field, sets one dirty bit and requests a rebind. executeBindings
 * clears the bits under the lock and refreshes only the views whose bit, or the invalidate bit
 * 0x10, is set. Setters and fields do not pair by name: setSubtitle fills description, and
 * setDescription fills subtitle.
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

public class ProductCardBinding5 extends PointItemBinding3 {
    @Nullable
    private java.lang.String description;
    @Nullable
    private java.lang.Boolean selected;
    @Nullable
    private java.lang.String subtitle;
    @Nullable
    private java.lang.String title;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Gives slots 5 to 7 to the point card, point layout and extra text. The constructor's casts
     * place the root, thumbnail, item title, point view and bottom line in slots 0 to 4.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(com.minovo.android.R.id.pointCard, 5);
        VIEW_IDS.put(com.minovo.android.R.id.pointLayout, 6);
        VIEW_IDS.put(com.minovo.android.R.id.pointExtraText, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView pointView;

    // one bit per variable, plus one for invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;

    public ProductCardBinding5(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Eight slots cover indices 0 to 7.
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 8, INCLUDES, VIEW_IDS));
    }
    public ProductCardBinding5(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (View) _bindings[4]
            , (com.google.android.material.card.MaterialCardView) _bindings[5]
            , (LinearLayout) _bindings[6]
            , (TextView) _bindings[2]
            , (TextView) _bindings[7]
        );
        this.bottomLine.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ImageView) _bindings[1];
        this.thumbnail.setTag(null);
        this.pointView = (TextView) _bindings[3];
        this.pointView.setTag(null);
        this.pointItemTitle.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String description = this.description;
        java.lang.String title = this.title;
        java.lang.Boolean selected = this.selected;
        java.lang.String subtitle = this.subtitle;
        // Traced from the setters, the bits map as follows: 0x1 is description to pointView, 0x2
        // is title to thumbnail, 0x4 is selected to bottomLine, 0x8 is subtitle to pointItemTitle,
        // and 0x10 is invalidate. After only setSelected(TRUE) the bits are 0x4, so only this test
        // passes. The line becomes INVISIBLE and the other views are left as they are.
        if ((dirtyFlags & 0x14L) != 0) {
            // True gives View.INVISIBLE, which keeps the line's space. False or null gives
            // View.VISIBLE.
            this.bottomLine.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(selected)) ? (View.INVISIBLE) : (View.VISIBLE)));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointItemTitle, subtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The title field goes to the app's image adapter rather than to a TextView.
            com.minovo.android.binding.CustomBindingAdapter.loadImage(this.thumbnail, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointView, description);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, which every mask in executeBindings contains,
            // so the next pass refreshes all four views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (228 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (82 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (112 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (281 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            // IDs other than the four handled return false. A matching ID with a value of the
            // wrong type throws ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Point) {

        // Stored in description, which executeBindings writes to pointView, and announced under ID
        // 228.
        this.description = Point;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String ImageUrl) {

        this.title = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean IsLast) {

        this.selected = IsLast;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Title) {

        // Stored in subtitle, which executeBindings writes to pointItemTitle, and announced under
        // ID 281.
        this.subtitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the base was given a local field count of 0.
        return false;
    }

}
