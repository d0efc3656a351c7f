/*
 * Finds the badge views drawn over a goods image in a list item and shows them from per-model
 * display data. The constructor looks up every badge view once from the item view. showAtt first
 * hides all badges through hideAtt, then reads the presenter's AttGoodsImageData by the item's
 * model number. A display entry can show a bottom-right box text, a top-left box text or a
 * top-left grade image. An attribute entry can show up to two round texts in a top-left or
 * bottom-right row. Because each showAtt starts from hideAtt, using the same instance for another
 * item leaves none of the previous item's badges visible.
 */
package com.minovo.android.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.AttGoodsImageData;
import com.minovo.android.vo.pelvator.AttGoodsImageDisplayAttrListVo;
import com.minovo.android.vo.pelvator.AttGoodsImageDisplayListVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

/**
 * 이미지 라운드 표시 뷰..
 * 3가지 형태 display 표시가능..
 */

@Deprecated
public class GoodsImageAttView {
    ConstraintLayout frame_att_goodsimage;
    ImageView iv_goods_image;
    TextView tv_rb_boxtext; // 우하단 box text
    LinearLayout frame_top_roundtext; // 좌상단 요소존재 frame
    RoundTextView tv_lt_roundtext[]; // 좌상단 요소
    ImageView iv_lt_grade; // 좌상단 별점
    TextView tv_lt_boxtext; // 좌상단 박스text
    LinearLayout frame_bottom_roundtext;  // 우하단 요소존재 frame
    RoundTextView tv_rb_roundtext[]; // 우하단 요소
    ImageView iv_hitbrand_tag_new; // hit brand tag (null where the layout has none)


    /**
     * hideAtt calls setVisibility on every looked-up view except the goods image and hit-brand
     * tag, so the item layout must contain all those ids or hiding throws a NullPointerException.
     */
    public GoodsImageAttView(View vItem){

        frame_att_goodsimage = (ConstraintLayout)vItem.findViewById(R.id.frame_att_goodsimage);
        iv_goods_image =(ImageView)vItem.findViewById(R.id.iv_goods_image);
        iv_hitbrand_tag_new = (ImageView)vItem.findViewById(R.id.iv_hitbrand_tag_new);
        iv_lt_grade = (ImageView)vItem.findViewById(R.id.iv_lt_grade);
        tv_rb_boxtext = (TextView) vItem.findViewById(R.id.tv_rb_boxtext);
        frame_top_roundtext = (LinearLayout) vItem.findViewById(R.id.frame_top_roundtext);
        tv_lt_roundtext = new RoundTextView[2];
        tv_lt_roundtext[0] = (RoundTextView) vItem.findViewById(R.id.tv_lt_roundtext1);
        tv_lt_roundtext[1] = (RoundTextView) vItem.findViewById(R.id.tv_lt_roundtext2);
        tv_lt_boxtext = (TextView) vItem.findViewById(R.id.tv_lt_boxtext);
        frame_bottom_roundtext = (LinearLayout) vItem.findViewById(R.id.frame_bottom_roundtext);
        tv_rb_roundtext = new RoundTextView[2];
        tv_rb_roundtext[0] = (RoundTextView) vItem.findViewById(R.id.tv_rb_roundtext1);
        tv_rb_roundtext[1] = (RoundTextView) vItem.findViewById(R.id.tv_rb_roundtext2);



    }

    public ConstraintLayout getFrame_att_goodsimage() {
        return frame_att_goodsimage;
    }

    public ImageView getGoodsImage(){
        return iv_goods_image;
    }

