/*
 * Screen listing recently viewed goods. requestData reads up to 200 stored recent entries, joins
 * their codes and sends them with an adult flag to the goods-list API. On a background AsyncTask,
 * the JSON reply becomes MyItemWrapper rows, each given the id of its matching stored entry and
 * sorted by MyGoodsManager. Those rows go to addFooter, while header data goes to GoodsHeadHolder.
 * Empty replies, parse errors and request failures each end in a single placeholder or error row
 * plus footer. Deleting, toggling checkboxes, data-change callbacks and returning from request 602
 * all clear the adapter and rerun requestData.
 */
package com.minovo.android.act.main.mygoods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.MyGoodsAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.RecentListHelper;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.holder.GoodsHeadHolder;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.GoodsHeader;
import com.minovo.android.vo.MyItemEmptyVo;
import com.minovo.android.vo.RecentDBVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RecentActivity extends BaseActivity implements MyGoodsAdapter.OnItemChangeListener {
    private final String TAG = "RecentActivity";

    private RecyclerView mRecyclerView;
    private MyGoodsAdapter adapter;
    private MyGoodsManager mItemManager;
    private ImageView ivTopButton;
    private ProgressBar mProgressBar;


    private GoodsHeadHolder goodsHolder;

    private GoodsHeader mGoodsHeadData;
    /**
     * Running sum of vertical scroll deltas; 0 means the list is taken to be at the top.
     */
    private int ScrollY = 0;

    //스크롤 위치에 따라 상단 버튼 표시
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            ScrollY += dy;
            // Scrolling down 300 and back up 300 brings the sum to 0, which hides the top button
            // again.
            ivTopButton.setVisibility(ScrollY == 0 ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recent);
        setTitle();
        mProgressBar = findViewById(R.id.progress_bar);
        ivTopButton = findViewById(R.id.iv_topbtn);
        ivTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is zeroed by hand so that it matches the jump back to the top.
                mRecyclerView.scrollToPosition(0);
                ivTopButton.setVisibility(View.GONE);
                ScrollY = 0;
            }
        });

        mRecyclerView = findViewById(R.id.list);
        mRecyclerView.addOnScrollListener(scrollListener);
        // The adapter must exist before the manager wraps it, and prepareRecyclerView attaches it
        // before the header holder is bound to it.
        adapter = new MyGoodsAdapter(this);
        mItemManager = new MyGoodsManager(adapter);
        mItemManager.prepareRecyclerView(this, mRecyclerView);

        //GoodsHead
        goodsHolder = new GoodsHeadHolder(findViewById(R.id.goods_holder), this, adapter);
        // Deletions made in the header holder come back to this activity through
        // OnItemChangeListener.
        goodsHolder.setOnItemDeletedListener(this);
        adapter.prepareHeaderView(goodsHolder);

        requestData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Plays the slide-in animation when an existing instance is brought back with a new
        // intent.
        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_right_move_anim_out);
    }

    private void setTitle() {
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("최근 본 상품");

        // 상단 벡버튼
        findViewById(R.id.iv_backbtn).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_backbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 상단 닫기버튼
        findViewById(R.id.btn_close).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_close).setOnClickListener(v -> finish());

    }


    //데이타요청
    private void requestData() {

        // Shows the spinner and empties the list before each load; every result path hides the
        // spinner again.
        mProgressBar.setVisibility(View.VISIBLE);
        adapter.clear();

        //요청
        boolean isAdultYn = false;
        // The adult flag is read from the database only for a logged-in user; otherwise "N" is
        // sent.
        if (TokenManager.getInstance(this).isLogin()) {
            isAdultYn = DataBaseUse.getInstance(this).selectAdult();
        }
        StringBuffer codeData = new StringBuffer();
        // Stored entries A and B produce the string "A,B," with a trailing comma.
        ArrayList<RecentDBVo> dataList = RecentListHelper.readRecent(this, 200);
        for (int i = 0; i < dataList.size(); i++) {
            codeData.append(dataList.get(i).code);
            codeData.append(",");

        }


        // The request goes out asynchronously; results arrive in onSuccess or onFailed.
        RxJava2ApiCallHelper
                .call(
                        ApiHelper.getInstance(this).getService(MinovoApiService.class,
                                true)
                                .getAjax_goodsListNew(
                                        1,
                                        1,
                                        "m",
                                        1,
                                        100,
                                        isAdultYn ? "Y" : "N",
                                        codeData.toString()),
                        new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {

                                try {
                                    JsonParser jsonParser = new JsonParser();
                                    // A reply that is not a JSON object throws here, and the catch
                                    // below shows the empty-state row with a footer.
                                    JsonObject jObjct = jsonParser.parse(data.trim()).getAsJsonObject();
                                    onJsonProcess task = new onJsonProcess(RecentActivity.this);
                                    task.execute(jObjct);

                                } catch (Exception e) {
                                    try {
                                        ArrayList<Object> dataList1 = new ArrayList<>();
                                        dataList1.add(new MyItemEmptyVo("최근 본 상품이 없습니다.", "", R.drawable.icon_minovo_clock));
                                        mProgressBar.setVisibility(View.GONE);
                                        mItemManager.addFooter(RecentActivity.this, dataList1);
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                // Failure shows a single ErrorPageVo row; addFooter then appends
                                // the footer to this same list.
                                ArrayList<Object> dataList = new ArrayList<>();
                                ErrorPageVo err = new ErrorPageVo();
                                dataList.add(err);
                                mProgressBar.setVisibility(View.GONE);
                                adapter.setData(dataList);

                                mItemManager.addFooter(RecentActivity.this, dataList);
                            }
                        });

        // Runs right after the request is issued, so the cleared adapter is shown while the call
        // is pending.
        adapter.notifyDataSetChanged();
    }


    //뒤로 버튼 클릭시 좌측에서 우측으로 애니메이션
    @Override
    public void finish() {
        // Every exit, by back or close button, reports RESULT_OK to the launching activity.
        setResult(Activity.RESULT_OK);
        super.finish();
        overridePendingTransition(R.anim.activity_left_move_anim_in, R.anim.activity_left_move_anim_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a log event and a "recent" tracker hit on each resume.
        Utils.sendBigLog(this, "A00008");
        ApplicationMinovo minovo = (ApplicationMinovo) getApplication();
        minovo.doTracker(this, "recent");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from request 602 turns off the change animation and reloads the whole list.
        if (requestCode == 602) {
            if (mRecyclerView != null) mRecyclerView.getItemAnimator().setChangeDuration(0);
            adapter.clear();
            requestData();
        }

    }


    @Override
    public void onDataChange(String orderby) {

    }

    //데이타변경
    @Override
    public void onDataChange() {
        // Any data change is handled by reloading the whole list from the server.
        adapter.clear();
        requestData();
    }

    @Override
    public void onDelete() {
        // Asks for confirmation first; cancelling leaves both the list and the stored entries
        // untouched.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("선택한 상품을 삭제하시겠습니까?");
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ArrayList<Object> dataList = adapter.getDataList();
                // Walking backward keeps the indices still to be visited valid: removing index 3
                // of 5 leaves indices 0 to 2 unchanged.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    Object object = dataList.get(i);
                    if (object instanceof MyItemWrapper) {
                        MyItemWrapper checkItem = (MyItemWrapper) object;
                        // Only checked rows that hold a recent item are deleted from storage;
                        // headers, placeholders and footers are skipped.
                        if (checkItem.isChecked && checkItem.mRecentVo != null) {
                            RecentListHelper.delRecent(RecentActivity.this, checkItem.mRecentVo.code);
                            dataList.remove(i);
                        }
                    }
                }
                adapter.clear();
                dataList = adapter.getDataList();
                // The list is rebuilt from the server, so the screen reflects the remaining stored
                // entries.
                requestData();
            }
        });

        builder.show();
    }

    @Override
    public void onSetCheckBox(boolean visible) {
        // Showing or hiding checkboxes reloads the list, so every row is rebound with the new
        // setting.
        adapter.setCheckVisible(visible);
        adapter.clear();
        requestData();
    }

    /**
     * The first character of the stored code picks the kind, and the text from the third character
     * on is the key. For "G?123", the key "123" is compared with modelno; a leading P compares it
     * with p_pl_no. The letter match ignores case. Codes shorter than two characters throw
     * StringIndexOutOfBoundsException.
     */
    public static boolean isStoredEntryOf(RecentDBVo recentItem, RecentDBVo goodsVo) {
        String subCode = recentItem.code.substring(2, recentItem.code.length());
        String code = recentItem.code.substring(0, 1);
        return (code.equalsIgnoreCase("G") && subCode.equals(goodsVo.jsonData.modelno))
                || (code.equalsIgnoreCase("P") && subCode.equals(goodsVo.jsonData.p_pl_no));
    }

    /**
     * Holds the activity only weakly; if the activity has been collected, the background step
     * returns an empty list and onPostExecute does nothing.
     */
    private static class onJsonProcess extends AsyncTask<JsonObject, Void, ArrayList<Object>> {

        WeakReference<RecentActivity> mAct;

        private onJsonProcess(RecentActivity mAct) {
            this.mAct = new WeakReference<>(mAct);
        }

        @Override
        protected ArrayList<Object> doInBackground(JsonObject... obj) {


            try {
                JsonObject jObj = obj[0];

                ArrayList<Object> calldata = new ArrayList<>();

                RecentActivity rece = mAct.get();
                if (rece == null) return calldata;

                // The header data is written on the background thread and read later in
                // onPostExecute on the UI thread.
                rece.mGoodsHeadData = new GoodsHeader();

                // A reply without goodsList throws here, and the catch below turns that into the
                // empty-state row.
                rece.mGoodsHeadData.totalCount = String.valueOf(jObj.get("goodsList").getAsJsonArray().size());
                rece.mGoodsHeadData.folderVisible = false;


                ArrayList<MyItemWrapper> myItemList = new ArrayList<>();


                if (jObj.has("goodsList")) {

                    JsonArray arrayData = jObj.getAsJsonArray("goodsList");
                    // Each server item takes the id of the first stored entry it matches; an item
                    // with no match keeps the id it was built with.
                    ArrayList<RecentDBVo> recentList = RecentListHelper.readRecent(rece, 200);
                    for (int i = 0; i < arrayData.size(); i++) {
                        RecentDBVo goodsVo = new RecentDBVo(arrayData.get(i).getAsJsonObject());
                        for (RecentDBVo recentItem : recentList) {
                            if (isStoredEntryOf(recentItem, goodsVo)) {
                                goodsVo.id = recentItem.id;
                                break;
                            }
                        }
                        myItemList.add(new MyItemWrapper(goodsVo));

                    }

                }

                // An empty goodsList yields one empty-state row instead of goods rows.
                if (myItemList.isEmpty()) {
                    MyItemEmptyVo errvo = new MyItemEmptyVo("최근 본 상품이 없습니다.", "", R.drawable.icon_minovo_clock);
                    calldata.add(errvo);

                } else {
                    MyGoodsManager.sort(myItemList);
                    calldata.addAll(myItemList);
                }
                return calldata;

            } catch (Exception err) {

                // Any failure in conversion, including a bad code in isStoredEntryOf, ends in the
                // single empty-state row.
                ArrayList<Object> calldata = new ArrayList<>();
                MyItemEmptyVo errvo = new MyItemEmptyVo("최근 본 상품이 없습니다.", "", R.drawable.icon_minovo_clock);
                calldata.add(errvo);
                return calldata;


            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected void onPostExecute(ArrayList<Object> s) {
            super.onPostExecute(s);

            // Back on the UI thread, the header is bound, the spinner is hidden and the footer
            // plus optional ad are appended to the list.
            RecentActivity ctl = mAct.get();
            if (ctl != null) {
                ctl.goodsHolder.onBind(ctl.mGoodsHeadData);
                ctl.mProgressBar.setVisibility(View.GONE);
                ctl.mItemManager.addFooter(ctl, s);
            }


        }
    }

}
