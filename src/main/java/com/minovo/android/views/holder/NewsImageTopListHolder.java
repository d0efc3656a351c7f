/*
 * Fills a news list row with a thumbnail, title, a month-day label, the source, and a bottom
 * divider whose colour depends on the following item. OnBind stores the activity and item, tags
 * the row with its position and checks the neighbouring entry of newsItemObject. onClick then
 * opens the stored item's url through goNext, which prefixes relative links with Cons.DEPART_URL.
 * OnBind must run before a tap, since onClick uses the fields it sets.
 */
package com.minovo.android.views.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.adapter.ShoppingnewsAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.ShoppingNewsDataVo;

import java.util.ArrayList;

public class NewsImageTopListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView iv_shoppingnews_list;
    public View iv_shoppingnews_list_endline;
    public TextView tv_shoppingnews_list_title, tv_shoppingnews_list_detail
            , tv_shoppingnews_list_l, tv_shoppingnews_list_source;

    BaseActivity mAct;
    ShoppingNewsDataVo mVo;

    public NewsImageTopListHolder(View view) {
        super(view);

        iv_shoppingnews_list = (ImageView)view.findViewById(R.id.iv_shoppingnews_list);
        iv_shoppingnews_list_endline = view.findViewById(R.id.iv_shoppingnews_list_endline);
        tv_shoppingnews_list_title = (TextView)view.findViewById(R.id.tv_shoppingnews_list_title);
        tv_shoppingnews_list_detail = (TextView)view.findViewById(R.id.tv_shoppingnews_list_detail);
        tv_shoppingnews_list_l = (TextView)view.findViewById(R.id.tv_shoppingnews_list_l);
        tv_shoppingnews_list_source = (TextView)view.findViewById(R.id.tv_shoppingnews_list_source);

        view.setOnClickListener(this);

    }


    /**
     * position must be this row's index in newsItemObject, because the divider check reads the
     * entry at position+1.
     */
    public void OnBind(BaseActivity mAct, ShoppingNewsDataVo vo, int position, final ShoppingnewsAdapter.ShoppingNewsTransImageDownloadListener listener, ArrayList<Object> newsItemObject){

        this.mAct = mAct;
        this.mVo = vo;
        // Stores the adapter position on the row view as its tag, overwritten on each bind.
        itemView.setTag(position);
        ((ApplicationMinovo) mAct.getApplication()).getImageLoaderOption(0, 0);


        // Uses the same fallback as the top card: mo_img, then mo_img2, then rss_thumbnail, else
        // INVISIBLE. The image is reset to VISIBLE first for recycled rows.
        iv_shoppingnews_list.setVisibility(View.VISIBLE);
        if (!Utils.isEmpty(vo.mo_img)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_list, vo.mo_img, R.drawable.minovo_rod, ImageView.ScaleType.FIT_XY, mAct);
        }
        else if (!Utils.isEmpty(vo.mo_img2)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_list, vo.mo_img2, R.drawable.minovo_rod, ImageView.ScaleType.FIT_XY, mAct);
        }
        else if (!Utils.isEmpty(vo.rss_thumbnail)){
            Utils.displayImageDefaultForScale(iv_shoppingnews_list, vo.rss_thumbnail, R.drawable.minovo_rod, ImageView.ScaleType.FIT_XY, mAct);
        }
        else{
            iv_shoppingnews_list.setVisibility(View.INVISIBLE);
        }

        tv_shoppingnews_list_title.setText(vo.name);

        StringBuffer sb = new StringBuffer();

        // Reads the month from characters 5-6 and the day from characters 8-9, so at least 10
        // characters are required. parseInt drops leading zeros, so a month field of "04" prints
        // as 4 before the 월 suffix. If either field is not numeric, the exception is swallowed and
        // the label stays empty.
        if(!Utils.isEmpty(vo.kb_regdate) && vo.kb_regdate.length() >= 10) {
            try {
                int kb_regdate_m = Integer.parseInt(vo.kb_regdate.substring(5, 7));
                int kb_regdate_d = Integer.parseInt(vo.kb_regdate.substring(8, 10));
                sb.append(kb_regdate_m+"월"+" "+kb_regdate_d+"일");
            }catch (Exception e){

            }
        }

        // Always set, even when empty, so a recycled row never keeps the previous item's date.
        tv_shoppingnews_list_detail.setText(sb.toString());
        tv_shoppingnews_list_source.setText(vo.source);


        // grey divider only when the next item is also a news item
        if(newsItemObject.size() > position+1) {
            Object obj = newsItemObject.get(position+1);

            if(obj instanceof ShoppingNewsDataVo) {
                iv_shoppingnews_list_endline.setBackgroundColor(Color.parseColor("#ececec"));
            } else {
                iv_shoppingnews_list_endline.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            iv_shoppingnews_list_endline.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onClick(View view) {
        goNext(mVo.url);
    }


    public void goNext(String url) {

        if (url.startsWith("http")) {
            mAct.shouldOverrideUrlLoading(null, url, null);
        } else {
            mAct.shouldOverrideUrlLoading(null, Cons.DEPART_URL + url, null);
        }
    }
}
