/*
 * Rebuilds the category row on each bind by inflating cell_main_cate_item once per MainCateCellVo,
 * setting its title and icon and keeping the cell in the item's tag. A tap opens the cell's url
 * through the activity. When the cell has an fa value, the tap also sends a homemain_list event to
 * the application's tracker.
 */
package com.minovo.android.views.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.MainCateVo;

/** Home category row: one icon and title per MainCateCellVo; a tap opens its url. */
public class MainCateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    LinearLayout ll_main_cate;

    public MainCateHolder(MinovoBaseActivity mAct, View view) {
        super(view);
        this.mAct = mAct;
        ll_main_cate = view.findViewById(R.id.ll_main_cate);
    }

    public void OnBind(MainCateVo vo) {
        // Clearing first keeps a recycled row from showing the previous categories.
        ll_main_cate.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mAct);
        for (MainCateVo.MainCateCellVo cell : vo.datas) {
            // Inflating with the row as parent, without attaching, gives the item the row's layout
            // params; the item is added further down.
            View item = inflater.inflate(R.layout.cell_main_cate_item, ll_main_cate, false);
            ((TextView) item.findViewById(R.id.tv_main_cate_item)).setText(cell.title);
            if (!Utils.isEmpty(cell.image)) {
                GlideUtil.Companion.setImageForGlideSimple(mAct, cell.image, (ImageView) item.findViewById(R.id.iv_main_cate_item));
            }
            item.setTag(cell);
            item.setOnClickListener(this);
            ll_main_cate.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        MainCateVo.MainCateCellVo cell = (MainCateVo.MainCateCellVo) v.getTag();
        mAct.handleUrlLoading(null, cell.url, null, false);
        // The event is sent after the url is opened, and only for cells with a non-empty fa.
        if (!Utils.isEmpty(cell.fa)) {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("homemain_list", cell.fa);
        }
    }
}
