/*
 * Binds a list-style card with a title area, up to two ad items and up to three priced goods
 * items. bindCard splits the card's goods groups by list type. It fills the ad rows from the first
 * type-2 group and the list rows from the first type-3 group, handing each list item to bindItem.
 * The constructor fixes the ad image frames to bannerWidth by adHeight, taken from the base class.
 * Every list item opens its goods detail on click after logCardClick.
 */
package galrivan;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsVo;

import java.util.ArrayList;

import app.main.activity.MinovoBaseActivity;

/**
 * 일반리스트형 트렌드픽업 뷰홀더
 **/
public class GalriVanListViewHolder extends GalriVanBaseHolder{
    public GalriVanListViewHolder(View itemView, MinovoBaseActivity mMainActivity) {
        super(itemView, mMainActivity);
        // Sizes the LinearLayoutFrameImg child inside each ad item, not the item itself.
        setFrameSize((LinearLayout)itemView.findViewById(R.id.LinearAdItem1),  bannerWidth, adHeight);
        setFrameSize((LinearLayout)itemView.findViewById(R.id.LinearAdItem2),  bannerWidth, adHeight);
    }


    /**
     * Ad item rows for positions 0 and 1; other positions return null.
     */
    private LinearLayout getRowLayout(int itemPosition)
    {
        LinearLayout row = null;

        switch (itemPosition)
        {
            case 0:
                row = itemView.findViewById(R.id.LinearAdItem1);
                break;
            case 1:
                row = itemView.findViewById(R.id.LinearAdItem2);
                break;

        }

        return row;
    }

