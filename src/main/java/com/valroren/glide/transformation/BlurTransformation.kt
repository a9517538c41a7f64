/*
 * Glide bitmap transformation that draws the source into a pooled ARGB_8888 bitmap, scaled by a
 * sampling factor, and then has RSBlur blur that copy in place. Its disk cache key, equality and
 * hash use no per-instance state, so Glide treats every instance as the same transformation and
 * can share cached results between them.
 */
package com.valroren.glide.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.RSRuntimeException

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.valroren.glide.blur.RSBlur

import java.security.MessageDigest

class BlurTransformation : BitmapTransformation() {

    companion object {
        private const val ID = "com.sum.glide.transformation.BlurTransformation.100"

        private const val DEFAULT_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap): Bitmap? {
        // With sampling 1, a 400x300 source gives a 400x300 target and a canvas scale of 1.0. A
        // sampling of 4 would give 100x75 with a 0.25 scale, so the whole image still fits.
        var scaledWidth = toTransform.width / DEFAULT_SAMPLING
        var scaledHeight = toTransform.height / DEFAULT_SAMPLING
        val bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        bitmap.density = toTransform.density
        val canvas = Canvas(bitmap)
        canvas.scale(1 / DEFAULT_SAMPLING.toFloat(), 1 / DEFAULT_SAMPLING.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return try {
            // 模糊失败时返回null
            RSBlur.blurBitmap(context, bitmap)
            bitmap
        } catch (e: RSRuntimeException) {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal, which matches the constant hashCode and the constant cache
        // key.
        return other is BlurTransformation
    }

    override fun hashCode(): Int {
        return -1190085729
    }

    override fun toString(): String {
        // Reports the class constants, since instances carry no fields of their own.
        return "BlurTransformation(radius=$DEFAULT_RADIUS, sampling=$DEFAULT_SAMPLING)"
    }

}
