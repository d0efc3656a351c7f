/*
 * Gives typed access to the root LinearLayout of the similar_keyword layout, to two nested linear
 * layouts and to a RecyclerView. Both inflate methods pass the new tree to bind, which looks up
 * the three children in a fixed order and throws with the resource name of the first one missing.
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

public final class SimilarKeywordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout keywordLineFrame;

    @NonNull
    public final LinearLayout similarResearchLayout;

    @NonNull
    public final RecyclerView similarKeywordList;

    /**
     * Parameter names differ from the fields they fill: frameKeywordLineFrame goes to
     * keywordLineFrame, llSrpSimilarResearch to similarResearchLayout, and
     * recyclerSimilarKeywordlist to similarKeywordList.
     */
    public SimilarKeywordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout frameKeywordLineFrame,
            @NonNull LinearLayout llSrpSimilarResearch,
            @NonNull RecyclerView recyclerSimilarKeywordlist) {
        this.rootView = rootView;
        this.keywordLineFrame = frameKeywordLineFrame;
        this.similarResearchLayout = llSrpSimilarResearch;
        this.similarKeywordList = recyclerSimilarKeywordlist;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static SimilarKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.similar_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarKeywordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that the exception below names the view that was
            // not found.
            id = R.id.frame_keyword_line_frame;
            LinearLayout frameKeywordLineFrame = ViewBindings.findChildViewById(rootView, id);
            if (frameKeywordLineFrame == null) {
                break missingId;
            }

            id = R.id.ll_srp_similar_research;
            LinearLayout llSrpSimilarResearch = ViewBindings.findChildViewById(rootView, id);
            if (llSrpSimilarResearch == null) {
                break missingId;
            }

            // Only located here; this class sets no adapter or layout manager on the list.
            id = R.id.recycler_similar_keywordlist;
            RecyclerView recyclerSimilarKeywordlist = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSimilarKeywordlist == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new SimilarKeywordBinding((LinearLayout) rootView, frameKeywordLineFrame,
                    llSrpSimilarResearch, recyclerSimilarKeywordlist);
        }
        // The message carries the full resource name of the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
