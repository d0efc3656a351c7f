/*
 * Declares the data-binding contract for a paging bar: three LinearLayouts for the next, previous
 * and whole paging areas, two TextViews for the current and total page, and one bindable
 * PagenationView. The getter reads the stored field, and the setter is abstract, so a concrete
 * subclass decides how a new value reaches the views. The static bind and inflate overloads all
 * resolve through ViewDataBinding with the same layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.minovo.android.act.main.mainFragment.common.PagenationView;

public abstract class PagingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout nextPageLayout;
    @NonNull
    public final LinearLayout prevPageLayout;
    @NonNull
    public final LinearLayout pagingLayout;
    /**
     * Nullable bindable value; the getter returns it as stored, including null.
     */
    @androidx.databinding.Bindable
    public PagenationView mPagenationView;
    @NonNull
    public final TextView currentPageText;
    @NonNull
    public final TextView totalPageText;

    /**
     * Parameters map by position: llPageNext, llPagePrev and llPaging go to the three layout
     * fields, and tvPageCurrent and tvPageTotal go to the text fields. Swapping arguments at a
     * call site would swap the views silently.
     */
    public PagingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPageNext, LinearLayout llPagePrev, LinearLayout llPaging, TextView tvPageCurrent, TextView tvPageTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextPageLayout = llPageNext;
        this.prevPageLayout = llPagePrev;
        this.pagingLayout = llPaging;
        this.currentPageText = tvPageCurrent;
        this.totalPageText = tvPageTotal;
    }

    @Nullable
    public PagenationView getPagenationView() {
        return mPagenationView;
    }

    /**
     * Abstract: the implementing binding stores the value and schedules the re-bind.
     */
    public abstract void setPagenationView(@Nullable PagenationView pagenationView);

    /**
     * Uses the default component from DataBindingUtil; the view is expected to be the root of the
     * paging layout resource.
     */
    public static PagingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PagingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PagingBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.web_web_layout_paging_js);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static PagingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    @Deprecated
    @NonNull
    public static PagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PagingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.web_web_layout_paging_js, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with root null and attachToRoot false.
        return (PagingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.web_web_layout_paging_js, null, false, bindingComponent);
    }
}
