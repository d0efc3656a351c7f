/*
 * Wraps a layout whose root is a single TextView and exposes it as root; both inflate overloads
 * inflate R.layout.text_view and hand the view to bind, which wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {

  @NonNull
  public final TextView root;

  public TextViewBinding(@NonNull TextView rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
public static TextViewBinding bind(@NonNull View rootView) {
    
if (rootView == null) {
      throw new NullPointerException("rootView");
    }
// A root that is not a TextView fails this cast with ClassCastException.
return new TextViewBinding((TextView) rootView);
  }

  @NonNull
public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout parameters; when attachToParent
    // is true the view is added afterwards, which requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
