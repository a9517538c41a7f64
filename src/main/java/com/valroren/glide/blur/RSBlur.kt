/*
 * Blurs an ARGB bitmap in place with RenderScript's intrinsic blur. It wraps the bitmap in an
 * input allocation, runs the blur into an output allocation of the same type, and copies the
 * result back over the original pixels. Each native object is declared outside the try, so the
 * finally block can release whatever was created even when a later step throws.
 */
package com.valroren.glide.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object RSBlur {

    fun blurBitmap(context: Context, bitmap: Bitmap) {
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            rs.messageHandler = RenderScript.RSMessageHandler()
            input = Allocation.createFromBitmap(
                rs, bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            output = Allocation.createTyped(rs, input.type)
            // Element U8_4 expects four 8-bit channels, so the bitmap must be ARGB_8888, which is
            // how BlurTransformation allocates it.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setInput(input)
            // 25 is the largest radius this intrinsic accepts.
            blur.setRadius(25f)
            blur.forEach(output)
            output.copyTo(bitmap)
        } finally {
            if (rs != null) {
                // releaseAllContexts tears down every RenderScript context in the process, not
                // only rs.
                RenderScript.releaseAllContexts()
            }
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }
    }
}
