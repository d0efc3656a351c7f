/*
 * Gives typed references to ten views of the cell_search_official_row layout, including a Barrier,
 * a delete ImageButton and several TextViews, along with one bindable SearchAutoVo.BrandKeyword
 * item. The static inflate and bind methods build or wrap the view tree through ViewDataBinding
 * with that layout id and cast the result to this type. setItem, implemented by a subclass, passes
 * the item in, and getItem reads the stored field back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoVo;

public abstract class SearchOfficialRowBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View border;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout rightButtonLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View logoFilter;

  /**
   * Null until assigned, so getItem returns null before the first assignment.
   */
  @Bindable
  protected SearchAutoVo.BrandKeyword item;

  public SearchOfficialRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierIcons, View border, ImageButton btnSearchRecentDelete,
      ConstraintLayout clSearchRowOfficail, ImageView ivRowOfficailLogo,
      LinearLayout rightButtonFrame, TextView tvRowOfficailSubtitle, TextView tvRowOfficialBrand,
      TextView tvSearchRecentDate, View vRowOfficailLogoFilter) {
    // Two parameters are plain Views (border and logo filter) and three are TextViews, so argument
    // order alone tells them apart. The assignments below map each one to its field by name, and a
    // swapped pair would compile without error.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrierIcons;
    this.border = border;
    this.deleteButton = btnSearchRecentDelete;
    this.rowLayout = clSearchRowOfficail;
    this.logoImage = ivRowOfficailLogo;
    this.rightButtonLayout = rightButtonFrame;
    this.subtitleText = tvRowOfficailSubtitle;
    this.brandText = tvRowOfficialBrand;
    this.dateText = tvSearchRecentDate;
    this.logoFilter = vRowOfficailLogoFilter;
  }

  /**
   * Null is accepted; how the row reacts to it is decided by the subclass.
   */
  public abstract void setItem(@Nullable SearchAutoVo.BrandKeyword item);

  @Nullable
  public SearchAutoVo.BrandKeyword getItem() {
    return this.item;
  }

  @NonNull
  public static SearchOfficialRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchOfficialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null so the inflater can add the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchOfficialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next share the same layout id, and the cast relies on that id.
    return (SearchOfficialRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_search_official_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchOfficialRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchOfficialRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_search_official_row, null, false, component);
  }

  public static SearchOfficialRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchOfficialRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a row inflated from cell_search_official_row; any other view makes the bind or
    // the cast fail.
    return (SearchOfficialRowBinding)ViewDataBinding.bind(component, view, R.layout.cell_search_official_row);
  }
}
