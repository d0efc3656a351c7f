/*
 * A sub-category cell with a tag badge (a background view plus tag text) and top and bottom text
 * lines. It also holds a CppHeadCateVo record. The cell can be filled from raw strings with
 * setText or from record fields with setData. Both recolour the badge through
 * setDrawableSolidColor and make the badge visible when the tag is non-empty. Neither hides the
 * badge for an empty tag, so its visibility stays whatever the layout or an earlier call left.
 */
package com.minovo.android.views.cpp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.vo.CppHeadCateVo;

/** CPP 헤더 카테고리 아래 하위 카테고리
 * 스팩 기기 태블릿, 영화 TV 등등
 */
public class CppCateTextView extends LinearLayout{
    private final String TAG = "CppCateTextView";

    private View vTagBg;//검색창 스팩기기 태그 백그라운드 view
    private TextView tvTag;//검색창 스팩기기 텍스트뷰
    private TextView tvTop;//상단 단어
    private TextView tvBottom;//하단 단어

    private CppHeadCateVo data;

    public CppCateTextView(Context context) {
        super(context);

        initialize(context);
    }

    public CppCateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_cpp_cate_text_view, this, true);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        vTagBg = findViewById(R.id.text_bg);

        tvTag = findViewById(R.id.text_cpp_tag);
        tvTop = findViewById(R.id.text_cpp_top);
        tvBottom = findViewById(R.id.text_cpp_bottom);
    }

    public void setText(String tag, String tagBgColor, String top, String bottom) {
        // Unlike setData, there is no guard here: Color.parseColor throws IllegalArgumentException
        // for a string it cannot parse, so callers must pass a value such as "#2D9FE8".
        setDrawableSolidColor(vTagBg, Color.parseColor(tagBgColor));
        tvTag.setText(tag);
        tvTop.setText(top);
        tvBottom.setText(bottom);
        if (!TextUtils.isEmpty(tag)) {
            vTagBg.setVisibility(View.VISIBLE);
        }
    }

    public void setData(CppHeadCateVo data) {
        // With a null record, the previous record and all view contents are left as they were.
        if (data == null) {
            return;
        }
        this.data = data;
        // Only values starting with "#" are tried. A parse failure is caught and printed, and the
        // badge keeps its previous colour.
        if (!TextUtils.isEmpty(data.EX_TAG_BG) && data.EX_TAG_BG.startsWith("#")) {
            try {
                setDrawableSolidColor(vTagBg, Color.parseColor(data.EX_TAG_BG));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        tvTag.setText(data.EX_TAG);
        tvTop.setText(data.EX_TOP);
        tvBottom.setText(data.EX_BOTTOM);
        // 태그 백그라운드 처리함
        if (!TextUtils.isEmpty(data.EX_TAG) ) {
            vTagBg.setVisibility(View.VISIBLE);
        }
    }

    // drawable 색상 변경용 메소드
    void setDrawableSolidColor(View view,int color){
        // The existing background drawable is changed in place. A background that is not a shape,
        // gradient or colour drawable is left unchanged.
        Drawable background = view.getBackground();
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background).getPaint().setColor(color);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background).setColor(color);
        }
    }

    /**
     * Returns the last non-null record passed to setData, or null if none was set.
     */
    public CppHeadCateVo getData() {
        return data;
    }
}
