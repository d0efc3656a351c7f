/*
 * Finds a keyword_list layout's inner LinearLayout frame and its RecyclerView by id, and exposes
 * them with the LinearLayout root as final fields. Both inflate overloads end in bind, which
 * checks the two ids in order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class KeywordListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout frameKeywordLineFrame;

    @NonNull
    public final RecyclerView recyclerKeywordlist;

    public KeywordListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout frameKeywordLineFrame,
            @NonNull RecyclerView recyclerKeywordlist) {
        this.rootView = rootView;
        this.frameKeywordLineFrame = frameKeywordLineFrame;
        this.recyclerKeywordlist = recyclerKeywordlist;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static KeywordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeywordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. attachToParent true with
        // a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.keyword_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeywordListBinding bind(@NonNull View rootView) {
        int id;
        // Only the first missing id reaches the message, because the break leaves the block at
        // once and the later lookups never run.
        missingId: {
            id = R.id.frame_keyword_line_frame;
            LinearLayout frameKeywordLineFrame = ViewBindings.findChildViewById(rootView, id);
            if (frameKeywordLineFrame == null) {
                break missingId;
            }

            id = R.id.recycler_keywordlist;
            RecyclerView recyclerKeywordlist = ViewBindings.findChildViewById(rootView, id);
            if (recyclerKeywordlist == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new KeywordListBinding((LinearLayout) rootView, frameKeywordLineFrame, recyclerKeywordlist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
