/*
 * Fills a ListView-style list with CategoryVo rows inflated from cell_category_sub, and reuses
 * each row view through a Holder kept in the view's tag. getView sets every property it touches on
 * every call (background, title color, margin, icon, text and ad badge) because a recycled row
 * still carries the values of the item it showed before. setData replaces the list and refreshes
 * the view, while remove changes the list without a refresh.
 */
package com.minovo.android.adapter;

import android.content.Context;
import android.content.res.Resources;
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

public class CategoryDefaultSubAdapter extends BaseAdapter {

    Context mContext;
    Resources res;
    private LayoutInflater mInflater;
    ArrayList<CategoryVo> data;


    public CategoryDefaultSubAdapter(Context c) {

        this.mContext = c;
        this.res = mContext.getResources();

        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setData(ArrayList<CategoryVo> arr) {
        this.data = arr;
        // Unlike remove, replacing the data redraws the list at once.
        notifyDataSetChanged();
    }

    public ArrayList<CategoryVo> getData() {
        return data;
    }

    @Override
    public int getCount() {
        if(data == null) {
            return 0;
        }else{
            return data.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if(data == null) {
            return null;
        }else {
            return data.get(position);
        }
    }


    /**
     * Does not call notifyDataSetChanged, so the list on screen stays stale until the caller
     * notifies. data must already be set, and a position out of range makes ArrayList.remove throw
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        data.remove(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so after a remove an id refers to a different item.
        return position;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    class Holder {
        LinearLayout lFrame;
        TextView tvTitle;
        View vBottomLine;
        ImageView ivAd ;
        ImageView ivIcon ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Holder holder;

        // data is read without a null check; the list asks only for positions below getCount,
        // which is 0 while data is null.
        CategoryVo item = (CategoryVo) data.get(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.cell_category_sub, parent, false);

            holder = new Holder();

            holder.lFrame = (LinearLayout)convertView.findViewById(R.id.cell_frame);
            holder.tvTitle = (TextView)convertView.findViewById(R.id.tv_catecell_title);
            holder.ivIcon= (ImageView)convertView.findViewById(R.id.iv_catecell_icon);
            holder.vBottomLine = (View)convertView.findViewById(R.id.catecell_line_bottom);
            holder.ivAd = (ImageView)convertView.findViewById(R.id.iv_catecell_ad);

            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        convertView.setBackgroundColor(res.getColor(R.color.category_white_bg));

        if (item.fSelect) {
            holder.tvTitle.setTextColor(res.getColor(R.color.category_blue_text));
        } else {
            holder.tvTitle.setTextColor(res.getColor(R.color.category_gray_text));
        }

        holder.vBottomLine.setBackgroundColor(res.getColor(R.color.category_gray_line));

        // A name that starts with the prefix from DefineVo shows the icon, uses a left margin of 0
        // instead of 20, and has its first character dropped from the displayed title.
        if (item.name.startsWith(DefineVo.getInstance().getCATEGORY_MISE_ICON())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            layoutParams.leftMargin = Utils.pxFromDp(mContext, 0);
            holder.tvTitle.setLayoutParams(layoutParams);

            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(item.name.substring(1));
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            layoutParams.leftMargin = Utils.pxFromDp(mContext, 20);
            holder.tvTitle.setLayoutParams(layoutParams);

            holder.ivIcon.setVisibility(View.GONE);
            holder.tvTitle.setText(item.name);
        }

        // The ad badge follows fAd and is hidden again when a recycled row gets an item without an
        // ad.
        if (item.fAd) {
            holder.ivAd.setVisibility(View.VISIBLE);
        } else {
            holder.ivAd.setVisibility(View.GONE);
        }
        return convertView;
    }
}
