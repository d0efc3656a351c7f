package com.minovo.android.subscription;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minovo.android.act.main.newzzim.frags.ZzimMyZzimFragment;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.subscription.vo.SubscriptFolderVo;
import com.minovo.android.subscription.vo.SubscriptListData;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import minovo.api.MainApi;

/**
 * Loads the subscription (zzim) list of ZzimMyZzimFragment page by page and keeps the list's edit state: which rows
 * are checked, the row being dragged, and the "move to top" bar.
 */
public class SubscriptionPresenter {
    public Context mContext;
    public BaseActivity activity;
    public ZzimMyZzimFragment fragment;
    public SubscriptionAdapter mAdapter;
    /** Rows show their check boxes; the list is the management (edit) list. */
    public boolean MODE_EDIT = true;
    /** The row pressed on its drag handle, and the list order before that drag. */
    public SubscriptListData.SubscriptListGoodsVo selectItem;
    public ArrayList<Object> selectItemBack = new ArrayList<>();
    public int size = Cons.SUBSCRIPTION_SIZE;
    private int idx = 0;
    private long total = 0;
    private ArrayList<Object> mData = new ArrayList<>();
    private TextView tvTop;
    private View tvTopLine;

    public SubscriptionPresenter(Context context, ZzimMyZzimFragment fragment) {
        this.mContext = context;
        this.activity = (BaseActivity) context;
        this.fragment = fragment;
    }

    public void setAdapters(SubscriptionAdapter adapter) { mAdapter = adapter; }

    public int getIdx() { return idx; }

    public void setIdx(int idx) { this.idx = idx; }

    public long getTotal() { return total; }

    public void setTotal(long total) { this.total = total; }

    public void setSelectItem(SubscriptListData.SubscriptListGoodsVo item) { selectItem = item; }

    public void setMData(ArrayList<Object> data) { mData = data; }

    /** True while at least one goods row is checked (the edit bar shows). */
    public boolean getChk() { return getChkCount() > 0; }

    /** True when every goods row is checked (and there is at least one). */
    public boolean getAllChk() {
        int goods = 0;
        for (Object o : mAdapter.getDataList()) {
            if (o instanceof SubscriptListData.SubscriptListGoodsVo) goods++;
        }
        return goods > 0 && getChkCount() == goods;
    }

    public int getChkCount() {
        int count = 0;
        for (Object o : mAdapter.getDataList()) {
            if (o instanceof SubscriptListData.SubscriptListGoodsVo && ((SubscriptListData.SubscriptListGoodsVo) o).getChk()) count++;
        }
        return count;
    }

    public void setBottomBar(TextView top, View topLine) {
        tvTop = top;
        tvTopLine = topLine;
    }

    /** The "move to top" bar is offered only where the list can be reordered. */
    public void setBottomBarVisible(boolean visible) {
        int v = visible ? View.VISIBLE : View.GONE;
        if (tvTop != null) tvTop.setVisibility(v);
        if (tvTopLine != null) tvTopLine.setVisibility(v);
    }

    /** Moves the given rows, in order, to index position of the goods rows held in mData. */
    public void saveData(ArrayList<?> list, int position) {
        int at = Math.max(0, position);
        for (Object o : list) {
            mData.remove(o);
        }
        mData.addAll(Math.min(at, mData.size()), list);
    }

    /** Reloads the list from its first page; the fragment shows it (or its empty view). */
    public void initData() {
        idx = 0;
        request(0, size, null, false);
    }

    /** Loads the page from idx of folder groupId and appends its goods after the last goods row. */
    public void getApiMore(int idx, int size, String groupId) {
        request(idx, size, groupId, true);
    }

    /** Selects folder groupId (folder "0" when it isn't in the list) and shows its rows. */
    public void folderSelector(String groupId) {
        for (SubscriptFolderVo.Folder folder : mAdapter.getSubscriptionlistfolderlist().getFolderList()) {
            if (String.valueOf(folder.getFolder_id()).equals(groupId)) {
                fragment.onHeaderFolderSelect(folder);
                return;
            }
        }
        fragment.dataRefresh(fragment.getGROUPID_FOLDERALL());
    }

    private void request(int from, int count, String groupId, final boolean more) {
        Map<String, String> map = new HashMap<>();
        map.put("t1", Utils.getTokenValue(mContext));
        map.put("pd", Utils.getDefaultPD(mContext));
        map.put("idx", String.valueOf(from));
        map.put("size", String.valueOf(count));
        map.put("device", "aos");
        if (groupId != null) map.put("folder_id", groupId);
        RxHelper.subscribeWithCallback(
                RetrofitProvider.getInstance(mContext).createService(MainApi.class, true).getSubscribeList(map),
                new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        SubscriptListData data = null;
                        try {
                            data = new Gson().fromJson(result, SubscriptListData.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!more) {
                            if (data != null) total = data.getTotal();
                            fragment.dataSettings(data);
                        } else if (data != null) {
                            appendPage(data.getData().getList());
                        } else {
                            fragment.setLoading(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!more) fragment.dataSettings(null);
                        else fragment.setLoading(false);
                    }
                });
    }

    private void appendPage(ArrayList<SubscriptListData.SubscriptListGoodsVo> page) {
        ArrayList<Object> rows = mAdapter.getDataList();
        int last = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof SubscriptListData.SubscriptListGoodsVo) last = i;
        }
        rows.addAll(last + 1, page);
        fragment.getMAllSubscriptData().addAll(page);
        mAdapter.notifyDataSetChanged();
        fragment.setLoading(!page.isEmpty() ? false : true);
    }
}
