/*
 * Header row of the recent-goods list: it shows the total count and a select-all checkbox, and
 * switches between an edit bar and a delete bar. Select-all changes are pushed into the
 * MyGoodsAdapter passed to the constructor, and the delete button's background reflects whether
 * that adapter has any checked item. Deletion and checkbox-mode changes go through the listener
 * given to setOnItemDeletedListener, which must be set before edit, cancel or setDataChange are
 * used. The whole row hides when the total count is empty or "0".
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.mygoods.MyItemWrapper;
import com.minovo.android.adapter.MyGoodsAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.GoodsHeader;

import java.util.ArrayList;

public class GoodsHeadHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

    // member variable
    private Context mContext;
    private BaseActivity mActivity;
    private MyGoodsAdapter.OnItemChangeListener mListener;
    private MyGoodsAdapter mAdapter;
    private DataBaseUse mDataBaseUse;

    private TextView tvTotalCnt;
    private RelativeLayout frame_editable;
    private View btn_edit;
    private CheckBox checkAll;
    private View frame_chk_item;

    private RelativeLayout frame_delete;
    private View btn_recent_delete;
    private View btn_cancel;

    public GoodsHeadHolder(View itemView, BaseActivity activity, MyGoodsAdapter adapter) {
        super(itemView);
        this.mActivity = activity;
        mContext = activity;
        mAdapter = adapter;
        tvTotalCnt = itemView.findViewById(R.id.recent_total_count);
        frame_editable = itemView.findViewById(R.id.frame_editable);
        btn_edit = itemView.findViewById(R.id.btn_edit);
        checkAll = itemView.findViewById(R.id.all_chk);
        frame_chk_item = itemView.findViewById(R.id.frame_chk_item);
        frame_delete = itemView.findViewById(R.id.frame_delete);
        // The delete bar starts hidden, so a new header opens with the edit bar showing.
        frame_delete.setVisibility(View.GONE);
        btn_recent_delete = itemView.findViewById(R.id.btn_recent_delete);
        btn_cancel = itemView.findViewById(R.id.btn_cancel);
    }

    public void onBind(Object obj) {
        if (obj != null && obj instanceof GoodsHeader) {
            GoodsHeader goodsHeader = (GoodsHeader) obj;
            // A null or empty count is treated as "0", which hides the row and returns before any
            // listener is wired.
            String totalCount = TextUtils.isEmpty(goodsHeader.totalCount) ? "0" : goodsHeader.totalCount;
            if (totalCount.equals("0")) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            tvTotalCnt.setText(getAllCount(TextUtils.isEmpty(goodsHeader.totalCount) ? "0" : goodsHeader.totalCount));
            checkAll.setChecked(goodsHeader.isAllChecked);
            checkAll.setOnCheckedChangeListener(this);

            // Tapping the frame flips the state by hand. The adapter gets the inverse of the
            // current state first, then setAllCheck updates the checkbox with its listener
            // detached, so the adapter is notified only once.
            frame_chk_item.setOnClickListener(v -> {
                if(mAdapter != null) {
                    mAdapter.notifyGoodsItemCheckStateAll(!checkAll.isChecked());
                    setBtnBackgroundCtrl(mAdapter.ischecked_allofone());
                    setAllCheck(!checkAll.isChecked());
                }
            });
            btn_edit.setOnClickListener(v -> {
                ApplicationMinovo application = (ApplicationMinovo) mActivity.getApplication();
                application.doEventTrackerFA("myenuri_recent_item", "recent_edit");
                frame_editable.setVisibility(View.GONE);
                frame_delete.setVisibility(View.VISIBLE);
                // Tells the listener to show item checkboxes; mListener is called here without a
                // null check.
                mListener.onSetCheckBox(true);
            });
            btn_recent_delete.setOnClickListener(v -> {
                ApplicationMinovo application = (ApplicationMinovo) mActivity.getApplication();
                application.doEventTrackerFA("myenuri_recent_item", "recent_edit_del");
                onDeleteRecent();
            });
            btn_cancel.setOnClickListener(v -> {
                ApplicationMinovo application = (ApplicationMinovo) mActivity.getApplication();
                application.doEventTrackerFA("myenuri_recent_item", "recent_edit_cancel");
                // With the listener attached, unchecking here also runs onCheckedChanged, which
                // clears the check state of every item in the adapter.
                if (checkAll.isChecked()) {
                    checkAll.setChecked(false);
                }
                frame_editable.setVisibility(View.VISIBLE);
                frame_delete.setVisibility(View.GONE);
                mListener.onSetCheckBox(false);
            });
            // The delete button state is resynced from the adapter on every bind.
            setBtnBackgroundCtrl(mAdapter.ischecked_allofone());
        }
    }

    private void onDeleteRecent() {
        // The delete request is sent only if at least one item is checked; otherwise the tap only
        // records tracking.
        if (isCheckedItem()) {
            if(mListener != null) mListener.onDelete();
        }
    }

    public void setOnItemDeletedListener(MyGoodsAdapter.OnItemChangeListener onItemDeletedListener) {
        mListener = onItemDeletedListener;
    }

    public void setAllCheck(boolean ischeck) {

        // The listener is detached around setChecked so this programmatic change does not reach
        // onCheckedChanged and push state back into the adapter.
        checkAll.setOnCheckedChangeListener(null);
        checkAll.setChecked(ischeck);
        checkAll.setOnCheckedChangeListener(this);
        setBtnBackgroundCtrl(mAdapter.ischecked_allofone());

    }

    public void setBtnBackgroundCtrl(boolean ischeck) {
        if(ischeck) {
            btn_recent_delete.setBackgroundResource(R.drawable.btn_del_on);
        }else{
            btn_recent_delete.setBackgroundResource(R.drawable.btn_del_off);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
        if(mAdapter != null) {
            mAdapter.notifyGoodsItemCheckStateAll(ischeck);
            setBtnBackgroundCtrl(mAdapter.ischecked_allofone());
        }
    }

    public void setVisibility(int visibility) {
        itemView.setVisibility(visibility);
    }

    private String getAllCount(String total) {
        // Wraps the total in a fixed prefix, which ends in a space, and a fixed suffix, both
        // written as Unicode escapes.
        return "\uc804\uccb4 ".concat(total).concat("\uac1c");
    }

    private boolean isCheckedItem() {
        ArrayList<Object> itemList = mAdapter.getDataList();
        final int lastListSizeIndex = itemList.size() - 1;
        // Scans from the end and returns true at the first MyItemWrapper that is checked and has a
        // non-null mRecentVo; other object types are skipped, and an empty list returns false.
        for (int listIndex = lastListSizeIndex; listIndex >= 0; listIndex--) {
            Object itemListObject = itemList.get(listIndex);
            if (itemListObject instanceof MyItemWrapper) {
                MyItemWrapper goods = (MyItemWrapper) itemListObject;
                if (!goods.isChecked || goods.mRecentVo==null) continue;
                return true;
            }
        }
        return false;
    }



    public void setDataChange() {
        // Calls the listener without a null check.
        mListener.onDataChange();
    }
}
