package com.valroren.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valroren.framework.manager.ActivityManager.isDestroy
import com.valroren.framework.utils.DisplayUtil

import java.io.File

/**
 * Returns before any request when isDestroy() is true for the context. The 12dp radius is
 * converted to pixels first.
 */
fun ImageView.setScanImage(url: String) {
    val radius =
        DisplayUtil.dpToPx(12)
    if (getContext().isDestroy()) return
    Glide.d(context).b(Drawable::class.java).A(url).k(R.mipmap.default_img)
        .f(R.mipmap.default_img).p(false).e(DiskCacheStrategy.c).s(
            CenterCrop(), RoundedCorners(radius)
        )
        .y(this)
}

/**
 * Same request as setScanImage, but loaded from a local file.
 */
fun ImageView.loadScanRoundImage(file: File) {
    val radius =
        DisplayUtil.dpToPx(12)
    if (getContext().isDestroy()) return
    Glide.d(context).b(Drawable::class.java).A(file).k(R.mipmap.default_img)
        .f(R.mipmap.default_img).p(false).e(DiskCacheStrategy.c).s(
            CenterCrop(), RoundedCorners(radius)
        )
        .y(this)
}

/**
 * The target puts the bitmap on this view before passing it to callback. Neither happens before a
 * resource arrives.
 */
fun ImageView.setUrlAsBitmap(url: String, callback: (bitmap: Bitmap) -> Unit) {
    if (getContext().isDestroy()) return

    val builder = Glide.d(context).b(Bitmap::class.java).a(RequestManager.k)
        .A(url)
        .k(R.mipmap.default_img)
        .f(R.mipmap.default_img)
    builder.z(object : SimpleTarget<Bitmap>() {
            override fun a(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                setImageBitmap(resource)
                callback.invoke(resource)
            }
        }, builder)
}

/**
 * Same placeholder and cache settings as setScanImage, but without the crop and corner
 * transformations.
 */
fun ImageView.loadImage(url: String) {
    if (getContext().isDestroy()) return
    Glide.d(context).b(Drawable::class.java).A(url).k(R.mipmap.default_img)
        .f(R.mipmap.default_img).p(false).e(DiskCacheStrategy.c).y(this)
}
