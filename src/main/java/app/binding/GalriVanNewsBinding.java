/*
 * View binding for the trend_pickup_news layout, holding a RelativeLayout root plus an image
 * frame, two images and a title. inflate always inflates without attaching, adds the view to
 * parent when asked, and passes it to bind. bind looks up each child by id in a fixed order and
 * builds the binding only if all four are found. The first missing child ends the search, and its
 * resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class GalriVanNewsBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final RelativeLayout rootView;
   @NonNull
   public final RelativeLayout frameGalrivanCardNewsitem;
   @NonNull
   public final RelativeLayout frameGalrivanNewslistImage;
   @NonNull
   public final ImageView ivGalrivanCardPlayicon;
   @NonNull
   public final ImageView ivGalrivanNewslist;
   @NonNull
   public final TextView tvGalrivanNewslistTitle;

   public GalriVanNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frameGalrivanCardNewsitem, @NonNull RelativeLayout frameGalrivanNewslistImage, @NonNull ImageView ivGalrivanCardPlayicon, @NonNull ImageView ivGalrivanNewslist, @NonNull TextView tvGalrivanNewslistTitle) {
      this.rootView = rootView;
      this.frameGalrivanCardNewsitem = frameGalrivanCardNewsitem;
      this.frameGalrivanNewslistImage = frameGalrivanNewslistImage;
      this.ivGalrivanCardPlayicon = ivGalrivanCardPlayicon;
      this.ivGalrivanNewslist = ivGalrivanNewslist;
      this.tvGalrivanNewslistTitle = tvGalrivanNewslistTitle;
   }

   @NonNull
   public static GalriVanNewsBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException first.
      RelativeLayout rootLayout = (RelativeLayout)rootView;
      // id always holds the view being looked up, so after a failed lookup it names the missing
      // view for the error message.
      int id = R.id.frame_galrivan_newslist_image;
      RelativeLayout frameImage = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if(frameImage != null) {
         id = R.id.iv_galrivan_card_playicon;
         ImageView playIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if(playIcon != null) {
            id = R.id.iv_galrivan_newslist;
            ImageView newsImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if(newsImage != null) {
               id = R.id.tv_galrivan_newslist_title;
               TextView newsTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
               if(newsTitle != null) {
                  // The root is passed twice: it serves as both rootView and
                  // frameGalrivanCardNewsitem.
                  return new GalriVanNewsBinding(rootLayout, rootLayout, frameImage, playIcon, newsImage, newsTitle);
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, if the play icon is absent, id
      // still holds iv_galrivan_card_playicon and the message names that resource.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static GalriVanNewsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GalriVanNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the inflated view itself rather than the parent, which
      // bind needs as its root; the parent still supplies layout params.
      View view = inflater.inflate(R.layout.trend_pickup_news, parent, false);
      if(attachToParent) {
         // parent must be non-null whenever attachToParent is true, or addView throws
         // NullPointerException.
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public RelativeLayout getRootView() {
      return this.rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
