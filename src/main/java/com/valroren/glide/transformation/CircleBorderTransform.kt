/*
 * Extends Glide's CircleCrop. After the parent crops the image to a circle, it strokes an
 * anti-aliased ring on the same bitmap, centred in the requested output size.
 */
package com.valroren.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class CircleBorderTransform : CircleCrop() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(bitmap)
        val centerX = (outWidth / 2).toFloat()
        val centerY = (outHeight / 2).toFloat()
        // The radius is half the shorter side. For example, 200x120 gives a centre of (100, 60)
        // and a radius of 60, so the ring stays within the bitmap.
        val radius = if (centerX > centerY) centerY else centerX
        canvas.drawCircle(
            centerX, centerY, radius - 0f / 2f,
            Paint().apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
            }
        )
        // Detaches the canvas from the bitmap before the bitmap is returned.
        canvas.setBitmap(null)
        return bitmap
    }

}
