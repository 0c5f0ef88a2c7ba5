package com.pelritec.sdk.utils;

import android.content.Context;

import com.pelritec.game.utils.SGResourceUtil;

/** The game layer's lookups of resource ids by name (SGResourceUtil), plus menus; 0 when the name is unknown. */
public class PelriTecResourceUtil extends SGResourceUtil {

    public static int getMenu(final Context context, final String key) {
        return context.getResources().getIdentifier(key, "menu", context.getPackageName());
    }
}
