/*
 * Binds a card made of a banner image and up to three goods rows, each row showing a name, a
 * formatted price and a round image. Every size is a fraction of the column width, which is
 * Constants2.SCREEN_WIDTH divided by columnCount. columnCount is 1 unless grid mode reads it from
 * resources. bindCard takes the first goods group, keeps the details with a usable price, and
 * fills rows 0 to 2 through bindGoodsItem, hiding rows left without data. Banner and row clicks
 * send a tracking event chosen by cardType, then open the banner or the goods detail.
 */
package galrivan;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsVo;

import java.util.ArrayList;

import app.main.activity.MinovoBaseActivity;

/**
 * 트렌드픽업 배너 + 3상품 뷰홀더
 **/
public class GalriVanBigCardViewHolder extends GalriVanBaseHolder {
    public ImageView bannerImage;
    public boolean grid;
    /**
     * Divisor for every size; stays 1 when not in grid mode.
     */
    public int columnCount = 1;
    public View bannerFrame2;
    /**
     * In grid mode the base width Constants2.SCREEN_WIDTH is divided by the column count from
     * resources. All sizes below scale from that column width.
     */
    public GalriVanBigCardViewHolder(View itemView, MinovoBaseActivity act, boolean isGrid) {
        super(itemView,act);
        grid = isGrid;
        if(grid)
            columnCount = activity.getResources().getInteger(R.integer.appwidget_column_small);


        bannerImage = itemView.findViewById(R.id.ImageViewGalriVanBanner);
        bannerFrame2 = itemView.findViewById(R.id.GalriVanFrame);
        resizeRoundImage(itemView.findViewById(R.id.LinearLayoutItem1).findViewById(R.id.LinearContentFrame));
        resizeRoundImage(itemView.findViewById(R.id.LinearLayoutItem2).findViewById(R.id.LinearContentFrame));
        resizeRoundImage(itemView.findViewById(R.id.LinearLayoutItem3).findViewById(R.id.LinearContentFrame));
        // The frame is one column wide with a 192:360 ratio. With SCREEN_WIDTH 1080 and one column
        // that is 1080 by 576; with two columns it is 540 by 288. The division by columnCount
        // happens first, then the multiply, then the division by 360, all in integer math.
        bannerFrame2.getLayoutParams().width =  Constants2.SCREEN_WIDTH/columnCount;
        bannerFrame2.getLayoutParams().height = Constants2.SCREEN_WIDTH/columnCount * 192/360;
    }

