package com.valroren.main.alarm;

import kotlin.jvm.functions.Function2;

// Callback for the order polling; hands its arguments to the polling lambda's handler.
public final class FindOrderPollingLambda implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Non-null arguments other than an Integer and a String throw ClassCastException here.
        return FloatingWindowService$findOrderPolling$1.ignoreResult((Integer) p1, (String) p2);
    }
}
