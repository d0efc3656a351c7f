/*
 * Abstract data-binding holder for the average_graph layout. It keeps final references to five
 * views from that layout and one bindable string, averageText, whose setter a concrete subclass
 * supplies. Callers get an instance only through the static bind and inflate overloads. Each
 * overload passes the average_graph layout ID to ViewDataBinding and casts the result back to this
 * type. The non-deprecated overloads fill in DataBindingUtil's default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public abstract class AverageGraphBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Views arrive by position in the order layoutAverage, layoutBalloon, layoutGraph, layoutRoot,
     * viewAverage. The two LinearLayoutCompat slots share a type, so swapping them in a call would
     * still compile but attach the wrong views.
     */
    public AverageGraphBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout layoutAverage, LinearLayoutCompat layoutBalloon, LinearLayoutCompat layoutGraph, ConstraintLayout layoutRoot, View viewAverage)
  {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAverage = layoutAverage;
        this.layoutBalloon = layoutBalloon;
        this.layoutGraph = layoutGraph;
        this.layoutRoot = layoutRoot;
        this.viewAverage = viewAverage;
    }
    @NonNull
    public final RelativeLayout layoutAverage;
    @NonNull
    public final LinearLayoutCompat layoutBalloon;
    @NonNull
    public final LinearLayoutCompat layoutGraph;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final View viewAverage;
    @androidx.databinding.Bindable
    protected String averageText;
    /**
     * Only declared here. getAverageText reads the protected field, so the subclass's
     * implementation must store the value there for the getter to report it.
     */
    public abstract void setAverageText(@Nullable String averageText);

    @Nullable
    public String getAverageText() {
        return averageText;
    }

    public static AverageGraphBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AverageGraphBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that the binding data binding creates for average_graph is a subclass
        // of this type.
        return (AverageGraphBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.average_graph);
    }

    @NonNull
    public static AverageGraphBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AverageGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AverageGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AverageGraphBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.average_graph, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AverageGraphBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return (AverageGraphBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.average_graph, null, false, _bindingComponent);
    }
}
