/*
 * Turns five nullable Boolean inputs into the look of a sort and filter bar. Each setter stores
 * its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings takes and clears
 * the flags under the lock, unboxes each changed input with null read as false, and updates only
 * the views tied to that bit. The two sort labels get bold style and a selected or normal color,
 * sortingTitleLayout and filterContainer are hidden by their inputs, and the last input shows
 * sortDeleteIcon and picks the card stroke color.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class SearchFilterBinding3 extends BravatecSortBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps six layout IDs to slots 7 through 12 of the thirteen-entry array from mapBindings, which
   * the constructor then hands to the superclass.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sort_menu_layout, 7);
    sViewsWithIds.put(R.id.sort_line_view, 8);
    sViewsWithIds.put(R.id.sort_option_layout, 9);
    sViewsWithIds.put(R.id.sort_search_edit, 10);
    sViewsWithIds.put(R.id.sort_bottom_view, 11);
    sViewsWithIds.put(R.id.sort_list_layout, 12);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LinearLayout filterContainer;
  @NonNull
  public final MaterialCardView filterCard;

  /**
   * Input bits are 0x1 mSortTextVisible, 0x2 mLoadingVisible, 0x4 mSearchTextVisible, 0x8
   * mDeleteVisible, 0x10 mPopularSortVisible and 0x20 full invalidation; starting at -1 sets all
   * of them.
   */
  public long dirtyFlags = -1L;
  public SearchFilterBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public SearchFilterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed by position and must match the superclass constructor. Slot 0 becomes
    // rootLayout, and slots 4 and 5 are kept here as filterContainer and filterCard.
    super(bindingComponent, root, 0
        , (EditText) bindings[10]
        , (ImageView) bindings[6]
        , (View) bindings[8]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[11]
        );
    this.sortDeleteIcon.setTag(null);
    this.sortingTitleLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.filterContainer = (LinearLayout) bindings[4];
    this.filterContainer.setTag(null);
    this.filterCard = (MaterialCardView) bindings[5];
    this.filterCard.setTag(null);
    this.popularSortText.setTag(null);
    this.sortTextView.setTag(null);
    setRootTag(root);
    // Sets 0x20, which lies in every mask from 0x21 to 0x30 checked in executeBindings, so the
    // first pass updates every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes each known variable ID to its setter and returns false for any other; a non-Boolean
    // value throws ClassCastException.
    if (178 == variableId) {
        setSortTextVisible((java.lang.Boolean) variable);
    }
    else if (177 == variableId) {
        setLoadingVisible((java.lang.Boolean) variable);
    }
    else if (170 == variableId) {
        setSearchTextVisible((java.lang.Boolean) variable);
    }
    else if (129 == variableId) {
        setDeleteVisible((java.lang.Boolean) variable);
    }
    else if (179 == variableId) {
        setPopularSortVisible((java.lang.Boolean) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setSortTextVisible(@Nullable Boolean SortTextVisible) {
    this.mSortTextVisible = SortTextVisible;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }
  @Override
  public void setLoadingVisible(@Nullable Boolean LoadingVisible) {
    this.mLoadingVisible = LoadingVisible;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setSearchTextVisible(@Nullable Boolean SearchTextVisible) {
    this.mSearchTextVisible = SearchTextVisible;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  @Override
  public void setDeleteVisible(@Nullable Boolean DeleteVisible) {
    this.mDeleteVisible = DeleteVisible;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }
  @Override
  public void setPopularSortVisible(@Nullable Boolean PopularSortVisible) {
    this.mPopularSortVisible = PopularSortVisible;
    synchronized(this) {
        dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets its
    // bit again and asks for another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean isTextPopular = false;
    int textPopularColor = 0;
    int LoadingVisibleIsTextSearchingColor = 0;
    int GONESortDeleteIcon = 0;
    int LoadingVisibleIsTextSearchingGONEVISIBLE = 0;
    int GONEVISIBLESortingTitleLayout = 0;
    boolean isTextPopularSortTextView = false;
    // The locals keep their own names, but each mask reads one field. 0x21 reads mSortTextVisible,
    // 0x22 mLoadingVisible, 0x24 mSearchTextVisible, 0x28 mDeleteVisible and 0x30
    // mPopularSortVisible.
    java.lang.Boolean IsSortOff = mSortTextVisible;
    java.lang.Boolean IsTextPopular = mLoadingVisible;
    int IsTextPopularSortTextViewColor = 0;
    java.lang.Boolean IsSearchOff = mSearchTextVisible;
    java.lang.Boolean IsTextKorea = mDeleteVisible;
    java.lang.Boolean IsTextSearching = mPopularSortVisible;

    if ((dirtyFlags & 0x21L) != 0) {

            // read IsSortOff
        isTextPopular = ViewDataBinding.safeUnbox(IsSortOff);
        if((dirtyFlags & 0x21L) != 0) {
            if(isTextPopular) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }


        // Example: a true mSortTextVisible gives popularSortText the text_selected color and bold
        // style, while false or null gives text_normal without bold.
        textPopularColor = ViewDataBinding.getColorFromResource(popularSortText, isTextPopular ? R.color.text_selected : R.color.text_normal);
    }
    if ((dirtyFlags & 0x22L) != 0) {

            // read IsTextPopular
        isTextPopularSortTextView = ViewDataBinding.safeUnbox(IsTextPopular);
        if((dirtyFlags & 0x22L) != 0) {
            if(isTextPopularSortTextView) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


        // The same rule applies to sortTextView, driven by mLoadingVisible.
        IsTextPopularSortTextViewColor = ViewDataBinding.getColorFromResource(sortTextView, isTextPopularSortTextView ? R.color.text_selected : R.color.text_normal);
    }
    if ((dirtyFlags & 0x24L) != 0) {

            // read IsSearchOff
        boolean isTextKorea = ViewDataBinding.safeUnbox(IsSearchOff);
        if((dirtyFlags & 0x24L) != 0) {
            if(isTextKorea) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }


        // Inverted: a true mSearchTextVisible hides sortingTitleLayout with GONE, and false or
        // null shows it.
        GONESortDeleteIcon = isTextKorea ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x28L) != 0) {

            // read IsTextKorea
        boolean isTextKoreaIsTextSe = ViewDataBinding.safeUnbox(IsTextKorea);
        if((dirtyFlags & 0x28L) != 0) {
            if(isTextKoreaIsTextSe) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


        // Also inverted: a true mDeleteVisible hides filterContainer.
        GONEVISIBLESortingTitleLayout = isTextKoreaIsTextSe ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x30L) != 0) {

            // read IsTextSearching
        boolean isTextSearching = ViewDataBinding.safeUnbox(IsTextSearching);
        if((dirtyFlags & 0x30L) != 0) {
            if(isTextSearching) {
                    dirtyFlags |= 0x20080L;
            }
            else {
                    dirtyFlags |= 0x10040L;
            }
        }


        // This input runs the other way. True shows sortDeleteIcon and gives the card border
        // stroke_active; false or null hides the icon with GONE and uses stroke_normal.
        LoadingVisibleIsTextSearchingColor = ViewDataBinding.getColorFromResource(filterCard, isTextSearching ? R.color.stroke_active : R.color.stroke_normal);
        LoadingVisibleIsTextSearchingGONEVISIBLE = isTextSearching ? View.VISIBLE : View.GONE;
    }
    // Views are written only after every value is computed. Example: calling only setDeleteVisible
    // leaves flags 0x8, which matches just 0x28, so only filterContainer's visibility changes.
    if ((dirtyFlags & 0x21L) != 0) {

        CustomBindingAdapter.setBoldStyle(this.popularSortText, isTextPopular);
        this.popularSortText.setTextColor(textPopularColor);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        CustomBindingAdapter.setBoldStyle(this.sortTextView, isTextPopularSortTextView);
        this.sortTextView.setTextColor(IsTextPopularSortTextViewColor);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.sortDeleteIcon.setVisibility(LoadingVisibleIsTextSearchingGONEVISIBLE);
        this.filterCard.setStrokeColor(LoadingVisibleIsTextSearchingColor);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        this.sortingTitleLayout.setVisibility(GONESortDeleteIcon);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        this.filterContainer.setVisibility(GONEVISIBLESortingTitleLayout);
    }
  }

}
