/*
 * Keeps typed references to the recycler_filter layout: a RelativeLayout root, a RecyclerView list
 * and a title TextView. inflate creates the view unattached, adds it to the parent on request, and
 * passes it to bind. bind finds both children by ID and throws a NullPointerException that names
 * the first missing one; the holder exists only when both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class RecyclerFilterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView filterTitle;

    public RecyclerFilterBinding(@NonNull RelativeLayout root, @NonNull RecyclerView filterList, @NonNull TextView filterTitle) {
        this.root = root;
        this.filterList = filterList;
        this.filterTitle = filterTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done with addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerFilterBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being searched for, so after a break the thrown message names
        // that view; the list is checked before the title.
        missingId: {
            id = R.id.filterList;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            id = R.id.filterTitle;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups succeed; any other root
            // type throws ClassCastException.
            return new RecyclerFilterBinding((RelativeLayout) rootView, filterList, filterTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }
}
