/*
 * Tells ListAdapter which entries of the mixed search list are the same item and whether a matched
 * item needs rebinding. Identity is decided by hashCode alone. Content equality compares chosen
 * fields for each class, and a class that is not listed always counts as unchanged.
 */
package com.minovo.android.act.main.search

import androidx.recyclerview.widget.DiffUtil

import com.minovo.android.act.main.mygoods.MyItemWrapper

  class SearchRecentDiffCallback : DiffUtil.ItemCallback<Any>() {
      override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
          // newItem is cast to the old item's class, relying on areItemsTheSame having matched the
          // two first.
          if (oldItem is SearchConstants.SearchOption) {
              var oldVo = oldItem as SearchConstants.SearchOption
              var newVo = newItem as SearchConstants.SearchOption
              return if (oldVo.keyword == newVo.keyword && oldVo.count == newVo.count && oldVo.label == newVo.label) true else false
          } else if (oldItem is SearchConstants.SearchTag) {
              // Filter rows are never treated as changed, so a matched one is not rebound.
              return true
          } else if (oldItem is SearchConstants.ItemList) {
              var oldVo = oldItem as SearchConstants.ItemList
              var newVo = newItem as SearchConstants.ItemList
              // Only the item count is compared, so a category list with the same size but
              // different entries is not rebound.
              return if ((oldVo.items.size == newVo.items.size)) true else false
          } else if (oldItem is MyItemWrapper) {
              var oldVo = oldItem as MyItemWrapper
              var newVo = newItem as MyItemWrapper
              // Wrapper items also rebind when nothing but their zzim flag flips.
              return if ((oldVo.modelNo == newVo.modelNo) && (oldVo.modelName == newVo.modelName) &&
                  oldVo.plNo == newVo.plNo &&
                  oldVo.mksp_model_no == newVo.mksp_model_no &&
                  oldVo.mRecentVo.jsonData.zzimYN == newVo.mRecentVo.jsonData.zzimYN
              ) true else false
          } else if (oldItem is SearchConstants.SearchProduct) {
              var oldVo = oldItem as SearchConstants.SearchProduct
              var newVo = newItem as SearchConstants.SearchProduct
              return if ((oldVo.zzimYn == newVo.zzimYn) &&
                  (oldVo.modelNo == newVo.modelNo) &&
                  (oldVo.modelName == newVo.modelName) &&
                  (oldVo.plNumber == newVo.plNumber) &&
                  (oldVo.imageSrc == newVo.imageSrc)
              ) true else false
          } else

              return true;

      }

      /**
       * Two entries count as the same item when their hashes match, the same value getItemId
       * returns.
       */
      override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
          return oldItem.hashCode() == newItem.hashCode()
      }
  }
