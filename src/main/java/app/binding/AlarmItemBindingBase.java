/*
 * Keeps eight views of the alarm card as final references set in the constructor, and exposes one
 * data variable, an AlarmData, through an abstract setter. The concrete subclass supplies that
 * setter and whatever moves the data into the texts and images.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.minovo.android.model.response.AlarmData;

/**
 * Binding of the alarm card (f7_layout_alarm_item): icon, image, texts and the two row layouts.
 */
public abstract class AlarmItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ConstraintLayout llMain;

    @NonNull
    public final ConstraintLayout llAll;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSubContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTitle;

    /**
     * llMain and llAll share the ConstraintLayout type, and tvContent, tvSubContent, tvDate and
     * tvTitle share TextView, so only argument order tells them apart.
     */
    protected AlarmItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon, ImageView ivImage, ConstraintLayout llMain, ConstraintLayout llAll, TextView tvContent, TextView tvSubContent, TextView tvDate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.llMain = llMain;
        this.llAll = llAll;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    /**
     * Accepts null, so an implementation must handle a card that has no data.
     */
    public abstract void setData(@Nullable AlarmData data);
}