    /**
     * 배너 + 3상품 bind
     */
    @Override
    public void bindCard(GalriVanBigCardVo card, int type){
        // The base class gets the card before the null check, so it also sees null cards.
        super.bindCard(card, type);

        if(card == null){
            itemView.setVisibility(View.GONE);
            return;
        }
        // Stored for the click handlers, which pick their tracking names from it.
        cardType = type;

        itemView.setVisibility(View.VISIBLE);
        // The goods list may be null or empty here, in which case goodsVo is null.
        GalriVanGoodsVo goodsVo = (card.getGoodsList() != null && !card.getGoodsList().isEmpty()) ? card.getGoodsList().get(0) : null;
        if(cardType == TYPE_BANNER_SECTION){
            titleLayout.setVisibility(View.VISIBLE);
            // The title reads the cardVo field, not the card argument. The subtitle comes from the
            // first goods group, or is empty when there is none.
            setTextOrHide(titleView, Html.fromHtml(cardVo.getTitle()));
            setTextOrHide(subtitleView, goodsVo != null ? goodsVo.getTitle() : "");
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        bannerImage.getLayoutParams().width =  Constants2.SCREEN_WIDTH /columnCount;
        // The banner height uses a 182:360 ratio, slightly shorter than the 192:360 frame: 546
        // against 576 for a 1080-wide single column.
        bannerImage.getLayoutParams().height = Constants2.SCREEN_WIDTH /columnCount * 182 / 360;
        if(card.getBannersFrame() == null || card.getBannersFrame().getBanners() == null || card.getBannersFrame().getBanners().size() <= 0) {
            // INVISIBLE keeps the banner's space, so the card's height does not change when there
            // is no banner.
            bannerImage.setVisibility(View.INVISIBLE);
        }else {
            bannerImage.setVisibility(View.VISIBLE);
            GlideImageLoader.Companion.loadPlaceholder(activity, card.getBannersFrame().getBanners().get(0).getImageUrl(), bannerImage, R.drawable.banner_placeholder);
        }
        // The handler is set even when there is no banner; the image is then invisible, and
        // Android does not deliver touches to invisible views.
        bannerImage.setOnClickListener(view -> {
            onBannerClick(card, view);
        });

        ArrayList<GalriVanGoodsDetailVo> goodsDetailVos  = new ArrayList<>();

        // goodsVo.getGoodsDetailList() must not be null whenever a goods group exists.
        if(goodsVo != null && !goodsVo.getGoodsDetailList().isEmpty()){
            for(GalriVanGoodsDetailVo detailVo : goodsVo.getGoodsDetailList()){
                // Keeps only goods whose price is non-empty and not rejected by
                // AppUtils.isInvalidPrice. getPrice() must not be null.
                if(!detailVo.getPrice().isEmpty() && !AppUtils.isInvalidPrice(detailVo.getPrice())){
                    goodsDetailVos.add(detailVo);
                }
            }
        }

        // Rows beyond the filtered count get null and are hidden, so stale rows from a recycled
        // view disappear. Example: five details of which two have usable prices bind rows 0 and 1
        // and hide row 2.
        for(int i=0; i<3; i++){
            if(goodsDetailVos.size() > i){
                bindGoodsItem(goodsDetailVos.get(i), i);
            }else {
                bindGoodsItem(null, i);
            }
        }
    }

    /**
     * 원형 이미지 resize
     */
    public  void resizeRoundImage(View image){
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams)image.getLayoutParams());
        // Each side is 100/360 of the column width: 300 pixels for a 1080-wide single column, or
        // 150 with two columns.
        layoutParams.width =  Constants2.SCREEN_WIDTH/columnCount * 100/360;
        layoutParams.height = Constants2.SCREEN_WIDTH/columnCount * 100/360;
       image.setLayoutParams(layoutParams);

    }
    /**
     * Returns the row for positions 0 to 2, or null for any other position.
     */
    public final LinearLayout getRowLayout(int itemPosition)
    {
        LinearLayout row = null;

        switch (itemPosition)
        {
            case 0:
                row = itemView.findViewById(R.id.LinearLayoutItem1);
                break;
            case 1:
                row = itemView.findViewById(R.id.LinearLayoutItem2);
                break;
            case 2:
                row = itemView.findViewById(R.id.LinearLayoutItem3);
                break;
        }

        return row;
    }


    /**
     * The first parameter is the bound card. The tracking names depend on whether cardType is
     * TYPE_BANNER_SECTION.
     */
    public final void onBannerClick(GalriVanBigCardVo view, View v){
        if(cardType == TYPE_BANNER_SECTION){
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("home_galrivan", "banner_A");
        }else {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("homemain_galrivan", "galrivan_banner");
        }

        logMoreClick();
        openFirstBanner(view);
    }
    /**
     * Uses the same tracking split as onBannerClick, then calls logCardClick and opens the clicked
     * item's goods detail.
     */
    public final void onItemClick(GalriVanGoodsDetailVo view, View v){
        if(cardType == TYPE_BANNER_SECTION){
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("home_galrivan", "item_A");
        }else {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("homemain_galrivan", "galrivan_item");
        }

        logCardClick();
        openGoodsDetail(view);

    }

    /**
     * 상품 bind
     */
    public final void bindGoodsItem(GalriVanGoodsDetailVo goodsVo,int itemPosition)
    {
        // Any exception is printed and swallowed, so a failure partway leaves this row partly
        // updated without stopping the binding of the other rows.
        try
        {
            LinearLayout row = getRowLayout(itemPosition);
            if(row == null)
                return;
            if(goodsVo == null){
                row.setVisibility(View.GONE);
                return;
            }
            else
                row.setVisibility(View.VISIBLE);

            TextView titleTextView = row.findViewById(R.id.TextViewTitle);
            TextView priceView = row.findViewById(R.id.tv_lowestPricevo);
            TextView priceUnitView = row.findViewById(R.id.tv_undetermined);
            setTextOrHide(titleTextView, goodsVo.getName());
            setPrice(priceView, priceUnitView, AppUtils.formatPrice(goodsVo.getPrice()));
            ImageView productImage = row.findViewById(R.id.item_preview);
            View previewFlLayout = row.findViewById(R.id.fl_item_preview);
            // The image frame width matches the round image size set in the constructor, 100/360
            // of the column width.
            previewFlLayout.getLayoutParams().width = Constants2.SCREEN_WIDTH/columnCount * 100/360;
            productImage.setScaleType(ImageView.ScaleType.FIT_XY);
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
}
