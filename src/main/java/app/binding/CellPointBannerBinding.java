/*
 * View binding for the point banner cell: it holds the root ConstraintLayout, a ViewPager2 and its
 * TabLayout indicator. inflate() inflates the layout without attaching it, adds it to root by hand
 * when asked, then calls bind(). bind() looks up both children by id and throws with the missing
 * view's resource name if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellPointBannerBinding implements ViewBinding {
    // views
    @NonNull
    public final ViewPager2 cellPointBanner;
    @NonNull
    public final TabLayout cellPointBannerIndicator;
    @NonNull
    public final ConstraintLayout mRootView;


    public CellPointBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 cellPointBanner, @NonNull TabLayout cellPointBannerIndicator) {
        this.mRootView = rootView;
        this.cellPointBanner = cellPointBanner;
        this.cellPointBannerIndicator = cellPointBannerIndicator;
    }

    /**
     * Returns the same object as getRoot(), typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return mRootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return mRootView;
    }

    @NonNull
    public static CellPointBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellPointBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps LayoutInflater returning the inflated layout itself rather than the
        // parent, which is what bind() needs; attaching is done below.
        View view = inflater.inflate(R.layout.cell_point_banner, root, false);
        if (attachToRoot) {
            // root must be non-null when attachToRoot is true, or this call throws
            // NullPointerException.
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CellPointBannerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first missing view, with id still holding that view's
        // id, so the code after it can name what is missing.
        missingId: {
            id = R.id.cell_point_banner;
            ViewPager2 cellPointBanner = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (cellPointBanner == null) {
                break missingId;
            }

            id = R.id.cell_point_banner_indicator;
            TabLayout cellPointBannerIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (cellPointBannerIndicator == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new CellPointBannerBinding((ConstraintLayout) rootView, cellPointBanner,
                    cellPointBannerIndicator);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
