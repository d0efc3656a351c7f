/*
 * Concrete data binding for a search keyword row, extending SearchBinding with two variables: a
 * SearchAutoCorrectView that handles clicks and a SearchAutoVo.PopularKeyword item. Each setter
 * stores its value, sets its dirty bit, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and applies only the parts they
 * mark. The item becomes the tag of three views, and the correct view is wrapped in one reused
 * CorrectClickListener that is installed as the click listener of those views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public class SearchCorrectBinding2 extends SearchBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 to 6 are found by these ids; the constructor reads slots 0 to 6 from the seven-entry
    // array.
    sViewsWithIds.put(R.id.autoKeywordText, 4);
    sViewsWithIds.put(R.id.autoKeywordBarrier, 5);
    sViewsWithIds.put(R.id.autoKeywordLine, 6);
  }

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @Nullable
  public CorrectClickListener correctClickListener;

  // bit 0: autoCorrectView, bit 1: searchItem, bit 2: invalidateAll
  public long dirtyFlags = -1L;

  public SearchCorrectBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public SearchCorrectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Argument order follows SearchBinding's constructor, so each slot index must match the type
    // it is cast to.
    super(bindingComponent, root, 0, (Barrier)bindings[5], (ImageView)bindings[3], (LinearLayout)bindings[1], (TextView)bindings[4], (TextView)bindings[2], (View)bindings[6]);
    this.ivSearchView.setTag(null);
    this.llAutoKeyword.setTag(null);
    this.rootConstraintLayout = (ConstraintLayout)bindings[0];
    this.rootConstraintLayout.setTag(null);
    this.tvKeywordRecentDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone is enough: executeBindings tests masks 0x5 and 0x6, both of which include
        // it, so every part is reapplied.
        dirtyFlags = 0x4L;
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
    // Ids 251 and 5 are the same property ids the setters pass to notifyPropertyChanged; any other
    // id returns false.
    if (251 == variableId) {
      setAutoCorrectView((SearchAutoCorrectView) variable);
    }
    else if (5 == variableId) {
      setSearchItem((SearchAutoVo.PopularKeyword) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAutoCorrectView(@Nullable SearchAutoCorrectView SearchCorrectView) {
    this.autoCorrectView = SearchCorrectView;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }
  @Override
  public void setSearchItem(@Nullable SearchAutoVo.PopularKeyword SearchKeywords) {
    this.searchItem = SearchKeywords;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SearchAutoVo.PopularKeyword searchItem = this.searchItem;
    CorrectClickListener autoCorrectViewOnClickAndroidViewViewOnClickListener = null;
    SearchAutoCorrectView autoCorrectView = this.autoCorrectView;

    // Mask 0x5 means bit 0 or bit 2. Example: after only setSearchItem the flags are 0x2, and 0x2
    // & 0x5 is 0, so the listener is left alone; 0x2 & 0x6 is 2, so the tags are updated.
    if ((dirtyFlags & 0x5L) != 0) {
      if (autoCorrectView != null) {
        // Creates the listener once and reuses it afterwards. setValue returns null for a null
        // view, and a null autoCorrectView leaves the local null, so in either case the three
        // views get no click listener.
        autoCorrectViewOnClickAndroidViewViewOnClickListener = (((correctClickListener == null) ? (correctClickListener = new CorrectClickListener(0)) : correctClickListener).setValue(autoCorrectView));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.ivSearchView.setTag(searchItem);
      this.llAutoKeyword.setTag(searchItem);
      this.tvKeywordRecentDate.setTag(searchItem);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.ivSearchView.setOnClickListener(autoCorrectViewOnClickAndroidViewViewOnClickListener);
      this.llAutoKeyword.setOnClickListener(autoCorrectViewOnClickAndroidViewViewOnClickListener);
      this.tvKeywordRecentDate.setOnClickListener(autoCorrectViewOnClickAndroidViewViewOnClickListener);
    }
  }

  public static class CorrectClickListener implements android.view.View.OnClickListener{
    public SearchAutoCorrectView value;

    public CorrectClickListener() {
    }

    public CorrectClickListener(int unused) {
    }

    public CorrectClickListener setValue(SearchAutoCorrectView value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
// Forwards the clicked view to the stored SearchAutoCorrectView; executeBindings installs this
// listener only when that value is non-null.
this.value.onClick(arg0);
    }
  }
}
