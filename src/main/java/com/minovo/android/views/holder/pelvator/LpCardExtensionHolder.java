/*
 * Fills one product card of a list screen from a PelvaTorListVo and handles taps on it. onBind
 * sets the title, tags, registration month, review stars and price. It then fills an extension
 * area under the card in one of two modes: purchase options taken from the item's
 * arrGroupModelList, or shops with their lowest prices. The shop list is fetched once when the
 * item has none stored, and is otherwise refreshed with flag data by getList. Rows are inflated
 * into frame_lp_card_extension and tagged with their data object, so onClick can route a tap to
 * the presenter; the item's showType, changed by the close and more buttons, sets how many option
 * rows appear. The zzim heart toggles with an animation, syncs through ZzimListData, and is
 * toggled back if that call fails.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.subscription.dialog.ZzimInsertDialog;
import com.minovo.android.util.Cons;
import com.bumptech.glide.Glide;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.UrlSigner;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.views.GoodsImageAttView;
import com.minovo.android.vo.ZzimJsonVo;
import com.minovo.android.vo.pelvator.GroupModelListNewVo;
import com.minovo.android.vo.pelvator.ListContentVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Card holder built on PCardHolder that adds the option or shop extension rows and the zzim
 * toggle; annotated as deprecated.
 */
@Deprecated
public class LpCardExtensionHolder extends PCardHolder {

    /**
     * Item bound by the latest onBind; the network callbacks, the row builders and onClick all
     * read and write this same object.
     */
    PelvaTorListVo mVo;
    TextView tv_lp_card_regdate;
    /**
     * True when the extension shows purchase options rather than shops. onClick uses it only to
     * pick which tracking event the close button sends.
     */
    boolean fBuyOption = false;
    LinearLayout frame_lp_card_extension_close, frame_lp_card_extension, ll_lp_card_extension_title;
    TextView tv_lp_card_extension_title;
    TextView tv_lp_card_main_news_title_tag;

    TextView tv_lp_card_cell_tag_detail;
    View view_lp_card_extension_bar;

    RelativeLayout frame_zzim;
    ImageView iv_zzim;

    /**
     * Cap on shop rows and on option rows in collapsed mode (showType 1), and the list_cnt sent to
     * the shop-list request.
     */
    final int SUBLIST_MAXCOUNT = 5;
    /**
     * Tag values for the more button: 0 is set on the shop list's button and opens the product
     * page, 1 is set on the option list's button and expands the options.
     */
    final int BTN_GO_VIP = 0;
    final int BTN_SHOW_MORE = 1;

    /**
     * System inflater for the row layouts. Rows are inflated with a null parent, so each addView
     * call passes explicit LayoutParams for height and margins.
     */
    LayoutInflater mInflater;

    /**
     * Wraps the product image and its attribute overlay; drawLayout fills it and the image gets
     * this holder as its click listener.
     */
    GoodsImageAttView mGoodsImageAttView;

    LinearLayout ll_lp_card_prod_model;

    /**
     * Looks up the card's extra views once per holder and registers this holder as click listener
     * for the close button, the zzim frame and the product image; binding happens later in onBind.
     */
    public LpCardExtensionHolder(ListCommonPresenter presenter, View itemView) {
        super(presenter, itemView);

        mGoodsImageAttView = new GoodsImageAttView(itemView);

        frame_zzim = itemView.findViewById(R.id.frame_zzim);
        iv_zzim = itemView.findViewById(R.id.iv_zzim);
        // The heart stays hidden until drawLayout finds the item in the zzim list.
        setVisible(iv_zzim, View.GONE);
        frame_zzim.setOnClickListener(this);

        // Lets the inherited tag text wrap over many lines instead of being cut short.
        tv_lp_card_cell_tag.setMaxLines(100);
        tv_lp_card_regdate = itemView.findViewById(R.id.tv_lp_card_regdate);

        tv_lp_card_main_news_title_tag = itemView.findViewById(R.id.tv_lp_card_main_news_title_tag);
        frame_lp_card_extension_close = itemView.findViewById(R.id.frame_lp_card_extension_close);
        frame_lp_card_extension_close.setOnClickListener(this);

        tv_lp_card_cell_tag_detail = itemView.findViewById(R.id.tv_lp_card_cell_tag_detail);

        tv_lp_card_extension_title = itemView.findViewById(R.id.tv_lp_card_extension_title);

        frame_lp_card_extension = itemView.findViewById(R.id.frame_lp_card_extension);

        ll_lp_card_extension_title = itemView.findViewById(R.id.ll_lp_card_extension_title);
        view_lp_card_extension_bar = itemView.findViewById(R.id.view_lp_card_extension_bar);

        iv_hitbrand_tag = itemView.findViewById(R.id.iv_hitbrand_tag);

        mInflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mGoodsImageAttView.getGoodsImage().setOnClickListener(this);

        ll_lp_card_prod_model = itemView.findViewById(R.id.ll_lp_card_prod_model);

        // The related-products link starts hidden and is shown only by onBind when relProdObj has
        // button text.
        ll_lp_card_prod_model.setVisibility(View.GONE);
    }


