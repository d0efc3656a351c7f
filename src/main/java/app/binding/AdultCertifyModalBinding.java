/*
 * Wraps the views of the adult_certify_modal layout in typed final fields, so callers never repeat
 * lookups. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds each required child by id,
 * casts it and hands all of them to the constructor. If a required child is absent, bind throws
 * before any instance exists, so every field of a returned binding is non-null. The root must be a
 * RelativeLayout, and frameModalMain is that same root object rather than a separate child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// 이 class는 inflate된 각 view들을 관리하고 제어하는 역할.
public final class AdultCertifyModalBinding implements ViewBinding {
    // inflated 된 view를 갖고 있을 root view.
    // 해당 class에서 가장 상위에 있는 view여야 한다.
    @NonNull
    public final RelativeLayout rootView;

    // Binding class에서 관리할 각 view들을 선언한다.
    @NonNull
    public final MaterialCardView clRoundFilter;

    @NonNull
    public final MaterialCardView frameAdultCertify;

    @NonNull
    public final ConstraintLayout frameModal;

    @NonNull
    public final RelativeLayout frameModalMain;

    @NonNull
    public final ImageView ivDimEventClose;

    @NonNull
    public final TextView tvLoginAdultDimText;


    /**
     * Only stores the references. The lookups and their checks happen in bind, which is the normal
     * way to get an instance.
     */
    public AdultCertifyModalBinding(@NonNull RelativeLayout rootView,
                                    @NonNull MaterialCardView clRoundFilter,
                                    @NonNull MaterialCardView frameAdultCertify,
                                    @NonNull ConstraintLayout frameModal,
                                    @NonNull RelativeLayout frameModalMain,
                                    @NonNull ImageView ivDimEventClose,
                                    @NonNull TextView tvLoginAdultDimText) {
        this.rootView = rootView;
        this.clRoundFilter = clRoundFilter;
        this.frameAdultCertify = frameAdultCertify;
        this.frameModal = frameModal;
        this.frameModalMain = frameModalMain;
        this.ivDimEventClose = ivDimEventClose;
        this.tvLoginAdultDimText = tvLoginAdultDimText;
    }

    @NonNull
    // binding class 외부에서 내부 view를 사용 가능하도록 변수화
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    // ViewBinding의 abstract method를 갖고 온 것 : 본 class에 관리되는 inflated된 layout을 얻기 위함.
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdultCertifyModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdultCertifyModalBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; attaching is done by hand on the next line. When
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.adult_certify_modal, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }


    // bind(View)에서 inflated layout의 view와 binding class간의 관계를 형성한 다음,
    // binding class를 리턴한다.
    @NonNull
    public static AdultCertifyModalBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // searched for, so the code after the block can name the missing view. For example, if
        // frameModal is absent, the first two lookups succeed, id is left at R.id.frameModal, and
        // the exception message carries that resource's name.
        missingId:
        {
            MaterialCardView clRoundFilter; // View
            View view;

            if ((view = ViewBindings.findChildViewById(rootView, id = R.id.clRoundFilter)) != null) {
                clRoundFilter = (MaterialCardView) view;
            } else {
                break missingId;
            }

            MaterialCardView frameAdultCertify;
            if ((view = ViewBindings.findChildViewById(rootView, id = R.id.frameAdultCertify)) != null) {
                frameAdultCertify = (MaterialCardView) view;
            } else {
                break missingId;
            }

            ConstraintLayout frameModal;
            if ((view = ViewBindings.findChildViewById(rootView, id = R.id.frameModal)) != null) {
                frameModal = (ConstraintLayout) view;
            } else {
                break missingId;
            }

            // There is no lookup here because the root itself serves as frameModalMain. The cast
            // throws ClassCastException if the inflated root is not a RelativeLayout.
            RelativeLayout frameModalMain = (RelativeLayout) rootView;
            ImageView ivDimEventClose;
            if ((view = ViewBindings.findChildViewById(rootView, id = R.id.ivDimEventClose)) != null) {
                ivDimEventClose = (ImageView) view;
            } else {
                break missingId;
            }

            TextView tvLoginAdultDimText;
            if ((view = ViewBindings.findChildViewById(rootView, id = R.id.tvLoginAdultDimText)) != null) {
                tvLoginAdultDimText = (TextView) view;
            } else {
                break missingId;
            }

            return new AdultCertifyModalBinding((RelativeLayout) rootView,
                    clRoundFilter,
                    frameAdultCertify,
                    frameModal,
                    frameModalMain,
                    ivDimEventClose,
                    tvLoginAdultDimText);
        }


        // 필요한 view를 찾지 못하면 여기로 와서 예외를 던진다.
        String missingID = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingID);
    }
}
