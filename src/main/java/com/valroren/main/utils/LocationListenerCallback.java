/*
 * Casts an (Integer, String) callback's arguments and passes them to the static
 * LocationUtil$locationListener$1$2.handleError, returning its result.
 */
package com.valroren.main.utils;

import kotlin.jvm.functions.Function2;

public final class LocationListenerCallback implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return LocationUtil$locationListener$1$2.handleError((Integer) obj, (String) obj2);
    }
}
