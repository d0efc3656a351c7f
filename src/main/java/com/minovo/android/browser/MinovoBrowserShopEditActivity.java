/*
 * Shows the shops that have a saved login and lets the user reorder them by dragging a row's sort
 * handle, then writes the new order back to the login database. onCreate builds the list once from
 * the shared shop data and the stored login rows, and hands it to the adapter, which is also the
 * move target of the ItemTouchHelper callback. The status field links the steps: a handle touch
 * moves it to edit, which arms the save button and makes leaving ask for confirmation, and a save
 * moves it to save while rows are written. Every way out of the screen sets RESULT_OK, saved or
 * not.
 */
package com.minovo.android.browser;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.ItemTouchHelperCallback;
import com.minovo.android.util.ItemTouchListener;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class MinovoBrowserShopEditActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView mRecycleMall;
    MinovoBrowserShopLoginAdapter mAdapter;
    TextView tv_sort_save;
    LinearLayout btn_sort_save;
    ItemTouchHelper mItemTouchHelper;

    /**
     * The three states only need to differ from each other; status starts at idle and is never set
     * back to it.
     */
    private final int STATE_IDLE = 2222;
    private final int STATE_EDIT = 2223;
    private final int STATE_SAVE = 2224;
    int status = STATE_IDLE;

    public MinovoBrowserShopEditActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = MinovoBrowserShopEditActivity.this;
        // 레이아웃 설정
        setContentView(R.layout.act_browser_shoplist_sort);

        if (getIntent() != null) {
            Intent i = getIntent();
        }

        // 타이틀 설정
        ((TextView) findViewById(R.id.top_title_txt)).setText("순서편집");
        //뒤로가기 버튼 리스너
        findViewById(R.id.top_back).setOnClickListener(view -> onFinishForStatus());
        btn_sort_save = findViewById(R.id.btn_sort_save);
        btn_sort_save.setOnClickListener(this);
        tv_sort_save = findViewById(R.id.tv_sort_save);

        mRecycleMall = findViewById(R.id.recycler_login_list);
        mRecycleMall.setLayoutManager(new LinearLayoutManager(this));
        mRecycleMall.setDrawingCacheEnabled(true);
        mRecycleMall.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        DisplayImageOptions options = ((ApplicationMinovo) getApplication()).getImageLoaderOption();

        // The adapter gets mRecylerItemListener so its rows can start drags here, and the same
        // adapter is passed to the callback, so drag moves reorder the adapter's list in place.
        mAdapter = new MinovoBrowserShopLoginAdapter(this, options, mRecylerItemListener);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAdapter, mContext);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecycleMall);
        mRecycleMall.setAdapter(mAdapter);

        mAdapter.setData(getListInitData(), mRecycleMall);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the list of shops that have a stored login with both login fields non-empty. The
     * order follows the rows from readShopLonginInfoall(), not the shop list. Returns null if the shop data is
     * still missing after one reload.
     */
    private ArrayList<Object> getListInitData() {
        ArrayList<Object> resultlist = new ArrayList<>();

        //전역변수에 저장된 배열 가져옴
        if (MinovoBrowserDatas.getInstance().getGoUrlData() == null) {
            // Fills the shared shop data when it is absent; the second null check below decides
            // whether that worked.
            MinovoBrowserDatas.getInstance().getBLockingGoUrlData(this);
        }
        if (MinovoBrowserDatas.getInstance().getGoUrlData() == null) {
            return null;
        }

        List<DataBaseUse.LoginData> loginDatas = DataBaseUse.getInstance(this).readShopLonginInfoall();
        for (int i = 0; i < loginDatas.size(); i++) {
            DataBaseUse.LoginData itemLogin = loginDatas.get(i);
            //기존 데이터 검색 하여  로그인 여부 체크
            for (int j = 0; j < MinovoBrowserDatas.getInstance().getGoUrlData().size(); j++) {
                //모든 쇼핑몰 정보
                MinovoBrowserDataVo itemShop = (MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(j);
                // Shops without an icon name are never listed, even when a valid login exists for
                // them.
                if (Utils.isEmpty(itemShop.ICONNAME)) continue;

                // During the first login row every shop with an icon has its flag cleared before
                // any match can set it, so flags from an earlier build do not survive; with no
                // login rows at all nothing is cleared.
                if (i == 0) itemShop.fSetLogin = false;
                // Matching is exact name-to-title equality, and a shop is added once per login row
                // that names it, so two rows with the same name list it twice.
                if (itemLogin.getsName().equals(itemShop.getTitle())) { //DB에 데이터가 같다면
                    DataBaseUse.LoginData.ShopLoginInfo loginInfo = itemLogin.getShopLoginInfo();
                    // A login with an empty ID or password counts as not logged in: the shop keeps
                    // its cleared flag and is not listed.
                    if (Utils.isEmpty(loginInfo.strid) || Utils.isEmpty(loginInfo.strpw)) {
                        continue;
                    }
                    itemShop.fSetLogin = true;
                    resultlist.add(itemShop);
                }
            }
        }
        loginDatas.clear();
        return resultlist;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        ((ApplicationMinovo) getApplication()).doTracker(this, "connect_shop_edit");
        super.onResume();
    }

    //---------------------------------------------------------------정렬 드래그
    public ItemTouchListener mRecylerItemListener = new ItemTouchListener() {

        @Override
        public void onStartDrag(View v, MinovoBrowserShopEditHolder holder) {
            // Only the sort handle starts a drag. The holder calls this on every handle touch that
            // is not ACTION_OUTSIDE, so the edit state and save-button styling apply from the
            // first touch even if no row moves.
            if (v.getId() == R.id.vbsm_sort) {
                status = STATE_EDIT;
                //드래그 버튼 클릭 시
                tv_sort_save.setTextColor(getResources().getColor(R.color.white));
                btn_sort_save.setBackgroundResource(R.drawable.border_2580f3_round_1_5);

                //드래그 시작
                mItemTouchHelper.startDrag(holder);
            }
        }

        @Override
        public void onItemClick(View view, MinovoBrowserDataVo data) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sort_save:
                // Taps before any handle touch, or while a save is running, do nothing; setting
                // STATE_SAVE first makes repeat taps return here.
                if (status != STATE_EDIT) return;
                //순위 수정
                try {
                    status = STATE_SAVE; // 처리 중 이라고 체크
                    ArrayList<Object> mData = mAdapter.getdata();
                    List<DataBaseUse.LoginData> loginDatas = DataBaseUse.getInstance(this).readShopLonginInfoall();
                    // Sequence numbers start at the stored first index, and the shop at list
                    // position j gets idx + j, so with idx 5 the third row (j = 2) is written as
                    // 7. A non-numeric value throws NumberFormatException and lands in the catch.
                    int idx = Integer.parseInt(DataBaseUse.getInstance(this).getLoginSeqnoFirstIdx());
                    // Each login row is matched to its shop in the adapter's reordered list and
                    // rewritten with its ID, password and shop code; rows whose shop is not in the
                    // list, such as those with an empty password, are not updated.
                    for (int i = 0; i < loginDatas.size(); i++) {
                        DataBaseUse.LoginData itemLogin = loginDatas.get(i);
                        for (int j = 0; j < mData.size(); j++) {
                            MinovoBrowserDataVo itemShop = (MinovoBrowserDataVo) mData.get(j);
                            // Matching uses the shop title, as when the list was built, and the
                            // first match ends the inner search.
                            if (itemShop.getTitle().equals(itemLogin.getsName())) {
                                DataBaseUse.getInstance(mContext).updateReSorting(String.valueOf(idx + j), itemShop.getTitle(), itemLogin.getShopLoginInfo().strid, itemLogin.getShopLoginInfo().strpw, itemShop.SHOPCODE);
                                break;
                            }
                        }

                    }
                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("myenuri_connect_shop", "edit_save");
                    Toast.makeText(MinovoBrowserShopEditActivity.this, "저장되었습니다.", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    // Any failure returns to edit state, so the save button works again and
                    // leaving still asks for confirmation.
                    status = STATE_EDIT;
                    Toast.makeText(MinovoBrowserShopEditActivity.this, "저장되지 않았습니다. 다시 한 번 확인 해 주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        onFinishForStatus();
    }

    /**
     * Shared by the top back button and the system back key. Only edit state asks first: "no" just
     * closes the dialog and stays, "yes" leaves without writing. Idle and save states leave at
     * once.
     */
    private void onFinishForStatus() {
        if (status == STATE_EDIT) {
            new AlertDialog.Builder(mContext)
                    .setMessage("변경사항이 있습니다. 저장하지 않고 종료하시겠습니까?")
                    .setNegativeButton("아니요", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {

                        }
                    }).setPositiveButton("네", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    setResult(RESULT_OK);
                    finish();
                }
            }).create().show();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
