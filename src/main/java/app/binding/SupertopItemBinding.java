/*
 * Wraps an inflated supertop_item layout with a LinearLayout root that holds two frame layouts, an
 * image and two text views. bind looks up the five children by id in a fixed order and stops at
 * the first one it cannot find. inflate creates the layout and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class SupertopItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout root_;
   @NonNull
   public final FrameLayout frameIvSupertop;
   @NonNull
   public final FrameLayout frameSupertopPlay;
   @NonNull
   public final ImageView imgSupertop;
   @NonNull
   public final TextView tvSupertopContents;
   @NonNull
   public final TextView tvSupertopTitle;

   /**
    * The fremeSupertopPlay argument is stored in the frameSupertopPlay field.
    */
   public SupertopItemBinding(@NonNull LinearLayout rootsuper, @NonNull FrameLayout frameIvSupertop, @NonNull FrameLayout fremeSupertopPlay, @NonNull ImageView imgSupertop, @NonNull TextView tvSupertopContents, @NonNull TextView tvSupertopTitle) {
      this.root_ = rootsuper;
      this.frameIvSupertop = frameIvSupertop;
      this.frameSupertopPlay = fremeSupertopPlay;
      this.imgSupertop = imgSupertop;
      this.tvSupertopContents = tvSupertopContents;
      this.tvSupertopTitle = tvSupertopTitle;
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
   public static SupertopItemBinding bind(@NonNull View rootsuper) {
      // id is reassigned before each lookup, so when a lookup returns null, control falls through
      // to the throw with that id still set. The lookup order is frame_iv_supertop,
      // freme_supertop_play, img_supertop, tv_supertop_contents, then tv_supertop_title.
      int id = R.id.frame_iv_supertop;
      FrameLayout frameIvSupertop = (FrameLayout)ViewBindings.findChildViewById(rootsuper, id);
      if (frameIvSupertop != null) {
         id = R.id.freme_supertop_play;
         FrameLayout fremeSupertopPlay = (FrameLayout)ViewBindings.findChildViewById(rootsuper, id);
         if (fremeSupertopPlay != null) {
            id = R.id.img_supertop;
            ImageView imgSupertop = (ImageView)ViewBindings.findChildViewById(rootsuper, id);
            if (imgSupertop != null) {
               id = R.id.tv_supertop_contents;
               TextView tvSupertopContents = (TextView)ViewBindings.findChildViewById(rootsuper, id);
               if (tvSupertopContents != null) {
                  id = R.id.tv_supertop_title;
                  TextView tvSupertopTitle = (TextView)ViewBindings.findChildViewById(rootsuper, id);
                  if (tvSupertopTitle != null) {
                     // The root is cast to LinearLayout only after all five children are found.
                     // Any other root type fails here with a ClassCastException.
                     return new SupertopItemBinding((LinearLayout)rootsuper, frameIvSupertop, fremeSupertopPlay, imgSupertop, tvSupertopContents, tvSupertopTitle);
                  }
               }
            }
         }
      }

      // The message carries the resource name of the absent view. For example, a layout without
      // the title reports tv_supertop_title, since that is the last id assigned.
      String missingId = rootsuper.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SupertopItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SupertopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params. With attachToParent true the view is added by
      // hand, which requires a non-null parent.
      View root = inflater.inflate(R.layout.supertop_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
