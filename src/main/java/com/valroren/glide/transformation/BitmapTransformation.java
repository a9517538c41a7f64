/*
 * Adapts Glide's resource-based Transformation to a simpler bitmap-to-bitmap hook. The final
 * transform checks the requested size, fetches Glide's shared BitmapPool, unwraps the bitmap and
 * calls the abstract transform. It wraps the result in a new resource only when the result differs
 * from the input.
 */
package com.valroren.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    /**
     * Subclasses get the application context and the pool to draw reusable bitmaps from; returning
     * the very same Bitmap keeps the incoming resource.
     */
    public abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform);

    @Override
    public final Resource transform(Context context, Resource toTransform, int outWidth, int outHeight) {
        // Sizes must be positive or Target.SIZE_ORIGINAL, so for example a width of 0 or -5 throws
        // here before the pool is touched.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransformBitmap = (Bitmap) toTransform.get();
        if (outWidth == Target.SIZE_ORIGINAL) {
            outWidth = toTransformBitmap.getWidth();
        }
        if (outHeight == Target.SIZE_ORIGINAL) {
            outHeight = toTransformBitmap.getHeight();
        }
        Bitmap transformed = transform(context.getApplicationContext(), pool, toTransformBitmap);
        // When the input bitmap comes back, the original resource is returned as is; otherwise the
        // new bitmap is wrapped with the same pool.
        return toTransformBitmap.equals(transformed)
                ? toTransform
                : BitmapResource.obtain(transformed, pool);
    }
}
