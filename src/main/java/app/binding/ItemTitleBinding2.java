/*
 * Drives a row of six menu TextViews from eight bound values: six optional captions, an integer
 * applied as the root's top margin, and an integer that selects which menu is highlighted. Each
 * setter stores its value, raises one bit in mDirtyFlags, notifies its property ID and asks for a
 * rebind. executeBindings later takes the accumulated bits, clears them and updates only the views
 * whose bits are set. setVariable maps property IDs onto the same setters. invalidateAll raises a
 * bit that every update check includes, which forces a full refresh.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

public class ItemTitleBinding2 extends MenuItemBinding {
    /**
     * Index of the highlighted menu, written by setTitleColorRes; positions 0 to 5 map to
     * textMenu1 to textMenu6.
     */
    @Nullable
    private Integer mSelectedPosition;
    /**
     * Caption fields mTitle1 to mTitle6 feed textMenu1 to textMenu6, but the setters that write
     * them are named in a different order; for example, setFirstText writes mTitle3.
     */
    @Nullable
    private String mTitle1;
    @Nullable
    private String mTitle2;
    @Nullable
    private String mTitle3;
    @Nullable
    private String mTitle4;
    @Nullable
    private String mTitle5;
    @Nullable
    private String mTitle6;
    /**
     * Top margin for rootLayout, written by setBackgroundRes.
     */
    @Nullable
    private Integer mTopMargin;
  public static final @Nullable IncludedLayouts INCLUDES = null;

  /**
   * Views the base class locates by resource ID, each with its slot in the bindings array:
   * menu_view_1 goes to slot 7 and menu_view_2 to slot 8.
   */
  public static final @Nullable SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(R.id.menu_view_1, 7);
    VIEWS_WITH_IDS.put(R.id.menu_view_2, 8);
  }
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a nine-slot array. Slot 0 is the root layout, slots 1 to 6 are the
    // TextViews passed to the parent constructor, and slots 7 and 8 are the two views listed in
    // VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }
  public ItemTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the view tags now that the references are held.
    this.rootLayout.setTag(null);
    this.textMenu1.setTag(null);
    this.textMenu2.setTag(null);
    this.textMenu3.setTag(null);
    this.textMenu4.setTag(null);
    this.textMenu5.setTag(null);
    this.textMenu6.setTag(null);
    setRootTag(root);
    // Starts with a full refresh so every view reflects the initial, all-null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x100 alone is enough, because every mask tested in
        // executeBindings includes it (0x101, 0x120, 0x140 and so on).
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any raised bit means some view is stale until the next executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each recognised property ID routes to the setter that notifies that same ID; an unknown ID
    // leaves everything unchanged and returns false.
    boolean variableSet = true;
    if (291 == variableId) {
      setBackgroundRes((Integer) variable);
    }
    else if (284 == variableId) {
      setFirstText((String) variable);
    }
    else if (287 == variableId) {
      setFourthText((String) variable);
    }
    else if (283 == variableId) {
      setDescription((String) variable);
    }
    else if (286 == variableId) {
      setThirdText((String) variable);
    }
    else if (282 == variableId) {
      setTitle((String) variable);
    }
    else if (259 == variableId) {
      setTitleColorRes((Integer) variable);
    }
    else if (285 == variableId) {
      setSecondText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundRes(@Nullable Integer TopMargin) {
    this.mTopMargin = TopMargin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }
  @Override
  public void setFirstText(@Nullable String Title3) {
    this.mTitle3 = Title3;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }
  @Override
  public void setFourthText(@Nullable String Title6) {
    this.mTitle6 = Title6;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }
  @Override
  public void setDescription(@Nullable String Title2) {
    this.mTitle2 = Title2;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }
  @Override
  public void setThirdText(@Nullable String Title5) {
    this.mTitle5 = Title5;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title1) {
    this.mTitle1 = Title1;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }
  @Override
  public void setTitleColorRes(@Nullable Integer SelectedPosition) {
    this.mSelectedPosition = SelectedPosition;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(259);
    super.requestRebind();
  }
  @Override
  public void setSecondText(@Nullable String Title4) {
    this.mTitle4 = Title4;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the pending bits under the lock, so a setter that runs during this pass
    // raises bits for the next pass instead of having them lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the fields once so the whole pass works from one set of values.
    java.lang.Integer topMargin = mTopMargin;
    java.lang.String title3 = mTitle3;
    java.lang.String title6 = mTitle6;
    java.lang.String title2 = mTitle2;
    java.lang.String title5 = mTitle5;
    java.lang.String title1 = mTitle1;
    java.lang.Integer selectedPosition = mSelectedPosition;
    java.lang.String title4 = mTitle4;

    int textMenu1TextColor = 0;
    boolean selectedPositionEquals2 = false;
    boolean selectedPositionEquals3 = false;
    Drawable textMenu1Background = null;
    int textMenu5TextColor = 0;
    boolean selectedPositionEquals4 = false;
    boolean selectedPositionEquals5 = false;
    Drawable textMenu5Background = null;
    Drawable textMenu4Background = null;
    int textMenu4TextColor = 0;
    int textMenu3TextColor = 0;
    Drawable textMenu3Background = null;
    int textMenu6TextColor = 0;
    Drawable textMenu6Background = null;
    Drawable textMenu2Background = null;
    int textMenu2TextColor = 0;
    boolean selectedPositionEquals0 = false;
    boolean selectedPositionEquals1 = false;

    // 0x140 is the selection bit 0x40 plus the full-refresh bit 0x100; only then are colors and
    // backgrounds recomputed.
    if ((dirtyFlags & 0x140L) != 0) {

      // the menu at the selected position is highlighted
      int selectedPositionInt = ViewDataBinding.safeUnbox(selectedPosition);

      // safeUnbox turns a null position into 0, so with no selection textMenu1 is highlighted. Any
      // value outside 0 to 5 leaves all six menus in the default style.
      selectedPositionEquals0 = (selectedPositionInt) == (0);
      selectedPositionEquals1 = (selectedPositionInt) == (1);
      selectedPositionEquals2 = (selectedPositionInt) == (2);
      selectedPositionEquals3 = (selectedPositionInt) == (3);
      selectedPositionEquals4 = (selectedPositionInt) == (4);
      selectedPositionEquals5 = (selectedPositionInt) == (5);
    if((dirtyFlags & 0x140L) != 0) {
        if(selectedPositionEquals0) {
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x2000L;
        }
    }
    if((dirtyFlags & 0x140L) != 0) {
        if(selectedPositionEquals1) {
                dirtyFlags |= 0x4000000L;
                dirtyFlags |= 0x100000L;
        }
        else {
                dirtyFlags |= 0x2000000L;
                dirtyFlags |= 0x80000L;
        }
    }
    if((dirtyFlags & 0x140L) != 0) {
        if(selectedPositionEquals2) {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x800L;
        }
    }
    if((dirtyFlags & 0x140L) != 0) {
        if(selectedPositionEquals3) {
                dirtyFlags |= 0x10000000L;
                dirtyFlags |= 0x40000L;
        }
        else {
                dirtyFlags |= 0x8000000L;
                dirtyFlags |= 0x20000L;
        }
    }
    if((dirtyFlags & 0x140L) != 0) {
        if(selectedPositionEquals4) {
                dirtyFlags |= 0x100000000L;
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x80000000L;
                dirtyFlags |= 0x200L;
        }
    }
    if((dirtyFlags & 0x140L) != 0) {
        if(selectedPositionEquals5) {
                dirtyFlags |= 0x40000000L;
                dirtyFlags |= 0x1000000L;
        }
        else {
                dirtyFlags |= 0x20000000L;
                dirtyFlags |= 0x800000L;
        }
    }
        // Each menu gets menu_text_selected and menu_bg_selected when its index matches, and
        // otherwise the default color and drawable. For position 3, textMenu4 is selected and the
        // other five use defaults.
        textMenu1TextColor = ViewDataBinding.getColorFromResource(textMenu1, selectedPositionEquals0 ? R.color.menu_text_selected : R.color.menu_text_default);
        textMenu1Background = selectedPositionEquals0 ? AppCompatResources.getDrawable(textMenu1.getContext(), R.drawable.menu_bg_selected) : AppCompatResources.getDrawable(textMenu1.getContext(), R.drawable.menu_bg_default);
        textMenu5TextColor = ViewDataBinding.getColorFromResource(textMenu5, selectedPositionEquals4 ? R.color.menu_text_selected : R.color.menu_text_default);
        textMenu5Background = selectedPositionEquals4 ? AppCompatResources.getDrawable(textMenu5.getContext(), R.drawable.menu_bg_selected) : AppCompatResources.getDrawable(textMenu5.getContext(), R.drawable.menu_bg_default);
        textMenu4Background = selectedPositionEquals3 ? AppCompatResources.getDrawable(textMenu4.getContext(), R.drawable.menu_bg_selected) : AppCompatResources.getDrawable(textMenu4.getContext(), R.drawable.menu_bg_default);
        textMenu4TextColor = ViewDataBinding.getColorFromResource(textMenu4, selectedPositionEquals3 ? R.color.menu_text_selected : R.color.menu_text_default);
        textMenu3TextColor = ViewDataBinding.getColorFromResource(textMenu3, selectedPositionEquals2 ? R.color.menu_text_selected : R.color.menu_text_default);
        textMenu3Background = selectedPositionEquals2 ? AppCompatResources.getDrawable(textMenu3.getContext(), R.drawable.menu_bg_selected) : AppCompatResources.getDrawable(textMenu3.getContext(), R.drawable.menu_bg_default);
        textMenu6TextColor = ViewDataBinding.getColorFromResource(textMenu6, selectedPositionEquals5 ? R.color.menu_text_selected : R.color.menu_text_default);
        textMenu6Background = selectedPositionEquals5 ? AppCompatResources.getDrawable(textMenu6.getContext(), R.drawable.menu_bg_selected) : AppCompatResources.getDrawable(textMenu6.getContext(), R.drawable.menu_bg_default);
        textMenu2Background = selectedPositionEquals1 ? AppCompatResources.getDrawable(textMenu2.getContext(), R.drawable.menu_bg_selected) : AppCompatResources.getDrawable(textMenu2.getContext(), R.drawable.menu_bg_default);
        textMenu2TextColor = ViewDataBinding.getColorFromResource(textMenu2, selectedPositionEquals1 ? R.color.menu_text_selected : R.color.menu_text_default);
    }
    if (((dirtyFlags & 0x101L) != 0)) {
        // Runs on bit 0x1 or a full refresh; the margin value, null included, goes to
        // CustomBindingAdapter.setMarginTopPx unchanged.
        CustomBindingAdapter.setMarginTopPx(this.rootLayout, topMargin);
    }
    if (((dirtyFlags & 0x120L) != 0)) {
        // Each caption goes through CustomBindingAdapter.setTextOrGone only when its own bit or
        // 0x100 is set; for textMenu1 the mask is 0x120.
        CustomBindingAdapter.setTextOrGone(this.textMenu1, title1);
    }
    if (((dirtyFlags & 0x140L) != 0)) {
        // Colors and backgrounds are written together for all six menus, so moving the selection
        // from 1 to 4 resets the old menu and highlights the new one in the same pass.
        this.textMenu1.setBackground(textMenu1Background);
        this.textMenu1.setTextColor(textMenu1TextColor);
        this.textMenu2.setBackground(textMenu2Background);
        this.textMenu2.setTextColor(textMenu2TextColor);
        this.textMenu3.setBackground(textMenu3Background);
        this.textMenu3.setTextColor(textMenu3TextColor);
        this.textMenu4.setBackground(textMenu4Background);
        this.textMenu4.setTextColor(textMenu4TextColor);
        this.textMenu5.setBackground(textMenu5Background);
        this.textMenu5.setTextColor(textMenu5TextColor);
        this.textMenu6.setBackground(textMenu6Background);
        this.textMenu6.setTextColor(textMenu6TextColor);
    }
    if (((dirtyFlags & 0x108L) != 0)) {
        CustomBindingAdapter.setTextOrGone(this.textMenu2, title2);
    }
    if (((dirtyFlags & 0x102L) != 0)) {
        CustomBindingAdapter.setTextOrGone(this.textMenu3, title3);
    }
    if (((dirtyFlags & 0x180L) != 0)) {
        CustomBindingAdapter.setTextOrGone(this.textMenu4, title4);
    }
    if (((dirtyFlags & 0x110L) != 0)) {
        CustomBindingAdapter.setTextOrGone(this.textMenu5, title5);
    }
    if (((dirtyFlags & 0x104L) != 0)) {
        CustomBindingAdapter.setTextOrGone(this.textMenu6, title6);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then sets it to exactly 0x100.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
