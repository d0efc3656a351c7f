/*
 * Shows a goods list card: a banner image over a colored panel and up to three goods rows, all
 * sized from the screen width divided by the grid span. bindCard reads the first goods entry for
 * the subtitle, the background color and the details. It keeps the details with a non-empty,
 * non-zero price and hands the first three to bindItem, which hides any row left without a detail.
 * The banner opens through onBannerClick, and each row opens its goods detail through onItemClick.
 * The card stays visible however many rows are filled.
 */
package galrivan;

import android.graphics.Color;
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

import app.main.activity.MinovoBaseActivity;

import java.util.ArrayList;

public class GalriVanGoodsListViewHolder extends GalriVanBaseHolder {

    public ImageView bannerImage;
    public LinearLayout bannerLayout;
    public boolean isGrid = false;
    public int spanCount = 1;

    public GalriVanGoodsListViewHolder(View itemView, MinovoBaseActivity activity, boolean isGrid) {
        super(itemView, activity);
        this.isGrid = isGrid;
        bannerImage = itemView.findViewById(R.id.listBannerImage);
        bannerLayout = itemView.findViewById(R.id.goodsListLayout);

        // spanCount must be set before the image sizing below, because setRoundImageSize divides
        // by it.
        if(this.isGrid){
            spanCount=this.activity.getResources().getInteger(R.integer.gridSpanCount);


        }

        // The three goods images are sized once here; bindCard later changes only their content.
        LinearLayout itemLayout;
        itemLayout = itemView.findViewById(R.id.goodsListItem1);
        setRoundImageSize(itemLayout.findViewById(R.id.goodsImage));

        itemLayout = itemView.findViewById(R.id.goodsListItem2);
        setRoundImageSize(itemLayout.findViewById(R.id.goodsImage));

        itemLayout = itemView.findViewById(R.id.goodsListItem3);
        setRoundImageSize(itemLayout.findViewById(R.id.goodsImage));
    }

    public void setRoundImageSize(ImageView view){
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // With SCREEN_WIDTH 1080, spanCount 1 gives a 300 by 300 image and spanCount 2 gives 150
        // by 150.
        layoutParams.width = (Constants2.SCREEN_WIDTH /spanCount) * 100 /360;
        layoutParams.height = (Constants2.SCREEN_WIDTH /spanCount) * 100 /360;

        view.setLayoutParams(layoutParams);
    }

    /**
     * Slots 0 to 2 map to the three item layouts; any other position gives null.
     */
    private LinearLayout getItemLayout(int pos) {
        switch (pos) {
            case 0:
                return (LinearLayout) itemView.findViewById(R.id.goodsListItem1);
            case 1:
                return (LinearLayout) itemView.findViewById(R.id.goodsListItem2);
            case 2:
                return (LinearLayout) itemView.findViewById(R.id.goodsListItem3);
        }
        return null;
    }

    /**
     * The tap is tracked by card type and counted by logMoreClick, and then the card is passed to
     * openFirstBanner.
     */
    private void onBannerClick(GalriVanBigCardVo galriVanBigCardVo, View view) {
        if (cardType == TYPE_BANNER_SECTION) {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("home_galrivan","banner_D");
        } else {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("homemain_galrivan","galrivan_banner");
        }
        logMoreClick();
        openFirstBanner(galriVanBigCardVo);
    }

