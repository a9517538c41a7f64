// Stand-in for AndroidPicker's DateWheelLayout (not served here): year, month and day wheels kept
// inside a range; every move reports the date to the listener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends BaseWheelLayout {
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private DateEntity startValue;
    private DateEntity endValue;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearLabel = new TextView(context);
        monthLabel = new TextView(context);
        dayLabel = new TextView(context);
        NumberPicker.OnValueChangeListener onChange = (wheel, oldValue, newValue) -> {
            select(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
            if (onDateSelectedListener != null) onDateSelectedListener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        };
        yearWheel = addWheel(yearLabel, onChange);
        monthWheel = addWheel(monthLabel, onChange);
        dayWheel = addWheel(dayLabel, onChange);
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 50, 1, 1), DateEntity.target(today.getYear() + 50, 12, 31), today);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setDefaultValue(defaultValue);
    }

    public void setDefaultValue(DateEntity value) {
        select(value.getYear(), value.getMonth(), value.getDay());
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setDateMode(int dateMode) {
        // Only YEAR_MONTH hides anything in this stub; any other value, including AndroidPicker's
        // MONTH_DAY mode, leaves all three wheels showing, whereas AndroidPicker hides the year
        // wheel for MONTH_DAY.
        int dayVisibility = dateMode == DateMode.YEAR_MONTH ? View.GONE : View.VISIBLE;
        dayWheel.setVisibility(dayVisibility);
        dayLabel.setVisibility(dayVisibility);
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void select(int year, int month, int day) {
        setBounds(yearWheel, startValue.getYear(), endValue.getYear(), year);
        year = yearWheel.getValue();
        setBounds(monthWheel, year == startValue.getYear() ? startValue.getMonth() : 1,
            year == endValue.getYear() ? endValue.getMonth() : 12, month);
        month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        setBounds(dayWheel, year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1,
            year == endValue.getYear() && month == endValue.getMonth() ? Math.min(lastDay, endValue.getDay()) : lastDay, day);
    }
}
