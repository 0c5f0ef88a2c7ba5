/*
 * Singleton entry point through which the game calls the SDK. initWithConfig stores the activity
 * and loads channel properties from the APK's META-INF, or else from assets. It then copies those
 * values into SGVar, lets the extra report method initialise, binds the application context and
 * runs initLifeLogic. initLifeLogic swaps in channel components found by class name, runs the
 * parent onCreate, reports the app list and, one second later, the activation. The getters read
 * SGVar or device utilities, so getPlatform and getProductId reflect the loaded properties only
 * after initWithConfig has run.
 */
package com.pelritec.game;

import android.app.Activity;
import android.content.Context;

import com.pelritec.game.interf.SGActivityStubInf;
import com.pelritec.game.interf.SGChargerInf;
import com.pelritec.game.interf.SGCommonResult;
import com.pelritec.game.interf.SGExiterInf;
import com.pelritec.game.interf.SGICallback;
import com.pelritec.game.interf.SGUserManagerInf;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGGameConfig;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.utils.SGUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * <p>Description:       游戏环境代理（SDK与游戏的交互入口）</p>
 */
public class SGGameProxy extends SGGameProxyCommon {

    /**
     * 渠道包(支渠道接口)的命名空间
     */
    private static final String PG_NAME = "com.pelritec.game.";

    private SGGameProxy() {

    }

    private SGGameProxy(SGUserManagerInf userManager, SGChargerInf charger, SGActivityStubInf activityStub,
                       SGExiterInf exiter) {
        super(userManager, charger, activityStub, exiter);
    }

    /**
     * 渠道包 初始化各种接口
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void initChannel(Activity context) {
        // The default "pelritec" platform, or an empty platform, keeps the built-in components.
        if (SGUtils.isNullOrEmpty(SGVar.platform) || "pelritec".equals(SGVar.platform)) {
            return;
        }
        // Only the part before the first underscore picks the classes, upper-cased. CLASS_NAME
        // "abc_v2" gives "ABC" and looks up com.pelritec.game.ABCCharger and the like.
        String cls = SGVar.CLASS_NAME.toUpperCase(Locale.ENGLISH);
        if (cls.contains("_")) {
            cls = cls.substring(0, cls.indexOf("_"));
        }
        // A className of "pelritec" or one starting with "pelritec_" also keeps the built-in
        // components, even when the channel is something else.
        if ("pelritec".toUpperCase(Locale.ENGLISH).equals(cls)) {
            return;
        }
        System.out.println("Initializing channel components for: " + cls);
        // The four lookups are independent. A null class leaves the matching built-in component in
        // place, so a channel may supply only some of them.
        Class adapterStub = SGUtils.classFrom(PG_NAME + cls + "ActivityStubImpl");
        Class adapterCharger = SGUtils.classFrom(PG_NAME + cls + "Charger");
        Class adapterUserManger = SGUtils.classFrom(PG_NAME + cls + "UserManagerImpl");
        Class adapterExiter = SGUtils.classFrom(PG_NAME + cls + "Exiter");

        try {
            if (adapterStub != null) {
                // newInstance needs an accessible no-argument constructor. If it throws, control
                // jumps to the catch blocks below and the components not yet handled are never
                // tried.
                Object obj = adapterStub.newInstance();
                // A class that exists but has the wrong type is logged and skipped, and the next
                // component is still tried.
                if (obj instanceof SGActivityStubInf) {
                    setActivityStub((SGActivityStubInf) obj);
                } else {
                    System.err.println("Class " + adapterStub.getName() + " is not instance of SGActivityStubInf");
                }
            }
            if (adapterCharger != null) {
                Object obj = adapterCharger.newInstance();
                if (obj instanceof SGChargerInf) {
                    setCharger((SGChargerInf) obj);
                } else {
                    System.err.println("Class " + adapterCharger.getName() + " is not instance of SGChargerInf");
                }
            }
            if (adapterUserManger != null) {
                Object obj = adapterUserManger.newInstance();
                if (obj instanceof SGUserManagerInf) {
                    setUserManager((SGUserManagerInf) obj);
                } else {
                    System.err.println("Class " + adapterUserManger.getName() + " is not instance of SGUserManagerInf");
                }
            }
            if (adapterExiter != null) {
                Object obj = adapterExiter.newInstance();
                if (obj instanceof SGExiterInf) {
                    setExiter((SGExiterInf) obj);
                } else {
                    System.err.println("Class " + adapterExiter.getName() + " is not instance of SGExiterInf");
                }
            }
        } catch (InstantiationException e) {
            System.err.println("Failed to instantiate channel component: " + e.getMessage());
        } catch (IllegalAccessException e) {
            System.err.println("Access denied when creating channel component: " + e.getMessage());
        } catch (Exception e) {
            System.err.println("Unexpected error creating channel components: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void initLifeLogic(Activity context) {
        // initChannel runs first, so any swapped-in components are already set when the parent's
        // onCreate runs.
        initChannel(context);
        super.onCreate(context);
        // 上报app_list
        LogReporter.reportAppList(context);
        // 上报激活事件
        PelriTecConfig.sHandler.postDelayed(new DelayedReport(context), 1000);
    }

    /**
     * The holder class builds the instance on the first call, and class initialisation makes that
     * thread-safe without a lock.
     */
    public static SGGameProxy instance() {
        return SingletonHolder.instance;
    }

    /**
     * 渠道包 加渠道包参数
     */
    public Properties mProperties;

