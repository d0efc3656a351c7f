/*
 * View binding for the hit_brand_desc layout. inflate builds the view tree and hands it to bind,
 * which looks up three required children by id. bind wraps those children and the root in one
 * holder of final fields. If any lookup finds nothing, bind throws a NullPointerException that
 * names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HitBrandDescBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llHitbrandDesc;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvBrandOfMontHitbrandDesc;
    @NonNull
    public final TextView tvBrandOfMontModellistDesc;

    public HitBrandDescBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHitbrandDesc, @NonNull TextView tvBrandOfMontHitbrandDesc, @NonNull TextView tvBrandOfMontModellistDesc) {
        this.rootView = rootView;
        this.llHitbrandDesc = llHitbrandDesc;
        this.tvBrandOfMontHitbrandDesc = tvBrandOfMontHitbrandDesc;
        this.tvBrandOfMontModellistDesc = tvBrandOfMontModellistDesc;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HitBrandDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HitBrandDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is added to it explicitly, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.hit_brand_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HitBrandDescBinding bind(@NonNull View rootView) {
        // Lookups stop at the first absent view, and id moves forward at each step so the message
        // names that view. Example: if the first two views are found but
        // tv_brand_of_mont_modellist_desc is not, id becomes id3.
        int id = R.id.ll_hitbrand_desc;
        LinearLayout llHitbrandDesc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHitbrandDesc != null) {
            int id2 = R.id.tv_brand_of_mont_hitbrand_desc;
            TextView tvBrandOfMontHitbrandDesc = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvBrandOfMontHitbrandDesc != null) {
                int id3 = R.id.tv_brand_of_mont_modellist_desc;
                TextView tvBrandOfMontModellistDesc = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvBrandOfMontModellistDesc != null) {
                    // The root itself is cast to LinearLayout, so a root of another type fails
                    // here with ClassCastException.
                    return new HitBrandDescBinding((LinearLayout) rootView, llHitbrandDesc, tvBrandOfMontHitbrandDesc, tvBrandOfMontModellistDesc);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
