/*
 * bindCard drives the holder. It hides the item for a null card and sets the title texts from the
 * ad and "G" goods entries. It then collects the first "G" entry's details into rows through
 * bindGoodsItem, colors the header and lays out tags with bindTags. The constructor fixes view
 * sizes once, so later binds change only content and visibility. Once bindCard has made the item
 * visible, later steps only hide it: a missing goods list, fewer than three usable details or a
 * failed row bind each set it to GONE. Taps on the image frame, a tag or a goods row each log an
 * event and then open a banner, a tag URL or a goods detail.
 */
package galrivan;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.vo.galrivan.GalriVanADVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.minovo.android.vo.galrivan.GalriVanGoodsDetailVo;

import app.main.activity.MinovoBaseActivity;

import java.util.ArrayList;

/**
 * Binds a big card: a header row of tags on a colored frame, an image banner, and three goods
 * rows, all sized from Constants2.SCREEN_WIDTH divided by spanCount.
 */
public class GalriVanBigCardViewHolder2 extends GalriVanBaseHolder {

    public View bannerView;
    public FrameLayout headerFrame;
    /**
     * rowLayouts and tagViews run in parallel: tagViews[i] holds the tag text views of row i, and
     * the layout has one row of five.
     */
    public LinearLayout[] rowLayouts;
    public TextView[][] tagViews;
    /**
     * Horizontal space, in pixels, that the tags of one row may fill: the screen width less 64 dp,
     * set once in the constructor.
     */
    public int tagAreaWidth = 0;
    public int spanCount = 1;
    public boolean isGrid = false;
    public FrameLayout imageFrame;
    /**
     * Shared by every bindTags call to measure tag titles, so measuring allocates no new Rect.
     */
    public Rect textBounds = new Rect();
    public GalriVanBigCardViewHolder2(View itemView, MinovoBaseActivity activity, boolean isGrid) {
        super(itemView, activity);
        this.isGrid = isGrid;
        if(isGrid){
            spanCount=this.activity.getResources().getInteger(R.integer.gridSpanCount);
        }
        tagAreaWidth = Constants2.SCREEN_WIDTH - AppUtils.dpToPx(itemView.getContext(),64);

        headerFrame = itemView.findViewById(R.id.tagBackgroundFrame);
        rowLayouts = new LinearLayout[] {
                (LinearLayout) itemView.findViewById(R.id.tagRowLayout)
        };

        imageFrame = itemView.findViewById(R.id.bigCardImageFrame);
        bannerView = itemView.findViewById(R.id.bigCardBannerView);

        // getTitleView returns null past index 4, so five is the most one row can hold.
        tagViews = new TextView[1][5];
        for (int i = 0; i < 5; i++) {
            tagViews[0][i] = getTitleView(i);
        }

        // Sizes are fixed once here: with SCREEN_WIDTH 1080, spanCount 1 gives an image frame of
        // 1080 by 294 and a banner of 1080 by 540, while spanCount 2 gives 540 by 147 and 540 by
        // 270.
        imageFrame.getLayoutParams().width = Constants2.SCREEN_WIDTH / spanCount;
        imageFrame.getLayoutParams().height =Constants2.SCREEN_WIDTH / spanCount * 98 / 360;

        bannerView.getLayoutParams().width = Constants2.SCREEN_WIDTH / spanCount;
        bannerView.getLayoutParams().height =Constants2.SCREEN_WIDTH / spanCount * 180 / 360;

    }

    /**
     * This sizing does not use spanCount: a 1080-pixel screen gives a 300 by 300 frame in grid and
     * list alike.
     */
    public void setRoundImageSize(View view){
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) view.getLayoutParams();
        layoutParams.width = Constants2.SCREEN_WIDTH * 100 /360;
        layoutParams.height = Constants2.SCREEN_WIDTH * 100 /360;

