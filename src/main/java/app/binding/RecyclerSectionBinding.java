/*
 * Declares the data-binding contract for the recycler_common layout: four view references fixed at
 * construction, plus two bindable variables, a visibility flag and a RecyclerView adapter. Their
 * setters are left abstract for a concrete binding to implement. The static bind and inflate
 * overloads all delegate to the data-binding library with recycler_common and cast its result to
 * this type. The overloads without a component argument fill in the default component from
 * DataBindingUtil. The getters return whatever a setter last stored in the protected fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    @NonNull
    // view
    public final TextView buttonPopularMallText;
    @NonNull
    public final RelativeLayout layoutBottomMore;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RecyclerView recyclerView;


    // property
    @Bindable
    protected Boolean isVisible;

    @Bindable // variable
    protected RecyclerView.Adapter adapter;


    // base
    public RecyclerSectionBinding(Object bindingComponent,
                                  View root,
                                  int fieldAllCount,
                                  TextView buttonPopularMallText,
                                  RelativeLayout layoutBottomMore,
                                  RelativeLayout layoutTop,
                                  RecyclerView recyclerView) {
        // fieldAllCount is passed unchanged to ViewDataBinding, which uses it as the number of
        // observable fields it watches.
        super(bindingComponent, root, fieldAllCount);
        this.buttonPopularMallText = buttonPopularMallText;
        this.layoutBottomMore = layoutBottomMore;
        this.layoutTop = layoutTop;
        this.recyclerView = recyclerView;
    }

    public static RecyclerSectionBinding bind(@NonNull View view) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated recycler_common view, and the library's result is cast to this
        // type.
        return (RecyclerSectionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.recycler_common);
    }


    @NonNull
    public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with a null parent and no
        // attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent,
                                                 @Nullable Object bindingComponent) {
        // Unlike the view-binding classes, attaching to the parent is left to inflateInternal
        // through attachToParent.
        return (RecyclerSectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.recycler_common
                , parent
                , attachToParent
                , bindingComponent
        );
    }


    @Deprecated
    @NonNull
    public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RecyclerSectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.recycler_common,
                null,
                false,
                bindingComponent
        );
    }


    /**
     * Abstract, so the concrete binding decides how the new value reaches the views. getIsVisible
     * only returns the protected field, which stays null until a setter writes it.
     */
    public abstract void setIsVisible(@Nullable Boolean isVisible);

    @Nullable
    public Boolean getIsVisible() {
        return isVisible;
    }


    /**
     * Follows the same split as isVisible: the concrete class applies the adapter, and the getter
     * returns the stored field or null.
     */
    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

}
