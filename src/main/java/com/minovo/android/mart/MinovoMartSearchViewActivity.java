/*
 * Runs a mart search screen with a keyword box, a list of recent searches read from the local
 * database, and a popular-keyword panel filled by a network call. The keyboard search action, the
 * search button, a popular keyword, onKeywordSetting and a keyword returned through
 * onActivityResult all call onSearch. onSearch checks the length, logs the keyword, saves it as
 * recent when saving is on, opens MinovoMartSrpActivity and finishes this screen. One shared
 * preference flag, martsearch_list_save_toggle (default true), decides whether searches are saved
 * and whether the recent list or a notice is shown. onCreate binds every view and creates the
 * adapter before the setup methods run, because each of them reads those fields.
 */
package com.minovo.android.mart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.search.OnKeyboardHiddenListener;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.controller.MinovoMartPopularSearchListHolder;
import com.minovo.android.mart.controller.MinovoMartSearchRecentAdapter;
import com.minovo.android.mart.service.MinovoMartApiService;
import com.minovo.android.mart.service.MartApiHelper;
import com.minovo.android.mart.view.MinovoMartSearchRowView;
import com.minovo.android.mart.vo.MinovoMartSearchVo;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves as the click listener for its own buttons and popular items, as the keyword listener for
 * recent-search rows, and as the receiver of scroll deltas through onScrollState.
 */
public class MinovoMartSearchViewActivity extends BaseActivity implements View.OnClickListener, MinovoMartSearchRowView.OnKeywordClickListener, OnKeyboardHiddenListener {
    TextView enurimart_cate_title;
    MinovoMartPresenter mPresenter;
    EditText mWordInput;
    ImageView iv_search_clear;
    RecyclerView mRecycler;
    MinovoMartSearchRecentAdapter adapter;
    DBHelper mDbHelper;
    /**
     * Container that the popular-search layout is inflated into. It is hidden together with the
     * category title whenever the popular keywords cannot be loaded or parsed.
     */
    LinearLayout ll_popular_searchlist;

    //검색 저장 설정 버튼 영역
    LinearLayout ll_search_save_toggle,ll_search_remove_all;
    /**
     * tv_searchmode shows the toggle label picked by the save flag. tv_empty_search carries either
     * the no-recent-searches notice or the auto-save-off notice, and is shown in place of the
     * recycler.
     */
    TextView tv_searchmode, tv_empty_search;

