/*
 * Holds references to the views of the landing_pager layout: a previous frame and a next frame,
 * each with an icon, around a centre frame of five index labels. There are no layout variables, so
 * page state is shown by calling methods on these views directly. bind attaches to an existing
 * tree and the inflate forms create one. The short forms supply DataBindingUtil's default
 * component and forward to the deprecated forms.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public abstract class LandingPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout frameLpPageCenter;

    @NonNull
    public final RelativeLayout frameLpPageNext;

    @NonNull
    public final RelativeLayout frameLpPagePrev;

    @NonNull
    public final ImageView ivLpPageNext;

    /**
     * Icon for the previous frame; it is named Rev while its frame is named Prev, and both names
     * stay as they are.
     */
    @NonNull
    public final ImageView ivLpPageRev;

    /**
     * The five index labels are separate fields, not an array. Code that picks a label by number
     * must map 1 to tvLpPageIndex1 through 5 to tvLpPageIndex5 itself; a sixth label has no field.
     */
    @NonNull
    public final TextView tvLpPageIndex1;

    @NonNull
    public final TextView tvLpPageIndex2;

    @NonNull
    public final TextView tvLpPageIndex3;

    @NonNull
    public final TextView tvLpPageIndex4;

    @NonNull
    public final TextView tvLpPageIndex5;

    /**
     * All ten views arrive positionally, and five of them are TextViews in a row. Passing them out
     * of order compiles yet shows numbers in the wrong places. For example, swapping the third and
     * fourth arguments of that run would swap labels 1 and 2.
     */
    public LandingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout frameLpPageCenter, RelativeLayout frameLpPageNext, RelativeLayout frameLpPagePrev, ImageView ivLpPageNext, ImageView ivLpPageRev, TextView tvLpPageIndex1, TextView tvLpPageIndex2, TextView tvLpPageIndex3, TextView tvLpPageIndex4, TextView tvLpPageIndex5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLpPageCenter = frameLpPageCenter;
        this.frameLpPageNext = frameLpPageNext;
        this.frameLpPagePrev = frameLpPagePrev;
        this.ivLpPageNext = ivLpPageNext;
        this.ivLpPageRev = ivLpPageRev;
        this.tvLpPageIndex1 = tvLpPageIndex1;
        this.tvLpPageIndex2 = tvLpPageIndex2;
        this.tvLpPageIndex3 = tvLpPageIndex3;
        this.tvLpPageIndex4 = tvLpPageIndex4;
        this.tvLpPageIndex5 = tvLpPageIndex5;
    }

    public static LandingPagerBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingPagerBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to come from landing_pager; any other layout produces a
        // different binding type.
        return (LandingPagerBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.landing_pager);
    }

    @NonNull
    public static LandingPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LandingPagerBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated pager joins root at once; with false root only
        // supplies layout params.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LandingPagerBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LandingPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.landing_pager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LandingPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false give a pager tree with no parent, for the caller to attach.
        return (LandingPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.landing_pager, null, false, component);
    }
}
