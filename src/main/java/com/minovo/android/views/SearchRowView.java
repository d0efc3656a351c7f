package com.minovo.android.views;

/** A keyword row of the search screens: its callbacks for searching a keyword and for putting a word into the search bar. */
public class SearchRowView {

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword, String rowType);
    }

    public interface OnIntoSearchBarWord {
        void onIntoWord(String word, String source);
    }
}
