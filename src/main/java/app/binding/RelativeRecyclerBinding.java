/*
 * Wraps relative_recycler, a layout whose RelativeLayout root must contain a RecyclerView with the
 * id recycler_expand. Inflation is always detached at first, the root is added to the parent only
 * on request, and bind performs the lookup. If the RecyclerView is missing, bind throws a
 * NullPointerException naming that id instead of returning a holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public final class RelativeRecyclerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Stores the root and list as given; nothing here checks that one contains the other.
     */
    public RelativeRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Layout params come from the parent during inflation, but attaching happens through
        // addView, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.relative_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeRecyclerBinding bind(@NonNull View view) {
        int id;
        // The single lookup breaks to the shared throw when findChildViewById returns null.
        missingId: {
            id = R.id.recycler_expand;
              RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout fails with ClassCastException for a view of
            // another type.
            return new RelativeRecyclerBinding((RelativeLayout) view, recyclerView);
        }
        // The message carries the resource name, not the raw integer id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
