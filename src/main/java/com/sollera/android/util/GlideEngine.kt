/*
 * One shared instance (INSTANCE) serves both the app's own calls and PictureSelector's ImageEngine
 * callbacks. Each method starts a Glide request tied to the given context and loads the source
 * into the ImageView. Folder covers are decoded as bitmaps and centre-cropped, and grid thumbnails
 * are centre-cropped too.
 */
package com.sollera.android.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Glide image loading, for the app's ImageViews and as PictureSelector's image engine.
 */
class GlideEngine private constructor() : ImageEngine {

    /**
     * Loads a url, File or bytes; a placeholder or error of -1 means none.
     */
    fun loadImage(context: Context, url: Any, imageView: ImageView, placeholder: Int = -1, error: Int = -1) {
        var request = Glide.with(context).load(url)
        // Only -1 means "none"; any other value, 0 included, goes to Glide as a resource id.
        if (placeholder != -1) request = request.placeholder(placeholder)
        if (error != -1) request = request.error(error)
        request.into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * A shorter form that forwards to the five-argument engine method with a null callback.
     */
    fun loadImage(context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?) =
        loadImage(context, url, imageView, longImageView, null)

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        @JvmField
        val INSTANCE = GlideEngine()
    }
}
