/*
 * Binds one alarm list row. Each setter stores a value in a field inherited from
 * ProductListBinding, sets one bit in dirtyFlags under the lock and requests a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Every mask it tests includes 0x100, the bit invalidateAll sets, so a full invalidation
 * recomputes everything. Images, highlighted text, alpha and margins go through
 * CustomBindingAdapter helpers, while visibility, rotation, background and adapter are set on the
 * views directly. setVariable routes generic variable ids to the same setters.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.model.response.AlarmData;
import fentatec.adapter.FentaTecAdapterItem;
import text.TextFormatter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Concrete binding for the alarm row. ProductListBinding supplies both the view fields assigned
 * through the super constructor and the variable fields that the setters below write.
 */
public class AlarmDataBinding extends ProductListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Lists views that have ids but no binding expressions. Their values 18, 19 and 20 are their
   * slots in the bindings array, which the second constructor casts to ConstraintLayout,
   * RelativeLayout and TextView.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content_layout, 18);
    viewsWithIds.put(R.id.header_layout, 19);
    viewsWithIds.put(R.id.label_text, 20);
  }

  /**
   * Pending-change bits, always written inside synchronized (this). The constructor first sets
   * every bit with -1, then invalidateAll replaces that with 0x100.
   */
  public long dirtyFlags;

  public AlarmDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an array of 21 slots (indices 0 to 20), placing the views
    // listed in viewsWithIds at 18 to 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }

  public AlarmDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the casts must match the parameter order of the ProductListBinding constructor.
    // For example, bindings[0] becomes alarmLayout and bindings[1] becomes alarmImage, as the
    // setTag calls below confirm.
    super(bindingComponent, root, 0, (ImageView)bindings[1], (ImageView)bindings[10], (ImageView)bindings[17], (ImageView)bindings[16], (ConstraintLayout)bindings[0], (LinearLayoutCompat)bindings[13], (LinearLayoutCompat)bindings[8], (LinearLayoutCompat)bindings[15], (RelativeLayout)bindings[19], (View)bindings[7], (ConstraintLayout)bindings[18], (RecyclerView)bindings[11], (TextView)bindings[20], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[2], (View)bindings[12], (View)bindings[14]);
    this.dirtyFlags = -1L;
    // Clears the tags that mapBindings used to find each view. setRootTag then attaches this
    // binding to the root.
    this.alarmImage.setTag(null);
    this.moreImage.setTag(null);
    this.productImage.setTag(null);
    this.productImageExtended.setTag(null);
    this.alarmLayout.setTag(null);
    this.changeAlarmSettingLayout.setTag(null);
    this.moreLayout.setTag(null);
    this.purchaseLayout.setTag(null);
    this.spaceLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.content1Text.setTag(null);
    this.content2Text.setTag(null);
    this.dateText.setTag(null);
    this.moreText.setTag(null);
    this.saleText.setTag(null);
    this.titleText.setTag(null);
    this.line.setTag(null);
    this.line2.setTag(null);
    setRootTag(root);
    // Ends construction with only the full-rebind bit set, so the first pass applies every value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
    this.adapter = Adapter;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable FentaTecAdapterItem.DataItem AlarmData) {
    this.item = AlarmData;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setLast(boolean IsShowMoreList) {
    this.isFirst = IsShowMoreList;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public void setLevel(@Nullable Integer SubListCount) {
    this.level = SubListCount;
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(273);
    super.requestRebind();
  }

  @Override
  public void setSpecial(boolean IsLowestPriceType) {
    this.isSpecial = IsLowestPriceType;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    } 
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setNew(boolean IsModel) {
    this.isNew = IsModel;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(118);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Dirty bits: 0x1 item, 0x2 isLast, 0x4 isFirst, 0x8 isNew, 0x10 isSelected,
    // 0x20 adapter, 0x40 isSpecial, 0x80 level, 0x100 full rebind
    FentaTecAdapterItem.DataItem item = this.item;
    boolean isLast = this.isLast;
    boolean isFirst = this.isFirst;
    boolean isNew = this.isNew;
    boolean isSelected = this.isSelected;
    RecyclerView.Adapter adapter = this.adapter;
    boolean isSpecial = this.isSpecial;
    Integer level = this.level;
    // Mask 0x141 combines item, isSpecial and full rebind. Any of these makes the item-derived
    // values below get recomputed.
    long itemOrSpecialFlags = dirtyFlags & 0x141L;
    int singleLine = 1;
    int moreLayoutVisibility = 0;
    boolean isClicked;
    AlarmData alarmData;
    String content1Color;
    String content2Color;
    boolean content2Empty;
    boolean content2Null;
    String productImageUrl;
    String titleHighlight;
    String content2Highlight;
    String content1;
    String content1Highlight;
    String discountText;
    String alarmImageUrl;
    String date;
    String title;
    String titleColor;
    String content2;
    if (itemOrSpecialFlags != 0L) {
      long itemFlags = dirtyFlags & 0x101L;
      // isRead is consulted only when the item or full-rebind bit is set. A null item yields
      // false, which is what setAlarmAlpha then receives.
      isClicked = itemFlags != 0L && item != null ? item.isRead() : false;
      if (item != null) {
        alarmData = item.getItem();
      } else {
        alarmData = null;
      }
      if (itemFlags != 0L) {
        int discountRate;
        if (alarmData != null) {
          content1Color = alarmData.getMContents1HighlightColor();
          productImageUrl = alarmData.getMsgImgUrl();
          content1 = alarmData.getMContents1();
          title = alarmData.getMTitle();
          discountRate = alarmData.getDiscountRate();
          titleColor = alarmData.getMTitleHighlightColor();
          date = alarmData.getFrwDt();
          content1Highlight = alarmData.getMContents1Highlight();
          alarmImageUrl = alarmData.getNIconUrl();
          content2Color = alarmData.getMContents2HighlightColor();
          titleHighlight = alarmData.getMTitleHighlight();
          content2Highlight = alarmData.getMContents2Highlight();
        } else {
          content1Color = null;
          productImageUrl = null;
          content1 = null;
          title = null;
          date = null;
          content1Highlight = null;
          alarmImageUrl = null;
          content2Color = null;
          titleHighlight = null;
          content2Highlight = null;
          titleColor = null;
          discountRate = 0;
        }
        discountText = TextFormatter.concat(TextFormatter.concat("(\u25bc" + discountRate, "%"), ")");
      } else {
        discountText = null;
        titleColor = null;
        content1Color = null;
        productImageUrl = null;
        content1 = null;
        title = null;
        date = null;
        content1Highlight = null;
        alarmImageUrl = null;
        content2Color = null;
        titleHighlight = null;
        content2Highlight = null;
      }
      if (alarmData != null) {
        content2 = alarmData.getMContents2();
      } else {
        content2 = null;
      }
      // A null content2 is not counted as empty here. The null case is tracked separately through
      // content2Null.
      if (content2 != null) {
        content2Empty = content2.isEmpty();
      } else {
        content2Empty = false;
      }
      if (itemOrSpecialFlags != 0L) {
        // The empty-content2 bit 0x400000000 set here later forces emptyContent2Visibility to
        // GONE.
        if (content2Empty) {
          dirtyFlags |= 0x400000000L;
        } else {
          dirtyFlags |= 0x200000000L;
        }
      }
      long content2Flags = dirtyFlags & 0x101L;
      if (content2Flags != 0L) {
        content2Null = content2 == null;
        if (content2Flags != 0L) {
          if (content2Null) {
            dirtyFlags |= 0x1000000000L;
          } else {
            dirtyFlags |= 0x800000000L;
          }
        }
      } else {
        content2Null = false;
      }
    } else {
      alarmData = null;
      alarmImageUrl = null;
      content2 = null;
      content1 = null;
      content1Highlight = null;
      content1Color = null;
      productImageUrl = null;
      titleColor = null;
      title = null;
      discountText = null;
      date = null;
      content2Color = null;
      titleHighlight = null;
      content2Highlight = null;
      isClicked = false;
      content2Empty = false;
      content2Null = false;
    }
    int moreTextLevel;
    int recyclerViewVisibility;
    // Mask 0x184 combines isFirst, level and full rebind.
    if ((dirtyFlags & 0x184L) != 0L) {
      if ((dirtyFlags & 0x104L) != 0L) {
        if (isFirst) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
      // The list is hidden only when bit 0x4 is dirty and
      // isFirst is false.
      recyclerViewVisibility = (dirtyFlags & 0x104L) != 0L && !isFirst ? View.GONE : View.VISIBLE;
      moreTextLevel = ViewDataBinding.safeUnbox(level);
    } else {
      recyclerViewVisibility = View.VISIBLE;
      moreTextLevel = 0;
    }
    long newFlags = dirtyFlags & 0x108L;
    float lineMarginTop = 0.0F;
    float purchaseStartMargin;
    Drawable purchaseBackground;
    if (newFlags != 0L) {
      if (newFlags != 0L) {
        if (isNew) {
          dirtyFlags |= 0x4040000L;
        } else {
          dirtyFlags |= 0x2020000L;
        }
      }
      // isNew selects the special or normal line drawable, and the common_margin or common_margin3
      // dimension. getDimension returns pixels, and that value is passed unchanged to
      // setStartMarginDp at the end.
      purchaseBackground = AppCompatResources.getDrawable(this.purchaseLayout.getContext(), isNew ? R.drawable.alarmlist_special_line : R.drawable.alarmlist_normal_line);
      purchaseStartMargin = this.purchaseLayout.getResources().getDimension(isNew ? R.dimen.common_margin : R.dimen.common_margin3);
    } else {
      purchaseBackground = null;
      purchaseStartMargin = 0.0F;
    }
    long selectedFlags = dirtyFlags & 0x110L;
    int moreImageRotation;
    if (selectedFlags != 0L) {
      if (selectedFlags != 0L) {
        dirtyFlags |= isSelected ? 1048576L : 524288L;
      }
      // isSelected, which setFirst writes, turns the more arrow to 270 degrees when true and 90
      // when false. The value 0 in the other branch is never applied, because the rotation step
      // uses the same mask.
      moreImageRotation = isSelected ? 270 : 90;
    } else {
      moreImageRotation = 0;
    }
    int spaceLayoutVisibility;
    int specialOnlyVisibility;
    if ((dirtyFlags & 0x14eL) != 0L) {
      if ((dirtyFlags & 0x400000000L) != 0L) {
        dirtyFlags |= isSpecial ? 1024L : 512L;
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        dirtyFlags |= isSpecial ? 16793600L : 8396800L;
      }
      if ((dirtyFlags & 0x148L) != 0L) {
        if (isSpecial) {
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x200000L;
        }
      }
      if ((dirtyFlags & 0x144L) != 0L) {
        if (isSpecial) {
          dirtyFlags |= 0x40000000L;
        } else {
          dirtyFlags |= 0x20000000L;
        }
      }
      if ((dirtyFlags & 0x142L) != 0L) {
        dirtyFlags |= isSpecial ? 4294967296L : 2147483648L;
      }
      // When isSpecial or a full rebind is dirty, purchaseLayout and line show only for special
      // rows, and spaceLayout shows only for the others. Example: isSpecial true gives purchase
      // VISIBLE and space GONE.
      if ((dirtyFlags & 0x140L) != 0L) {
        spaceLayoutVisibility = isSpecial ? View.GONE : View.VISIBLE;
        specialOnlyVisibility = isSpecial ? View.VISIBLE : View.GONE;
      } else {
        spaceLayoutVisibility = View.VISIBLE;
        specialOnlyVisibility = View.VISIBLE;
      }
    } else {
      spaceLayoutVisibility = View.VISIBLE;
      specialOnlyVisibility = View.VISIBLE;
    }
    // Runs only when content2 was found empty above. emptyContent2Visibility then becomes GONE,
    // and content2Visibility picks it up.
    long content2EmptyFlags = dirtyFlags & 0x400000000L;
    int emptyContent2Visibility;
    if (content2EmptyFlags != 0L) {
      if (content2EmptyFlags != 0L) {
        dirtyFlags |= isSpecial ? 1024L : 512L;
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        dirtyFlags |= isSpecial ? 16793600L : 8396800L;
      }
      if ((dirtyFlags & 0x148L) != 0L) {
        if (isSpecial) {
          dirtyFlags |= 0x400000L;
        } else {
          dirtyFlags |= 0x200000L;
        }
      }
      if ((dirtyFlags & 0x144L) != 0L) {
        if (isSpecial) {
          dirtyFlags |= 0x40000000L;
        } else {
          dirtyFlags |= 0x20000000L;
        }
      }
      if ((dirtyFlags & 0x142L) != 0L) {
        dirtyFlags |= isSpecial ? 4294967296L : 2147483648L;
      }
      emptyContent2Visibility = View.GONE;
    } else {
      emptyContent2Visibility = View.VISIBLE;
    }
    boolean content2Blank;
    // True only for a non-null content2 of length 0. Bit 0x800000000 is set above only when
    // content2 is not null.
    if ((dirtyFlags & 0x800000000L) != 0L && (content2 != null ? content2.length() : 0) == 0) {
      content2Blank = true;
    } else {
      content2Blank = false;
    }
    // Example with the item bit dirty: content2 "" gives content2Empty true, so the result is
    // GONE. Content2 "x" or null gives 0, which is VISIBLE.
    int content2Visibility = (dirtyFlags & 0x141L) != 0L ? !content2Empty ? 0 : emptyContent2Visibility : 0;
    long maxLinesFlags = dirtyFlags & 0x101L;
    int content1MaxLines;
    // content1 gets 3 lines when content2 is null or empty and singleLine (1) otherwise. Example:
    // null content2 sets content2Null, which forces content2Blank and 3 lines.
    if (maxLinesFlags != 0L) {
      if (content2Null) {
        content2Blank = true;
      }
      if (maxLinesFlags != 0L) {
        dirtyFlags |= content2Blank ? 4096L : 2048L;
      }
      content1MaxLines = content2Blank ? 3 : singleLine;
    } else {
      content1MaxLines = 0;
    }
    boolean isCollapsed;
    // Bit 0x40000000 is set above only when isSpecial is true. Only then is isCollapsed taken as
    // the negation of isFirst.
    if ((dirtyFlags & 0x40000000L) != 0L) {
      if ((dirtyFlags & 0x104L) != 0L) {
        if (isFirst) {
          dirtyFlags |= 0x10000000L;
        } else {
          dirtyFlags |= 0x8000000L;
        }
      }
      isCollapsed = !isFirst;
    } else {
      isCollapsed = false;
    }
    if ((dirtyFlags & 0x400000L) != 0L && (dirtyFlags & 0x108L) != 0L) {
      if (isNew) {
        dirtyFlags |= 0x4040000L;
      } else {
        dirtyFlags |= 0x2020000L;
      }
    }
    // Overwrites only the local isNew, not the field. The setting layout and line2 show only when
    // isSpecial and isNew are both true. Example: isSpecial false with isNew true gives GONE.
    long settingFlags = dirtyFlags & 0x148L;
    int settingVisibility;
    if (settingFlags != 0L) {
      if (!isSpecial) {
        isNew = false;
      }
      if (settingFlags != 0L) {
        dirtyFlags |= isNew ? 274877906944L : 137438953472L;
      }
      if (!isNew) {
        settingVisibility = View.GONE;
      } else {
        settingVisibility = View.VISIBLE;
      }
    } else {
      settingVisibility = View.VISIBLE;
    }
    long lineFlags = dirtyFlags & 0x144L;
    if (lineFlags != 0L) {
      // For non-special rows isCollapsed is forced false. The margin is then common_margin6, and
      // common_margin5 is used only for collapsed special rows.
      if (!isSpecial) {
        isCollapsed = false;
      }
      if (lineFlags != 0L) {
        dirtyFlags |= isCollapsed ? 65536L : 32768L;
      }
      Resources resources;
      int dimenId;
      if (isCollapsed) {
        resources = this.line.getResources();
        dimenId = R.dimen.common_margin5;
      } else {
        resources = this.line.getResources();
        dimenId = R.dimen.common_margin6;
      }
      lineMarginTop = resources.getDimension(dimenId);
    }
    long moreFlags = dirtyFlags & 0x142L;
    // moreLayout stays at its initial 0 (VISIBLE) only when isSpecial and isLast, which
    // setSelected writes, are both true. Otherwise it becomes GONE.
    if (moreFlags != 0L) {
      if (!isSpecial) {
        isLast = false;
      }
      if (moreFlags != 0L) {
        dirtyFlags |= isLast ? 1099511627776L : 549755813888L;
      }
      if (!isLast) {
        moreLayoutVisibility = View.GONE;
      }
    }
    // Applied only when the item or full-rebind bit is dirty. A change to isSpecial alone
    // therefore leaves texts and images as they were.
    if ((dirtyFlags & 0x101L) != 0L) {
      CustomBindingAdapter.loadImage(this.alarmImage, alarmImageUrl);
      CustomBindingAdapter.setVisibleIfNotEmpty(this.alarmImage, alarmImageUrl);
      CustomBindingAdapter.loadImage(this.productImage, productImageUrl);
      CustomBindingAdapter.setSmallImageVisibility(this.productImage, alarmData);
      CustomBindingAdapter.loadLongImage(this.productImageExtended, productImageUrl);
      CustomBindingAdapter.setBigImageVisibility(this.productImageExtended, alarmData);
      CustomBindingAdapter.setAlarmAlpha(this.alarmLayout, isClicked);
      CustomBindingAdapter.setMaxLines(this.content1Text, content1MaxLines);
      CustomBindingAdapter.setColorStringWithHex(this.content1Text, content1, content1Highlight, content1Color);
      CustomBindingAdapter.setColorStringWithHex(this.content2Text, content2, content2Highlight, content2Color);
      CustomBindingAdapter.setDateText(this.dateText, date);
      TextViewBindingAdapter.setText(this.saleText, discountText);
      CustomBindingAdapter.setColorStringWithHex(this.titleText, title, titleHighlight, titleColor);
    }
    // setRotation exists from API level 11, so older builds skip the rotation.
    if ((0x110L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11)
      this.moreImage.setRotation(moreImageRotation); 
    if ((dirtyFlags & 0x148L) != 0L) {
      this.changeAlarmSettingLayout.setVisibility(settingVisibility);
      this.line2.setVisibility(settingVisibility);
    }
    if ((dirtyFlags & 0x142L) != 0L)
      this.moreLayout.setVisibility(moreLayoutVisibility); 
    if ((dirtyFlags & 0x108L) != 0L) {
      CustomBindingAdapter.setStartMarginDp(this.purchaseLayout, purchaseStartMargin);
      this.purchaseLayout.setBackground(purchaseBackground);
    }
    if ((dirtyFlags & 0x140L) != 0L) {
      this.purchaseLayout.setVisibility(specialOnlyVisibility);
      this.spaceLayout.setVisibility(spaceLayoutVisibility);
      this.line.setVisibility(specialOnlyVisibility);
    }
    // Assigns the adapter only when it changed or on a full rebind, so other changes do not reset
    // the RecyclerView.
    if ((0x120L & dirtyFlags) != 0L)
      this.recyclerView.setAdapter(adapter); 
    if ((dirtyFlags & 0x104L) != 0L)
      this.recyclerView.setVisibility(recyclerViewVisibility); 
    if ((0x141L & dirtyFlags) != 0L)
      this.content2Text.setVisibility(content2Visibility); 
    if ((dirtyFlags & 0x184L) != 0L)
      CustomBindingAdapter.setAlarmListToggleText(this.moreText, isFirst, moreTextLevel); 
    if ((dirtyFlags & 0x144L) != 0L)
      CustomBindingAdapter.setMarginTopDp(this.line, lineMarginTop); 
  }

  @Override
  public void setSelected(boolean IsShowMore) {
    this.isLast = IsShowMore;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(157);
    super.requestRebind();
  }

  @Override
  public void setFirst(boolean IsRotation) {
    this.isSelected = IsRotation;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(128);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 256L;
    } 
    requestRebind();
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (13 == variableId) {
            setItem((FentaTecAdapterItem.DataItem) variable);
        } else if (157 == variableId) {
            setSelected((Boolean) variable);
        } else if (159 == variableId) {
            setLast((Boolean) variable);
        } else if (118 == variableId) {
            setNew((Boolean) variable);
        } else if (128 == variableId) {
            setFirst((Boolean) variable);
        } else if (9 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (117 == variableId) {
            setSpecial((Boolean) variable);
        } else {
            if (273 != variableId) {
                return false;
            }
            setLevel((Integer) variable);
        }
        return true;
    }
}
