/*
 * Reads a gbox_<flag>.properties file into an object of type T. The file comes either from
 * META-INF inside the installed APK, opened as a ZipFile at its sourceDir, or from assets. Each
 * loader turns the Properties into T through a Gson round trip in readPropertiesFileToPojo. Every
 * loader returns null and prints the stack trace on any exception.
 */
package com.gartevia.frame.utils

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object PropertiesUtil {

    @Deprecated(message = "user loadMetaProperties2Pojo(context: Context, flag: String)")
    @Throws(IOException::class)
    inline fun <reified T> loadMetaProperties2T(context: Context, flag: String): T? {
        val name = "META-INF/gbox_$flag.properties"
        var zipFile: ZipFile? = null
        return try {
            zipFile = ZipFile(
                context.packageManager.getApplicationInfo(
                    context.packageName, 0
                ).sourceDir
            )
            var properties: Properties? = null
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                val entryName = entry.name
                // Matches by prefix, and the loop does not stop at a match. When several entries
                // match, each one reloads properties and the last matching entry wins.
                if (entryName.startsWith(name)) {
                    properties = Properties()
                    properties.load(zipFile.getInputStream(entry))
                }
            }
            // Null when no entry matched, so the caller cannot tell a missing file apart from a
            // failed read.
            if (properties == null) null else readPropertiesFileToPojo(properties, T::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs on success and failure alike so the APK zip is always closed. A close error is
            // only printed.
            if (zipFile != null) {
                try {
                    zipFile.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 加载meta中的自定义的 gbox_$flag.properties文件中的数据
     * @param context app's context
     * @param flag 配置文件名中的标识(META-INF下的gbox_$flag.properties)
     */
    inline fun <reified T> loadMetaProperties2Pojo(context: Context,flag: String): T? {
        var zipFile: ZipFile? = null
        val prefix = "META-INF/gbox_$flag.properties"
        return try {
            zipFile = ZipFile(
                context.packageManager.getApplicationInfo(
                    context.packageName, 0
                ).sourceDir
            )
            val entries = zipFile.entries()
            // Unlike the deprecated loader, this stops at the first entry whose name starts with
            // the prefix.
            val entry = entries.asSequence().firstOrNull { it.name.startsWith(prefix) }
            // No matching entry makes the whole expression null.
            entry?.let {
                val properties = Properties()
                properties.load(zipFile.getInputStream(entry))
                readPropertiesFileToPojo(properties, T::class.java)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 加载assets中的自定义的gbox_$flag.properties文件中的数据
     * @param context app's context
     * @param flag 配置文件名中的标识(assets下的gbox_$flag.properties)
     */
    inline fun <reified T> loadAssetProperties2Pojo(context: Context, flag: String): T? {
        try {
            val propertiesFileName = "gbox_${flag}.properties"
            val properties = Properties()
            val inputStream: InputStream = context.assets.open(propertiesFileName)
            // use closes the asset stream even if load throws. A missing asset throws from open
            // and ends in null.
            inputStream.use { properties.load(it) }
            return readPropertiesFileToPojo(properties, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> readPropertiesFileToPojo(properties: Properties?, clazz: Class<T>): T? {
        if (properties == null) return null
        val gson = Gson()
        // Properties serializes as a JSON object of string values. For example, appId=12 becomes
        // {"appId":"12"}, and Gson maps each key onto the field of the same name in clazz.
        return gson.fromJson<T>(gson.toJson(properties), clazz)
    }
}
