/*
 * View binding for the shop connect layout: inflate creates the view tree, and bind looks up three
 * required children. bind returns a binding that holds them together with the LinearLayout root,
 * or throws when any of them is absent.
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

public final class ShopConnectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llNeedUpdateList;

    @NonNull
    public final TextView tvShopConnectCount;

    @NonNull
    public final TextView tvShopConnectText;

    public ShopConnectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNeedUpdatelist,
                               @NonNull TextView tvShopConnectCount, @NonNull TextView tvShopConnectText) {
        this.rootView = rootView;
        this.llNeedUpdateList = llNeedUpdatelist;
        this.tvShopConnectCount = tvShopConnectCount;
        this.tvShopConnectText = tvShopConnectText;
    }

    @NonNull
    public LinearLayout getRootView() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView attaches afterwards, so passing attachToParent as
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.shop_connect, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopConnectBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the error path while id still holds
        // the id that was not found.
        missingId: {
            id = R.id.llNeedUpdateList;
            LinearLayout llNeedUpdatelist = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if(llNeedUpdatelist == null) {
                break missingId;
            }

            id = R.id.tvShopConnectCount;
            TextView tvShopConnectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(tvShopConnectCount == null) {
                break missingId;
            }

            id = R.id.tvShopConnectText;
            TextView tvShopConnectText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(tvShopConnectText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding any other view type throws
            // ClassCastException once the children are found.
            return new ShopConnectBinding((LinearLayout) rootView, llNeedUpdatelist, tvShopConnectCount, tvShopConnectText);
        }
        // Example: if tvShopConnectCount is absent, id is still R.id.tvShopConnectCount, so the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
