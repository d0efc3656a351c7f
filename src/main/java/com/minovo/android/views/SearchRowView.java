package com.minovo.android.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;

/**
 * A keyword row of the search screens (the legacy search screen's recent words): the word, its date, a button
 * that puts the word into the search bar and a delete button; and the callbacks for searching a keyword and for
 * putting a word into the search bar.
 */
public class SearchRowView extends LinearLayout {

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword, String rowType);
    }

    public interface OnIntoSearchBarWord {
        void onIntoWord(String word, String source);
    }

    private final TextView tvWord;
    private final TextView tvDate;

    public SearchRowView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.cell_my_search_word_row, this, true);
        findViewById(R.id.bar_mysearchlist_top).setVisibility(GONE);
        findViewById(R.id.bar_mysearchlist_bottom).setVisibility(GONE);
        tvWord = findViewById(R.id.tv_word);
        tvDate = findViewById(R.id.tv_search_recent_date);
    }

    public void setSearchWord(String word) {
        tvWord.setText(word);
    }

    public void setSearchDate(String date) {
        tvDate.setText(date);
    }

    public void setOnDeleteClickListener(OnClickListener listener) {
        findViewById(R.id.btn_search_recent_delete).setOnClickListener(listener);
    }

    /** A tap on the word searches it (row type "recent_keyword"). */
    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        tvWord.setOnClickListener(v -> {
            if (listener != null) listener.onKeywordClick(tvWord.getText().toString(), "recent_keyword");
        });
    }

    /** A tap on the arrow puts the word into the search bar (source "recent_into"). */
    public void setOnIntoSearchBarWrod(OnIntoSearchBarWord listener) {
        findViewById(R.id.btn_into_search_bar).setOnClickListener(v -> {
            if (listener != null) listener.onIntoWord(tvWord.getText().toString(), "recent_into");
        });
    }
}
