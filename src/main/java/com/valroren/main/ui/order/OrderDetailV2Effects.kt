/*
 * Either releases the map session on error, starts loading when permission is held, or asks for
 * permission, then syncs recording. Errors are collected in a launched coroutine first, because
 * collecting effects suspends the caller.
 */
package com.valroren.main.ui.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun OrderDetailV2Activity.collectEffects(scope: CoroutineScope) {
    if (mViewModel.hasError()) {
        mapSession?.release()
    } else if (runtimeAccess.hasPermission()) {
        mViewModel.startLoading()
    } else {
        showLocationPermissionDialog()
    }
    syncRecordingForCurrentRoute()
    scope.launch { mViewModel.errorMessages.collect(OrderEndedCollector(this@collectEffects)) }
    mViewModel.effects.collect(EffectCollector(this@collectEffects))
}
