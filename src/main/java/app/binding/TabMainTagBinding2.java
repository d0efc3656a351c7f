/*
 * Holds the views of the tab main tag layout: a LinearLayout root and seven children found by id.
 * inflate and inflateWithParent inflate the layout and pass its root to bind. bind looks up four
 * image views, casts the root, then looks up two text views and the underline, throwing on the
 * first view that is missing. rootView and tabMainTagLayout are the same LinearLayout, and getRoot
 * and getRootLayout both return it.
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

import com.minovo.android.R;

/**  @noinspection ALL*/
public final class TabMainTagBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Set by bind to the same object as rootView, so changes made through either field affect one
     * view.
     */
    @NonNull
    public final LinearLayout tabMainTagLayout;

    @NonNull
    public final TextView tabMainTagSubView;

    @NonNull
    public final TextView tabMainTagView;

    @NonNull
    public final ImageView tabMainTagImage;

    @NonNull
    public final ImageView tabSubImageLeft;

    @NonNull
    public final ImageView tabSubImageRight;

    @NonNull
    public final ImageView tabTitleImage;

    @NonNull
    public final View underlineView;

    /**
     * bind passes views by position. The four ImageView parameters and the two TextView parameters
     * share types, so reordering them would compile yet put the wrong views in the fields.
     */
    public TabMainTagBinding2(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = linearLayout;
        this.tabMainTagImage = imageView;
        this.tabSubImageLeft = imageView2;
        this.tabSubImageRight = imageView3;
        this.tabTitleImage = imageView4;
        this.tabMainTagLayout = linearLayout2;
        this.tabMainTagView = textView;
        this.tabMainTagSubView = textView2;
        this.underlineView = view;
    }

    @NonNull
    public static TabMainTagBinding2 bind(@NonNull View view) {
        // id always holds the id of the lookup just tried, so the exception below names the first
        // view found missing, not the last one in the list.
        int id = R.id.iv_tab_main_tag;
        // A view found under an id but of another class throws ClassCastException at the cast and
        // never reaches the exception below.
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.iv_tab_sub_image_left;
            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.iv_tab_sub_image_right;
                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.iv_tab_title_img;
                    ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        // The root is cast here, between lookups, without updating id; a root that
                        // is not a LinearLayout throws ClassCastException, not the missing-view
                        // exception.
                        LinearLayout linearLayout = (LinearLayout) view;
                        id = R.id.tv_tab_main_tag;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.tv_tab_main_tag_sub;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                id = R.id.view_tabunderline;
                                // A plain View, so the underline id may name a view of any class.
                                View underline = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (underline != null) {
                                    // The root fills both the first and the sixth parameter slots.
                                    return new TabMainTagBinding2(linearLayout, imageView, imageView2, imageView3, imageView4, linearLayout, textView, textView2, underline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup yields null; the message uses the resource name of id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TabMainTagBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false means no parent layout params are applied and nothing is
        // attached.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static TabMainTagBinding2 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate still uses the parent's layout params but returns the
        // new view rather than the parent. Adding it by hand keeps bind pointed at the inflated
        // root. When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.tab_main_tag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same instance as getRoot, typed as LinearLayout.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
