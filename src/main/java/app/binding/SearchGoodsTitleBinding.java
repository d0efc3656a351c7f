/*
 * Abstract data-binding base for search_goods_title, with an image, a title text and a link text.
 * It carries two bindable values: a SearchConstants.SearchOption and a SearchRecentAdapter. The
 * static bind and inflate overloads supply DataBindingUtil's default component when the caller
 * passes none and delegate to ViewDataBinding with R.layout.search_goods_title. Getters return the
 * stored values, and subclasses implement the setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchConstants;
import com.minovo.android.act.main.search.SearchRecentAdapter;

public abstract class SearchGoodsTitleBinding extends ViewDataBinding {
   @Bindable
   protected SearchConstants.SearchOption goodsItem;
   /**
    * Holds the SearchRecentAdapter given to setTitleVo; its type is an adapter, whatever the field
    * name says.
    */
   @Bindable
   protected SearchRecentAdapter titleVo;
   @NonNull
   public final ImageView ivSearchregoodsTitle;
   @NonNull
   public final TextView tvSearchregoodsTitle;
   @NonNull
   public final TextView tvSearchregoodsTitleLink;

   public SearchGoodsTitleBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSearchregoodsTitle, TextView tvSearchregoodsTitle, TextView tvSearchregoodsTitleLink) {
      super(bindingComponent, root, localFieldCount);
      this.ivSearchregoodsTitle = ivSearchregoodsTitle;
      this.tvSearchregoodsTitle = tvSearchregoodsTitle;
      this.tvSearchregoodsTitleLink = tvSearchregoodsTitleLink;
   }

   public static SearchGoodsTitleBinding bind(@NonNull View view) {
      // Delegates with the default component, so bind(view) differs from bind(view, null) only
      // when a default has been set.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static SearchGoodsTitleBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id is fixed here, so the view must have been inflated from search_goods_title
      // for the cast to succeed.
      return (SearchGoodsTitleBinding)ViewDataBinding.bind(component, view, R.layout.search_goods_title);
   }

   @NonNull
   public static SearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static SearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // As with LayoutInflater.inflate, attachToRoot has an effect only when root is non-null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static SearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (SearchGoodsTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_goods_title, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static SearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With no parent, the root gets no parent layout params until the caller adds it somewhere.
      return (SearchGoodsTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_goods_title, null, false, component);
   }

   @Nullable
   public SearchConstants.SearchOption getGoodsItem() {
      return this.goodsItem;
   }

   @Nullable
   public SearchRecentAdapter getTitleVo() {
      return this.titleVo;
   }

   /**
    * Both setters are abstract and left to the concrete subclass.
    */
   public abstract void setGoodsItem(@Nullable SearchConstants.SearchOption goodsItem);

   public abstract void setTitleVo(@Nullable SearchRecentAdapter titleVo);
}
