/*
 * Builds deep-link intents for the cfboxjx scheme. The page path is sent in the "page" extra,
 * along with the game's package name. The callback overloads register activity-result launchers
 * that pass on only results carrying an Intent. format turns that returned Intent into a
 * CFDeepResult, parsing its "data" extra as JSON. Launchers must be registered before the fragment
 * or activity is started, as AndroidX requires.
 */
package com.gartevia.sdk.utils

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFDeepResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object AppInteractiveUtils {

    //首页推荐
    const val HOME = "/?type=home"

    //发布页面
    const val PUB = "/?type=pub"

    //群聊
    const val FAMILY_GROUP_CHAT = "/?index=1"

    const val AUTH_LOGIN = "/authLogin"
    const val SAVE_CARD = "/saveCard"

    //上云挂机
    const val CLOUD_HOOK = "/mine/cloud/cloudHangUp"

    //分享邀请
    const val SHARE_INVITE = "/invite/share"

    /**
     *  包装结果
     */
    inline fun <reified T> format(result: Intent): CFDeepResult<T> {
        // 1001 is used when the result has no "code" extra.
        val code = result.getIntExtra("code", 1001)
        val msg = result.getStringExtra("msg") ?: ""
        val page = result.getStringExtra("page") ?: ""
        val deepResult = CFDeepResult<T>(code, msg, page, null)
        // If the extras are null, data stays null. If there is no "data" key, Gson gets an empty
        // string and gives null.
        result.getExtras()?.let { deepResult.data = fromJson(it.getString("data", "")) }
        return deepResult
    }


    /**
     * Reified T lets the TypeToken keep generic arguments, for example List<Foo>.
     */
    inline fun <reified T> fromJson(json: String): T {
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    fun interactiveIntent(page: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("cfboxjx://deep/deepLink"))
        intent.putExtra("page", page)
        // Needs gameMainActivity to be set; otherwise the !! throws.
        intent.putExtra("packageName", SdkRuntimeParams.gameMainActivity!!.packageName)
        return intent
    }

    fun browseIntent(page: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse("cfboxjx://browse/browsePage"))
        // Unlike interactiveIntent, this one clears activities above the target and starts it in a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("page", page)
        intent.putExtra("packageName", SdkRuntimeParams.gameMainActivity!!.packageName)
        return intent
    }

    fun callback(
        fragment: Fragment,
        result: (Intent) -> Unit
    ): ActivityResultLauncher<Intent> {
        // Results with no data Intent are dropped, and resultCode is never checked.
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let {
                result(it)
            }
        }
    }

    fun callback(
        activity: ComponentActivity,
        result: (Intent) -> Unit
    ): ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let {
                result(it)
            }
        }
    }
}
