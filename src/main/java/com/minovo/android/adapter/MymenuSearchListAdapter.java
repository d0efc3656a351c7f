/*
 * Shows up to four recent search keywords, each with its date, a delete button and a tap action.
 * getView reuses the holder stored in a recycled view's tag, and the holder looks up each child
 * view once and caches it. A tap, when the save setting is on, stores the keyword again in the
 * recent-search database, logs an event and opens SrpActivity or LpActivity depending on the
 * category. It then finishes the hosting Activity and clears the static navigation list. Delete
 * removes the entry from the database and from the list, then notifies the AdapterListener.
 */
package com.minovo.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.listener.AdapterListener;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.vo.SearchVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 최근검색어 아답터.
 *
 */
public class MymenuSearchListAdapter extends BaseAdapter {
    /**
     * The tap handler casts this to Activity to finish it, so the adapter needs an Activity
     * context.
     */
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<SearchVo> mList;
    public AdapterListener mListener;

    public MymenuSearchListAdapter(Context context, List<SearchVo> keywordList) {
        mContext = context;
        mList = keywordList;
        inflater = (LayoutInflater)(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public void resetList(List<SearchVo> searchVo) {
        this.mList = searchVo;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public int getCount() {
        // Caps the rows at four: seven keywords show four rows, and the other three stay in mList.
        return mList.size() <= 4 ? mList.size() : 4;
    }

    public SearchVo getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * The list must be mutable; the listener gets the new size and the removed position.
     */
    public void remove(int position){
        mList.remove(position);
        if (mListener != null)
            mListener.onRemove(mList.size(), position);
        super.notifyDataSetChanged();
    }

    public void setOnItemChangeListener(AdapterListener listener) {
        mListener = listener;
    }

    public synchronized View getView(final int position, View convertView, ViewGroup parent) {
        final SearchVo item = getItem(position);
        ViewHolder holder = null;

        if (convertView == null) {
            View itemView = inflater.inflate(R.layout.cell_my_search_word_list, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Sets a new delete listener on every bind, so a recycled row deletes the position it
        // shows now.
        holder.getRemoveBtn(position);
        holder.getTv_word().setText(item.keyword);
        // The date is stored as an epoch-milliseconds string and shown as "MM.dd". If the date
        // is empty or parsing fails, the date text is left empty.
        holder.getTv_search_recent_date().setText("");
        if(!TextUtils.isEmpty(item.date)) {
            try {
                // A non-numeric date throws here, and the date text keeps the empty value set
                // above.
                long timestamp = Long.parseLong(item.date);
                String stringDate = Utils.getDefaultDateFormat("MM.dd", Locale.getDefault()).format(new Date(timestamp));

                holder.getTv_search_recent_date().setText(stringDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Only looks up the button; no listener is attached to it.
        holder.getSearchKeyword(position);
        holder.getBase().setOnClickListener(v -> {
            SharedPrefManager sfm = SharedPrefManager.getInstance(mContext);
            //최근 검색어 저장 설정이 꺼져 있으면 아무 것도 하지 않음
            if (sfm.getBooleanValue("search_list_save_toggle", true) == false) {
                return;
            }

            // A failed insert is only logged, and navigation goes ahead.
            if(!DBHelper.getInstance(mContext).addRecentSearched(item)){
                Utils.Print("최근 검색어 추가 실패");
            }

            ((ApplicationMinovo)mContext.getApplicationContext()).doEventTrackerFA("myenuri","recent_keyword");

            // A null, empty or blank category, such as "  ", opens search results; any other
            // category opens the category list with it.
            if(item.cate == null || item.cate.isEmpty() || "".equals(item.cate.trim())){
                Intent i = new Intent(mContext, SrpActivity.class);
                i.putExtra("keyword", item.keyword);
                mContext.startActivity(i);
            }else {
                Intent intent = new Intent(mContext, LpActivity.class);
                intent.putExtra("keyword", item.keyword);
                intent.putExtra("cate", item.cate);
                mContext.startActivity(intent);
            }
            
            ((Activity)mContext).finish();
            // The index is reset only when the list is first created; an existing list is cleared,
            // but its index is left unchanged.
            if(ApplicationMinovo.arrNavigation==null) {
				ApplicationMinovo.arrNavigation = new ArrayList<>();
				ApplicationMinovo.indexNavigation = 0;
			}
            ApplicationMinovo.arrNavigation.clear();
		});

        return holder.getBase();
    }

    class ViewHolder {
        private final View base;
        TextView tv_word;
        private TextView tv_search_recent_date;
        ImageView btn_search_recent_delete;
        ImageView btn_into_search_bar;

        ViewHolder(View base) {
            this.base = base;
        }

        View getBase() { return base; }

        TextView getTv_word() {
            if (tv_word == null) tv_word = base.findViewById(R.id.tv_word);
            return tv_word;
        }

        TextView getTv_search_recent_date() {
            if(tv_search_recent_date == null) tv_search_recent_date = base.findViewById(R.id.tv_search_recent_date);
            return tv_search_recent_date;
        }

        /**
         * The lambda reads mList at click time, and remove() triggers a rebind, so the captured
         * positions match the new order.
         */
        ImageView getRemoveBtn(final int position) {
            if(btn_search_recent_delete == null) btn_search_recent_delete = base.findViewById(R.id.btn_search_recent_delete);

            btn_search_recent_delete.setOnClickListener(v -> {

                //선에누리 애널리틱스 추가 : 최근 검색어 삭제
                ((ApplicationMinovo)mContext.getApplicationContext()).doEventTrackerFA("myenuri","recent_keyword_del");

                DBHelper.getInstance(mContext).removeRecentSearched(mList.get(position));
                remove(position);
            });

            return btn_search_recent_delete;
        }

        ImageView getSearchKeyword(final int position) {
            if(btn_into_search_bar == null) btn_into_search_bar = base.findViewById(R.id.btn_into_search_bar);

            return btn_into_search_bar;
        }
    }
}
