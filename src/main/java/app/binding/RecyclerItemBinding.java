/*
 * Wraps recycler_item, a layout whose ConstraintLayout root must contain a RecyclerView. The
 * inflate overloads inflate detached, add the root to the parent only when asked, then call bind.
 * bind looks up the RecyclerView by id and either returns a new holder or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public final class RecyclerItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Keeps both references unchecked, so anyone who calls this directly instead of bind must
     * supply matching views.
     */
    public RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating detached and then calling addView means the parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View view) {
        int id;
        // Breaking out of this block jumps to the throw, with id still set to the id that failed.
        missingId: {
            id = R.id.recycler_recomitem;
              RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another root type throws
            // ClassCastException.
            return new RecyclerItemBinding((ConstraintLayout) view, recyclerView);
        }
        // The numeric id is converted to its resource name for the error message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
