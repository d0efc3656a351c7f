/*
 * Holds the root and the single tab label of the cell_atf_tabitem layout. inflate builds the
 * layout, adds it to the parent only when asked, and passes the root to bind. bind looks up the
 * label by ID and throws a NullPointerException naming the resource when it is missing.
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

public final class TabItemBinding2
implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tabText;

    public TabItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static TabItemBinding2 bind(@NonNull View rootView) {
        TextView textView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_atf_tabitem);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_atf_tabitem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast directly, so bind only accepts a ConstraintLayout root.
        return new TabItemBinding2((ConstraintLayout)rootView, textView);
    }

    @NonNull
    public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return TabItemBinding2.inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and the view is added by hand, so root is the inflated cell;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_atf_tabitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TabItemBinding2.bind(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
