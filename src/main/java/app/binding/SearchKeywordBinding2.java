/*
 * Abstract data-binding base for the search keyword item layout. It holds the root, the delete
 * image and the keyword text view, plus a bindable keyword string that this class never assigns.
 * Every factory ends in ViewDataBinding.bind or inflateInternal with this layout id and casts the
 * result, so the binding the framework builds for that layout must extend this class or the cast
 * fails. The non-deprecated factories supply DataBindingUtil's default component, and the
 * deprecated ones take it from the caller.
 */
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
    /**
     * Read by getKeyword; only a subclass's setKeyword can give it a value, so it is null before
     * then.
     */
    @Bindable
    protected String keyword;
    @NonNull
    public final TextView keywordView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Views arrive as root, delete image, keyword text; localFieldCount is handed to the superclass unchanged.
     */
    public SearchKeywordBinding2(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.deleteImage = imageView;
        this.keywordView = textView;
    }

    public static SearchKeywordBinding2 bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchKeywordBinding2 bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchKeywordBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.search_keyword_item);
    }

    @NonNull
    public static SearchKeywordBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeywordBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with the default component; attachToParent is passed through as the attach flag.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchKeywordBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (SearchKeywordBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_keyword_item, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SearchKeywordBinding2 inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With no parent and attach set to false, the root gets no parent layout params and is
        // left detached.
        return (SearchKeywordBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_keyword_item, null, false, bindingComponent);
    }

    @Nullable
    public String getKeyword() {
        return this.keyword;
    }

    /**
     * The subclass decides how the keyword reaches the views; getKeyword sees only what it stores
     * in keyword.
     */
    public abstract void setKeyword(@Nullable String keyword);
}
