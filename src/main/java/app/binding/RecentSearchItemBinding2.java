/*
 * Exposes seven views of the recent_search_item layout: the root RelativeLayout, a
 * MaterialCardView, the word and date text views, a delete ImageButton, the right-hand button
 * container and a border view. It declares no layout variables or setters, so every change to the
 * row goes through these fields. The inflate overloads create a new row and the bind overloads
 * wrap an existing one. Both pass R.layout.recent_search_item to the ViewDataBinding helpers, with
 * the component defaulting to DataBindingUtil.getDefaultComponent(), and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, so a row object always comes from the static factories, which return the subclass
 * matched to recent_search_item.
 */
public abstract class RecentSearchItemBinding2 extends ViewDataBinding {
    @NonNull
    public final View borderView;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout rightButtonLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView wordText;

    /**
     * dateText and wordText are both TextViews, so swapping their arguments compiles but shows the
     * date where the word belongs.
     */
    public RecentSearchItemBinding2(Object bindingComponent, View root, int localFieldCount,
            View border, ImageButton btnSearchRecentDelete, MaterialCardView cardview,
            RelativeLayout layoutRoot, LinearLayout rightButtonFrame, TextView tvSearchRecentDate,
            TextView tvWord) {
        // localFieldCount is forwarded unchanged; ViewDataBinding sizes its observable-field
        // listener table from it.
        super(bindingComponent, root, localFieldCount);
        this.borderView = border;
        this.deleteButton = btnSearchRecentDelete;
        this.cardView = cardview;
        this.rootLayout = layoutRoot;
        this.rightButtonLayout = rightButtonFrame;
        this.dateText = tvSearchRecentDate;
        this.wordText = tvWord;
    }

    /**
     * The row is inflated detached, so layout params from its XML root are not applied until a
     * container adds it.
     */
    @NonNull
    public static RecentSearchItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Per LayoutInflater, attachToRoot only takes effect with a non-null root, which also supplies
     * the row's layout params.
     */
    @NonNull
    public static RecentSearchItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecentSearchItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if recent_search_item is bound to a class that is not a
        // subclass of this type.
        return (RecentSearchItemBinding2) inflateInternal(inflater, R.layout.recent_search_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecentSearchItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RecentSearchItemBinding2) inflateInternal(inflater, R.layout.recent_search_item, null, false, component);
    }

    /**
     * Takes an existing row view instead of inflating a new one.
     */
    public static RecentSearchItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecentSearchItemBinding2 bind(@NonNull View view, @Nullable Object component)
    {
        // view must be the root of an inflated recent_search_item; a view from another layout
        // fails here.
        return (RecentSearchItemBinding2) bind(component,  view, R.layout.recent_search_item);
    }
}
