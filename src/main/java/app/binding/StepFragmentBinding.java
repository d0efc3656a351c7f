/*
 * Fills a step-count screen from nine bindable values and an included footer binding. Each setter
 * stores its argument in a field, ORs one bit into mDirtyFlags under the object's lock, notifies
 * the property and requests a rebind. executeBindings later copies and clears those bits,
 * recomputes the derived strings whose inputs are marked and writes them into the views. Several
 * setters write fields whose names differ from their own, so the field each one feeds must be read
 * from its body. The footer sits at local field 0, is invalidated with this binding and is
 * executed at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.vo.ResponseStepInfo;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import text.TextFormatter;

public class StepFragmentBinding extends FragmentWeeklyStepCountBinding {
    @Nullable
    private RecyclerView.Adapter mAdapter;
    @Nullable
    private ResponseStepInfo.Banner mBannerInfo;
    @Nullable
    private Boolean mBannerYN;
    @Nullable
    private String mDate;
    @Nullable
    private String mKcal;
    @Nullable
    private String mKm;
    @Nullable
    private String mMonthText;
    @Nullable
    private String mStepCount;
    @Nullable
    private ResponseStepInfo mStepInfo;

    /**
     * Declares one include: the view at slot 1 (mboundView1) holds cell_minovo_footer_2020, whose
     * binding lands at slot 16 and is later cast to FooterExpandBinding.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    
/**
 * Filled in the static block; together with sIncludes it tells mapBindings which slot of the
 * 31-element array each view with an id fills.
 */
@Nullable
public static final SparseIntArray sViewsWithIds;
    
/**
 * Bits: 0x1 footer change, 0x2 mBannerYN, 0x4 mKcal, 0x8 mDate, 0x10 mBannerInfo, 0x20 mAdapter,
 * 0x40 mStepCount, 0x80 mStepInfo, 0x100 mMonthText, 0x200 mKm, and 0x400 for everything, set by
 * invalidateAll. The starting value of -1 marks every bit until the constructor's invalidateAll
 * replaces it.
 */
public long mDirtyFlags = -1L;
    
/**
 * Views without an id are reached by slot: 0 is the scroll root, 1 the layout that holds the
 * footer include, and 5 and 6 the distance and calorie text views.
 */
@NonNull
public final NestedScrollView mboundView0;
    
@NonNull
public final ConstraintLayout mboundView1;
    
@NonNull
public final TextView mboundView5;
    
@NonNull
public final TextView mboundView6;
    static {
        // 31 is the size of the bindings array and must equal the count given to mapBindings in
        // the constructor.
        sIncludes = new IncludedLayouts(31);
        sIncludes.setIncludes(1, new String[] {"cell_minovo_footer_2020"}, new int[] {16}, new int[] {R.layout.cell_minovo_footer_2020});
        // ids of views without bindings, mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutInfo1, 17);
        sViewsWithIds.put(R.id.layoutHeader, 18);
        sViewsWithIds.put(R.id.viewDivider2, 19);
        sViewsWithIds.put(R.id.layoutContent, 20);
        sViewsWithIds.put(R.id.containerStep, 21);
        sViewsWithIds.put(R.id.layoutInfo2, 22);
        sViewsWithIds.put(R.id.imageInfo1, 23);
        sViewsWithIds.put(R.id.textGoalLabel, 24);
        sViewsWithIds.put(R.id.viewDivider1, 25);
        sViewsWithIds.put(R.id.layoutInfo3, 26);
        sViewsWithIds.put(R.id.imageInfo2, 27);
        sViewsWithIds.put(R.id.textHealthLabel, 28);
        sViewsWithIds.put(R.id.layoutInfo4, 29);
        sViewsWithIds.put(R.id.textEmoneyLabel, 30);
    }
    
public StepFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 31-slot array in which each tagged view,
        // each view with an id and the footer binding sit at their indexes; the other constructor
        // only reads slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public StepFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed slot, which the footer uses as local field
        // 0. Each cast must match the view type at that index; slots 0, 1, 5 and 6 are read after
        // this call instead.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[21]
            , (FooterExpandBinding) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[23]
            , (ImageView) bindings[27]
            , (LinearLayoutCompat) bindings[20]
            , (LinearLayoutCompat) bindings[18]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[29]
            , (MaterialCardView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[30]
            , (TextView) bindings[9]
            , (TextView) bindings[24]
            , (TextView) bindings[11]
            , (TextView) bindings[28]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[25]
            , (View) bindings[19]
            , (RecyclerView) bindings[4]
            );
        
