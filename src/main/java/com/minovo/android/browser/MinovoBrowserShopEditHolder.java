/*
 * Holds one row of the reorder list and fills it on each bind: the shop icon loaded by URL from
 * the icon name, the display name, and the login ID looked up from the stored login rows. Its sort
 * handle and icon forward touches and clicks to the ItemTouchListener supplied by the adapter,
 * passing this holder so the activity can start a drag on it.
 */
package com.minovo.android.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.util.ItemTouchListener;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MinovoBrowserShopEditHolder extends RecyclerView.ViewHolder {

    private ImageButton ib;
    private TextView tvTitle;
    private TextView tvLink;
    private TextView tvID;
    private TextView tvDelevery;

    private ImageButton ibSort;

    MinovoBrowserDataVo mVo;

    public MinovoBrowserShopEditHolder(View itemView) {
        super(itemView);

        ib = itemView.findViewById(R.id.vbsm_icon_mall);
        tvTitle = itemView.findViewById(R.id.vbsm_mall_name);
        tvID = itemView.findViewById(R.id.vbsm_mall_id);
        ibSort = itemView.findViewById(R.id.vbsm_sort);

    }

    /**
     * Must run on each bind: the listeners capture mListener and read mVo, which is replaced here,
     * so a recycled holder reports its current shop.
     */
    public void onBind(Context context, MinovoBrowserDataVo data, DisplayImageOptions options, ItemTouchListener mListener) {
        mVo = data;
        Utils.Print(Utilk.Companion.getImageUrl(mVo.ICONNAME + "_on.png"));
        Utils.Print("onBind " + mVo.getTitle());

        // 로그인 정보
        DataBaseUse.LoginData.ShopLoginInfo loginInfo = new DataBaseUse.LoginData.ShopLoginInfo();
        // All login rows are read on every bind, and the first row whose name equals the shop
        // title supplies the ID shown. With no match, loginInfo stays empty and so does the ID
        // text.
        List<DataBaseUse.LoginData> loginDatas = DataBaseUse.getInstance(context).readShopLonginInfoall();
        for (int i = 0; i < loginDatas.size(); i++) {
            DataBaseUse.LoginData itemLogin = loginDatas.get(i);
            if (itemLogin.getsName().equals(mVo.getTitle())) {
                loginInfo = itemLogin.getShopLoginInfo();
                break;
            }
        }

        // Only a matched row with null login info stops here, before the icon, texts or listeners
        // are set; no match keeps the empty object and continues.
        if(loginInfo == null) return;
        // 아이콘
        ImageLoader.getInstance().displayImage(Utilk.Companion.getImageUrl(mVo.ICONNAME + "_on.png"), ib, options);
        // Shows HOMESHOPPINGNAME, while the login lookup above matches on getTitle().
        tvTitle.setText(mVo.HOMESHOPPINGNAME);
        tvID.setText(loginInfo.strid);
        tvID.setTextColor(Color.parseColor("#0073be"));

        // Fires for every action except ACTION_OUTSIDE, including down and move, and returns false
        // so this listener does not consume the event.
        ibSort.setOnTouchListener((view, motionEvent) -> {
            if (MotionEventCompat.getActionMasked(motionEvent) != MotionEvent.ACTION_OUTSIDE) {
                //정렬 버튼 터치 시 드래그 시작
                mListener.onStartDrag(view, MinovoBrowserShopEditHolder.this);
            }
            return false;
        });

        ib.setOnClickListener(v -> {
            Utils.Print("onClick_on.png 1 " + mVo.HOMESHOPPINGNAME);
            mListener.onItemClick(v, mVo);
        });
    }
}
