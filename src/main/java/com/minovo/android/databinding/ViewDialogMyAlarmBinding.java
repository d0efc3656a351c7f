/*
 * Gives typed access to the fifteen views of the view_dialog_my_alarm layout, including a
 * CardView, a RelativeLayout, a plain View field named line and seven TextViews, with static
 * factories that inflate that layout or attach to a view already holding it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the forms that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_dialog_my_alarm. View
 * lookup happens in a subclass before the constructor runs, and the constructor only stores the
 * references.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ViewDialogMyAlarmBinding extends ViewDataBinding {
  @NonNull
  public final CardView alarmCardLayout;

  @NonNull
  public final ConstraintLayout alarmDlialogLayout;

  @NonNull
  public final RelativeLayout alarmRoot;

  /**
   * Typed as View rather than a subclass, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMyAlaramTitle;

  /**
   * This class writes no text to any TextView field, so counts and titles are set by code that
   * holds the binding.
   */
  @NonNull
  public final TextView messageAllCount;

  @NonNull
  public final TextView messageAllCountHint;

  @NonNull
  public final TextView myAlarmContent;

  @NonNull
  public final ConstraintLayout myAlarmContentLayout;

  @NonNull
  public final LinearLayout myAlarmDialogClose;

  @NonNull
  public final ConstraintLayout myAlarmHeaderMenu;

  @NonNull
  public final TextView myAlarmTypeTitle;

  @NonNull
  public final TextView noReadMessageCount;

  @NonNull
  public final TextView noReadMessageHint;

  @NonNull
  public final TextView title;

  /**
   * Fifteen views arrive by position after the three ViewDataBinding arguments. Seven of them are
   * TextViews, so swapping two of those compiles and silently mislabels the fields.
   */
  protected ViewDialogMyAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView alarmCardLayout, ConstraintLayout alarmDlialogLayout, RelativeLayout alarmRoot,
      View line, LinearLayout llMyAlaramTitle, TextView messageAllCount,
      TextView messageAllCountHint, TextView myAlarmContent,
      ConstraintLayout myAlarmContentLayout, LinearLayout myAlarmDialogClose,
      ConstraintLayout myAlarmHeaderMenu, TextView myAlarmTypeTitle, TextView noReadMessageCount,
      TextView noReadMessageHint, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmCardLayout = alarmCardLayout;
    this.alarmDlialogLayout = alarmDlialogLayout;
    this.alarmRoot = alarmRoot;
    this.line = line;
    this.llMyAlaramTitle = llMyAlaramTitle;
    this.messageAllCount = messageAllCount;
    this.messageAllCountHint = messageAllCountHint;
    this.myAlarmContent = myAlarmContent;
    this.myAlarmContentLayout = myAlarmContentLayout;
    this.myAlarmDialogClose = myAlarmDialogClose;
    this.myAlarmHeaderMenu = myAlarmHeaderMenu;
    this.myAlarmTypeTitle = myAlarmTypeTitle;
    this.noReadMessageCount = noReadMessageCount;
    this.noReadMessageHint = noReadMessageHint;
    this.title = title;
  }

  @NonNull
  public static ViewDialogMyAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent, which must then be
    // non-null. When it is false, the root stays detached and parent only supplies its layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_dialog_my_alarm, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ViewDialogMyAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogMyAlarmBinding>inflateInternal(inflater, R.layout.view_dialog_my_alarm, parent, attachToParent, component);
  }

  @NonNull
  public static ViewDialogMyAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and passes no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_dialog_my_alarm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDialogMyAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDialogMyAlarmBinding>inflateInternal(inflater, R.layout.view_dialog_my_alarm, null, false, component);
  }

  public static ViewDialogMyAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDialogMyAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here, so view should be the root of an inflated view_dialog_my_alarm
    // hierarchy.
    return (ViewDialogMyAlarmBinding)bind(component, view, R.layout.view_dialog_my_alarm);
  }
}
