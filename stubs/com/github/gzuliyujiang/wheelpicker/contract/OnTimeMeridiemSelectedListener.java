// Stand-in for AndroidPicker's OnTimeMeridiemSelectedListener (not served here): a (minified name)
// gets the hour (0-23) and minute each time the time wheels move.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeMeridiemSelectedListener {
    void a(int hour, int minute);
}
