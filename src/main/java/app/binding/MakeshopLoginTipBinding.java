/*
 * Wraps a makeshop_login_tip layout whose root is a LinearLayout and keeps its dot image and tip
 * text view. bind finds both children by id and throws if either is absent. Both inflate overloads
 * end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class MakeshopLoginTipBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root_;
   @NonNull
   public final ImageView ivDot;
   @NonNull
   public final LinearLayout llMakeshopLoginTip;
   @NonNull
   public final TextView tvMakeshopLoginTip;

   public MakeshopLoginTipBinding(@NonNull LinearLayout rootsuper, @NonNull ImageView ivDot, @NonNull LinearLayout llMakeshopLoginTip, @NonNull TextView tvMakeshopLoginTip) {
      this.root_ = rootsuper;
      this.ivDot = ivDot;
      this.llMakeshopLoginTip = llMakeshopLoginTip;
      this.tvMakeshopLoginTip = tvMakeshopLoginTip;
   }

   @NonNull
   public LinearLayout getRootLayout() {
      return this.root_;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root_;
   }

   @NonNull
   public static MakeshopLoginTipBinding bind(@NonNull View rootsuper) {
      int id = R.id.iv_6dot;
      ImageView ivDot = (ImageView)ViewBindings.findChildViewById(rootsuper, id);
      if (ivDot != null) {
         // The root itself serves as llMakeshopLoginTip, so root_ and llMakeshopLoginTip refer to
         // the same view.
         LinearLayout llMakeshopLoginTip = (LinearLayout)rootsuper;
         id = R.id.tv_makeshop_login_tip;
         TextView tvMakeshopLoginTip = (TextView)ViewBindings.findChildViewById(rootsuper, id);
         if (tvMakeshopLoginTip != null) {
            return new MakeshopLoginTipBinding(llMakeshopLoginTip, ivDot, llMakeshopLoginTip, tvMakeshopLoginTip);
         }
      }

      // id holds the last id looked up, so the message names the first view that failed: the dot
      // if the first lookup returned null, otherwise the tip text.
      String missingId = rootsuper.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static MakeshopLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static MakeshopLoginTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here. The view is added by hand when attachToParent
      // is true, which then needs a non-null parent.
      View root = inflater.inflate(R.layout.makeshop_login_tip, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
