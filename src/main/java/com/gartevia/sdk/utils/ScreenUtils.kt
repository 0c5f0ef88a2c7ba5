/*
 * Provides an orientation check and a share-image export. The export renders a layout that holds a
 * QR bitmap off-screen, saves it as a JPEG under the public Pictures folder, asks the media
 * scanner to index it and shows a toast.
 */
package com.gartevia.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.weight.CFToast
import java.io.File
import java.io.FileOutputStream

object ScreenUtils {

    fun isPortrait(context: Context): Boolean {
        val orientation = context.resources.configuration.orientation
        // Compares Configuration.orientation with the listed values. A landscape configuration (2)
        // returns false.
        return orientation == 1 || orientation == 7 || orientation == 9
    }

    fun shareScreenshot(
        activity: Activity,
        codeBitmap: Bitmap
    ) {
        // 1. 加载自定义的 XML 布局
        val view =
            LayoutInflater.from(activity)
                .inflate(
                    CFResourceUtil.getLayoutId(activity, "layout_cf_share_screenshot"),
                    null
                )

        // 2. 设置二维码图片
        view.findViewById<AppCompatImageView>(
            CFResourceUtil.getId(
                activity,
                "cfShareScreenshotLayoutCodeIcon"
            )
        ).setImageBitmap(codeBitmap)

        // 3. 测量和布局
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) // 宽度
        // UNSPECIFIED lets the view take the size its content wants, so the width and height used
        // below come from the layout itself.
        val heightMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) // 高度

        view.measure(widthMeasureSpec, heightMeasureSpec)
        // Without measure and layout the view would be 0 by 0, and createBitmap would throw.
        view.layout(
            0,
            0,
            view.measuredWidth,
            view.measuredHeight
        ) // 布局大小与测量大小相同

        // 4. 将 View 绘制到 Bitmap 上
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)


        //获取外部公共目录
        val file =
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            )
        if (!file.exists()) {
            file.mkdirs()
        }

        // The image goes to Pictures/<app package>/Screenshot/CF_IMG_<millis>.jpg. If the folders
        // cannot be made, opening the stream throws and the catch below reports it in a toast.
        val fileName = "CF_IMG_${System.currentTimeMillis()}.jpg"
        val mediaStorageDir =
            File(
                file.path + "/" + activity.packageName + "/Screenshot/"
            )
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        val imagePath = File(mediaStorageDir, fileName)
        try {
            // use closes the stream even if compress fails. Quality 100 is the highest JPEG
            // setting.
            FileOutputStream(imagePath).use { fos ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100, fos
                )
            }

            // 更新媒体库
            val mediaScanIntent =
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(imagePath)
            mediaScanIntent.data = contentUri
            // Broadcasts the file Uri so that gallery apps can list the new picture.
            activity.sendBroadcast(mediaScanIntent)
            CFToast.show(activity, "图片保存成功，快去分享给好友吧~")
        } catch (e: Exception) {
            e.printStackTrace()
            CFToast.show(activity, "图片保存失败:" + e.message)
        }
    }
}
