/*
 * Builds the category header of CppActivity from a CppCateVo. Second-level categories become icon
 * views in CppCategoryHeadView; when fewer than five are placed, text sub-categories from
 * CppActivity.headCateList are appended, and the first second-level entry fills
 * CppMiddleCateLayout. The selected slot follows the activity's sCateCode when it parses as a
 * number, and otherwise the head view's last position. Through onSelected, picking an icon swaps
 * the middle layout's data, while picking a text view opens its URL or an LpActivity for its
 * linked category. The seqno extras for that intent come from CategoryManager, which arrives
 * asynchronously through the constructor's callback.
 */
package com.minovo.android.views.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryManager;
import com.minovo.android.views.cpp.CppCateIconView;
import com.minovo.android.views.cpp.CppCateTextView;
import com.minovo.android.views.cpp.CppCategoryHeadView;
import com.minovo.android.views.cpp.CppMiddleCateLayout;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.CppCateVo;
import com.minovo.android.vo.CppHeadCateVo;
import com.minovo.android.vo.OnLoadCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CppCategoryHolder extends RecyclerView.ViewHolder implements CppCategoryHeadView.OnCateSelectedListener {

    private final String TAG = CppCategoryHolder.class.getSimpleName();

    private CppCategoryHeadView headView;
    private CppMiddleCateLayout middleCateLayout;
    private CppActivity mActivity;
    private CategoryManager categoryManager;

    public CppCategoryHolder(View view, CppActivity act) {
        super(view);
        this.mActivity = act;

        headView = view.findViewById(R.id.cpp_cate_head_view);
        middleCateLayout = view.findViewById(R.id.middle_cate_layout);
        middleCateLayout.setActivity(act);
        headView.setOnCateSelectedListener(this);
        // categoryManager stays null until this callback runs; until then getSeqNo returns an
        // empty string and LpActivity is started without seqno extras.
        CategoryManager.getInstance(mActivity, new OnLoadCompleteListener<CategoryManager>() {
            @Override
            public void onComplete(CategoryManager data) {
                CppCategoryHolder.this.categoryManager = data;
            }
        });
    }

    public void onBind(CppCateVo vo) {
        Utils.Print("vo." + vo.toString());

        //2Lv 갯수가 5개미만일경우 Lv1카테고리로 체워넣기 위해..
        int bindedCateSize = 0;
        // bindedCateSize counts only placed icons and is the slot index handed to headView, so
        // skipped entries leave no gaps between slots.
        for (int i = 0; i < vo.twoLevelList.size(); i++) {
            // Entries whose lvThree list exists but holds at most one item are skipped; an entry
            // with a null lvThree is kept.
            if (vo.twoLevelList.get(i).lvThree != null && vo.twoLevelList.get(i).lvThree.size() <= 1) continue;

            CppCateIconView catelView = new CppCateIconView(mActivity);
            catelView.setData(vo.twoLevelList.get(i));
            // Icons are taken from CppActivity.headCateIcons by slot index rather than list index,
            // and only while that list is long enough.
            if (CppActivity.headCateIcons != null && CppActivity.headCateIcons.size() > bindedCateSize)
                catelView.setIcon(CppActivity.headCateIcons.get(bindedCateSize));

            // A numeric sCateCode is compared with the slot index; for example "2" marks the third
            // placed icon as selected.
            if (mActivity != null && !Utils.isEmpty(mActivity.sCateCode)) {
                try {
                    int catePosition = Integer.parseInt(mActivity.sCateCode);
                    if (bindedCateSize == catePosition) {
                        catelView.setSelected(true);
                    }
                } catch (Exception e) {
                    //넘어온 카테코드가 숫자가 아닌 another context면 해당 상위 카테고리 선택.
                    if (bindedCateSize == headView.getLastPosition()) {
                        catelView.setSelected(true);
                    }
                }
            } else {
                if (bindedCateSize == headView.getLastPosition()) {
                    catelView.setSelected(true);
                }
            }

            headView.setCategoryView(catelView, bindedCateSize++);
        }

        //카테 5개 미만시 header1 하위 맥락 카테고리 추가
        if (bindedCateSize < 5) {
            ArrayList<CppHeadCateVo> list = new ArrayList<>();
            if (CppActivity.headCateList != null) {
                for (CppHeadCateVo head2CateVo : CppActivity.headCateList) {
                    if (head2CateVo.EX_CPP_CATECODE.equals(vo.code)) {
                        list.add(head2CateVo);
                    }
                }
            }

            // Matching sub-categories are ordered by EX_LOC through HeadSubCateComparator before
            // they are placed.
            Collections.sort(list, new HeadSubCateComparator());

            for (int i = 0; i < list.size(); i++) {
                CppCateTextView catelView = new CppCateTextView(mActivity);
                catelView.setData(list.get(i));

                // Every match is appended after the icons, starting at the first free slot; the
                // total is not capped at five.
                headView.setCategoryView(catelView, bindedCateSize + i);
            }
        }


        // Only the first second-level entry seeds the middle layout here; later changes arrive
        // through onSelected.
        CppCateVo.CateLvTwo cateLvData = vo.twoLevelList.get(0);
        if (cateLvData != null)
            middleCateLayout.setCateData(cateLvData);

        // The same sCateCode rule runs again after all views are placed, this time telling the
        // head view which slot is selected.
        if (mActivity != null && !Utils.isEmpty(mActivity.sCateCode)) {
            try {
                int catePosition = Integer.parseInt(mActivity.sCateCode);
                headView.setSelection(catePosition);
            } catch (Exception e) {
                //넘어온 카테코드가 숫자가 아닌 another context면 해당 상위 카테고리 선택.
                headView.setSelection(headView.getLastPosition());
            }
        } else {
            headView.setSelection(headView.getLastPosition());
        }
    }

    @Override
    public void onSelected(View view, int iPosition) {

        // Icon views only swap the middle layout's data; text views send the cate_top_sub event
        // and then navigate.
        if (view instanceof CppCateIconView) {
            middleCateLayout.setCateData(((CppCateIconView) view).getData());

        } else if (view instanceof CppCateTextView) {
            mActivity.doEventTrackerFA("cate_top_sub");

            onMiddleCateClick((CppCateTextView) view);
        }
    }

    private void onMiddleCateClick(CppCateTextView view) {
        CppHeadCateVo vo = view.getData();
        if (mActivity == null || vo == null) {
            return;
        }

        // A CPP_URL containing "http" in any letter case goes to the activity's URL handler and
        // skips the category intent.
        if (!TextUtils.isEmpty(vo.CPP_URL) && vo.CPP_URL.toLowerCase(Locale.getDefault()).contains("http")) {
            mActivity.shouldOverrideUrlLoading(null, vo.CPP_URL, null);
            return;
        }

        String p_seqno = "";
        String g_seqno = "";
        String cate = "";
        String cate_name = "";

        // The small linked category wins over the medium one. With LINK_CATECODE_S set, g_seqno is
        // its seqno and p_seqno belongs to the medium parent; otherwise the medium code and its
        // large parent are used. With neither code set, nothing happens.
        if (!TextUtils.isEmpty(vo.LINK_CATECODE_S)) {
            cate = vo.LINK_CATECODE_S;
            cate_name = vo.LINK_CATE_S;
            g_seqno = getSeqNo(vo.LINK_CATECODE_S);

            p_seqno = getSeqNo(vo.LINK_CATECODE_M);

            Utils.Print("S_CATE click gSeqNo : " + g_seqno + ", pSeqNo " + p_seqno);
        } else if (!TextUtils.isEmpty(vo.LINK_CATECODE_M)) {
            cate = vo.LINK_CATECODE_M;
            cate_name = vo.LINK_CATE_M;
            g_seqno = getSeqNo(vo.LINK_CATECODE_M);

            p_seqno = getSeqNo(vo.LINK_CATECODE_L);
            Utils.Print("M_CATE click gSeqNo : " + g_seqno + ", pSeqNo " + p_seqno);
        } else if (!TextUtils.isEmpty("")) {
            cate = "";
            cate_name = "";
        } else {
            return;
        }

        Utils.Print("g_seqno " + g_seqno + " p_seqno " + p_seqno);

        // The shared navigation list is created on first use and cleared before each launch;
        // indexNavigation is reset only when the list is created.
        if (ApplicationMinovo.arrNavigation == null) {
            ApplicationMinovo.arrNavigation = new ArrayList<>();
            ApplicationMinovo.indexNavigation = 0;
        }
        ApplicationMinovo.arrNavigation.clear();
        Intent intent = new Intent(mActivity, LpActivity.class);
        intent.putExtra("cate", cate);
        // Each seqno extra is added only when getSeqNo found the category.
        if (!Utils.isEmpty(g_seqno))
            intent.putExtra("g_seqno", Integer.parseInt(g_seqno));
        if (!Utils.isEmpty(p_seqno))
            intent.putExtra("p_seqno", Integer.parseInt(p_seqno));

        mActivity.startActivity(intent);
        mActivity.getEventActionPrefix("cate");
        mActivity.getCateName();

        // Placed right after startActivity so the enter animation applies to this LpActivity
        // transition.
        mActivity.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
    }

    /**
     * Returns the category's seqno as text, or an empty string when the manager has not loaded,
     * the code is empty, or the map has no entry for it.
     */
    private String getSeqNo(String strCate) {
        String seqNo = "";
        if (categoryManager != null && !TextUtils.isEmpty(strCate)) {
            CategoryVo cateVo = categoryManager.getCategoryMap(strCate);
            if (cateVo != null)
                seqNo = String.valueOf(cateVo.seqno);
        }

        return seqNo;
    }

    /**
     * Orders header sub-categories by ascending EX_LOC.
     */
    private class HeadSubCateComparator implements Comparator<CppHeadCateVo> {
        @Override
        public int compare(CppHeadCateVo v1, CppHeadCateVo v2) {
            return v1.EX_LOC.compareTo(v2.EX_LOC);
        }
    }
}
