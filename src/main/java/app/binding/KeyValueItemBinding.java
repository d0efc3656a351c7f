/*
 * Gives typed access to a key TextView and a value TextView inside a LinearLayout row from
 * item_battery_key_value. inflate builds the row detached, attaches it on request and passes it to
 * bind, which finds both views by id or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyValueItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final TextView valueText;

    public KeyValueItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keyText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.keyText = keyText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static KeyValueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflating with false, so bind gets the row's root rather
        // than the parent. Passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(com.minovo.android.R.layout.item_battery_key_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyValueItemBinding bind(@NonNull View rootView) {
        // Example: if tv_key is found but tv_value is absent, id already holds tv_value, so the
        // exception message names tv_value.
        int id= com.minovo.android.R.id.tv_key;
        TextView keyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if(keyText != null) {
            id= com.minovo.android.R.id.tv_value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(valueText != null) {
                // Fails with a ClassCastException if the layout's root is not a LinearLayout.
                return new KeyValueItemBinding((LinearLayout) rootView, keyText, valueText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
