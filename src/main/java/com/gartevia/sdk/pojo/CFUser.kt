/*
 * Holds the current user's account fields, with Gson annotations mapping snake_case JSON keys onto
 * them, plus two companion helpers that act on the shared SdkRuntimeParams state. logout swaps in
 * an empty user and role, marks the session logged out, rewrites stored values and hides the
 * floating menu. getLoginSuccessString merges the game configuration, device identifiers and the
 * caller's channel data into one JSON string. Both helpers dereference
 * SdkRuntimeParams.gameMainActivity with !!, so it must be set before either is called.
 */
package com.gartevia.sdk.pojo

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.weight.menu.FloatMenuManager
import com.google.gson.annotations.SerializedName

import org.json.JSONException
import org.json.JSONObject

/**
 * Every parameter has a default, so CFUser() builds the blank user that logout installs as the
 * logged-out state.
 */
class CFUser(
    var uid: String = "",
    var token: String = "",//用户登录凭证信息，用于与服务端交互的用户验证和身份识别。通常情况下，这个字符串是服务器下发的，包含了用户的身份信息和权限
    @SerializedName("user_id")
    var userId: Int = 0,
    @SerializedName("phone_passwd_flag")
    var flag: Boolean = false,
    @SerializedName("app_id")
    var appId: String = "",
    @SerializedName("device_id")
    var deviceId: String = "",
    var game: String = "",
    var guid: String = "",
    @SerializedName("open_id")
    var openId: String = "",
    var platform: String = "",
    @SerializedName("user_name")
    var userName: String = "",
    @SerializedName("card_num")
    var cardNum: String = "",
    @SerializedName("card_name")
    var cardName: String = "",
    var phone: String = "",
    var identify: Int = 0,//0 未实名  1 已实名
    var uToken: String = "",
    var currency: Int = 0
) {


    companion object {
        fun logout() {
            SdkRuntimeParams.loginUser = CFUser()
            SdkRuntimeParams.gameRoleParam = CFGameRoleParam()
            SdkRuntimeParams.userIsLogin = false
            // Both persisted tokens are overwritten with an empty string rather than removed, so
            // later reads see empty values instead of the previous session's tokens.
            SdkRuntimeParams.storageEngine.putString(
                SdkRuntimeParams.gameMainActivity!!,
                "uCenterUserToken",
                ""
            )
            SdkRuntimeParams.storageEngine.putString(
                SdkRuntimeParams.gameMainActivity!!,
                "gBoxUserToken",
                ""
            )
            // On logout the stored VIP level is written as 5, not cleared.
            SdkRuntimeParams.storageEngine.putInt(
                SdkRuntimeParams.gameMainActivity!!,
                "fy_vip_level",
                5
            )

            // Like the storage calls above, this throws if gameMainActivity is null, and by then
            // the earlier steps have already run.
            FloatMenuManager.hide(SdkRuntimeParams.gameMainActivity!!)
        }

        fun getLoginSuccessString(data: String): String {
            val json = JSONObject()
            try {
                val gameConfig = SdkRuntimeParams.gameConfig
                json.put("game", gameConfig.gameId)
                json.put("platform", gameConfig.platform)
                json.put("ad_channel_id", gameConfig.adChannelId)
                json.put("ad_channel_child_id", gameConfig.adChannelChildId)
                // device_id and oaid are both filled from the same getOpenUUid call, so they
                // always carry the same value.
                json.put(
                    "device_id", CFDeviceUtil.getOpenUUid(
                        SdkRuntimeParams.gameMainActivity!!
                    )
                )
                // The caller's string is stored as-is under channel_param, not parsed as nested
                // JSON.
                json.put("channel_param", data)
                // Time is sent in whole seconds, for example 1700000000123 ms becomes the string
                // "1700000000".
                json.put("time", (System.currentTimeMillis() / 1000).toString())
                json.put("game_version", gameConfig.version)
                json.put("imei_1", CFDeviceUtil.getIMEI1())
                json.put("imei_2", CFDeviceUtil.getIMEI2())
                json.put(
                    "oaid",
                    CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!)
                )
                json.put(
                    "android_id",
                    CFDeviceUtil.getLocalAndroidId(SdkRuntimeParams.gameMainActivity!!)
                )
                // Brand and model are joined with a colon, so brand "A" and model "B" give "A:B".
                json.put(
                    "device_model",
                    CFDeviceUtil.getDeviceBrand() + ":" + CFDeviceUtil.getDeviceModel()
                )
                json.put(
                    "device_os",
                    CFDeviceUtil.getSystemVersion()
                )
                json.put("sdk_version", "2.2.4")
                json.put("device_type", 1)
                json.put("client_ip", SdkRuntimeParams.clientIp)
                json.put(
                    "is_simulator",
                    CFDeviceUtil.isEmulatorsType(SdkRuntimeParams.gameMainActivity!!)
                )
            } catch (e: JSONException) {
                // After a JSONException the fields put so far are still returned, so the string
                // can be missing later keys.
                e.printStackTrace()
            }
            return json.toString()
        }
    }
}
