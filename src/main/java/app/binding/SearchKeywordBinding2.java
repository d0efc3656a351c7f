package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

/** @noinspection ALL*/
public abstract class SearchKeywordBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView deleteImage;
    @Bindable
    protected String keyword;
    @NonNull
    public final TextView keywordView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Views arrive as root, delete image, keyword text; i2 is handed to the superclass unchanged.
     */
    public SearchKeywordBinding2(Object obj, View view, int i2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, i2);
        this.rootLayout = constraintLayout;
        this.deleteImage = imageView;
        this.keywordView = textView;
    }

    public static SearchKeywordBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchKeywordBinding2 bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The view must come from search_keyword_item; the cast assumes the binding produced
        // matches this type.
        return (SearchKeywordBinding2) ViewDataBinding.bind(obj, view, R.layout.search_keyword_item);
    }

    @NonNull
    public static SearchKeywordBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeywordBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default component; z is passed through as the attach flag.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchKeywordBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (SearchKeywordBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_keyword_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static SearchKeywordBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (SearchKeywordBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_keyword_item, null, false, obj);
    }

    @Nullable
    public String getKeyword() {
        return this.keyword;
    }

    public abstract void setKeyword(@Nullable String str);
}
