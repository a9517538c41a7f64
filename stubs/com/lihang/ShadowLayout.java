// Stand-in for ShadowLayout (com.lihang, not served here): a FrameLayout whose background is a
// fill colour (setLayoutBackground) edged in its shadow colour (f, the minified setter the app calls).
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private int layoutBackground = Color.TRANSPARENT;
    private int shadowColor = Color.TRANSPARENT;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        applyShape();
    }

    public void f(int color) {
        shadowColor = color;
        applyShape();
    }

    private void applyShape() {
        shape.setColor(layoutBackground);
        shape.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), shadowColor);
        setBackground(shape);
    }
}