        view.setLayoutParams(layoutParams);
    }

    public final TextView getTitleView(int i) {
        switch (i) {

            case 0: return (TextView) itemView.findViewById(R.id.tagText1);
            case 1: return (TextView) itemView.findViewById(R.id.tagText2);
            case 2: return (TextView) itemView.findViewById(R.id.tagText3);
            case 3: return (TextView) itemView.findViewById(R.id.tagText4);
            case 4: return (TextView) itemView.findViewById(R.id.tagText5);
            default: return null;
        }
    }

    /**
     * Maps goods slots 0 to 2 to their row layouts; any other position gives null.
     */
    public final LinearLayout getRowLayout(int position) {
        switch (position) {
            case 0: return (LinearLayout) itemView.findViewById(R.id.bigCardItem1);
            case 1: return (LinearLayout) itemView.findViewById(R.id.bigCardItem2);
            case 2: return (LinearLayout) itemView.findViewById(R.id.bigCardItem3);
        }
        return null;
    }


    /**
     * The tap is tracked by card type and counted by logMoreClick, and then the card is passed to
     * openFirstBanner.
     */
    private void onBigCardClick(GalriVanBigCardVo galriVanBigCardVo, View view) {
        if (cardType == TYPE_BANNER_SECTION) {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("home_galrivan","text_C");
        } else {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("homemain_galrivan","galrivan_banner");
        }
        logMoreClick();
        openFirstBanner(galriVanBigCardVo);
    }

    @Override
    public void bindCard(GalriVanBigCardVo galriVanBigCardVo, int cardType) {
        super.bindCard(galriVanBigCardVo, cardType);
        if (galriVanBigCardVo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        this.cardType = cardType;
        itemView.setVisibility(View.VISIBLE);
        // The listener captures this bind's card and replaces any listener from an earlier bind,
        // so a reused holder opens the current card.
        imageFrame.setOnClickListener(view -> onBigCardClick(galriVanBigCardVo, view));

        ArrayList<GalriVanGoodsDetailVo> goodsDetailVos = new ArrayList();

        if(galriVanBigCardVo.getGoodsList()!=null) {
            itemView.setVisibility(View.VISIBLE);
            // In banner-section cards subtitleView takes the title of each "G" goods entry in
            // turn, because this loop does not stop, so the last such title is the one left.
            if (cardType == TYPE_BANNER_SECTION){
                titleLayout.setVisibility(View.VISIBLE);
                setTextOrHide(titleView, Html.fromHtml(cardVo.getTitle()));
                for (int i = 0; i < galriVanBigCardVo.getGoodsList().size(); i++) {
                    if(!AppUtils.isEmpty(galriVanBigCardVo.getGoodsList().get(i).getType()) && galriVanBigCardVo.getGoodsList().get(i).getType().equals("G")){
                        setTextOrHide(subtitleView,galriVanBigCardVo.getGoodsList().get(i).getTitle());
                    }
                }


            }else{
                titleLayout.setVisibility(View.GONE);
            }
            TextView titleText = itemView.findViewById(R.id.bigCardTitleText);
            TextView subtitleText = itemView.findViewById(R.id.bigCardSubTitleText);

            // The ad titles, when the card has an ad, are set first. The main title is then
            // replaced by the first "G" goods title, while the subtitle keeps the ad value.
            if (!galriVanBigCardVo.getAdList().isEmpty()) {
                setTextOrHide(subtitleText, android.text.Html.fromHtml(galriVanBigCardVo.getAdList().get(0).getSubTitle()));
                setTextOrHide(titleText, android.text.Html.fromHtml(galriVanBigCardVo.getAdList().get(0).getTitle()));
            }
            // Only the first "G" entry is used: its title replaces the ad title in titleText, and
            // its details, if any, are gathered for the rows before the loop stops.
            for (int i = 0; i < galriVanBigCardVo.getGoodsList().size(); i++) {
                if(!AppUtils.isEmpty(galriVanBigCardVo.getGoodsList().get(i).getType()) && galriVanBigCardVo.getGoodsList().get(i).getType().equals("G")){

                    setTextOrHide(titleText,galriVanBigCardVo.getGoodsList().get(i).getTitle());
                    if(galriVanBigCardVo.getGoodsList().get(i).getGoodsDetailList()!=null) {
                        goodsDetailVos.addAll(galriVanBigCardVo.getGoodsList().get(i).getGoodsDetailList());
                    }
                    break;
                }
            }
        }else{
            itemView.setVisibility(View.GONE);
        }


        // The visibility check matters because a null goods list has already hidden the item and
        // left the list empty. With exactly three details they bind in order with no price check.
        if(goodsDetailVos.size() >=3 && itemView.getVisibility() == View.VISIBLE) {
            itemView.setVisibility(View.VISIBLE);
            // With more than three details, entries with a null, blank or zero price are skipped.
            // The first three valid ones fill rows 0..2. For example, with five items where item 1
            // is zero-priced, the rows get items 0, 2 and 3. Fewer than three valid ones hide the
            // card.
            if(goodsDetailVos.size()>3){
                //itemCount가 3개가 넘어면 넘는것에 대해서는 pass한다.
                int cnt = 0;
                for (int i = 0; i < goodsDetailVos.size(); i++) {
                    if(cnt >= 3) break;
                    if(goodsDetailVos.get(i).getPrice()!=null && !goodsDetailVos.get(i).getPrice().trim().isEmpty() ) {
                        if(!AppUtils.isZeroPrice(goodsDetailVos.get(i).getPrice().trim())) {
                            bindGoodsItem(goodsDetailVos.get(i), cnt);
                            cnt++;
                        }
                    }
                }
                if (cnt < 3) {
                    itemView.setVisibility(View.GONE);
                }
            }else{
                // The list holds exactly three entries here, so i never reaches 3.
                for (int i = 0; i < goodsDetailVos.size(); i++) {
                    if(i>=3) break;
                    bindGoodsItem(goodsDetailVos.get(i), i);
                }
            }
        } else {
            itemView.setVisibility(View.GONE);
        }


        // Without a first ad that carries tags, the tag row is hidden and the header color is left
        // unchanged; this also runs when the item was hidden above.
        if (galriVanBigCardVo.getAdList().isEmpty() || galriVanBigCardVo.getAdList().get(0) == null
                || galriVanBigCardVo.getAdList().get(0).getTagList() == null
                || galriVanBigCardVo.getAdList().get(0).getTagList().size() <= 0) {
            for (int i = 0; i < rowLayouts.length; i++) {
                rowLayouts[i].setVisibility(View.GONE);
            }
            return;
        }
        String color = galriVanBigCardVo.getAdList().get(0).getBgColor();
        try {
            // A color without '#' gets one prefixed, so "FF0000" becomes "#FF0000"; a null or
            // unparsable value throws inside the try and the frame keeps its old background.
            headerFrame.setBackgroundColor(Color.parseColor(color.contains("#") ? color : "#" + color));
        } catch (Exception e) {}

            // navData is the tag index where the next row starts; a row is shown only when
            // bindTags placed at least one tag, so that the returned index moved past navData.
            int navData = 0;
            for (int i = 0; i < rowLayouts.length; i++) {
                int startIndex = bindTags(tagViews[i], galriVanBigCardVo.getAdList().get(0), navData);
                if (navData != startIndex) {
                    rowLayouts[i].setVisibility(View.VISIBLE);
                } else {
                    rowLayouts[i].setVisibility(View.GONE);
                }
                navData = startIndex;
            }
    }

    // Fills one row of tags starting at index; returns the index of the first tag not shown in this row.
    public int bindTags(TextView[] tagViews, GalriVanADVo adVo, int index) {
        int size = adVo.getTagList().size();
        int j = 0;
        int totalWidth = 0;
        // Tags are placed left to right until the list ends, the row's views run out, a title is
        // empty, or the running width reaches tagAreaWidth.
        while (index + j < size && j < tagViews.length) {
            String title = adVo.getTagList().get(index + j).getTitle();
            String url = adVo.getTagList().get(index + j).getUrl();
            if(AppUtils.isEmpty(title)){
                tagViews[j].setVisibility(View.GONE);
                break;
            }

            tagViews[j].setText(title);
            Paint textPaint = tagViews[j].getPaint();
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            // Each listener captures its own tag's URL, so every view opens its own link.
            tagViews[j].setOnClickListener(view -> onTagClick(url, view));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagViews[j].getLayoutParams();
            params.leftMargin = AppUtils.dpToPx(itemView.getContext(),2);
            params.rightMargin = AppUtils.dpToPx(itemView.getContext(),2);



            // Each tag adds its measured bounds (left plus right) and a 24 dp allowance. For
            // example, with tagAreaWidth 300 and three tags adding 120 each, running totals of 120
            // and 240 fit, but 360 does not, so the third tag is hidden and index plus 2 is
            // returned.
            totalWidth = totalWidth + textBounds.left + textBounds.right + AppUtils.dpToPx(itemView.getContext(),24);

            if (tagAreaWidth > totalWidth) {
                tagViews[j].setVisibility(View.VISIBLE);
            } else {
                tagViews[j].setVisibility(View.GONE);
                break;
            }
            j++;
        }

        int len = tagViews.length;
        // Views from j on are hidden whether the loop stopped early or ran out of tags, so no tag
        // from an earlier bind stays visible.
        for (int i = j; i < len; i++) {
            AppUtils.log("LpListVo ------------------------------remove j " + i);
            tagViews[i].setVisibility(View.GONE);
        }
        // The first tag not shown, whether it was cut for width or had an empty title, is where a
        // following row would start.
        return index + j;
    }


    public final void onTagClick(String url, View view) {
        // The tap is counted before the URL check, so taps on invalid or gate-handled URLs are
        // still logged.
        logCardClick();
        if (!URLUtil.isValidUrl(url) || activity.handleMinovoGate(url)) return;
        activity.loadUrlIfValid(null, url, null);
    }

    public final void onItemClick(GalriVanGoodsDetailVo galriVanGoodsDetailVo, View view) {
        // Banner-section cards log the item tap under a section label; other cards use the
        // home-main label.
        if (cardType == TYPE_BANNER_SECTION) {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("home_galrivan","item_C");
        } else {
            ((ApplicationMinovo)activity.getApplication()).trackSelectContent("homemain_galrivan","galrivan_item");
        }
        logCardClick();
        openGoodsDetail(galriVanGoodsDetailVo);
    }

    /**
     * Any exception is logged and hides the whole card, so a partly bound row is never shown.
     */
    public final void bindGoodsItem(GalriVanGoodsDetailVo galriVanGoodsDetailVo,int pos) {
        try {
                // A position outside 0 to 2 yields a null row, and using it throws, which sends
                // control to the catch below.
                View view = getRowLayout(pos);

                setRoundImageSize(view.findViewById(R.id.goodsImageFrame));
                TextView nameText = view.findViewById(R.id.goodsNameText);
                setTextOrHide(nameText, galriVanGoodsDetailVo.getName());

                TextView priceText = view.findViewById(R.id.goodsPriceText);
                TextView priceUnitText = view.findViewById(R.id.goodsPriceUnitText);
                String price = AppUtils.formatPrice(galriVanGoodsDetailVo.getPrice());
                setPrice(priceText, priceUnitText, price);

                ImageView imageView = view.findViewById(R.id.goodsImage);
                // FIT_XY stretches the image over the frame sized just above.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideImageLoader.Companion.loadPlaceholder(activity, galriVanGoodsDetailVo.getImageUrl(), imageView , R.drawable.defaultImage);

                // Each row's listener captures its own detail and replaces any listener from an
                // earlier bind.
                view.setOnClickListener(view1 -> onItemClick(galriVanGoodsDetailVo, view1));
        }catch (Exception e){
            AppUtils.log("bindGoodsItem failed at " + pos + ": " + e);
            itemView.setVisibility(View.GONE);
        }

    }

}
