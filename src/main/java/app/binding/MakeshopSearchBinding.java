/*
 * Declares the abstract data binding for a search-list item layout, with five view references and
 * two bindable values: a ShopItem and the list-search activity. The four-argument inflate and the
 * bind(View, Object) overload call ViewDataBinding directly. The remaining overloads add
 * DataBindingUtil.getDefaultComponent(). Subclasses implement setItem and setActivity, and the
 * getters return the public fields.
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

import com.minovo.android.browser.MakeshopListSearchActivity;

public abstract class MakeshopSearchBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public, so other code can read or assign it directly. A direct assignment skips the
     * subclass's setItem entirely.
     */
    @androidx.databinding.Bindable
    public com.minovo.android.browser.MakeshopSearchVo.ShopItem item;

    /**
     * Exposed publicly in the same way as item; getActivity returns whatever was last written
     * here, whether by setActivity or directly.
     */
    @androidx.databinding.Bindable
    public MakeshopListSearchActivity activity;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout keywordLayout;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final View bottomView;

    /**
     * Views are stored in argument order: ivMakeshopLogo, llSearchKeyword, tvMakeshopLink,
     * tvMakeshopName, viewListBottom. The two TextViews are adjacent, so swapping them would
     * compile.
     */
    public MakeshopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMakeshopLogo, LinearLayout llSearchKeyword, TextView tvMakeshopLink, TextView tvMakeshopName, View viewListBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = ivMakeshopLogo;
        this.keywordLayout = llSearchKeyword;
        this.linkText = tvMakeshopLink;
        this.nameText = tvMakeshopName;
        this.bottomView = viewListBottom;
    }

    @Deprecated
    @NonNull
    public static MakeshopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MakeshopSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_makeshop_search, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MakeshopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MakeshopSearchBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.item_makeshop_search, null, false, bindingComponent);
    }

    @Deprecated
    public static MakeshopSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MakeshopSearchBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.minovo.android.R.layout.item_makeshop_search);
    }

    @NonNull
    public static MakeshopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MakeshopSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static MakeshopSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable com.minovo.android.browser.MakeshopSearchVo.ShopItem item);

    @Nullable
    public com.minovo.android.browser.MakeshopSearchVo.ShopItem getItem() {
        return this.item;
    }

    public abstract void setActivity(@Nullable MakeshopListSearchActivity activity);

    @Nullable
    public MakeshopListSearchActivity getActivity() {
        return this.activity;
    }

}
