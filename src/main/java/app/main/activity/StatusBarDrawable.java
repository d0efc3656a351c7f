package app.main.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * GradientDrawable for the status bar area.
 * Draws a white rectangle at the top to cover the status bar region.
 */
final class StatusBarDrawable extends GradientDrawable {

    private final MinovoBaseActivity activity;
    private final int statusBarHeight;
    private final View view;

    StatusBarDrawable(MinovoBaseActivity activity, int statusBarHeight, View view) {
        super();
        this.activity = activity;
        this.statusBarHeight = statusBarHeight;
        this.view = view;
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills only the top statusBarHeight pixels, white, across the view's width. With zero or
        // negative height nothing is drawn, because the gradient's own drawing is never called.
        if (statusBarHeight > 0) {
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, view.getWidth(), statusBarHeight, paint);
        }
    }
}
