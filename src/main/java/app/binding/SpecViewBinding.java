/*
 * Abstract data-binding base for the spec_view layout. It holds a close button, title and bottom
 * bars, a main ConstraintLayout, a MinovoPelvaTorFinderOptionView, refresh and search cards and a
 * RecyclerView, plus one bindable title string. The static bind and inflate overloads pass
 * DataBindingUtil's default component when the caller gives none, delegate to ViewDataBinding with
 * R.layout.spec_view, and cast the result. getTitle returns the stored title, while setTitle is
 * left to the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.views.bravatec.lpsrpfinder.MinovoPelvaTorFinderOptionView;
import com.google.android.material.card.MaterialCardView;

public abstract class SpecViewBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    @NonNull
    public final ImageView btnSpecviewClose;

    @NonNull
    public final ConstraintLayout clFinderBottom;

    @NonNull
    public final LinearLayout frameBottomBackground;

    @NonNull
    public final LinearLayout llSpecviewBottom;

    @NonNull
    public final LinearLayout llSpecviewTitle;

    /**
     * Typed as ConstraintLayout, so code using this field must treat it as one whatever its name
     * suggests.
     */
    @NonNull
    public final ConstraintLayout llViewMain;

    @NonNull
    public final MinovoPelvaTorFinderOptionView lpOptionSelectBar;

    @NonNull
    public final MaterialCardView mcBtnRefresh;

    @NonNull
    public final MaterialCardView mcBtnSearch;

    @NonNull
    public final RecyclerView recyclerviewBravatecDefaultview;

    public SpecViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnSpecviewClose, ConstraintLayout clFinderBottom, LinearLayout frameBottomBackground, LinearLayout llSpecviewBottom, LinearLayout llSpecviewTitle, ConstraintLayout llViewMain, MinovoPelvaTorFinderOptionView lpOptionSelectBar, MaterialCardView mcBtnRefresh, MaterialCardView mcBtnSearch, RecyclerView recyclerviewBravatecDefaultview) {
        // ViewDataBinding sets up the root and localFieldCount tracking before the ten views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.btnSpecviewClose = btnSpecviewClose;
        this.clFinderBottom = clFinderBottom;
        this.frameBottomBackground = frameBottomBackground;
        this.llSpecviewBottom = llSpecviewBottom;
        this.llSpecviewTitle = llSpecviewTitle;
        this.llViewMain = llViewMain;
        this.lpOptionSelectBar = lpOptionSelectBar;
        this.mcBtnRefresh = mcBtnRefresh;
        this.mcBtnSearch = mcBtnSearch;
        this.recyclerviewBravatecDefaultview = recyclerviewBravatecDefaultview;
    }

    public static SpecViewBinding bind(@NonNull View view) {
        // Routes through the two-argument overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The explicit layout id means the view must come from spec_view for the cast to
        // SpecViewBinding to succeed.
        return (SpecViewBinding) ViewDataBinding.bind(component, view, R.layout.spec_view);
    }

    @NonNull
    public static SpecViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpecViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The view is added to viewGroup only when attachToRoot is true and viewGroup is non-null,
        // as with LayoutInflater.inflate.
        return (SpecViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.spec_view, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SpecViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params apply until the caller adds
        // getRoot() somewhere.
        return (SpecViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.spec_view, null, false, component);
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Abstract; the concrete subclass decides how the title is stored and shown.
     */
    public abstract void setTitle(@Nullable String title);
}
