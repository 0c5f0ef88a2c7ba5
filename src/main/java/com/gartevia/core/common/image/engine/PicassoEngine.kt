/*
 * Loads images into an ImageView with one Picasso instance shared by every PicassoEngine, created
 * lazily from the application context. Each supported load builds a RequestCreator, passes it
 * through requestOption to add placeholder and error images from the stored RequestOptions, and
 * only then calls into, which starts the request. Resource ids, URL strings and Files are
 * supported; the Bitmap and byte-array variants throw, and every loadGif simply forwards to the
 * matching load.
 */
package com.gartevia.core.common.image.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.gartevia.core.common.inf.ICFImageEngine
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import java.io.File

/**
 * Picasso 加载图片引擎
 */
class PicassoEngine : ICFImageEngine {
    private var requestOptions: RequestOptions? = null

    private companion object {
        /**
         * Volatile together with the synchronized second check lets concurrent first calls build
         * only one Picasso, and using applicationContext keeps the shared instance from holding an
         * Activity.
         */
        @Volatile
        private var sharedPicasso: Picasso? = null

        private fun picasso(context: Context): Picasso =
            sharedPicasso ?: synchronized(this) {
                sharedPicasso ?: Picasso.Builder(context.applicationContext).build()
                    .also { sharedPicasso = it }
            }
    }


    fun setRequestOptions(requestOptions: RequestOptions) {
        this.requestOptions = requestOptions
    }

    private fun requestOption(requestCreator: RequestCreator) {
        requestOptions?.run {
            // -1 means no resource id, so placeholderDrawable is used if non-null and otherwise no
            // placeholder is set; a real id wins over the drawable, e.g.
            // RequestOptions(placeholderId = 5, placeholderDrawable = d) calls placeholder(5) and
            // ignores d.
            if (placeholderId == -1) {
                placeholderDrawable?.let { requestCreator.placeholder(it) }
            } else {
                requestCreator.placeholder(placeholderId)
            }

            // Error images follow the same rule as placeholders.
            if (errorId == -1) {
                errorDrawable?.let { requestCreator.error(it) }
            } else {
                requestCreator.error(errorId)
            }
        }
    }

    override fun load(context: Context, resId: Int, imageView: ImageView) {
        val requestCreator = picasso(context).load(resId)
        requestOption(requestCreator)
        requestCreator.into(imageView)
    }

    override fun load(context: Context, bitmap: Bitmap?, imageView: ImageView) {
        throw IllegalArgumentException("Picasso loading bitmap not implemented")
    }

    override fun load(context: Context, url: String?, imageView: ImageView) {
        val requestCreator = picasso(context).load(url)
        requestOption(requestCreator)
        requestCreator.into(imageView)
    }

    override fun load(context: Context, file: File?, imageView: ImageView) {
        // A null file becomes a null Uri handed to Picasso.
        val requestCreator = picasso(context).load(file?.let(Uri::fromFile))
        requestOption(requestCreator)
        requestCreator.into(imageView)
    }

    override fun load(context: Context, imageByte: ByteArray?, imageView: ImageView) {
        throw IllegalArgumentException("Picasso loading ByteArray not implemented")
    }

    override fun loadGif(context: Context, resId: Int, imageView: ImageView) {
        load(context, resId, imageView)
    }

    override fun loadGif(context: Context, bitmap: Bitmap?, imageView: ImageView) {
        load(context, bitmap, imageView)
    }

    override fun loadGif(context: Context, url: String?, imageView: ImageView) {
        load(context, url, imageView)
    }

    override fun loadGif(context: Context, file: File?, imageView: ImageView) {
        load(context, file, imageView)
    }

    override fun loadGif(context: Context, imageByte: ByteArray?, imageView: ImageView) {
        load(context, imageByte, imageView)
    }

    /**
     * With the default values of -1 and null, requestOption sets nothing.
     */
    final data class RequestOptions(
        val placeholderId: Int = -1,
        val placeholderDrawable: Drawable? = null,
        val errorId: Int = -1,
        val errorDrawable: Drawable? = null
    )
}
