/*
 * Plain view binding for the tab_item layout. bind casts the root to ConstraintLayout, looks up
 * the tab_text child and builds the holder, with llTabMainTag and rootView both referring to that
 * same root. inflate and inflateAttached inflate the layout and then go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

/**
 * A ViewBinding for {@link ConstraintLayout}
 */
public final class TabItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTabMainTag;

  @NonNull
  public final TextView tabText;

  public TabItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout llTabMainTag, @NonNull final TextView tabText) {
    this.rootView = rootView;
    this.llTabMainTag = llTabMainTag;
    this.tabText = tabText;
  }

  @NonNull
  public ConstraintLayout getConstraintRoot() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates unattached and adds the root manually when asked. With attachToParent true, parent
    // must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull final View rootView) {
    final ConstraintLayout root = (ConstraintLayout) rootView;

    TextView tabText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tab_text);
    if (tabText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tab_text);
      // A layout without a tab_text child fails here with the resource name in the message,
      // instead of producing a holder with a null view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TabItemBinding(root, root, tabText);
  }
}
