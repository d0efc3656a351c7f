/*
 * Binds one product card in a RecyclerView list. The constructor resolves every child view once,
 * snapshots the inflated look of the furniture rect cells and hides the attribute panel, so that
 * later bind calls can restyle the views. showTag reads the selected specs from the presenter's
 * parameters and colors the matching parts of the item's tag HTML. showAttr fills either the
 * furniture panel or the cosmetic gauge panel from the item's attribute data. The presenter is the
 * shared source of request parameters, resource identifiers, colors and the activity for every
 * step.
 */
package com.minovo.android.views.holder.pelvator;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.bumptech.glide.Glide;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.BadgeView;
import com.minovo.android.views.GoodsImageAttView;
import com.minovo.android.vo.pelvator.AttVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements the click listener so that the constructor can route the card frame, goods image,
 * name and price frame clicks to onClick.
 */
public class PCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    LinearLayout frame_lp_card_main;
    GoodsImageAttView pelvatorImageView;
    TextView tv_lp_card_main_name;
    LinearLayout frame_lp_card_main_price;
    LinearLayout frame_lp_card_main_unit;
    public TextView tv_lp_card_main_unit_text;
    public TextView tv_lp_card_main_price;
    public TextView tv_lp_card_main_price_won;
    LinearLayout frame_lp_card_main_sale;

    TextView tv_lp_card_main_price_cnt;
    View tv_lp_card_main_cnt_wall;

    View ll_lp_card_star;
    ImageView iv_item_star;
    TextView tv_fitbbs_detail;
    TextView tv_bbsnum;

    RelativeLayout tv_lp_card_sale_cash;
    RelativeLayout tv_lp_card_overseas_purchase;

    LinearLayout frame_lp_card_main_news;
    LinearLayout frame_lp_card_main_news_shoptag;
    TextView tv_lp_card_main_news_title;
    LinearLayout frame_lp_card_main_shoptag;
    TextView tv_lp_card_cell_tag;

    LinearLayout frame_att;
    LinearLayout frame_att_bell;
    LinearLayout frame_att_furniture_arrow;
    LinearLayout frame_att_furniture_rect;
    // Look of the furniture rect cells as inflated, used for the selected cell.
    ColorStateList[] rectCellTextColors = new ColorStateList[5];
    /**
     * Slot j belongs to cell tv_att_furniture_rect_(j+1). Constant states are kept rather than
     * drawables so that showAttr can build a fresh drawable each time it restores a cell. A slot
     * stays null when the cell is missing or has no background.
     */
    Drawable.ConstantState[] rectCellBackgrounds = new Drawable.ConstantState[5];

    TextView tv_lp_card_option_cnt_title;
    TextView tv_lp_card_option_cnt;
    LinearLayout frame_lp_card_open_option_cnt;

    BadgeView mBadgeView;

    ImageView iv_hitbrand_tag;
    /**
     * Reloaded from the presenter parameters on every showTag call, and set to the empty string
     * when the key is absent.
     */
    String strSpecs;
    /**
     * Runs once per holder, before any bind. The rect cell snapshot must be taken here, while the
     * cells still have their inflated colors; after showAttr has greyed them, a snapshot would
     * store the grey look.
     */
    public PCardHolder(ListCommonPresenter _Presenter, View itemView) {
        super(itemView);

        // Must be assigned before the rect cell loop below, because that loop resolves cell ids
        // through mPresenter.getIdentifier.
        this.mPresenter = _Presenter;

        frame_lp_card_main = (LinearLayout)itemView.findViewById(R.id.frame_lp_card_main);
        pelvatorImageView = new GoodsImageAttView(itemView);
        tv_lp_card_main_name = (TextView)itemView.findViewById(R.id.tv_lp_card_main_name);

        frame_lp_card_main_price = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main_price);
        frame_lp_card_main_unit = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main_unit);
        tv_lp_card_main_unit_text = (TextView) itemView.findViewById(R.id.tv_lp_card_main_unit_text);
        tv_lp_card_main_price = (TextView)itemView.findViewById(R.id.tv_lp_card_main_price);
        tv_lp_card_main_price_won = (TextView)itemView.findViewById(R.id.tv_lp_card_main_price_won);
        frame_lp_card_main_sale = (LinearLayout) itemView.findViewById(R.id.frame_lp_card_main_sale);

        tv_lp_card_main_price_cnt = (TextView)itemView.findViewById(R.id.tv_lp_card_main_price_cnt);
        tv_lp_card_main_cnt_wall = (View)itemView.findViewById(R.id.tv_lp_card_main_cnt_wall);

        ll_lp_card_star = (View)itemView.findViewById(R.id.ll_lp_card_star);
        iv_item_star = (ImageView) itemView.findViewById(R.id.iv_item_star1);
        tv_fitbbs_detail = (TextView) itemView.findViewById(R.id.tv_fitbbs_detail);
        tv_bbsnum = (TextView) itemView.findViewById(R.id.tv_bbsnum);


        tv_lp_card_sale_cash = (RelativeLayout) itemView.findViewById(R.id.tv_lp_card_sale_cash);
        tv_lp_card_overseas_purchase = (RelativeLayout) itemView.findViewById(R.id.tv_lp_card_overseas_purchase);

        frame_lp_card_main_news = (LinearLayout)itemView.findViewById(R.id.frame_lp_card_main_news);
        frame_lp_card_main_news_shoptag = (LinearLayout)itemView.findViewById(R.id.frame_lp_card_main_news_shoptag);
        tv_lp_card_main_news_title = (TextView)itemView.findViewById(R.id.tv_lp_card_main_news_title);
        frame_lp_card_main_shoptag = (LinearLayout)itemView.findViewById(R.id.frame_lp_card_main_shoptag);
        tv_lp_card_cell_tag = (TextView)itemView.findViewById(R.id.tv_lp_card_cell_tag);

        frame_att = (LinearLayout)itemView.findViewById(R.id.frame_att);
        frame_att_bell = (LinearLayout)itemView.findViewById(R.id.frame_att_bell);
        frame_att_furniture_arrow = (LinearLayout)itemView.findViewById(R.id.frame_att_furniture_arrow);
        frame_att_furniture_rect = (LinearLayout)itemView.findViewById(R.id.frame_att_furniture_rect);
        // The layout may not contain the rect frame. Cells are looked up by the names
        // tv_att_furniture_rect_1 through _5, and a cell that is not found leaves its snapshot
        // slots null.
        if(frame_att_furniture_rect!=null){
            for(int j=0;j<5;j++){
                TextView cell = (TextView)frame_att_furniture_rect.findViewById(mPresenter.getIdentifier("tv_att_furniture_rect_" + (j+1),"id"));
                if(cell==null) continue;
                rectCellTextColors[j] = cell.getTextColors();
                Drawable bg = cell.getBackground();
                rectCellBackgrounds[j] = bg != null ? bg.getConstantState() : null;
            }
        }

        // The attribute panel starts hidden, and showAttr reveals it per item.
        setVisible(frame_att, View.GONE);

        mBadgeView = new BadgeView(itemView);

        // All four targets share this holder's onClick, so the click handling lives in one place.
        frame_lp_card_main.setOnClickListener(this::onClick);
        pelvatorImageView.getGoodsImage().setOnClickListener(this::onClick);
        tv_lp_card_main_name.setOnClickListener(this::onClick);
        frame_lp_card_main_price.setOnClickListener(this::onClick);

        bounds = new Rect();
    }
    ListCommonPresenter mPresenter;
    int Position;

    /**
     * Orders tag ranges by ascending startindex, so that showTag replaces them left to right,
     * which its fixed 29-character shift per step relies on. compareTo returns 1, -1 or 0 by
     * comparison instead of subtracting, so extreme values cannot overflow.
     */
    public static class DataSorting implements Comparator<tagdata> {

        public int compare(tagdata a, tagdata b) {

            return DataSorting.this.compareTo(a.startindex, b.startindex);
        }

        public int compareTo(int a, int b) {
            if (a > b) {
                return 1;
            }
            if (b > a) {
                return -1;
            }
            return 0;
        }
    }
    protected Rect bounds;
    //1. 태그
    public void showTag(PelvaTorListVo vo)
    {
        // sel_spec
        if(mPresenter.getURLTYPE()==0){
            // URL type 0 reads the sel_spec parameter and any other type reads spec. If the key is
            // missing, strSpecs is empty and the tag text is shown without highlighting.
            if(mPresenter.getMapLpParams().containsKey("sel_spec")){
                strSpecs = mPresenter.getMapLpParams().get("sel_spec");
            }else{
                strSpecs = "";
            }
        }else{
            if(mPresenter.getMapLpParams().containsKey("spec")){
                strSpecs = mPresenter.getMapLpParams().get("spec");
            }else{
                strSpecs = "";
            }
        }

        // With no tag data, only the outer news_shoptag frame is hidden, and the inner shoptag
        // frame keeps whatever visibility it last had.
        if (vo.sbTagData!= null && vo.sbTagData.length()>0) {

            setVisible(frame_lp_card_main_news_shoptag,View.VISIBLE);
            setVisible(frame_lp_card_main_shoptag,View.VISIBLE);
            // sel_spec
            if(Utils.isEmpty(strSpecs)) {
                tv_lp_card_cell_tag.setText(Html.fromHtml(vo.sbTagData.toString()));
            }else {

                // Works on a new buffer, so vo.sbTagData keeps its plain text and the highlight is
                // rebuilt from scratch on every bind.
                StringBuffer sbTagData = new StringBuffer(vo.sbTagData);
                if (vo.getMapTagIndexData() != null) {
                    ArrayList<tagdata> arrtagdata = new ArrayList<>();
                    // Each map key is an index into the start and end index lists, and its value
                    // is the spec text. The test is a plain substring check, so a value also
                    // matches when it appears inside a longer spec in strSpecs.
                    for (int keyname : vo.getMapTagIndexData().keySet()) {
                        String strsel_spec = vo.getMapTagIndexData().get(keyname);
                        if (strSpecs.contains(strsel_spec)) {
                            // Keys beyond either index list are skipped instead of throwing.
                            if (keyname < vo.getArrTagStartStringIndex().size() && keyname < vo.getArrTagEndStringIndex().size()) {
                                int startindex = vo.getArrTagStartStringIndex().get(keyname);
                                int endindex = vo.getArrTagEndStringIndex().get(keyname);
                                Utils.Print("showTag >> " + sbTagData.toString());
                                Utils.Print("showTag >> " + startindex + " " + endindex + " " + sbTagData.substring(startindex));
                                // The range is half-open and is read from the untouched copy
                                // before any replacement. Indices outside the buffer make
                                // substring throw StringIndexOutOfBoundsException. The captured
                                // text is written back unchanged inside the font tag, so each
                                // replacement grows the buffer by exactly the markup length.
                                tagdata tag = new tagdata(startindex, endindex, keyname, sbTagData.substring(startindex, endindex));
                                Utils.Print("showTag >> " + tag.toString());
                                arrtagdata.add(tag);
                            }
                        }
                    }

                    Collections.sort(arrtagdata, new DataSorting());
                    int i = 0;
                    // Worked example: ranges [5,8) and [12,15). The first replaces 5 to 8
                    // directly, and the second is shifted to 41 to 44. This only holds while the
                    // collected ranges do not overlap.
                    for (i = 0; i < arrtagdata.size(); i++) {
                        int startindex = arrtagdata.get(i).startindex;
                        int endindex = arrtagdata.get(i).endindex;
                        // each earlier replacement adds 29 characters of font markup
                        sbTagData.replace(startindex + 29 * i, endindex + 29 * i, "<font color='#30a7f6'>" + arrtagdata.get(i).hashkey + "</font>");
                    }
                }
                // Both branches pass the tag data through Html.fromHtml, so markup already in
                // sbTagData is rendered, not shown as text.
                tv_lp_card_cell_tag.setText(Html.fromHtml(sbTagData.toString()));
            }
        } else {
            setVisible(frame_lp_card_main_news_shoptag,View.GONE);
        }
    }
    /**
     * Null-safe, and it calls setVisibility only when the value actually changes.
     */
    public void setVisible(View v,int value){
        if(v!=null) {
            if (v.getVisibility() != value) {
                v.setVisibility(value);
            }
        }
    }
    /**
     * An inner (non-static) class, so an instance can only be created through an enclosing holder,
     * as showTag does.
     */
    public class tagdata
    {
        @Override
        public String toString() {
            return "tagdata{" +
                    "startindex=" + startindex +
                    ", endindex=" + endindex +
                    ", mapkey=" + mapkey +
                    ", hashkey='" + hashkey + '\'' +
                    '}';
        }

        /**
         * startindex and endindex bound a half-open range in the original tag text. mapkey is the
         * key from the item's tag index map, and hashkey is the text found in that range.
         */
        int startindex;
        int endindex;
        int mapkey;
        String hashkey;
        public tagdata(int startindex,int endindex,int mapkey,String hashkey)
        {
            this.startindex = startindex;
            this.endindex = endindex;
            this.mapkey = mapkey;
            this.hashkey = hashkey;
        }
    }


    //2. 속성.
    public void showAttr(PelvaTorListVo vo) {
        // Hidden first on every bind so that a recycled holder does not keep the previous item's
        // panel when this item has no attributes.
        frame_att.setVisibility(View.GONE);

        // Without attribute data, or without its etc part, the panel simply stays hidden.
        if(vo.attrVo==null || vo.attrVo.getEtcAttr()==null){

            return ;
        }
        AttVo.LpEtcAttr.CosmeticAttrList cosmeticAttrList = vo.attrVo.getEtcAttr().getCosmeticAttrList();
        ArrayList<AttVo.LpEtcAttr.FurnitureAttr> funitureAttrArrayList = vo.attrVo.getEtcAttr().getFurnitureAttrList();

        //속성 있으면 색 변경
        if(funitureAttrArrayList!=null && funitureAttrArrayList.size()>0){
            // Furniture data takes precedence: the cosmetic branch runs only when the furniture
            // list is null or empty. The two flags make only the first type "1" entry and the
            // first type "2" entry draw; later entries of the same type are ignored.
            boolean showFurnitureArrow = false;
            boolean showFurnitureRect = false;
            // All three sub-frames are hidden before the loop, so a sub-frame shows only when an
            // entry of its type is found, and the bell stays hidden whenever furniture data
            // exists.
            setVisible(frame_att_bell ,View.GONE);
            setVisible(frame_att_furniture_arrow , View.GONE);
            setVisible(frame_att_furniture_rect, View.GONE);
            //furniture arrow
            for(int i=0;i<funitureAttrArrayList.size();i++){
                AttVo.LpEtcAttr.FurnitureAttr ialtem  = funitureAttrArrayList.get(i);
                // Type "1" fills the arrow scale and type "2" fills the rect scale. Any other type
                // draws nothing.
                if(ialtem.type.equals("1") && showFurnitureArrow==false){

                setVisible(frame_att_furniture_arrow, View.VISIBLE);
                setVisible(frame_att, View.VISIBLE);

                    showFurnitureArrow = true;
                    ((TextView)frame_att_furniture_arrow.findViewById(R.id.tv_cell_att_furniture_arrow_title)).setText(ialtem.title);
                    ((TextView)frame_att_furniture_arrow.findViewById(R.id.tv_att_furniture_arrow_start)).setText(ialtem.start);
                    ((TextView)frame_att_furniture_arrow.findViewById(R.id.tv_att_furniture_arrow_end)).setText(ialtem.end);

                    // overDrawable and basicDrawable are parallel to arrow cells 1 to 4. The cell
                    // at index j gets overDrawable[j] when it is selected and basicDrawable[j]
                    // otherwise.
                    int[] overDrawable = {
                            mPresenter.getIdentifier("e_2_point", "drawable"),
                            mPresenter.getIdentifier("e_1_point", "drawable"),
                            mPresenter.getIdentifier("e_0_point", "drawable"),
                            mPresenter.getIdentifier("se_0_point", "drawable"),
                    };
                    int[] basicDrawable = {
                            mPresenter.getIdentifier("e_2_eee", "drawable"),
                            mPresenter.getIdentifier("e_1_eee", "drawable"),
                            mPresenter.getIdentifier("e_0_eee", "drawable"),
                            mPresenter.getIdentifier("se_0_eee", "drawable"),
                    };

                    for(int j=0;j<4;j++) {
                        TextView tv = (TextView) frame_att_furniture_arrow.findViewById(mPresenter.getIdentifier("tv_att_furniture_arrow_" + (j + 1), "id"));
                        // The selected arrow cell is the one whose view tag equals
                        // attribute_element. It turns white on its point drawable while the other
                        // cells turn grey.
                        if (tv.getTag().equals(ialtem.attribute_element)) {
                            tv.setTextColor(mPresenter.getColor(R.color.color_pelvator_ffffff));
                            tv.setBackgroundResource(overDrawable[j]);
                        } else {
                            tv.setTextColor(mPresenter.getColor(R.color.color_pelvator_aaaaaa));
                            tv.setBackgroundResource(basicDrawable[j]);
                        }
                    }
                }else if(ialtem.type.equals("2") && showFurnitureRect==false){
                    setVisible(frame_att_furniture_rect, View.VISIBLE);
                    setVisible(frame_att, View.VISIBLE);
                    showFurnitureRect = true;
                    ((TextView)frame_att_furniture_rect.findViewById(R.id.tv_cell_att_furniture_rect_title)).setText(ialtem.title);
                    ((TextView)frame_att_furniture_rect.findViewById(R.id.tv_att_furniture_rect_start)).setText(ialtem.start);
                    ((TextView)frame_att_furniture_rect.findViewById(R.id.tv_att_furniture_rect_end)).setText(ialtem.end);

                    Utils.Print("vo.getAttribute_element >>" + ialtem.attribute_element_id);

                    // Cells 1..5 map to j 0..4. The cell at attribute_element_id-1 gets back its
                    // inflated colors while the others are greyed. An id of 3 restores
                    // tv_att_furniture_rect_3.
                    for(int j=0;j<5;j++){
                        TextView tv = (TextView)frame_att_furniture_rect.findViewById(mPresenter.getIdentifier("tv_att_furniture_rect_" + (j+1),"id"));
                        // An id outside 1 to 5 (for example 0, which gives -1) matches no j, so
                        // all five cells are greyed.
                        if((ialtem.attribute_element_id-1)!=j){
                            tv.setBackgroundColor(mPresenter.getColor(R.color.color_pelvator_eeeeee));
                            tv.setTextColor(mPresenter.getColor(R.color.color_pelvator_aaaaaa));
                        }else{
                            // newDrawable with the cell's own resources gives the cell a fresh
                            // drawable, replacing the plain color set by an earlier bind. A null
                            // snapshot leaves the cell with no background.
                            tv.setBackground(rectCellBackgrounds[j] != null ? rectCellBackgrounds[j].newDrawable(tv.getResources()) : null);
                            if(rectCellTextColors[j] != null) tv.setTextColor(rectCellTextColors[j]);
                        }
                    }
                }
            }

            if(showFurnitureArrow==true || showFurnitureRect==true)
                setVisible(frame_att,View.VISIBLE);

        }//cosmetic
        else if(cosmeticAttrList!=null && cosmeticAttrList.value!=null && cosmeticAttrList.value.size()>0) {
            // The cosmetic branch shows the title and the bell rows and hides both furniture
            // frames.
            setVisible(frame_att,View.VISIBLE);
            setVisible(frame_att_bell,View.VISIBLE);
            setVisible(frame_att_furniture_arrow , View.GONE);
            setVisible(frame_att_furniture_rect, View.GONE);
            ((TextView) frame_att.findViewById(R.id.tv_cell_att_title)).setText(cosmeticAttrList.title);
            ArrayList<AttVo.LpEtcAttr.CosmeticAttrList.CosmeticAttr> arrTmpCosmeticAttrList = cosmeticAttrList.value;
            // The array is sized to the full list, but the loop fills at most three rows,
            // cell_att_bell_1 to _3. Entries past the third are not drawn.
            LinearLayout[] layouts = new LinearLayout[arrTmpCosmeticAttrList.size()];
            //eg.bell_
            for(int idxLayout=0;idxLayout<arrTmpCosmeticAttrList.size() && idxLayout<3 ;idxLayout++){
                int resource = mPresenter.getIdentifier("cell_att_bell_"+(idxLayout+1),"id");
                layouts[idxLayout] = (LinearLayout)frame_att.findViewById(resource);

                TextView tv = (TextView)layouts[idxLayout].findViewById(R.id.tv_att_bell_title);
                tv.setText(arrTmpCosmeticAttrList.get(idxLayout).cpt_goodness);
                ImageView[] ivGoodness_graph = new ImageView[5];
                // Each row has five gauge images, iv_att_bell_1 to _5, and each covers a 20-point
                // step of cpt_goodness_percent_gage.
                for(int idxImg=0;idxImg<5;idxImg++){
                    //eg.iv_att_bell_1
                    int ivres = mPresenter.getIdentifier("iv_att_bell_"+(idxImg+1),"id");
                    ivGoodness_graph[idxImg] = (ImageView)layouts[idxLayout].findViewById(ivres);
                    int get20PertSet = arrTmpCosmeticAttrList.get(idxLayout).cpt_goodness_percent_gage;

                    // each image covers a 20 percent step of the gauge
                    int stepStart = idxImg*20;
                    // An image is on when the percentage passes the middle of its step, half when
                    // it falls in the first half, and off otherwise. For example, 45 gives on, on,
                    // half (45 lies in 40 to 50), off, off. A value of 0 gives all off, and 100
                    // gives all on.
                    if(get20PertSet>stepStart+10){
                        ivGoodness_graph[idxImg].setImageResource(R.drawable.graph_on);
                    }else if(arrTmpCosmeticAttrList.get(idxLayout).cpt_goodness_percent_gage>stepStart && arrTmpCosmeticAttrList.get(idxLayout).cpt_goodness_percent_gage<=(stepStart+10)){
                        ivGoodness_graph[idxImg].setImageResource(R.drawable.graph_half);
                    }else{
                        ivGoodness_graph[idxImg].setImageResource(R.drawable.graph_off);
                    }
                }
            }
        }
    }


    /**
     * Applies the value only to those of the four views that are not currently VISIBLE, so a
     * visible view always stays visible. For example, passing GONE turns an INVISIBLE view GONE
     * but leaves a VISIBLE one alone.
     */
    protected void setVisibilityViews(int visibility){

        if(frame_lp_card_main_sale.getVisibility()!=View.VISIBLE){
            frame_lp_card_main_sale.setVisibility(visibility);
        }
        if(frame_lp_card_main_news_shoptag.getVisibility()!=View.VISIBLE){
            frame_lp_card_main_news_shoptag.setVisibility(visibility);
        }
        if(tv_lp_card_main_price_cnt.getVisibility()!=View.VISIBLE){
            tv_lp_card_main_price_cnt.setVisibility(visibility);
        }

        if(frame_lp_card_main.getVisibility()!=View.VISIBLE){
            frame_lp_card_main.setVisibility(visibility);
        }

    }

    /**
     * Does nothing when the image view has no hitbrand tag view. Otherwise it shows that view and
     * loads the raw hitbrand resource into it through Glide, scoped to the presenter's activity,
     * or hides the view when isHitbrand is false.
     */
    public void setHitbrandTag(boolean isHitbrand) {
        if (pelvatorImageView.getIv_hitbrand_tag_new() == null) {
            return;
        }
        if (isHitbrand) {
            pelvatorImageView.getIv_hitbrand_tag_new().setVisibility(View.VISIBLE);
            Glide.with(mPresenter.getmAct()).load(R.raw.hitbrand).into(pelvatorImageView.getIv_hitbrand_tag_new());
        } else {
            pelvatorImageView.getIv_hitbrand_tag_new().setVisibility(View.GONE);
        }

    }

    /**
     * Receives the clicks registered in the constructor. The body is empty, so those clicks do
     * nothing unless a subclass overrides this method.
     */
    @Override
    public void onClick(View v) {
    }
}
