/*
 * Binds the search_auto_category layout, a category row with a list container, a subtitle and a
 * bottom view, to two bindable values: a SearchAutoVo.CategoryKeyword model and a
 * SearchAutoCorrectView. All factory overloads end in ViewDataBinding.bind or inflateInternal with
 * R.layout.search_auto_category. The shorter overloads fill in the default component, a null
 * parent or no attachment. The getters read the protected fields, while the abstract setters leave
 * storing values and refreshing views to a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public abstract class SearchAutoCategoryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutCategory;
    @NonNull
    public final LinearLayout listCategory;
    @NonNull
    public final TextView textCategorySub;
    @NonNull
    public final View viewBottom;
    @Bindable
    protected SearchAutoVo.CategoryKeyword autoCorrectModel;
    @Bindable
    protected SearchAutoCorrectView autoCorrectView;

    /**
     * The views are stored in argument order: clSearchAutoCategory as layoutCategory,
     * llSearchAutoCategory as listCategory, tvSearchAutoCateSub as textCategorySub and
     * viewSearchBottom as viewBottom.
     */
    public SearchAutoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSearchAutoCategory, LinearLayout llSearchAutoCategory, TextView tvSearchAutoCateSub, View viewSearchBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCategory = clSearchAutoCategory;
        this.listCategory = llSearchAutoCategory;
        this.textCategorySub = tvSearchAutoCateSub;
        this.viewBottom = viewSearchBottom;
    }

    /**
     * Looks up the views inside an already inflated search_auto_category root instead of inflating
     * a new one.
     */
    public static SearchAutoCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchAutoCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchAutoCategoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.search_auto_category);
    }

    @NonNull
    public static SearchAutoCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent even with attachToParent false still lets the root's layout params be
     * built for that parent's type.
     */
    @NonNull
    public static SearchAutoCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchAutoCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (SearchAutoCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_auto_category, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchAutoCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (SearchAutoCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_auto_category, null, false, bindingComponent);
    }

    /**
     * Both getters return null until a value has been assigned to the matching field.
     */
    @Nullable
    public SearchAutoVo.CategoryKeyword getAutoCorrectModel() {
        return this.autoCorrectModel;
    }

    @Nullable
    public SearchAutoCorrectView getAutoCorrectView() {
        return this.autoCorrectView;
    }

    public abstract void setAutoCorrectModel(@Nullable SearchAutoVo.CategoryKeyword categoryKeyword);

    public abstract void setAutoCorrectView(@Nullable SearchAutoCorrectView searchAutoCorrectView);
}
