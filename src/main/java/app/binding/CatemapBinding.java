/*
 * Declares two views of layout_recommend_catemap_2, a horizontal scroll view and a linear layout,
 * for data-binding subclasses to use. Every static factory funnels into
 * ViewDataBinding.inflateInternal() or ViewDataBinding.bind() for that layout, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CatemapBinding extends ViewDataBinding {
	public CatemapBinding(Object _bindingComponent, View _root, int _localFieldCount,
			HorizontalScrollView catemapScrollview, LinearLayout llBravatecCatemapView) {
		// The superclass keeps the component, root and local field count. This class only stores
		// the two views.
		super(_bindingComponent, _root, _localFieldCount);
		this.catemapScrollView = catemapScrollview;
		this.llBravatecCatemap = llBravatecCatemapView;
	}

	@NonNull
	public final HorizontalScrollView catemapScrollView;

	@NonNull
	public final LinearLayout llBravatecCatemap;

	@NonNull
	public static CatemapBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, using the default component.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static CatemapBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToParent) {
		return inflate(inflater, container, attachToParent,
				DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CatemapBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, boolean attachToParent,
			@Nullable Object component) {
		// The container only supplies layout parameters unless attachToParent is true, in which
		// case the inflated root is also added to it.
		return (CatemapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommend_catemap_2, container,
				attachToParent, component);
	}

	@Deprecated
	@NonNull
	public static CatemapBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return (CatemapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommend_catemap_2, null,
				false, component);
	}

	/**
	 * Binds a view already inflated from this layout instead of inflating a new one.
	 */
	public static CatemapBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CatemapBinding bind(@NonNull View view,
			@Nullable Object component) {
		return (CatemapBinding) ViewDataBinding.bind(
				component, view,
				R.layout.layout_recommend_catemap_2);
	}

}
