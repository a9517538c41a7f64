/*
 * A Glide CustomTarget for Drawable loads. onLoadCleared is empty because the target keeps no
 * reference to the resource that would need releasing.
 */
package com.valroren.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LoadScanRoundImageTarget : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.intrinsicWidth
        resource.intrinsicHeight
        throw NullPointerException()
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
