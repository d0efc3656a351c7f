/*
 * Runs the search screen: a text field with live suggestions sits above a tabbed list that shows
 * either recent keywords or the popular-keyword ranking. onCreate finds the bottom controller,
 * builds the views in setView, wires the input bar in setWordInputBar and then opens the recent
 * tab; the order matters because the input bar and the tab switch use views that setView looks up.
 * The keyboard action, the search button, a clicked row and a returned result all end in
 * SearchUtil.onSearch, while a category suggestion opens LpActivity instead. The fragments report
 * back through the keyword-click, into-search-bar and keyboard-hidden callbacks implemented here.
 * The length of the typed text decides whether the suggestion view, the clear icon and the bottom
 * controller are visible.
 */
package com.minovo.android.act.main.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.views.SearchRowView;

import java.util.ArrayList;
import java.util.Objects;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchRowView.OnKeywordClickListener, SearchRowView.OnIntoSearchBarWord, OnKeyboardHiddenListener {

    private final String TAG = SearchActivity.class.getSimpleName();

    /**
     * Type keys passed to replaceFragment to choose which list fills the word-list frame.
     */
    public static final String ROW_TYPE_RECENT = "recent_search_word";
    public static final String ROW_TYPE_POPULAR = "popular_search_word";


    EditText mWordInput;
    LinearLayout frame_search_back;


    InputMethodManager inputMethodManager;
    boolean finishAni;
    private FragmentManager fragmentManager;

    private SearchUtil searchUtil;
    private View btnRecentType;
    private View btnPopularType;
    ImageView iv_search_clear;
    private View bottomButtonFrame;
    private View contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_search);

        // True when the caller did not put an "ani" extra.
        finishAni = getIntent().getBooleanExtra("ani", true);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        frame_search_back = (LinearLayout) findViewById(R.id.frame_search_back);
        frame_bottom_ctlr = (LinearLayout) findViewById(R.id.frame_bottom_ctlr);

        Button btn_search_bottom_close = (Button) findViewById(R.id.btn_search_bottom_close);
        btn_search_bottom_close.setOnClickListener((v) -> {
            finish();
        });

        mContext = this;
        // setView must run before setWordInputBar, which uses relativeWordView and
        // bottomButtonFrame found there.
        setView();
        setWordInputBar();
        // Opens the recent tab at start; onTypeChangeButton swaps in a fragment only when that tab
        // is not already selected.
        onTypeChangeButton(btnRecentType.getId());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ApplicationMinovo) getApplication()).doTracker(this, "search");
    }

    private void setWordInputBar() {
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        iv_search_clear.setOnClickListener(this);
        iv_search_clear.setVisibility(View.GONE);
        mWordInput = (EditText) findViewById(R.id.et_search_input_field);

        Intent intent = getIntent();
        // A keyword passed in SEARCH_EDIT_TEXT is put into the field before the text watcher is
        // attached at the end of this method, so the watcher does not react to it. For that reason
        // the suggestion view is primed by hand and kept hidden, and the clear icon is shown.
        if (intent != null) {
            String searchValue = intent.getStringExtra("SEARCH_EDIT_TEXT");
            if (!Utils.isEmpty(searchValue)) {
                mWordInput.setText(searchValue);
                relativeWordView.onKeywordChange(searchValue);
                relativeWordView.setVisibility(View.GONE);
                iv_search_clear.setVisibility(View.VISIBLE);
            }

        }

        SearchUtil.Companion.focusInputAtEnd(mWordInput);

        mWordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text goes through removeExtraString before it is searched, as with
                    // the search button.
                    searchUtil.onSearch(Utils.removeExtraString(mWordInput.getText().toString()));
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.btn_search).setOnClickListener(this);
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Utils.Print("TextWatcher onTextChanged " + s.toString());
                // Any non-empty text refreshes suggestions for the current text and shows them
                // over the list, and the bottom controller is hidden. On empty text the controller
                // comes back only when the recent tab is selected, because the popular tab keeps
                // it hidden.
                if (s.length() > 0) {
                    relativeWordView.onKeywordChange(s.toString());
                    relativeWordView.setVisibility(View.VISIBLE);
                    bottomButtonFrame.findViewById(R.id.frame_bottom_ctlr).setVisibility(View.INVISIBLE);
                    iv_search_clear.setVisibility(View.VISIBLE);
                } else {
                    relativeWordView.setVisibility(View.GONE);
                    iv_search_clear.setVisibility(View.GONE);
                    if (btnRecentType.isSelected()) {
                        bottomButtonFrame.findViewById(R.id.frame_bottom_ctlr).setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Utils.Print("TextWatcher beforeTextChanged " + s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the visibility rules of onTextChanged once the edit has been applied,
                // without asking for new suggestions.
                if (TextUtils.isEmpty(s.toString())) {

                    relativeWordView.setVisibility(View.GONE);
                    iv_search_clear.setVisibility(View.GONE);
                    if (btnRecentType.isSelected()) {
                        bottomButtonFrame.findViewById(R.id.frame_bottom_ctlr).setVisibility(View.VISIBLE);
                    }
                } else {
                    relativeWordView.setVisibility(View.VISIBLE);
                    iv_search_clear.setVisibility(View.VISIBLE);
                    bottomButtonFrame.findViewById(R.id.frame_bottom_ctlr).setVisibility(View.INVISIBLE);
                }

            }
        };
        mWordInput.addTextChangedListener(mTextWatcher);
    }

    private void setView() {
        // This one SearchUtil, built with this activity, runs every search started from this
        // screen.
        searchUtil = new SearchUtil(this);
        relativeWordView = (SearchSuggestionView) findViewById(R.id.relative_word_view);
        contentFrame = findViewById(R.id.frame_search_content);
        findViewById(R.id.btn_prev).setOnClickListener(this);


        bottomButtonFrame = findViewById(R.id.bottom_frame);
        bottomButtonFrame.findViewById(R.id.btn_search_bottom_close).setOnClickListener((v) -> {
            finish();
        });

        relativeWordView.setOnKeyboardHiddenListener(this);
        relativeWordView.setOnIntoSearchBarWord(this);
        relativeWordView.setOnRelativeWordClickListener(new SearchSuggestionView.OnRelativeWordClickListener() {
            @Override
            public void onClickWord(SearchSuggestionView.RelativeSearchWord searchWordVo) {
                if (searchWordVo != null) {
                    // A suggestion counts as a category only when it has a category code and type
                    // "C". Anything else, including a "C" row without a code, is searched as a
                    // keyword with row type "search_auto".
                    if (!TextUtils.isEmpty(searchWordVo.cateCode) && searchWordVo.type.equals("C")) {
                        //카테고리 클릭
                        onCategoryClick(searchWordVo);
                    } else {//키워드 클릭
                        onKeywordClick(searchWordVo.word, "search_auto");
                    }
                }
            }
        });
        btnRecentType = findViewById(R.id.text_recent_search_word);
        btnRecentType.setOnClickListener(typeButtonCLickListener);
        btnPopularType = findViewById(R.id.text_popular_search_word);
        btnPopularType.setOnClickListener(typeButtonCLickListener);
        tv_search_save_toggle = (TextView) findViewById(R.id.tv_search_save_toggle);
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Created once and reused on later switches back to the recent tab, so its listeners and
     * bottom button are set only the first time.
     */
    private SearchRecentFragment recentWordFragment;


    private void replaceFragment(String type) {
        fragmentManager = getSupportFragmentManager();
        if (type.equals(ROW_TYPE_RECENT)) {
            if (recentWordFragment == null) {
                recentWordFragment = new SearchRecentFragment();
                recentWordFragment.setOnKeywordClickListener(SearchActivity.this);
                recentWordFragment.setOnIntoSearchBarWord(SearchActivity.this);
                recentWordFragment.setOnKeyboardHiddenListener(SearchActivity.this);
                recentWordFragment.setBottomButton(bottomButtonFrame);
            }

            fragmentManager.beginTransaction().replace(R.id.frame_search_word_list, recentWordFragment).commit();

        } else if (type.equals(ROW_TYPE_POPULAR)) {
            // A new ranking fragment is built on each switch, and popularList goes in as its
            // arguments.
            SearchRankFragment rankFragment = new SearchRankFragment();
            rankFragment.setOnKeywordClickListener(SearchActivity.this);
            rankFragment.setOnKeyboardHiddenListener(SearchActivity.this);

            Bundle args = new Bundle();
            args.putParcelableArrayList(SearchRankFragment.EXTRA_POPULAR_LIST, popularList);
            rankFragment.setArguments(args);
            fragmentManager.beginTransaction().replace(R.id.frame_search_word_list, rankFragment).commit();
        }

    }


    private View.OnClickListener typeButtonCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onTypeChangeButton(v.getId());
        }
    };

    /**
     * Handed to each new ranking fragment; an empty list makes that fragment fetch the ranking
     * from the server itself.
     */
    private ArrayList<SearchRankFragment.PopularVo> popularList = new ArrayList<>();
    private SearchSuggestionView relativeWordView;
    LinearLayout frame_bottom_ctlr;
    TextView tv_search_save_toggle;

    @Override
    public void onScrollState(int dy) {
        // Only a positive dy from the list's scroll callback hides the keyboard.
        if (dy > 0) {
            try {

                if (inputMethodManager.isAcceptingText()) {
                    Utils.Print("Software Keyboard was shown");
                    // requireNonNull throws when no view has focus; that exception, like any other
                    // here, is swallowed so that scrolling never fails.
                    inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } else {
                    Utils.Print("Software Keyboard was not shown");
                }

            } catch (Exception e) {

            }


        }
    }

    private void onTypeChangeButton(int id) {
        try {
            switch (id) {
                case R.id.text_recent_search_word:

                    if (btnRecentType.isSelected()) {
                        //재클릭은 제외 시킨다.
                        break;
                    }
                    replaceFragment(ROW_TYPE_RECENT);
                    btnRecentType.setSelected(true);
                    btnPopularType.setSelected(false);
                    // The bottom controller belongs to the recent tab: it is visible there and
                    // hidden, with its space kept, on the popular tab.
                    frame_bottom_ctlr.setVisibility(View.VISIBLE);
                    break;
                case R.id.text_popular_search_word:
                    if (btnPopularType.isSelected()) {
                        break;
                    }
                    replaceFragment(ROW_TYPE_POPULAR);
                    btnPopularType.setSelected(true);
                    btnRecentType.setSelected(false);
                    frame_bottom_ctlr.setVisibility(View.INVISIBLE);
                    break;
            }
            // Also runs after a repeat click breaks out early, so the backgrounds are reapplied
            // and the tracker event is sent again.
            setTabTextSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 탭의 선택 상태에 따라 백그라운드 이미지 교체
     */
    private void setTabTextSelected() {

        // The FA event is sent for whichever tab is selected, every time this runs.
        if (btnRecentType.isSelected()) {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("search", "recent");
            btnRecentType.setBackgroundResource(R.drawable.border_searchview_left_s);

        } else {
            btnRecentType.setBackgroundResource(R.drawable.border_searchview_left);
        }

        if (btnPopularType.isSelected()) {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("search", "popular");
            btnPopularType.setBackgroundResource(R.drawable.border_searchview_right_s);
        } else {
            btnPopularType.setBackgroundResource(R.drawable.border_searchview_right);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prev: {
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "search_back");
                finish();
            }
            break;
            case R.id.btn_search: {
                String keyword = Utils.removeExtraString(mWordInput.getText().toString());
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "search_search");

                // An empty keyword goes to image search only when the "minovo_lab_feat" preference
                // is true. Otherwise onSearch receives the keyword as it is, even when empty.
                if (TextUtils.isEmpty(keyword) && mShared.getBooleanValue("minovo_lab_feat", false)) {
                    callImageSearch();
                } else {
                    searchUtil.onSearch(keyword);
                }
            }
            break;
            case R.id.iv_search_clear: {
                // Clearing fires the text watcher, which hides the suggestions and the clear icon.
                mWordInput.setText("");
            }
            break;
        }
    }

    private void callImageSearch() {
    }

    @Override
    public void onKeywordClick(String keyword, String rowType) {
        ((ApplicationMinovo) getApplication()).doEventTrackerFA("search", rowType);
        try {
            // If removeExtraString throws, the keyword is searched as received.
            keyword = Utils.removeExtraString(keyword);
        } catch (Exception e) {
        }
        searchUtil.onSearch(keyword);
    }

    @Override
    public void onIntoWord(String word, String source) {
        ((ApplicationMinovo) getApplication()).doEventTrackerFA("search", source);
        // Setting the text fires the watcher, which shows suggestions for the word; the caret then
        // moves to the end. word must not be null.
        mWordInput.setText(word);
        mWordInput.setSelection(word.length());
    }

    private void onCategoryClick(SearchSuggestionView.RelativeSearchWord wordVo) {
        Intent intent = new Intent(this, LpActivity.class);
        intent.putExtra("cate", wordVo.cateCode);
        // in_keyword must be non-null; any value other than "N" also passes the word on to the
        // list screen.
        if (!wordVo.in_keyword.equals("N")) {
            intent.putExtra("in_keyword", wordVo.word);
        }
        startActivityAddAnimation(intent, -1);
        // Closes the search screen after starting the list, through the overridden finish.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including those after a category click or from the close buttons, also runs
        // finishWithAnimation after the framework finish.
        finishWithAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-empty "keyword" extra fills the field, and that word is
        // searched as given, without removeExtraString.
        if (resultCode == RESULT_OK){
            if (data != null){
                String resultWord = data.getStringExtra("keyword");
                if (!TextUtils.isEmpty(resultWord)){
                    mWordInput.setText(resultWord);
                    searchUtil.onSearch(resultWord);
                }
            }
        }
    }

    /**
     * Read by SearchRankFragment from this activity's launch intent to rank keywords within one
     * category.
     */
    public static final String EXTRA_CATE_CODE = "cate_code";
}