    /**
     * Fills one list slot found through getItemLayout; goodsVo must not be null, and any exception
     * is printed and swallowed. The row's visibility is not changed here.
     */
    private void bindItem(GalriVanGoodsDetailVo goodsVo,int itemPosition)
    {
        try
        {

            final LinearLayout row = getItemLayout(itemPosition);
            if(row == null) return;
            TextView titleTextView = row.findViewById(R.id.TextViewTitle);
            TextView priceView = row.findViewById(R.id.tv_lowestPricevo);
            TextView priceUnitView = row.findViewById(R.id.tv_undetermined);
            setTextOrHide(titleTextView, goodsVo.getName());
            setPrice(priceView, priceUnitView, AppUtils.formatPrice(goodsVo.getPrice()));
            ImageView productImage = row.findViewById(R.id.item_preview);
            // CENTER_CROP keeps the image's aspect ratio, unlike the FIT_XY used by the big card
            // rows.
            productImage.setScaleType(ImageView.ScaleType.CENTER_CROP);


            GlideImageLoader.Companion.loadPlaceholder(activity, goodsVo.getImageUrl(), productImage, R.drawable.goods_placeholder);

            row.setOnClickListener(view->{
                onItemClick(goodsVo, view);
            });


        }
        catch(Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Writes the size into the existing layout params of the frame's LinearLayoutFrameImg child.
     */
    public  void setFrameSize(View frame, int width, int height){
        ViewGroup.LayoutParams layoutParams = frame.findViewById(R.id.LinearLayoutFrameImg).getLayoutParams();
        layoutParams.width =  width;
        layoutParams.height = height;

    }
    @Override
    public void bindCard(GalriVanBigCardVo card, int type) {
        super.bindCard(card, type);
        // card.getGoodsList() must be non-null. An empty list or a null first entry hides the card.
        if(card == null || card.getGoodsList().size() == 0 || card.getGoodsList().get(0) == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        cardType = type;
        itemView.setVisibility(View.VISIBLE);
        ArrayList<GalriVanGoodsVo> list = card.getGoodsList();

        if(cardType == TYPE_BANNER_SECTION) {
            titleLayout.setVisibility(View.VISIBLE);
            setTextOrHide(titleView, Html.fromHtml(card.getTitle()));
            for (int i = 0; i < list.size(); i++) {
                GalriVanGoodsVo goodsTempVo = list.get(i);

                // The subtitle comes from the first entry whose getType() is "G". If there is none, the
                // subtitle is left as it was. getType() must not be null.
                if (goodsTempVo.getType().equals("G")) {
                    setTextOrHide(subtitleView, Html.fromHtml(goodsTempVo.getTitle()));
                    break;
                }
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        ArrayList<GalriVanGoodsVo> adVos  = new ArrayList<>();
        ArrayList<GalriVanGoodsVo> listVos  = new ArrayList<>();
        // getListType() == 2 marks the ad group and 3 the list group. Other values are ignored.
        for(GalriVanGoodsVo vo : list){
            if(vo.getListType() == 2) adVos.add(vo);
                else if(vo.getListType() == 3) listVos.add(vo);
        }

        // Requires at least one type-2 group here, and one type-3 group further down; get(0) on an
        // empty list throws IndexOutOfBoundsException.
        TextView adTitle = itemView.findViewById(R.id.TextAdTitle);
        setTextOrHide(adTitle, Html.fromHtml(adVos.get(0).getTitle()));
        itemView.setVisibility(View.VISIBLE);

        ArrayList<GalriVanGoodsDetailVo> goodsDetailVos  = new ArrayList<>();
        if(adVos.get(0) != null && adVos.get(0).getGoodsDetailList() != null && adVos.get(0).getGoodsDetailList().size() > 0){
            for(GalriVanGoodsDetailVo detailVo : adVos.get(0).getGoodsDetailList()){
                goodsDetailVos.add(detailVo);
            }
        }

        // Each ad row reads the detail entry at its own index, when that entry exists.
        for(int i=0; i<2 && i<goodsDetailVos.size(); i++){
            final LinearLayout row = getRowLayout(i);
            // A missing row returns from bindCard and skips the list items below.
            if(row == null) return;


            // Ad rows past the detail count are not touched and keep what an earlier bind set.
            TextView tagTextView = row.findViewById(R.id.TextAdItemTitle);
            tagTextView.setText(goodsDetailVos.get(i).getName());
            ImageView productImage = row.findViewById(R.id.ImageViewProduct);
            GlideImageLoader.Companion.loadPlaceholder(activity, goodsDetailVos.get(i).getImageUrl(), productImage, R.drawable.goods_placeholder);

            // Shows the video frame overlay only for details of type "ET"; getType() must not be
            // null.
            if(goodsDetailVos.get(i).getType().equals("ET")){
                (row.findViewById(R.id.iv_product_video_frame)).setVisibility(View.VISIBLE);
            }else (row.findViewById(R.id.iv_product_video_frame)).setVisibility(View.GONE);


        }


        // Only the first type-3 group feeds the list slots.
        GalriVanGoodsVo vo = listVos.get(0);
        if(vo.getGoodsDetailList() != null){
            int arrSize = vo.getGoodsDetailList().size();
            // With more than three details, only those with a non-blank price that
            // AppUtils.isInvalidPrice does not reject fill the slots, in order, up to three.
            // Example: prices "", "1000", null, "2000", "3000", assuming every non-blank one
            // passes, put details 1, 3 and 4 into slots 0, 1 and 2.
            if(arrSize > 3){
                int j = 0;
                for(int i=0; i<arrSize && j < 3; i++){
                    GalriVanGoodsDetailVo goodVo = vo.getGoodsDetailList().get(i);
                    if(goodVo.getPrice() != null && !goodVo.getPrice().trim().isEmpty() && !AppUtils.isInvalidPrice(goodVo.getPrice().trim())){
                        bindItem(goodVo, j);
                        j++;
                    }
                }
            }else {
                // Three or fewer details are bound by position with no price check; slots at or
                // above arrSize keep their earlier content.
                for(int i=0; i<arrSize; i++){
                    bindItem(vo.getGoodsDetailList().get(i), i);
                }
            }

        }
    }

    /**
     * List item rows for positions 0 to 2; other positions return null.
     */
    public final LinearLayout getItemLayout(int itemPosition) {
        LinearLayout row = null;

        switch (itemPosition)
        {
            case 0:
                row = itemView.findViewById(R.id.LinearLayoutListItem1);
                break;
            case 1:
                row = itemView.findViewById(R.id.LinearLayoutListItem2);
                break;
            case 2:
                row = itemView.findViewById(R.id.LinearLayoutListItem3);
                break;
        }
        return row;
    }

    /**
     * Unlike the big card, this handler sends no tracking event before opening the detail.
     */
    public final void onItemClick(GalriVanGoodsDetailVo view, View v){
        logCardClick();
        openGoodsDetail(view);
    }

}
