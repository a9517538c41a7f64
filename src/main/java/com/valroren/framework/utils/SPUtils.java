/*
 * Keeps a static ConcurrentHashMap from string keys to SPUtils instances, so threads can read and
 * add entries without extra locking.
 */
package com.valroren.framework.utils;

import android.annotation.SuppressLint;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@SuppressLint("ApplySharedPref")
public final class SPUtils {

    private static final ConcurrentMap<String, SPUtils> SP_UTILS_MAP = new ConcurrentHashMap<>();

}
