/*
 * Wraps an inflated galrivan_adpager_cell layout, whose root must be a FrameLayout, and exposes
 * that root and its image view. bind finds the image by id, and inflate creates the layout and
 * then passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * Holds the single image view of a galrivan_adpager_cell layout.
 */
public final class GalrivanAdpagerCellBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final ImageView ivGalrivanListAdpagerCell;

   public GalrivanAdpagerCellBinding(@NonNull FrameLayout rootsuper, @NonNull ImageView ivGalrivanListAdpagerCell) {
      this.root = rootsuper;
      this.ivGalrivanListAdpagerCell = ivGalrivanListAdpagerCell;
   }

   @NonNull
   public FrameLayout getRootLayout() {
      return this.root;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.root;
   }

   @NonNull
   public static GalrivanAdpagerCellBinding bind(@NonNull View rootsuper) {
      // If the image view is absent, the resource name of its id goes into a NullPointerException,
      // so a layout mismatch fails at bind time rather than on first use.
      int id = R.id.iv_galrivan_list_adpager_cell;
      ImageView ivGalrivanListAdpagerCell = (ImageView)ViewBindings.findChildViewById(rootsuper, id);
      if (ivGalrivanListAdpagerCell == null) {
         String missingId = rootsuper.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new GalrivanAdpagerCellBinding((FrameLayout)rootsuper, ivGalrivanListAdpagerCell);
      }
   }

   @NonNull
   public static GalrivanAdpagerCellBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static GalrivanAdpagerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToParent false, so the parent only supplies layout params and the view
      // is added by hand. Passing attachToParent true requires a non-null parent.
      View root = inflater.inflate(R.layout.galrivan_adpager_cell, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
