/*
 * A read-only holder with no setters or constructor, so its fields are filled from outside the
 * class, and each getter returns its field as stored, null included.
 */
package app.response;

import java.util.List;

/** 건강 카테고리의 1/2단계 항목 (ResponseHealthCategoryItem.depth1Data/depth2Data); 1단계는 subItems에 2단계를 담는다. */
public class HealthCategoryDepth {
    private String title;
    private String imageUrl;
    private String linkUrl;
    private String imageRatio;
    /**
     * Boxed, so it can be null when unset; unboxing it without a check would throw.
     */
    private Boolean isFixed;
    private List<HealthCategoryDepth> subItems;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageRatio() {
        return imageRatio;
    }

    public Boolean getIsFixed() {
        return isFixed;
    }

    public List<HealthCategoryDepth> getSubItems() {
        return subItems;
    }
}
