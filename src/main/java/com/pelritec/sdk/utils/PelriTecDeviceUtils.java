/*
 * Collects device facts as strings or small codes: a persistent install id, build fields, a
 * carrier label, screen size, time-zone offset, battery level, connection type and an emulator
 * guess. Only getOpenUDID keeps state, in a static cache filled once per process and backed by a
 * preferences file. The other methods read the system on every call. The MAC, IMEI and Wi-Fi SSID
 * getters return the fixed text "refuse" whatever context they are given.
 */
package com.pelritec.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.TimeZone;
import java.util.UUID;

public final class PelriTecDeviceUtils {
    /**
     * Empty until the first getOpenUDID call, and read and written only inside that synchronized
     * method, so concurrent first calls cannot produce two different ids.
     */
    private static String openUDID = "";

    /** md5 of ANDROID_ID, else a random id kept in the preferences; cached for the process. */
    public static synchronized String getOpenUDID(Context context) {
        if (!PelriTecUtils.isNullOrEmpty(openUDID)) {
            return openUDID;
        }
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("pelritec_sp_device", Context.MODE_PRIVATE);
        String id = preferences.getString("open_udid", "");
        if (PelriTecUtils.isNullOrEmpty(id)) {
            String androidId = getLocalAndroidId(context);
            // With no ANDROID_ID, a random UUID with the prefix "CX-" is hashed instead. Storing
            // the result means later processes reuse this id rather than generating a new one.
            id = PelriTecUtils.md5(PelriTecUtils.isNullOrEmpty(androidId) ? "CX-" + UUID.randomUUID() : androidId, false);
            preferences.edit().putString("open_udid", id).apply();
        }
        openUDID = id;
        return id;
    }

    public static String getLocalAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMACAddress(Context context) {
        return "refuse";
    }

    public static String getIMEI1(Context context) {
        return "refuse";
    }

    public static String getIMEI2(Context context) {
        return "refuse";
    }

    public static String getWifiSSID(Context context) {
        return "refuse";
    }

    public static String getSimType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "Other";
        }
        // getNetworkOperator gives the registered network's MCC and MNC digits. Each listed code
        // maps to one of three carrier names, and any other value, including an empty one, falls
        // through to the default.
        switch (tm.getNetworkOperator()) {
            case "46000": case "46002": case "46004": case "46007":
                return "中国移动";
            case "46001": case "46006": case "46009":
                return "中国联通";
            case "46003": case "46005": case "46011":
                return "中国电信";
            default:
                return "other";
        }
    }

    public static String getDevicePixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Height comes first, so a portrait screen 1080 pixels wide and 2340 tall gives
        // "2340*1080".
        return dm.heightPixels + "*" + dm.widthPixels;
    }

    public static String getTimeZone() {
        String gmt = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        // For a short name such as "GMT+08:00" the colon sits at index 6, so the three characters
        // before it, "+08", are returned. A name with no colon gives index -1 and is returned
        // whole.
        int index = gmt.indexOf(":");
        return index > 3 ? gmt.substring(index - 3, index) : gmt;
    }

    public static String getBattery(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Without a battery service the result is "0%".
        return (bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)) + "%";
    }

    /** 0 none, 1 wifi, 2 mobile, 3 other. */
    public static int getConnectTypes(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network and yields 0.
        // Connected types other than Wi-Fi and mobile, such as Ethernet, give 3.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 3;
    }

    /** 1 = emulator, 2 = device. */
    public static int isEmulatorsType(Context context) {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123456"));
        // The device counts as an emulator when nothing can handle a dial intent, or when the
        // build fingerprint, model, manufacturer, brand, device or product string matches one of
        // the listed emulator patterns.
        boolean emulator = dial.resolveActivity(context.getPackageManager()) == null
                || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
        return emulator ? 1 : 2;
    }
}
