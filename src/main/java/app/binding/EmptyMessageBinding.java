/*
 * Binds the base_empty_holder layout, which provides an image view, a text view and a further
 * view, and exposes one bindable string, message. Callers inflate or bind through the same
 * overload chain as the other layout bindings and then call setMessage; setMessage is abstract, so
 * how the string reaches the views is left to the concrete subclass, while getMessage only reads
 * the stored field back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.minovo.android.R;

public abstract class EmptyMessageBinding extends androidx.databinding.ViewDataBinding {

   @Bindable
   public String message;

   @NonNull
   public final View view5;

   @NonNull
   public final ImageView ivEmptyMessage;

   @NonNull
   public final TextView textMessage;

   /**
    * Parameter order differs from the field declaration order, and arguments are matched to fields
    * by name, so reordering either side needs care.
    */
   public EmptyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView ivEmptyMessage, TextView textMessage, View view5) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivEmptyMessage = ivEmptyMessage;
      this.textMessage = textMessage;
      this.view5 = view5;
   }

   @NonNull
   public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.base_empty_holder, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static EmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.base_empty_holder, null, false, component);
   }

   public static EmptyMessageBinding bind(@NonNull View view) {
      return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static EmptyMessageBinding bind(@NonNull View view, @Nullable Object component) {
      return (EmptyMessageBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.base_empty_holder);
   }

   /**
    * Abstract: storing the value and scheduling a rebind are up to the concrete binding.
    */
   public abstract void setMessage(@Nullable String message);

   @Nullable
   public String getMessage() {
      return this.message;
   }
}
