package com.minovo.android.vo;

/** A blank row of the given height (dp) between list sections. */
public class SpaceVo {
    private float margin;

    public float getMargin() {
        return margin;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }
}
