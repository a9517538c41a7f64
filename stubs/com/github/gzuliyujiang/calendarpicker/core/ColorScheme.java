// Stand-in for AndroidPicker's calendar ColorScheme (not served here): the colours the calendar
// draws with, set builder-style.
package com.github.gzuliyujiang.calendarpicker.core;

import android.graphics.Color;

public class ColorScheme {
    private int weekTextColor = Color.GRAY;
    private int monthTitleTextColor = Color.BLACK;
    private int dayNormalTextColor = Color.BLACK;
    private int dayStressTextColor = Color.RED;
    private int dayInvalidTextColor = Color.LTGRAY;
    private int daySelectBackgroundColor = Color.BLUE;

    public ColorScheme weekTextColor(int color) {
        weekTextColor = color;
        return this;
    }

    public ColorScheme monthTitleTextColor(int color) {
        monthTitleTextColor = color;
        return this;
    }

    public ColorScheme dayNormalTextColor(int color) {
        dayNormalTextColor = color;
        return this;
    }

    public ColorScheme dayStressTextColor(int color) {
        dayStressTextColor = color;
        return this;
    }

    public ColorScheme dayInvalidTextColor(int color) {
        dayInvalidTextColor = color;
        return this;
    }

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public int getWeekTextColor() {
        return weekTextColor;
    }

    public int getMonthTitleTextColor() {
        return monthTitleTextColor;
    }

    public int getDayNormalTextColor() {
        return dayNormalTextColor;
    }

    public int getDayStressTextColor() {
        return dayStressTextColor;
    }

    public int getDayInvalidTextColor() {
        return dayInvalidTextColor;
    }

    public int getDaySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }
}
