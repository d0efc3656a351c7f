/*
 * Fills a ListView with category names from a list of CategoryVo, reusing each row's views through
 * a Holder kept in the view tag. getView sets every row property on each bind, including indent,
 * icon, ad badge and text colour, from the item's name prefix and its fAd and fSelect flags.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.DefineVo;

import java.util.ArrayList;

public class LpCategoryDefaultSubAdapter extends BaseAdapter {

    Context mContext;
    Resources res;
    private LayoutInflater mInflater;

    ArrayList<CategoryVo> data;

    public LpCategoryDefaultSubAdapter(Context context) {
        mContext = context;
        res = mContext.getResources();
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's list reference itself and redraws the list.
     */
    public void setData(ArrayList<CategoryVo> array) {
        data = array;
        notifyDataSetChanged();
    }

    public  ArrayList<CategoryVo> getData()
    {
        return  data;
    }

    @Override
    public int getCount() {
        if (data == null)
            return 0;
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        if (data == null)
            return null;

        return data.get(i);
    }

    /**
     * Unlike setData, this does not call notifyDataSetChanged.
     */
    public void remove(int pos) {
        data.remove(pos);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // getView reads data directly; getCount returns 0 while data is null, so the list asks for
        // no rows then.
        final CategoryVo vo = data.get(position);
        Holder holder = null;
        // A fresh row is inflated and its child views are looked up once; a recycled row reuses
        // the Holder saved in its tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.cell_lp_category_sub, viewGroup, false);
            holder = new Holder();
            holder.lFrame = convertView.findViewById(R.id.cell_frame);
            holder.tvTitle = convertView.findViewById(R.id.tv_catecell_title);

            holder.ivIcon = convertView.findViewById(R.id.iv_catecell_icon);

            holder.ivAd = convertView.findViewById(R.id.iv_catecell_ad);


            convertView.setTag(holder);

        } else {

            holder = (Holder) convertView.getTag();
        }

        // Names starting with the icon prefix get no indent, the icon shown and their first
        // character dropped; for a one-character prefix P, a name Pshoes shows as shoes with a 0dp
        // margin. Other names get a 20dp left margin and no icon.
        if( vo.name.startsWith(DefineVo.getInstance().getCATEGORY_MISE_ICON())) {
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();

            lparams.leftMargin =Utils.pxFromDp(mContext,0);
            holder.tvTitle.setLayoutParams(lparams);

            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(vo.name.substring(1));
        } else {
            LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();

            lparams.leftMargin =Utils.pxFromDp(mContext,20);
            holder.tvTitle.setLayoutParams(lparams);

            holder.ivIcon.setVisibility(View.GONE);
            holder.tvTitle.setText(vo.name);
        }

        // Both branches of each check set the view state, because a recycled row keeps whatever
        // the previous item left.
        if(vo.fAd) {
            holder.ivAd.setVisibility(View.VISIBLE);
        } else {

            holder.ivAd.setVisibility(View.GONE);

        }

        if(vo.fSelect)
        {
            holder.tvTitle.setTextColor(Color.parseColor("#27A2E4"));
        } else   {

            holder.tvTitle.setTextColor(Color.parseColor("#333333"));

        }



        return convertView;
    }

    class Holder {
        LinearLayout lFrame;
        TextView tvTitle;
        ImageView ivIcon;


        ImageView ivAd;

    }

}
