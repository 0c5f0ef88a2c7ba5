/*
 * Sets up the game framework from an Activity and an InitConfig: both go into shared runtime
 * holders, the init callback is registered, and then a CFGameConfig is loaded from a properties
 * file. The file is looked for first inside the installed APK's META-INF and then in the app
 * assets. The loaded config takes debug and orientation from InitConfig before it is stored in
 * FrameRuntimeParams, and an activation report is sent last. One FrameGameEventProxy is handed out
 * through three interfaces, so lifecycle, account and event calls all share its state. initChannel
 * builds platform-specific implementations by reflection from the platform name, and the class
 * itself is a lazily created singleton.
 */
package com.gartevia.frame

import android.app.Activity
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.frame.config.FrameRuntimeParams
import com.gartevia.frame.config.InitConfig
import com.gartevia.frame.inf.IFrameAccountProxy
import com.gartevia.frame.inf.IFrameEventProxy
import com.gartevia.frame.inf.IFrameInitCallback
import com.gartevia.frame.inf.IFrameLifeProxy
import com.gartevia.frame.service.report.ReportManager
import com.gartevia.frame.utils.ClassUtil
import com.gartevia.frame.utils.PropertiesUtil
import com.gartevia.game.inf.IFrameActSub
import com.gartevia.game.inf.IFrameCharger
import com.gartevia.game.inf.IFrameExit
import com.gartevia.game.inf.IFrameUserManager
import com.gartevia.sdk.config.CFGameConfig
import com.gartevia.sdk.config.SdkRuntimeParams
import java.io.IOException
import java.util.Locale
import java.util.Properties
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class FrameApiProxy private constructor() {
    /**
     * 游戏事件代理类
     */
    private val gameEventProxy = FrameGameEventProxy()

    /**
     * 初始化方法
     */
    fun init(activity: Activity, config: InitConfig, callback: IFrameInitCallback) {
        // 保存运行时环境变量
        SdkRuntimeParams.gameMainActivity = activity
        FrameRuntimeParams.gameConfig = config

        // 设置初始化回调
        gameEventProxy.setInitCallback(callback)

        // 读取渠道参数文件，先从安装包的 META-INF 中查找
        val propertiesName = "META-INF/gbox_" + config.assetFileFlag + ".properties"
        var platformConfig: CFGameConfig? = null
        var zipFile: ZipFile? = null
        try {
            // sourceDir is the path of the installed APK, which is opened as a zip so that files
            // packed under META-INF can be read.
            zipFile = ZipFile(
                activity.packageManager.getApplicationInfo(
                    activity.packageName,
                    0
                ).sourceDir
            )
            var entry: ZipEntry? = null
            run {
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val ze = entries.nextElement()
                    // The match uses startsWith, so an entry whose name only begins with this path
                    // also matches, and the first one in zip order wins.
                    if (ze.name.startsWith(propertiesName)) {
                        entry = ze
                        break
                    }
                }
            }
            var properties: Properties? = null
            if (entry != null) {
                properties = Properties()
                properties.load(zipFile.getInputStream(entry))
            }
            // properties stays null only when no entry matched. Any read or conversion error jumps
            // to the catch and leaves platformConfig null, which sends control to the assets
            // fallback.
            if (properties != null) {
                platformConfig = PropertiesUtil.readPropertiesFileToPojo(
                    properties,
                    CFGameConfig::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the APK handle even when reading failed. A close error
            // is only printed.
            if (zipFile != null) {
                try {
                    zipFile.close()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                }
            }
        }
        // 安装包中没有时再从 assets 中读取
        var properties: Properties? = null
        if (platformConfig == null) {
            val assetFileFlag = config.assetFileFlag
            try {
                val assetName = "gbox_$assetFileFlag.properties"
                properties = Properties()
                // use closes the asset stream. A missing asset throws here, the error is printed,
                // and platformConfig stays null.
                activity.assets.open(assetName).use { properties.load(it) }
                platformConfig = PropertiesUtil.readPropertiesFileToPojo(
                    properties,
                    CFGameConfig::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If neither source yields a config, FrameRuntimeParams.platformConfig is left as it was,
        // and init still goes on to report activation.
        if (platformConfig != null) {
            // Values from InitConfig override whatever the properties file set for these two
            // fields.
            platformConfig.debug = config.debug
            platformConfig.orientation = config.orientation
            // 保存到运行时环境中
            FrameRuntimeParams.platformConfig = platformConfig
        }

        // 上报激活
        initLifeLogic(activity)
    }

    /**
     * 初始化完成方法
     */
    fun initComplete(isSuccess: Boolean, msg: String?) {
        // This reaches the callback that init registered on the same gameEventProxy.
        gameEventProxy.initComplete(isSuccess, msg)
    }

    /**
     * 上报激活事件
     */
    private fun initLifeLogic(activity: Activity) {
        ReportManager.getInstance().reportActive(activity)
    }

    /**
     * 初始化渠道
     */
    private fun initChannel() {
        // is null return
        if (CFTextUtil.isNullOrBlank(FrameRuntimeParams.platformConfig.platform)) {
            return
        }

        // channel is gbox return
        if ("gbox" == FrameRuntimeParams.platformConfig.platform) {
            return
        }

        // 转换渠道名称为大写
        var pf = FrameRuntimeParams.platformConfig.platform.uppercase(Locale.ROOT)
        // For example, platform "abc_x" becomes "ABC_X" and then "ABC" before the class names are
        // built.
        if (pf.contains("_")) {
            pf = pf.substring(0, pf.indexOf("_"))
        }

        // 初始化activity event
        val actSubImpl = ClassUtil.assembleClassName(pf, "ActSubImpl")
        var actSubImplObj: Any? = null
        try {
            // Each class is built through its no-argument constructor, and a load or construction
            // failure is only printed.
            actSubImplObj = Class.forName(actSubImpl).getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The object is passed on only if it implements the expected interface. Otherwise null is
        // set, so this slot is cleared instead of keeping a wrong type. The same pattern repeats
        // for the charger, user manager and exit handlers.
        gameEventProxy.setActivityStub(if (actSubImplObj is IFrameActSub) actSubImplObj else null)

        // 初始化charger event
        val subChargerImpl = ClassUtil.assembleClassName(pf, "ChargerImpl")
        var subChargerImplObj: Any? = null
        try {
            subChargerImplObj = Class.forName(subChargerImpl).getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        gameEventProxy.setCharger(if (subChargerImplObj is IFrameCharger) subChargerImplObj else null)

        // 初始化user manager
        val userManagerImpl = ClassUtil.assembleClassName(pf, "UserManagerImpl")
        var userManagerImplObj: Any? = null
        try {
            userManagerImplObj = Class.forName(userManagerImpl).getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        gameEventProxy.setUserManager(if (userManagerImplObj is IFrameUserManager) userManagerImplObj else null)

        // 初始化exit event
        val exitImpl = ClassUtil.assembleClassName(pf, "ExitImpl")
        var exitImplObj: Any? = null
        try {
            exitImplObj = Class.forName(exitImpl).getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        gameEventProxy.setExit(if (exitImplObj is IFrameExit) exitImplObj else null)
    }

    /**
     * 获取活动生命周期回调
     *
     * @return IFrameLifeProxy
     */
    fun onLife(): IFrameLifeProxy {
        // onLife, accountApi and onEvent all return this same instance.
        return gameEventProxy
    }

    /**
     * 获取账号回调
     *
     * @return IFrameAccountProxy
     */
    fun accountApi(): IFrameAccountProxy {
        return gameEventProxy
    }

    /**
     * 获取游戏事件回调
     *
     * @return IFrameEventProxy
     */
    fun onEvent(): IFrameEventProxy {
        return gameEventProxy
    }

    companion object {
        /**
         * 单例对象
         */
        @Volatile
        private var apiProxy: FrameApiProxy? = null

        /**
         * 获取单例对象
         *
         * @return FrameApiProxy
         */
        @JvmStatic
        @get:Synchronized
        val instance: FrameApiProxy
            get() {
                // The getter is synchronized, so the null check and creation run on one thread at
                // a time, and the object is created on first access.
                if (apiProxy == null) {
                    apiProxy = FrameApiProxy()
                }
                return apiProxy!!
            }
    }
}
