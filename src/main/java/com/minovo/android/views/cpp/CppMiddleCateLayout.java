package com.minovo.android.views.cpp;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryManager;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.CppCateVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Cpp화면 중간 카테고리 담는 레이아웃 이다.
 * 각 CppCateThreeView는 3뎁스 카테고리를 최대 두개까지 담으며, CppCateThreeView가 다섯개를 넘으면
 * 다섯개 까지만 노출을 시킨다.
 * 더보기, 접기는 다섯개를 넘는 CppCateThreeView 를 가졌을 때 버튼을 노출한다.
 */
public class CppMiddleCateLayout extends LinearLayout implements CppCateThreeView.OnCateClickListener, View.OnClickListener {
    /**
     * Static, so the expanded state per parent category name outlives this layout instance. Only
     * INVISIBLE (expanded) is stored, and collapsing removes the entry.
     */
    public static HashMap<String, Integer> moreVisibleMap = new HashMap<>();
    private final String TAG = "CppMiddleCateLayout";

    private Context mContext;
    private ArrayList<CppCateThreeView> threeViews = new ArrayList<>(); // 2개 까지 담고있는 CppCateThreeView 를 담고 있는 리스트 이다.
    private CppActivity mActivity;

    private View expandView; // 더보기 접기 버튼을 담고있는 레이아웃
    private TextView epText;
    private ImageView epArrow;
    private final int LIMIT_LINE = 5; // 노출되어지는 CppCateThreeView 최대 개수 이다.

    private String parentCateName; // CppCateThreeView에 해당하는 3뎁스 parent 카테고리명이다. 이 카테고리에 대하여 더보기, 접기 설정을 기억하고 있는다.
    private int moreVisible = View.GONE; // 더보기(VISIBLE), 접기(INVISIBLE), 버튼 없음(GONE) 상태

    private CategoryManager mCateManager; // 카테고리 매니저

    public CppMiddleCateLayout(Context context) {
        super(context);
        initialize(context);
    }

    public CppMiddleCateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        this.mContext = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setCateData(CppCateVo.CateLvTwo data) {
        // 이전에 설정된 값이 있을 수 있으므로 초기화 한다.
        parentCateName = data.cateName;
        moreVisible = View.GONE;
        for (View view : this.threeViews) {
            // Only three-views are removed. The expand view stays attached and is reused.
            this.removeView(view);
        }
        this.threeViews.clear();

        // 더보기 접기 버튼 레이아웃을 생성하여 넣는다.
        if (!isRecycle()) {
            // The first call runs this branch and adds the expand view as child 0. Later
            // three-views are inserted before it, so it always stays the last child.
            expandView = LayoutInflater.from(mContext).inflate(R.layout.cell_cpp_middle_cate, this, false);
            expandView.setOnClickListener(this);
            this.addView(expandView);
            epText = expandView.findViewById(R.id.text_expand);
            epArrow = expandView.findViewById(R.id.iv_arrow);

            // setActivity should be called before the first setCateData, because mActivity
            // supplies the screen width here.
            Utils.setViewSize(expandView, Utils.getScreenWidth(mActivity), Utils.pxFromDp(mContext, 32));
        }

        for (CategoryVo category : data.lvThree) {
            // 기존에 있는 CppCateThreeView에 CategoryVo를 2개 집어넣는다.
            int childCount = this.getChildCount();

            // 마지막 view는 더보기 접기 버튼이므로 그 앞의 view를 확인한다.
            // 그 view가 CppCateThreeView 이고 CategoryVo 를 하나만 가지고 있다면 이때는 CategoryVo 하나를 추가해준다.
            if (childCount > 1) {
                View childView = this.getChildAt(childCount - 2);
                if (childView instanceof CppCateThreeView) {
                    CppCateThreeView threeView = (CppCateThreeView) childView;
                    if (threeView.isAddAble()) { // CateVo가 2개 미만이면 설정
                        // The return value is ignored, so an excluded category is simply skipped.
                        threeView.addCate(category);
                    } else { // 2개라면 새로운 CppCateThreeView를 만들어 낸다.
                        // If this category is excluded, the new view is left empty, and the next
                        // category fills its left slot.
                        addNewThreeView(category);
                    }
                }
            } else {
                // CppCateThreeView가 아직 없는 상황이면
                addNewThreeView(category);
            }
        }

        // A saved expanded state for this parent overrides the state computed from the row count.
        if (moreVisibleMap.containsKey(parentCateName)) {
            moreVisible = moreVisibleMap.get(parentCateName);
        }
        toggleMoreText(moreVisible);
    }

