/*
 * Binds the layout_boolean_item layout to one nullable Boolean named enabled. The factories
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call ViewDataBinding to inflate or bind the layout. setEnabled has
 * no body here and is left to a subclass; getEnabled reads the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class BooleanItemBinding extends ViewDataBinding {

	/**
	 * Null until a value is stored; getEnabled returns it boxed, so a caller that unboxes it must
	 * first check for null.
	 */
	@Bindable
	protected Boolean enabled;
	public BooleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	// The trailing int argument is ignored.
	public BooleanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	/**
	 * Only declared here, so whether and when the field is written depends on the implementing
	 * subclass.
	 */
	public abstract void setEnabled(@Nullable Boolean enabled);

	@Nullable
	public Boolean getEnabled() {
		return enabled;
	}

	@NonNull
	public static BooleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BooleanItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Wraps a view that already holds the inflated layout instead of inflating a new one.
	 */
	public static BooleanItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static BooleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_boolean_item, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static BooleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attachToRoot false, the view comes back detached and takes no
		// layout params from a parent.
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_boolean_item, null, false, component);
	}

	@Deprecated
	public static BooleanItemBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts the binding that ViewDataBinding returns for layout_boolean_item to this type.
		return (BooleanItemBinding) ViewDataBinding.bind(component, view, R.layout.layout_boolean_item);
	}
}
