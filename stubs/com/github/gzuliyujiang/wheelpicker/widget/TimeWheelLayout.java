// Stand-in for AndroidPicker's TimeWheelLayout (not served here): hour (0-23), minute and second
// wheels; every move reports hour and minute to the listener. Minified names the app calls:
// o = setTimeLabel, l = isAnteMeridiem.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeMeridiemSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends BaseWheelLayout {
    private final TextView hourLabel;
    private final TextView minuteLabel;
    private final TextView secondLabel;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;
    private NumberPicker secondWheel;
    private OnTimeMeridiemSelectedListener onTimeMeridiemSelectedListener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourLabel = new TextView(context);
        minuteLabel = new TextView(context);
        secondLabel = new TextView(context);
        NumberPicker.OnValueChangeListener onChange = (wheel, oldValue, newValue) -> {
            if (onTimeMeridiemSelectedListener != null) onTimeMeridiemSelectedListener.a(getSelectedHour(), getSelectedMinute());
        };
        hourWheel = addWheel(hourLabel, onChange);
        minuteWheel = addWheel(minuteLabel, onChange);
        secondWheel = addWheel(secondLabel, onChange);
        setBounds(hourWheel, 0, 23, 0);
        setBounds(minuteWheel, 0, 59, 0);
        setBounds(secondWheel, 0, 59, 0);
        setDefaultValue(TimeEntity.now());
    }

    public void setOnTimeMeridiemSelectedListener(OnTimeMeridiemSelectedListener listener) {
        onTimeMeridiemSelectedListener = listener;
    }

    public void setDefaultValue(TimeEntity value) {
        hourWheel.setValue(value.getHour());
        minuteWheel.setValue(value.getMinute());
        secondWheel.setValue(value.getSecond());
    }

    /** 0 shows hour and minute; any other mode also shows seconds. */
    public void setTimeMode(int timeMode) {
        // Here any mode but 0 shows the second wheel and the hour wheel always runs 0-23. In
        // AndroidPicker, modes 2 and 3 are 12-hour modes with a meridiem wheel, and mode 2 shows
        // no seconds.
        int secondVisibility = timeMode == 0 ? View.GONE : View.VISIBLE;
        secondWheel.setVisibility(secondVisibility);
        secondLabel.setVisibility(secondVisibility);
    }

    public void o(String hour, String minute, String second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    public int getSelectedSecond() {
        return secondWheel.getVisibility() == View.VISIBLE ? secondWheel.getValue() : 0;
    }

    public boolean l() {
        return getSelectedHour() < 12;
    }
}
