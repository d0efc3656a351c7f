/*
 * View binding for the linear_layout resource, whose root is a LinearLayout with no bound
 * children. inflate inflates without attaching, adds the view to parent when asked, and wraps it
 * through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class LinearLayoutBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   public LinearLayoutBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static LinearLayoutBinding bind(@NonNull View rootView) {
      // A null root throws NullPointerException naming rootView. A root that is not a LinearLayout
      // throws ClassCastException in the cast below.
      if(rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new LinearLayoutBinding((LinearLayout)rootView);
      }
   }

   @NonNull
   public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.linear_layout, parent, false);
      if(attachToParent) {
         // addView is called on parent, so parent must not be null when attaching.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }
}
