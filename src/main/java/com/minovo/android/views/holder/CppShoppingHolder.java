/*
 * Binds a shopping-guide row made of four fixed cells. The constructor looks up each cell once and
 * sizes its image. onBind copies up to four guide entries into those cells. setEachData fills one
 * cell's title and image, and attaches a click handler that opens the entry's link through the
 * hosting activity and then records a tracking event.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.CppShoppingGuideVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CppShoppingHolder extends RecyclerView.ViewHolder {

    // member variable
    private CppActivity mActivity;
    private LayoutInflater mInflater;
    private ImageLoader mImageLoader;

    /**
     * Holds exactly four cells, indexed 0 to 3 in the order item_1 to item_4; onBind indexes it
     * directly, so the row layout needs all four ids.
     */
    private View[] cellItem;

    public CppShoppingHolder(View itemView, CppActivity mActivity) {
        super(itemView);
        Context context = itemView.getContext();
        this.mActivity = mActivity;
        mInflater = LayoutInflater.from(context);
        mImageLoader = ImageLoader.getInstance();

        cellItem = new View[4];
        cellItem[0] = itemView.findViewById(R.id.item_1);
        cellItem[1] = itemView.findViewById(R.id.item_2);
        cellItem[2] = itemView.findViewById(R.id.item_3);
        cellItem[3] = itemView.findViewById(R.id.item_4);
        for(View each : cellItem) {
            View image = (View) each.findViewById(R.id.image);
            // Gives every cell image a height derived from the 340 by 183 pair passed to the
            // utility, before any data is bound.
            Utils.setImageViewHeight(image, 340.0F, 183.0F);
        }
    }

    public void onBind(CppShoppingGuideVo vo) {
        // Entries past the fourth are skipped, and when there are fewer than four entries the
        // remaining cells are left untouched.
        for(int i=0; i<vo.list.size(); i++) {
            if (i<4) {
                CppShoppingGuideVo.DataVo data = vo.list.get(i);
                setEachData(cellItem[i], data);
            }
        }
    }

    private void setEachData(View view, final CppShoppingGuideVo.DataVo data) {
        String tmp_addr = mActivity.strUrl_KnowShopping + "kbno=";
        // Example: kb_no "123" gives the activity's base URL followed by
        // "kbno=123&bbsname=guide&verand=" and the application's version string.
        final String linkUrl = tmp_addr + data.kb_no + "&bbsname=guide&verand=" + ((ApplicationMinovo)mActivity.getApplication()).getVer();

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(Utils.convertHtml(data.kb_title));
        ImageView image = (ImageView) view.findViewById(R.id.image);
        mImageLoader.displayImage(data.mo_img2, image);

        // The listener captures linkUrl and data, so each bind replaces it with one tied to the
        // new entry.
        view.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                mActivity.shouldOverrideUrlLoading(null, linkUrl, null);
                mActivity.getEventActionPrefix("guide");
                String eventAction = data.kb_no;
                mActivity.doEventTrackerFA("guide");
            }
        });
    }

}
