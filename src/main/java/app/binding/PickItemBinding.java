/*
 * Plain view binding for the pick_item layout: it finds five required child views by id under a
 * LinearLayout root and keeps them in final fields. inflate always builds the view tree first and
 * then hands it to bind, so every path checks the same ids in the same order and stops at the
 * first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class PickItemBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout llDetail;

   @NonNull
   public final LinearLayout llPickSeconditem;

   @NonNull
   public final RecyclerView recyclerPickFirstitem;

   @NonNull
   public final TextView tvPickTagitemTitle;

   @NonNull
   public final View vPickSeconditem;

   public PickItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
         @NonNull LinearLayout llPickSeconditem, @NonNull RecyclerView recyclerPickFirstitem,
         @NonNull TextView tvPickTagitemTitle, @NonNull View vPickSeconditem) {
      this.rootView = rootView;
      this.llDetail = llDetail;
      this.llPickSeconditem = llPickSeconditem;
      this.recyclerPickFirstitem = recyclerPickFirstitem;
      this.tvPickTagitemTitle = tvPickTagitemTitle;
      this.vPickSeconditem = vPickSeconditem;
   }

   @NonNull
   public LinearLayout getRootLayout() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static PickItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static PickItemBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false and then adding the view by hand returns the inflated
      // root itself rather than the parent; when attachToParent is true, parent must not be null
      // or addView throws a NullPointerException.
      View root = inflater.inflate(R.layout.pick_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PickItemBinding bind(@NonNull View rootView) {
      // id always holds the id being checked, so after a break it names the view that was not
      // found.
      int id;
      missingId: {
         id = R.id.llDetail;
         LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
         if (llDetail == null) {
            break missingId;
         }

         id = R.id.llPickSeconditem;
         LinearLayout llPickSeconditem = ViewBindings.findChildViewById(rootView, id);
         if (llPickSeconditem == null) {
            break missingId;
         }

         id = R.id.recyclerPickFirstitem;
         RecyclerView recyclerPickFirstitem = ViewBindings.findChildViewById(rootView, id);
         if (recyclerPickFirstitem == null) {
            break missingId;
         }

         id = R.id.tvPickTagitemTitle;
         TextView tvPickTagitemTitle = ViewBindings.findChildViewById(rootView, id);
         if (tvPickTagitemTitle == null) {
            break missingId;
         }

         id = R.id.vPickSeconditem;
         View vPickSeconditem = ViewBindings.findChildViewById(rootView, id);
         if (vPickSeconditem == null) {
            break missingId;
         }

         // The root itself is cast, so a root that is not a LinearLayout throws ClassCastException
         // here even when all five children are present.
         return new PickItemBinding((LinearLayout) rootView, llDetail, llPickSeconditem,
               recyclerPickFirstitem, tvPickTagitemTitle, vPickSeconditem);
      }
      // Reached only through a break; getResourceName turns the numeric id into a readable name
      // for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
