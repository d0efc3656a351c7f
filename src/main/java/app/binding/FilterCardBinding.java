package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.E_2;
import androidx.databinding.c_2;
import androidx.databinding.m_2;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Base for layout R.layout.n0 holding checked and nickName. The concrete binding implements the
 * setters.
 */
public abstract class FilterCardBinding extends E_2 {

    // variables
    @c_2
    public Boolean checked;
    @c_2
    public String nickName;

    // views
    @NonNull
    public final MaterialCardView cardRoot;

    public FilterCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView clRoundFilter) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = clRoundFilter;
    }

    public abstract void setChecked(@Nullable Boolean Checked);

    /**
     * checked is boxed, so this returns null before setChecked runs or after it is given null.
     */
    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    @Nullable
    public String getNickName() {
        return nickName;
    }

    public abstract void setNickName(@Nullable String NickName);

    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component forward m_2.i(). Every inflate and bind variant uses
        // R.layout.n0.
        return inflate(inflater, m_2.i());
    }
    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.i());
    }
    @Deprecated
    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FilterCardBinding) w0(inflater, R.layout.n0, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FilterCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FilterCardBinding) w0(inflater, R.layout.n0, root, attachToRoot, bindingComponent);
    }
    public static FilterCardBinding bind(@NonNull View view) {
        return bind(view, m_2.i());
    }
    @Deprecated
    public static FilterCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must belong to R.layout.n0, since that layout id is what n() receives.
        return (FilterCardBinding)n(bindingComponent, view, R.layout.n0);
    }
}
