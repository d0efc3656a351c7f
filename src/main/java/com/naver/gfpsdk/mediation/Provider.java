package com.naver.gfpsdk.mediation;

import ad.view.CreativeType;
import ad.view.ProductType;
import ad.view.RenderType;

import com.naver.gfpsdk.internal.SubRenderType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies which rendering types, product types, creative types, and sub-types a provider supports.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provider {

    /**
     * Returns {@link RenderType}.
     */
    RenderType[] renderType();

    /**
     * Returns {@link ProductType}.
     */
    ProductType productType() default ProductType.BANNER;

    /**
     * Returns {@link CreativeType}.
     */
    CreativeType[] creativeType();

    /**
     * Returns {@link SubRenderType}.
     */
    SubRenderType renderSubType() default SubRenderType.NONE;

}
