/*
 * Shows a horizontal list of social goods cells inside one row of an outer list, plus a button
 * that opens the social home URL. The holder owns an inner adapter that copies each bound list and
 * creates a CppSocialItemHolder per cell, and an item decoration that spaces the cells. It also
 * registers itself with the shared ShopLogoMap as its load-complete listener. onComplete then
 * drains queued logo requests and sets each logo found by shop code or by shop name.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.views.holder.pelvator.CppSocialItemHolder;
import com.minovo.android.vo.CppSocialGoodsCellVo;
import com.minovo.android.vo.CppSocialGoodsVo;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class CppSocialHolder extends RecyclerView.ViewHolder implements ShopLogoMap.OnLoadCompleteListener {
    private ShopLogoMap logoMap;
    private BaseActivity mActivity;
    private CppSocialAdapter adapter;
    private RecyclerView mRecyclerView;
    private LayoutInflater mInflater;
    /**
     * Read only in onComplete, where requests come out in the order they were added.
     */
    private LinkedBlockingQueue<LogoRequest> logoQueue = new LinkedBlockingQueue();
    String strPackage;
    private final int ITEM_CELL_SPACE_DP = 10;

    public CppSocialHolder(@NonNull View itemView, BaseActivity context, String Package) {
        super(itemView);
        this.mActivity = context;
        this.strPackage = Package;

        Context mContext = itemView.getContext();
        mInflater = LayoutInflater.from(mContext);

        // Passes this holder as the listener whose onComplete receives the loaded map.
        logoMap = ShopLogoMap.getInstance(mActivity, this);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.cpp_social_recyclerview);
        itemView.findViewById(R.id.btn_more).setOnClickListener(v -> {
            mActivity.shouldOverrideUrlLoading(null, Cons.SOCIAL_HOME_URL, null);
        });

        adapter = new CppSocialAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new SocialItemDecoration());
        // Turned off so the inner horizontal list does not take part in the outer parent's nested
        // scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public void onBind(CppSocialGoodsVo vo) {
        // vo.list must be non-null here, because its size is logged before setData runs.
        Utils.Print("toString " + vo.list.size());
        adapter.setData(vo.list);
    }

    private class LogoRequest {
        String company;
        ImageView imageView;

        public LogoRequest(String company, ImageView imageView) {
            this.company = company;
            this.imageView = imageView;
        }
    }

    private class SocialItemDecoration extends RecyclerView.ItemDecoration{
        private int cellSpace;

        SocialItemDecoration(){
            this.cellSpace = Utils.pxFromDp(mActivity, ITEM_CELL_SPACE_DP);
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // Every cell gets the left gap, and only the last cell also gets a right gap. With 3
            // cells at 10 dp, each cell has 10 dp before it and the third also has 10 dp after it,
            // so both ends match.
            outRect.left = cellSpace;

            if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount()-1){
                outRect.right = cellSpace;
            }
        }
    }

    private class CppSocialAdapter extends RecyclerView.Adapter {

        private ArrayList<CppSocialGoodsCellVo> itemList = new ArrayList<>();

        /**
         * Copies the entries rather than keeping the caller's list; a null list just clears it.
         * notifyDataSetChanged then rebinds every visible cell.
         */
        private void setData(ArrayList<CppSocialGoodsCellVo> dataList){
            itemList.clear();
            if(dataList != null){
                itemList.addAll(dataList);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so the cell root's layout parameters from XML are not
            // applied against the RecyclerView.
            return new CppSocialItemHolder(mInflater.inflate(R.layout.cell_cpp_social_item, null, false), mActivity);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            CppSocialItemHolder itemHolder = (CppSocialItemHolder) holder;
            itemHolder.onBind(itemList.get(position));
        }

        @Override
        public int getItemCount() {
            return itemList.size();
        }
    }


    @Override
    public void onComplete(ShopLogoMap map) {

        if (map != null) {
            // peek and poll take one request at a time until the queue is empty. An exception on
            // one request is printed, and the loop goes on to the next.
            while (logoQueue.peek() != null) {
                LogoRequest req;
                try {
                    req = logoQueue.poll();
                    String shopUrl = null;
                    if (TextUtils.isEmpty(req.company) && req.imageView != null) {
                        shopUrl = map.getShopUrlfromCode(req.company); // 상점 코드로 보여질 이미지 있는지 찾는다.
                        if(Utils.isEmpty(shopUrl)) {
                            shopUrl = map.getShopUrlfromName(req.company); // 상점 이름으로 보여질 이미지 있는지 찾는다.
                        }
                        // A logo is set only when one of the two lookups gave a non-empty URL.
                        if (!Utils.isEmpty(shopUrl)) {
                            Utils.setLogoImage16(shopUrl, req.imageView, mActivity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
