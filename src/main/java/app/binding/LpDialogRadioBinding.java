/*
 * Wraps a LinearLayout row holding an icon and a label for a dialog radio option, using plain view
 * binding with no data variables. inflate creates the row and hands it to bind. bind looks up both
 * children by id and throws an exception that names whichever view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LpDialogRadioBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView radioIcon;

    @NonNull
    public final TextView radioText;

    public LpDialogRadioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLpDilaogRadio, @NonNull TextView tvLpDialogRadio) {
        this.rootView = rootView;
        this.radioIcon = ivLpDilaogRadio;
        this.radioText = tvLpDialogRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LpDialogRadioBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception below names the view that was not
        // found: the icon if the first lookup fails, otherwise the text.
        int id = R.id.iv_lp_dilaog_radio;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_lp_dialog_radio;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The passed view itself must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new LpDialogRadioBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LpDialogRadioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LpDialogRadioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so viewGroup only supplies layout params and attaching
        // is done by hand below. A null viewGroup combined with attachToParent true throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.lp_dialog_radio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
