/*
 * One horizontal row: the keyword text takes the spare width and the arrow sits at the right end.
 * Both click handlers read the keyword and listener fields at click time. That lets setData rebind
 * a reused row without new click handlers, and until setData sets a listener, taps do nothing.
 */
package com.minovo.android.mart.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One recent mart keyword: tapping the keyword searches it, tapping the arrow puts it into the search input. */
public class MinovoMartSearchRowView extends LinearLayout {

    public interface OnKeywordClickListener {
        /** Put the keyword into the search input. */
        void onKeywordClick(String keyword);

        /** Search the keyword. */
        void onKeywordSetting(String keyword);
    }

    private final TextView tvKeyword;
    private final TextView btnInsert;
    /**
     * Starts empty, and setData turns null into an empty string, so listeners never receive null.
     */
    private String keyword = "";
    private OnKeywordClickListener mListener;

    public MinovoMartSearchRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 12 dp in pixels: at a density of 2.0 this is 24 px, truncated to int.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tvKeyword = new TextView(context);
        tvKeyword.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 makes the keyword fill whatever the arrow leaves.
        tvKeyword.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tvKeyword.setOnClickListener(v -> {
            // Tapping the text calls onKeywordSetting, the interface's search method.
            if (mListener != null) mListener.onKeywordSetting(keyword);
        });
        btnInsert = new TextView(context);
        btnInsert.setText("↖");
        btnInsert.setPadding(pad, pad, pad, pad);
        btnInsert.setOnClickListener(v -> {
            // The arrow calls onKeywordClick, which puts the keyword into the input.
            if (mListener != null) mListener.onKeywordClick(keyword);
        });
        addView(tvKeyword);
        addView(btnInsert);
    }

    public void setData(String keyword, OnKeywordClickListener listener) {
        this.keyword = keyword == null ? "" : keyword;
        mListener = listener;
        tvKeyword.setText(this.keyword);
    }
}
