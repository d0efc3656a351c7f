/*
 * Holds typed references to the log_list_header views: the root ConstraintLayout, a nested toolbar
 * binding, a LinearLayout, a RecyclerView and a TextView. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child in a fixed order, stops at the first one
 * that is absent and throws with that view's resource name. The holder is built only when all four
 * are found, and the header_title child is wrapped by ToolbarBinding.bind rather than kept as a
 * plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public final class LogListHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ToolbarBinding headerTitle;

    @NonNull
    public final LinearLayout llLoglistHeader;

    @NonNull
    public final RecyclerView recyclerTestlog;

    @NonNull
    public final TextView tvCardExtendTitle;

    /**
     * The last parameter, tvLpCardExtendCellTitleG, is stored in tvCardExtendTitle; bind passes
     * the view found by id tv_lp_card_extend_cell_title_g.
     */
    public LogListHeaderBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ToolbarBinding headerTitle, @NonNull LinearLayout llLoglistHeader,
                                 @NonNull RecyclerView recyclerTestlog, @NonNull TextView tvLpCardExtendCellTitleG) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.llLoglistHeader = llLoglistHeader;
        this.recyclerTestlog = recyclerTestlog;
        this.tvCardExtendTitle = tvLpCardExtendCellTitleG;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LogListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogListHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind expects;
        // attaching happens afterwards through addView.
        View root = inflater.inflate(R.layout.log_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogListHeaderBinding bind(@NonNull View rootView) {
        // Leaving the block means a required child view is missing; id holds the last looked-up id.
        int id;
        missingId:
        {
            id = R.id.header_title;
            View headerTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerTitle != null) {
                // The toolbar child is bound before the remaining lookups, so a failure inside
                // ToolbarBinding.bind surfaces ahead of any missing-id error here.
                ToolbarBinding binding_headerTitle = ToolbarBinding.bind(headerTitle);
                id = R.id.ll_loglist_header;
                LinearLayout llLoglistHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llLoglistHeader != null) {
                    id = R.id.recycler_testlog;
                    RecyclerView recyclerTestlog = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (recyclerTestlog != null) {
                        id = R.id.tv_lp_card_extend_cell_title_g;
                        TextView tvCardExtendTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tvCardExtendTitle != null) {
                            return new LogListHeaderBinding((ConstraintLayout) rootView, binding_headerTitle,
                                llLoglistHeader, recyclerTestlog, tvCardExtendTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if header_title and ll_loglist_header exist but recycler_testlog does not, id
        // still holds R.id.recycler_testlog and the message ends with that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