    /**
     * The META-INF entry in the APK takes precedence. The pelritec_<flag>.properties asset is read
     * only if mProperties is still null after that scan. If the asset read fails, mProperties ends
     * null and initWithConfig falls back to defaults.
     */
    private void loadAssetProperties(Context ctx, String flag) {
        // If loadMetaInf fails or finds no match, mProperties is left null, which sends the lookup
        // on to the asset.
        loadMetaInf(ctx, flag);
        if (mProperties == null) {
            mProperties = new Properties();
            try (InputStream in = ctx.getAssets().open("pelritec_" + flag + ".properties")) {
                mProperties.load(in);
            } catch (IOException e) {
                mProperties = null;
                System.err.println("Failed to load properties file: pelritec_" + flag + ".properties");
                e.printStackTrace();
            }
        }
    }

    /**
     * 从APK的META-INF中读取渠道包配置文件
     */
    private void loadMetaInf(Context context, String flag) {
        // Matched with startsWith, so the first entry whose name begins with this path wins. For
        // example, flag "abc" matches META-INF/pelritec_abc.properties.
        String _key = "META-INF/pelritec_" + flag + ".properties";
        ZipFile zipFile = null;
        try {
            // sourceDir is the path of the installed APK, which is opened as a zip so its entries
            // can be scanned.
            zipFile = new ZipFile(context.getPackageManager().
                    getApplicationInfo(context.getPackageName(), 0).sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String key = entry.getName();
                if (key.startsWith(_key)) {
                    mProperties = new Properties();
                    mProperties.load(zipFile.getInputStream(entry));
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed load after a match, resets mProperties to null, so a
            // half-read file is never used.
            mProperties = null;
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取设备ID
     */
    public String getDeviceId(Context ctx) {
        return PelriTecDeviceUtils.getOpenUDID(ctx);
    }

    /**
     * 获取渠道编码
     */
    public String getPlatform() {
        return SGVar.platform;
    }

    /**
     * 获取游戏标识
     */
    public String getProductId() {
        // Call initWithConfig first: it stores the config this reads and may replace its game id.
        return SGVar.sgGameConfig.getGame();
    }

    /**
     * 请求单个活动数据，成功时以JSON字符串回调
     */
    public void getSingleActivity(Context ctx, SGICallback callback) {
        // The adapter calls onSuccess only for a non-empty JSON object and reports
        // CODE_DATA_NOT_JSON otherwise.
        PelriTecCore.getInstance().singleActivity(ctx, new CallbackAdapter(callback));
    }

    /**
     * SDK核心初始化
     */
    public void initWithConfig(Activity context, SGGameConfig config, SGCommonResult callback) {
        PelriTecConfig.s_Activity = context;
        // Properties are loaded first because every SGVar value set below depends on mProperties.
        loadAssetProperties(context, config.getFileFlag());
        setInitCallBack(callback);
        SGVar.sgGameConfig = config;
        // Values from the properties file override the config's game id, and blank entries keep
        // existing values. A missing className or channel defaults to "pelritec", which makes
        // initChannel skip channel loading.
        if (null != mProperties) {
            SGVar.CLASS_NAME = mProperties.getProperty("className", "pelritec");
            if (!SGUtils.isNullOrEmpty(mProperties.getProperty("game"))) {
                SGVar.sgGameConfig.setGame(mProperties.getProperty("game"));
            }
            if (!SGUtils.isNullOrEmpty(mProperties.getProperty("secretId"))) {
                SGVar.secretId = mProperties.getProperty("secretId");
            }
            if (!SGUtils.isNullOrEmpty(mProperties.getProperty("secretKey"))) {
                SGVar.secretKey = mProperties.getProperty("secretKey");
            }
            if (!SGUtils.isNullOrEmpty(mProperties.getProperty("adChannelId"))) {
                SGVar.ad_channel_id = mProperties.getProperty("adChannelId");
            }
            if (!SGUtils.isNullOrEmpty(mProperties.getProperty("adChannelChildId"))) {
                SGVar.ad_channel_child_id = mProperties.getProperty("adChannelChildId");
            }
            if (!SGUtils.isNullOrEmpty(mProperties.getProperty("appid"))) {
                SGVar.appid = mProperties.getProperty("appid");
            }
            // version defaults to an empty string when the file lacks it, unlike the
            // unreadable-file case, which uses "3.3.97".
            SGVar.game_version = mProperties.getProperty("version", "");
            SGVar.platform = mProperties.getProperty("channel", "pelritec");
        } else {
            // These defaults apply only when no file could be read; CLASS_NAME, secretId and the
            // other fields keep whatever SGVar already held.
            SGVar.game_version = "3.3.97";
            SGVar.platform = "pelritec";
        }
        // SGApplication and SGProxyApplication set this to PelriTecReportAD. When it is null, this
        // step is skipped.
        if (SGConst.OTHER_REPORT_METHOD != null) {
            SGConst.OTHER_REPORT_METHOD.onInitWithConfig(context);
        }
        ContextHolder.InstanceHolder.INSTANCE.bindContext(context.getApplicationContext());
        // initLifeLogic runs last, after SGVar.platform and CLASS_NAME are settled, because
        // initChannel reads both.
        initLifeLogic(context);
    }

    /**
     * 类单例维护
     */
    private static final class SingletonHolder {
        private static final SGGameProxy instance = new SGGameProxy();
    }

    /**
     * 延迟上报激活事件
     */
    private static final class DelayedReport implements Runnable {
        /**
         * Held weakly so the pending report does not keep a finished activity in memory during the
         * one-second delay.
         */
        private final WeakReference<Activity> activityRef;

        public DelayedReport(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void run() {
            Activity activity = activityRef.get();
            // 确保activity仍然有效
            if (activity != null && !activity.isDestroyed()) {
                LogReporter.reportActive(activity);
            }
        }
    }

}
