/*
 * Declares how an image reaches an ImageView from a URL string, File, drawable resource id, byte
 * array or Bitmap; each load overload has a loadGif twin taking the same source, and
 * implementations do the decoding and display.
 */
package com.gartevia.core.common.inf

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import java.io.File

interface ICFImageEngine {
    fun load(context: Context, url: String?, imageView: ImageView)

    fun load(context: Context, file: File?, imageView: ImageView)

    /**
     * Only the resource id is non-nullable; the other sources accept null, and implementations
     * decide how to handle it.
     */
    fun load(context: Context, @DrawableRes resId: Int, imageView: ImageView)

    fun load(context: Context, imageByte: ByteArray?, imageView: ImageView)

    fun load(context: Context, bitmap: Bitmap?, imageView: ImageView)


    fun loadGif(context: Context, url: String?, imageView: ImageView)

    fun loadGif(context: Context, file: File?, imageView: ImageView)

    fun loadGif(context: Context, @DrawableRes resId: Int, imageView: ImageView)

    fun loadGif(context: Context, imageByte: ByteArray?, imageView: ImageView)

    fun loadGif(context: Context, bitmap: Bitmap?, imageView: ImageView)
}
