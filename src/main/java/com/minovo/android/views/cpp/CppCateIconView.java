/*
 * A category cell with a coloured background, a name label and an icon that fills its parent and
 * holds one second-level category record. setData fills the name, and setIcon stores an icon key
 * and loads its normal image. setSelected swaps the background and text colours and reloads the
 * icon, using the "_on" variant when selected. Icon URLs are built from the static
 * CppActivity.strIconsUrl base plus "aos/", the key and a suffix. No image is loaded when either
 * the base or the key is empty, so setIcon must run before setSelected for the icon to change with
 * selection.
 */
package com.minovo.android.views.cpp;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.CppCateVo;

/**
 * cpp 화면 최상단에 위치하는 카테고리 아이템
 * 1뎁스 카테고리에 해당하는 2뎁스 카테고리 개수만큼 생성된다.
 */
public class CppCateIconView extends LinearLayout {

    private final String TAG = "CppCateIconView";

    /**
     * Kept so that later Glide loads in setSelected and setIcon have a context to use.
     */
    private Context context;

    private View rootView; // 루트뷰
    private TextView tvCateName; // 카테고리명 텍스트 뷰

    private ImageView ivCateIcon; // 카테고리 이미지 뷰
    private String iconUrl; // 카테고리 이미지 url

    private CppCateVo.CateLvTwo data; // 카테고리 객체

    /**
     * Hex colour strings that Color.parseColor turns into ints on every setSelected call.
     */
    final static String BG_SELECTED = "#2D9FE8";
    final static String BG_UNSELECTED = "#F3F4F7";
    final static String FONT_COLOR_SELECTED = "#FFFFFF";
    final static String FONT_COLOR_UNSELECTED = "#999999";

    public CppCateIconView(Context context) {
        super(context);

        initialize(context);
    }

    public CppCateIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.cell_cpp_icon, this, true);

        rootView = findViewById(R.id.root_view);
        tvCateName = findViewById(R.id.text_cate_name);
        ivCateIcon = findViewById(R.id.ic_category);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    @Override
    public void setSelected(boolean selected) {
        // 선택시 배경 텍스트 색, 이미지 를 변경한다.
        if (selected) {
            rootView.setBackgroundColor(Color.parseColor(BG_SELECTED));

            tvCateName.setTextColor(Color.parseColor(FONT_COLOR_SELECTED));
            // 아이콘이 있다면 아이콘을 선택된 아이콘으로 변경한다
            if( hasIcon()) {
                // Example: with base "B/" and key "phone", the selected image is loaded from
                // "B/aos/phone_on.png".
                GlideUtil.Companion.setImageForGlideSimple(context, CppActivity.strIconsUrl + "aos/" + iconUrl + "_on.png", ivCateIcon);
            }
        } else {
            rootView.setBackgroundColor(Color.parseColor(BG_UNSELECTED));
            tvCateName.setTextColor(Color.parseColor(FONT_COLOR_UNSELECTED));
            // 아이콘이 있다면 아이콘을 기본 아이콘으로 변경한다
            if (hasIcon()) {
                GlideUtil.Companion.setImageForGlideSimple(context, CppActivity.strIconsUrl + "aos/" + iconUrl + ".png", ivCateIcon);
            }
        }

        // Called after the custom styling. ViewGroup's setSelected also passes the selected state
        // on to the child views.
        super.setSelected(selected);
    }

    /**
     * True only when both the stored key and the shared base URL are non-empty according to
     * Utils.isEmpty.
     */
    private boolean hasIcon() {
        // 아이콘이 있는지 없는지 체크한다.
        return !Utils.isEmpty(iconUrl) && !Utils.isEmpty(CppActivity.strIconsUrl);
    }

    public void setCateName(String cateName) {
        this.tvCateName.setText(cateName);
    }

    /**
     * A null record is still stored, but the previously shown name text stays on screen.
     */
    public void setData(CppCateVo.CateLvTwo data) {
        this.data = data;
        if (data != null) {
            setCateName(data.cateName);
        }
    }

    /** 카테고리 이미지를 설정한다.
     *
     * @param iconUrl  카테고리 이미지 url
     */
    public void setIcon(String iconUrl) {
        this.iconUrl = iconUrl;
        // The transparent placeholder is set first, so when no URL can be built, no stale icon
        // from earlier use remains visible.
        ivCateIcon.setImageResource(R.drawable.border_transparent);
        if( hasIcon() ) {
            GlideUtil.Companion.setImageForGlideSimple(context, CppActivity.strIconsUrl + "aos/" + this.iconUrl + ".png", ivCateIcon);
        }
    }

    public CppCateVo.CateLvTwo getData() {
        return data;
    }
}
