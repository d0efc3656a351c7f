/*
 * Shows the popular-keyword ranking in a RecyclerView inside the search screen. onCreateView reads
 * the list handed over in its arguments. An empty list triggers requestPopularWordList, which asks
 * the server for the ranking, parses keywordList into PopularVo entries and gives them to
 * SearchRankingAdapter. Any other value goes straight to the adapter. Row clicks and scroll deltas
 * go back to the host through the listeners it sets, and PopularVo is Parcelable so that the list
 * can travel in a Bundle.
 */
package com.minovo.android.act.main.search;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchRankFragment extends Fragment {

    private final String TAG = "SearchWordListFragment";
    public static final String EXTRA_POPULAR_LIST = "popular_vo_list";
    private SearchRowView.OnKeywordClickListener mKeywordClickListener;
    private Context mContext;
    private ArrayList<PopularVo> popularList = new ArrayList<>();
    DisposableHolder mCompositeDisposableHelper;
    SearchRankingAdapter adapter;
    OnKeyboardHiddenListener mKeyboardHiddenListener;

    public SearchRankFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken before setRecyclerView, which uses it for the layout manager.
        mContext = inflater.getContext();

        View view = inflater.inflate(R.layout.frag_search_fragment, container, false);
        view.findViewById(R.id.frame_center_msg).setVisibility(View.GONE);
        setRecyclerView(view);

        Bundle args = getArguments();
        // Arguments must be present. A null list skips the request and leaves the adapter empty,
        // and a non-empty list is shown as it is.
        popularList = args.getParcelableArrayList(EXTRA_POPULAR_LIST);
        if (popularList != null && popularList.size() == 0) {
            requestPopularWordList(mContext);
        } else {
            adapter.setData(popularList);
        }
        return view;
    }

    private void setRecyclerView(View view) {
        adapter = new SearchRankingAdapter((BaseActivity) getActivity());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Passes on a listener set before the view existed; setOnKeywordClickListener covers one
        // set later.
        adapter.setOnKeywordClickListener(mKeywordClickListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards every vertical scroll delta, so the host must set the keyboard listener
                // before the list can scroll.
                mKeyboardHiddenListener.onScrollState(dy);
            }
        });
    }

    public void requestPopularWordList(final Context context) {
        // The category comes from the host activity's launch intent and is empty when that extra
        // is absent.
        Bundle extras = getActivity().getIntent().getExtras();
        String itemCateCode = "";
        if (extras != null) {
            itemCateCode = extras.getString(SearchActivity.EXTRA_CATE_CODE, "");
        }


        ContentValues param = new ContentValues();
        param.put("procType", "1");
        // Example: no cate_code gives procType 1 and orderBy 1; cate_code "X" gives procType 1,
        // orderBy 2 and cate X.
        if (TextUtils.isEmpty(itemCateCode)) {
            param.put("orderBy", "1");
        } else {
            param.put("orderBy", "2");
            param.put("cate", itemCateCode);
        }

        String url = Cons.SEARCH_KEYWORD_RANK + Utils.makeParam(param);
        // Reuses the host activity's disposable holder when it has one, so the call is added to
        // that holder; otherwise a fresh holder is kept on this fragment.
        mCompositeDisposableHelper = ((BaseActivity) getActivity()).mCompositeDisposableHelper == null ? new DisposableHolder() : ((BaseActivity) getActivity()).mCompositeDisposableHelper;

        Observable<String> observable = ApiHelper.getInstance(mContext)
                .getService(MinovoApiService.class, true)
                .getStringResponse(url);

        mCompositeDisposableHelper.add(
                RxJava2ApiCallHelper.call(observable, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject object = new JSONObject(result);
                            JSONArray keywords = object.getJSONArray("keywordList");

                            // Entries are appended to the current list, which may be the one that
                            // came in the arguments.
                            if (popularList == null) {
                                popularList = new ArrayList<>();
                            }
                            for (int i = 0; i < keywords.length(); i++) {
                                PopularVo e = new PopularVo(keywords.getJSONObject(i));
                                popularList.add(e);
                                // getString throws JSONException when "keyword" is missing. That
                                // ends the loop and skips setData, so earlier entries stay in the
                                // list but are not shown.
                                e.keyword = keywords.getJSONObject(i).getString("keyword");
                            }
                            adapter.setData(popularList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed request is only logged, and the list stays empty on screen.
                        Utils.Print(e.toString());
                    }
                })
        );
    }

    public void setOnKeywordClickListener(SearchRowView.OnKeywordClickListener listener) {
        this.mKeywordClickListener = listener;
        // Also reaches an adapter that already exists, so the listener can be set before or after
        // the view is created.
        if (adapter != null) {
            adapter.setOnKeywordClickListener(listener);
        }
    }

    public void setOnKeyboardHiddenListener(OnKeyboardHiddenListener mKeyboardHiddenListener) {
        this.mKeyboardHiddenListener = mKeyboardHiddenListener;
    }

    public static class PopularVo implements Parcelable{
        String rank_1;
        String rank_2;
        String new_rank_1;
        String new_rank_2;
        String keyword;

        public PopularVo(JSONObject obj) {
            try {
                keyword = Utils.getData(obj, "keyword");
                rank_1 = Utils.getData(obj, "rank_1");
                rank_2 = Utils.getData(obj, "rank_2");
                new_rank_1 = Utils.getData(obj, "new_rank_1");
                new_rank_2 = Utils.getData(obj, "new_rank_2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads the fields in the order writeToParcel writes them, so the two must be changed
         * together.
         */
        public PopularVo(Parcel in) {
            keyword = in.readString();
            rank_1 = in.readString();
            rank_2 = in.readString();
            new_rank_1 = in.readString();
            new_rank_2 = in.readString();

        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(keyword);
            dest.writeString(rank_1);
            dest.writeString(rank_2);
            dest.writeString(new_rank_1);
            dest.writeString(new_rank_2);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used when a Bundle rebuilds the list entries from a Parcel.
         */
        public static Creator CREATOR = new Creator() {
            @Override
            public PopularVo createFromParcel(Parcel in) {
                return new PopularVo(in);
            }

            @Override
            public PopularVo[] newArray(int size) {
                return new PopularVo[size];
            }
        };
    }
}
