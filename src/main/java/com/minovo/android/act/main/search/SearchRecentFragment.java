/*
 * Shows the recent-search list in a fragment. onCreateView builds a RecyclerView backed by
 * SearchRecentWordAdapter and fills it from DBHelper's recent list, but only while the preference
 * flag search_list_save_toggle (default true) is on. The host supplies the remove-all and
 * save-toggle buttons later through setBottomButton, and this fragment handles their clicks in
 * onClick. Each change to the list or the flag re-runs setDataTypeRecent, which refreshes the
 * adapter and then setCenterMsg, so the centered message follows the item count and the flag.
 * Listeners passed in through the setters are kept in fields and reapplied to the adapter on each
 * load.
 */
package com.minovo.android.act.main.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.views.SearchRowView;
import com.minovo.android.vo.SearchVo;

import java.util.ArrayList;

public class SearchRecentFragment extends Fragment implements View.OnClickListener {
    private SearchRecentWordAdapter adapter;
    private DBHelper mDbHelper;
    private Context mContext;
    private SharedPrefManager mShared;
    private LinearLayout btnSaveToggleMsg;
    private TextView tvCenterMsg;
    private LinearLayout frame_center_msg;
    private SearchRowView.OnKeywordClickListener mKeywordClickListener;
    private SearchRowView.OnIntoSearchBarWord mWordIntoListener;
    TextView tv_search_save_toggle;
    OnKeyboardHiddenListener mKeyboardHiddenListener;
    private final String TAG = "SearchWordListFragment";


