/*
 * Shows autocomplete suggestions for the text being typed. onKeywordChange cleans and URL-encodes
 * the input and requests the suggestion endpoint. On a non-empty response, it converts the JSON
 * auto array into RelativeSearchWord items for the inner adapter. Each row highlights the typed
 * text inside its label, splits a label containing '>' into two lines, and offers an insert button
 * for entries without a category code. Taps go out through three listeners set by the owner. The
 * request subscription is held in mCompositeDisposableHelper, which is cleared before each new
 * request and when the view detaches from the window.
 */
package com.minovo.android.act.main.search;

import android.content.ContentValues;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.SearchRowView;

import io.reactivex.Observable;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchSuggestionView extends LinearLayout {

    private static final String TAG = "SearchRelativeWordView";
    private LayoutInflater mInflater;
    private RelativeKeywordAdapter mAdapter;
    private OnRelativeWordClickListener onWordClickListener;
    private OnKeyboardHiddenListener onKeyboardHiddenListener;
    private SearchRowView.OnIntoSearchBarWord mWordIntoListener;
    String strSearch;
    DisposableHolder mCompositeDisposableHelper = new DisposableHolder();


    public SearchSuggestionView(Context context) {
        super(context);
        initialize(context);
    }

    public SearchSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mCompositeDisposableHelper.clear();
    }

    /**
     * Both constructors end here. Only downward scrolls (dy > 0) go to onKeyboardHiddenListener,
     * and only when one is set; upward scrolls and dy of 0 are ignored.
     */
    private void initialize(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.view_search_suggestion, this, true);
        mAdapter = new RelativeKeywordAdapter();
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Utils.Print("scroll " + dy);
                if (dy > 0) { //키패드 내리기
                    if (onKeyboardHiddenListener != null) {
                        onKeyboardHiddenListener.onScrollState(dy);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * strSearch keeps the cleaned but unencoded text. The same field is read again when the
     * response arrives and becomes the word to highlight, so a later call changes it. If cleaning
     * or encoding throws, the exception is printed and the request still goes out with whatever
     * entries were put before the failure.
     */
    void onKeywordChange(String search) {
        strSearch = search;
        ContentValues valRequest = new ContentValues();
        try {
            strSearch = Utils.removeExtraString(strSearch);
            valRequest.put("_q", URLEncoder.encode(strSearch, "UTF-8"));
            valRequest.put("&verand", ((ApplicationMinovo) ((BaseActivity) getContext()).getApplication()).getVer());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mCompositeDisposableHelper.clear();

        Observable<String> network = ApiHelper.getInstance(getContext())
                .getService(MinovoApiService.class, false)
                .getStringResponse(Cons.SEARCH_KEYWORD_RELATIVE + Utils.makeParam(valRequest));
        // An empty response leaves the current suggestions on screen, and a failure is ignored, so
        // the list changes only on a non-empty success.
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(network, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    ArrayList<RelativeSearchWord> dataList = convertKeywordSet(strSearch, response);
                    mAdapter.setData(dataList);
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        }));
    }

    public void setOnRelativeWordClickListener(OnRelativeWordClickListener listener) {
        this.onWordClickListener = listener;
    }

    public void setOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
        this.onKeyboardHiddenListener = listener;
    }

    public void setOnIntoSearchBarWord(SearchRowView.OnIntoSearchBarWord listener) {
        this.mWordIntoListener = listener;
    }

    private class RelativeKeywordAdapter extends RecyclerView.Adapter {

        private ArrayList<RelativeSearchWord> dataList = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(mInflater.inflate(R.layout.cell_search_relative_goods_word, viewGroup, false));
        }

        /**
         * One listener is shared by all rows; the item comes from the row's tag set in
         * onBindViewHolder. The owner's listener runs first. The category event is tracked only
         * for items with fCate set, and only when a listener exists.
         */
        View.OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWordClickListener != null && v.getTag() != null) {
                    onWordClickListener.onClickWord((RelativeSearchWord) v.getTag());
                    if (((RelativeSearchWord) v.getTag()).fCate) {
                        ((ApplicationMinovo) ((BaseActivity) getContext()).getApplication()).doEventTrackerFA("search", "search_auto_cate");
                    }
                }
            }

        };

        /**
         * The tag and the click listeners are reset on every bind because rows are recycled.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final RelativeSearchWord wordObj = dataList.get(i);
            Utils.Print("wordObj toString " + wordObj.toString());

            // A category label takes precedence: a non-empty cateName is shown, otherwise word.
            String str = "";
            if (!TextUtils.isEmpty(wordObj.cateName)) {
                str = wordObj.cateName;
            } else {
                str = wordObj.word;
            }

            // Splits a "first>second" label into two lines. Trailing spaces just before '>' are
            // dropped and the rest after '>' is kept, so "A > B" gives "A" and " B" with its
            // leading space.
            if (str.contains(">")) {

                String text1 = str.substring(0, str.indexOf(">")).replaceAll("\\s+$", "");
                String text2 = str.substring(str.indexOf(">") + 1, str.length());

                // Each half is highlighted on its own through getHtmlKeyword(String), so the typed
                // text is marked in whichever half contains it. For example, label A>B with typed
                // text B marks only the second line.
                holder.keyword.setText(Html.fromHtml(wordObj.getHtmlKeyword(text1)));
                holder.iv_arrow.setVisibility(View.VISIBLE);
                holder.keywordsub.setVisibility(VISIBLE);
                holder.keywordsub.setText(Html.fromHtml(wordObj.getHtmlKeyword(text2)));


            } else {
                // getHtmlKeyword() chooses cateName or word by the same rule as above, so it
                // highlights the label that is shown.
                holder.keyword.setText(Html.fromHtml(wordObj.getHtmlKeyword()));
                holder.iv_arrow.setVisibility(GONE);
                holder.keywordsub.setVisibility(GONE);
            }

            holder.cateName.setText(wordObj.fCate ? "카테고리" : "");
            // The insert button passes word even when the label shown is cateName, and the button
            // is visible only when cateCode is empty.
            holder.btnIntoWord.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWordIntoListener != null) {
                        mWordIntoListener.onIntoWord(wordObj.word, "search_auto_input");
                    }
                }
            });
            holder.ll_keyword.setTag(wordObj);
            holder.ll_keyword.setOnClickListener(onClickListener);
            // Rows without a category code show the insert button; rows with one hide it. For
            // items parsed from JSON, fCate can be true only when cateCode is non-empty, so rows
            // tagged as a category never show the insert button.
            holder.btnIntoWord.setVisibility(TextUtils.isEmpty(wordObj.cateCode) ? View.VISIBLE : View.GONE);
        }

        /**
         * Copies the given list; null empties the adapter.
         */
        private void setData(ArrayList<RelativeSearchWord> list) {
            dataList.clear();
            if (list != null) dataList.addAll(list);
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Holds the views of one suggestion cell: ll_keyword is the tap target for choosing an item,
     * and btnIntoWord is the insert button.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_keyword;
        TextView keyword, keywordsub;
        TextView cateName;
        ImageView iv_arrow;
        View borderView;
        View btnIntoWord;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_keyword = itemView.findViewById(R.id.ll_keyword);
            keyword = itemView.findViewById(R.id.text_search_word);
            keywordsub = itemView.findViewById(R.id.text_search_word_sub);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
            cateName = itemView.findViewById(R.id.text_cate_name);
            borderView = itemView.findViewById(R.id.border_view);
            btnIntoWord = itemView.findViewById(R.id.btn_into_search_bar);
        }
    }

    interface OnRelativeWordClickListener {
        void onClickWord(RelativeSearchWord records);
    }

    /**
     * Parses strObject as a JSON object and turns each element of its auto array into an item tied
     * to reqWord. Empty input, a missing or empty auto array, or text that is not a JSON object
     * yields an empty list.
     */
    public static ArrayList<RelativeSearchWord> convertKeywordSet(String reqWord, String strObject) {
        ArrayList<RelativeSearchWord> list = new ArrayList<>();
        if (!TextUtils.isEmpty(strObject)) {
            try {
                JSONObject json = new JSONObject(strObject);
                JSONArray arr = json.optJSONArray("auto");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        list.add(new RelativeSearchWord(arr.optJSONObject(i), reqWord));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Holds one suggestion: the display word, an optional category code and name, and the typed
     * reqWord used for highlighting. fCate marks category suggestions.
     */
    public static class RelativeSearchWord {
        String cateCode, word, cateName, type;
        String reqWord;// 요청한 단어
        String in_keyword;
        boolean isVisible = true;
        boolean fCate;

        static final String SEPARATOR_CATE_NAME = "|";
        static final String SEPARATOR_CATE_CODE = "^C:";
        private static final String HIGHLIGHT_COLOR_FONT_TAG = "<font color=\"#2D9FE8\">";

        /**
         * cateName is filled from keyword only when cate is non-empty, and fCate is true only when
         * cateName ends up non-empty. For example, {cate:"12", keyword:"shoes"} gives cateName and
         * word both "shoes" and fCate true. {keyword:"shoes"} gives word "shoes", a null cateName
         * and fCate false. in_keyword defaults to N when absent.
         */
        public RelativeSearchWord(JSONObject jObj, String reqWord) {
            this.reqWord = reqWord;
            try {
                cateCode = jObj.optString("cate", "");
                if (!cateCode.isEmpty()) {
                    cateName = jObj.optString("keyword", "");
                }
                word = jObj.optString("keyword", "");
                type = jObj.optString("type", "");
                in_keyword = jObj.optString("in_keyword", "N");
                fCate = cateName != null && !cateName.isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses a string of the form word^C:code|name after stripping every W: occurrence, using
         * the first ^C: and the first |. The +3 skips the three characters of ^C:. For example,
         * W:shoes^C:12|Shoes gives word "shoes", cateCode "12" and cateName "Shoes". Unless both
         * separators are present, the whole stripped string becomes word and fCate is false.
         */
        public RelativeSearchWord(String baseKeyword, String reqWord) {
            this.reqWord = reqWord;
            String data = baseKeyword.replaceAll("W:", "");

            if (data.contains(SEPARATOR_CATE_CODE) && data.contains(SEPARATOR_CATE_NAME)) {
                int idxCateName = data.indexOf(SEPARATOR_CATE_NAME);
                int idxCateCode = data.indexOf(SEPARATOR_CATE_CODE);
                cateName = data.substring(idxCateName + 1);
                cateCode = data.substring(idxCateCode + 3, idxCateName);
                word = data.substring(0, idxCateCode);

                fCate = true;
            } else {
                word = data;
                fCate = false;
            }
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * Wraps every occurrence of reqWord in a colored font tag for Html.fromHtml, using
         * cateName when set and word otherwise. For example, word "redshoes" with reqWord "red"
         * gives the tagged "red" followed by "shoes". Matching is exact and case-sensitive because
         * String.replace is used.
         */
        public String getHtmlKeyword() {
            if (TextUtils.isEmpty(cateName)) {
                return word.replace(reqWord, HIGHLIGHT_COLOR_FONT_TAG + reqWord + "</font>");
            } else {
                return cateName.replace(reqWord, HIGHLIGHT_COLOR_FONT_TAG + reqWord + "</font>");
            }
        }

        private String getHtmlKeywordForSubscription() {
            if (TextUtils.isEmpty(cateName)) {
                return word.replace(reqWord, HIGHLIGHT_COLOR_FONT_TAG + reqWord + "</font>");
            } else {
                return cateName.replace(reqWord, HIGHLIGHT_COLOR_FONT_TAG + reqWord + "</font>");
            }
        }

        /**
         * Applies the same highlighting to any given string; onBindViewHolder uses it for each
         * half of a split label.
         */
        public String getHtmlKeyword(String data) {
            return data.replace(reqWord, HIGHLIGHT_COLOR_FONT_TAG + reqWord + "</font>");
        }


        public String getCateCode() {
            return cateCode;
        }


        public String getCateName() {
            return cateName;
        }

        public String getReqWord() {
            return reqWord;
        }

        public String getIn_keyword() {
            return in_keyword;
        }

        public String getWord() {
            return word;
        }

        public boolean isfCate() {
            return fCate;
        }

        @Override
        public String toString() {
            return "RelativeSearchWord{" +
                    "cateCode='" + cateCode + '\'' +
                    ", word='" + word + '\'' +
                    ", cateName='" + cateName + '\'' +
                    ", reqWord='" + reqWord + '\'' +
                    ", in_keyword='" + in_keyword + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
