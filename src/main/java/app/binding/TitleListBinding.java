/*
 * Declares the data binding for the title_list layout: seven views, among them a RecyclerView and
 * title and subtitle texts, are stored as final fields and configured by nine bindable values.
 * Those values are the list adapter, title and subtitle strings, three Boolean show flags, and
 * Integer colour, size and margin for the title. Setters are abstract, so a subclass decides how
 * each value is stored and applied, and the getters only return the protected fields. Every
 * inflate and bind overload resolves to ViewDataBinding with the title_list layout ID. Each
 * defaults the component when the caller gives none.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class TitleListBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout mainBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final View lineTop;

  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected String titleText;

  @Bindable
  protected String titleSubText;

  /**
   * The three show flags are boxed Booleans, so each can be null as well as true or false.
   */
  @Bindable
  protected Boolean showTop;

  @Bindable
  protected Boolean showBottom;

  @Bindable
  protected Boolean showMore;

  /**
   * Colour, size and margin are boxed Integers with no unit or range enforced here; the getters
   * return whatever was stored, including null.
   */
  @Bindable
  protected Integer titleColor;

  @Bindable
  protected Integer titleSize;

  @Bindable
  protected Integer titleMargin;

  /**
   * Views are stored by position; the parameter rcv becomes recyclerView and viewLineTop becomes
   * lineTop, while the others keep their names.
   */
  public TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainBg, RecyclerView rcv, TextView textView, ConstraintLayout titleLayout,
      TextView tvTitle, TextView tvTitleSub, View viewLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBg = mainBg;
    this.recyclerView = rcv;
    this.textView = textView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.lineTop = viewLineTop;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setShowBottom(@Nullable Boolean showBottom);

  public abstract void setShowTop(@Nullable Boolean showTop);

  public abstract void setShowMore(@Nullable Boolean showMore);

  public abstract void setTitleColor(@Nullable Integer titleColor);

  public abstract void setTitleMargin(@Nullable Integer titleMargin);

  public abstract void setTitleSize(@Nullable Integer titleSize);

  public abstract void setTitleSubText(@Nullable String titleSubText);

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public Boolean getShowBottom() {
    return showBottom;
  }

  @Nullable
  public Boolean getShowTop() {
    return showTop;
  }

  @Nullable
  public Boolean getShowMore() {
    return showMore;
  }

  @Nullable
  public Integer getTitleColor() {
    return titleColor;
  }

  /**
   * Returns null until the field is assigned, so code applying it as a margin needs a fallback.
   */
  @Nullable
  public Integer getTitleMargin() {
    return titleMargin;
  }

  @Nullable
  public Integer getTitleSize() {
    return titleSize;
  }

  @Nullable
  public String getTitleSubText() {
    return titleSubText;
  }

  @Nullable
  public String getTitleText() {
    return titleText;
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached and receives no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.title_list, null, false, component);
  }

  public static TitleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for views inflated from title_list, since that layout ID picks which
    // binding class is built.
    return (TitleListBinding) bind(component, view, R.layout.title_list);
  }
}
