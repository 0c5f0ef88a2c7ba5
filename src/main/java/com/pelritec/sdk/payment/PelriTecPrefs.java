package com.pelritec.sdk.payment;

import android.app.Activity;
import android.content.SharedPreferences;

import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.view.activity.PelriTecSplashActivity;

/**
 * All three methods share the "pelritec_sp_storage" file in private mode (0). apply() updates memory
 * at once and writes to disk in the background, so a read right after sees the new value.
 */
public final class PelriTecPrefs {
    public static void saveUserToken(PelriTecMainActivity activity, String userToken) {
        SharedPreferences.Editor editor = activity.getApplicationContext()
                .getSharedPreferences("pelritec_sp_storage", 0).edit();
        editor.putString("user_token", userToken);
        editor.apply();
    }

    public static void markFirstLoginDone(PelriTecSplashActivity activity) {
        SharedPreferences.Editor editor = activity.getApplicationContext()
                .getSharedPreferences("pelritec_sp_storage", 0).edit();
        editor.putBoolean("firstLogin", false);
        editor.apply();
    }

    public static void clearUserToken(Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("pelritec_sp_storage", 0).edit();
        // Removing the key, rather than storing a blank, lets later reads fall back to their
        // default.
        editor.remove("user_token");
        editor.apply();
    }
}
