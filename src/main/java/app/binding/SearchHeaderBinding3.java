/*
 * Abstract data-binding base for the search_header layout. It holds an AppBarLayout, a header
 * RelativeLayout, a back area, a check ImageButton, three MaterialCardViews and eight TextViews,
 * plus one bindable flag, checked. The static bind and inflate overloads fill in DataBindingUtil's
 * default component when none is given, hand R.layout.search_header to ViewDataBinding, and cast
 * the result back. isChecked reads the flag, and concrete subclasses implement setChecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class SearchHeaderBinding3 extends ViewDataBinding {
   /**
    * The flag is public, so code can read or write it directly as well as through isChecked and
    * setChecked.
    */
   @Bindable
   public boolean checked;
   @NonNull
   public final AppBarLayout appBarLayout;
   @NonNull
   public final ImageButton checkItem;
   @NonNull
   public final MaterialCardView clRoundFilter;
   @NonNull
   public final MaterialCardView clRoundFilter2;
   @NonNull
   public final LinearLayout layoutBack;
   @NonNull
   public final RelativeLayout layoutHeader;
   @NonNull
   public final MaterialCardView mcBtnStepper;
   /**
    * The constructor takes textView10 before textView4 through textView8, following this field
    * order, and callers must pass them in that order.
    */
   @NonNull
   public final TextView textView10;
   @NonNull
   public final TextView textView4;
   @NonNull
   public final TextView textView5;
   @NonNull
   public final TextView textView6;
   @NonNull
   public final TextView textView7;
   @NonNull
   public final TextView textView8;
   @NonNull
   public final TextView tvMore;
   @NonNull
   public final TextView tvTitle;

   public SearchHeaderBinding3(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, ImageButton checkItem, MaterialCardView clRoundFilter, MaterialCardView clRoundFilter2, LinearLayout layoutBack, RelativeLayout layoutHeader, MaterialCardView mcBtnStepper, TextView textView10, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView tvMore, TextView tvTitle) {
      // Each field is assigned straight from its argument. Swapping two same-typed arguments, such
      // as two TextViews, would still compile but bind the wrong views.
      super(bindingComponent, root, localFieldCount);
      this.appBarLayout = appBarLayout;
      this.checkItem = checkItem;
      this.clRoundFilter = clRoundFilter;
      this.clRoundFilter2 = clRoundFilter2;
      this.layoutBack = layoutBack;
      this.layoutHeader = layoutHeader;
      this.mcBtnStepper = mcBtnStepper;
      this.textView10 = textView10;
      this.textView4 = textView4;
      this.textView5 = textView5;
      this.textView6 = textView6;
      this.textView7 = textView7;
      this.textView8 = textView8;
      this.tvMore = tvMore;
      this.tvTitle = tvTitle;
   }

   public static SearchHeaderBinding3 bind(@NonNull View view) {
      // Routes through the two-argument overload using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SearchHeaderBinding3 bind(@NonNull View view, @Nullable Object component) {
      // R.layout.search_header is passed explicitly, so the view must come from that layout for
      // the cast to hold.
      return (SearchHeaderBinding3)ViewDataBinding.bind(component, view, R.layout.search_header);
   }

   @NonNull
   public static SearchHeaderBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SearchHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // As with LayoutInflater.inflate, attachToRoot adds the view to root only when root is
      // non-null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SearchHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (SearchHeaderBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.search_header, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static SearchHeaderBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates detached from any parent, so the caller must add getRoot() to a hierarchy.
      return (SearchHeaderBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.search_header, null, false, component);
   }

   public boolean isChecked() {
      return this.checked;
   }

   /**
    * Abstract; the concrete subclass defines how the flag is stored and shown.
    */
   public abstract void setChecked(boolean checked);
}