    // 새로운 CppCateThreeView를 만들고 셋팅한다.
    private void addNewThreeView(CategoryVo category) {
        CppCateThreeView threeView = createNewThreeView(category);
        threeViews.add(threeView);
        if (isRecycle()) {
            // Inserted just before the expand view so that view remains last.
            this.addView(threeView, this.getChildCount() - 1);
        } else {
            this.addView(threeView);
        }

        // LIMIT_LINE 을 넘는 CppCateThreeView 일 경우 더보기 버튼을 보여줘야하기 때문에 GONE 상태로 설정한다.
        if (threeViews.size() > LIMIT_LINE) {
            threeView.setVisibility(GONE);
            moreVisible = View.VISIBLE;
        }
    }

    private void toggleMoreText(int visibility) {
        // VISIBLE means collapsed with "더보기": views from index LIMIT_LINE (the sixth) onward are
        // hidden and any saved expanded state is dropped.
        if (visibility == View.VISIBLE) {
            epText.setText("더보기");
            epArrow.setImageResource(R.drawable.allow_down);
            expandView.setVisibility(VISIBLE);
            for (int i= LIMIT_LINE; i<threeViews.size(); i++) {
                threeViews.get(i).setVisibility(GONE);
            }

            if (moreVisibleMap.containsKey(parentCateName)) {
                moreVisibleMap.remove(parentCateName);
            }
        } else if (visibility == View.INVISIBLE) {
            moreVisibleMap.put(parentCateName, View.INVISIBLE);
            epText.setText("접기");
            epArrow.setImageResource(R.drawable.allow_up);
            expandView.setVisibility(VISIBLE);
            for (int i= LIMIT_LINE; i<threeViews.size(); i++) {
                threeViews.get(i).setVisibility(VISIBLE);
            }
        } else if (visibility == View.GONE) {
            expandView.setVisibility(GONE);
        }
    }

    /**
     * CppCateThreeView를 새로 만들어 CategoryVo 를 설정한 새로운 CppCateThreeView로 설정한다.
     * @param category
     * @return
     */
    private CppCateThreeView createNewThreeView(CategoryVo category) {
        CppCateThreeView threeView = new CppCateThreeView(mContext);
        threeView.setOnCateClickListener(this);
        threeView.addCate(category);
        return threeView;
    }

    @Override
    public void onCateClick(CategoryVo cate) {
        if (mActivity != null) {
            // http 를 가지고 있는지 확인한다.
            if (cate.cate.toLowerCase(Locale.getDefault()).contains("http")) {
                mActivity.shouldOverrideUrlLoading(null, cate.cate,null);
            } else {
                // lp 화면으로 이동한다.
                Intent intent = new Intent(mActivity, LpActivity.class);

                intent.putExtra("cate", cate.cate);
                intent.putExtra("g_seqno", cate.seqno);
                // The parent sequence number comes from the activity's current category, not from
                // the clicked item.
                intent.putExtra("p_seqno", mActivity.getCateSeqNo());

                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
            }

            // 이벤트 트래킹을 전송한다.
            mActivity.doEventTrackerFA("cate_select");
        }
    }

    public void setActivity(CppActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener is set only on expandView, so it is non-null whenever this runs.
        if (v.getId() == this.expandView.getId()) {
            // 더보기, 접기 클릭시 이벤트 핸들링
            if (moreVisible == View.INVISIBLE) {
                moreVisible = View.VISIBLE;
            } else if (moreVisible == View.VISIBLE) {
                moreVisible = View.INVISIBLE;
            }
            toggleMoreText(moreVisible);
        }
    }

    private boolean isRecycle() {
        // True once expandView exists and has been added to a parent, which only this layout does.
        if (this.expandView == null || this.expandView.getParent() == null) {
            return false;
        }
        return true;
    }

    public void setCategoryManager(CategoryManager categoryManager) {
        this.mCateManager = categoryManager;
    }
}
