/*
 * Binds one product entry (PelvaTorListVo) to a list card: image, name with an optional rank
 * prefix, price, review stars, tags, a zzim toggle, and an extension area that lists either
 * purchase options or per-mall lowest prices. The entry's showType picks the layout: 0 is
 * collapsed, and any other value is expanded, where 1 limits options to SUBLIST_MAXCOUNT rows and
 * 2 shows them all. onBind picks the state and calls drawLayout, then builds the extension with
 * showOptionList or a network chain (a detailShoplist fetch, or getList to enrich rows already
 * loaded) that ends in showMarketList. Clicks change showType on the shared entry object and ask
 * the presenter to refresh that adapter item, so onBind runs again and redraws in the new state.
 * mVo is the state everything reads, and onBind's shop-list callbacks compare it with the entry
 * they were started for before drawing.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.minovo.android.util.HMacGenerator;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.views.PELVATORImageView;
import com.minovo.android.vo.ZzimJsonVo;
import com.minovo.android.vo.pelvator.GroupModelListNewVo;
import com.minovo.android.vo.pelvator.ListContentVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * lp카드
 */

public class LpCardHolder extends PCardHolder{
    /**
     * Entry currently bound; each onBind replaces it, and the click handlers and drawing helpers
     * all read it rather than taking it as an argument.
     */
    PelvaTorListVo mVo;
    LayoutInflater mInflater;
    View lp_addoption_bar;
    /**
     * Set only in the expanded branch of onBind: true when the extension shows purchase options,
     * false when it shows mall prices; the close click uses it to pick the tracker event name.
     */
    boolean fBuyOption = false;
    /**
     * Caps the mall rows parsed from the detailShoplist response and drawn by showMarketList, and
     * the option rows drawn while showType is 1.
     */
    final int SUBLIST_MAXCOUNT = 5;
    /**
     * Tag values for frame_lp_card_open_option_cnt: onBind stores 0 by default, 1 when there are
     * model options and 2 for the mall list; onClick only compares with 1, so 0 and 2 both send
     * the shop event.
     */
    final int BTN_GO_VIP = 0;
    final int BTN_SHOW_MORE = 1;

    TextView tv_lp_card_main_news_title_tag;

    ImageView iv_zzim;
    RelativeLayout frame_zzim;
    LinearLayout ll_lp_card_prod_model, ll_lpcard_not_extend, ll_lpcard_extend_all, frame_lp_card_extension, ll_lp_card_extension_title, frame_lp_card_extension_close;
    TextView tv_lp_card_cell_tag_detail, tv_lp_card_regdate, tv_lp_card_extension_title;
    View view_lp_card_extension_bar;

    PELVATORImageView mGoodsImageAttView;

    /**
     * Looks up the card's own views and registers this holder as click listener; onBind and
     * onClick assume every lookup here found its view, so the layout must contain all these ids.
     */
    public LpCardHolder(ListCommonPresenter presenter, View v) {
        super(presenter, v);

        // Used only by showMarketList and showOptionList to inflate extension rows, always with a
        // null parent, so the row params come from the LayoutParams passed to addView.
        mInflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //즐겨찾기
        frame_zzim = v.findViewById(R.id.frame_zzim);
        iv_zzim = v.findViewById(R.id.iv_zzim);
        // The zzim image starts hidden; drawLayout and playZzimAni show it only while the entry's
        // zzim flag is set.
        setVisible(iv_zzim, View.GONE);
        frame_zzim.setOnClickListener(this);

        mGoodsImageAttView = new PELVATORImageView(v, presenter);

        tv_lp_card_main_news_title_tag = v.findViewById(R.id.tv_lp_card_main_news_title_tag);
        frame_lp_card_open_option_cnt = v.findViewById(R.id.frame_lp_card_open_option_cnt);
        tv_lp_card_option_cnt_title = v.findViewById(R.id.tv_lp_card_option_cnt_title);
        tv_lp_card_option_cnt = v.findViewById(R.id.tv_lp_card_option_cnt);
        frame_lp_card_open_option_cnt.setOnClickListener(this);
        lp_addoption_bar = v.findViewById(R.id.lp_addoption_bar);
        iv_hitbrand_tag = v.findViewById(R.id.iv_hitbrand_tag);
        // The goods image routes clicks here, where onClick matches it with the other main-area
        // ids and opens the product.
        mGoodsImageAttView.getGoodsImage().setOnClickListener(this);

        ll_lp_card_prod_model = v.findViewById(R.id.ll_lp_card_prod_model);
        // Hidden until onBind finds a related-product object with button text.
        ll_lp_card_prod_model.setVisibility(View.GONE);
        //펼쳐지는 부분
        ll_lpcard_not_extend = v.findViewById(R.id.ll_lpcard_not_extend);
        // Default state is collapsed; onBind sets both containers again on every bind from
        // showType.
        ll_lpcard_not_extend.setVisibility(View.VISIBLE);
        ll_lpcard_extend_all = v.findViewById(R.id.ll_lpcard_extend_all);
        ll_lpcard_extend_all.setVisibility(View.GONE);
        tv_lp_card_cell_tag_detail = v.findViewById(R.id.tv_lp_card_cell_tag_detail);
        tv_lp_card_regdate = v.findViewById(R.id.tv_lp_card_regdate);
        tv_lp_card_extension_title = v.findViewById(R.id.tv_lp_card_extension_title);
        frame_lp_card_extension = v.findViewById(R.id.frame_lp_card_extension);
        ll_lp_card_extension_title = v.findViewById(R.id.ll_lp_card_extension_title);
        view_lp_card_extension_bar = v.findViewById(R.id.view_lp_card_extension_bar);
        frame_lp_card_extension_close = v.findViewById(R.id.frame_lp_card_extension_close);
        // Closing the extension is handled in onClick by setting showType back to 0 and refreshing
        // the item.
        frame_lp_card_extension_close.setOnClickListener(this);
    }

