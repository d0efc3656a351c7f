package com.minovo.android.views.cpp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.vo.CategoryVo;

/**
 * cpp 중간  카테고리 레이아웃에서 최대 두개의 3뎁스 카테고리를 담는 뷰이다.
 * 텍스트 뷰 두개로 구성 되어있다. 2개가 아닌 경우도 있을 수 있음.
 */
public class CppCateThreeView extends RelativeLayout implements View.OnClickListener {
    public interface OnCateClickListener{ void onCateClick(CategoryVo cate); }
    private View centerView;
    private TextView tvLeftCateName, tvRightCateName;
    private View rightCateFrame;
    private CategoryVo leftCate = null; //카테고리 데이터 객체
    private CategoryVo rightCate = null; //카테고리 데이터 객체

    private OnCateClickListener cateClickListener; //카테고리 클릭 리스너
    public CppCateThreeView(Context context) {
        super(context);

        initialize(context);
    }

    public CppCateThreeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_cpp_cate_three, this, true);

        centerView = findViewById(R.id.center_line);
        tvLeftCateName = findViewById(R.id.left_cate_name);
        tvRightCateName = findViewById(R.id.right_cate_name);

        rightCateFrame = findViewById(R.id.frame_right_cate);
        //밸런스를 맞추기 위해 기본 left 만 나오도록 설정
        centerView.setVisibility(View.GONE);
        // The divider and right slot start hidden so a single category fills the row. They are
        // shown only when a second category is added.
        rightCateFrame.setVisibility(View.GONE);

        // 넘어가면 안되는 카테고리를 생성한다.
        CppConstant.getExceptCategoryMap();
    }

    /**
     * 카테고리를 비어 있는 텍스트 뷰에 설정한다
     * @param cate
     */
    public boolean addCate(CategoryVo cate) {
        // cate must be non-null. Excluded codes are rejected even when a slot is free, so
        // isAddAble() being true does not guarantee a successful add.
        if (CppConstant.EXCEPT_CATEGORY_MAP.containsKey(cate.cate)) { // 넘어가면 안되는 데이터를 가진 카테고리라면 생성하지 않음
            return false;
        }
        // Slots fill left first, then right. A third call returns false, and the view keeps its
        // first two categories.
        if (leftCate == null) {
            leftCate = cate;
            tvLeftCateName.setText(cate.name);
            tvLeftCateName.setOnClickListener(this);
            return true;
        }
        if (rightCate == null) {
            rightCate = cate;
            //2개 이상일 경우
            centerView.setVisibility(View.VISIBLE);
            rightCateFrame.setVisibility(View.VISIBLE);
            tvRightCateName.setText(cate.name);
            tvRightCateName.setOnClickListener(this);
            return true;
        }
        return false;
    }

    /**
     * True while either slot is empty. addCate can still reject an excluded code.
     */
    public boolean isAddAble() {
        return leftCate == null || rightCate == null;
    }

    @Override
    public void onClick(View v) {
        // Click listeners are attached only to filled slots, so the category passed here is never
        // null.
        switch (v.getId()) {
            case R.id.left_cate_name:
                if (cateClickListener != null) {
                    cateClickListener.onCateClick(leftCate);
                }
                break;

            case R.id.right_cate_name:
                if (cateClickListener != null) {
                    cateClickListener.onCateClick(rightCate);
                }
                break;
        }
    }

    public void setOnCateClickListener(OnCateClickListener listener) {
        this.cateClickListener = listener;
    }
}
