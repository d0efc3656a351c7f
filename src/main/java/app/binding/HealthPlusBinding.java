/*
 * Binds a header layout to one nullable Boolean, flag, which drives a badge's visibility and the
 * health label's text. setFlag, or setVariable with ID 108, stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object's lock and
 * pushes the derived values to the views. The constructor maps 13 views, passes most of them to
 * the base header binding and ends with invalidateAll, so the first pass always runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.util.network.WebViewManager;

public class HealthPlusBinding extends HeaderBinding {
    @Nullable
    private java.lang.Boolean flag;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps layout IDs to slots 3 to 12 of the array mapBindings fills; slots 0 to 2 hold the root,
     * plusBadge and textHealth.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.minovo.android.R.id.layout_header, 3);
        VIEW_IDS.put(com.minovo.android.R.id.image_back, 4);
        VIEW_IDS.put(com.minovo.android.R.id.image_logo, 5);
        VIEW_IDS.put(com.minovo.android.R.id.image_search, 6);
        VIEW_IDS.put(com.minovo.android.R.id.image_alarm, 7);
        VIEW_IDS.put(com.minovo.android.R.id.image_gnb_health_cate, 8);
        VIEW_IDS.put(com.minovo.android.R.id.view_linde, 9);
        VIEW_IDS.put(com.minovo.android.R.id.web_view, 10);
        VIEW_IDS.put(com.minovo.android.R.id.pb_wide, 11);
        VIEW_IDS.put(com.minovo.android.R.id.frame_webview_popup, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View plusBadge;

    // one bit per variable, plus one for invalidateAll
    public long dirtyFlags = 0xffffffffffffffffL;

    public HealthPlusBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 13 is the slot count, one more than the highest index, 12, used below.
        this(_bindingComponent, _root, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, _root, 13, INCLUDES, VIEW_IDS));
    }

    public HealthPlusBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
                , (FrameLayout) _bindings[12]
                , (ImageView) _bindings[7]
                , (ImageView) _bindings[4]
                , (ImageView) _bindings[5]
                , (ImageView) _bindings[6]
                , (ImageView) _bindings[8]
                , (LinearLayout) _bindings[3]
                , (ProgressBar) _bindings[11]
                , (TextView) _bindings[2]
                , (View) _bindings[9]
                , (WebViewManager) _bindings[10]
        );
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.plusBadge = (View) _bindings[1];
        this.plusBadge.setTag(null);
        this.textHealth.setTag(null);
        setRootTag(_root);
        // Sets dirtyFlags to 0x2 and requests a rebind, so the views get their first values even
        // if setFlag is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean flag = this.flag;
        java.lang.String plusHealth = null;
        int plusBadgeVisibility = 0;

        boolean androidxDatabindingViewDataBindingSafeUnboxFlag = false;

        // Bit 0x1 is the flag variable and bit 0x2 is full invalidation; either one makes this
        // block recompute both outputs.
        if ((dirtyFlags & 0x3L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(flag)
            androidxDatabindingViewDataBindingSafeUnboxFlag = androidx.databinding.ViewDataBinding.safeUnbox(flag);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxFlag) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x14L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(flag) ? View.VISIBLE : View.GONE
                plusBadgeVisibility = ((androidxDatabindingViewDataBindingSafeUnboxFlag) ? View.VISIBLE : View.GONE);
                // safeUnbox turns null into false. So a null or FALSE flag gives GONE and an empty
                // label, while TRUE gives VISIBLE and the fixed health label.
                plusHealth = ((androidxDatabindingViewDataBindingSafeUnboxFlag) ? ("건강 Plus") : (""));
        }
        // The views are touched only when a relevant bit was set, so a rebind with nothing dirty
        // does no view work.
        if ((dirtyFlags & 0x3L) != 0) {
            this.plusBadge.setVisibility(plusBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHealth, plusHealth);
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
            // Assigns rather than ORs, so any other pending bits are replaced by the invalidate
            // bit. That bit still covers both outputs through the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setFlag((java.lang.Boolean) variable);
        }
        else {
            // Returning false tells the caller there is no variable with that ID. A matching ID
            // with a non-Boolean value throws ClassCastException from the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean IsHealth) {

        this.flag = IsHealth;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 108, then schedules executeBindings through the base
        // class rather than running it now.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed to the base is
        // 0, so there is never a change to act on.
        return false;
    }

}
