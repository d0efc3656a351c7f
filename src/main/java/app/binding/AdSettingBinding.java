/*
 * Gives typed access to the six views of the ad_setting layout and declares one bindable string,
 * adidValue, whose setter a subclass supplies. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.ad_setting. The overloads
 * without a component argument fill it in from DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it is handed, so the caller decides which inflated view goes
 * into which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class AdSettingBinding extends ViewDataBinding {

	@NonNull
	public final ImageView backgroundImage;
	
	@NonNull
	public final ImageView notifyIcon;

	@NonNull
	public final ConstraintLayout settingLayout;

	@NonNull
	public final TextView adidDescription;

	@NonNull
	public final TextView adsSettingText;

	@NonNull
	public final TextView googleSettingText;

	/**
	 * Read by getAdidValue and assigned only by a subclass's setAdidValue, since nothing in this
	 * class writes it; it is null until then.
	 */
	@Bindable
	protected String adidValue;

	/**
	 * The view parameters arrive under different names than the fields, and each is copied to the
	 * field of matching role; for example, ivNotinoty becomes notifyIcon.
	 */
	public AdSettingBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount, 

			ImageView imageBg,
			ImageView ivNotinoty,
			ConstraintLayout layoutSetting,
			TextView tvAdidDesc,
			TextView tvAdsSetting,
			TextView tvGoogleSetting
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backgroundImage = imageBg;
		this.notifyIcon = ivNotinoty;
		this.settingLayout = layoutSetting;
		this.adidDescription = tvAdidDesc;
		this.adsSettingText = tvAdsSetting;
		this.googleSettingText = tvGoogleSetting;
	}

	@Nullable
	public String getAdidValue() {
		return adidValue;
	}

	public abstract void setAdidValue (@Nullable String adid);

	@NonNull
	public static AdSettingBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, because the two-argument overload it delegates to passes a
		// null root and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static AdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.ad_setting, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static AdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.ad_setting, null, false, component);
	}

	@NonNull
	public static AdSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static AdSettingBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AdSettingBinding bind(@NonNull View view, @Nullable Object component) {
		// Gets the binding for an already inflated view of R.layout.ad_setting and casts it to
		// this type.
		return (AdSettingBinding)ViewDataBinding.bind(component, view, R.layout.ad_setting);
	}
}
