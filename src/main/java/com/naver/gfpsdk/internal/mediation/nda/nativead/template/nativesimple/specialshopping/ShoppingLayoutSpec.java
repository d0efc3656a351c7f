/*
 * Supplies fixed size values for the special shopping card template: callers ask LayoutFactory for
 * a spec by available width, then read every dimension through the ShoppingLayoutSpec getters. A
 * width of 390 or more gets LargeShoppingLayout, and a smaller width gets SmallShoppingLayout.
 * Both layouts hold only constant final fields, so a spec carries no state beyond its type.
 * getTotalHeight is the one derived value, built from three other getters, so both layouts share
 * it without overriding it.
 */
package com.naver.gfpsdk.internal.mediation.nda.nativead.template.nativesimple.specialshopping;

import org.jetbrains.annotations.NotNull;

/**
 * 특별한 쇼핑 템플릿의 레이아웃 규격을 정의합니다.
 *
 * 이 인터페이스를 구현한 {@link SmallShoppingLayout},{@link LargeShoppingLayout}를 기준으로
 * 템플릿의 레이아웃이 그려집니다.
 */
public interface ShoppingLayoutSpec {

    /**
     * Shared factory reached through the interface, so callers can write
     * ShoppingLayoutSpec.FACTORY.create(width); it is the same object as LayoutFactory.instance.
     */
    @NotNull
    LayoutFactory FACTORY = LayoutFactory.instance;

    // 전체 카드 높이
    float getCardHeight();
    // 상단 여백 + 광고 이미지 높이 + 하단 여백
    default float getTotalHeight() {
        // Both layouts give 140 here: small is 12 + 92 + 36 and large is 12 + 100 + 28, because
        // the larger image is offset by a smaller bottom padding.
        return getTopPadding() + getImageHeight() + getBottomPadding();
    }
    // 상단 여백
    float getTopPadding();
    // 하단 여백
    float getBottomPadding();
    // 광고 이미지 높이
    float getImageHeight();
    // 썸네일 크기
    float getThumbnailSize();
    // 간격
    float getGap();
    // 상품명 텍스트 사이즈
    float getNameTextSize();
    // 상품정보 텍스트 사이즈
    float getSubTextSize();
    // 프로모션 가격 텍스트 사이즈
    float getPriceTextSize();
    // CTA버튼 높이
    float getButtonHeight();
    // 원형 아이콘 크기
    float getIconSize();
    // 시작점 마진값
    float getMarginStart();
    // 종료시점 마진값
    float getMarginEnd();

    final class LayoutFactory {
        /**
         * The boundary is inclusive for the large layout: a width of exactly 390 picks
         * LargeShoppingLayout, while 389.9 picks SmallShoppingLayout.
         */
        public static final float WIDTH_THRESHOLD = 390f;
        public static final LayoutFactory instance = new LayoutFactory();

        @NotNull
        public ShoppingLayoutSpec create(float width) {
            // Returns a new instance on every call; the layouts have only final constant fields,
            // so callers may keep or share the result.
            return width >= WIDTH_THRESHOLD ? new LargeShoppingLayout() : new SmallShoppingLayout();
        }
    }

    /**
     * 가로 넓이가 {@link LayoutFactory#WIDTH_THRESHOLD} 미만인 경우 적용됩니다.
     */
    final class SmallShoppingLayout implements ShoppingLayoutSpec {
        /**
         * These are the values for narrow widths. Compared with LargeShoppingLayout, the card,
         * image, thumbnail, icon, button, name text and sub text are smaller, while the bottom
         * padding and gap are larger. Top padding, price text size and both margins are the same.
         */
        public final float cardHeight = 360f;
        public final float topPadding = 12f;
        public final float bottomPadding = 36f;
        public final float imageHeight = 92f;
        public final float thumbnailSize = 50f;
        public final float gap = 6.5f;
        public final float nameTextSize = 19f;
        public final float subTextSize = 16f;
        public final float priceTextSize = 18f;
        public final float buttonHeight = 20f;
        public final float iconSize = 24f;
        public final float marginStart = 30f;
        public final float marginEnd = 12f;

        @Override
        public float getCardHeight() {
            return cardHeight;
        }

        @Override
        public float getGap() {
            return gap;
        }

        @Override
        public float getTopPadding() {
            return topPadding;
        }

        @Override
        public float getBottomPadding() {
            return bottomPadding;
        }
        @Override
        public float getImageHeight() {
            return imageHeight;
        }

        @Override
        public float getNameTextSize() {
            return nameTextSize;
        }

        @Override
        public float getSubTextSize() {
            return subTextSize;
        }

        @Override
        public float getButtonHeight() {
            return buttonHeight;
        }

        @Override
        public float getMarginStart() {
            return marginStart;
        }

        @Override
        public float getMarginEnd() {
            return marginEnd;
        }

        @Override
        public float getPriceTextSize() {
            return priceTextSize;
        }

        @Override
        public float getThumbnailSize() {
            return thumbnailSize;
        }

        @Override
        public float getIconSize() {
            return iconSize;
        }
    }

    /**
     * 가로 넓이가 {@link LayoutFactory#WIDTH_THRESHOLD} 이상인 경우 적용됩니다.
     */
    final class LargeShoppingLayout implements ShoppingLayoutSpec {
        /**
         * These are the values for wide widths. The card grows from 360 to 393 and the thumbnail
         * from 50 to 64, while the bottom padding shrinks from 36 to 28, so getTotalHeight stays
         * at 140.
         */
        public final float cardHeight = 393f;
        public final float topPadding = 12f;
        public final float imageHeight = 100f;
        public final float thumbnailSize = 64f;
        public final float gap = 6f;
        public final float bottomPadding = 28f;
        public final float nameTextSize = 20f;
        public final float subTextSize = 17f;
        public final float priceTextSize = 18f;
        public final float buttonHeight = 24f;
        public final float iconSize = 36f;
        public final float marginStart = 30f;
        public final float marginEnd = 12f;

        @Override
        public float getCardHeight() {
            return cardHeight;
        }

        @Override
        public float getGap() {
            return gap;
        }

        @Override
        public float getTopPadding() {
            return topPadding;
        }

        @Override
        public float getBottomPadding() {
            return bottomPadding;
        }

        @Override
        public float getImageHeight() {
            return imageHeight;
        }

        @Override
        public float getNameTextSize() {
            return nameTextSize;
        }

        @Override
        public float getSubTextSize() {
            return subTextSize;
        }

        @Override
        public float getButtonHeight() {
            return buttonHeight;
        }

        @Override
        public float getMarginStart() {
            return marginStart;
        }

        @Override
        public float getMarginEnd() {
            return marginEnd;
        }

        @Override
        public float getPriceTextSize() {
            return priceTextSize;
        }

        @Override
        public float getThumbnailSize() {
            return thumbnailSize;
        }

        @Override
        public float getIconSize() {
            return iconSize;
        }
    }
}
