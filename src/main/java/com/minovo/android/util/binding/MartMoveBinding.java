package com.minovo.android.util.binding;

import android.view.View;

/** The click handler bound as the "event" variable of a purchased-item cell. */
public interface MartMoveBinding {
    void onClickListener(View view);
}
