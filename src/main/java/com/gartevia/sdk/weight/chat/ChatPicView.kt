/*
 * Displays the image of a chat image message and opens it in ImageDialog on tap. setData picks a
 * source in this order: the element's local path if it is not blank, then a type 0 image already
 * cached under savePath, then the first type 0 or type 1 image. That last image is loaded if its
 * cache file exists, or downloaded into it first. Downloads show progress on the ProgressBar. Each
 * route ends in loadImage, which hands the string to SdkRuntimeParams.imageEngine.
 */
package com.gartevia.sdk.weight.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.weight.ImageDialog
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import java.io.File

@SuppressLint("ViewConstructor")
class ChatPicView: ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        inflate(context, getLayoutId("layout_cf_chat_type_pic_view"), this)

        // Fixed at construction from the current login user. For user "u1", files go under
        // cacheDir/image/u1, and each file is named user plus uuid, so uuid "abc" gives
        // cacheDir/image/u1/u1abc.
        savePath = File(context.cacheDir.absolutePath, "image/${V2TIMManager.getInstance().loginUser}").absolutePath

        imgView = findViewByString("cfChatPicViewPic")
        progress = findViewByString("cfChatPicViewProgress")
    }

    private var imageUrl: String? = null

    private val imgView: AppCompatImageView
    private val progress: ProgressBar

    private val savePath: String
    /**
     * findImageByType reads this, so setData must assign it before any lookup.
     */
    private lateinit var imageElem: V2TIMImageElem

    fun setData(imageElem: V2TIMImageElem) {
        this.imageElem = imageElem
        // A non-blank local path wins outright, and imageList is not consulted.
        if (imageElem.path.isNotBlank()) {
            loadImage(imageElem.path)
        } else {
            val image = findImageByType(0)
            if (image?.let {
                    File(savePath, "${V2TIMManager.getInstance().loginUser}${it.uuid}").exists()
                } == true
            ) {
                // The !! cannot fail, because the check above is true only when image is non-null.
                loadImage(image!!.url)
            } else {
                // If neither a type 0 nor a type 1 image exists, nothing is loaded and the view
                // keeps whatever it showed before.
                val imageToLoad = findImageByType(0) ?: findImageByType(1)
                if (imageToLoad != null) {
                    // Rechecks the cache because the type 1 fallback has not been looked up yet.
                    val file = File(savePath, "${V2TIMManager.getInstance().loginUser}${imageToLoad.uuid}")
                    if (file.exists()) {
                        loadImage(imageToLoad.url)
                    } else {
                        imageToLoad.downloadImage(file.absolutePath, object : V2TIMDownloadCallback {
                            override fun onSuccess() {
                                // The bar is hidden on both success and error; after success the
                                // image still loads from url, while the saved file lets later
                                // setData calls skip the download.
                                progress.visibility = GONE
                                loadImage(imageToLoad.url)
                            }

                            override fun onError(code: Int, desc: String?) {
                                progress.visibility = GONE
                            }

                            override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                                // The bar appears only once progress info arrives. For example,
                                // 512 of 2048 bytes sets 25 with animation, and a totalSize of 0
                                // gives 0 instead of dividing by zero.
                                progressInfo?.let {
                                    progress.visibility = VISIBLE
                                    // percentage of the download done so far
                                    progress.setProgress(
                                            if (progressInfo.totalSize > 0) (progressInfo.currentSize * 100 / progressInfo.totalSize).toInt() else 0,
                                            true
                                    )
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    private fun loadImage(url: String) {
        imageUrl = url

        SdkRuntimeParams.imageEngine.load(context, url, imgView)

        // Each load replaces the click listener, so a tap on the whole view opens the most
        // recently loaded url.
        setOnClickListener {
            ImageDialog(context).showImage(url)
        }
    }

    /**
     * Returns the first match in list order, or null when the list is empty or has no image of
     * that type.
     */
    private fun findImageByType(type: Int): V2TIMImageElem.V2TIMImage? {
        val images = imageElem.imageList.filter { it.type == type }
        return if (images.isNotEmpty()) {
            images.first()
        } else null
    }

    private fun getLayoutId(id: String): Int {
        return CFResourceUtil.getLayoutId(context, id)
    }

    private fun <T : View> findViewByString(id: String): T {
        return findViewById<T>(CFResourceUtil.getId(context, id))
    }
    private fun <T : View>findViewByString(itemView: View, id: String): T {
        return itemView.findViewById<T>(CFResourceUtil.getId(context, id))
    }
}
