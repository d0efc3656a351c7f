/*
 * Abstract data-binding base for a news list item. It keeps eight views found in the layout and
 * five bindable variables: date, title, company, thumbnailUrl and checked. The getters return the
 * protected fields and the setters are left abstract for an implementing class. The static inflate
 * and bind overloads all pass R.layout.j7 to inflateInternal or bind, and their cast holds only if
 * that layout maps to a NewsItemBinding subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class NewsItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String date;
    @Bindable
    protected String title;
    @Bindable
    protected String company;
    @Bindable
    protected String thumbnailUrl;
    @Bindable
    protected Boolean checked;

    // views
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View newsSlice;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final LinearLayout subContent;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are taken by position, so callers must pass them in parameter order, with
     * viewLineBottom last even though it is assigned first. newsSlice and bottomLine are typed as
     * plain View.
     */
    public NewsItemBinding(Object bindingComponent, View root, int localFieldCount, View ivNewsSlice, ImageView ivThumbnail, MaterialCardView layoutRoot, LinearLayout layoutSubContent, TextView tvNewsCompany, TextView tvNewsDate, TextView tvNewsTitle, View viewLineBottom) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLine = viewLineBottom;
        this.newsSlice = ivNewsSlice;
        this.thumbnail = ivThumbnail;
        this.cardRoot = layoutRoot;
        this.subContent = layoutSubContent;
        this.companyText = tvNewsCompany;
        this.dateText = tvNewsDate;
        this.titleText = tvNewsTitle;
    }

    /**
     * How a new value reaches the views is left to the implementing class.
     */
    public abstract void setDate(@Nullable String Date);

    /**
     * Like the other getters, this returns the protected field as stored, which is null until a
     * setter assigns it.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setChecked(@Nullable Boolean Checked);

    /**
     * checked is a boxed Boolean, so callers unboxing the result must handle null.
     */
    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    public abstract void setCompany(@Nullable String Company);

    @Nullable
    public String getCompany() {
        return company;
    }

    public abstract void setThumbnailUrl(@Nullable String ThumbnailUrl);

    @Nullable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getDate() {
        return date;
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component forward the default component. Every variant inflates R.layout.j7.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag through unchanged, together with the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned view is not attached anywhere.
        return (NewsItemBinding) inflateInternal(inflater, R.layout.j7, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here or in the overload above, both with the same layout id.
        return (NewsItemBinding) inflateInternal(inflater, R.layout.j7, root, attachToRoot, bindingComponent);
    }
    public static NewsItemBinding bind(@NonNull View view) {
        // Uses the default component in the same way as the inflate overloads without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from R.layout.j7, since that layout id is what bind() receives.
        return (NewsItemBinding)bind(bindingComponent, view, R.layout.j7);
    }
}
