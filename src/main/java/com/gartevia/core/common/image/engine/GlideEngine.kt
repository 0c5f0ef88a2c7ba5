/*
 * Loads images into an ImageView with Glide from a resource id, Bitmap, URL string, File or byte
 * array, with a parallel set of loadGif methods that first switch the request to GIF decoding via
 * asGif. Every method takes the RequestManager for the given context, applies the options stored
 * by setRequestOptions when any are set, then loads the source and starts the request with into.
 * Options are read at each call, so setRequestOptions must run before the loads it should affect.
 */
package com.gartevia.core.common.image.engine

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gartevia.core.common.inf.ICFImageEngine
import java.io.File

/**
 * Glide 加载图片引擎
 */
class GlideEngine : ICFImageEngine {
    /**
     * Null until setRequestOptions is called; while null, requests run with Glide's existing
     * defaults.
     */
    private var requestOptions: RequestOptions? = null

    fun setRequestOptions(requestOptions: RequestOptions) {
        this.requestOptions = requestOptions
    }

    override fun load(context: Context, resId: Int, imageView: ImageView) {
        // applyDefaultRequestOptions sets the defaults on the RequestManager returned for this
        // context, so they also reach later requests made through that manager, not only this one.
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .load(resId).into(imageView)
    }

    override fun load(context: Context, bitmap: Bitmap?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .asBitmap().load(bitmap).into(imageView)
    }

    override fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .load(url).into(imageView)
    }

    override fun load(context: Context, file: File?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .load(file).into(imageView)
    }

    override fun load(context: Context, imageByte: ByteArray?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .load(imageByte).into(imageView)
    }

    /**
     * asGif must come before load so the source is decoded as an animated GIF rather than a static
     * drawable.
     */
    override fun loadGif(context: Context, resId: Int, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .asGif().load(resId).into(imageView)
    }

    override fun loadGif(context: Context, bitmap: Bitmap?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .asGif().load(bitmap).into(imageView)
    }

    override fun loadGif(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .asGif().load(url).into(imageView)
    }

    override fun loadGif(context: Context, file: File?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .asGif().load(file).into(imageView)
    }

    override fun loadGif(context: Context, imageByte: ByteArray?, imageView: ImageView) {
        Glide.with(context).apply { requestOptions?.let { applyDefaultRequestOptions(it) } }
            .asGif().load(imageByte).into(imageView)
    }
}
