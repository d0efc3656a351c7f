/*
 * Binds a name string and three integers onto a price chart row. The name goes into priceText, and
 * chartValue sets the width of layoutChart through CustomBindingAdapter. chartColor compared with
 * chartWidth picks the background of viewChart. Setters mark bits and request a rebind, and
 * executeBindings consumes the bits under the lock and touches only the matching views.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ProductPriceBinding extends ChartBinding {
    @Nullable
    private java.lang.Integer chartColor;
    @Nullable
    private java.lang.Integer chartValue;
    @Nullable
    private java.lang.Integer chartWidth;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * view_chart_line and layout_chart_area have ids but no binding expressions. Slots 3 and 4 let
     * mapBindings place them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.view_chart_line, 3);
        sViewsWithIds.put(R.id.layout_chart_area, 4);
    }
    // views
    @NonNull
    public final TextView priceText;

    // update flags
    public long dirtyFlags = -1;

    public ProductPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            , (View) bindings[3]
            );
        this.layoutChart.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.viewChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 name, 0x2 chartValue, 0x4 chartWidth, 0x8 chartColor and 0x10 full
     * refresh.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mName is inherited from the superclass. setName writes it, and it is read here like the
        // other fields.
        java.lang.String name = this.mName;
        java.lang.Integer chartValue = this.chartValue;
        java.lang.Integer chartWidth = this.chartWidth;
        java.lang.Integer chartColor = this.chartColor;
        Drawable drawable;
        // Mask 0x1c covers chartWidth, chartColor and full refresh, since the comparison uses
        // both.
        if ((dirtyFlags &0x1cL) != 0) {
            // the bar gets the full background once the level reaches the maximum
            boolean reachedMax = safeUnbox(chartColor) >= safeUnbox(chartWidth);
            if ((dirtyFlags & 0x1cL) != 0) {
                dirtyFlags |= reachedMax ? 0x40L : 0x20L;
            }
            Context context;
            int drawableId;
            // safeUnbox turns null into 0. For example, chartColor 3 with chartWidth 5 gives 3 >=
            // 5, false, so the plain bg_product_chart_price is used. chartColor 5 with chartWidth
            // 5, or both null (0 >= 0), gives the red drawable.
            if (reachedMax) {
                context = this.viewChart.getContext();
                drawableId = R.drawable.bg_product_chart_price_red_white_radius_2_side_0;
            }
            else {
                context = this.viewChart.getContext();
                drawableId = R.drawable.bg_product_chart_price;
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        else {
            drawable = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // chartValue goes to setWidthInt unchanged, null included. Only its own bit or a full
            // refresh reapplies it.
            com.minovo.android.binding.CustomBindingAdapter.setWidthInt(this.layoutChart, chartValue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, name);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.viewChart.setBackground(drawable);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes are reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches ids to typed setters; any other id returns false without storing anything.
        boolean variableSet = true;
        if (219 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setChartValue((java.lang.Integer) variable);
        }
        else if (213 == variableId) {
            setChartWidth((java.lang.Integer) variable);
        }
        else if (188 == variableId) {
            setChartColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    @Override
    public void setChartValue(@Nullable java.lang.Integer CalculatedWidth) {
        // Stores the value pushed to layoutChart's width. It takes no part in the background
        // comparison.
        this.chartValue = CalculatedWidth;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setChartWidth(@Nullable java.lang.Integer MaxValue) {
        this.chartWidth = MaxValue;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setChartColor(@Nullable java.lang.Integer Level) {
        this.chartColor = Level;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit, which every mask in
                // executeBindings includes.
                dirtyFlags = 0x10L;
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
}
