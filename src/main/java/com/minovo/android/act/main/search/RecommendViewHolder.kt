/*
 * Fills one recommended-product row from a SearchConstants.SearchProduct. It binds the item and
 * the SearchRecentAdapter into the layout, and shows the shop name only when a model number
 * exists. It loads a rounded image or a placeholder, formats the minimum price, and picks the
 * heart icon from zzimYn.
 */
package com.minovo.android.act.main.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendItemBinding
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader

class RecommendViewHolder(
    var binding: RecommendItemBinding,
    var context: Context,
    var adapter : SearchRecentAdapter
) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(vo: SearchConstants.SearchProduct) {
        binding.itemHandler = vo
        binding.itemModel = adapter

        //====== 모델명, 판매몰명 숨김처리
        if (AppUtils.isEmpty(vo.modelNo)){
            // With no model number the shop-name line is hidden and the model name gets two lines
            // to fill the space. The shop name is still set, so both branches leave the same text.
            binding.spmnmText.visibility = View.GONE
            binding.spmnmText.text = vo.shopName
            binding.modelNameText.maxLines = 2
        }else{
            binding.spmnmText.visibility = View.VISIBLE
            binding.spmnmText.text = vo.shopName
            binding.modelNameText.maxLines = 1
        }


        //====== 모델명
        binding.modelNameText.text = vo.modelName


        //====== 이미지
        var imgUrl: String = if (vo.imageSrc == "")  vo.imageSrc2 else vo.imageSrc
        // imageSrc falls back to imageSrc2 only when it is exactly empty. If both are empty, the
        // placeholder drawable is set directly.
        if (imgUrl.length > 0) {
            // A 4dp corner radius is converted to pixels for the current screen density.
            val radius = AppUtils.dpToPx(context, 4)
            GlideImageLoader.loadRounded(context, imgUrl, radius, binding.itemImage, R.drawable.placeholder_image)
        }else{
            binding.itemImage.setImageResource(R.drawable.placeholder_image)
        }


        //====== 최저 가격
        binding.priceText.text = AppUtils.formatPrice(vo.minPrice)


        //=========== 가격관심 하트 구독 상태 표시
        if (vo.zzimYn == "Y"){
            // Only the exact value "Y" shows the subscribed icon; any other value shows the
            // unsubscribed one.
            binding.subscriptImage.setImageResource(R.drawable.subscribed_icon)
        }else{
            binding.subscriptImage.setImageResource(R.drawable.unsubscribed_icon)
        }

    }
}
