/*
 * Binds one search rank row from search_rank_item: an arrow image, a card ConstraintLayout,
 * keyword and rank text views, and a bindable MainSearchRankVo.Keyword item. Callers create the
 * binding through inflate or bind, then supply the item through setKeyword, which a subclass
 * implements. getKeyword hands back whatever is stored in the field.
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
import com.minovo.android.vo.MainSearchRankVo;

public abstract class SearchRankItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ConstraintLayout searchCardLayout;

    @NonNull
    public final TextView tvKeyword;

    @NonNull
    public final TextView tvRank;

    /**
     * Holds the item the row shows. It is null until assigned, so code reading getKeyword must
     * allow null.
     */
    @Bindable
    protected MainSearchRankVo.Keyword keyword;

    /**
     * tvKeyword and tvRank are both TextView, so passing them in the wrong order compiles but
     * swaps the two labels.
     */
    public SearchRankItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivArrow,
            ConstraintLayout searchCardLayout,
            TextView tvKeyword,
            TextView tvRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.searchCardLayout = searchCardLayout;
        this.tvKeyword = tvKeyword;
        this.tvRank = tvRank;
    }

    @Nullable
    public MainSearchRankVo.Keyword getKeyword() {
        return this.keyword;
    }

    /**
     * Abstract: the subclass decides how the keyword's values reach the text views.
     */
    public abstract void setKeyword(
            @Nullable MainSearchRankVo.Keyword keyword);

    @NonNull
    public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root given and attachToRoot false, the row takes the parent's layout parameters
        // without being added. This is the form a RecyclerView row needs, because the list adds
        // rows itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (SearchRankItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_rank_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SearchRankItemBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Explicit-component form of the parentless inflate that inflate(inflater) uses.
        return (SearchRankItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_rank_item, null, false, component);
    }

    public static SearchRankItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchRankItemBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on search_rank_item mapping to this class; binding a view from another
        // layout breaks it.
        return (SearchRankItemBinding) ViewDataBinding.bind(component, view, R.layout.search_rank_item);
    }
}