    /**
     * Position keeps the adapter position given here; click handlers fall back to it when the
     * adapter cannot find the entry's real position.
     */
    public void onBind(PelvaTorListVo vo, int position) {
        Position = position;
        boolean ret = false;
        mVo = vo;
        // Clears the entry's info object on every bind; the link-tracking branches in onClick run
        // only when it is non-null, so they are skipped unless it is set again after this point.
        mVo.setInfoVo(null);
        setVisibilityViews(View.VISIBLE);
        setVisible(frame_lp_card_main, View.VISIBLE);
        setVisible(frame_lp_card_main_news, View.GONE);
        // ret is the badge result: LP entries show the badge, SRP entries compute it but hide the
        // badge view, and other data types skip it; drawLayout hides the zzim frame whenever ret
        // is true.
        if (mVo.getDataType() == Cons.LPSRPLISTVO_LP) {
            ret = mBadgeView.setBadge(vo);
        } else if (mVo.getDataType() == Cons.LPSRPLISTVO_SRP) {
            ret = mBadgeView.setBadge(vo);
            mBadgeView.hidden();
        } else {
            ret = false;
        }
        drawLayout(ret);
        // The news frame was hidden just above, so the tip text only takes this slot if nothing
        // since then has made the frame visible; the title tag inside it is hidden for tips.
        if (frame_lp_card_main_news.getVisibility() == View.GONE) {
            if (!Utils.isEmpty(mVo.getStrTip())) {
                setVisible(frame_lp_card_main_news, View.VISIBLE);
                setVisible(tv_lp_card_main_news_title_tag, View.GONE);
                tv_lp_card_main_news_title.setText(mVo.getStrTip());
            }
        }

        // The rank prefix needs every condition: URL type 0, list type 1, first page, a non-empty
        // total-rank string, no main selections, rank below 11 and position below 35; any
        // exception thrown while checking falls back to the plain name.
        try {
            //멘트 추가표기
            if (mPresenter.getURLTYPE() == 0 &&
                    mPresenter.getListType() == 1 &&
                    mPresenter.getPageIndex() == 0 &&
                    !mVo.getStrTotRank().isEmpty() &&
                    mPresenter.getArrMainSelect().size() == 0 &&
                    (mVo.getRank() < 11 && Position < 35)) {
                // For rank 7 and name X the text is "7위", a non-breaking space and X; the span
                // over characters 0 to 3 colours "7위" plus the space, and for rank 10 it colours
                // "10위". The non-breaking space keeps rank and name on one line when the text
                // wraps.
                SpannableString spannableString = new SpannableString(
                        mVo.getRank() + "위\u00a0" + mVo.getStrModelName());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_lp_card_main_name.setText(spannableString);


            } else {
                tv_lp_card_main_name.setText(mVo.getStrModelName());
            }
        } catch (Exception e) {
            tv_lp_card_main_name.setText(mVo.getStrModelName());
        }

        // With no review count the stars and wall are hidden and tv_bbsnum is not written;
        // otherwise the point string must parse as a float, as a non-numeric value throws out of
        // onBind.
        if (Utils.isEmpty0(mVo.getStrBbsNum())) {
            ll_lp_card_star.setVisibility(View.GONE);
            tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
        } else {
            if (Float.parseFloat(mVo.getStrBbsPoint()) > 0) {
                ll_lp_card_star.setVisibility(View.VISIBLE);
                tv_lp_card_main_cnt_wall.setVisibility(View.VISIBLE);
                // Rounds to one decimal: a point of "4.36" gives 43.6, rounds to 44, becomes 4.4
                // and prints "4.4"; the default locale may print a comma as the decimal separator.
                tv_fitbbs_detail.setText(String.format(Locale.getDefault(), "%.1f", (double) (Math.round(Float.parseFloat(mVo.getStrBbsPoint()) * 10) / 10.0f)));
            } else {
                ll_lp_card_star.setVisibility(View.GONE);
                tv_lp_card_main_cnt_wall.setVisibility(View.GONE);
                tv_fitbbs_detail.setText("상품평");
            }

            // The review count goes through Utils.getStrMoney for grouping and is wrapped in
            // parentheses.
            tv_bbsnum.setText(String.format("(%s)", Utils.getStrMoney(mVo.getStrBbsNum())));
        }

        showTag(mVo);
        showAttr(mVo);
        //prod model
        if (vo.getRelProdObj() != null && !vo.getRelProdObj().getBtnText().isEmpty()) {
            TextView title = (TextView) itemView.findViewById(R.id.tv_lp_prod_title);
            TextView count = (TextView) itemView.findViewById(R.id.tv_lp_prod_count);
            title.setText(vo.getRelProdObj().getBtnText());
            int cnt = Math.min(mVo.getRelProdObj().getCount(), 99);
            if (cnt == 99) {
                count.setText(cnt + "" + "+");
            } else {
                count.setText(cnt + "");
            }
            ll_lp_card_prod_model.setVisibility(View.VISIBLE);
            ll_lp_card_prod_model.setTag(vo);
            ll_lp_card_prod_model.setOnClickListener(this);
        } else {
            ll_lp_card_prod_model.setVisibility(View.GONE);
        }

        // Collapsed state: the open-option button starts with tag 0 and an empty unit text, and
        // the branches below may overwrite both.
        if (mVo.getShowType() == 0) {
            ll_lpcard_not_extend.setVisibility(View.VISIBLE);
            ll_lpcard_extend_all.setVisibility(View.GONE);
            frame_lp_card_open_option_cnt.setTag(BTN_GO_VIP);
            setVisible(frame_lp_card_open_option_cnt, View.VISIBLE);
            tv_lp_card_main_unit_text.setText("");

            // For "model" entries with at least one group model the button shows the option count
            // and gets tag 1; a "model" entry with a null or empty list keeps tag 0 and leaves the
            // title texts and unit frame as they were.
            if (mVo.getOptionViewType().equals("model")) {
                if (mVo.getArrGroupModelList() != null && mVo.getArrGroupModelList().size() > 0) {
                    tv_lp_card_option_cnt_title.setText("구매 옵션");
                    tv_lp_card_option_cnt.setText(String.format(Locale.getDefault(), "(%d개)", mVo.getArrGroupModelList().size()));
                    frame_lp_card_open_option_cnt.setTag(BTN_SHOW_MORE);
                    if (mVo.getPriceAttr() != null && !Utils.isEmpty(mVo.getPriceAttr().getPriceText())) {
                        tv_lp_card_main_unit_text.setText(mVo.getPriceAttr().getPriceText());
                        frame_lp_card_main_unit.setVisibility(View.VISIBLE);
                    } else {
                        frame_lp_card_main_unit.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any other option view type shows the mall count and gets tag 2, which onClick
                // treats like 0.
                tv_lp_card_option_cnt_title.setText("쇼핑몰별 최저가");
                tv_lp_card_option_cnt.setText(String.format(Locale.getDefault(), "(%s개)", Utils.getStrMoney(mVo.getStrMallCnt3())));
                frame_lp_card_open_option_cnt.setTag(2);
                if (mVo.getPriceAttr() != null && !Utils.isEmpty(mVo.getPriceAttr().getPriceText())) {
                    tv_lp_card_main_unit_text.setText(mVo.getPriceAttr().getPriceText());
                    frame_lp_card_main_unit.setVisibility(View.VISIBLE);
                } else {
                    frame_lp_card_main_unit.setVisibility(View.GONE);
                }
            }
            // 2줄 패턴
            if (tv_lp_card_cell_tag != null && tv_lp_card_cell_tag.getLineCount() > 1) {
                frame_lp_card_open_option_cnt.getLayoutParams().height = Utils.pxFromDp(mPresenter.getmAct(), 44);
            } else {
                frame_lp_card_open_option_cnt.getLayoutParams().height = Utils.pxFromDp(mPresenter.getmAct(), 46);
            }
            tv_lp_card_cell_tag.setMaxLines(2);
        } else {
            ll_lpcard_not_extend.setVisibility(View.GONE);
            ll_lpcard_extend_all.setVisibility(View.VISIBLE);
            tv_lp_card_cell_tag.setMaxLines(30);
            if (!Utils.isEmpty(mVo.getStrSpec2())) {
                setVisible(tv_lp_card_cell_tag_detail, View.VISIBLE);
                // The second spec string is treated as HTML markup and rendered through
                // Html.fromHtml.
                tv_lp_card_cell_tag_detail.setText(Html.fromHtml(mVo.getStrSpec2()));
            } else {
                setVisible(tv_lp_card_cell_tag_detail, View.GONE);
            }

            setVisible(tv_lp_card_regdate, View.GONE);
            // The registration label uses the first six characters as "four.two": a value
            // "abcdef..." prints as "abcd.ef" after the label; shorter values leave the label
            // hidden.
            String strDate = mVo.getStrCdate();
            if (!Utils.isEmpty(strDate)) {
                StringBuilder sb = new StringBuilder();
                try {
                    if (strDate.length() >= 6) {
                        sb.append("등록일 ").append(strDate.substring(0, 4)).append(".").append(strDate.substring(4, 6));
                        tv_lp_card_regdate.setText(sb.toString());
                        setVisible(tv_lp_card_regdate, View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Unlike the collapsed branch, this path calls size() on the group model list without
            // a null check, so "model" entries are expected to carry a list here.
            if (mVo.getOptionViewType().equals("model") && mVo.getArrGroupModelList().size() > 0) {
                fBuyOption = true;
                tv_lp_card_extension_title.setText(String.format(Locale.getDefault(), "%s (%d개)", "구매옵션", mVo.getArrGroupModelList().size()));

                if (mVo.getPriceAttr() != null && !Utils.isEmpty(mVo.getPriceAttr().getPriceText())) {
                    tv_lp_card_main_unit_text.setText(mVo.getPriceAttr().getPriceText());
                    frame_lp_card_main_unit.setVisibility(View.VISIBLE);
                } else {
                    tv_lp_card_main_unit_text.setText("");
                    frame_lp_card_main_unit.setVisibility(View.GONE);
                }

                // showOptionList is drawn synchronously because the options already live on the
                // entry.
                showOptionList();
            } else {
                // The market list is created on the entry itself when null, so rows fetched once
                // stay cached on the entry and later binds go straight to getList instead of
                // refetching.
                fBuyOption = false;
                tv_lp_card_extension_title.setText(String.format(Locale.getDefault(), "%s (%s개)", "쇼핑몰별 최저가", Utils.getStrMoney(mVo.getStrMallCnt3())));
                if (mVo.getArrListMarketVo() == null) mVo.setArrListMarketVo(new ArrayList<ListContentVo>());
                if (mVo.getArrListMarketVo().size() == 0) {
                    // Requests at most five shop rows for this model number; the response is
                    // parsed into ListContentVo rows.
                    String shopurl = Cons.DEPART_URL + "/m/api/vip/detailShoplist_ajax.jsp?modelno=" + mVo.getStrModelNo() + "&list_type=1&list_cnt=5";
                    // reqVo pins the entry the request was made for: rows are always added to it,
                    // even if the holder has since been rebound to another entry, but drawing
                    // happens only if it is still bound.
                    final PelvaTorListVo reqVo = mVo;
                    mPresenter.callOkHttp(shopurl, false, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String json) {
                            try {

                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray jsonArray = jsonObject.getJSONArray("price_list");
                                // Every element is visited but only the first SUBLIST_MAXCOUNT are
                                // converted and added.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    if (i < SUBLIST_MAXCOUNT) {
                                        JSONObject jobj = jsonArray.getJSONObject(i);
                                        ListContentVo vo = new ListContentVo(jobj);
                                        reqVo.getArrListMarketVo().add(vo);
                                    }
                                }
                            } catch (Exception e) {

                            } finally {
                                // A parse error keeps any rows added before it; the finally block
                                // draws whatever the list holds at that point.
                                if (mVo == reqVo) showMarketList();
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            // On failure the list is usually still empty, so showMarketList hides
                            // the title and bar and shows only the spec text.
                            if (mVo == reqVo) showMarketList();
                        }
                    });
                } else {
                    // Rows are already present, so only the delivery and flag details are
                    // refreshed before drawing.
                    getList();
                }
            }
        }
    }

    /**
     * Draws the parts shared by every state: image, price, price-comparison count, zzim and
     * hit-brand tag; ret comes from the badge set in onBind.
     */
    protected void drawLayout(boolean ret) {
        mGoodsImageAttView.showAtt(mVo, mPresenter);

        // The real image loads when the entry is not adult-only or the presenter allows adult
        // content; otherwise a fixed placeholder drawable is shown.
        if ((mPresenter.isAudlt() && mVo.getAdultYN()) || !mVo.getAdultYN()) {
            GlideUtil.Companion.setImageForGlideDefaultImgWithErrorImg(mPresenter.getmAct(), mVo.getStrImageUrl(), mGoodsImageAttView.getGoodsImage(), R.drawable.thumb_ready);
        } else {
            mGoodsImageAttView.getGoodsImage().setImageResource(R.drawable.image_lp_19);
        }

        setVisible(frame_lp_card_main_sale, View.VISIBLE);
        setVisible(tv_lp_card_main_price_cnt, View.VISIBLE);
        // A mall count that already contains a comma is used as is; otherwise Utils.getStrMoney
        // formats it.
        if(mVo.getStrMallCnt3().contains(",")) {
            tv_lp_card_main_price_cnt.setText(String.format("가격비교(%s)", mVo.getStrMallCnt3()));
        }else {
            tv_lp_card_main_price_cnt.setText(String.format("가격비교(%s)", Utils.getStrMoney(mVo.getStrMallCnt3())));
        }
        // Price precedence: event price when both event text and event price are present; else the
        // status text, which also hides the sale frame, currency label and comparison count; else
        // a "$" price shown raw without the won label; else the numeric minimum price.
        if (!Utils.isEmpty(mVo.getStrEventTxt()) && !Utils.isEmpty0(mVo.getStrEventPrice())) {
            tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.getStrEventPrice()));
            setVisible(tv_lp_card_main_price_won, View.VISIBLE);
        } else {
            if (!mVo.getStrProdStatusTxt().isEmpty()) {
                setVisible(frame_lp_card_main_sale, View.GONE);
                tv_lp_card_main_price.setText(mVo.getStrProdStatusTxt());
                setVisible(tv_lp_card_main_price_won, View.GONE);
                setVisible(tv_lp_card_main_price_cnt, View.GONE);
            } else if (mVo.getStrMinPrice().contains("$")) {
                setVisible(tv_lp_card_main_price_won, View.GONE);
                tv_lp_card_main_price.setText(mVo.getStrMinPrice());
            } else {
                setVisible(tv_lp_card_main_price_won, View.VISIBLE);

                // An empty minimum price shows the cash price when the icon attribute has a cash
                // tag, otherwise a fixed sold-out label.
                if (Utils.isEmpty0(mVo.getStrMinPrice()) && mVo.getAttrVo().getIconAttr().isCashTag()) {
                    tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.getAttrVo().getIconAttr().getCashPrice()));
                } else if (Utils.isEmpty0(mVo.getStrMinPrice())) {
                    tv_lp_card_main_price.setText("일시품절");
                } else {
                    tv_lp_card_main_price.setText(Utils.getStrMoney(mVo.getStrMinPrice()));
                }
            }
        }

