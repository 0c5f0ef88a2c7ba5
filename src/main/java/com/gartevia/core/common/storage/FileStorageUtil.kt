/*
 * Names a file in the app's private files directory; nothing is created.
 */
package com.gartevia.core.common.storage

import android.content.Context
import java.io.File

/**
 * 应用私有目录文件工具类
 */
object FileStorageUtil {

    fun getFilesFile(context: Context, name: String): File? = File(context.filesDir, name)
}
