/*
 * Data binding extending AdSettingBinding that maps seven views from the inflated root and loads
 * an image into backgroundImage from a single string variable. setAdidValue stores the string and
 * sets dirty bit 1, while invalidateAll sets bit 2. After taking and clearing the bits under the
 * lock, executeBindings passes the current value and backgroundImage to
 * CustomBindingAdapter.loadImageCached when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class ThumbnailImageBindingImpl extends AdSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        {
            includes = null;
        }

        {
            viewsWithIds = new SparseIntArray();
            // Each id is paired with its slot in the array mapBindings returns, and the
            // constructor reads the same indices back when calling super.
            viewsWithIds.put(R.id.infoLayout, 2);
            viewsWithIds.put(R.id.iconImage, 3);
            viewsWithIds.put(R.id.textTitle, 4);
            viewsWithIds.put(R.id.textDescription, 5);
            viewsWithIds.put(R.id.textSubDescription, 6);

        }
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // values
    public long dirtyFlags = -1L;

    public ThumbnailImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Asks for seven slots: 0 is the root, and 1 through 6 are the views handed to the
        // superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ThumbnailImageBindingImpl(DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] b_fields) {
        super(bindingComponent, root, 0
                , (ImageView) b_fields[1]
                , (ImageView) b_fields[3]
                , (ConstraintLayout) b_fields[2]
                , (TextView) b_fields[5]
                , (TextView) b_fields[6]
                , (TextView) b_fields[4]
        );
        // Only backgroundImage and the root have their tags cleared; the views found by id are
        // left as they are.
        this.backgroundImage.setTag(null);
        this.rootLayout = (ConstraintLayout) b_fields[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched; the field count given to super
        // is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 82 is the id that setAdidValue reports. Any other id returns false, and a non-String
        // value fails the cast.
        if (82 == variableId) {
            setAdidValue((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String adidValue = this.adidValue;
        // After setAdidValue the flags are 1, and after invalidateAll they are 2. Either gives a
        // non-zero result with mask 3, so the image load runs with the current adidValue, which
        // may be null.
        long jA = dirtyFlags & 3L;
        if (jA != 0) CustomBindingAdapter.loadImageCached(this.backgroundImage, adidValue);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; bit 2 alone already triggers the image load.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAdidValue(@Nullable String adidValue) {
        this.adidValue = adidValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
}
