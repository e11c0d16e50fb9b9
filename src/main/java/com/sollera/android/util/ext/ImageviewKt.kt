/*
 * Loads images into an ImageView through GlideEngine, using a File source when the string is an
 * existing file path. It can also fetch a Bitmap via Glide and hand it to a callback.
 */
package com.sollera.android.util.ext

import android.graphics.Bitmap
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.sollera.android.util.GlideEngine
import java.io.File

fun ImageView.load(url: String, placeholder: Int = -1, error: Int = -1) {
    if (FileUtils.isFile(url)) {
        GlideEngine.INSTANCE.loadImage(context, File(url), this, placeholder, error)
    } else {
        GlideEngine.INSTANCE.loadImage(context, url, this, placeholder, error)
    }
}

fun ImageView.load(url: ByteArray, placeholder: Int = -1, error: Int = -1) {
    GlideEngine.INSTANCE.loadImage(context, url, this, placeholder, error)
}

fun ImageView.loadBitmap(url: Any, onBack: (Bitmap?) -> Unit) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .into(object : ImageViewTarget<Bitmap>(this) {
            // Overriding setResource sends the bitmap to the callback instead of the view; Glide
            // also calls it with null, such as when a load starts or is cleared.
            override fun setResource(resource: Bitmap?) {
                onBack.invoke(resource)
            }
        })
}
