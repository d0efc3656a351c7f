/*
 * Runs a keyword search from the search screen. It checks the typed word, asks the server whether
 * the word should redirect, then opens a category listing page, a search results page or a link,
 * and saves the word to recent-search history. onSearch is the entry point and calls
 * callRidirectionPage, whose OnComplete callback reports true when the server reply was handled
 * and false otherwise; on false, onSearch falls back to a plain results search. Both navigation
 * paths finish the current activity and clear the static navigation list held in
 * ApplicationMinovo. History writes all go through addSearchItem, which obeys a saved on/off
 * setting.
 */
package com.minovo.android.act.main.search;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.SearchVo;
import com.minovo.android.vo.pelvator.KeywordSearchVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SearchUtil {
    public static final char[] SPECIAL_CHAR = {'\'', '\\', '^', '&', '~', '!', '@', '$', '%', '*', '+', '=', '\\',
            '{', '}', '[', ']', ';', '/', '<', '>', ',', '?', '(', ')', '"', '_', '-', '`', '|'};
    private final String TAG = "SearchUtil";
    private SearchActivity mActivity;
    private DBHelper mDbHelper;
    private SharedPrefManager mShared;

    public SearchUtil(SearchActivity mActivity) {
        init(mActivity);
    }

    /**
     * Kept separate from the constructor so an existing instance can be re-pointed at another
     * SearchActivity; the DB helper and preferences are fetched as shared instances for that
     * activity.
     */
    public void init(SearchActivity mActivity) {
        this.mActivity = mActivity;
        mDbHelper = DBHelper.getInstance(mActivity);
        mShared = SharedPrefManager.getInstance(mActivity);
    }

    /**
     * Putting the field's own text back and then selecting its length leaves the caret after the
     * last character, so the user can keep typing where the previous word ended.
     */
    public static void setLastSearchWord(EditText mWordInput) {
        mWordInput.setText(mWordInput.getText());
        mWordInput.setSelection(mWordInput.getText().length());
        mWordInput.requestFocus();
    }

    /**
     * Empty input is ignored without any message, while one-character input gets a dialog and
     * stops here. Every other word goes to the server redirect lookup.
     */
    public void onSearch(final String search) {
        if (TextUtils.isEmpty(search)) {
            return;
        }

        // The exception list is checked with String.contains on the stored preference value, so a
        // single character passes when it appears anywhere in that stored string.
        if (search.length() <= 1 && !mShared.getStringValue("EXCEPTION_KEYWORD").contains(search)) { // 키워드가 1자 이하일때 체크하고 예외예워드가 있을 시 제외함
            new AlertDialog.Builder(mActivity)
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

        // Focus is cleared and the keyboard hidden before the network call, so the keyboard is not
        // left open over the page that is about to open.
        if (mActivity.mWordInput != null) {
            mActivity.mWordInput.clearFocus();
        }
        SearchActivity.hideKeyboard(mActivity);

        try {
            callRidirectionPage(mActivity, new OnComplete<Boolean>() {
                @Override
                public void OnComplete(Boolean flag) {


                    // False means the server gave no usable redirect, whether from an error, a
                    // failed call or an empty word. The word is then saved as a plain search ("S")
                    // with no category and the results page opens.
                    if (!flag) {
                        addSearchItem(mActivity, search, "", "S");
                        goSrpActivity(mActivity, search, "");
                    }
                }
            }, search);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the results page with the keyword and category as extras, then finishes the caller so
     * the search screen does not stay in the back stack.
     */
    static void goSrpActivity(BaseActivity activity, String search, String cate) {

        Intent intent = new Intent(activity, SrpActivity.class);
        intent.putExtra("keyword", search);
        intent.putExtra("cate", cate);
        activity.startActivityAddAnimation(intent, -1);
        activity.finish();

        // The list is created on first use, and the index is reset only at that point. After that
        // the list is always emptied, so the navigation trail starts over on the new page.
        if (ApplicationMinovo.arrNavigation == null) {
            ApplicationMinovo.arrNavigation = new ArrayList<>();
            ApplicationMinovo.indexNavigation = 0;
        }
        ApplicationMinovo.arrNavigation.clear();
    }

    static public void addSearchItem(BaseActivity activity, String search, String cate, String type) {

        // The setting defaults to true, so history is saved until the user turns it off. When it
        // is off, nothing is written and no failure is logged.
        boolean bFlag = activity.mShared.getBooleanValue("search_list_save_toggle", true);

        if (!bFlag) {
            return;
        }

        SearchVo recentSearchVo = new SearchVo();
        recentSearchVo.keyword = search;
        recentSearchVo.cate = cate;
        recentSearchVo.type = type;

        // A failed insert is only logged. The search still goes on and the caller is not told.
        boolean isOk = DBHelper.getInstance(activity).addRecentSearched(recentSearchVo);
        if (!isOk) {
            Utils.Print("최근 검색어 추가 실패");
        }
    }

    /**
     * The listener receives exactly one result on each path: false at once for an empty keyword,
     * false on a network failure or a parse or branch exception, and true after a recognised reply
     * has been acted on.
     */
    static public void callRidirectionPage(BaseActivity activity, OnComplete<Boolean> listener, final String keyword) {

        try {
            if (keyword.isEmpty()) {
                listener.OnComplete(false);
            } else {
                final String API_URL = Cons.DEPART_URL + "/search/ajax/mpKeywordSearch.jsp";
                ContentValues params = new ContentValues();


                params.put("keyword", keyword);
                params.put("device", "AOS");
                params.put("app_type", "A");
                params.put("version", ((ApplicationMinovo) activity.getApplication()).getVer());

                // The keyword, platform and app version are sent as a query string built from the
                // ContentValues and appended to the endpoint URL.
                Observable apiObserable = ApiHelper.getInstance(activity).getService(MinovoApiService.class, false).getStringResponse(API_URL + Utils.makeParam(params));
                // The subscription is registered with the activity's disposable helper, so the
                // callbacks are tied to that activity rather than left free-standing.
                activity.getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(apiObserable, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {
//                            {"result" : "lp" ,  "category" : "23666355"}		==> LP
//                            {"result" : "srp" , "keyword" : "삼성"} 			==> SRP
//                            {"result" : "" 	  , "link" : "링크주소"} 		==> 웹뷰 페이지 이동
                            String useKeyword = keyword;
                            Gson gson = new GsonBuilder().serializeNulls().create();
                            KeywordSearchVo.KSvo Result = gson.fromJson(result, KeywordSearchVo.KSvo.class);
                            // The parsed keyword is replaced with the word the user typed, so
                            // later branches that read Result.getKeyword() work with the typed
                            // word.
                            if (!keyword.equals(Result.getKeyword())) {
                                Result.setKeyword(keyword);
                            }
                            // An "lp" reply opens the category listing. When the reply has a
                            // non-empty in_keyword, that value is passed on and is also what gets
                            // saved to history, with type "L" and the reply's category.
                            if (Result.getResult().equals("lp")) {
                                String cate = Result.getCategory();
                                Intent intent = new Intent(activity, LpActivity.class);
                                intent.putExtra("cate", cate);
                                intent.putExtra("lpkeyword", keyword);

                                if (!Result.getIn_keyword().isEmpty()) {
                                    intent.putExtra("in_keyword", Result.getIn_keyword());
                                    useKeyword = Result.getIn_keyword();
                                }

                                addSearchItem(activity, useKeyword, cate, "L");
                                activity.startActivityAddAnimation(intent, -1);

                                activity.finish();
                                if (ApplicationMinovo.arrNavigation == null) {
                                    ApplicationMinovo.arrNavigation = new ArrayList<>();
                                    ApplicationMinovo.indexNavigation = 0;
                                }
                                ApplicationMinovo.arrNavigation.clear();

                            } else if (Result.getResult().equals("srp")) {
                                // For "srp", the keyword read here has just been set from the
                                // typed word, while the category comes from the server reply.
                                String key = Result.getKeyword();
                                String cate = Result.getCategory();
                                addSearchItem(activity, key, cate, "S");
                                goSrpActivity(activity, key, cate);
                            } else {

                                // Any other result value is treated as a link and passed to the
                                // activity's URL handler. History saves the typed word as a plain
                                // search with no category, and the current activity is not
                                // finished on this path.
                                activity.shouldOverrideUrlLoading(null, Result.getLink(), null);
                                addSearchItem(activity, keyword, "", "S");
                            }
                            // Reached only after one branch has run. A null result field, or any
                            // exception thrown while navigating, ends in the catch below and
                            // reports false, which makes onSearch open the results page.
                            listener.OnComplete(true);
                        } catch (Exception e) {
                            listener.OnComplete(false);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        listener.OnComplete(false);
                    }
                }));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The listener is null-checked only here, in the outer handler that catches exceptions
            // thrown while building or sending the request.
            if (listener != null)
                listener.OnComplete(false);
        }

    }
}
