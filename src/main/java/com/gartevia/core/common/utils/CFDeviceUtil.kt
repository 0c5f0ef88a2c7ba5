/*
 * Gathers device facts: a stable identifier, build and system strings, carrier, screen size, time
 * zone, battery level and an emulator guess. The identifier is resolved in layers. It checks an
 * in-memory field first, then a value cached in MMKV, then an MD5 of the Android ID, and last a
 * random MD5-hashed UUID kept under a separate MMKV key. The emulator verdict combines
 * isEmulators, isPcKernel and notHasLightSensorManager, and each of them reads system services or
 * build properties on every call.
 */
package com.gartevia.core.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.gartevia.core.common.storage.engine.MMKVEngine
import java.io.BufferedReader
import java.io.FileReader
import java.util.TimeZone

object CFDeviceUtil {

    /**
     * Set only by the cached and Android ID paths of getOpenUUid. The random-UUID fallback leaves
     * it empty, so that path reads MMKV on each call.
     */
    private var UUID: String = ""
    /**
     * Holds the hashed Android ID, while CACHE_LOCAL_UUID_KEY holds the random fallback id. The
     * two keys are kept apart.
     */
    private const val CACHE_UUID_KEY = "cacheUUIDKey"
    private const val CACHE_LOCAL_UUID_KEY = "cacheLocalUUidKey"

    /**
     * 获取唯一安卓号
     * @param context Context
     * @return String
     */
    fun getOpenUUid(context: Context): String {
        if (!CFTextUtil.isNullOrBlank(UUID)) return UUID
        // The cached value was already hashed when written, so it is returned as stored without
        // hashing again.
        var tmpUUID = MMKVEngine.getInstance().getString(context, CACHE_UUID_KEY, "")
        if (!CFTextUtil.isNullOrBlank(tmpUUID)) {
            UUID = tmpUUID
            return tmpUUID
        }
        tmpUUID = getLocalAndroidId(context)
        if (!CFTextUtil.isNullOrBlank(tmpUUID)) {
            UUID = CFEncryptionUtil.md5(tmpUUID)
            MMKVEngine.getInstance().putString(context, CACHE_UUID_KEY, UUID)
            return UUID
        }
        // Reached only when no Android ID is available. The fallback id is neither kept in UUID
        // nor written under CACHE_UUID_KEY.
        return getLocalUUid(context)
    }

    /**
     * 获取AndroidId
     * @param context Context
     * @return String
     */
    fun getLocalAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * 获取一个不重复的UUID因为获取不到安卓ID，永远存在里
     * @param context Context
     * @return String
     */
    fun getLocalUUid(context: Context): String {
        // Once written, the random id is returned on every later call while the stored entry
        // exists.
        var localUUid = MMKVEngine.getInstance().getString(context, CACHE_LOCAL_UUID_KEY)
        if (CFTextUtil.isNullOrBlank(localUUid)) {
            val mUUid = "CF-${java.util.UUID.randomUUID()}"
            localUUid = CFEncryptionUtil.md5(mUUid)
            MMKVEngine.getInstance().putString(context, CACHE_LOCAL_UUID_KEY, localUUid)
        }
        return localUUid
    }

    /**
     * 获取设备型号
     * @return String
     */
    fun getDeviceModel(): String {
        return Build.MODEL
    }


