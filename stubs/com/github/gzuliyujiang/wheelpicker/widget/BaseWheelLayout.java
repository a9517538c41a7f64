// Stand-in for AndroidPicker's wheel layout base (not served here): a row of platform NumberPicker
// wheels, each followed by its label, with indicator lines around the selected row.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BaseWheelLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint();

    protected BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.LTGRAY);
        indicatorPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    protected NumberPicker addWheel(TextView label, NumberPicker.OnValueChangeListener listener) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(listener);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    protected static void setBounds(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * This stub only pads each wheel by half the space above and below, unlike AndroidPicker,
     * where the item space sets the gap between rows inside each wheel.
     */
    public void setItemSpace(int space) {
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof NumberPicker) getChildAt(index).setPadding(0, space / 2, 0, space / 2);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float third = getHeight() / 3f;
        canvas.drawLine(0, third, getWidth(), third, indicatorPaint);
        canvas.drawLine(0, 2 * third, getWidth(), 2 * third, indicatorPaint);
    }
}
