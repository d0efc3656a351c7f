/*
 * Declares six views of layout cell_bravatec_new_search_empty_history_3 and two @Bindable
 * properties, a popular keyword and an auto-correct view. Their getters return the protected
 * fields, and nothing here writes those fields, so each getter returns null until a subclass
 * writes it. The static inflate() and bind() overloads all resolve to
 * ViewDataBinding.inflateInternal() or ViewDataBinding.bind() for that layout. They use
 * DataBindingUtil's default component when none is passed and cast the result to this type.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

/**
 * Holds the views of layout cell_bravatec_new_search_empty_history_3 and two bindable
 * variables. Concrete subclasses implement the setters.
 */
public abstract class SearchBinding extends ViewDataBinding {
	public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Barrier barrierSearchItems, ImageView ivIntoSearchview, LinearLayout llSearchAutoKeyword, TextView tvSearchAutoKeyword,
			TextView tvSearchKeywordRecentDate, View viewSearchBottom) {
		// Parameter names differ from field names: for example, ivIntoSearchview is stored as
		// ivSearchView and barrierSearchItems as searchItemsBarrier.
		super(_bindingComponent, _root, _localFieldCount);
		this.searchItemsBarrier = barrierSearchItems;
		this.ivSearchView = ivIntoSearchview;
		this.llAutoKeyword = llSearchAutoKeyword;
		this.tvAutoKeyword = tvSearchAutoKeyword;
		this.tvKeywordRecentDate = tvSearchKeywordRecentDate;
		this.viewSearchBottom = viewSearchBottom;
	}

	@NonNull
	public final Barrier searchItemsBarrier;

	@NonNull
	public final ImageView ivSearchView;

	@NonNull
	public final LinearLayout llAutoKeyword;

	@NonNull
	public final TextView tvAutoKeyword;

	@NonNull
	public final TextView tvKeywordRecentDate;

	@NonNull
	public final View viewSearchBottom;

	public abstract void setSearchItem(@Nullable SearchAutoVo.PopularKeyword item);

	@Nullable
	public SearchAutoVo.PopularKeyword getSearchItem() {
		return this.searchItem;
	}

	@Bindable
	protected SearchAutoVo.PopularKeyword searchItem;

	public abstract void setAutoCorrectView(@Nullable SearchAutoCorrectView view);

	@Nullable
	public SearchAutoCorrectView getAutoCorrectView() {
		return this.autoCorrectView;
	}

	/**
	 * Bindable in the same way as searchItem, and null until a subclass stores a view.
	 */
	@Bindable
	protected SearchAutoCorrectView autoCorrectView;

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attach, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToParent) {
		return inflate(inflater, container, attachToParent,
				DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SearchBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToParent,
			@Nullable Object component) {
		// Returns whatever binding inflateInternal() creates for the layout. The cast requires it
		// to be a SearchBinding.
		return (SearchBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.cell_bravatec_new_search_empty_history_3,
				container, attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static SearchBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (SearchBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.cell_bravatec_new_search_empty_history_3, null,
				false, component);
	}

	public static SearchBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SearchBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Binds to a view already inflated from this layout instead of inflating a new one.
		return (SearchBinding) ViewDataBinding.bind(
				component, view,
				R.layout.cell_bravatec_new_search_empty_history_3);
	}
}
