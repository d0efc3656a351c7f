/*
 * Holds direct references to a LinearLayout root and its three TextViews for an error log row,
 * each found once by id. inflate builds the view tree and hands it to bind, which looks up each
 * child in turn and throws an exception naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class LogErrorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView logErrorCode;

  @NonNull
  public final TextView logErrorTime;

  @NonNull
  public final TextView logErrorMessage;

  public LogErrorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogErrcd,
      @NonNull TextView tvLogErrinsTime, @NonNull TextView tvLogErrmsg) {
    this.rootView = rootView;
    this.logErrorCode = tvLogErrcd;
    this.logErrorTime = tvLogErrinsTime;
    this.logErrorMessage = tvLogErrmsg;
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
  public static LogErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.log_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogErrorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found, and the message below names that resource.
    missingId: {
      id = R.id.tvLogErrcd;
      TextView logErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (logErrorCode == null) {
        break missingId;
      }

      id = R.id.tvLogErrinsTime;
      TextView logErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (logErrorTime == null) {
        break missingId;
      }

      id = R.id.tvLogErrmsg;
      TextView logErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (logErrorMessage == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new LogErrorItemBinding((LinearLayout) rootView, logErrorCode, logErrorTime,
          logErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
