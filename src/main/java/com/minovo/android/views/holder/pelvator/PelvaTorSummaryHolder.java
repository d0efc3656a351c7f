/*
 * RecyclerView row holder that fills a product summary card from a PelvaTorListVo. The constructor
 * looks up all views, starts the attribute area hidden, and registers this holder as click
 * listener on the root, thumbnail, title and price area, and as long-click listener on the title.
 * bindSpec reads the selected spec from the presenter's params map, then shows the spec layout and
 * calls bindSummary only when tag data is non-empty. bindSummary renders spec or tag text as HTML
 * with grey slashes. bindAttributes clears and rebuilds the attribute area from furniture
 * attributes, or from cosmetic attributes when there are none.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.views.AdViewHelper;
import com.minovo.android.views.ItemViewHolder;
import com.minovo.android.vo.pelvator.AttVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import androidx.core.content.ContextCompat;
import app.listing2.LpListPresenter;

import java.util.ArrayList;

public class PelvaTorSummaryHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Supplies the activity for Glide, the inflater and drawables, colours through colorOf, and
     * the URL type and params map; bindAttributes, bindSpec and setThumbnailVisible all need it
     * non-null.
     */
    public LpListPresenter presenter;
    /**
     * Set by bindSpec to the "sel_spec" param when the URL type is 0, otherwise to "spec", and to
     * an empty string when the key is absent.
     */
    public String selectedSpec;
    public Rect tempRect;
    public LinearLayout rootLayout;  // 메인 레이아웃
    public TextView titleText;
    public LinearLayout priceLayout;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView discountText;
    public LinearLayout countLayout;
    public TextView countText;
    public TextView countLabelText;
    public LinearLayout thumbnailContainer;
    public ImageView thumbnailImage;
    public TextView thumbnailLabel;
    public View dividerView;
    public View secondDividerView;
    public ImageView badgeImage;
    public TextView ratingText;
    public TextView reviewCountText;
    public LinearLayout specLayout;
    public TextView specText;
    public TextView specSummaryText;
    public LinearLayout attributeLayout; // (일체형 속성을 위한 리니어 레이아웃)
    public int selectedPosition; // 사용안함
    /**
     * Wraps the same itemView with the presenter; its thumbnail view gets this holder as click
     * listener and its icon view is toggled by setThumbnailVisible.
     */
    public ItemViewHolder thumbnailHolder;

    public AdViewHelper itemExtraHolder;

    public PelvaTorSummaryHolder(LpListPresenter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;

// 초기화 부분에서 findViewById 호출
        rootLayout = itemView.findViewById(R.id.X3);
        // Built after presenter is assigned because it receives this.presenter; swapping the two
        // lines would hand it null.
        thumbnailHolder = new ItemViewHolder(itemView, this.presenter);

        // 기존 findViewById 코드들 (TextView, LinearLayout 등)
        titleText = itemView.findViewById(R.id.aq);              // 제목
        priceLayout = itemView.findViewById(R.id.b4);            // 할인가격 + 기존가격 + 할인율 레이아웃
        priceText = itemView.findViewById(R.id.lq);              // 할인가격
        originalPriceText = itemView.findViewById(R.id.cq);      // 기존가격
        discountText = itemView.findViewById(R.id.fq);           // 할인율
        countLayout = itemView.findViewById(R.id.c4);            // 후기 + 최저가개수 레이아웃
        countText = itemView.findViewById(R.id.dq);              // 거래 몰
        countLabelText = itemView.findViewById(R.id.eq);         // 최저가
        dividerView = itemView.findViewById(R.id.Xp);            // 세로 구분선
        secondDividerView = itemView.findViewById(R.id.ee);      // 가로 구분선
        badgeImage = itemView.findViewById(R.id.W7);             // 뱃지 (베스트 / 스페셜)
        ratingText = itemView.findViewById(R.id.Wo);             // 평점
        reviewCountText = itemView.findViewById(R.id.Un);        // 리뷰 개수
        specLayout = itemView.findViewById(R.id.d4);             // 스펙 레이아웃
        specText = itemView.findViewById(R.id.Tp);               // 스펙 텍스트
        specSummaryText = itemView.findViewById(R.id.Up);        // 스펙 요약 텍스트
        // attributeLayout 초기화 ⭐
        attributeLayout = (LinearLayout) itemView.findViewById(R.id.F3);

        // The attribute area starts hidden and becomes visible only when bindAttributes inflates a
        // frame into it.
        setVisibilityIfChanged(attributeLayout,View.GONE);
        itemExtraHolder = new AdViewHelper(itemView);

        // 관련 초기화 작업
        rootLayout.setOnClickListener(this);
        // Clicks on the root, thumbnail, title and price area all reach this holder's onClick;
        // only the title also reports long clicks.
        thumbnailHolder.getThumbnailView().setOnClickListener(this);
        titleText.setOnClickListener(this);
        titleText.setOnLongClickListener(this);
        priceLayout.setOnClickListener(this);
        tempRect = new Rect();
    }
    /**
     * Each slash in the text becomes a slash in a grey font tag padded with spaces, then
     * Html.fromHtml renders it; for example "A/B" turns into "A <font color='#cccccc'> / </font>
     * B".
     */
    public  void bindSummary(PelvaTorListVo mVo)
    {
        // Both builders are converted before the branch, so sbTagData and strspecSummaryData must
        // both be non-null even though only one is shown.
        String tagData = mVo.sbTagData.toString()
                .replaceAll("/", " <font color='#cccccc'> / </font> ");
        String specData = mVo.strspecSummaryData.toString()
                .replaceAll("/", " <font color='#cccccc'> / </font> ");

        // Show type 0 with FLAG_R set shows the spec summary; every other combination shows tag
        // data.
        if (mVo.getShowType() ==0 && Constants2.FLAG_R) {
            specText.setText(Html.fromHtml(specData));
            // specSummaryText may be missing from the layout, hence the null check.
            if(specSummaryText != null) {
                specSummaryText.setText(Html.fromHtml(specData));
            }
        } else {
            // specSummaryText is not touched here, so a recycled holder keeps whatever an earlier
            // bind wrote there.
            specText.setText(Html.fromHtml(tagData));
        }
    }

    /**
     * Does nothing when the icon view is null. Showing it also loads R.drawable.a through Glide
     * with the presenter's activity; hiding only sets GONE.
     */
    public void setThumbnailVisible(boolean visible) {
        if (thumbnailHolder.getIconView()  != null) {
            if (visible) {
                thumbnailHolder.getIconView().setVisibility(View.VISIBLE);
                Glide.with(presenter.getActivity())
                        .load(R.drawable.a)
                        .into(thumbnailHolder.getIconView());
            } else {
                thumbnailHolder.getIconView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies one visibility to the count layout, both count texts and rootLayout, writing only
     * where it differs. Because rootLayout is included, passing GONE hides the row's main layout,
     * not just the count area.
     */
    public void setCountVisibility(int visibility) {
        if (countLayout.getVisibility() != visibility)
            countLayout.setVisibility(visibility);
        if (countText.getVisibility() != visibility)
            countText.setVisibility(visibility);
        if (countLabelText.getVisibility() != visibility)
            countLabelText.setVisibility(visibility);
        if (rootLayout.getVisibility() != visibility)
            rootLayout.setVisibility(visibility);
    }

    /**
     * Null-tolerant, and skips the write when the view is already in the requested state.
     */
    public void setVisibilityIfChanged(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility)
            v.setVisibility(visibility);
    }

    /**
     * 굿네스 속성 또는 일체형 속성을 바인딩하는 함수
     *
     * @param mVo PelvaTorListVo 데이터
     */
    public void bindAttributes(PelvaTorListVo mVo) {
        // Cleared and hidden first so a recycled holder never keeps the previous item's attribute
        // frames.
        attributeLayout.setVisibility(View.GONE);
        // 기존 아이템 제거
        attributeLayout.removeAllViews();
        // attrVo itself must be non-null; without etc attributes the area stays empty and hidden.
        if (mVo.attrVo.getEtcAttr() == null)
            return;
        AttVo.LpEtcAttr.CosmeticAttrList cosmeticAttrList = mVo.attrVo.getEtcAttr().getCosmeticAttrList();
        ArrayList<AttVo.LpEtcAttr.FurnitureAttr> attrList = mVo.attrVo.getEtcAttr().getFurnitureAttrList();

        LayoutInflater inflater = (LayoutInflater) presenter.getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Furniture attributes win: whenever their list is non-empty, cosmetic attributes are
        // never shown, even if no entry has type "1" or "2".
        if (attrList != null && !attrList.isEmpty()) {
            // These flags allow at most one arrow frame and one rect frame; later entries of an
            // already-shown type are skipped.
            boolean isAddArrow = false;
            boolean isAddRect = false;
            for (int i = 0; i < attrList.size(); i++) {
                // vo.type must be non-null because equals is called on it directly.
                AttVo.LpEtcAttr.FurnitureAttr vo = attrList.get(i);
                // 1: 양방향 2: 사각박스
                if (vo.type.equals("1") && !isAddArrow) {
                    setVisibilityIfChanged(attributeLayout, View.VISIBLE);
                    // With attachToRoot true, inflate returns attributeLayout itself, not the new
                    // frame, so the following findViewById calls search the whole attribute area.
                    final LinearLayout frame_att_furniture_arrow = (LinearLayout) inflater.inflate(
                            R.layout.i6, attributeLayout, true);
                    TextView tv_att_furniture_arrow_title = frame_att_furniture_arrow.findViewById(
                            R.id.ro);
                    TextView tv_att_furniture_arrow_top_left = frame_att_furniture_arrow.findViewById(
                            R.id.Ln);
                    TextView tv_att_furniture_arrow_top_right = frame_att_furniture_arrow.findViewById(
                            R.id.Kn);

                    tv_att_furniture_arrow_title.setText(vo.title);
                    tv_att_furniture_arrow_top_left.setText(vo.start);
                    tv_att_furniture_arrow_top_right.setText(vo.end);

                    // Selected backgrounds indexed 0 to 3, paired by position with the four
                    // segment views in textArr.
                    Drawable[] drawArr = new Drawable[4];
                    drawArr[0] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.s2);
                    drawArr[1] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.r2);
                    drawArr[2] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.p2);
                    drawArr[3] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.w9);

                    // Every unselected segment uses R.drawable.q2.
                    final Drawable[] drawnormalArr = new Drawable[4];
                    drawnormalArr[0] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.q2);
                    drawnormalArr[1] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.q2);
                    drawnormalArr[2] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.q2);
                    drawnormalArr[3] = ContextCompat.getDrawable(presenter.getActivity(),
                            R.drawable.q2);

                    // The order of these ids fixes segment index k used for both drawable arrays.
                    final ArrayList<TextView> textArr = new ArrayList<TextView>() {{
                        add((TextView) frame_att_furniture_arrow.findViewById(R.id.Gn));
                        add((TextView) frame_att_furniture_arrow.findViewById(R.id.Hn));
                        add((TextView) frame_att_furniture_arrow.findViewById(R.id.In));
                        add((TextView) frame_att_furniture_arrow.findViewById(R.id.Jn));
                    }};

                    for (int k = 0; k < 4; k++) {
                        TextView element_id_tv = textArr.get(k);
                        // Each segment view must carry a tag. The one whose tag equals
                        // vo.attribute_element gets colour W and its selected drawable; the rest
                        // get colour R and the normal drawable.
                        if (element_id_tv.getTag().equals(vo.attribute_element)) {
                            element_id_tv.setTextColor(presenter.colorOf(R.color.W));
                            element_id_tv.setBackground(drawArr[k]);
                        } else {
                            element_id_tv.setTextColor(presenter.colorOf(R.color.R));
                            element_id_tv.setBackground(drawnormalArr[k]);
                        }
                    }

                    isAddArrow = true;
                } else if (vo.type.equals("2") && !isAddRect) {
                    setVisibilityIfChanged(attributeLayout, View.VISIBLE);
                    final LinearLayout frame_att_furniture_rect = (LinearLayout) inflater.inflate(
                            R.layout.j6, attributeLayout, true);
                    TextView tv_att_furniture_rect_title = frame_att_furniture_rect.findViewById(
                            R.id.so);
                    TextView tv_att_furniture_rect_left = frame_att_furniture_rect.findViewById(
                            R.id.Sn);
                    TextView tv_att_furniture_rect_right = frame_att_furniture_rect.findViewById(
                            R.id.Rn);

                    tv_att_furniture_rect_title.setText(vo.title);
                    tv_att_furniture_rect_left.setText(vo.start);
                    tv_att_furniture_rect_right.setText(vo.end);

                    // Box index k here is compared with the 1-based attribute_element_id below.
                    final ArrayList<TextView> textArr = new ArrayList<TextView>() {{
                        add((TextView) frame_att_furniture_rect.findViewById(R.id.Mn));
                        add((TextView) frame_att_furniture_rect.findViewById(R.id.Nn));
                        add((TextView) frame_att_furniture_rect.findViewById(R.id.On));
                        add((TextView) frame_att_furniture_rect.findViewById(R.id.Pn));
                        add((TextView) frame_att_furniture_rect.findViewById(R.id.Qn));
                    }};

                    AppUtils.log("vo.getAttribute_element >>" + vo.attribute_element_id);
                    for (int k = 0; k < 5; k++) {
                        TextView element_id_tv = textArr.get(k);
                        // attribute_element_id is 1-based: for id 3, boxes 0, 1, 3 and 4 are
                        // greyed and box 2 keeps its layout styling. An id outside 1 to 5 greys
                        // all five boxes.
                        if (vo.attribute_element_id - 1 != k) {
                            element_id_tv.setBackgroundColor(presenter.colorOf(R.color.U));
                            element_id_tv.setTextColor(presenter.colorOf(R.color.R));
                        }
                    }

                    isAddRect = true;
                }
            }

            if (isAddArrow || isAddRect)
                setVisibilityIfChanged(attributeLayout, View.VISIBLE);
        } else if (cosmeticAttrList != null
                && cosmeticAttrList.value != null
                && !cosmeticAttrList.value.isEmpty()) {
            // Reached only when the furniture list is null or empty and the cosmetic value list is
            // non-empty.
            setVisibilityIfChanged(attributeLayout, View.VISIBLE);

            // As with the furniture frames, the returned view is attributeLayout, so lookups span
            // the whole area.
            final LinearLayout frame_att_bell = (LinearLayout) inflater.inflate(R.layout.h6,
                    attributeLayout, true);
            TextView tv_att_bell_title = frame_att_bell.findViewById(
                    R.id.to);

            tv_att_bell_title.setText(cosmeticAttrList.title);

            final ArrayList<AttVo.LpEtcAttr.CosmeticAttrList.CosmeticAttr> valueArr = cosmeticAttrList.value;
            // Row containers for up to three cosmetic values, filled in list order.
            final ArrayList<LinearLayout> layoutArr = new ArrayList<LinearLayout>() {{
                add((LinearLayout) frame_att_bell.findViewById(R.id.L0));
                add((LinearLayout) frame_att_bell.findViewById(R.id.M0));
                add((LinearLayout) frame_att_bell.findViewById(R.id.N0));

            }};


            // At most three values are shown; rows beyond the list's size keep the layout's own
            // visibility.
            for (int i = 0; i < valueArr.size() && i < 3; i++) {
                LinearLayout frame_att_bell_inner = layoutArr.get(i);
                frame_att_bell_inner.setVisibility(View.VISIBLE);

                TextView tv_att_bell_effect = frame_att_bell_inner.findViewById(R.id.Fn);
                tv_att_bell_effect.setText(valueArr.get(i).cpt_goodness);
                // Separator gv is shown when a second row is filled and hv when a third is.
                if (i == 1) {
                    frame_att_bell.findViewById(R.id.gv).setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    frame_att_bell.findViewById(R.id.hv).setVisibility(View.VISIBLE);
                }


                // Five gauge images per row, indexed k from 0 to 4.
                final ArrayList<ImageView> imgArr = new ArrayList<ImageView>() {{
                    add((ImageView) frame_att_bell_inner.findViewById(R.id.a7));
                    add((ImageView) frame_att_bell_inner.findViewById(R.id.b7));
                    add((ImageView) frame_att_bell_inner.findViewById(R.id.c7));
                    add((ImageView) frame_att_bell_inner.findViewById(R.id.d7));
                    add((ImageView) frame_att_bell_inner.findViewById(R.id.e7));

                }};


                for (int k = 0; k < 5; k++) {
                    ImageView img = imgArr.get(k);
                    // Each image covers a 20-point slice of the percent gauge: above the slice's
                    // midpoint it gets J2, above its start it gets H2, otherwise I2. For example,
                    // 47 gives J2 for k=0 and k=1 (47 > 10 and 47 > 30), H2 for k=2 (40 < 47 <=
                    // 50), and I2 for k=3 and k=4.
                    final int imgPosition1 = (k * 20) + 10;
                    final int imgPosition2 = (k * 20);

                    if (valueArr.get(i).cpt_goodness_percent_gage > imgPosition1) {
                        img.setImageResource(R.drawable.J2);
                    } else if (valueArr.get(i).cpt_goodness_percent_gage > imgPosition2 && valueArr.get(i).cpt_goodness_percent_gage <= imgPosition1) {
                        img.setImageResource(R.drawable.H2);
                    } else {
                        img.setImageResource(R.drawable.I2);
                    }
                }

            }

        }
    }

    /**
     * The param key depends on the presenter's URL type; selectedSpec is stored before the spec
     * text is bound.
     */
    public void bindSpec(PelvaTorListVo vo) {
        if (presenter.getUrlType() == 0) {
            selectedSpec = presenter.getParamsMap().getOrDefault("sel_spec", "");
        } else {
            selectedSpec = presenter.getParamsMap().getOrDefault("spec", "");
        }
        // The spec layout is shown when there is tag data. With empty tag data it is hidden.
        if (vo.sbTagData.length() > 0) {
            setVisibilityIfChanged(specLayout, View.VISIBLE);
            // bindSummary may still show the spec summary instead of tag data, depending on show
            // type and FLAG_R.
            bindSummary(vo);
        } else {
            // Hiding leaves the old text in specText; it is overwritten only on a later bind with
            // tag data.
            setVisibilityIfChanged(specLayout, View.GONE);
        }
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public boolean onLongClick(View view) {

        return false;
    }


}
