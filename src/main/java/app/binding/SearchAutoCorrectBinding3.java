/*
 * Links a SearchAutoCorrectView and a GuideKeyword item to a guide row. The keyword's title fills
 * searchAutoExtSubText, the keyword becomes the tag of autoGuideLayout and gotoGuideLinkIcon, and
 * clicks on those two views go to the SearchAutoCorrectView. Each setter sets a bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears the flags under the lock and
 * updates only the views whose input bits are set, reusing one SearchClickListener across passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public class SearchAutoCorrectBinding3 extends SearchAutoCorrectBinding2 {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with these IDs land at indices 4 and 5 of the six-slot array built by mapBindings, and
   * the constructor passes those slots to the superclass.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search_auto_ext_text, 4);
    sViewsWithIds.put(R.id.search_auto_ext_view, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout autoCorrectLayout;
  // listeners
  public SearchClickListener clickListener;

  /**
   * Bit 0x1 marks the view input as changed, 0x2 the keyword and 0x4 a full invalidation; starting
   * at -1 sets every bit.
   */
  public long dirtyFlags = -1L;
  public SearchAutoCorrectBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public SearchAutoCorrectBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[5]
        );
    // Tags are cleared on the views this binding writes, so later values come only from
    // executeBindings.
    this.autoGuideLayout.setTag(null);
    this.gotoGuideLinkIcon.setTag(null);
    this.autoCorrectLayout = (ConstraintLayout) bindings[0];
    this.autoCorrectLayout.setTag(null);
    this.searchAutoExtSubText.setTag(null);
    setRootTag(root);
    // Sets 0x4, which lies in both masks 0x5 and 0x6, so the first pass applies both inputs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // IDs other than 251 and 4 return false; a value of the wrong type throws ClassCastException
    // at the cast.
    if (251 == variableId) {
        setAutoCorrectView((SearchAutoCorrectView) variable);
    }
    else if (4 == variableId) {
        setSearchItem((SearchAutoVo.GuideKeyword) variable);
    }
    else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setAutoCorrectView(@Nullable SearchAutoCorrectView AutoCorrectView) {
    this.mAutoCorrectView = AutoCorrectView;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }
  @Override
  public void setSearchItem(@Nullable SearchAutoVo.GuideKeyword SearchItem) {
    this.mSearchItem = SearchItem;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
    java.lang.String searchItemTitle = null;
    com.minovo.android.act.main.search.SearchAutoCorrectView autoCorrectView = mAutoCorrectView;
    SearchClickListener autoCorrectViewOnClickListener = null;
    com.minovo.android.act.main.search.SearchAutoVo.GuideKeyword searchItem = mSearchItem;

    // Example: after only setAutoCorrectView, the flags are 0x1. Since 0x1 & 0x5 is nonzero, the
    // listener is re-pointed; since 0x1 & 0x6 is zero, tags and text stay as they were.
    if ((dirtyFlags & 0x5L) != 0) {
        if (autoCorrectView != null) {
            // one listener instance is reused and pointed at the current view
            if (this.clickListener == null) {
                this.clickListener = new SearchClickListener(0);
            }
            autoCorrectViewOnClickListener = this.clickListener.withValue(autoCorrectView);
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if (searchItem != null) {
            // read searchItem.title
            searchItemTitle = searchItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // A null searchItem writes null tags and null text, clearing what an earlier item left
        // there.
        this.autoGuideLayout.setTag(searchItem);
        this.gotoGuideLinkIcon.setTag(searchItem);
        TextViewBindingAdapter.setText(this.searchAutoExtSubText, searchItemTitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // With a null autoCorrectView the listener stays null, so any earlier click handler is
        // removed from both views.
        this.autoGuideLayout.setOnClickListener(autoCorrectViewOnClickListener);
        this.gotoGuideLinkIcon.setOnClickListener(autoCorrectViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class SearchClickListener implements android.view.View.OnClickListener{
        public com.minovo.android.act.main.search.SearchAutoCorrectView value;
                // value not final because it can be set to null
        public SearchClickListener() {
        }
        @Override
        public void onClick(android.view.View arg0) {
        // Forwards each click to the view last given to withValue.
        this.value.onClick(arg0);
        }
        public SearchClickListener withValue(com.minovo.android.act.main.search.SearchAutoCorrectView value) {
        this.value = value;
        // Returns null for a null view, so callers can pass the result straight to
        // setOnClickListener.
        return value == null ? null : this;
        }
        public SearchClickListener(int unused) {
        }
    }

}
