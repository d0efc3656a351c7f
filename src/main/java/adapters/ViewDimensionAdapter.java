package adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapter for a dimension bound to a view's end margin. The value is in pixels, as read
 * with Resources.getDimension.
 */
public final class ViewDimensionAdapter {

    private ViewDimensionAdapter() {
    }

    public static void setDimension(View view, float value) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd((int) value);
        view.setLayoutParams(params);
    }
}
