/*
 * Binds eight variables of a monthly step-count screen onto its views: a visibility flag, chart
 * spec data, a banner, a subtitle, a pager adapter, a title, step info and a note. An included
 * footer layout has its own child binding inside this one. Setters each set one bit in
 * mDirtyFlags, and changes to the footer set bit 1 through onFieldChange. executeBindings takes a
 * snapshot of the flags and clears them, derives strings and numbers only for the groups whose
 * bits are set, writes them to views, and then runs the footer's binding pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the footer so the two bindings stay in
 * step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.views.chart.stepper.StepCountMonthlyChartView;
import com.minovo.android.vo.ResponseStepInfo;
import com.minovo.android.vo.pelvator.SpecCollectVo;
import com.google.android.material.card.MaterialCardView;

import text.TextFormatter;

import java.util.List;

public class StepCountMonthlyBinding extends StepInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 29 matches the bindings array. The include entry says that the view in slot 1
        // contains the cell_minovo_footer_2020 layout, and that its binding goes into slot 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1
                , new String[] {"cell_minovo_footer_2020"}
                , new int[] {16}
                , new int[] {R.layout.cell_minovo_footer_2020});
        // Views with ids but no expressions take fixed slots 17 to 28, after the 16 tagged slots
        // and the footer slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_chart, 17);
        sViewsWithIds.put(R.id.layout_banner, 18);
        sViewsWithIds.put(R.id.layout_info_first, 19);
        sViewsWithIds.put(R.id.image_info_first, 20);
        sViewsWithIds.put(R.id.text_info_first, 21);
        sViewsWithIds.put(R.id.line_info, 22);
        sViewsWithIds.put(R.id.layout_info_second, 23);
        sViewsWithIds.put(R.id.image_info_second, 24);
        sViewsWithIds.put(R.id.text_info_second, 25);
        sViewsWithIds.put(R.id.layout_info_third, 26);
        sViewsWithIds.put(R.id.text_info_third, 27);
        sViewsWithIds.put(R.id.divider, 28);
    }
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Bits: 1 footer, 2 visible, 4 specData, 8 banner, 16 subtitle, 32 adapter, 64 title, 128
     * stepInfo, 256 note, and 512 for a full rebind. The constructor's call to invalidateAll turns
     * the starting -1 into 512.
     */
    public long mDirtyFlags = -1L;

    public StepCountMonthlyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public StepCountMonthlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observable local field, the footer, as field 0. Slot 16 holds the
        // footer's FooterExpandBinding rather than a view, and the cast order must match the
        // StepInfoBinding constructor.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[18]
                , (FooterExpandBinding) bindings[16]
                , (ImageView) bindings[13]
                , (ImageView) bindings[20]
                , (ImageView) bindings[24]
                , (ConstraintLayout) bindings[17]
                , (StepCountMonthlyChartView) bindings[15]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[26]
                , (MaterialCardView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[27]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[25]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (View) bindings[22]
                , (View) bindings[28]
                , (ViewPager2) bindings[4]
        );
        // Registers the footer as a binding contained in this one, so that its binding pass can
        // run from this binding's executeBindings.
        this.setContainedBinding(this.footer);
        this.badgeImage.setTag(null);
        this.chartView.setTag(null);
        this.infoCard.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.calendarText.setTag(null);
        this.chartTitleText.setTag(null);
        this.emoneyText.setTag(null);
        this.goalCountText.setTag(null);
        this.healthBadgeText.setTag(null);
        this.infoTitle1Text.setTag(null);
        this.infoTitle2Text.setTag(null);
        this.infoTitle3Text.setTag(null);
        this.walkCountTitleText.setTag(null);
        this.stepMonthText.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if either this binding's flags or the footer's own flags
        // have work left.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The footer keeps its own dirty flags, so setting 512 here is not enough and it has
            // to be invalidated separately.
            mDirtyFlags = 512L;
        }
        this.footer.invalidateAll();
        requestRebind();
    }
    // Bit 0 of the dirty flags tracks changes of the included footer binding.
    private boolean onFieldChange(FooterExpandBinding Footer
            , int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other field id from the footer returns
        // false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId
            , Object object
            , int fieldId) {
        // Local field 0 is the only observed field, the footer, so every other local field id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onFieldChange((FooterExpandBinding) object

                        , fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner to the footer keeps its lifecycle-bound observers tied to the
        // same lifecycle as this binding.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id casts its value to that variable's type and calls the setter. An unknown
        // id returns false and changes nothing.
        if (24 == variableId) {

            setVisible((Boolean) variable);
        } else if (48 == variableId) {

            setSpecData((SpecCollectVo.Data) variable);
        }
        else if (23 == variableId) {

            setBanner((ResponseStepInfo.Banner) variable);
        }
        else if (33 == variableId) {

            setSubtitle((String) variable);
        }
        else if (9 == variableId) {

            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (268 == variableId) {

            setTitle((String) variable);
        }
        else if (269 == variableId) {

            setStepInfo((ResponseStepInfo) variable);
        }
        else if (217 == variableId) {

            setNote((String) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean BannerYN) {
        this.visible = BannerYN;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setSpecData(@Nullable SpecCollectVo.Data Data) {
        this.specData = Data;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable ResponseStepInfo.Banner BannerInfo) {
        this.banner = BannerInfo;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String CalendarString) {
        this.subtitle = CalendarString;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String StepCount) {
        this.title = StepCount;
        synchronized(this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }
    @Override
    public void setStepInfo(@Nullable ResponseStepInfo StepInfo) {
        this.stepInfo = StepInfo;
        synchronized(this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable String MonthText) {
        this.note = MonthText;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String calendarTextString0 = null;
        java.lang.Integer stepInfoTargetStepCountTotalGetValue = null;
        java.lang.String stepInfoTargetStepCountTotalGetValueToStr = null;
        List specDataGetList = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        java.lang.String bannerBgColor = null;
        java.lang.String stepInfoEmoneyAmountGetValueToStr = null;
        com.minovo.android.vo.ResponseStepInfo.Banner banner = this.banner;
        java.lang.String bannerImg = null;
        java.lang.String note = this.note;
        int VISIBLEVISIBLEGONE = 0;
        java.lang.String subtitle = this.subtitle;
        java.lang.String stepInfoTargetStepCountTotalGetValue3 = null;
        com.minovo.android.vo.pelvator.SpecCollectVo.Data specData = this.specData;
        java.lang.String noteVisitTitle = null;
        java.lang.String noteVisitTitleToStr = null;
        java.lang.String title = this.title;
        java.lang.String stepInfoHealthBadgeCountGetValueToStr = null;
        java.lang.String titleAmountToStr = null;
        java.lang.String noteVisitTitle3 = null;
        java.lang.String noteChallengeTitle = null;
        com.minovo.android.vo.ResponseStepInfo stepInfo = this.stepInfo;
        int stepInfoTargetStepCountTotalGetValue2 = 0;
        int stepInfoHealthBadgeCountGetValue2 = 0;
        java.lang.Integer stepInfoEmoneyAmountGetValue = null;
        int stepInfoEmoneyAmountGetValue2 = 0;
        com.minovo.android.vo.ResponseStepInfo.Info stepInfoGetInfo = null;
        java.lang.String stepInfoTitleGetTitle3 = null;
        com.minovo.android.vo.ResponseStepInfo.TextData stepInfoGetTextData = null;
        java.lang.String stepInfoTitleGetTitle = null;
        java.lang.String stepInfoTitleGetTitle2 = null;
        java.lang.Integer stepInfoHealthBadgeCountGetValue = null;

        // 514 = 512 | 2. safeUnbox maps a null flag to false, so the info card becomes GONE (8),
        // and TRUE makes it VISIBLE (0).
        if ((dirtyFlags & 514) != 0) {
            VISIBLEVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(visible)
                ? 0
                : 8;
            if((dirtyFlags & 514) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(visible)) {
                    dirtyFlags |= 2048;
                }
                else {
                    dirtyFlags |= 1024;
                }
            }
        }
        // 516 = 512 | 4. A null specData leaves the list null, and that null is still handed to
        // setChartData further down.
        if ((dirtyFlags & 516) != 0) {
            if(specData != null) {
                specDataGetList = specData.getSpec();
            }
        }
        // 520 = 512 | 8. A null banner leaves both the image URL and the colour null, and both are
        // still passed to the adapters below.
        if ((dirtyFlags & 520) != 0) {
            if(banner != null) {
                bannerImg = banner.getBannerImg();
                bannerBgColor = banner.getBannerBgColor();
            }
        }
        // 528 = 512 | 16. The subtitle is passed through unchanged to calendarText.
        if ((dirtyFlags & 528) != 0) {
            calendarTextString0 = subtitle;
        }
        // 576 = 512 | 64. The title gets the shared prefix and then two different suffixes.
        // walkCountTitleText later shows the longer string, with the shorter one as the part to
        // colour.
        if ((dirtyFlags & 576) != 0) {
            // Average step count prefix shared by both title texts
            stepInfoTargetStepCountTotalGetValue3 = TextFormatter.concat("\ud3c9\uade0 ", title);
            noteVisitTitle = TextFormatter.concat(stepInfoTargetStepCountTotalGetValue3, "\uac78\uc74c");
            noteVisitTitleToStr = TextFormatter.concat(stepInfoTargetStepCountTotalGetValue3, "\uac78\uc74c \uac78\uc5c8\uc5b4\uc694");
        }
        // Each level is null-checked. A null stepInfo, Info or TextData leaves the values null,
        // and safeUnbox turns a null Integer into 0. The count texts then show "0" rather than
        // being cleared, while the three info titles get null. Example: getTarget() = 12000 gives
        // goalCountText "12000".
        if ((dirtyFlags & 640) != 0) {
            if(stepInfo != null) {
                stepInfoGetInfo = stepInfo.getInfo();
                stepInfoGetTextData = stepInfo.getTextData();
            }
            if(stepInfoGetInfo != null) {
                stepInfoTargetStepCountTotalGetValue = stepInfoGetInfo.getTarget();
                stepInfoHealthBadgeCountGetValue = stepInfoGetInfo.getBadge();
                stepInfoEmoneyAmountGetValue = stepInfoGetInfo.getEmoney();
            } if(stepInfoGetTextData != null) {
                stepInfoTitleGetTitle3 = stepInfoGetTextData.getTargetText();
                stepInfoTitleGetTitle = stepInfoGetTextData.getBadgeText();
                stepInfoTitleGetTitle2 = stepInfoGetTextData.getEmonyText();
            }
            stepInfoTargetStepCountTotalGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(stepInfoTargetStepCountTotalGetValue);
            stepInfoHealthBadgeCountGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(stepInfoHealthBadgeCountGetValue);
            stepInfoEmoneyAmountGetValue2 = androidx.databinding.ViewDataBinding.safeUnbox(stepInfoEmoneyAmountGetValue);
            // Integer.toString adds no grouping, which is why emoneyText goes through
            // setCommaNumberText while the goal and badge counts are shown as plain digits.
            stepInfoTargetStepCountTotalGetValueToStr = java.lang.Integer.toString(stepInfoTargetStepCountTotalGetValue2);
            stepInfoHealthBadgeCountGetValueToStr = java.lang.Integer.toString(stepInfoHealthBadgeCountGetValue2);
            stepInfoEmoneyAmountGetValueToStr = java.lang.Integer.toString(stepInfoEmoneyAmountGetValue2);
        }
        // 768 = 512 | 256. All three strings start from the note. The shortest one is later passed
        // as the highlighted part of both the chart title and the step-month title.
        if ((dirtyFlags & 768) != 0) {
            noteVisitTitle3 = TextFormatter.concat(note, "\uc6d4,");
            titleAmountToStr = TextFormatter.concat(note, "\uc6d4, \ub098\uc758 \uac78\uc74c \uc218");
            noteChallengeTitle = TextFormatter.concat(note, "\uc6d4, \ub9e4\uc77c \uac77\uae30 \ucc4c\ub9b0\uc9c0");
        }
        if ((dirtyFlags & 520) != 0) {
            // Both adapters run on every banner change, including when the banner is null and both
            // arguments are null.
            CustomBindingAdapter.loadImageFit(this.badgeImage, bannerImg);
            CustomBindingAdapter.setCardBackgroundHex(this.infoCard, bannerBgColor);
        }
        if ((dirtyFlags & 516) != 0) {
            // The chart gets a new data list only when specData changed or on a full rebind.
            this.chartView.setChartData(specDataGetList);
        }
        if ((dirtyFlags & 514) != 0) {
            // The info card is the view whose background colour is set from the banner above.
            this.infoCard.setVisibility(VISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 528) != 0) {
            TextViewBindingAdapter.setText(this.calendarText, calendarTextString0);
        }
        if ((dirtyFlags & 768) != 0) {
            // "#fe5c00" is the highlight colour. Each view gets its full string plus the shorter
            // string that setColorStringWithHex is given to colour.
            CustomBindingAdapter.setColorStringWithHex(this.chartTitleText, titleAmountToStr, noteVisitTitle3, "#fe5c00");
            CustomBindingAdapter.setColorStringWithHex(this.stepMonthText, noteChallengeTitle, noteVisitTitle3, "#fe5c00");
        }
        if ((dirtyFlags & 640) != 0) {
            // The three counts and three texts share bit 128, so any stepInfo change rewrites all
            // six views.
            CustomBindingAdapter.setCommaNumberText(this.emoneyText, stepInfoEmoneyAmountGetValueToStr);
            TextViewBindingAdapter.setText(this.goalCountText, stepInfoTargetStepCountTotalGetValueToStr);
            TextViewBindingAdapter.setText(this.healthBadgeText, stepInfoHealthBadgeCountGetValueToStr);
            TextViewBindingAdapter.setText(this.infoTitle1Text, stepInfoTitleGetTitle3);
            TextViewBindingAdapter.setText(this.infoTitle2Text, stepInfoTitleGetTitle);
            TextViewBindingAdapter.setText(this.infoTitle3Text, stepInfoTitleGetTitle2);
        }
        if ((dirtyFlags & 576) != 0) {
            CustomBindingAdapter.setColorStringWithHex(this.walkCountTitleText, noteVisitTitleToStr, noteVisitTitle, "#fe5c00");
        }
        // Bit 512 is set only by invalidateAll, so the offscreen page limit of 1 is applied on
        // full rebinds and not on individual setter calls.
        if ((dirtyFlags & 512) != 0) {
            CustomBindingAdapter.setOffscreenPageLimit(this.pager, 1);
        }
        if ((dirtyFlags & 544) != 0) {
            // 544 = 512 | 32, so the pager's adapter is replaced only after setAdapter or on a
            // full rebind.
            this.pager.setAdapter(adapter);
        }
        // This runs at the end of every pass, whatever flags were set here, so that the footer's
        // own pending changes are applied after this layout's views.
        executeBindingsOn(this.footer);
    }
}
