/*
 * Wraps the bottom_sheet layout so callers reach its root ConstraintLayout and the rl_bottom_sheet
 * RelativeLayout through typed fields instead of repeated lookups. Either inflate method creates
 * the views and hands the root to bind, which finds the child by id and builds the holder. bind
 * can also wrap a view tree inflated elsewhere, and throws with the missing view's resource name
 * if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class BottomSheetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlBottomSheet;

    public BottomSheetBinding(@NonNull ConstraintLayout rootView,
                               @NonNull RelativeLayout rlBottomSheet) {
        this.rootView = rootView;
        this.rlBottomSheet = rlBottomSheet;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own top view; with true,
        // inflate would return the parent and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rl_bottom_sheet;
            RelativeLayout rlBottomSheet = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlBottomSheet != null) {
                return new BottomSheetBinding((ConstraintLayout) rootView, rlBottomSheet);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
