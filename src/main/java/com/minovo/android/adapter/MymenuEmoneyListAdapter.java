/*
 * Binds a list of reward-point entries into rows, using one of two row layouts picked by the type
 * given at construction: ADDLIST, or anything else. getView builds a fresh ViewHolder for every
 * row, and that holder's constructor fills the texts and visibility from the item. When a row has
 * an order price above zero or a code of "00", the holder stores a small tag object on the row
 * container and becomes its click listener. A click logs an analytics event and passes the stored
 * detail code and detail type to the OnBottomViewListener given to the constructor. resetList
 * swaps the list without notifying, so the rows redraw only after notifyDataSetChanged.
 */
package com.minovo.android.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.AdapterListener;
import com.minovo.android.util.Utils;
import com.minovo.android.views.EmoneyDetailBottomView;
import com.minovo.android.vo.EmoneyInfoVo;

import java.util.List;

/**
 * 나의 메뉴 : 적립내역, 적립예정 리스트 아답터.
 *
 */
public class MymenuEmoneyListAdapter extends BaseAdapter {
    private BaseActivity mAct;
    private LayoutInflater inflater = null;
    private List<EmoneyInfoVo.info> mList;
    public AdapterListener mListener;
    /**
     * Only compared with ADDLIST, so every other value, USELIST included, gets the use layout and
     * the use binding.
     */
    private int type;

    /**
     * These are mutable statics, and only ADDLIST is tested anywhere in this adapter.
     */
    public static int ADDLIST = 111;
    public static int USELIST = 222;

    public MymenuEmoneyListAdapter(BaseActivity ct, List<EmoneyInfoVo.info> mList, int type, OnBottomViewListener listener) {
        mAct = ct;
        this.mList = mList;
        this.type = type;
        inflater = (LayoutInflater)(ct.getSystemService(ct.LAYOUT_INFLATER_SERVICE));
        bListener = listener;
    }

