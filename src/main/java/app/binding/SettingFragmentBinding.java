/*
 * Abstract data-binding base for the fragment_blank layout. It holds final references to nine
 * RelativeLayouts, two SwitchCompats, numbered title, content and sub text views, divider views,
 * and the bindings of two included layouts. Ten bindable variables, four Strings and six booleans,
 * hold the screen's values: subclasses implement every setter, and the getters return the m-fields
 * as they are. The static inflate and bind methods all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_blank and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class SettingFragmentBinding extends ViewDataBinding {
  /**
   * View references are assigned only in the constructor; nothing in this class changes their
   * state.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout layoutChangePushSetting;

  @NonNull
  public final RelativeLayout layoutDeleteCache;

  @NonNull
  public final RelativeLayout layoutDeleteUserData;

  /**
   * Typed as a binding rather than a View, so the included layout's views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding layoutHeader;

  @NonNull
  public final RelativeLayout layoutLoginLogout;

  /**
   * Also an included layout's binding, handled the same way as layoutHeader.
   */
  @NonNull
  public final AlarmGrantBinding layoutNeedAlarmGrant;

  @NonNull
  public final RelativeLayout layoutShowOss;

  @NonNull
  public final RelativeLayout layoutShowPolicy;

  @NonNull
  public final RelativeLayout layoutShowTerms;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final RelativeLayout layoutVerifyPhoneNumber;

  @NonNull
  public final SwitchCompat switchAlarmAdSetting;

  @NonNull
  public final SwitchCompat switchAlarmInfoSetting;

  /**
   * The number suffixes are used as they stand and have gaps: there is no textMenuTitle4, 5 or 9,
   * and no textMenuContentSub8 or 9. Match these views by field name, not by numeric order.
   */
  @NonNull
  public final TextView textMenuContent1;

  @NonNull
  public final TextView textMenuContent10;

  @NonNull
  public final TextView textMenuContent2;

  @NonNull
  public final TextView textMenuContent3;

  @NonNull
  public final TextView textMenuContent4;

  @NonNull
  public final TextView textMenuContent5;

  @NonNull
  public final TextView textMenuContent6;

  @NonNull
  public final TextView textMenuContent7;

  @NonNull
  public final TextView textMenuContent8;

  @NonNull
  public final TextView textMenuContent9;

  @NonNull
  public final TextView textMenuContentOss;

  @NonNull
  public final TextView textMenuContentSub1;

  @NonNull
  public final TextView textMenuContentSub10;

  @NonNull
  public final TextView textMenuContentSub2;

  @NonNull
  public final TextView textMenuContentSub3;

  @NonNull
  public final TextView textMenuContentSub4;

  @NonNull
  public final TextView textMenuContentSub5;

  @NonNull
  public final TextView textMenuContentSub6;

  @NonNull
  public final TextView textMenuContentSub7;

  @NonNull
  public final TextView textMenuTitle1;

  @NonNull
  public final TextView textMenuTitle10;

  @NonNull
  public final TextView textMenuTitle2;

  @NonNull
  public final TextView textMenuTitle3;

  @NonNull
  public final TextView textMenuTitle6;

  @NonNull
  public final TextView textMenuTitle7;

  @NonNull
  public final TextView textMenuTitle8;

  @NonNull
  public final TextView textVerifyPhoneNumber;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine10;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  @NonNull
  public final View viewLineOss;

  /**
   * Stays null until something stores into it. getName returns this field unchanged.
   */
  @Bindable
  public String mName;

  @Bindable
  public String mLoginId;

  /**
   * Primitive booleans default to false, so every boolean getter reports false before any value is
   * stored.
   */
  @Bindable
  public boolean mMarketingEnabled;

  @Bindable
  public boolean mAlarmInfoEnabled;

  @Bindable
  public String mVersionText;

  @Bindable
  public boolean mPushEnabled;

  @Bindable
  public boolean mAutoLoginEnabled;

  @Bindable
  public boolean mLoggedIn;

  @Bindable
  public boolean mAlarmAdEnabled;

  @Bindable
  public String mProfileImageUrl;

  /**
   * Parameters are positional, and most are TextView or View. A subclass passing two of the same
   * type in swapped order would cross-wire those fields without any error. _localFieldCount is the
   * count of observable fields the subclass tracks.
   */
  public SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, RelativeLayout layoutChangePushSetting,
      RelativeLayout layoutDeleteCache, RelativeLayout layoutDeleteUserData,
      ToolbarBinding layoutHeader, RelativeLayout layoutLoginLogout,
      AlarmGrantBinding layoutNeedAlarmGrant, RelativeLayout layoutShowOss,
      RelativeLayout layoutShowPolicy, RelativeLayout layoutShowTerms,
      RelativeLayout layoutUpdate,
      RelativeLayout layoutVerifyPhoneNumber,
      SwitchCompat switchAlarmAdSetting, SwitchCompat switchAlarmInfoSetting,
      TextView textMenuContent1,
      TextView textMenuContent10, TextView textMenuContent2, TextView textMenuContent3,
      TextView textMenuContent4, TextView textMenuContent5, TextView textMenuContent6,
      TextView textMenuContent7, TextView textMenuContent8, TextView textMenuContent9,
      TextView textMenuContentOss, TextView textMenuContentSub1, TextView textMenuContentSub10,
      TextView textMenuContentSub2, TextView textMenuContentSub3, TextView textMenuContentSub4,
      TextView textMenuContentSub5, TextView textMenuContentSub6, TextView textMenuContentSub7,
      TextView textMenuTitle1, TextView textMenuTitle10, TextView textMenuTitle2,
      TextView textMenuTitle3, TextView textMenuTitle6, TextView textMenuTitle7,
      TextView textMenuTitle8, TextView textVerifyPhoneNumber, View viewLine1, View viewLine10,
      View viewLine2,
      View viewLine3, View viewLine4, View viewLine5, View viewLine6, View viewLine7,
      View viewLine8,
      View viewLine9, View viewLineOss) {
    // super must run first; each final field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.layoutChangePushSetting = layoutChangePushSetting;
    this.layoutDeleteCache = layoutDeleteCache;
    this.layoutDeleteUserData = layoutDeleteUserData;
    this.layoutHeader = layoutHeader;
    this.layoutLoginLogout = layoutLoginLogout;
    this.layoutNeedAlarmGrant = layoutNeedAlarmGrant;
    this.layoutShowOss = layoutShowOss;
    this.layoutShowPolicy = layoutShowPolicy;
    this.layoutShowTerms = layoutShowTerms;
    this.layoutUpdate = layoutUpdate;
    this.layoutVerifyPhoneNumber = layoutVerifyPhoneNumber;
    this.switchAlarmAdSetting = switchAlarmAdSetting;
    this.switchAlarmInfoSetting = switchAlarmInfoSetting;
    this.textMenuContent1 = textMenuContent1;
    this.textMenuContent10 = textMenuContent10;
    this.textMenuContent2 = textMenuContent2;
    this.textMenuContent3 = textMenuContent3;
    this.textMenuContent4 = textMenuContent4;
    this.textMenuContent5 = textMenuContent5;
    this.textMenuContent6 = textMenuContent6;
    this.textMenuContent7 = textMenuContent7;
    this.textMenuContent8 = textMenuContent8;
    this.textMenuContent9 = textMenuContent9;
    this.textMenuContentOss = textMenuContentOss;
    this.textMenuContentSub1 = textMenuContentSub1;
    this.textMenuContentSub10 = textMenuContentSub10;
    this.textMenuContentSub2 = textMenuContentSub2;
    this.textMenuContentSub3 = textMenuContentSub3;
    this.textMenuContentSub4 = textMenuContentSub4;
    this.textMenuContentSub5 = textMenuContentSub5;
    this.textMenuContentSub6 = textMenuContentSub6;
    this.textMenuContentSub7 = textMenuContentSub7;
    this.textMenuTitle1 = textMenuTitle1;
    this.textMenuTitle10 = textMenuTitle10;
    this.textMenuTitle2 = textMenuTitle2;
    this.textMenuTitle3 = textMenuTitle3;
    this.textMenuTitle6 = textMenuTitle6;
    this.textMenuTitle7 = textMenuTitle7;
    this.textMenuTitle8 = textMenuTitle8;
    this.textVerifyPhoneNumber = textVerifyPhoneNumber;
    this.viewLine1 = viewLine1;
    this.viewLine10 = viewLine10;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
    this.viewLineOss = viewLineOss;
  }

  /**
   * Declared only. The getters below read the m-fields, so a subclass setter must store into them
   * for getPushEnabled and the others to reflect it.
   */
  public abstract void setPushEnabled(boolean pushEnabled);

  public abstract void setAlarmAdEnabled(boolean alarmAdEnabled);

  public abstract void setAlarmInfoEnabled(boolean alarmInfoEnabled);

  public abstract void setLoginId(@Nullable String loginId);

  public abstract void setProfileImageUrl(@Nullable String profileImageUrl);

  /**
   * Returns the field directly, with no default value and no synchronization.
   */
  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getLoginId() {
    return mLoginId;
  }

  /**
   * Read-only view of mMarketingEnabled; the matching abstract setMarketingEnabled is declared
   * further down.
   */
  public boolean getMarketingEnabled() {
    return mMarketingEnabled;
  }

  public boolean getAlarmInfoEnabled() {
    return mAlarmInfoEnabled;
  }

  @Nullable
  public String getVersionText() {
    return mVersionText;
  }

  public boolean getPushEnabled() {
    return mPushEnabled;
  }

  public boolean getAutoLoginEnabled() {
    return mAutoLoginEnabled;
  }

  public boolean getLoggedIn() {
    return mLoggedIn;
  }

  public boolean getAlarmAdEnabled() {
    return mAlarmAdEnabled;
  }

  @Nullable
  public String getProfileImageUrl() {
    return mProfileImageUrl;
  }

  /**
   * Where these setters sit in the class has no effect on binding; the variable ids are what the
   * framework uses.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setMarketingEnabled(boolean marketingEnabled);

  public abstract void setAutoLoginEnabled(boolean autoLoginEnabled);

  public abstract void setVersionText(@Nullable String versionText);

  public abstract void setLoggedIn(boolean loggedIn);

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so a parent's layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind in this class uses fragment_blank. The cast throws ClassCastException
    // if that layout's generated binding is not this type.
    return (SettingFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_blank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SettingFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_blank, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_blank instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_blank);
  }
}
