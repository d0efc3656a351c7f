/*
 * Holds the views of the season main item layout, a LinearLayout root with one image, through
 * plain view binding with no variables or rebinds. inflate builds the view tree and hands it to
 * bind. bind looks up the image by id and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class SeasonMainItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivMainSeason;

    public SeasonMainItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainSeason) {
        this.rootView = rootView;
        this.ivMainSeason = ivMainSeason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeasonMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeasonMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.season_main_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeasonMainItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivMainSeason;
            ImageView ivMainSeason = ViewBindings.findChildViewById(rootView, id);
            if (ivMainSeason == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root view of another type throws
            // ClassCastException.
            return new SeasonMainItemBinding((LinearLayout) rootView, ivMainSeason);
        }
        // Reached only through the break, and the missing id's resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
