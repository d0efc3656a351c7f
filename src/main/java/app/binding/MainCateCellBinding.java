/*
 * Declares the binding for the main_cate_cell layout: a card, a constraint root and one text view,
 * plus two bindable inputs, a MainCateVo.MainCateCellVo and a Boolean selection state. The setters
 * are abstract, so the subclass the library returns for this layout decides what those inputs
 * change in the views; the getters only read the protected fields. The static factories forward to
 * ViewDataBinding with the layout id and use the default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.MainCateVo;
import com.google.android.material.card.MaterialCardView;

public abstract class MainCateCellBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvMainCate;
    @Bindable
    protected MainCateVo.MainCateCellVo mainCate;

    /**
     * A boxed Boolean, so it can be true, false or null; any code that unboxes it has to handle
     * null.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Arguments are stored in the order given; the cardview parameter goes into the cardView
     * field.
     */
    public MainCateCellBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardview, ConstraintLayout layoutRoot, TextView tvMainCate) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardview;
        this.layoutRoot = layoutRoot;
        this.tvMainCate = tvMainCate;
    }

    public static MainCateCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainCateCellBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, so the view should be the root of a
        // main_cate_cell layout.
        return (MainCateCellBinding) ViewDataBinding.bind(component, view, R.layout.main_cate_cell);
    }

    @NonNull
    public static MainCateCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainCateCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only matters when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainCateCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainCateCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_cate_cell, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MainCateCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent and nothing is attached.
        return (MainCateCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_cate_cell, (ViewGroup) null, false, component);
    }

    @Nullable
    public MainCateVo.MainCateCellVo getMainCate() {
        return this.mainCate;
    }

    @Nullable
    public Boolean getSelected() {
        // Returns the field as stored, so it is null until a setter implementation stores a value.
        return this.selected;
    }

    /**
     * Abstract; getMainCate only sees what an implementation of this setter stores.
     */
    public abstract void setMainCate(@Nullable MainCateVo.MainCateCellVo mainCateCellVo);

    public abstract void setSelected(@Nullable Boolean selected);
}