    /**
     * The new list is used from the next getCount or getView, so callers follow this with
     * notifyDataSetChanged.
     */
    public void resetList(List<EmoneyInfoVo.info> mList) {
        this.mList = mList;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The list must be mutable, and a position outside 0..size-1 throws IndexOutOfBoundsException.
     * The listener sees the new size and the removed position before the redraw.
     */
    public void remove(int position){
        mList.remove(position);

        if (mListener != null)
            mListener.onRemove(mList.size(), position);

        super.notifyDataSetChanged();
    }

    public interface OnBottomViewListener{
        void onBottomViewVisible(int position, int type);
    }

    /**
     * Assigned only in the constructor; while it is null, clicks on rows are ignored.
     */
    public OnBottomViewListener bListener;

    /**
     * Item data is written only in the ViewHolder constructor, so a row is bound whenever a holder
     * is created here, both for a newly inflated view and for a convertView that is passed in.
     */
    public synchronized View getView(final int position, View convertView, ViewGroup parent) {
        EmoneyInfoVo.info item = (EmoneyInfoVo.info) getItem(position);
        ViewHolder holder = null;

        if (convertView == null) {
            View itemView;
            // The type is fixed per adapter, so every convertView handed back has the same layout
            // this branch would inflate.
            if(type == ADDLIST)
                itemView = inflater.inflate(R.layout.cell_my_emoney_add_item, parent, false);
            else
                itemView = inflater.inflate(R.layout.cell_my_emoney_use_item, parent, false);

            holder = new ViewHolder(itemView, item, type);
            itemView.setTag(holder);
        } else {
            // The recycled view's old holder is replaced, and the constructor rewrites its texts,
            // tag and click state for the new item.
            holder = new ViewHolder(convertView, item, type);
            convertView.setTag(holder);
        }

        return holder.getBase();
    }


    class ViewHolder implements View.OnClickListener{
        private View base;

        /**
         * All binding happens here, so a holder is never reused for another item.
         */
        ViewHolder(View base, EmoneyInfoVo.info item, int type) {
            this.base = base;

            View cont = base.findViewById(R.id.ll_emoney_item);
            ImageView moreview = base.findViewById(R.id.image_cart_more);

            if(type == ADDLIST){
                try{
                    ((TextView)base.findViewById(R.id.tv_date)).setText(item.getCnp_reward_date());

                    // "".equals(null) is false, so a null name does not throw here; an empty or
                    // null shop name shows the title with the event status, and any other name
                    // shows the shop with the purchase status.
                    if("".equals(item.getShop_name()) || item.getShop_name() == null){
                        ((TextView)base.findViewById(R.id.tv_shop)).setText(item.getTxt_tit());
                        ((TextView)base.findViewById(R.id.tv_status)).setText("이벤트적립");
                    }else{
                        ((TextView)base.findViewById(R.id.tv_shop)).setText(item.getShop_name());
                        ((TextView)base.findViewById(R.id.tv_status)).setText("구매적립");
                    }

                    // A non-empty cart id replaces the status set just above with the order
                    // amount, formatted by Utils.getStrMoney.
                    if(!Utils.isEmpty(item.getCart_id())){
                        String totalprice = String.valueOf(item.getCart_order_price());
                        totalprice = Utils.getStrMoney(totalprice);
                        ((TextView)base.findViewById(R.id.tv_status)).setText("주문금액 "+totalprice+"원");
                    }

                    ((TextView)base.findViewById(R.id.tv_point)).setText("+"+Utils.getStrMoney(String.valueOf(item.getCnp_point())));

                    // A point above zero shows the point block; zero or a negative value shows the
                    // zero block instead.
                    if(item.getCnp_point() > 0){
                        ((TextView)base.findViewById(R.id.tv_point)).setText("+"+Utils.getStrMoney(String.valueOf(item.getCnp_point())));
                        base.findViewById(R.id.ll_point).setVisibility(View.VISIBLE);
                        base.findViewById(R.id.ll_point_zero).setVisibility(View.GONE);
                    }else {
                        base.findViewById(R.id.ll_point).setVisibility(View.GONE);
                        base.findViewById(R.id.ll_point_zero).setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    // An exception stops the remaining setters, so a recycled row keeps its
                    // previous values in those views.
                    e.printStackTrace();
                }

            }
            else{
                try{
                    ((TextView)base.findViewById(R.id.tv_date)).setText(item.getCnp_reward_date());
                    ((TextView)base.findViewById(R.id.tv_name)).setText(item.getTxt_tit());
                    TextView pointview = base.findViewById(R.id.tv_point);

                    // A positive point is blue with "+"; zero and negatives are red with "-" and
                    // the absolute value, so -500 shows "-" followed by 500 formatted.
                    if(item.getCnp_point() > 0) {
                        pointview.setText("+" + Utils.getStrMoney(String.valueOf(item.getCnp_point())));
                        pointview.setTextColor(Color.parseColor("#30a7f7"));
                    }
                    else {
                        pointview.setText("-" + Utils.getStrMoney(String.valueOf(Math.abs(item.getCnp_point()))));
                        pointview.setTextColor(Color.parseColor("#d33030"));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // This decides whether the row opens the detail view: either an order price above zero
            // or a code of exactly "00" makes it clickable.
            if(item.getCart_order_price() > 0 || (item.getCnp_code() != null && item.getCnp_code().equals("00"))){
                moreview.setVisibility(View.VISIBLE);
                cont.setOnClickListener(this);
                Listenerdata data = new Listenerdata();
                data.tag = item.getCnp_code_detail();
                // Maps the list type to the bottom view's kind: the add list gives
                // STILL_ADD_POINT, and any other type gives ADDED_POINT.
                data.type = type == ADDLIST ? EmoneyDetailBottomView.STILL_ADD_POINT : EmoneyDetailBottomView.ADDED_POINT;
                cont.setTag(data);
            } else {
                // A recycled container keeps its earlier click listener, so clearing the tag is
                // what stops onClick from forwarding for this row.
                cont.setTag(null);
                moreview.setVisibility(View.GONE);
            }
        }

        View getBase() {
            return base;
        }

        /**
         * The defaults of 0 and 1 match the fallback values that onClick sends when forwarding
         * fails.
         */
        private class Listenerdata {
            int tag = 0;
            int type = 1;
        }

        @Override
        public void onClick(View view) {

            if(view.getId() == R.id.ll_emoney_item){
                // Rows without a tag, or an adapter without a listener, produce no event.
                if(view.getTag() != null && bListener != null){

                    Listenerdata tag = (Listenerdata) view.getTag();
                    try{

                        if(tag.type == EmoneyDetailBottomView.STILL_ADD_POINT) {
                            //선에누리 애널리틱스 추가 : 예정 적립 리스트 클릭
                            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("myenuri","emoney_expect_detail");
                        }else {
                            //선에누리 애널리틱스 추가 : 적립 금액 -> 총적립 내역 상세 페이지 진입
                            ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("myenuri","list_total_detail");
                        }

                        bListener.onBottomViewVisible(tag.tag, tag.type);
                    }catch (Exception e){
                        e.printStackTrace();
                        // If tracking or the callback throws, the listener is still called, with
                        // the fixed values 0 and 1.
                        bListener.onBottomViewVisible(0, 1);
                    }
                }

            }
        }
    }
}
