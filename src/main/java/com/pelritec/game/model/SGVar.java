/*
 * Process-wide static settings and session state read by the log builders and others. extBundle is
 * the only part that clear() resets.
 */
package com.pelritec.game.model;

import android.os.Bundle;

/**
 * 全局变量
 */
public class SGVar {
	public static final int device_type = 1;
	public static Bundle extBundle = new Bundle();
	public static String ad_channel_id = "0";
	public static String ad_channel_child_id = "0";
	public static String game_version = "";
	public static String platform = "";
	public static String appid = "";
	public static boolean enableDebug = false;
	public static SGGameConfig sgGameConfig = new SGGameConfig();

	public static SGUser sgUser;

	public static String secretId = "";
	public static String secretKey = "";

	public static boolean isSupportLogout = true; // 退出功能 控制开关


	public static String CLASS_NAME = "pelritec";


	/**
	 * Empties extBundle only. Channel ids, versions, secrets and the current user keep their
	 * values.
	 */
	public static void clear() {
		extBundle.clear();
	}

	static {
		// Runs once when SGVar is first loaded, so sgUser takes whatever role object
		// PelriTecConfig holds at that moment.
		sgUser = new SGUser();
	}
}
