/*
 * Binds the recent_item2 layout and holds its image and its relative layout as final fields. The
 * static inflate and bind methods create or wrap views from that layout through ViewDataBinding,
 * using the default binding component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class RecentItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView recentItemImage;

    @NonNull
    public final RelativeLayout recentItemLayout;


    /**
     * Stores ivMainfragmentRecentItem as recentItemImage and llRecemtItem as recentItemLayout; the
     * two arguments differ in type, so swapping them will not compile.
     */
    public RecentItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMainfragmentRecentItem, RelativeLayout llRecemtItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentItemImage = ivMainfragmentRecentItem;
        this.recentItemLayout = llRecemtItem;
    }


    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
     */
    @NonNull
    public static RecentItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_item2, null, false, component);
    }


    @NonNull
    public static RecentItemBinding2 inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecentItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.recent_item2,
                root, attachToRoot, component);
    }

    public static RecentItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static ViewDataBinding.bind; the cast throws ClassCastException if
        // the binding returned is not a RecentItemBinding2.
        return (RecentItemBinding2) bind(component, view, R.layout.recent_item2);
    }
}
