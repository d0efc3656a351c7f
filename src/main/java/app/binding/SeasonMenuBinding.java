/*
 * Holds the views of the season_menu layout, which are two cards, a description text, a triangle
 * view and the root layout. It also holds four bindable values: a MainSeasonMenuVo.SeasonMenu and
 * three Boolean flags. The abstract setters are supplied by the concrete binding, while the
 * getters just return the stored fields, which are null until assigned. The static inflate and
 * bind overloads pass the season_menu layout and a binding component to the data binding library,
 * using the default component unless one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.MainSeasonMenuVo;
import com.google.android.material.card.MaterialCardView;

public abstract class SeasonMenuBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final MaterialCardView cardviewFloating;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final View viewTriangle;

    /**
     * Null until assigned, and getSeasonMenu returns it without change.
     */
    @androidx.databinding.Bindable
    public MainSeasonMenuVo.SeasonMenu mSeasonMenu;

    /**
     * This flag and the two below are boxed Booleans, so their getters can return null and callers
     * must check before unboxing.
     */
    @androidx.databinding.Bindable
    public Boolean mDescriptionFlag;

    @androidx.databinding.Bindable
    public Boolean mFloatingFlag;

    @androidx.databinding.Bindable
    public Boolean mTriangleFlag;

    /**
     * The parameters match the field names one to one, so each view is stored under its own name.
     */
    public SeasonMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardview, MaterialCardView cardviewFloating,
            ConstraintLayout layoutRoot, TextView textDescription, View viewTriangle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardview = cardview;
        this.cardviewFloating = cardviewFloating;
        this.layoutRoot = layoutRoot;
        this.textDescription = textDescription;
        this.viewTriangle = viewTriangle;
    }

    public abstract void setSeasonMenu(@Nullable MainSeasonMenuVo.SeasonMenu seasonMenu);

    @Nullable
    public MainSeasonMenuVo.SeasonMenu getSeasonMenu() {
        return mSeasonMenu;
    }

    /**
     * Accepts null, like the other two flag setters.
     */
    public abstract void setDescriptionFlag(@Nullable Boolean descriptionFlag);

    @Nullable
    public Boolean getDescriptionFlag() {
        return mDescriptionFlag;
    }

    public abstract void setFloatingFlag(@Nullable Boolean floatingFlag);

    @Nullable
    public Boolean getFloatingFlag() {
        return mFloatingFlag;
    }

    public abstract void setTriangleFlag(@Nullable Boolean triangleFlag);

    @Nullable
    public Boolean getTriangleFlag() {
        return mTriangleFlag;
    }

    /**
     * Root supplies the layout parameters, and the view is attached to it only when attachToRoot
     * is true.
     */
    @NonNull
    public static SeasonMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeasonMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, and the overload it calls inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeasonMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the root comes back unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.season_menu, null, false, component);
    }

    @NonNull
    @Deprecated
    public static SeasonMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.season_menu, root, attachToRoot, component);
    }

    /**
     * The view should be the root of a season_menu layout, because the library's result is cast to
     * SeasonMenuBinding.
     */
    public static SeasonMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeasonMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The one-argument bind reaches this overload with DataBindingUtil's default component,
        // and a null component is also accepted.
        return (SeasonMenuBinding) ViewDataBinding.bind(component, view, R.layout.season_menu);
    }
}