    /**
     * 获取手机操作系统
     * @return String
     */
    fun getSystemVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 检测模拟器
     * @param context Context
     * @return Boolean
     */
    fun isEmulators(context: Context): Boolean {
        // If no activity resolves a dial intent, that alone counts as an emulator sign.
        val sb = Intent()
        sb.setData(Uri.parse("tel:123456"))
        sb.setAction(Intent.ACTION_DIAL)
        val carrierName = sb.resolveActivity(context.packageManager)
        var b1 = carrierName == null
        // Build-property heuristics; any single match returns true.
        val b2 = (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase().contains("vbox")
                || Build.FINGERPRINT.lowercase().contains("test-keys")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")))
        if (b1 || b2) {
            return true
        }
        // Last checks: a product of google_sdk, or a network operator name equal to android, also
        // counts as an emulator.
        b1 = Build.PRODUCT == "google_sdk"
        return b1 || "android" == (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName
    }

    /**
     * 计算传感器是否支持光线 如果没有则为 模拟器
     *
     */
    private fun notHasLightSensorManager(context: Context): Boolean {
        // A missing SensorManager and a device with no default light sensor both return true.
        val sensor = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        return sensor?.getDefaultSensor(Sensor.TYPE_LIGHT) == null
    }

    /**
     * True when the cpuinfo line names one of the listed CPU strings; otherwise it falls back to
     * whether the first supported ABI contains x86.
     */
    private fun isPcKernel(context: Context): Boolean {
        val kernelVersion: String = getCpuName()
        var bool = (kernelVersion.contains("Genuine Intel(R)")
                || kernelVersion.contains("Intel(R) Core(TM)")
                || kernelVersion.contains("Intel(R) Pentium(R)")
                || kernelVersion.contains("Intel(R) Xeon(R)")
                || kernelVersion.contains("AMD")
                || kernelVersion.contains("placeholder"))
        if (!bool) {
            val CPU_ABI = CFDeviceUtil.getCPUTypes()
            bool = CPU_ABI.contains("x86")
        }
        return bool
    }

    /**
     * Returns the whole first /proc/cpuinfo line that contains model name or Hardware, key
     * included. Returns an empty string when no line matches or reading fails.
     */
    private fun getCpuName(): String {
        try {
            @SuppressLint("SdCardPath")
            val fr = FileReader("/proc/cpuinfo")
            BufferedReader(fr).use { br ->
                var text: String?
                while (br.readLine().also { text = it } != null) {
                    if (text!!.contains("model name") || text!!.contains("Hardware")) {
                        return text!!
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    fun getDeviceBrand(): String? {
        return Build.BRAND
    }

    fun getConnectTypes(): Int {
        return 0
    }

    /**
     * 获取IMEI1
     * @return String
     */
    fun getIMEI1(): String {
        return "refuse"
    }

    /**
     * 获取B面IMEI2
     * @return String
     */
    fun getIMEI2(): String = "refuse"

    /**
     * 获取 手机当前链接的WiFiSsid
     * @return String
     */
    fun getWifiSsid(): String = "refuse"

    /**
     * 获取手机ip地址
     * @return String
     */
    fun getIpAddress(): String {
        return "127.0.0.1"
    }

    /**
     * 获取手机mac地址
     * @return String
     */
    fun getMacAddress(): String = "refuse"

    /**
     * 获取手机当前哪个通信中 中国联通 中国移动也 中国电信
     * @param context Context
     * @return String
     */
    fun getSimType(context: Context): String {
        var simType = "Other"
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        if (tm != null) {
            // Operator codes are matched exactly. An unmatched code gives lowercase other, while a
            // missing TelephonyManager leaves the capitalised Other.
            when (tm.networkOperator) {
                "46000", "46002", "46004", "46007" -> simType = "中国移动"
                "46001", "46006" -> simType = "中国联通"
                "46003", "46005", "46011" -> simType = "中国电信"
                "46009" -> simType = "中国联通"
                else -> simType = "other"
            }
        }
        return simType
    }

    /**
     * 获取 手机分辨率 = 高*宽 屏幕
     * @param context Context
     * @return String
     */
    fun getDevicePixels(context: Context): String {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Height comes first and follows the current orientation, e.g. a portrait 1080 by 2400
        // screen gives 2400*1080.
        return "$height*$width"
    }

    /**
     * 计算设备时区
     * @return String
     */
    fun getTimeZone(): String {
        val tz = TimeZone.getDefault()
        // For a short name like GMT+08:00 the colon sits at index 6, which is greater than 3, so
        // the three characters before it, +08, are returned. A name with no colon, or with one at
        // index 3 or lower, is returned unchanged.
        var gmt = tz.getDisplayName(false, TimeZone.SHORT)
        val indexOfPost = gmt.indexOf(":")
        if (indexOfPost > 3) {
            gmt = gmt.substring(indexOfPost - 3, indexOfPost)
        }
        return gmt
    }

    /**
     * 获取手机的CPU类型
     * @return String
     */
    fun getCPUTypes(): String {
        // Index 0 is the device's most preferred ABI.
        val abis: Array<String?> = Build.SUPPORTED_ABIS
        return abis[0]!!
    }

    /**
     * 获取手机电池 当前电量0-100
     * @param context Context
     * @return String
     */
    fun getBattery(context: Context): String {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        val level = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0
        return "${level}%"
    }

    /**
     * 是否是模拟器 1=是  2=否
     */
    fun isEmulatorsType(context: Context): Int {
        // The non-short-circuit or runs all three checks every time, including the cpuinfo read.
        val bo = (isEmulators(context)
                or isPcKernel(context) or notHasLightSensorManager(context))
        return if (bo) 1 else 2

    }
}