// Attaches the footer as a contained binding; this is the counterpart of executeBindingsOn(footer)
// at the end of executeBindings.
setContainedBinding(this.footer);
// Clears the tags that mapBindings used to locate these views, now that each view is held in a
// field.
this.imageBadge.setTag(null);
this.layoutInfo5.setTag(null);
this.mboundView0 = (NestedScrollView) bindings[0];
this.mboundView0.setTag(null);
this.mboundView1 = (ConstraintLayout) bindings[1];
this.mboundView1.setTag(null);
this.mboundView5 = (TextView) bindings[5];
this.mboundView5.setTag(null);
this.mboundView6 = (TextView) bindings[6];
this.mboundView6.setTag(null);
this.textEmoney.setTag(null);
this.textGoalCount.setTag(null);
this.textHealthBadge.setTag(null);
this.textInfoTitle1.setTag(null);
this.textInfoTitle2.setTag(null);
this.textInfoTitle3.setTag(null);
this.textWalkCntSubTitle.setTag(null);
this.textWalkCntTitle.setTag(null);
this.stepMonthText.setTag(null);
this.itemViewPager.setTag(null);
// Records this binding on the root so that the binding can be found again from the view.
setRootTag(root);
        // Invalidate All.
        invalidateAll();
    }

    /**
     * Reports pending work when any bit of its own is set or the footer has pending work; the flag
     * is read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if(footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings, so the next pass refreshes every
            // view; it replaces the earlier bits rather than adding to them.
            mDirtyFlags = 1024;
        }
        // The footer keeps its own flags, so it has to be invalidated separately.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the footer, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFooterChanged((FooterExpandBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFooterChanged(FooterExpandBinding Footer, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the footer the same lifecycle owner as this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated variable id; an unlisted id returns false and stores
        // nothing, and a value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (184 == variableId) {
            setStepTitle((String) variable);
        }
        else if (49 == variableId) {
            setStepCount((String) variable);
        }
        else if (23 == variableId) {
            setBanner((ResponseStepInfo.Banner) variable);
        }
        else if (9 == variableId) {
            setItemAdapter((RecyclerView.Adapter) variable);
        }
        else if (268 == variableId) {
            goalText((String) variable);
        }
        else if (269 == variableId) {
            stepInfo((ResponseStepInfo) variable);
        }
        else if (217 == variableId) {
            calorieText((String) variable);
        }
        else if (185 == variableId) {
            distanceText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean BannerYN) {
        // Stored in mBannerYN under bit 0x2; executeBindings turns it into the visibility of
        // layoutInfo5, and a null value counts as false.
        this.mBannerYN = BannerYN;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        
        super.notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void distanceText(@Nullable String Km) {
        // Stored in mKm under bit 0x200, which rebuilds both distance strings shown in
        // mboundView5.
        this.mKm = Km;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        
        super.notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setStepCount(@Nullable String Date) {
        // Writes mDate under bit 0x8, and executeBindings sets that value unchanged on
        // textWalkCntTitle.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        
        super.notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable ResponseStepInfo.Banner BannerInfo) {
        // Under bit 0x10, the badge image and the card background of layoutInfo5 are reloaded from
        // this banner.
        this.mBannerInfo = BannerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        
        super.notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setItemAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // Under bit 0x20, this adapter is set on itemViewPager, a RecyclerView.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        
        super.notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setStepTitle(@Nullable String Kcal) {
        // Writes mKcal under bit 0x4, which drives the two calorie strings on mboundView6.
        this.mKcal = Kcal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        
        super.notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void calorieText(@Nullable String MonthText) {
        // Writes mMonthText under bit 0x100, the source of the two strings on stepMonthText.
        this.mMonthText = MonthText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        
        super.notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void goalText(@Nullable String StepCount) {
        // Writes mStepCount under bit 0x40, the source of the average-step strings on
        // textWalkCntSubTitle.
        this.mStepCount = StepCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        
        super.notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void stepInfo(@Nullable ResponseStepInfo StepInfo) {
        // Under bit 0x80, the target, badge and emoney numbers and the three title texts are read
        // again from this object.
        this.mStepInfo = StepInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        
        super.notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits and leads to a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean bannerYN = mBannerYN;
        java.lang.String kcal = mKcal;
        java.lang.String date = mDate;
        ResponseStepInfo.Banner bannerInfo = mBannerInfo;
        RecyclerView.Adapter adapter = mAdapter;
        java.lang.String stepCount = mStepCount;
        ResponseStepInfo stepInfo = mStepInfo;
        java.lang.String monthText = mMonthText;
        java.lang.String km = mKm;
        int bannerYNViewVISIBLEViewGONE = 0;
        java.lang.String kcalKcal = null;
        java.lang.String averageKcalText = null;
        java.lang.String bannerInfoBannerImgValue = null;
        java.lang.String bannerInfoBannerBgColorValue = null;
        java.lang.String averageStepCountText = null;
        java.lang.String averageStepCountSentence = null;
        java.lang.String stepInfoTextDataTargetTextValue = null;
        java.lang.String stepInfoTextDataBadgeTextValue = null;
        java.lang.String stepInfoTextDataEmonyTextValue = null;
        java.lang.String stepInfoTargetValueString = null;
        java.lang.String stepInfoBadgeValueString = null;
        java.lang.String stepInfoEmoneyValueString = null;
        java.lang.String monthTextMonth = null;
        java.lang.String monthTextChallenge = null;
        java.lang.String kmKm = null;
        java.lang.String averageKmText = null;

        // Each mask is one field's bit plus 0x400; for example 0x402 is mBannerYN's 0x2 plus
        // 0x400, so this block runs after setFlag or after invalidateAll. safeUnbox turns a null
        // mBannerYN into false, which leaves the banner card GONE.
        if((dirtyFlags & 0x402L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(bannerYN)
                boolean safeUnboxBannerYN = safeUnbox(bannerYN);
                if((dirtyFlags & 0x402L) != 0) {
                        if(safeUnboxBannerYN) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                // read bannerYN ? View.VISIBLE : View.GONE
                bannerYNViewVISIBLEViewGONE = safeUnboxBannerYN ? View.VISIBLE : View.GONE;
        }
        if((dirtyFlags & 0x404L) != 0) {
                // Both strings are built from kcal with TextFormatter.concat: kcalKcal from kcal
                // and "kcal", and averageKcalText from a fixed prefix, kcal and "kcal".
                // mboundView6 receives both through bindBoldText.
                kcalKcal = TextFormatter.concat(kcal, "kcal");
                averageKcalText = TextFormatter.concat(TextFormatter.concat("\ud3c9\uade0\uce7c\ub85c\ub9ac ", kcal), "kcal");
        }
        if((dirtyFlags & 0x410L) != 0) {

                        // A null banner leaves the image and colour values null, and those nulls
                        // are still passed to the adapters below because bit 0x410 is set.
                        if(bannerInfo != null) {
                                // read bannerInfo.bannerImg.value
                                bannerInfoBannerImgValue = bannerInfo.getBannerImg();
                                // read bannerInfo.bgColor.value
                                bannerInfoBannerBgColorValue = bannerInfo.getBannerBgColor();
                        }
        }
        if((dirtyFlags & 0x440L) != 0) {
                // averageStepCount feeds both results, one with a short fixed suffix and one with
                // a longer sentence ending; textWalkCntSubTitle receives both together with a hex
                // colour string.
                java.lang.String averageStepCount = TextFormatter.concat("\ud3c9\uade0 ", stepCount);
                averageStepCountText = TextFormatter.concat(averageStepCount, "\uac78\uc74c");
                averageStepCountSentence = TextFormatter.concat(averageStepCount, "\uac78\uc74c \uac78\uc5c8\uc5b4\uc694.");
        }
        if((dirtyFlags & 0x480L) != 0) {
                // Each level of stepInfo is checked for null, and any missing level leaves its
                // values null.
                ResponseStepInfo.Info stepInfoInfo = null;
                ResponseStepInfo.TextData stepInfoTextData = null;
                Integer stepInfoInfoTargetValue = null;
                Integer stepInfoInfoBadgeValue = null;
                Integer stepInfoInfoEmoneyValue = null;

                if(stepInfo != null) {
                        // read stepInfo.info
                        stepInfoInfo = stepInfo.getInfo();
                        // read stepInfo.textData
                        stepInfoTextData = stepInfo.getTextData();
                }

                if(stepInfoInfo != null) {
                        // read stepInfo.info.targetValue
                        stepInfoInfoTargetValue = stepInfoInfo.getTarget();
                        // read stepInfo.info.badgeValue
                        stepInfoInfoBadgeValue = stepInfoInfo.getBadge();
                        // read stepInfo.info.emoneyValue
                        stepInfoInfoEmoneyValue = stepInfoInfo.getEmoney();
                }

                if(stepInfoTextData != null) {
                        // read stepInfo.textData.targetTextValue
                        stepInfoTextDataTargetTextValue = stepInfoTextData.getTargetText();
                        // read stepInfo.textData.badgeTextValue
                        stepInfoTextDataBadgeTextValue = stepInfoTextData.getBadgeText();
                        // read stepInfo.textData.emonyTextValue
                        stepInfoTextDataEmonyTextValue = stepInfoTextData.getEmonyText();
                }
                // safeUnbox turns a null Integer into 0, so a missing target shows "0" and a
                // target of 8000 becomes "8000".
                stepInfoTargetValueString = Integer.toString(safeUnbox(stepInfoInfoTargetValue));
                stepInfoBadgeValueString = Integer.toString(safeUnbox(stepInfoInfoBadgeValue));
                stepInfoEmoneyValueString = Integer.toString(safeUnbox(stepInfoInfoEmoneyValue));
        }
        if((dirtyFlags & 0x500L) != 0) {
                // Both month strings start from monthText; stepMonthText receives the longer one
                // first and the shorter one second, together with a hex colour string.
                monthTextMonth = TextFormatter.concat(monthText, "\uc6d4,");
                monthTextChallenge = TextFormatter.concat(monthText, "\uc6d4, \ub9e4\uc77c \uac77\uae30 \ucc4c\ub9b0\uc9c0");
        }
        if((dirtyFlags & 0x600L) != 0) {
                // kmKm and averageKmText go to mboundView5 through bindBoldText, in the same way
                // as the calorie pair.
                java.lang.String averageKm = TextFormatter.concat("\ud3c9\uade0\uac70\ub9ac ", km);
                kmKm = TextFormatter.concat(km, "km");
                averageKmText = TextFormatter.concat(averageKm, "km");
        }
        // Views are written only after every derived value has been computed, and each block is
        // gated by the same mask that guarded the computation of its inputs.
        if ((dirtyFlags & 0x410L) != 0) {
            CustomBindingAdapter.loadImageFit(this.imageBadge, bannerInfoBannerImgValue);
            CustomBindingAdapter.setCardBackgroundHex(this.layoutInfo5, bannerInfoBannerBgColorValue);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Only the visibility changes here; the card's image and background are updated in the
            // 0x410 block above.
            this.layoutInfo5.setVisibility(bannerYNViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            CustomBindingAdapter.bindBoldText(this.mboundView5, averageKmText, kmKm);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            CustomBindingAdapter.bindBoldText(this.mboundView6, averageKcalText, kcalKcal);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // The emoney value goes through setCommaNumberText, while the target and badge values
            // are set as plain text.
            CustomBindingAdapter.setCommaNumberText(this.textEmoney, stepInfoEmoneyValueString);
            TextViewBindingAdapter.setText(this.textGoalCount, stepInfoTargetValueString);
            TextViewBindingAdapter.setText(this.textHealthBadge, stepInfoBadgeValueString);
            TextViewBindingAdapter.setText(this.textInfoTitle1, stepInfoTextDataTargetTextValue);
            TextViewBindingAdapter.setText(this.textInfoTitle2, stepInfoTextDataBadgeTextValue);
            TextViewBindingAdapter.setText(this.textInfoTitle3, stepInfoTextDataEmonyTextValue);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            CustomBindingAdapter.bindColorBoldText(this.textWalkCntSubTitle, averageStepCountSentence, averageStepCountText, "#fe5c00");
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // date is passed through unchanged, with no formatting.
            TextViewBindingAdapter.setText(this.textWalkCntTitle, date);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            CustomBindingAdapter.setColorStringWithHex(this.stepMonthText, monthTextChallenge, monthTextMonth, "#fe5c00");
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The adapter is reassigned only when bit 0x20 or 0x400 is set, so updates to other
            // values do not touch it.
            this.itemViewPager.setAdapter(adapter);
        }
        // Runs the footer's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(footer);
    }
}