    public ImageView getIv_hitbrand_tag_new() {
        return iv_hitbrand_tag_new;
    }
    // 데이터 받아서 속성 추가.
    public void showAtt(PelvaTorListVo mPelvaTorListVo, ListCommonPresenter mListCommonPresenter){
        // Reset first so that only badges for this item end up visible.
        hideAtt();
        AttGoodsImageData mAttGoodsImageData = mListCommonPresenter.getmAttGoodsImageData();
        // With no presenter data every badge stays hidden.
        if(mAttGoodsImageData==null)return;

        // Both lookups use the same model number, and either may return null independently, so
        // each entry is handled on its own below.
        AttGoodsImageDisplayListVo mAttGoodsImageDisplayListVo = mAttGoodsImageData.getGoodsDisplayList(mPelvaTorListVo.strModelNo);
        AttGoodsImageDisplayAttrListVo mAttGoodsImageDisplayAttrListVo = mAttGoodsImageData.getGoodsDisplayAttrList(mPelvaTorListVo.strModelNo);

        if(mAttGoodsImageDisplayListVo!=null) {
            // An empty type skips the display entry. An unknown letter keeps type at -1, which
            // matches no case, and "A" maps to 0, which also shows nothing.
            if(!Utils.isEmpty(mAttGoodsImageDisplayListVo.getType())) {
                int type = -1;
                switch (mAttGoodsImageDisplayListVo.getType()) {
                    case "A":
                        type = 0;
                        break;
                    case "B":
                        type = 1;
                        break;
                    case "C":
                        type = 2;
                        break;
                    case "D":
                        type = 3;
                        break;
                    default:
                        break;
                }

                switch (type) {
                    case 0:
                        break;
                    case 1:
                        tv_rb_boxtext.setVisibility(View.VISIBLE);
                        // Only the first title is shown; any further titles are ignored.
                        tv_rb_boxtext.setText(mAttGoodsImageDisplayListVo.getTitleList().get(0));
                        break;
                    case 2:
                        tv_lt_boxtext.setVisibility(View.VISIBLE);
                        tv_lt_boxtext.setText(mAttGoodsImageDisplayListVo.getTitleList().get(0));
                        break;
                    case 3:
                        iv_lt_grade.setVisibility(View.VISIBLE);
                        // The first digit from 1 to 5 found by contains, checked in that order,
                        // picks the drawable. For example, "4.5" matches "4" before "5" and shows
                        // goods_att_4, and "15" shows goods_att_1. A title with none of these
                        // digits leaves the image visible with whatever drawable it already had.
                        if ((mAttGoodsImageDisplayListVo.getTitleList().get(0)).contains("1")) {
                            iv_lt_grade.setImageResource(R.drawable.goods_att_1);
                        } else if ((mAttGoodsImageDisplayListVo.getTitleList().get(0)).contains("2")) {
                            iv_lt_grade.setImageResource(R.drawable.goods_att_2);
                        } else if ((mAttGoodsImageDisplayListVo.getTitleList().get(0)).contains("3")) {
                            iv_lt_grade.setImageResource(R.drawable.goods_att_3);
                        } else if ((mAttGoodsImageDisplayListVo.getTitleList().get(0)).contains("4")) {
                            iv_lt_grade.setImageResource(R.drawable.goods_att_4);
                        } else if ((mAttGoodsImageDisplayListVo.getTitleList().get(0)).contains("5")) {
                            iv_lt_grade.setImageResource(R.drawable.goods_att_5);
                        }
                        break;
                }
            }
        }
        if(mAttGoodsImageDisplayAttrListVo!=null){
            // Uses the same letter mapping as the display entry, and an empty type skips the
            // attribute entry.
            if(!Utils.isEmpty(mAttGoodsImageDisplayAttrListVo.getType())){
                int type = -1;
                switch (mAttGoodsImageDisplayAttrListVo.getType()){
                    case "A":
                        type = 0;
                        break;
                    case "B":
                        type = 1;
                        break;
                    case "C":
                        type = 2;
                        break;
                    case "D":
                        type = 3;
                        break;
                    default:
                        break;
                }
                switch (type){
                    case 0:
                        break;
                    case 1:
                        // B and D both fill the bottom-right row, and C fills the top-left row. An
                        // element list longer than two shows only its first two entries.
                        frame_bottom_roundtext.setVisibility(View.VISIBLE);
                        for(int i=0;i<mAttGoodsImageDisplayAttrListVo.getAttribute_elementList().size() && i<tv_rb_roundtext.length;i++){
                            tv_rb_roundtext[i].setVisibility(View.VISIBLE);
                            tv_rb_roundtext[i].setText(mAttGoodsImageDisplayAttrListVo.getAttribute_elementList().get(i));
                        }
                        break;
                    case 2:
                        // The row frame is made visible even when the element list is empty, in
                        // which case no round text inside it is shown.
                        frame_top_roundtext.setVisibility(View.VISIBLE);
                        for(int i=0;i<mAttGoodsImageDisplayAttrListVo.getAttribute_elementList().size() && i<tv_lt_roundtext.length;i++){
                            tv_lt_roundtext[i].setVisibility(View.VISIBLE);
                            tv_lt_roundtext[i].setText(mAttGoodsImageDisplayAttrListVo.getAttribute_elementList().get(i));
                        }
                        break;
                    case 3:
                        frame_bottom_roundtext.setVisibility(View.VISIBLE);
                        for(int i=0;i<mAttGoodsImageDisplayAttrListVo.getAttribute_elementList().size() && i<tv_rb_roundtext.length;i++){
                            tv_rb_roundtext[i].setVisibility(View.VISIBLE);
                            tv_rb_roundtext[i].setText(mAttGoodsImageDisplayAttrListVo.getAttribute_elementList().get(i));
                        }
                        break;
                }
            }
        }
    }

    //hide att goods
    public void hideAtt(){
        // Hides the row frames and each round text separately, because showAtt reveals only as
        // many round texts as there are elements.
        iv_lt_grade.setVisibility(View.GONE);
        tv_rb_boxtext.setVisibility(View.GONE);
        frame_top_roundtext.setVisibility(View.GONE);
        tv_lt_roundtext[0].setVisibility(View.GONE);
        tv_lt_roundtext[1].setVisibility(View.GONE);
        tv_lt_boxtext.setVisibility(View.GONE);
        frame_bottom_roundtext.setVisibility(View.GONE);
        tv_rb_roundtext[0].setVisibility(View.GONE);
        tv_rb_roundtext[1].setVisibility(View.GONE);
    }
}
