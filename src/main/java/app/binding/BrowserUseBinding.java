/*
 * Holds typed references to the root LinearLayout of the browser_use layout and to a check box, a
 * nested linear layout and a text view inside it. Both inflate methods hand the new view tree to
 * bind, which looks up each required child by id and either builds the binding or throws with the
 * resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class BrowserUseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox browserUseCheckBox;

    @NonNull
    public final LinearLayout checkboxLayout;

    @NonNull
    public final TextView settingText;

    public BrowserUseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox browserUseCheckBox,
            @NonNull LinearLayout checkboxLayout, @NonNull TextView settingText) {
        this.rootView = rootView;
        this.browserUseCheckBox = browserUseCheckBox;
        this.checkboxLayout = checkboxLayout;
        this.settingText = settingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static BrowserUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done separately below; a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.browser_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserUseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so when a lookup returns null and the block is left,
            // id still names the missing view.
            id = R.id.btn_browser_use;
            CheckBox browserUseCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (browserUseCheckBox == null) {
                break missingId;
            }

            id = R.id.ll_checkbox_browser_use;
            LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout == null) {
                break missingId;
            }

            id = R.id.tv_setting_text;
            TextView settingText = ViewBindings.findChildViewById(rootView, id);
            if (settingText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new BrowserUseBinding((LinearLayout) rootView, browserUseCheckBox,
                    checkboxLayout, settingText);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
