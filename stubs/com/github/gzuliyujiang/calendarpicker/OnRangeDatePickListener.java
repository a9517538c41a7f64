// Stand-in for AndroidPicker's OnRangeDatePickListener (not served here), under the minified names
// the app implements: m when the picker is cancelled, c when ok is pressed on a picked range (for
// each end: its day cell, time in ms, adapter position and day of month), d when ok is pressed
// before both ends are picked.
package com.github.gzuliyujiang.calendarpicker;

import android.view.View;

public interface OnRangeDatePickListener {
    void m();

    void c(View startView, long startTime, int startPosition, int startDay, View endView, long endTime, int endPosition, int endDay);

    void d();
}