        // A visible badge (ret true) hides the whole zzim frame; otherwise the frame shows and the
        // image follows the entry's zzim flag.
        if (!ret) {
            setVisible(frame_zzim, View.VISIBLE);
            if (mVo.isfZzim()) {
                setVisible(iv_zzim, View.VISIBLE);
            } else {
                setVisible(iv_zzim, View.GONE);
            }
        } else {
            setVisible(frame_zzim, View.GONE);
        }
        setHitbrandTag(mVo.getAttrVo().getAdAttr().isHitbrandTag());
    }

    /**
     * Flips the zzim flag before animating, so the on or off animation matches the new state;
     * onFail in onClick calls this again to flip it back. The image is forced visible so the off
     * animation can play, and the end callback hides it again when the flag is now off.
     */
    void playZzimAni() {

        mVo.setfZzim(!mVo.isfZzim());

        Animation animation = null;
        if (mVo.isfZzim()) {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);
        } else {
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);
        }

        setVisible(iv_zzim, View.VISIBLE);
        iv_zzim.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


                // The holder may be detached or the screen closing by the time the animation ends,
                // so visibility is only updated while presenter, entry and image are still
                // present.
                if(mPresenter == null|| mPresenter.isFinishing()|| mVo ==null|| iv_zzim == null)return;

                if (mVo.isfZzim()) {
                    setVisible(iv_zzim, View.VISIBLE);
                } else {
                    setVisible(iv_zzim, View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Rows inside the extension carry their vo as tag, so tag type is checked before view ids;
     * buttons whose tag is an Integer or the entry itself are not matched by these instanceof
     * checks and fall through to the id checks.
     */
    @Override
    public void onClick(View v) {
        // Clicks on the shop-tag frame are ignored entirely.
        if (v.getId() == R.id.frame_lp_card_main_shoptag) {
            return;
        }else if(v.getTag() != null) {
            if((v.getTag() instanceof GroupModelListNewVo)) {
                //옵션 클릭
                mPresenter.doEventTrackerFA("list_option_click");
                GroupModelListNewVo groupModelListNewVo = (GroupModelListNewVo) v.getTag();
                mPresenter.goVip(mVo,groupModelListNewVo);
                return;
            }else if((v.getTag() instanceof ListContentVo)) {
                //쇼핑몰 클릭
                mPresenter.doEventTrackerFA("list_shop_click");
                ListContentVo listContentVo = (ListContentVo) v.getTag();
                mPresenter.goVip(mVo,listContentVo);
                return;
            }
        }
        // Expanding sets showType 1 and tab 0 on the entry and refreshes the item so onBind
        // redraws it expanded; the adapter's real position is preferred, and a result of -1 or
        // lower falls back to the bound Position.
        if (v.getId() == R.id.frame_lp_card_open_option_cnt) {
            mVo.setShowType(1);
            mVo.setSelectTab(0);
            if((Integer)frame_lp_card_open_option_cnt.getTag() == BTN_SHOW_MORE){
                //상세 옵션
                mPresenter.doEventTrackerFA("list_option_show");
            }else{
                //쇼핑몰
                mPresenter.doEventTrackerFA("list_shop_show");
            }
            int realpos = mPresenter.getmAdapter().getLPRealPosition(mVo);
            if (realpos <= -1) realpos = Position;
            mPresenter.adapterNotifyItemChange(realpos);
        } else if (v.getId() == R.id.frame_lp_card_extension_close) {
            if (fBuyOption) {
                mPresenter.doEventTrackerFA("list_option_hide");
            } else {
                mPresenter.doEventTrackerFA("list_shop_hide");
            }
            mVo.setShowType(0);
            int realpos = mPresenter.getmAdapter().getLPRealPosition(mVo);
            if (realpos <= -1) realpos = Position;
            mPresenter.adapterNotifyItemChange(realpos);
        } else if (v.getId() == R.id.frame_lp_card_main
                || v.getId() == R.id.iv_goods_image_new
                || v.getId() == R.id.tv_lp_card_main_name
                || v.getId() == R.id.frame_lp_card_main_price) {
            mPresenter.doEventTrackerFA("list_product_vip");
            //vip이동 sub_link
            if (mVo.getInfoVo() != null) {
                // Price uses the subs link, the image the image link, and the name and any other
                // id the title link.
                switch (v.getId()) {
                    case R.id.frame_lp_card_main_price:
                        Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_subs());
                        break;
                    case R.id.iv_goods_image_new:
                        Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_image());
                        Log.e("localer", "v id : " + v.getId());
                        break;
                    case R.id.tv_lp_card_main_name:
                        Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_title());
                        break;
                    default:
                        Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_title());
                }
            }
            mPresenter.goVip(mVo);
        } else if (v.getId() == R.id.frame_lp_card_main_news && mVo.getInfoVo() != null) {
            Utils.clickLink(mPresenter.getmAct(), mVo.getInfoVo().getClick_url());
            mPresenter.goActivityUseUrl(mVo.getInfoVo().getSub_url());
        }

        // The product-model row's tag is the whole entry, set in onBind, and is passed to the
        // activity with a visible flag of true.
        if (v.getId() == R.id.ll_lp_card_prod_model) {
            mPresenter.getmAct().onBravaTecProdmodellistViewVisible(true, (PelvaTorListVo) v.getTag());
        }

        // The "more" cell's tag says what it belongs to: 0 from showMarketList opens the product
        // screen, 1 from showOptionList moves showType 1 to 2 so the refreshed bind draws every
        // option.
        if (v.getId() == R.id.frame_lp_card_extension_more) {
            if ((Integer) v.getTag() == 0) {
                //쇼핑몰
                mPresenter.doEventTrackerFA("list_shop_show_more");
                mPresenter.goVip(mVo);
            } else if ((Integer) v.getTag() == 1) {
                //옵션
                mPresenter.doEventTrackerFA("list_option_show_more");
                if(mVo.getShowType() == 1) {
                    mVo.setShowType(2);
                    int realpos = mPresenter.getmAdapter().getLPRealPosition(mVo);
                    if (realpos <= -1) realpos = Position;
                    mPresenter.adapterNotifyItemChange(realpos);
                }
            }
        }
        // Logged-out users get the login alert and nothing changes; otherwise the flag is flipped
        // first by playZzimAni and the new value is sent, so the icon updates before the server
        // answers.
        if (v.getId() == R.id.frame_zzim) {
            mPresenter.doEventTrackerFA("list_zzim");
            if (!TokenManager.getInstance(mPresenter.getmAct()).isLogin()) {
                mPresenter.getmAct().ShowLoginAlert();
            } else {
                playZzimAni();
                Utils.Print("zzim getIntModelNo " + mVo.getStrModelNo());
                ZzimListData.getInstance(mPresenter.getmAct()).toggleZzimListData(mVo.isfZzim(), mVo.getStrModelNo(), mVo.getStrPlNo(), new ZzimListData.OnZzimListData() {
                    @Override
                    public void onResult(JSONObject result) {

                    }

                    @Override
                    public void onFail() {
                        // On failure the flag and icon are flipped back by playing the animation a
                        // second time.
                        playZzimAni();
                    }

                    @Override
                    public void onSuccess() {
                        Utils.Print("zzim onSuccess frameZzimAlert onSuccess " + mVo.toString());
                        // After a successful add, an entry with a model number opens the insert
                        // dialog filled from the entry; one without it gets the activity's alert
                        // animation; a successful removal shows nothing.
                        if (mVo != null && mVo.isfZzim()) {
                            if(!Utils.isEmpty0(mVo.getStrModelNo())) {
                                ZzimJsonVo vo = new ZzimJsonVo();
                                vo.setModelnm(mVo.getStrModelName());
                                vo.setModelno(mVo.getStrModelNo());
                                vo.setPrice(mVo.getStrMinPrice());
                                vo.setMinPriceText(mVo.getStrMinPrice());
                                vo.alarm_minprice = "0";
                                vo.setMiddleImageUrl(mVo.getStrImageUrl());
                                new ZzimInsertDialog(mPresenter.getmAct()).show(vo);
                            }else{
                                mPresenter.getmAct().zzimAlertAnimation();
                            }
                        }
                    }
                });
            }

        }
    }


    /**
     * Fetches page 1 with up to 10 rows, passing the URL through HMacGenerator.appendHMAC, and
     * copies delivery text, cash flag and overseas flag onto the already-loaded mall rows; it
     * reads mVo when the response arrives, not when the request was made.
     */
    private void getList() {
        String shopurl = Cons.DEPART_URL + "/m/api/vip/get_list.jsp?page=1&tabinfoyn=Y&pagesize=10&modelno=" + mVo.getStrModelNo();
        Utils.Print("get_list >> " + shopurl);
        shopurl = HMacGenerator.appendHMAC(shopurl);
        mPresenter.callOkHttp(shopurl, false, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                Utils.Print("LpCardSubView getList >>" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONArray jsonArray = jsonObject.getJSONArray("listContent");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        // The response row is matched to a stored row by comparing its mobileurl
                        // value with getMobileurl(); only the first match is updated, and response
                        // rows without a match are skipped.
                        String modelno = Utils.getData(jobj, "mobileurl");
                        String cashflag = Utils.getData(jobj, "cashflag");
                        String dirflag = Utils.getData(jobj, "ovsflag");
                        String displaydelivery = Utils.getData(jobj, "displaydelivery");

                        ArrayList<ListContentVo> arr = mVo.getArrListMarketVo();

                        for (int y = 0; y < arr.size(); y++) {
                            if (arr.get(y).getMobileurl().equals(modelno)) {
                                arr.get(y).setCashflag(cashflag);
                                arr.get(y).setOvsflag(dirflag);
                                arr.get(y).setDelivery_text(displaydelivery);
                                break;
                            }
                        }

                    }
                    // Success, parse error and network failure all end in showMarketList, so the
                    // list is drawn with or without the extra details.
                    showMarketList();
                } catch (Exception e) {
                    showMarketList();
                }

            }

            @Override
            public void onFailed(Throwable e) {
                showMarketList();
            }
        });
    }

    /**
     * Rebuilds the extension area from the entry's market rows: the area is cleared first so
     * repeated calls never stack rows.
     */
    private void showMarketList() {
        ArrayList<ListContentVo> arr = mVo.getArrListMarketVo();
        frame_lp_card_extension.removeAllViews();

        // With no rows the title and bar are hidden and the spec text gets a 20dp bottom margin in
        // their place, and no rows or more cell are added.
        if (arr.size() == 0) {
            ll_lp_card_extension_title.setVisibility(View.GONE);
            view_lp_card_extension_bar.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tv_lp_card_cell_tag_detail.getLayoutParams();
            layoutParams.bottomMargin = Utils.pxFromDp(mPresenter.getmAct(), 20);
            tv_lp_card_cell_tag_detail.setLayoutParams(layoutParams);
            return;
        } else {
            ll_lp_card_extension_title.setVisibility(View.VISIBLE);
            view_lp_card_extension_bar.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)tv_lp_card_cell_tag_detail.getLayoutParams();
            layoutParams.bottomMargin = 0;
            tv_lp_card_cell_tag_detail.setLayoutParams(layoutParams);
        }

        for (int i = 0; i < arr.size(); i++) {
            // Draws at most SUBLIST_MAXCOUNT rows even if the list holds more.
            if (i >= SUBLIST_MAXCOUNT) break;

            ListContentVo vo = arr.get(i);

            Utils.Print("LpCardSubView marketlist>>" + vo.getCashflag());

            View v = mInflater.inflate(R.layout.cell_lp_card_extends_cell, null, false);
            TextView tv_lp_card_extend_cell_name = v.findViewById(R.id.tv_lp_card_extend_cell_name);
            ImageView iv_lp_card_extend_cell_name_icon = v.findViewById(R.id.tv_lp_card_extend_cell_name_icon);

            TextView tv_lp_card_extend_cell_rank = v.findViewById(R.id.tv_lp_card_extend_cell_rank);
            LinearLayout frame_lp_card_extend_cell_middle = v.findViewById(R.id.frame_lp_card_extend_cell_middle);
            TextView tv_lp_card_extend_cell_middle1 = v.findViewById(R.id.tv_lp_card_extend_cell_middle1);
            TextView tv_lp_card_extend_cell_middle2 = v.findViewById(R.id.tv_lp_card_extend_cell_middle2);
            TextView tv_lp_card_extend_cell_tag = v.findViewById(R.id.tv_lp_card_extend_cell_tag);
            TextView tv_lp_card_extend_cell_price = v.findViewById(R.id.tv_lp_card_extend_cell_price);
            TextView tv_lp_card_extend_cell_won = v.findViewById(R.id.tv_lp_card_extend_cell_won);
            View v_lp_card_extend_cell_underline = v.findViewById(R.id.v_lp_card_extend_cell_underline);

            // When the group image's model number equals this row's pl_no, the image replaces the
            // shop name, loaded at 118 by 20 dp converted to pixels.
            if (mVo.getAttrVo().getAdAttr().getGroupImage().modelno.equals(vo.getPl_no())) {
                iv_lp_card_extend_cell_name_icon.setVisibility(View.VISIBLE);
                tv_lp_card_extend_cell_name.setVisibility(View.GONE);
                int imgWidth = dpToPx(118);
                int imgeHeight = dpToPx(20);
                Glide.with(mPresenter.getmAct()).load(mVo.getAttrVo().getAdAttr().getGroupImage().url).override(imgWidth, imgeHeight).into(iv_lp_card_extend_cell_name_icon);
            }

            v.setBackgroundColor(mPresenter.getColor(R.color.color_pelvator_ffffff));
            // Only the first row is highlighted: its tag shows and its price is bold in the accent
            // colour; later rows are plain grey.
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


            ImageView iv_optflag = v.findViewById(R.id.iv_optflag);
            iv_optflag.setVisibility(View.GONE);
            // The overseas flag wins over the cash flag; an overseas row also shows the card-level
            // overseas-purchase label, which no branch here hides again.
            if (vo.getOvsflag().equals("Y")) {
                iv_optflag.setImageResource(R.drawable.icon_lp_dir);
                iv_optflag.setVisibility(View.VISIBLE);
                tv_lp_card_overseas_purchase.setVisibility(View.VISIBLE);
            } else if (vo.getCashflag().equals("Y")) {
                iv_optflag.setImageResource(R.drawable.icon_lp_cash);
                iv_optflag.setVisibility(View.VISIBLE);
            }

            tv_lp_card_extend_cell_name.setText(Utils.convertHtml(vo.getShop_name()));
            setVisible(tv_lp_card_extend_cell_rank, View.GONE);
            if (!Utils.isEmpty(vo.getDelivery_text())) {
                setVisible(frame_lp_card_extend_cell_middle, View.VISIBLE);
                tv_lp_card_extend_cell_middle1.setText(vo.getDelivery_text());
                setVisible(tv_lp_card_extend_cell_middle1, View.VISIBLE);
                setVisible(tv_lp_card_extend_cell_middle2, View.GONE);
            } else {
                setVisible(frame_lp_card_extend_cell_middle, View.GONE);
            }
            // The won character is removed from the price text and the separate won label is
            // shown, except for "$" prices, which hide the label.
            tv_lp_card_extend_cell_price.setText(vo.getPrice_text().replace("원", ""));
            if (vo.getPrice_text().contains("$")) {
                setVisible(tv_lp_card_extend_cell_won, View.GONE);
            } else {
                setVisible(tv_lp_card_extend_cell_won, View.VISIBLE);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.pxFromDp(mPresenter.getmAct(), 35));

            // Only the row at index size minus one loses its underline and gets a 5dp bottom
            // margin; with seven rows, rows 0 to 4 are drawn and none is index 6, so all keep
            // their underline.
            if (i == arr.size() - 1 ) {
                setVisible(v_lp_card_extend_cell_underline, View.GONE);
                layoutParams.bottomMargin = Utils.pxFromDp(mPresenter.getmAct(), 5);

            } else {
                setVisible(v_lp_card_extend_cell_underline, View.VISIBLE);
            }

            frame_lp_card_extension.addView(v, layoutParams);
            v.setTag(vo);
            v.setOnClickListener(this);
        }

        // A "more" cell is always appended after the rows; its tag 0 makes onClick open the
        // product screen.
        View v = mInflater.inflate(R.layout.cell_lp_card_extends_cell_moreview, null, false);
        TextView tv_lp_card_extension_more = v.findViewById(R.id.tv_lp_card_extension_more);
        tv_lp_card_extension_more.setText("쇼핑몰별 최저가 더보기");
        ImageView iv_lp_card_extension_more = v.findViewById(R.id.iv_lp_card_extension_more);
        iv_lp_card_extension_more.setImageResource(R.drawable.lp_opt_arrow_03);
        v.findViewById(R.id.frame_lp_card_extension_more).setOnClickListener(this);
        v.findViewById(R.id.frame_lp_card_extension_more).setTag(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.pxFromDp(mPresenter.getmAct(), 46));
        layoutParams.gravity = Gravity.CENTER;
        frame_lp_card_extension.addView(v, layoutParams);

    }

    /**
     * Rebuilds the option rows: all options are drawn unless showType is 1, which caps them at
     * SUBLIST_MAXCOUNT. With 8 options, showType 1 draws 5 rows plus a more cell and showType 2
     * draws all 8 with no more cell.
     */
    private void showOptionList() {
        ArrayList<GroupModelListNewVo> arr = mVo.getArrGroupModelList();
        int maxcnt = arr.size();

        if (mVo.getShowType() == 1)
            maxcnt = Math.min(arr.size(), SUBLIST_MAXCOUNT);

        frame_lp_card_extension.removeAllViews();

        // When the entry has a unit, a 30dp header is inserted first, built from a string resource
        // formatted with change followed by unit and rendered as HTML.
        if (!Utils.isEmpty0(mVo.getUnit())) {
            View v = mInflater.inflate(R.layout.cell_lp_card_extends_cell_title, null, false);
            TextView tv_lp_card_extend_cell_title_g = v.findViewById(R.id.tv_lp_card_extend_cell_title_g);
            tv_lp_card_extend_cell_title_g.setText(Html.fromHtml(String.format(mPresenter.getmAct().getResources().getString(R.string.lp_option_extend_text), mVo.getChange() + mVo.getUnit())));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.pxFromDp(mPresenter.getmAct(), 30));
            layoutParams.gravity = Gravity.CENTER;
            frame_lp_card_extension.addView(v, layoutParams);
        }

        for (int i = 0; i < maxcnt; i++) {
            GroupModelListNewVo vo = arr.get(i);
            View v = mInflater.inflate(R.layout.cell_lp_card_extends_cell, null, false);
            TextView tv_lp_card_extend_cell_name = v.findViewById(R.id.tv_lp_card_extend_cell_name);
            TextView tv_lp_card_extend_cell_rank = v.findViewById(R.id.tv_lp_card_extend_cell_rank);

            LinearLayout ll_lp_card_extend_cell_name  = v.findViewById(R.id.ll_lp_card_extend_cell_name);
            LinearLayout frame_lp_card_extend_cell_middle = v.findViewById(R.id.frame_lp_card_extend_cell_middle);
            LinearLayout ll_lp_card_extend_cell = v.findViewById(R.id.ll_lp_card_extend_cell);

            TextView tv_lp_card_extend_cell_middle1 = v.findViewById(R.id.tv_lp_card_extend_cell_middle1);
            TextView tv_lp_card_extend_cell_middle2 = v.findViewById(R.id.tv_lp_card_extend_cell_middle2);
            TextView tv_lp_card_extend_cell_tag = v.findViewById(R.id.tv_lp_card_extend_cell_tag);
            TextView tv_lp_card_extend_cell_price = v.findViewById(R.id.tv_lp_card_extend_cell_price);
            TextView tv_lp_card_extend_cell_won = v.findViewById(R.id.tv_lp_card_extend_cell_won);
            View v_lp_card_extend_cell_underline = v.findViewById(R.id.v_lp_card_extend_cell_underline);
            ImageView iv_lp_card_extend_cell_name_icon = v.findViewById(R.id.tv_lp_card_extend_cell_name_icon);

            ImageView iv_optflag = v.findViewById(R.id.iv_optflag);
            iv_optflag.setVisibility(View.GONE);

            // The overseas tag wins over the cash tag for the flag icon.
            if (vo.getTag().isOvsTag()) {
                iv_optflag.setImageResource(R.drawable.icon_lp_dir);
                iv_optflag.setVisibility(View.VISIBLE);
            } else if (vo.getTag().isCashTag()) {
                iv_optflag.setImageResource(R.drawable.icon_lp_cash);
                iv_optflag.setVisibility(View.VISIBLE);
            }

            Utils.Print("showOptionList >" + vo.toString());

            v.setBackgroundColor(mPresenter.getmAct().getResources().getColor(R.color.color_pelvator_ffffff));
            tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
            // The minimum-price option is highlighted with a bold dark name, visible tag and
            // accent price; the price checks below can remove that highlight again.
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

            // Every "&#39" in the condition name is replaced by a double-quote character before
            // the HTML is rendered.
            tv_lp_card_extend_cell_name.setText(Html.fromHtml(vo.getStrCondiName().replaceAll("&#39", "\"")));
            // The group-image row hides and clears the text name and shows the image, loaded at
            // 118 by 20 dp.
            if (mVo.getAttrVo().getAdAttr().getGroupImage().modelno.equals(vo.getStrModelNo())) {
                iv_lp_card_extend_cell_name_icon.setVisibility(View.VISIBLE);
                tv_lp_card_extend_cell_name.setVisibility(View.GONE);
                tv_lp_card_extend_cell_name.setText("");
                int imgWidth = dpToPx(118);
                int imgeHeight = dpToPx(20);
                Glide.with(mPresenter.getmAct()).load(mVo.getAttrVo().getAdAttr().getGroupImage().url).override(imgWidth, imgeHeight).into(iv_lp_card_extend_cell_name_icon);
            }

            // A unit price adds the middle column with a won suffix, in accent colour when this is
            // the lowest unit price; the name column then takes width 0 and weight 1 to fill the
            // remaining space.
            if (!Utils.isEmpty0(vo.getStrUnitPrice())) {
                tv_lp_card_extend_cell_middle1.setText(vo.getStrUnitPrice());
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

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ll_lp_card_extend_cell_name.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight = 1;
                ll_lp_card_extend_cell_name.setLayoutParams(layoutParams);
                // The same LayoutParams object is set on both the name column and the cell
                // container, so both get the same width settings.
                ll_lp_card_extend_cell.setLayoutParams(layoutParams);
            } else {
                setVisible(frame_lp_card_extend_cell_middle, View.GONE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ll_lp_card_extend_cell_name.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                ll_lp_card_extend_cell_name.setLayoutParams(layoutParams);
                ll_lp_card_extend_cell.setLayoutParams(layoutParams);
            }

            // The cash price is used when the row has a cash tag, otherwise the plain price.
            String price = "";
            if (vo.getTag().isCashTag()) {
                price = vo.getTag().getCashPrice();
            } else {
                price = vo.getStrPrice();
            }
            // A numeric price without "$" is formatted with the won label; if the formatted text
            // is empty or equals the fixed pending label, the highlight and won label are removed.
            if (!price.contains("$") && Utils.isNumeric(price)) {
                setVisible(tv_lp_card_extend_cell_won, View.VISIBLE);
                tv_lp_card_extend_cell_price.setText(Utils.getStrMoney(price.replace("원", "")));
                if ((tv_lp_card_extend_cell_price.getText().length() == 0 || tv_lp_card_extend_cell_price.getText().equals("미정" ))) {
                    setVisible(tv_lp_card_extend_cell_tag, View.GONE);
                    tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                    tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                    tv_lp_card_extend_cell_price.setTypeface(null, Typeface.NORMAL);
                    tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                    setVisible(tv_lp_card_extend_cell_won, View.GONE);
                }
            } else {
                setVisible(tv_lp_card_extend_cell_won, View.GONE);
                tv_lp_card_extend_cell_price.setText(price.replace("원", ""));
                setVisible(tv_lp_card_extend_cell_tag, View.GONE);
                tv_lp_card_extend_cell_name.setTypeface(null, Typeface.NORMAL);
                tv_lp_card_extend_cell_price.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                tv_lp_card_extend_cell_price.setTypeface(null, Typeface.NORMAL);
                tv_lp_card_extend_cell_won.setTextColor(mPresenter.getColor(R.color.color_pelvator_555555));
                setVisible(tv_lp_card_extend_cell_won, View.GONE);
            }

            // Rank labels appear only when at least 3 rows are drawn and the row's rank is 1, 2 or
            // 3.
            if(maxcnt >= 3) {
                if (vo.getGroupModelListRank() > 0 && vo.getGroupModelListRank() <= 3) {
                    setVisible(tv_lp_card_extend_cell_rank, View.VISIBLE);
                    tv_lp_card_extend_cell_rank.setText(String.format(Locale.getDefault(), "%d위", vo.getGroupModelListRank()));
                } else {
                    setVisible(tv_lp_card_extend_cell_rank, View.GONE);
                }
            }else{
                setVisible(tv_lp_card_extend_cell_rank, View.GONE);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.pxFromDp(mPresenter.getmAct(), 35));
            Utils.Print("showOptionList > maxcnt " + maxcnt + " i " + i + " mVo.getShowType() " + mVo.getShowType());

            // In showType 1 maxcnt never exceeds SUBLIST_MAXCOUNT, so this is simply the last
            // drawn row. The 5dp margin is added only in showType 2 or when the list is short
            // enough to need no more cell; with 8 options in showType 1 the last row gets no
            // margin because the more cell follows.
            if (i == maxcnt - 1 && (mVo.getShowType() != 1 || maxcnt <= SUBLIST_MAXCOUNT)) {
                setVisible(v_lp_card_extend_cell_underline, View.GONE);
                if(mVo.getShowType() == 2 || arr.size() <= SUBLIST_MAXCOUNT)
                    layoutParams.bottomMargin = Utils.pxFromDp(mPresenter.getmAct(), 5);
            } else {
                setVisible(v_lp_card_extend_cell_underline, View.VISIBLE);
            }

            frame_lp_card_extension.addView(v, layoutParams);
            v.setTag(vo);
            v.setOnClickListener(this);
        }

        // The more cell appears only when exactly SUBLIST_MAXCOUNT rows were drawn and more exist:
        // 8 options give a count of 3 in the label, and its tag 1 makes onClick switch to showType
        // 2.
        if (maxcnt == SUBLIST_MAXCOUNT && mVo.getArrGroupModelList().size() > SUBLIST_MAXCOUNT) {
            View v2 = mInflater.inflate(R.layout.cell_lp_card_extends_cell_moreview, null, false);
            TextView tv_lp_card_extension_more = v2.findViewById(R.id.tv_lp_card_extension_more);

            if (mVo.getArrGroupModelList().size() - SUBLIST_MAXCOUNT > 0) {
                tv_lp_card_extension_more.setText(String.format(Locale.getDefault(), "%d개의 옵션 더보기", mVo.getArrGroupModelList().size() - SUBLIST_MAXCOUNT));
            } else {
                tv_lp_card_extension_more.setText("옵션 펼치기");
            }

            ImageView iv_lp_card_extension_more = v2.findViewById(R.id.iv_lp_card_extension_more);
            iv_lp_card_extension_more.setImageResource(R.drawable.lp_opt_arrow_04);

            v2.findViewById(R.id.frame_lp_card_extension_more).setOnClickListener(this);
            v2.findViewById(R.id.frame_lp_card_extension_more).setTag(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.pxFromDp(mPresenter.getmAct(), 46));

            layoutParams.gravity = Gravity.CENTER;
            frame_lp_card_extension.addView(v2, layoutParams);
        }
    }


    /**
     * Converts dp to pixels with the activity's display density, rounded to the nearest pixel: at
     * density 2.75, 118 dp is 324.5 and becomes 325, and 20 dp is 55.
     */
    public int dpToPx(int dp) {
        float density = mPresenter.getmAct().getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }
}
