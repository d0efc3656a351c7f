/*
 * Abstract data binding for the official_search layout. It holds nine views fixed at construction
 * and two bindable variables: a SearchAutoCorrectView and a SearchAutoVo.BrandKeyword item. The
 * inflate and bind factories delegate to ViewDataBinding with the official_search layout id and
 * cast the result to this type, so the result is a concrete subclass implementing
 * setAutoCorrectView and setSearchItem. The getters return the variable fields as stored, which is
 * null until set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public abstract class OfficialSearchBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public, so the concrete subclass can assign it in its setter; the getter is annotated
     * nullable, and the field starts as null.
     */
    @androidx.databinding.Bindable
    public SearchAutoCorrectView mAutoCorrectView;

    @androidx.databinding.Bindable
    public SearchAutoVo.BrandKeyword mSearchItem;

    /**
     * All nine view fields are final and set once by the constructor, so they never change after
     * construction.
     */
    @NonNull
    public final Barrier barrierIcons;

    @NonNull
    public final ConstraintLayout officialLayout;

    @NonNull
    public final ImageView officialLogo;

    @NonNull
    public final View officialLogoFilter;

    @NonNull
    public final TextView officialLinkText;

    @NonNull
    public final TextView officialKeywordText;

    @NonNull
    public final TextView officialNameText;

    @NonNull
    public final View officialTopView;

    @NonNull
    public final View searchBottomView;

    /**
     * Parameter order differs from field order, and callers must follow it: the Barrier first,
     * then the ConstraintLayout and the ImageView, the three TextViews, and the three plain Views
     * last. Each argument is stored in the field named on its line, e.g. clSearchAutoOfficail
     * becomes officialLayout.
     */
    public OfficialSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Barrier barrierIcons, ConstraintLayout clSearchAutoOfficail, ImageView ivOfficailLogo, TextView tvGotoOfficialLink,
                                    TextView tvOfficailKeyword, TextView tvOfficailName, View vOfficailLogoFilter, View vOfficialTop, View viewSearchBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierIcons = barrierIcons;
        this.officialLayout = clSearchAutoOfficail;
        this.officialLogo = ivOfficailLogo;
        this.officialLinkText = tvGotoOfficialLink;
        this.officialKeywordText = tvOfficailKeyword;
        this.officialNameText = tvOfficailName;
        this.officialLogoFilter = vOfficailLogoFilter;
        this.officialTopView = vOfficialTop;
        this.searchBottomView = viewSearchBottom;
    }

    @Nullable
    public SearchAutoCorrectView getAutoCorrectView() {
        return mAutoCorrectView;
    }

    public abstract void setAutoCorrectView(@Nullable SearchAutoCorrectView AutoCorrectView);

    @Nullable
    public SearchAutoVo.BrandKeyword getSearchItem() {
        return mSearchItem;
    }

    public abstract void setSearchItem(@Nullable SearchAutoVo.BrandKeyword SearchItem);

    /**
     * Without a component argument, the factories pass DataBindingUtil's default component.
     */
    @NonNull
    public static OfficialSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OfficialSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfficialSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // attachToRoot is forwarded, so passing true adds the inflated view to root.
        return (OfficialSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.official_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static OfficialSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (OfficialSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.official_search, null, false, component);
    }

    public static OfficialSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfficialSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the official_search layout id and casts it to this type, so the
        // view should be the root of an inflated official_search layout.
        return (OfficialSearchBinding) bind(component, view, R.layout.official_search);
    }
}
