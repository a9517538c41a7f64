/*
 * Callback that asks the session, on every invoke rather than once at construction, whether the
 * stored startTime is its current revision, and returns the answer boxed as an Object.
 */
package com.valroren.main.ui.order;

import kotlin.jvm.functions.Function0;

public final class OrderDetailV2RouteSupplier implements Function0 {

    public final OrderDetailV2MapSession session;
    public final long startTime;


    public OrderDetailV2RouteSupplier(OrderDetailV2MapSession session, long startTime) {
        this.session = session;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        return this.session.isCurrentRevision(this.startTime);
    }
}
