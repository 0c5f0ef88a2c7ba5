/*
 * Shows a promotional popup whose image comes from popupConfig.icon and, when the image is tapped,
 * reports the popup and then follows the target described by popupConfig.jumpType and jumpLink.
 * The init block inflates the layout and wires two views: the close area only dismisses, while the
 * image calls jump and then dismisses. jump always calls report first, so every image tap sends
 * one report even when no navigation follows.
 */
package com.gartevia.sdk.weight

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.pojo.CFPopupConfig
import com.gartevia.sdk.pojo.request.ActivityPopupReportReq
import com.gartevia.sdk.utils.AppCheckDialog
import com.gartevia.sdk.utils.AppInteractiveUtils
import java.util.regex.Pattern

class ActivityDialog(context: Context, private val popupConfig: CFPopupConfig) :
    Dialog(context, CFResourceUtil.getStyleId(context, "CFDialog")) {
    init {
        val contentView = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "dialog_cf_activity"), null)
        setContentView(contentView)

        val close =
            contentView.findViewById<ConstraintLayout>(CFResourceUtil.getId(context, "activityDlgClose"))
        close.setOnClickListener {
            dismiss()
        }

        // 加载图片
        val activityDlgPic: AppCompatImageView =
            contentView.findViewById(CFResourceUtil.getId(context, "activityDlgPic"))
        SdkRuntimeParams.imageEngine.load(context, popupConfig.icon, activityDlgPic)
        // 点击图片跳转
        activityDlgPic.setOnClickListener {
            jump()
            // jump runs before dismiss, and dismiss happens for every jumpType, including 1, where
            // jump only reports.
            dismiss()
        }
    }

    private fun jump() {
        report()

        // 1表示不跳转直接关闭即可
        if (popupConfig.jumpType == 1) return

        // 3表示打开其他应用
        if (popupConfig.jumpType == 3) {
            // For jumpType 3, jumpLink is parsed as any URI and opened with ACTION_VIEW. A null
            // resolveActivity means no installed app handles it, so a toast is shown instead of
            // calling startActivity, which would throw ActivityNotFoundException.
            val uri = Uri.parse(popupConfig.jumpLink)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(context.packageManager) == null) {
                CFToast.show(context, "未找到应用")
            } else {
                context.startActivity(intent)
            }
            return
        }

        // 其他表示h5或web页面跳转
        val url = popupConfig.jumpLink
        // Every other jumpType, including unknown values, falls through to the web branch. A blank
        // link is rejected here before any intent is built.
        if (url.isBlank()) {
            CFToast.show(context, "路由地址不正确")
            return
        }

        // 打开H5或web页面
        val intent = AppInteractiveUtils.browseIntent(url)
        // When nothing resolves the browse intent, AppCheckDialog is shown instead of starting an
        // activity.
        if (intent.resolveActivity(context.packageManager) == null) {
            AppCheckDialog.show(context)
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * 上报活动弹窗事件
     */
    private fun report() {
        // The request carries only popupId. onSuccess is empty, so nothing in this dialog depends
        // on the response.
        val paramsReq = ActivityPopupReportReq(
            popupId = popupConfig.popupId,
        )
        val observable = GBoxEngine.getInstance().service.activityPopupReport(paramsReq)
        GBoxEngine.getInstance().request(observable, object : BaseObserver<Any?>() {
            override fun onSuccess(data: Any?) {
            }
        })
    }

    /**
     * 判断路由地址是否是http或https开头
     */
    private fun isHttpOrHttps(url: String): Boolean {
        val pattern = Pattern.compile("^(https?)://.*$", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }
}
