package com.pelritec.sdk.utils;

import android.content.Context;

/**
 * utils-通用工具类
 */
@SuppressWarnings("unused")
public class SGUtils {

    /**
     * 判断是否为NULL 与 empty
     *
     * @param value value
     * @return 是否为null 与 empty
     */
    public static boolean isNullOrEmpty(String value) {
        if (null == value) {
            return true;
        }
        // Only the empty string counts as empty; whitespace does not.
        return (value.equalsIgnoreCase( "" ));
    }

    /**
     * String 到  Class
     *
     * @param clsName 类名
     * @return NULL 反射失败
     */
    public static Class<?> classFrom(String clsName) {
        try {
            // forName also initializes the class. Only ClassNotFoundException becomes null; other
            // errors propagate.
            return Class.forName( clsName );
        } catch (ClassNotFoundException error) {
            System.out.println( "ClassNotFoundException:" + clsName );
            return null;
        }
    }

    /**
     * 获取时间戳信息
     *
     * @return String 时间戳
     */
    public static String timestamp() {
        return Long.toString( System.currentTimeMillis() / 1000L );
    }


    /**
     * 获取游戏版本
     *
     * @param context 上下文
     * @return 游戏版本
     */
    public static String getGameVersion(Context context) {
        // Unlike PelriTecUtils.getGameVersion this does not cache. It returns "" for a null context
        // or a failed lookup.
        if (context == null) {
            return "";
        }
        try {
            String pkName = context.getPackageName(); // 获得包名
            return context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