    /**
     * Read from the "ani" extra, and stays true when the extra is absent.
     */
    boolean finishAni = true;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_enurimart_searchview);
        finishAni = getIntent().getBooleanExtra("ani", true);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        findViewById(R.id.mart_act_search_back).setOnClickListener((view) -> {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "search_back");
            finish();
        });

        // mContext and mShared are not declared in this class, so they are inherited from
        // BaseActivity. mContext is assigned here because DBHelper, SharedPrefManager and the
        // presenter below all take it.
        mContext = this;
        mDbHelper = DBHelper.getInstance(mContext);
        mShared = SharedPrefManager.getInstance(mContext);
        ll_popular_searchlist = findViewById(R.id.ll_popular_searchlist);

        tv_searchmode = findViewById(R.id.tv_searchmode);
        tv_empty_search = findViewById(R.id.tv_empty_search);

        ll_search_save_toggle = findViewById(R.id.ll_search_save_toggle);
        ll_search_save_toggle.setOnClickListener(this);
        ll_search_remove_all = findViewById(R.id.ll_search_remove_all);
        ll_search_remove_all.setOnClickListener(this);

        iv_search_clear = findViewById(R.id.iv_search_clear);
        iv_search_clear.setOnClickListener(this);
        enurimart_cate_title = findViewById(R.id.enurimart_cate_title);

        mWordInput = findViewById(R.id.et_search);

        mRecycler = findViewById(R.id.enurimart_recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MinovoMartSearchRecentAdapter(this);
        mRecycler.setAdapter(adapter);

        // The presenter is only checked for null in onSearch before the static keyword log is
        // sent.
        mPresenter = new MinovoMartPresenter(mContext, (Activity) mContext);

        // setWordInputBar may prefill text from the intent. setDataTypeRecent ends with its own
        // setCenterMsg call, so the notice matches the list it has just loaded.
        setWordInputBar();
        setSaveToggleMsg();
        //최근검색어 없을때 메세지
        setCenterMsg();
        setDataTypeRecent();
        setPopularListView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        ((ApplicationMinovo) getApplication()).doTracker(this, "mart_search");
    }

    /**
     * 검색어 입력창
     */
    private void setWordInputBar() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // A non-empty MART_SEARCH_TEXT extra prefills the box, and setLastSearchWord then puts
            // the cursor after it and focuses the field.
            String searchText = mIntent.getStringExtra("MART_SEARCH_TEXT");
            if (Utils.isEmpty(searchText) == false) {
                mWordInput.setText(searchText);
            }
        }
        setLastSearchWord(mWordInput);
        // Only the IME search action is consumed and turned into a search. Returning false for
        // other actions leaves them to the default editor handling.
        mWordInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(Utils.removeExtraString(mWordInput.getText().toString()));
                return true;
            }
            return false;
        });
        findViewById(R.id.enurimart_search_button).setOnClickListener(this);

        // Both onTextChanged and afterTextChanged show the clear icon when there is text and hide
        // it when the box is empty.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Utils.Print("TextWatcher beforeTextChanged " + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Utils.Print("TextWatcher onTextChanged " + s.toString());
                if (s.length() > 0) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_search_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_search_clear.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }
        };
        mWordInput.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onScrollState(int dy) {
        // A positive dy means the list is scrolling down, so the keyboard is hidden. With no focused
        // view, requireNonNull throws and the catch drops it, leaving the keyboard as it was.
        if (dy > 0) {
            try {
                if (inputMethodManager.isAcceptingText()) {
                    Utils.Print("Software Keyboard was shown");
                    inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                } else {
                    Utils.Print("Software Keyboard was not shown");
                }
            } catch (Exception e) {
            }
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enurimart_search_button: {
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "search_search");
                onSearch(Utils.removeExtraString(mWordInput.getText().toString()));
                break;
            }
            case R.id.ll_search_save_toggle: {
                // The event is chosen from the value before the flip: when saving is currently on,
                // the tap turns it off, so keyword_off is logged.
                if (mShared.getBooleanValue("martsearch_list_save_toggle", true)) {
                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "keyword_off");
                } else {
                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "keyword_on");
                }
                // After the flag flips, the label, the notice and the list are all refreshed so
                // they agree with the new value. Turning saving off empties the adapter but does
                // not delete stored rows.
                mShared.setValue("martsearch_list_save_toggle", !mShared.getBooleanValue("martsearch_list_save_toggle", true));
                setSaveToggleMsg();
                setCenterMsg();
                setDataTypeRecent();
                break;
            }
            case R.id.ll_search_remove_all: {
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "keyword_delete");
                onRecentRemoveAll();
                break;
            }
            case R.id.iv_search_clear: {
                // Clearing the text fires the TextWatcher, which hides the clear icon again.
                mWordInput.setText("");
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "header_close");
                break;
            }
            case R.id.ll_mart_search_popular_item: {
                // The tag on the popular row view is cast to SearchVo. Its keyword fills the box
                // and is then searched.
                MinovoMartSearchVo.SearchVo vo = (MinovoMartSearchVo.SearchVo) view.getTag();
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "keyword_popular");
                mWordInput.setText(vo.keyword);
                onSearch(vo.keyword);
                break;
            }

            default:
                break;
        }
    }
    /**
     * There are three outcomes. Saving on with zero items shows the empty notice. Saving on with
     * items shows the recycler. Saving off always shows the off notice. Nothing changes if mShared
     * is null.
     */
    private void setCenterMsg() {
        if (mShared != null) {
            if (mShared.getBooleanValue("martsearch_list_save_toggle", true)) {
                if (getItemSize() == 0) {
                    tv_empty_search.setText("최근 검색어가 없습니다.");
                    tv_empty_search.setVisibility(View.VISIBLE);
                    mRecycler.setVisibility(View.GONE);
                } else {
                    tv_empty_search.setVisibility(View.GONE);
                    mRecycler.setVisibility(View.VISIBLE);
                }

            } else {
                tv_empty_search.setText("검색어 자동저장이 꺼져있습니다.");
                tv_empty_search.setVisibility(View.VISIBLE);
                mRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 최근 검색어 전체 삭제
     */
    private void onRecentRemoveAll() {
        // Rows are deleted only when the user taps the positive button. The negative button has no
        // listener, so it simply closes the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage("검색어를 모두 삭제하시겠습니까?")
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Reloading after the delete runs setCenterMsg, which swaps the now-empty
                        // recycler for the empty notice.
                        DBHelper.getInstance(mContext).removeAllMinovoMartRecentSearched();
                        setDataTypeRecent();
                    }
                })
                .setNegativeButton("취소", null)
                .show();
    }

    /**
     * 텍스트 문구 세팅
     */
    public void setSaveToggleMsg() {
        // The null checks let this be called before the views or preferences are ready, in which
        // case it does nothing.
        if (tv_searchmode != null && mShared != null) {
            boolean flag = mShared.getBooleanValue("martsearch_list_save_toggle", true);
            tv_searchmode.setText(flag ? "끄기" : "켜기");
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_search", "recent_keyword");
        mWordInput.setText(keyword);
        setLastSearchWord(mWordInput);
    }

    @Override
    public void onKeywordSetting(String keyword) {
        onSearch(keyword);
    }

    @Override
    public void finish() {
        // finishWithAnimation runs after super.finish, so it applies to this screen's exit.
        super.finish();
        finishWithAnimation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with a non-empty "keyword" extra fills the box and searches. Any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String keyword = data.getStringExtra("keyword");
                if (TextUtils.isEmpty(keyword) == false) {
                    mWordInput.setText(keyword);
                    onSearch(keyword);
                }
            }
        }
    }

    //=====================================================================================================
    // 최근 검색어 리스트
    //=====================================================================================================

    public int getItemSize() {
        // The count comes from the adapter, so it reflects the last setData or clear call rather
        // than the database.
        return adapter.getItemCount();
    }

    /**
     * With saving on, the list is reloaded from the database, and the adapter and row listener are
     * attached again. With saving off, the adapter is emptied. Either way, setCenterMsg then fixes
     * which of the list and the notice is visible.
     */
    void setDataTypeRecent() {
        if (mShared.getBooleanValue("martsearch_list_save_toggle", true)) {
            ArrayList<MinovoMartSearchVo> list = DBHelper.getInstance(this).getEnurimartSearchList();
            adapter.setData(list);
            adapter.setOnKeywordClickListener(this);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.clear();
        }
        setCenterMsg();
    }

    //=====================================================================================================
    // 검색 메소드
    //=====================================================================================================
    public static void setLastSearchWord(EditText wordInput) { //커서 제일 마지막으로 놓기
        // Setting the selection to the text length puts the cursor after the last character, for
        // example at index 4 for "milk", and the field then asks for focus.
        wordInput.setText(wordInput.getText());
        wordInput.setSelection(wordInput.getText().length()); // 커서 자동으로 제일 마지막에
        wordInput.requestFocus();
    }

    public void onSearch(String keyword) {
        // An empty keyword is dropped before anything is logged, saved or opened.
        if (TextUtils.isEmpty(keyword) == true) {
            return;
        }
        if (mPresenter != null) {
            // The log is sent before the length check, so a one-character keyword is logged even
            // when it is then rejected.
            MinovoMartPresenter.sendMartKeywordLog(mContext, keyword, "L2");
        }
        // Only keywords of one character reach this branch. Such a keyword is allowed only if the
        // EXCEPTION_KEYWORD preference string contains it as a substring. Otherwise a dialog is
        // shown and the search stops.
        if (!(keyword.length() > 1)) {
            if (!mShared.getStringValue("EXCEPTION_KEYWORD").contains(keyword)) {
                new android.app.AlertDialog.Builder(mContext)
                        .setTitle("검색")
                        .setMessage("2자 이상의 검색어를 넣으세요.\n특수문자는 제외 됩니다.")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
                return;
            }
        }

        // Focus is cleared and the keyboard hidden before this screen is left.
        if (mWordInput != null) {
            mWordInput.clearFocus();
        }

        hideKeyboard(this);
        try {
            // The keyword is saved before navigating because goMartListActivity finishes this
            // activity. The category and type are saved as empty strings.
            addSearchItem(keyword, "", "");
            goMartListActivity(keyword, "");
        } catch (Exception e) {
        }
    }

    private void callImageSearch(){
    }


    //==============================================================================
    // 인기 검색어
    //==============================================================================
    public void setPopularListView() {
        View mContentView = null;

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, inflate returns the root passed in, so mContentView is
        // ll_popular_searchlist itself, and the holder is built on that container.
        mContentView = mInflater.inflate(R.layout.cell_enurimart_list_popular_search, ll_popular_searchlist, true);

        MinovoMartPopularSearchListHolder popularHolder = new MinovoMartPopularSearchListHolder((BaseActivity) mContext, mContentView, this);
        MinovoMartSearchVo.PopularSearchVo vo = new MinovoMartSearchVo.PopularSearchVo();

        ArrayList<MinovoMartSearchVo.SearchVo> popularVoList = new ArrayList<>();

        // The keyword request carries the token and the default value from Utils. Its disposable
        // is added to mCompositeDisposableHelper so it is tracked with the activity's other
        // subscriptions.
        Observable<String> observable = MartApiHelper.getInstance(mContext).getService(MinovoMartApiService.class, false)
                .getMinovoMartKeyword(Utils.getTokenValue((BaseActivity) mContext), Utils.getDefaultPD((BaseActivity) mContext));

        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    final AtomicInteger sortCode = new AtomicInteger();
                    JsonElement langElement = new JsonParser().parse(data.trim());
                    // The response must be a JSON object whose "success" is true and whose "data"
                    // is a non-empty array. Any other shape hides the panel, either through these
                    // branches or through the catch below.
                    if (langElement.getAsJsonObject().get("success").getAsBoolean()) {
                        JsonArray jsonArray = langElement.getAsJsonObject().get("data").getAsJsonArray();
                        if (jsonArray != null && jsonArray.size() > 0) {
                            // Each array element's "keyword" string is emitted in order, because
                            // Observable.just completes at once. The strings are then collected
                            // into one list. For example, data
                            // [{"keyword":"milk"},{"keyword":"rice"}] yields two SearchVo entries
                            // with id 0 and empty cate and type.
                            mCompositeDisposableHelper.add(Observable.fromIterable(jsonArray)
                                    .flatMap(new Function<JsonElement, ObservableSource<?>>() {
                                        @Override
                                        public ObservableSource<?> apply(JsonElement jsonElement) throws Exception {
                                            return Observable.just(jsonElement.getAsJsonObject().get("keyword").getAsString());
                                        }
                                    })
                                    .toList()
                                    .doOnError(throwable -> {
                                        // If mapping fails, for example because an element has no
                                        // "keyword", the title and panel are hidden before the
                                        // error reaches the subscriber.
                                        enurimart_cate_title.setVisibility(View.GONE);
                                        ll_popular_searchlist.setVisibility(View.GONE);

                                    })
                                    .subscribe(obj -> {
                                        for (Object keyword : obj) {
                                            popularVoList.add(new MinovoMartSearchVo.SearchVo(0, (String) keyword, "", ""));
                                        }
                                        // The holder is bound only once, with the whole list,
                                        // after every keyword has been converted.
                                        vo.datas.addAll(popularVoList);
                                        popularHolder.onBind(vo);
                                    }, throwable -> {
                                    }));
                        } else {
                            enurimart_cate_title.setVisibility(View.GONE);
                            ll_popular_searchlist.setVisibility(View.GONE);
                        }
                    } else {
                        enurimart_cate_title.setVisibility(View.GONE);
                        ll_popular_searchlist.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    enurimart_cate_title.setVisibility(View.GONE);
                    ll_popular_searchlist.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(Throwable ex) {
                // A failed network call hides the popular section in the same way as an unusable
                // response.
                enurimart_cate_title.setVisibility(View.GONE);
                ll_popular_searchlist.setVisibility(View.GONE);
            }
        }));
    }




    public void addSearchItem(String keyword, String cate, String type) {
        // Nothing is written while saving is off. This matches the list being cleared in
        // setDataTypeRecent.
        if (!mShared.getBooleanValue("martsearch_list_save_toggle", true)) {
            return;
        }
        MinovoMartSearchVo vo = new MinovoMartSearchVo();
        vo.keyword = keyword;
        vo.cate = cate;
        vo.type = type;
        // A false return from the database add is only logged. The search still continues.
        if (!mDbHelper.addMinovoMartRecentSearched(vo)) {
            Utils.Print("최근 검색어 추가 실패");
        }
    }
    // 마트 상품리스트 페이지 이동
    void goMartListActivity(String keyword, String cate) {
        // Only the keyword is passed to MinovoMartSrpActivity.
        Intent mIntent = new Intent(mContext, MinovoMartSrpActivity.class);
        mIntent.putExtra("keyword", keyword);
        startActivity(mIntent);
        // This screen finishes right after starting the results screen, which runs the overridden
        // finish and its exit animation.
        finish();
    }

}
