/*
 * Binds the step-count screen: seven variables (isPopular, dateLabel, banner, adapter, stepInfo,
 * distanceLabel, goalLabel) fill text, visibility, a banner card and a ViewPager2 adapter, while
 * an included footer binding is driven alongside. Each setter stores its value, sets one bit in
 * dirtyFlags under the object's lock and requests a rebind. executeBindings then takes and clears
 * the flags and updates only the views whose bits are set. invalidateAll sets a separate bit that
 * every update mask also tests, so a full invalidation refreshes everything. Footer changes arrive
 * through onFieldChange, and the footer's bindings run at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.views.chart.stepper.StepCountDailyChartView;
import com.minovo.android.vo.ResponseStepInfo;
import com.google.android.material.card.MaterialCardView;

import text.TextFormatter;

public class StepCountBinding
extends StepCountFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(32);
    /**
     * Maps the IDs of views with no binding expression to slots 15 to 31 of the 32-entry array
     * that mapBindings fills and the constructor reads; changing an index here means changing the
     * matching cast in the constructor.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 footer, 2 isPopular, 4 dateLabel, 8 banner, 16 adapter, 32 stepInfo, 64
     * distanceLabel, 128 goalLabel, 256 full invalidation; setters and executeBindings touch it
     * inside synchronized(this).
     */
    public long dirtyFlags;
    @NonNull
    public final NestedScrollView scrollRoot;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView kcalText;

    static {
        // The footer layout is included inside the view at index 1
        StepCountBinding.includedLayouts.setIncludes(1, new String[]{"cell_minovo_footer_2020"}, new int[]{14}, new int[]{R.layout.cell_minovo_footer_2020});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.blind_view, 15);
        viewsWithIds.put(R.id.daily_layout, 16);
        viewsWithIds.put(R.id.daily_date, 17);
        viewsWithIds.put(R.id.daily_graph, 18);
        viewsWithIds.put(R.id.daily_content, 19);
        viewsWithIds.put(R.id.detail_layout, 20);
        viewsWithIds.put(R.id.date_layout, 21);
        viewsWithIds.put(R.id.date_title, 22);
        viewsWithIds.put(R.id.grade_view, 23);
        viewsWithIds.put(R.id.grade_img, 24);
        viewsWithIds.put(R.id.grade_text, 25);
        viewsWithIds.put(R.id.point_text, 26);
        viewsWithIds.put(R.id.target_view, 27);
        viewsWithIds.put(R.id.target_title, 28);
        viewsWithIds.put(R.id.target_date, 29);
        viewsWithIds.put(R.id.walk_view, 30);
        viewsWithIds.put(R.id.main_title, 31);
    }

    public StepCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 32 views and included bindings by slot,
        // using includedLayouts and viewsWithIds.
        this(bindingComponent, root, StepCountBinding.mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds));
    }

    public StepCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the footer binding, watched as local field 0.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[22], (FooterExpandBinding)bindings[14], (ImageView)bindings[13], (ImageView)bindings[24], (ImageView)bindings[28], (LinearLayoutCompat)bindings[21], (StepCountDailyChartView)bindings[17], (LinearLayoutCompat)bindings[19], (ConstraintLayout)bindings[18], (ConstraintLayout)bindings[23], (ConstraintLayout)bindings[27], (ConstraintLayout)bindings[30], (MaterialCardView)bindings[12], (RelativeLayout)bindings[15], (ConstraintLayout)bindings[1], (RelativeLayout)bindings[16], (TextView)bindings[11], (TextView)bindings[31], (TextView)bindings[7], (TextView)bindings[25], (TextView)bindings[9], (TextView)bindings[29], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[10], (TextView)bindings[5], (View)bindings[26], (View)bindings[20], (ViewPager2)bindings[2]);
        // -1 is replaced by 256 in invalidateAll below, so the first pass runs every update
        // because every mask includes 0x100.
        this.dirtyFlags = -1;
        // Registers the footer as a contained binding so its changes come back through
        // onFieldChange with local field id 0.
        this.setContainedBinding(this.footer);
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.imageBadge.setTag(null);
        this.layoutInfo5.setTag(null);
        this.layoutParent.setTag(null);
        // scrollRoot is slot 0, the layout's root, held in this class rather than the base class.
        this.scrollRoot = (NestedScrollView)bindings[0];
        this.scrollRoot.setTag(null);
        this.distanceText = (TextView)bindings[3];
        this.distanceText.setTag(null);
        this.kcalText = (TextView)bindings[4];
        this.kcalText.setTag(null);
        this.textEmoney.setTag(null);
        this.textGoalCount.setTag(null);
        this.textHealthBadge.setTag(null);
        this.textInfoTitle1.setTag(null);
        this.textInfoTitle2.setTag(null);
        this.textInfoTitle3.setTag(null);
        this.tvStepMonthText.setTag(null);
        this.viewpager.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only property id 0 from the footer marks bit 1; returning true tells the data-binding base
     * class to schedule a rebind, while other ids are ignored.
     */
    public final boolean onChangeFooter(FooterExpandBinding Footer, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer registered in the constructor; no other local field exists,
        // so every other id returns false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeFooter((FooterExpandBinding)object, fieldId);
            }
        }
        return false;
    }

    /**
     * Dispatches a data-binding variable id to its setter; for example 269 goes to setStepInfo.
     * Unknown ids return false, and a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        known : {
            notGoalLabel : {
                notDistanceLabel : {
                    notStepInfo : {
                        notAdapter : {
                            notBanner : {
                                notDateLabel : {
                                    notIsPopular : {
                                        if (24 != variableId) break notIsPopular;
                                        this.setIsPopular((Boolean)variable);
                                        break known;
                                    }
                                    if (184 != variableId) break notDateLabel;
                                    this.setDateLabel((String)variable);
                                    break known;
                                }
                                if (23 != variableId) break notBanner;
                                this.setBanner((ResponseStepInfo.Banner)variable);
                                break known;
                            }
                            if (9 != variableId) break notAdapter;
                            this.setAdapter((RecyclerView.Adapter)variable);
                            break known;
                        }
                        if (269 != variableId) break notStepInfo;
                        this.setStepInfo((ResponseStepInfo)variable);
                        break known;
                    }
                    if (217 != variableId) break notDistanceLabel;
                    this.setDistanceLabel((String)variable);
                    break known;
                }
                if (185 != variableId) break notGoalLabel;
                this.setGoalLabel((String)variable);
                break known;
            }
            return false;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included footer binding observes with the same lifecycle owner as this
        // one.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter running during this pass leaves
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variable fields are read once into locals, and the rest of the pass uses only those
        // locals.
        Boolean bannerYn = this.isPopular;
        String kcal = this.dateLabel;
        ResponseStepInfo.Banner bannerInfo = this.banner;
        RecyclerView.Adapter pagerAdapter = this.adapter;
        ResponseStepInfo responseStepInfo = this.stepInfo;
        String monthText = this.distanceLabel;
        String km = this.goalLabel;
        // Each mask pairs a variable's bit with 0x100; for example, 0x102 means isPopular changed
        // or a full invalidation happened.
        long bannerYnDirty = dirtyFlags & 0x102L;
        int bannerVisibility = 0;
        if (bannerYnDirty != 0L) {
            boolean showBanner = ViewDataBinding.safeUnbox(bannerYn);
            if (bannerYnDirty != 0L) {
                dirtyFlags |= showBanner ? 1024L : 512L;
            }
            if (!showBanner) {
                // A null isPopular unboxes to false, so the banner card is hidden.
                bannerVisibility = View.GONE;
            }
        }
        long kcalDirty = dirtyFlags & 0x104L;
        String kcalValue;
        String kcalTitle;
        if (kcalDirty != 0L) {
            // dateLabel feeds the calorie text: for dateLabel "120", kcalValue is
            // TextFormatter.concat("120", "kcal") and kcalTitle wraps a fixed prefix around the
            // same pair, and bindBoldText later gets both.
            kcalValue = TextFormatter.concat(kcal, "kcal");
            kcalTitle = TextFormatter.concat(TextFormatter.concat("\uce7c\ub85c\ub9ac ", kcal), "kcal");
        } else {
            kcalTitle = null;
            kcalValue = null;
        }
        long bannerDirty = 0x108L & dirtyFlags;
        String bannerImg;
        String bannerBgColor;
        // When the banner bit is set but banner is null, image and colour stay null and are still
        // passed to the adapters below.
        if (bannerDirty != 0L && bannerInfo != null) {
            bannerImg = bannerInfo.getBannerImg();
            bannerBgColor = bannerInfo.getBannerBgColor();
        } else {
            bannerBgColor = null;
            bannerImg = null;
        }
        long adapterDirty = dirtyFlags & 0x110L;
        long stepInfoDirty = dirtyFlags & 0x120L;
        String emoneyLabel;
        String emoneyCount;
        String targetCount;
        String badgeCount;
        String targetLabel;
        String badgeLabel;
        if (stepInfoDirty != 0L) {
            ResponseStepInfo.Info info;
            ResponseStepInfo.TextData data;
            // A null stepInfo, info or textData leaves its values null; safeUnbox turns each null
            // count into 0, so the three count strings become "0" while the three labels get null.
            if (responseStepInfo != null) {
                info = responseStepInfo.getInfo();
                data = responseStepInfo.getTextData();
            } else {
                data = null;
                info = null;
            }
            Integer target;
            Integer badge;
            Integer emoney;
            if (info != null) {
                target = info.getTarget();
                badge = info.getBadge();
                emoney = info.getEmoney();
            } else {
                emoney = null;
                target = null;
                badge = null;
            }
            if (data != null) {
                targetLabel = data.getTargetText();
                badgeLabel = data.getBadgeText();
                emoneyLabel = data.getEmonyText();
            } else {
                emoneyLabel = null;
                targetLabel = null;
                badgeLabel = null;
            }
            int targetInt = ViewDataBinding.safeUnbox(target);
            int badgeInt = ViewDataBinding.safeUnbox(badge);
            int emoneyInt = ViewDataBinding.safeUnbox(emoney);
            targetCount = Integer.toString(targetInt);
            badgeCount = Integer.toString(badgeInt);
            emoneyCount = Integer.toString(emoneyInt);
        } else {
            emoneyLabel = null;
            emoneyCount = null;
            targetCount = null;
            badgeCount = null;
            targetLabel = null;
            badgeLabel = null;
        }
        long monthDirty = dirtyFlags & 0x140L;
        String monthHighlight;
        String monthTitle;
        if (monthDirty != 0L) {
            // distanceLabel feeds the month title: the highlight is distanceLabel plus a short
            // fixed suffix, and the full title adds a longer fixed suffix; both go to
            // setColorStringWithHex with the colour #fe5c00.
            monthHighlight = TextFormatter.concat(monthText, "\uc6d4,");
            monthTitle = TextFormatter.concat(monthText, "\uc6d4, \ub9e4\uc77c \uac77\uae30 \ucc4c\ub9b0\uc9c0");
        } else {
            monthHighlight = null;
            monthTitle = null;
        }
        long kmDirty = dirtyFlags & 0x180L;
        String kmValue;
        String kmTitle;
        if (kmDirty != 0L) {
            // goalLabel feeds the distance text in the same shape as the calorie text: kmValue is
            // goalLabel with "km", and kmTitle adds a fixed prefix in front of that.
            String distancePrefix = TextFormatter.concat("\uac70\ub9ac ", km);
            kmValue = TextFormatter.concat(km, "km");
            kmTitle = TextFormatter.concat(distancePrefix, "km");
        } else {
            kmValue = null;
            kmTitle = null;
        }
        // View updates follow, each guarded by the same mask as its computation, so locals left
        // null for an untouched variable are never written to a view.
        if (bannerDirty != 0L) {
            CustomBindingAdapter.loadImage(this.imageBadge, bannerImg);
            CustomBindingAdapter.setCardBackgroundHex(this.layoutInfo5, bannerBgColor);
        }
        if ((0x102L & dirtyFlags) != 0L) {
            this.layoutInfo5.setVisibility(bannerVisibility);
        }
        if (kmDirty != 0L) {
            CustomBindingAdapter.bindBoldText(this.distanceText, kmTitle, kmValue);
        }
        if (kcalDirty != 0L) {
            CustomBindingAdapter.bindBoldText(this.kcalText, kcalTitle, kcalValue);
        }
        if (stepInfoDirty != 0L) {
            CustomBindingAdapter.setCommaNumberText(this.textEmoney, emoneyCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGoalCount, targetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHealthBadge, badgeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoTitle1, targetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoTitle2, badgeLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfoTitle3, emoneyLabel);
        }
        if (monthDirty != 0L) {
            CustomBindingAdapter.setColorStringWithHex(this.tvStepMonthText, monthTitle, monthHighlight, "#fe5c00");
        }
        // The offscreen page limit of 3 is applied only on full invalidation, since no setter sets
        // bit 256.
        if ((dirtyFlags & 0x100L) != 0L) {
            CustomBindingAdapter.setOffscreenPageLimit(this.viewpager, 3);
        }
        if (adapterDirty != 0L) {
            this.viewpager.setAdapter(pagerAdapter);
        }
        // Runs the footer's pending bindings at the end of every pass, whether or not bit 1 is
        // set.
        executeBindingsOn(this.footer);
    }

    /**
     * Sets bit 16, so the next pass gives viewpager the new adapter; 9 is the same id that
     * setVariable routes here.
     */
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * True when this binding has any bit set or the footer still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8, which refreshes the badge image and the card background of layoutInfo5.
     */
    @Override
    public void setBanner(@Nullable ResponseStepInfo.Banner BannerInfo) {
        this.banner = BannerInfo;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Sets bit 2; true shows layoutInfo5 and false hides it.
     */
    @Override
    public void setIsPopular(@Nullable Boolean BannerYN) {
        this.isPopular = BannerYN;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Sets bit 4, which rebuilds the calorie text from this value.
     */
    @Override
    public void setDateLabel(@Nullable String Kcal) {
        this.dateLabel = Kcal;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(184);
        super.requestRebind();
    }

    /**
     * Sets bit 128, which rebuilds distanceText from this value.
     */
    @Override
    public void setGoalLabel(@Nullable String Km) {
        this.goalLabel = Km;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 128;
        }
        this.notifyPropertyChanged(185);
        super.requestRebind();
    }

    /**
     * Assigns 256 rather than OR-ing it, dropping any variable bits, which loses nothing because
     * every mask includes 0x100; the footer is invalidated too, so both refresh in the next pass.
     */
    @Override
    public void invalidateAll() {
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags = 256;
        }
        this.footer.invalidateAll();
        this.requestRebind();
    }

    /**
     * Sets bit 64, which rebuilds the coloured month title from this value.
     */
    @Override
    public void setDistanceLabel(@Nullable String MonthText) {
        this.distanceLabel = MonthText;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(217);
        super.requestRebind();
    }

    /**
     * Sets bit 32, which refreshes the three counts and three labels taken from stepInfo.
     */
    @Override
    public void setStepInfo(@Nullable ResponseStepInfo StepInfo) {
        this.stepInfo = StepInfo;
        StepCountBinding stepCountBinding = this;
        synchronized (stepCountBinding) {
            StepCountBinding stepCountBinding2 = this;
            stepCountBinding2.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(269);
        super.requestRebind();
    }
}