    @Override
    public void bindCard(GalriVanBigCardVo galriVanBigCardVo, int cardFrom) {
        super.bindCard(galriVanBigCardVo, cardFrom);
        if (galriVanBigCardVo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        this.cardType = cardFrom;
        itemView.setVisibility(View.VISIBLE);
        if (cardType == TYPE_BANNER_SECTION){
            titleLayout.setVisibility(View.VISIBLE);
            setTextOrHide(titleView, android.text.Html.fromHtml(cardVo.getTitle()));
            // Only the first goods entry supplies the subtitle; a null entry hides the subtitle
            // instead.
            GalriVanGoodsVo itemGoodsVo = galriVanBigCardVo.getGoodsList().get(0);
            if (itemGoodsVo != null) {
                setTextOrHide(subtitleView, itemGoodsVo.getTitle());
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }else{
            titleLayout.setVisibility(View.GONE);
        }

        // With SCREEN_WIDTH 1080 and spanCount 1 the banner image is 1080 by 546 and the panel
        // 1080 by 576, both computed in integers.
        bannerImage.getLayoutParams().width = Constants2.SCREEN_WIDTH /spanCount;
        bannerImage.getLayoutParams().height = (Constants2.SCREEN_WIDTH /spanCount) * 182 /360;

        bannerLayout.getLayoutParams().width = Constants2.SCREEN_WIDTH /spanCount;
        bannerLayout.getLayoutParams().height = (Constants2.SCREEN_WIDTH /spanCount) * 192 /360;


        if (galriVanBigCardVo.getBannersFrame() != null && galriVanBigCardVo.getBannersFrame().getBanners() != null
                && galriVanBigCardVo.getBannersFrame().getBanners().size() > 0 ) {
            bannerImage.setVisibility(View.VISIBLE);
            GlideImageLoader.Companion.loadPlaceholder(activity, galriVanBigCardVo.getBannersFrame().getBanners().get(0).getImageUrl(), bannerImage, R.drawable.defaultBannerImage);
        } else {
            // INVISIBLE rather than GONE keeps the banner's space, so the layout does not shift
            // when there is no banner.
            bannerImage.setVisibility(View.INVISIBLE);
        }

        // The listener captures this bind's card, replacing any listener from an earlier bind on a
        // reused holder.
        bannerImage.setOnClickListener(view -> onBannerClick(galriVanBigCardVo, view));

        // The color gets '#' prefixed when it has none; an unparsable value prints its stack trace
        // and leaves the previous background.
        String bgColor = galriVanBigCardVo.getGoodsList().get(0).getBgColor();
        if (!bgColor.isEmpty()) {
            try {
                bannerLayout.setBackgroundColor(Color.parseColor(bgColor.contains("#") ? bgColor : "#" + bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<GalriVanGoodsDetailVo> arrayList = new ArrayList<>();

        if (galriVanBigCardVo.getGoodsList() != null && galriVanBigCardVo.getGoodsList().get(0) != null
                && !galriVanBigCardVo.getGoodsList().get(0).getGoodsDetailList().isEmpty()) {
            // Details with an empty price, or for which isZeroPrice is true, are dropped and the
            // rest keep their order. For example, with four details where the second has an empty
            // price and the third a zero price, slots 0 and 1 get the first and fourth, and slot 2
            // is hidden.
            for (GalriVanGoodsDetailVo detailVo: galriVanBigCardVo.getGoodsList().get(0).getGoodsDetailList()){
                if(!detailVo.getPrice().isEmpty()){
                    if(!AppUtils.isZeroPrice(detailVo.getPrice())) {
                        arrayList.add(detailVo);
                    }
                }
            }
        }
        // All three slots are bound on every call, so a slot without a detail is hidden rather
        // than keeping an item from an earlier bind; details past the third are not shown.
        for (int i = 0; i < 3; i++) {
            if (arrayList.size() > i) {
                bindItem(arrayList.get(i), i);
            } else {
                bindItem(null, i);
            }
        }
    }

    public final void onItemClick(GalriVanGoodsDetailVo galriVanGoodsDetailVo, View view) {
        // Banner-section cards log the item tap under a section label; other cards use the
        // home-main label.
        if (cardType == TYPE_BANNER_SECTION) {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("home_galrivan","item_D");
        } else {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("homemain_galrivan","galrivan_item");
        }
        logCardClick();
        openGoodsDetail(galriVanGoodsDetailVo);
    }

    public final void bindItem(GalriVanGoodsDetailVo galriVanGoodsDetailVo, int pos) {
        try {
            View view = getItemLayout(pos);
            // A null detail hides only this row; the card itself stays visible.
            if(galriVanGoodsDetailVo==null){
                view.setVisibility(View.GONE);
                return;
            }

            // The row is shown again because a reused holder may have hidden it on an earlier
            // bind.
            view.setVisibility(View.VISIBLE);

            TextView nameText = view.findViewById(R.id.goodsNameText);
            setTextOrHide(nameText, galriVanGoodsDetailVo.getName());


            TextView priceText = view.findViewById(R.id.goodsPriceText);
            TextView priceUnitText = view.findViewById(R.id.goodsPriceUnitText);
            String price = AppUtils.formatPrice(galriVanGoodsDetailVo.getPrice());
            setPrice(priceText, priceUnitText, price);

            ImageView imageView = view.findViewById(R.id.goodsImage);
            GlideImageLoader.Companion.loadPlaceholder(activity, galriVanGoodsDetailVo.getImageUrl(), imageView , R.drawable.defaultImage);

            // Each row's listener captures its own detail, so a tap opens the goods bound to that
            // row.
            view.setOnClickListener(view1 -> onItemClick(galriVanGoodsDetailVo, view1));
        } catch (Exception e) {
            // A failure is printed and swallowed, and the row stays as far as it was bound; the
            // card is not hidden.
            e.printStackTrace();
        }
    }

}
