// Stand-in for AndroidPicker's calendar ItemViewProvider (not served here): the layout of one day
// cell; its root (or its first TextView) shows the day number.
package com.github.gzuliyujiang.calendarpicker.core;

public interface ItemViewProvider {
    int getLayoutId();
}
