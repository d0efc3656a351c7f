/*
 * Shows the recent search keywords stored through DBHelper as a list grouped under date headers,
 * or an empty-state panel when there are none. SettingAdapterData rebuilds the whole list from the
 * database each time. It interleaves date strings with SearchVo rows, sets each row's isprevText
 * and isnextText flags, and wraps the result in EmptyVo spacers and a FooterVo for
 * MymenuSearchSubAdapter. Row taps come back through mRecycleListener: delete removes the keyword
 * and rebuilds the list. Picking a keyword may save it again, then opens SrpActivity or LpActivity
 * depending on whether it has a category, and finishes this screen.
 */
package com.minovo.android.act.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.MymenuSearchSubAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.SearchVo;
import com.minovo.android.vo.pelvator.EmptyVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyMenuSearchActivity extends BaseActivity {

    private LinearLayout frame_my_search_list_empty;
    /**
     * This activity, set in onCreate; the listener and adapter use it to start screens and finish.
     */
    BaseActivity mAct;
    private RecyclerView mRecycler;
    private MymenuSearchSubAdapter mAdapter;
    ProgressBar mProgress;
    String mUrl;
    TextView tvTitle;

    /**
     * The adapter calls this with the tapped view inside a row and that row's SearchVo, and the
     * view id selects the action.
     */
    public interface OnHolderItemClickListener {
        void onItemClick(View v, SearchVo vo);
    }

    public OnHolderItemClickListener mRecycleListener = (v, vo) -> {
        if (v.getId() == R.id.btn_search_recent_delete) {

            ApplicationMinovo application = (ApplicationMinovo) getApplication();
            application.doEventTrackerFA("myenuri_recent_kwd", "recent_keyword_del");

            // After deleting, the list is rebuilt from the database rather than patched in place.
            DBHelper.getInstance(mAct).removeRecentSearched(vo);
            SettingAdapterData();
        }
        else if (v.getId() == R.id.btn_into_search_bar || v.getId() == R.id.tv_word) {
            ApplicationMinovo application = (ApplicationMinovo) getApplication();
            application.doEventTrackerFA("myenuri_recent_kwd", "recent_keyword");

            // 검색어 저장기능 체크박스(토글)
            if (mShared.getBooleanValue("search_list_save_toggle", true)) {
                // The keyword is saved again only when the save toggle is on (default true); a
                // failure is only logged and navigation still goes ahead.
                boolean isSuccess = DBHelper.getInstance(mContext).addRecentSearched(vo);
                if (!isSuccess) {
                    Utils.Print("최근 검색어 추가 실패");
                }
            }

            // A null, empty or whitespace-only category sends only the keyword to SrpActivity;
            // otherwise LpActivity gets both keyword and category.
            if (vo.cate == null || vo.cate.isEmpty() || "".equals(vo.cate.trim())) {
                Intent intent = new Intent(mContext, SrpActivity.class);
                intent.putExtra("keyword", vo.keyword);
                mAct.startActivity(intent);

            } else {
                Intent intent = new Intent(mContext, LpActivity.class);
                intent.putExtra("keyword", vo.keyword);
                intent.putExtra("cate", vo.cate);
                mAct.startActivity(intent);
            }
            mAct.finish();
            // The shared navigation list is created on first use with its index reset to 0, then
            // cleared; the index is reset only when the list is created, not when it is cleared.
            if (ApplicationMinovo.arrNavigation == null) {
                ApplicationMinovo.arrNavigation = new ArrayList<>();
                ApplicationMinovo.indexNavigation = 0;
            }
            ApplicationMinovo.arrNavigation.clear();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_search_list);
        mAct = this;

        tvTitle = (TextView) findViewById(R.id.actionbar_title);
        tvTitle.setText("최근 검색어");

        findViewById(R.id.btn_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MyMenuSearchActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.btn_actionbar_back).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_actionbar_close).setOnClickListener((view) -> finish());

        mRecycler = findViewById(R.id.recyclerview);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setDrawingCacheEnabled(true);
        mRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecycler.setLayoutFrozen(true);
        // The adapter gets mRecycleListener, so row taps reach the handler above.
        mAdapter = new MymenuSearchSubAdapter(mAct, this.mRecycleListener);
        mRecycler.setAdapter(mAdapter);

        frame_my_search_list_empty = (LinearLayout) findViewById(R.id.frame_my_search_list_empty);

        findViewById(R.id.btn_gohome).setOnClickListener((view) -> {
            // Returns to an existing MainActivity, clearing every activity above it, then closes
            // this one.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });


        SettingAdapterData();
    }

    private void SettingAdapterData() {

        List<SearchVo> recentList = new ArrayList<>();

        // Rows keep the order DBHelper returns; the grouping below expects entries from the same
        // day to be adjacent.
        recentList = DBHelper.getInstance(mContext).retrieveRecnetSearchedList();
        List<Object> recentListTemp = new ArrayList<>();
        String prevDate = "";
        for (int i = 0; i < recentList.size(); i++) {
            SearchVo vo = (SearchVo) recentList.get(i);
            // vo.date is read as epoch milliseconds; a non-numeric value throws
            // NumberFormatException here.
            long dateTime = Long.parseLong(vo.date);
            String strDate = Utils.getDefaultDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(dateTime));
            // A header is inserted whenever the day changes. For example, days A, A, B give [A,
            // vo1 (isprevText false), vo2 (isprevText true), B, vo3 (isprevText false)].
            if (!strDate.equals(prevDate)) {
                recentListTemp.add(strDate);
                prevDate = strDate;
                vo.isprevText = false;
            } else {
                vo.isprevText = true;
            }
            recentListTemp.add(vo);
        }
        // 검색 히스토리가 있으면.
        if (recentListTemp.size() > 0) {
            // Each header is always followed by a row, so the last element is a SearchVo and is
            // marked as the last row of its day.
            Object o = recentListTemp.get(recentListTemp.size() - 1);
            if (o instanceof SearchVo) {
                SearchVo vo = (SearchVo) o;
                vo.isnextText = false;
                recentListTemp.set(recentListTemp.size() - 1, vo);
            }
        }
        // Each row directly before a date header is marked as the last of its day. From [A, vo1,
        // vo2, B, vo3], vo2 is marked here and vo3 above. Rows that are not marked keep their
        // existing isnextText value.
        for (int i = 0; i < recentListTemp.size(); i++) {
            Object o = recentListTemp.get(i);
            if (!(o instanceof SearchVo)) {
                // i > 0 skips the first header; the cast is sound because a header is only ever
                // added right before a row.
                if (i > 0) {
                    SearchVo vo = (SearchVo) recentListTemp.get(i - 1);
                    vo.isnextText = false;
                    recentListTemp.set(i - 1, vo);
                }
            }
        }
        // A trailing spacer and footer follow the rows.
        recentListTemp.add(new EmptyVo("마진바"));

        recentListTemp.add(new FooterVo());
        ArrayList recommendList = new ArrayList<>();

        // 리스트 마진바 추가...
        recommendList.add(new EmptyVo("마진바"));


        // Final order: leading spacer, then headers and rows, then trailing spacer, then footer.
        recommendList.addAll(recentListTemp);

        // The empty state is decided on the raw database list, so spacers and footer do not count
        // as content.
        if (recentList.isEmpty()) {

            frame_my_search_list_empty.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);

        } else {
            frame_my_search_list_empty.setVisibility(View.GONE);

            mRecycler.setVisibility(View.VISIBLE);
            mAdapter.setData(recommendList, mRecycler);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void finish() {
        // Every exit, including back and close, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
        overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        ApplicationMinovo application = (ApplicationMinovo) getApplication();
        // Records the screen view before the base class resumes.
        application.doTracker(this, "keyword_recent");
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