    /**
     * Fetches the DB and preference singletons before any helper runs, because setDataTypeRecent
     * and setCenterMsg read them. The center message frame starts hidden. setCenterMsg then
     * decides whether to show it, but it returns early until setBottomButton has supplied
     * btnSaveToggleMsg.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mContext = inflater.getContext();
        mDbHelper = DBHelper.getInstance(mContext);
        mShared = SharedPrefManager.getInstance(mContext);

        View root = inflater.inflate(R.layout.frag_search_fragment, container, false);

        tvCenterMsg = root.findViewById(R.id.tv_center_msg);
        frame_center_msg = root.findViewById(R.id.frame_center_msg);
        frame_center_msg.setVisibility(View.GONE);

        // setRecyclerView must run first because setDataTypeRecent writes into the adapter it
        // creates.
        setRecyclerView(root);
        setDataTypeRecent();
        setSaveToggleMsg();

        return root;
    }

    /**
     * Casts the host activity to BaseActivity, so the fragment must be attached to one. Every
     * vertical scroll distance dy, positive or negative, is passed on to mKeyboardHiddenListener.
     * SearchSuggestionView, by contrast, forwards only dy > 0.
     */
    private void setRecyclerView(View root) {
        adapter = new SearchRecentWordAdapter((BaseActivity) getActivity());
        RecyclerView rv = root.findViewById(R.id.recycler_view);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mKeyboardHiddenListener.onScrollState(dy);
            }
        });
    }

    /**
     * Handles the two buttons wired in setBottomButton. For the save toggle, the tracked event
     * name is chosen from the flag before it flips: on logs recent_off and off logs recent_on. The
     * flag is then inverted and the label refreshed. setDataTypeRecent reloads rows from the DB
     * when saving is back on, or empties the adapter when it is off.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_remove_all:
                ((ApplicationMinovo) getActivity().getApplication()).doEventTrackerFA("search", "recent_clear");
                onRecentRemoveAll();
                break;
            case R.id.btn_search_save_toggle:
                if (mShared.getBooleanValue("search_list_save_toggle", true)) {
                    ((ApplicationMinovo) getActivity().getApplication()).doEventTrackerFA("search", "recent_off");
                } else {
                    ((ApplicationMinovo) getActivity().getApplication()).doEventTrackerFA("search", "recent_on");
                }
                mShared.setValue("search_list_save_toggle", !mShared.getBooleanValue("search_list_save_toggle", true));
                setSaveToggleMsg();
                // This call still sees the adapter before the reload; setDataTypeRecent below
                // repeats it with the updated item count.
                setCenterMsg();

                setDataTypeRecent();
                break;
        }
    }

    /**
     * Counts rows held by the adapter, not by the database, so it is 0 after setDataTypeRecent has
     * cleared the adapter with saving off.
     */
    public int getItemSize() {
        return adapter.getItemCount();
    }


    /**
     * Copies the DB's recent list into a new ArrayList, and the adapter copies it again into its
     * own list. Listeners are reapplied on each load, so ones set before onCreateView reach the
     * adapter. setCenterMsg runs afterwards in both branches.
     */
    void setDataTypeRecent() {
        if (mShared.getBooleanValue("search_list_save_toggle", true)) {
            ArrayList<SearchVo> data = new ArrayList<>(mDbHelper.retrieveRecnetSearchedList());
            adapter.setData(data);
            adapter.setOnKeywordClickListener(mKeywordClickListener);
            adapter.setOnIntoSearchBarWord(mWordIntoListener);
        } else {
            adapter.clear();
        }

        setCenterMsg();
    }

    /**
     * Stores the listener for later loads. Once onCreateView has created the adapter, it also
     * passes the listener on at once; before that, only the field is set.
     */
    public void setOnKeywordClickListener(SearchRowView.OnKeywordClickListener listener) {
        this.mKeywordClickListener = listener;
        if (adapter != null) {
            adapter.setOnKeywordClickListener(listener);
        }
    }

    /**
     * Follows the same pattern as setOnKeywordClickListener: the listener is kept in a field and
     * forwarded only if the adapter already exists.
     */
    public void setOnIntoSearchBarWord(SearchRowView.OnIntoSearchBarWord listener) {
        this.mWordIntoListener = listener;
        if (adapter != null) {
            adapter.setOnIntoSearchBarWord(listener);
        }
    }

    public void setOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
        this.mKeyboardHiddenListener = listener;
    }

    /**
     * Binds buttons that live in a view owned by the caller, not in this fragment's layout; a null
     * root is ignored. Until this runs, btnSaveToggleMsg and tv_search_save_toggle are null, so
     * setCenterMsg and setSaveToggleMsg do nothing. That is why both are called here.
     */
    public void setBottomButton(View root) {
        if (root != null) {
            root.findViewById(R.id.btn_search_remove_all).setOnClickListener(this);
            btnSaveToggleMsg = root.findViewById(R.id.btn_search_save_toggle);
            tv_search_save_toggle = root.findViewById(R.id.tv_search_save_toggle);
            btnSaveToggleMsg.setOnClickListener(this);

            setCenterMsg();
            setSaveToggleMsg();
        }
    }

    /**
     * Returns silently until both onCreateView and setBottomButton have run. With saving on, the
     * frame shows an empty-list text at 0 rows and is hidden when rows exist. With saving off, it
     * shows a save-off text whatever the row count.
     */
    private void setCenterMsg() {
        if (btnSaveToggleMsg == null || mShared == null || tvCenterMsg == null || frame_center_msg == null) return;

        if (mShared.getBooleanValue("search_list_save_toggle", true)) {
            if (getItemSize() == 0) {
                tvCenterMsg.setText("최근 검색어가 없습니다.");
                frame_center_msg.setVisibility(View.VISIBLE);
            } else {
                frame_center_msg.setVisibility(View.GONE);
            }
        } else {
            tvCenterMsg.setText("최근 검색어 저장이 꺼져 있습니다.\n검색창을 선택하신 후 검색어 저장을 켜주세요.");
            frame_center_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the adapter is empty, shows a short toast and stops. Otherwise it asks for
     * confirmation, and only the positive button deletes every recent row in the DB and reloads
     * through setDataTypeRecent. The negative button has a null listener, so it only closes the
     * dialog.
     */
    private void onRecentRemoveAll() {
        if (getItemSize() == 0) {
            Toast.makeText(mContext, "저장된 최근 검색어가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(mContext).setMessage("최근검색어를 모두 삭제하시겠습니까?")
                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DBHelper.getInstance(mContext).removeAllRecentSearched();
                        setDataTypeRecent();
                    }
                }).setNegativeButton("취소", null).show();
    }


    /**
     * Labels the button with the action the next tap will take: a turn-off text while saving is
     * on, a turn-on text while it is off. Does nothing before setBottomButton supplies the
     * TextView.
     */
    public void setSaveToggleMsg() {
        if (tv_search_save_toggle == null || mShared == null) return;

        boolean isSaveOn = mShared.getBooleanValue("search_list_save_toggle", true);
        tv_search_save_toggle.setText(isSaveOn ? "검색어 저장 끄기" : "검색어 저장 켜기");
    }

}
