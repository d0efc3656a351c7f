/*
 * Gives typed access to the views of the similar_keyword_tag layout. inflate creates the root and
 * passes it to bind, which finds the mark image and the tag text by id. If either is absent, bind
 * throws with the missing id's resource name. The root must be a LinearLayout and serves as both
 * rootView and llSimilarKeywordlistTag, so those two fields point at one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimilarKeywordTagBinding implements ViewBinding {
    // inflated 된 view를 갖고 있을 root view.
    // 해당 class에서 가장 상위에 있는 view여야 한다.

    @NonNull
    public final LinearLayout rootView;

    // Binding class에서 관리할 각 view들을 선언한다.
    @NonNull
    public final ImageView ivSrpSimilarMark;

    @NonNull
    public final LinearLayout llSimilarKeywordlistTag;

    @NonNull
    public final TextView tvSrpSimilarKeywordlistTag;


    /**
     * When called from bind, root and llSimilarKeywordlistTag are the same LinearLayout.
     */
    public SimilarKeywordTagBinding(@NonNull LinearLayout root,
                                    @NonNull ImageView ivSrpSimilarMark,
                                    @NonNull LinearLayout llSimilarKeywordlistTag,
                                    @NonNull TextView tvSrpSimilarKeywordlistTag) {
        this.rootView = root;
        this.ivSrpSimilarMark = ivSrpSimilarMark;
        this.llSimilarKeywordlistTag = llSimilarKeywordlistTag;
        this.tvSrpSimilarKeywordlistTag = tvSrpSimilarKeywordlistTag;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static SimilarKeywordTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarKeywordTagBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The root is not attached here. When attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.similar_keyword_tag,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarKeywordTagBinding bind(@NonNull View floatVal) {


        // view finding
        int id;

        View view;
        ImageView ivSrpSimilarMark;
        TextView tvSrpSimilarKeywordlistTag;

        // The id is assigned inside the condition, so the else branch names exactly the view that
        // was not found. For example, a layout without ivSrpSimilarMark throws at once with that
        // id's resource name.
        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.ivSrpSimilarMark)) != null) {
            ivSrpSimilarMark = (ImageView) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The cast happens after the first lookup, so a root that is not a LinearLayout but has
        // the mark image fails here with ClassCastException rather than with the missing-view
        // message.
        LinearLayout rootLayout = (LinearLayout) floatVal;

        if ((view = ViewBindings.findChildViewById(floatVal, id = R.id.tvSrpSimilarKeywordlistTag)) != null) {
            tvSrpSimilarKeywordlistTag = (TextView) view;
        } else {
            String idName = floatVal.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The root is passed twice: once as the binding root and once as llSimilarKeywordlistTag.
        return new SimilarKeywordTagBinding(rootLayout,
                ivSrpSimilarMark,
                rootLayout,
                tvSrpSimilarKeywordlistTag);
    }
}