    /**
     * Rebuilds the whole card for one item. Recycled holders keep old visibility, text and child
     * rows, so every branch below sets each view explicitly rather than relying on layout
     * defaults.
     */
    public void onBind(PelvaTorListVo vo, int position) {

        // Stored so the close and more clicks can ask the presenter to redraw this exact adapter
        // position.
        Position = position;
        mVo = vo;

        // Cleared on every bind, so the info-layer branches in onClick run only if infoVo is set
        // again after this point.
        mVo.infoVo = null;

        setVisibilityViews(View.VISIBLE);
        setVisible(frame_lp_card_main, View.VISIBLE);
        setVisible(frame_lp_card_main_news, View.GONE);

        // Both LP and SRP items compute the badge, but SRP hides it at once while keeping the
        // result. Any other dataType counts as having no badge, which drawLayout treats as a
        // reason to show the zzim frame.
        boolean hasBadge = false;
        if (mVo.dataType == Cons.LPSRPLISTVO_LP) {
            hasBadge = mBadgeView.setBadge(vo);
        } else if (mVo.dataType == Cons.LPSRPLISTVO_SRP) {
            hasBadge = mBadgeView.setBadge(vo);
            mBadgeView.hidden();
        } else {
            hasBadge = false;
        }


        drawLayout(hasBadge);

        setHitbrandTag(vo.attrVo.getAdAttr().isHitbrandTag());

        // The news row was hidden just above, so a non-empty tip turns it into a tip line with its
        // title tag hidden.
        if (frame_lp_card_main_news.getVisibility() == View.GONE && !Utils.isEmpty(vo.getStrTip())) {
            setVisible(frame_lp_card_main_news, View.VISIBLE);
            setVisible(tv_lp_card_main_news_title_tag, View.GONE);
            tv_lp_card_main_news_title.setText(vo.getStrTip());
        }

        //메인 인기순 첫 페이지에서 순위 표시
        try {
            // A rank prefix is added only on the first page of the list with URL type 0 and list
            // type 1, when a total rank is present and no main filters are selected. Any exception
            // thrown while checking these falls back to the plain model name.
            if (mPresenter.getURLTYPE() == 0 && mPresenter.getListType() == 1 && mPresenter.getPageIndex() == 0 && !mVo.strTotRank.isEmpty()) {
                if (mPresenter.getArrMainSelect().size() == 0) {

                    // Both the item's rank and its adapter position must be below 11, so only the
                    // top ten ranks near the start of the list get the prefix.
                    if (mVo.getTotRankValue() < 11 && Position < 11) {
                        SpannableString ss = new SpannableString(mVo.getTotRankValue() + "위\u00a0" + mVo.strModelName);
                        // Colours the first three characters. For rank 3 the text starts "3위" plus
                        // a non-breaking space, all coloured; for rank 10 the span covers "10위"
                        // and the space stays plain.
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv_lp_card_main_name.setText(ss);
                    } else {
                        tv_lp_card_main_name.setText(mVo.strModelName);
                    }
                } else {
                    tv_lp_card_main_name.setText(mVo.strModelName);
                }
            } else {
                tv_lp_card_main_name.setText(mVo.strModelName);
            }
        }catch (Exception e){
            tv_lp_card_main_name.setText(mVo.strModelName);
        }

        //-------------------------------------

        showTag(mVo);

        if (!Utils.isEmpty(vo.getSpec2Text())) {
            setVisible(tv_lp_card_cell_tag_detail, View.VISIBLE);
            tv_lp_card_cell_tag_detail.setText(Html.fromHtml(vo.getSpec2Text()));
        } else {
            setVisible(tv_lp_card_cell_tag_detail, View.GONE);
        }

        //-------------------------------------

        showAttr(mVo);

        //-------------------------------------

        setVisible(tv_lp_card_regdate, View.GONE);

        // The registration label is shown only for a value of at least six characters: an
        // eight-digit value yields its first four digits, a dot, then the next two. Shorter values
        // leave the label hidden.
        String aCdate = mVo.getStrCdate();// 등록일
        if (!Utils.isEmpty(aCdate)) {

            StringBuilder sb = new StringBuilder();
            sb.append("등록일 ");

            try {
                if (aCdate.length() >= 6) {
                    sb.append(aCdate.substring(0, 4)).append(".").append(aCdate.substring(4, 6));
                    tv_lp_card_regdate.setText(sb.toString());
                    setVisible(tv_lp_card_regdate, View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //-------------------------------------

        if (Utils.isEmpty0(mVo.strBbsNum)) {
            // With no review count, both the star row and the count view are hidden.
            ll_lp_card_star.setVisibility(View.GONE);
            tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
        } else {
            // A positive score shows the stars; zero or below hides them and puts the word for
            // "reviews" in the score view instead.
            if (Float.parseFloat(mVo.strBbsPoint) > 0) {
                ll_lp_card_star.setVisibility(View.VISIBLE);
                tv_lp_card_main_cnt_wall.setVisibility(View.VISIBLE);

                // Rounds the score to one decimal: "4.35" times 10 is 43.5, Math.round gives 44,
                // divided by 10 gives 4.4, shown as "4.4".
                tv_fitbbs_detail.setText(String.format(Locale.getDefault(), "%.1f", Math.round(Float.parseFloat(mVo.strBbsPoint) * 10) / 10.0f));
            } else {
                ll_lp_card_star.setVisibility(View.GONE);
                tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
                tv_fitbbs_detail.setText("상품평");
            }

            // The bracketed review count is set whenever a count exists, even if the stars were
            // hidden.
            tv_bbsnum.setText(String.format("(%s)", Utils.getStrMoney(mVo.strBbsNum)));
        }

        // Option mode needs optionViewType "model" and at least one grouped option; everything
        // else uses shop mode.
        if (mVo.optionViewType.equals("model") && mVo.arrGroupModelList.size() > 0) {

            fBuyOption = true;

            // Title reads "purchase options (N)", where N is the full option count, not the number
            // of rows drawn.
            tv_lp_card_extension_title.setText(String.format(Locale.getDefault(), "구매옵션 (%d개)", mVo.arrGroupModelList.size()));

            //최소가, 단위
            if (mVo.getPriceAttr() != null && !Utils.isEmpty(mVo.getPriceAttr().getPriceText())) {
                // The unit price text, when present, is shown beside the main price; otherwise it
                // is cleared so a recycled card shows none.
                tv_lp_card_main_unit_text.setText(mVo.getPriceAttr().getPriceText());
                frame_lp_card_main_unit.setVisibility(View.VISIBLE);
            } else {
                tv_lp_card_main_unit_text.setText("");
                frame_lp_card_main_unit.setVisibility(View.GONE);
            }


            showOptionList();

        } else {

            fBuyOption = false;

            // Title reads "lowest price by shop (N)", using the item's mall count rather than the
            // shop rows actually loaded.
            tv_lp_card_extension_title.setText(String.format(Locale.getDefault(), "쇼핑몰별 최저가 (%s개)", Utils.getStrMoney(mVo.strMallCnt3)));

            // The shop list is cached on the item, so it is created here if absent and later binds
            // can reuse what was fetched.
            if(mVo.getArrListMarketVo() == null ) mVo.setArrListMarketVo(new ArrayList<>());

            // Empty cache: request up to SUBLIST_MAXCOUNT shops. Filled cache: skip that request
            // and only refresh the flags through getList.
            if (mVo.getArrListMarketVo().size() == 0) {

                mPresenter.callOkHttp(Cons.DEPART_URL + "/m/api/vip/detailShoplist_ajax.jsp?modelno=" + mVo.strModelNo
                        + "&list_type=1&list_cnt=" + SUBLIST_MAXCOUNT, false, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {

                            // Each shop object is parsed into a ListContentVo and appended to the
                            // item's cached list, capped at five even if the server sends more.
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = jsonObject.getJSONArray("price_list");

                            for (int i = 0; i < jsonArray.length() && i < SUBLIST_MAXCOUNT; i++) {

                                jsonObject = jsonArray.getJSONObject(i);

                                ListContentVo listContentVo = new ListContentVo(jsonObject);

                                mVo.getArrListMarketVo().add(listContentVo);

                            }


                        } catch (Exception e) {
                        } finally {

                            // Runs in finally, so rows are drawn (or the area is hidden when
                            // nothing parsed) even when the JSON is malformed and the catch
                            // swallows the error.
                            showMarketList();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // On network failure the still-empty list makes showMarketList hide the
                        // extension title and bar.
                        showMarketList();
                    }
                });
            } else {
                // Entries already exist, so only flags and delivery text are merged in before the
                // rows are drawn.
                getList();
            }
        }



        // The related-products link needs relProdObj with non-empty button text; its tag holds the
        // item so onClick can pass it on.
        if(vo.relProdObj != null && !vo.relProdObj.getBtnText().isEmpty() ) {

            TextView tv_prod_title = itemView.findViewById(R.id.tv_lp_prod_title);
            tv_prod_title.setText(vo.relProdObj.getBtnText());
            TextView tv_prod_count = itemView.findViewById(R.id.tv_lp_prod_count);
            // Count is capped at 99 and 99 is shown as "99+": a count of 150 becomes 99 and
            // displays "99+", while 42 displays "42".
            int count = Math.min(mVo.relProdObj.getCount(), 99);
            if(count == 99) {
                tv_prod_count.setText(count + "+");
            }else {
                tv_prod_count.setText(count + "");
            }

            ll_lp_card_prod_model.setVisibility(View.VISIBLE);
            ll_lp_card_prod_model.setTag(vo);
            ll_lp_card_prod_model.setOnClickListener(this);
        }
    }

    /**
     * Draws the purchase-option rows into the extension frame. showType 1 caps the rows at
     * SUBLIST_MAXCOUNT and adds a "more" row; any other showType draws every option with no "more"
     * row.
     */
    private void showOptionList() {

        ArrayList<GroupModelListNewVo> arrGroupModelList = mVo.arrGroupModelList;

        // Example: 8 options with showType 1 gives maxcnt 5; with showType 2 it gives 8.
        int maxcnt;
        if (mVo.getShowType() == 1) {
            //sublist max
            maxcnt = Math.min(arrGroupModelList.size(), SUBLIST_MAXCOUNT);
        } else {
            //list max
            maxcnt = arrGroupModelList.size();
        }

        // Clears rows left from an earlier bind of this recycled holder; without it rows would
        // pile up.
        frame_lp_card_extension.removeAllViews();

        // An optional header row, 30dp tall, built from a string resource filled with the item's
        // change value joined to its unit and read as HTML.
        if(!Utils.isEmpty0(mVo.getUnit())){
            View unitView = mInflater.inflate(R.layout.cell_lp_card_extends_cell_title, null, false);
            TextView tvUnit = unitView.findViewById(R.id.tv_lp_card_extend_cell_title_g);
            tvUnit.setText(Html.fromHtml(String.format(mPresenter.getmAct().getResources().getString(R.string.lp_option_extend_text),mVo.getChange()+mVo.getUnit())));

            LinearLayout.LayoutParams cellParam = new LinearLayout.LayoutParams(                    //view LayoutParam 지정
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.pxFromDp(mPresenter.getmAct(), 30));
            cellParam.gravity = Gravity.CENTER;

            frame_lp_card_extension.addView(unitView, cellParam);
        }


        // Each row is styled from its option's flags, then its price can override that styling, so
        // the order of the blocks below matters.
        for (int i = 0; i < maxcnt; i++) {

            GroupModelListNewVo vo = arrGroupModelList.get(i);

            View cellView = mInflater.inflate(R.layout.cell_lp_card_extends_cell, null, false);

            TextView tv_lp_card_extend_cell_name = cellView.findViewById(R.id.tv_lp_card_extend_cell_name);
            TextView tv_lp_card_extend_cell_rank = cellView.findViewById(R.id.tv_lp_card_extend_cell_rank);
            LinearLayout ll_lp_card_extend_cell_name = cellView.findViewById(R.id.ll_lp_card_extend_cell_name);
            LinearLayout frame_lp_card_extend_cell_middle = cellView.findViewById(R.id.frame_lp_card_extend_cell_middle);
            LinearLayout draw_container = cellView.findViewById(R.id.ll_lp_card_extend_cell);
            TextView tv_lp_card_extend_cell_middle1 = cellView.findViewById(R.id.tv_lp_card_extend_cell_middle1);
            TextView tv_lp_card_extend_cell_middle2 = cellView.findViewById(R.id.tv_lp_card_extend_cell_middle2);

            TextView tv_lp_card_extend_cell_tag = cellView.findViewById(R.id.tv_lp_card_extend_cell_tag);
            TextView tv_lp_card_extend_cell_price = cellView.findViewById(R.id.tv_lp_card_extend_cell_price);
            TextView tv_lp_card_extend_cell_won = cellView.findViewById(R.id.tv_lp_card_extend_cell_won);

            View v_lp_card_extend_cell_underline = cellView.findViewById(R.id.v_lp_card_extend_cell_underline);

            ImageView tv_lp_card_extend_cell_name_icon = cellView.findViewById(R.id.tv_lp_card_extend_cell_name_icon);

            ImageView iv_optflag = cellView.findViewById(R.id.iv_optflag);

            // The flag icon is reset to hidden first, then shows the overseas icon or, failing
            // that, the cash icon; an option with both flags shows only the overseas one.
            iv_optflag.setVisibility(View.GONE);
            if( vo.getTag().isOvsTag()){
                iv_optflag.setImageResource(R.drawable.icon_lp_dir);
                iv_optflag.setVisibility(View.VISIBLE);
                //해외직구일때 표시
            }else if(vo.getTag().isCashTag()){
                //현금일때  표시
                iv_optflag.setImageResource(R.drawable.icon_lp_cash);
                iv_optflag.setVisibility(View.VISIBLE);
            }

            //---------------------------------------------------------

            Utils.Print("showOptionList >" + vo.toString());

            cellView.setBackgroundColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_ffffff));
            tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
            // The cheapest option gets a bold dark name, its tag label and a blue bold price;
            // other rows get grey normal text with the tag hidden.
            if (vo.isMinPriceYN()) {
                tv_lp_card_extend_cell_name.setTypeface(null, Typeface.BOLD);
                tv_lp_card_extend_cell_name.setTextColor(mPresenter.getColor(R.color.color_pelvator_222222));

                setVisible(tv_lp_card_extend_cell_tag, View.VISIBLE);

                tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_1a70dd));
                tv_lp_card_extend_cell_price.setTypeface(null, Typeface.BOLD);

                tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_1a70dd));
            } else {
                tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                tv_lp_card_extend_cell_name.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));

                setVisible(tv_lp_card_extend_cell_tag, View.GONE);

                tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                tv_lp_card_extend_cell_price.setTypeface(null, Typeface.NORMAL);

                tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
            }

            // The sequence "&#39" is replaced with a double quote before the name is parsed as
            // HTML.
            tv_lp_card_extend_cell_name.setText(Html.fromHtml(vo.getGroupName().replaceAll("&#39","\"")));

            // When the ad group image belongs to this option's model, the row shows that image
            // (118 by 20 dp) and hides and clears the text name.
            if(mVo.attrVo.getAdAttr().getGroupImage().modelno.equals(vo.getModelNo())) {
                tv_lp_card_extend_cell_name_icon.setVisibility(View.VISIBLE);
                tv_lp_card_extend_cell_name.setVisibility(View.GONE);
                tv_lp_card_extend_cell_name.setText("");

                int iconWidth = dpToPx(118);
                int iconHeight = dpToPx(20);
                Glide
                        .with(mPresenter.getmAct())
                        .load(mVo.attrVo.getAdAttr().getGroupImage().url)
                        .override(iconWidth, iconHeight)
                        .into(tv_lp_card_extend_cell_name_icon);
            }

            //단위가격----------------------------------------------------
            if (!Utils.isEmpty0(vo.getUnitPrice())) {

                // The unit price goes in the middle slot followed by "원", blue when flagged as the
                // lowest unit price and grey otherwise.
                tv_lp_card_extend_cell_middle1.setText(vo.getUnitPrice());

                if (vo.isMinUnitPriceYN()) {
                    tv_lp_card_extend_cell_middle1.setTextColor(mPresenter.getColor(R.color.color_pelvator_1a70dd));
                    tv_lp_card_extend_cell_middle2.setTextColor(mPresenter.getColor(R.color.color_pelvator_1a70dd));
                } else {
                    tv_lp_card_extend_cell_middle1.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                    tv_lp_card_extend_cell_middle2.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                }

                setVisible(frame_lp_card_extend_cell_middle, View.VISIBLE);
                setVisible(tv_lp_card_extend_cell_middle1, View.VISIBLE);
                setVisible(tv_lp_card_extend_cell_middle2, View.VISIBLE);
                tv_lp_card_extend_cell_middle2.setText("원");

                // The name block takes width 0 with weight 1 so it fills the space the middle slot
                // leaves. The same LayoutParams object is then given to draw_container, so both
                // views share one instance.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ll_lp_card_extend_cell_name.getLayoutParams();
                param.width = 0;
                param.weight = 1.f;
                ll_lp_card_extend_cell_name.setLayoutParams(param);

                draw_container.setLayoutParams(param);


            } else {

                // Without a unit price the middle slot is hidden and the name block wraps its
                // content, again sharing its LayoutParams with draw_container.
                setVisible(frame_lp_card_extend_cell_middle, View.GONE);

                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ll_lp_card_extend_cell_name.getLayoutParams();
                param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll_lp_card_extend_cell_name.setLayoutParams(param);
                draw_container.setLayoutParams(param);
            }

            //가격----------------------------------------------------------

            String price =  "";

            // Cash-flagged options show the cash price; others show the normal price.
            if(vo.getTag().isCashTag()){
                price = vo.getTag().getCashPrice();
            }else{
                price = vo.getPrice();
            }

            // A price with "$" or one that Utils.isNumeric rejects is shown as text with "원"
            // removed, and the row loses its cheapest styling and currency label even if it is the
            // minimum-price option.
            if(price.contains("$") || !Utils.isNumeric(price)){
                setVisible(tv_lp_card_extend_cell_won, View.GONE);
                tv_lp_card_extend_cell_price.setText(price.replace("원",""));

                setVisible(tv_lp_card_extend_cell_tag, View.GONE);
                tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                tv_lp_card_extend_cell_price.setTypeface(null, Typeface.NORMAL);

                tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                setVisible(tv_lp_card_extend_cell_won, View.GONE);

            }else {
                // Numeric prices are formatted by Utils.getStrMoney; an empty result or the word
                // for "undecided" again drops the cheapest styling and hides the currency label.
                setVisible(tv_lp_card_extend_cell_won, View.VISIBLE);
                tv_lp_card_extend_cell_price.setText(Utils.getStrMoney(price.replace("원","")));

                if (tv_lp_card_extend_cell_price.getText().length() == 0 || tv_lp_card_extend_cell_price.getText().equals("미정")) {

                    setVisible(tv_lp_card_extend_cell_tag, View.GONE);
                    tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                    tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                    tv_lp_card_extend_cell_price.setTypeface(null, Typeface.NORMAL);

                    tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                    setVisible(tv_lp_card_extend_cell_won, View.GONE);
                }
            }


            // Rank labels appear only when at least three rows are drawn and the option's rank is
            // 1 to 3; with two rows no rank is shown.
            if (maxcnt >= 3) {
                if (vo.getRank() > 0 && vo.getRank() <= 3) {
                    setVisible(tv_lp_card_extend_cell_rank, View.VISIBLE);
                    tv_lp_card_extend_cell_rank.setText(String.format(Locale.getDefault(), "%d위", vo.getRank()));
                } else {
                    setVisible(tv_lp_card_extend_cell_rank, View.GONE);
                }
            } else {
                setVisible(tv_lp_card_extend_cell_rank, View.GONE);
            }

            // Each option row is 35dp tall and fills the width.
            LinearLayout.LayoutParams cellParam = new LinearLayout.LayoutParams(                    //view LayoutParam 지정
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.pxFromDp(mPresenter.getmAct(), 35));


            Utils.Print("showOptionList > maxcnt " + maxcnt + " i " + i + " mVo.getShowType() " + mVo.getShowType());
            // In collapsed mode maxcnt never exceeds SUBLIST_MAXCOUNT, so this matches the last
            // drawn row in every mode and removes its divider.
            if (i == maxcnt - 1 && (mVo.getShowType() != 1 || maxcnt <= SUBLIST_MAXCOUNT)) {

                setVisible(v_lp_card_extend_cell_underline, View.GONE);

                // The 5dp bottom gap is added when expanded or when the options fit in five rows.
                // Collapsed with 8 options, the last row gets no gap because the "more" row
                // follows.
                if (mVo.getShowType() == 2 || arrGroupModelList.size() <= SUBLIST_MAXCOUNT) {
                    cellParam.bottomMargin = Utils.pxFromDp(mPresenter.getmAct(), 5);
                }
            } else {
                setVisible(v_lp_card_extend_cell_underline, View.VISIBLE);
            }

            frame_lp_card_extension.addView(cellView, cellParam);

            cellView.setTag(vo);
            cellView.setOnClickListener(this);
        }

        // Holds only in collapsed mode with more than five options; when all options are drawn
        // maxcnt equals the list size, which then is not five.
        if (maxcnt == SUBLIST_MAXCOUNT && mVo.arrGroupModelList.size() > SUBLIST_MAXCOUNT) {

            View moreView = mInflater.inflate(R.layout.cell_lp_card_extends_cell_moreview, null, false);

            TextView tv_lp_card_extension_more = moreView.findViewById(R.id.tv_lp_card_extension_more);
            if (mVo.arrGroupModelList.size() - SUBLIST_MAXCOUNT > 0) {
                // With 8 options the label reads "show 3 more options", the count being total
                // options minus SUBLIST_MAXCOUNT.
                tv_lp_card_extension_more.setText(String.format(Locale.getDefault(), "%d개의 옵션 더보기", mVo.arrGroupModelList.size() - SUBLIST_MAXCOUNT));
            } else {
                tv_lp_card_extension_more.setText("옵션 펼치기");
            }

            ((ImageView) moreView.findViewById(R.id.iv_lp_card_extension_more)).setImageResource(R.drawable.lp_opt_arrow_04);
            moreView.findViewById(R.id.frame_lp_card_extension_more).setOnClickListener(this);
            // Tag 1 is BTN_SHOW_MORE, which onClick turns into showType 2.
            moreView.findViewById(R.id.frame_lp_card_extension_more).setTag(1);

            LinearLayout.LayoutParams cellParam = new LinearLayout.LayoutParams(                    //view LayoutParam 지정
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.pxFromDp(mPresenter.getmAct(), 46));

            cellParam.gravity = Gravity.CENTER;

            frame_lp_card_extension.addView(moreView, cellParam);
        }
    }

    /**
     * Draws up to SUBLIST_MAXCOUNT shop rows from the item's cached list, followed by a "more" row
     * that opens the product page. Called on every path of both network callbacks, so it must cope
     * with an empty list.
     */
    private void showMarketList() {

        ArrayList<ListContentVo> arrListMarketVo = mVo.getArrListMarketVo();


        frame_lp_card_extension.removeAllViews();

        // No shops: the extension title and bar are hidden and the spec detail text gets a bottom
        // margin instead; with shops that margin is reset to 0 for recycled views.
        if (arrListMarketVo.size() == 0) {

            ll_lp_card_extension_title.setVisibility(View.GONE);
            view_lp_card_extension_bar.setVisibility(View.GONE);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tv_lp_card_cell_tag_detail.getLayoutParams();
            param.bottomMargin = (int) Utils.dpFromPx(mPresenter.getmAct(), 20);
            tv_lp_card_cell_tag_detail.setLayoutParams(param);
        } else {
            ll_lp_card_extension_title.setVisibility(View.VISIBLE);
            view_lp_card_extension_bar.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tv_lp_card_cell_tag_detail.getLayoutParams();
            param.bottomMargin = 0;
            tv_lp_card_cell_tag_detail.setLayoutParams(param);

            // Rows are capped at five even if getList or an older fetch left more entries.
            for (int i = 0; i < arrListMarketVo.size() && i < SUBLIST_MAXCOUNT; i++) {

                ListContentVo vo = arrListMarketVo.get(i);
                Utils.Print("LpCardSubView marketlist>>"+vo.getCashflag());

                View cellView = mInflater.inflate(R.layout.cell_lp_card_extends_cell, null, false);

                TextView tv_lp_card_extend_cell_name = cellView.findViewById(R.id.tv_lp_card_extend_cell_name);

                ImageView tv_lp_card_extend_cell_name_icon = cellView.findViewById(R.id.tv_lp_card_extend_cell_name_icon);

                TextView tv_lp_card_extend_cell_rank = cellView.findViewById(R.id.tv_lp_card_extend_cell_rank);
                LinearLayout frame_lp_card_extend_cell_middle = cellView.findViewById(R.id.frame_lp_card_extend_cell_middle);
                TextView tv_lp_card_extend_cell_middle1 = cellView.findViewById(R.id.tv_lp_card_extend_cell_middle1);
                TextView tv_lp_card_extend_cell_middle2 = cellView.findViewById(R.id.tv_lp_card_extend_cell_middle2);

                TextView tv_lp_card_extend_cell_tag = cellView.findViewById(R.id.tv_lp_card_extend_cell_tag);
                TextView tv_lp_card_extend_cell_price = cellView.findViewById(R.id.tv_lp_card_extend_cell_price);
                TextView tv_lp_card_extend_cell_won = cellView.findViewById(R.id.tv_lp_card_extend_cell_won);

                View view_underline = cellView.findViewById(R.id.v_lp_card_extend_cell_underline);

                // Same ad group image swap as the option list, matched on the shop entry's pl_no
                // rather than a model number.
                if(mVo.attrVo.getAdAttr().getGroupImage().modelno.equals(vo.getPl_no())) {
                    tv_lp_card_extend_cell_name_icon.setVisibility(View.VISIBLE);
                    tv_lp_card_extend_cell_name.setVisibility(View.GONE);

                    int iconWidth = dpToPx(118);
                    int iconHeight = dpToPx(20);
                    Glide
                            .with(mPresenter.getmAct())
                            .load(mVo.attrVo.getAdAttr().getGroupImage().url)
                            .override(iconWidth, iconHeight)
                            .into(tv_lp_card_extend_cell_name_icon);
                }

                cellView.setBackgroundColor(mPresenter.getColor(R.color.color_pelvator_ffffff));
                // The first shop row is styled as the lowest price, with a blue bold price and its
                // tag visible; later rows are grey.
                if (i == 0) {
                    tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                    tv_lp_card_extend_cell_name.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));

                    setVisible(tv_lp_card_extend_cell_tag, View.VISIBLE);

                    tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_1a70dd));
                    tv_lp_card_extend_cell_price.setTypeface(null, Typeface.BOLD);

                    tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_1a70dd));
                } else {
                    tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                    tv_lp_card_extend_cell_name.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));

                    setVisible(tv_lp_card_extend_cell_tag, View.GONE);

                    tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                    tv_lp_card_extend_cell_price.setTypeface(null, Typeface.NORMAL);

                    tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                }


                ImageView iv_optflag = cellView.findViewById(R.id.iv_optflag);

                // Overseas takes priority over cash, as in the option list. An overseas shop also
                // shows the card-level overseas purchase label, which this method does not hide
                // again.
                iv_optflag.setVisibility(View.GONE);
                if( vo.getOvsflag().equals("Y")){
                    iv_optflag.setImageResource(R.drawable.icon_lp_dir);
                    iv_optflag.setVisibility(View.VISIBLE);
                    //해외직구일때 표시
                    tv_lp_card_overseas_purchase.setVisibility(View.VISIBLE);
                }else if(vo.getCashflag().equals("Y") ){
                    //현금일때 표시
                    iv_optflag.setImageResource(R.drawable.icon_lp_cash);
                    iv_optflag.setVisibility(View.VISIBLE);

                }

                tv_lp_card_extend_cell_name.setText(Utils.convertHtml(vo.getShop_name()));


                setVisible(tv_lp_card_extend_cell_rank, View.GONE);

                // Delivery text, when present, fills the middle slot alone; the "원" suffix view
                // used by the option list is hidden here.
                if (!Utils.isEmpty(vo.getDelivery_text())) {

                    setVisible(frame_lp_card_extend_cell_middle, View.VISIBLE);
                    tv_lp_card_extend_cell_middle1.setText(vo.getDelivery_text());
                    setVisible(tv_lp_card_extend_cell_middle1, View.VISIBLE);
                    setVisible(tv_lp_card_extend_cell_middle2, View.GONE);
                } else {
                    setVisible(frame_lp_card_extend_cell_middle, View.GONE);
                }

                // The "원" character is removed from the price text because a separate label shows
                // the currency, and that label is hidden when the price contains "$".
                tv_lp_card_extend_cell_price.setText(vo.getPrice_text().replace("원",""));

                //가격표시에 $ 있으면 원은 표시 안한다
                if(vo.getPrice_text().contains("$") ){
                    setVisible(tv_lp_card_extend_cell_won, View.GONE);
                }else{
                    setVisible(tv_lp_card_extend_cell_won, View.VISIBLE);
                }

                LinearLayout.LayoutParams cellParam = new LinearLayout.LayoutParams(                    //view LayoutParam 지정
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Utils.pxFromDp(mPresenter.getmAct(), 35));


                // The last entry loses its divider and gets a 5dp bottom gap. The check uses the
                // list size, so it matches a drawn row only when five or fewer entries exist.
                if (i == arrListMarketVo.size() - 1) {

                    setVisible(view_underline, View.GONE);
                    cellParam.bottomMargin = Utils.pxFromDp(mPresenter.getmAct(), 5);
                } else {
                    setVisible(view_underline, View.VISIBLE);
                }

                frame_lp_card_extension.addView(cellView, cellParam);

                cellView.setTag(vo);
                cellView.setOnClickListener(this);
            }

            // The shop list always ends with a "more shops" row, 46dp tall.
            View moreView = mInflater.inflate(R.layout.cell_lp_card_extends_cell_moreview, null, false);
            TextView tv_lp_card_extension_more = moreView.findViewById(R.id.tv_lp_card_extension_more);
            tv_lp_card_extension_more.setText("쇼핑몰별 최저가 더보기");
            ((ImageView) moreView.findViewById(R.id.iv_lp_card_extension_more)).setImageResource(R.drawable.lp_opt_arrow_03);
            moreView.findViewById(R.id.frame_lp_card_extension_more).setOnClickListener(this);
            // Tag 0 is BTN_GO_VIP, which opens the product page in onClick.
            moreView.findViewById(R.id.frame_lp_card_extension_more).setTag(0);


            LinearLayout.LayoutParams cellParam = new LinearLayout.LayoutParams(                    //view LayoutParam 지정
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Utils.pxFromDp(mPresenter.getmAct(), 46));

            cellParam.gravity = Gravity.CENTER;

            frame_lp_card_extension.addView(moreView, cellParam);
        }
    }

    /**
     * Sets the image, price and zzim views. hasBadge decides whether the zzim frame stays at all.
     */
    protected void drawLayout(boolean hasBadge) {

        mGoodsImageAttView.showAtt(mVo, mPresenter);

        // The real image loads unless the item is adult-only and the presenter is not in adult
        // mode; in that case a fixed adult placeholder is shown.
        if (mPresenter.isAudlt() && mVo.isAdult() || !mVo.isAdult()) {
            GlideUtil.Companion.setImageForGlideDefaultImgWithErrorImg(mPresenter.getmAct(), mVo.strImageUrl,mGoodsImageAttView.getGoodsImage(), R.drawable.thumb_ready);
        } else {
            mGoodsImageAttView.getGoodsImage().setImageResource(R.drawable.image_lp_19);
        }

        // The compare-price count is shown by default and hidden later only when a status text
        // replaces the price.
        setVisible(frame_lp_card_main_sale, View.VISIBLE);
        setVisible(tv_lp_card_main_price_cnt, View.VISIBLE);
        tv_lp_card_main_price_cnt.setText(String.format("가격비교(%s)", mVo.strMallCnt3));


        //이벤트 일때 가격 표시
        if (!Utils.isEmpty(mVo.strEventTxt) && !Utils.isEmpty0(mVo.strEventPrice) ) {
            // An event text with a non-empty event price wins over every other price source.
            tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.strEventPrice));

            setVisible(tv_lp_card_main_price_won, View.VISIBLE);
        } else {

            setVisible(tv_lp_card_main_price_won, View.VISIBLE);

            try {
                //상품 상태 문구가 있을 때
                if(!mVo.strProdStatusTxt.isEmpty()){
                    // Otherwise the order is: status text (hides currency and compare count), a
                    // dollar price shown raw, the cash price when the minimum price is empty, the
                    // word for "temporarily sold out" when both are empty, and finally the
                    // formatted minimum price.
                    tv_lp_card_main_price.setText(mVo.strProdStatusTxt);
                    setVisible(tv_lp_card_main_price_won, View.GONE);
                    setVisible(tv_lp_card_main_price_cnt, View.GONE);

                //달러 표시
                }else if(mVo.strMinPrice.contains("$") ){
                    setVisible(tv_lp_card_main_price_won, View.GONE);
                    tv_lp_card_main_price.setText(mVo.strMinPrice);

                //최소가 없고, 현금최소가가 있으면
                }else if(Utils.isEmpty0(mVo.strMinPrice) && !Utils.isEmpty0(mVo.attrVo.getIconAttr().getCashPrice()) ){
                    tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.attrVo.getIconAttr().getCashPrice()));

                //최소가 없을때
                }else if(Utils.isEmpty0(mVo.strMinPrice)){
                    tv_lp_card_main_price.setText("일시품절");

                }else {
                    tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.strMinPrice));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //-------------------------------------------------------------------------

        if (!hasBadge) {

            // Without a badge, the zzim flag is read from the shared ZzimListData store on every
            // bind so the heart matches it.
            mVo.setFZzim(ZzimListData.getInstance(mPresenter.getmAct()).isZzim(mVo.strModelNo, mVo.strPlNo));
            if (mVo.getFZzim()) {
                setVisible(iv_zzim, View.VISIBLE);
            } else {
                setVisible(iv_zzim, View.GONE);
            }
        } else {
            // A badge hides the whole zzim frame, so the heart cannot be tapped.
            setVisible(frame_zzim, View.GONE);
        }
    }

    /**
     * Flips the item's zzim flag first and then plays the matching on or off animation, so the
     * flag already holds the new state while the call to ZzimListData is made.
     */
    void playZzimAni() {
        mVo.setFZzim(!mVo.getFZzim());

        Animation ani;

        if (mVo.getFZzim()) {
            ani = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);
        } else {
            ani = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);
        }

        // The heart is made visible for the animation, even when turning off, so the off animation
        // can be seen.
        setVisible(iv_zzim, View.VISIBLE);

        iv_zzim.startAnimation(ani);

        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // When the animation ends the final visibility follows the flag, but only if the
                // presenter is not finishing and the fields are still set.
                if (mPresenter != null && !mPresenter.isFinishing() && mVo != null && iv_zzim != null) {
                    if (mVo.getFZzim()) {
                        setVisible(iv_zzim, View.VISIBLE);
                    } else {
                        setVisible(iv_zzim, View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Handles every registered view with a chain of checks; only the option-row branch returns
     * early, so a tap can reach more than one of the blocks that follow.
     */
    @Override
    public void onClick(View v) {

        // Taps on the shop tag frame are ignored.
        if (v.getId() == R.id.frame_lp_card_main_shoptag) {
            return;
        }

        // The close button sends a hide event matching the mode, sets showType 0 and asks the
        // adapter to redraw this position, then falls through to the checks below.
        if (v.getId() == R.id.frame_lp_card_extension_close) {

            if (fBuyOption) {
                mPresenter.doEventTrackerFA("list_option_hide");
            } else {
                mPresenter.doEventTrackerFA("list_shop_hide");
            }

            mVo.setShowType(0);

            mPresenter.adapterNotifyItemChange(Position);
        }


        // Row taps are told apart by the type of their tag: option rows hold GroupModelListNewVo
        // and shop rows hold ListContentVo. The more button's Integer tag and the related-products
        // link's PelvaTorListVo tag match neither and go on to later checks.
        if (v.getTag() != null) {

            if (v.getTag() instanceof GroupModelListNewVo) {

                mPresenter.doEventTrackerFA("list_option_click");

                GroupModelListNewVo tagVo = (GroupModelListNewVo) v.getTag();

                // Opens the product page for the chosen option and stops here.
                mPresenter.goVip(mVo, tagVo);
                return;
            } else if (v.getTag() instanceof ListContentVo) {

                mPresenter.doEventTrackerFA("list_shop_click");

                ListContentVo tagVo = (ListContentVo) v.getTag();
                // A shop row opens the page for that shop; there is no return, but no later branch
                // matches a row id.
                mPresenter.goVip(mVo, tagVo);
            }
        }

        if (v.getId() == R.id.frame_lp_card_extension_more) {
            // The tag is unboxed from the Integer set when the button was built: 0 in the shop
            // list, 1 in the option list.
            int tag = (int) v.getTag();

            if (tag == BTN_GO_VIP) {//모델VIP 이동
                mPresenter.doEventTrackerFA("list_shop_show_more");
                mPresenter.goVip(mVo);
            } else if (tag == BTN_SHOW_MORE) { //전체 OPTION 보기
                mPresenter.doEventTrackerFA("list_option_show_more");

                // Expanding works only from collapsed mode; any other showType ignores the tap
                // apart from the tracking event.
                if (mVo.getShowType() == 1) {
                    mVo.setShowType(2);
                    mPresenter.adapterNotifyItemChange(Position);
                }
            }
        }

        // Taps on the main card, image, name or price are tracked, fire the info-layer link for
        // that area when infoVo is set, and then always open the product page.
        if (v.getId() == R.id.frame_lp_card_main ||
                v.getId() == R.id.iv_goods_image_new ||
                v.getId() == R.id.tv_lp_card_main_name ||
                v.getId() == R.id.frame_lp_card_main_price
        ) {

            mPresenter.doEventTrackerFA("list_product_vip");

            //infolayer
            if (mVo.infoVo != null) {

                switch (v.getId()) {
                    case R.id.iv_goods_image_new :
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_image());
                        Log.e("localer", "iv_goods_image_new");
                        break;
                    case R.id.frame_lp_card_main_price :
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_subs());
                        break;
                    case R.id.tv_lp_card_main_name :
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_title());
                        break;
                    default:
                        Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_title());
                        break;

                }

            }

            mPresenter.goVip(mVo);
        } else if (v.getId() == R.id.frame_lp_card_main_news && mVo.infoVo != null) {
            // The news row acts only when infoVo is set: it fires its click link and opens the sub
            // URL.
            Utils.clickLink(mPresenter.getmAct(), mVo.infoVo.getClick_url());
            mPresenter.goActivityUseUrl(mVo.infoVo.getSub_url());
        }

        // Asks the activity to show the related-products list for the item stored in the link's
        // tag.
        if (v.getId() == R.id.ll_lp_card_prod_model){

            mPresenter.getmAct().onBravaTecProdmodellistViewVisible(true, (PelvaTorListVo) v.getTag());

        }

        // Zzim needs a login; without one only the login alert shows and the flag stays unchanged.
        if (v.getId() == R.id.frame_zzim) {
            mPresenter.doEventTrackerFA("list_zzim");
            if (!TokenManager.getInstance(mPresenter.getmAct()).isLogin()) {
                mPresenter.getmAct().ShowLoginAlert();
            } else {
                // The flag is flipped before the request, so toggleZzimListData receives the new
                // desired state.
                playZzimAni();
                Utils.Print("zzim getIntModelNo " + mVo.strModelNo);
                ZzimListData.getInstance(mPresenter.getmAct()).toggleZzimListData(mVo.getFZzim(), mVo.strModelNo, mVo.strPlNo,  new ZzimListData.OnZzimListData() {
                    @Override
                    public void onResult(JSONObject jsonObject) {

                    }

                    @Override
                    public void onSuccess() {
                        Utils.Print("zzim onSuccess " + "frameZzimAlert " + "onSuccess "+ mVo.toString() );

                        // After a successful add the insert dialog is filled from the card's model
                        // data; with no model number the activity plays its zzim alert animation
                        // instead. Removal shows nothing.
                        if(mVo != null && mVo.getFZzim()) {
                            if (!Utils.isEmpty0(mVo.strModelNo)) {
                                ZzimJsonVo jsonVo = new ZzimJsonVo();
                                jsonVo.setModelnm(mVo.strModelName);
                                jsonVo.setModelno(mVo.strModelNo);
                                jsonVo.setPrice(mVo.strMinPrice);
                                jsonVo.setMinPriceText(mVo.strMinPrice);
                                jsonVo.alarm_minprice = "0";
                                jsonVo.setMiddleImageUrl(mVo.strImageUrl);
                                ZzimInsertDialog dialog = new ZzimInsertDialog(mPresenter.getmAct());
                                dialog.show(jsonVo);
                            } else {
                                //모델번호가 없을 때
                                mPresenter.getmAct().zzimAlertAnimation();
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                        // On failure the animation runs again, flipping the flag back to its state
                        // before the tap.
                        playZzimAni();
                    }
                });
            }
        }

    }


    /**
     * Refreshes the cached shop entries with flags from the product's list endpoint and then
     * redraws the shop rows whatever happens.
     */
    private void getList() {

        // Asks for the first page of ten listings with tab info; the URL is signed through
        // UrlSigner before the call.
        String url = Cons.DEPART_URL + "/m/api/vip/get_list.jsp?page=1&tabinfoyn=Y&pagesize=10&modelno=" + mVo.strModelNo;
        Utils.Print("get_list >> " + url);

        mPresenter.callOkHttp(UrlSigner.signUrl(url), false, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Utils.Print("LpCardSubView getList >>" + result);

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("listContent");

                    // Each returned listing is matched to a cached shop entry by equal mobileurl,
                    // and only the first match gets its cash flag, overseas flag and delivery
                    // text. Listings with no match are skipped, and cached entries with no match
                    // keep their old values.
                    for (int i = 0; i < jsonArray.length() ; i++) {

                        jsonObject = jsonArray.getJSONObject(i);
                        String mobileurl = Utils.getData(jsonObject, "mobileurl");
                        String cashflag = Utils.getData(jsonObject, "cashflag");
                        String ovsflag = Utils.getData(jsonObject, "ovsflag");
                        String displayDelivery = Utils.getData(jsonObject, "displaydelivery");

                        ArrayList<ListContentVo> mlist = mVo.getArrListMarketVo();

                        for(int j=0; j< mlist.size() ; j++ ){
                            if(mlist.get(j).getMobileurl().equals(mobileurl) ){
                                mlist.get(j).setCashflag(cashflag);
                                mlist.get(j).setOvsflag(ovsflag);
                                mlist.get(j).setDelivery_text(displayDelivery);
                                break;
                            }
                        }
                    }

                    // Success, a parse error or a network failure all end in showMarketList, so
                    // the cached rows are drawn even when the refresh fails.
                    showMarketList();
                } catch (Exception e) {
                    showMarketList();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                showMarketList();
            }
        });

    }

    /**
     * Converts dp to pixels with the activity's density and rounds: 118dp at density 2.625 is
     * 309.75, which rounds to 310.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * mPresenter.getmAct().getResources().getDisplayMetrics().density);
    }

}
