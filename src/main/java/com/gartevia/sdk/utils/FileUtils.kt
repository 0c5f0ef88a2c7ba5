/*
 * Holds small file helpers: deriving a file name from a URL, resolving a content Uri to a path,
 * and reading an audio file's duration with MediaPlayer.
 */
package com.gartevia.sdk.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import kotlin.math.max

object FileUtils {

    /**
     * 最少录音时长（ms）
     */
    const val MIN_RECORD_DURATION = 1000

    /**
     * 魔术数字
     */
    const val MAGIC_NUMBER = 500


    // 通过下载链接获取文件名
    fun getDownloadFileName(url: String): String {
        val startIndex = url.lastIndexOf("/")
        val endIndex = url.length - 1
        // The slash must exist and must not be the last character. "a/b.apk" gives "b.apk", while
        // "a/" or a string without "/" gives an empty name.
        var filename = if (startIndex != -1 && startIndex < endIndex) {
            url.substring(startIndex + 1)
        } else {
            ""
        }
        return filename
    }

    // 从系统选择的文件格式转换为常规路径格式
    fun getPathFromUri(context: Context, uri: Uri): String? {
        // 首先尝试从 MediaStore 获取文件路径
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        var filePath: String? = null
        cursor?.use {
            val columnIndex: Int = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            if (it.moveToFirst()) {
                filePath = it.getString(columnIndex)
            }
        }

        // 如果查询不到 MediaStore 数据，则尝试从 uri.getPath() 中获取
        if (cursor == null) {
            if (uri.scheme == "file") {
                filePath = uri.path
            }
        }

        return filePath
    }

    /**
     * 获取音频时长
     *
     * @param audioPath 音乐地址
     */
    fun getDuration(audioPath: String?): Int {
        if (TextUtils.isEmpty(audioPath)) {
            return 0
        }
        var duration = 0
        var mediaPlayer: MediaPlayer? = null
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(audioPath)
            mediaPlayer.prepare()
            duration = mediaPlayer.duration
            // 有些语音录制发送短，会造成语音播放失败
            duration += if (duration < MIN_RECORD_DURATION) {
                0
            } else {
                MAGIC_NUMBER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer?.release()
        }
        // On any exception, duration keeps its last value (0 if prepare failed). max clamps a
        // negative duration to 0.
        return max(0, duration)
    }
}
