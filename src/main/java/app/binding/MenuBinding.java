/*
 * Abstract data-binding base for the menu layout: a title, two menu rows each made of a
 * ConstraintLayout, an image and a text, and a divider view, plus four bindable strings. The
 * static bind and inflate overloads fill in DataBindingUtil's default component when none is
 * given. They then go through ViewDataBinding.bind or inflateInternal with R.layout.menu and cast
 * the result to this type. Getters return the stored strings, and subclasses implement the
 * setters.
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

public abstract class MenuBinding extends ViewDataBinding {
   /**
    * The bindable strings are protected so subclass setters can write them; the getters here only
    * read them.
    */
   @Bindable
   protected String titleText;
   @Bindable
   protected String menu1Text;
   @Bindable
   protected String menu2Text;
   @Bindable
   protected String menu2Desc;
   @NonNull
   public final ImageView imageMenu1;
   @NonNull
   public final ImageView imageMenu2;
   @NonNull
   public final ConstraintLayout layoutMenu1;
   @NonNull
   public final ConstraintLayout layoutMenu2;
   @NonNull
   public final TextView textMenu1;
   @NonNull
   public final TextView textMenu2;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final View viewLine;

   public MenuBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageMenu1, ImageView imageMenu2, ConstraintLayout layoutMenu1, ConstraintLayout layoutMenu2, TextView textMenu1, TextView textMenu2, TextView tvTitle, View viewLine) {
      // ViewDataBinding uses localFieldCount to size its tracking of observable fields.
      super(bindingComponent, root, localFieldCount);
      this.imageMenu1 = imageMenu1;
      this.imageMenu2 = imageMenu2;
      this.layoutMenu1 = layoutMenu1;
      this.layoutMenu2 = layoutMenu2;
      this.textMenu1 = textMenu1;
      this.textMenu2 = textMenu2;
      this.tvTitle = tvTitle;
      this.viewLine = viewLine;
   }

   public static MenuBinding bind(@NonNull View view) {
      // Uses the default component set through DataBindingUtil, which is null if none was set.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MenuBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id is passed explicitly, so the view must come from R.layout.menu for the cast
      // to hold.
      return (MenuBinding)ViewDataBinding.bind(component, view, R.layout.menu);
   }

   @NonNull
   public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // When attachToRoot is true and root is non-null, the inflated view is added to root.
      return (MenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller must add getRoot() to a
      // hierarchy.
      return (MenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.menu, null, false, component);
   }

   @Nullable
   public String getMenu1Text() {
      return this.menu1Text;
   }

   @Nullable
   public String getMenu2Text() {
      return this.menu2Text;
   }

   @Nullable
   public String getTitleText() {
      return this.titleText;
   }

   @Nullable
   public String getMenu2Desc() {
      return this.menu2Desc;
   }

   /**
    * The four setters are abstract, so a concrete subclass decides how each value is stored and
    * shown.
    */
   public abstract void setMenu1Text(@Nullable String menu1Text);

   public abstract void setMenu2Text(@Nullable String menu2Text);

   public abstract void setTitleText(@Nullable String titleText);

   public abstract void setMenu2Desc(@Nullable String menu2Desc);
}
