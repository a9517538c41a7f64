/*
 * Glide extension helpers for ImageView. Each one first returns if the view's context is
 * destroyed, then starts a load with default_img as the placeholder and error image. setScanImage
 * and loadScanRoundImage center-crop the image and round its corners by 12 dp, from a URL or a
 * file. loadImage loads a URL without transforms. setUrlAsBitmap hands the bitmap to a callback.
 * The drawable loads keep the memory cache on and store only the source data on disk.
 */
package com.valroren.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valroren.framework.manager.ActivityManager.isDestroy
import com.valroren.framework.utils.DisplayUtil

import java.io.File

fun ImageView.setScanImage(url: String) {
    val radius =
        DisplayUtil.dpToPx(12)
    // Glide.with refuses a destroyed activity, so this check has to come before the call.
    if (getContext().isDestroy()) return
    // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
    // fills the view.
    Glide.with(context).`as`(Drawable::class.java).load(url).placeholder(R.mipmap.default_img)
        .error(R.mipmap.default_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(
            CenterCrop(), RoundedCorners(radius)
        )
        .into(this)
}

/**
 * The extension and this wrapper would both compile to a static setScanImage(ImageView, String),
 * so the wrapper needs another JVM name.
 */
@JvmName("setScanImageOf")
fun setScanImage(imageView: ImageView, url: String) = imageView.setScanImage(url)

fun ImageView.loadScanRoundImage(file: File) {
    val radius =
        DisplayUtil.dpToPx(12)
    if (getContext().isDestroy()) return
    Glide.with(context).`as`(Drawable::class.java).load(file).placeholder(R.mipmap.default_img)
        .error(R.mipmap.default_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).transform(
            CenterCrop(), RoundedCorners(radius)
        )
        .into(this)
}

/**
 * The target puts the bitmap on this view before passing it to event. Neither happens before a
 * resource arrives.
 */
fun ImageView.setUrlAsBitmap(url: String, event: (bitmap: Bitmap) -> Unit) {
    if (getContext().isDestroy()) return

    val builder = Glide.with(context).asBitmap()
        .load(url)
        .placeholder(R.mipmap.default_img)
        .error(R.mipmap.default_img)
    // A SimpleTarget built without a size loads the bitmap at its original size, and it is not
    // bound to this view's request slot.
    builder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                // The bitmap is set on the view before the callback runs, so the callback sees the
                // view already updated.
                setImageBitmap(resource)
                event.invoke(resource)
            }
        })
}

fun ImageView.loadImage(url: String) {
    if (getContext().isDestroy()) return
    Glide.with(context).`as`(Drawable::class.java).load(url).placeholder(R.mipmap.default_img)
        .error(R.mipmap.default_img).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).into(this)
}
