/*
 * A text view that can outline its glyphs. When a stroke colour is set, onDraw paints the text
 * once as a stroke in that colour and then paints it again filled in the normal text colour. The
 * stroke settings come from the RoundTextView styleable when its colour attribute is present, or
 * from setStroke. While strokeColor is null, only the normal fill pass runs.
 */
package com.minovo.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.minovo.android.R;

public class RoundTextView extends AppCompatTextView {

    private float strokeWidth;
    /**
     * Boxed so that null can mean "no outline"; onDraw tests it before the stroke pass.
     */
    private Integer strokeColor;
    private Paint.Join strokeJoin;
    private float strokeMiter;

    public RoundTextView(Context context) {
        super(context);
        init(null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs){
        if(attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundTextView);
            // styleable indices: 1 stroke color, 2 join style, 3 miter, 4 width
            if (a.hasValue(1)) {
                // Defaults are a 1-pixel width and a miter limit of 10, and a missing join value
                // reads as 0, which is MITER.
                float strokeWidth = a.getDimensionPixelSize(4, 1);
                int strokeColor = a.getColor(1, 0xFF000000);
                float strokeMiter = a.getDimensionPixelSize(3, 10);
                Paint.Join strokeJoin = null;

                // A join value other than 0, 1 or 2 leaves strokeJoin null.
                switch (a.getInt(2, 0)) {
                    case 0: strokeJoin = Paint.Join.MITER; break;
                    case 1: strokeJoin = Paint.Join.BEVEL; break;
                    case 2: strokeJoin = Paint.Join.ROUND; break;
                }
                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
            // Returns the TypedArray after reading, whether or not a stroke was found.
            a.recycle();
        }
    }


    public void setStroke(float width, int color, Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Saved before the stroke pass replaces the text colour, so the fill pass can restore it.
        int currentTextColor = getCurrentTextColor();
        if (strokeColor != null) {

            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            setTextColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);

            super.onDraw(canvas);
            // Switches the shared paint back to FILL so the second draw fills the glyphs over the
            // outline.
            paint.setStyle(Paint.Style.FILL);
            setTextColor(currentTextColor);
        }

        super.onDraw(canvas);
    }
}
