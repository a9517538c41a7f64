// Stand-in for AndroidPicker's date listener (not served here): gets a date, month counted from 1.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
