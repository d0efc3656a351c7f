/*
 * Lists category titles in a ListView, highlighting the selected one with a filled background and
 * white text and showing an extra icon for names marked with an at sign. Rows reuse a Holder
 * stored in the view tag.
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
import com.minovo.android.vo.CategoryVo;

import java.util.ArrayList;

public class LpListTitleAdapter extends BaseAdapter {

    Context mContext;
    Resources res;
    ArrayList<CategoryVo> data;
    private LayoutInflater mInflater;

    public LpListTitleAdapter(Context context){
        this.mContext = context;
        res = mContext.getResources();
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only stores the caller's list reference and does not call notifyDataSetChanged.
     */
    public void setData(ArrayList<CategoryVo> array){
        this.data = array;
    }



    @Override
    public int getCount() {
        if (data == null)
            return 0;
        return this.data.size();
    }

    @Override
    public Object getItem(int i) {
        if (data == null)
            return null;
        return this.data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public ArrayList<CategoryVo> getItems()
    {
        return  data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Called only for positions below getCount, which is 0 while data is null.
        final CategoryVo vo = data.get(position);
        Holder holder = null;
        // Views are looked up once when a row is inflated and then reused through the tag.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.cell_lp_title, viewGroup, false);
            holder = new Holder();
            holder.tvTitle = convertView.findViewById(R.id.tv_lp_title_cell);
            holder.iv = convertView.findViewById(R.id.iv_lp_title_cell);
            holder.frame_lp_title_cell = convertView.findViewById(R.id.frame_lp_title_cell);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Both colours are set in each branch, since recycled rows keep the previous item's look.
        if(vo.fSelect) {

            holder.frame_lp_title_cell.setBackgroundColor(Color.parseColor("#2d9fe8"));
            holder.tvTitle.setTextColor(Color.parseColor("#ffffff"));

        } else {
            holder.frame_lp_title_cell.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
        }

        // Every at sign is removed from the shown text, so a name A@B appears as AB with the icon
        // visible.
        if(vo.name.contains("@")){
            holder.iv.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(vo.name.replace("@",""));
        }else{
            holder.iv.setVisibility(View.GONE);
            holder.tvTitle.setText(vo.name);
        }

        return convertView;
    }

   /**
    * Holds the row's looked-up views so a recycled row needs no further findViewById calls.
    */
   class Holder{
        TextView tvTitle;
        ImageView iv;
       LinearLayout frame_lp_title_cell;
   }

}
