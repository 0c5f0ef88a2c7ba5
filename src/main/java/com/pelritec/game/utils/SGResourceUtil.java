/*
 * Looks up Android resource ids by name for the app's own package, returning 0 when the context or
 * key is null, when the name is undefined or when the lookup throws. Each public getter passes a
 * fixed resource type to one private lookup, which builds a fresh Resources from a configuration
 * copy with font scale 1.0.
 */
package com.pelritec.game.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

public class SGResourceUtil {

	/**
	 * Callers must treat 0 as failure, since every error path returns 0 instead of throwing.
	 */
	private static int getResourceId(Context context, String type, String key) {
		if (context == null || key == null) {
			Log.w("SGResourceUtil", "SGResourceUtil: context or key is null");
			return 0;
		}

		try {
			Resources res = context.getResources();
			String packageName = context.getPackageName();

			Configuration config = res.getConfiguration();

			// Look up with a copy of the configuration whose font scale is reset
			config = new Configuration(config);
			// Copying first leaves the context's own configuration unchanged.
			config.fontScale = 1.0f;

			Resources resources = new Resources(res.getAssets(),
					res.getDisplayMetrics(), config);

			int id = resources.getIdentifier(key, type, packageName);

			// getIdentifier gives 0 for an unknown name, so this logs and still returns that 0.
			if (id <= 0) {
				Log.w("SGResourceUtil", "SGResource " + type + "." + key
						+ " is not defined!");
			}
			return id;
		} catch (Exception e) {
			Log.e("SGResourceUtil", "Failed to get resource: " + type + "." + key
					+ e.getMessage());
			return 0;
		}
	}

	/**
	 * Getters differ only in type; getLayout(ctx, "main") looks up layout "main".
	 */
	public static int getAnim(final Context context, final String key) {
		return getResourceId(context, "anim", key);
	}

	public static int getArray(final Context context, final String key) {
		return getResourceId(context, "array", key);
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

	public static int getRaw(final Context context, final String key) {
		return getResourceId(context, "raw", key);
	}

	public static int getString(final Context context, final String key) {
		return getResourceId(context, "string", key);
	}

	public static int getStyle(final Context context, final String key) {
		return getResourceId(context, "style", key);
	}

}
