package com.pelritec.sdk.utils;

import android.content.Context;
import android.util.Log;

/** Resource ids looked up by name in the application's package; 0 when the name is unknown. */
public class PelriTecResourceUtil {

    private static int getResourceId(Context context, String type, String key) {
        if (context == null || key == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier(key, type, context.getPackageName());
        if (id <= 0) {
            Log.w("PelriTecResourceUtil", "Resource " + type + "." + key + " is not defined!");
        }
        return id;
    }

    public static int getColor(final Context context, final String key) {
        return getResourceId(context, "color", key);
    }

    public static int getDimen(final Context context, final String key) {
        return getResourceId(context, "dimen", key);
    }

    public static int getDrawable(final Context context, final String key) {
        return getResourceId(context, "drawable", key);
    }

    public static int getId(final Context context, final String key) {
        return getResourceId(context, "id", key);
    }

    public static int getLayout(final Context context, final String key) {
        return getResourceId(context, "layout", key);
    }

    public static int getMenu(final Context context, final String key) {
        return getResourceId(context, "menu", key);
    }

    public static int getString(final Context context, final String key) {
        return getResourceId(context, "string", key);
    }
}
