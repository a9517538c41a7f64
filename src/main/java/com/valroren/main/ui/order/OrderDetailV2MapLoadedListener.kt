/*
 * On map load, if the session can still update UI, flags the surface hidden, refreshes the
 * background and fits the camera.
 */
package com.valroren.main.ui.order

import com.amap.api.maps.AMap

class OrderDetailV2MapLoadedListener(
    private val session: OrderDetailV2MapSession
) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        if (!session.canUpdateUi()) return
        session.mapSurfaceHidden = true
        session.updateMapBackground()
        session.fitCamera()
    }
}
