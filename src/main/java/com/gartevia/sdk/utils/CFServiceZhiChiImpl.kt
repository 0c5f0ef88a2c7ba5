/*
 * Connects the SDK's customer-service entry points to the Sobot chat SDK. initService sets the SDK
 * language and initializes it with the app key from string resources. openService and
 * openVisitorService each build an Information object through initZCInformation, check the IM
 * connection and unread messages, then open the chat. Only openService attaches the user's
 * channel, uid, role id, account id and VIP data, which it reads from SdkRuntimeParams.gameConfig,
 * loginUser and gameRoleParam, so those must be filled in before it is called.
 */
package com.gartevia.sdk.utils

import android.content.Context
import android.content.pm.ActivityInfo
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.inf.ICFService
import com.gartevia.sdk.pojo.request.VipRes
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.model.Information

/**
 * 智齿客服，实现类
 *
 */
class CFServiceZhiChiImpl : ICFService {

    override fun initService(context: Context) {
        // 初始化客服平台
        ZCSobotApi.setInternationalLanguage(context, "zh-Hans", true)
        ZCSobotApi.initSobotSDK(
            context.applicationContext, CFResourceUtil.getString(context, "cx_zhichi_appkey"), ""
        )
    }

    override fun openService(context: Context, dataJson: VipRes) {
        // These custom fields come from global runtime state, so a call made before login or role
        // selection sends whatever those objects currently hold.
        val map = mutableMapOf<String, String>()
        map["channel"] = SdkRuntimeParams.gameConfig.platform
        map["uid"] = SdkRuntimeParams.loginUser.uid
        map["roleId"] = SdkRuntimeParams.gameRoleParam.roleId
        val informationInfo = initZCInformation(context)
        // 用户接受消息客服的id accountId
        informationInfo.setPartnerid(dataJson.accountId)
        // 自定义字段值
        informationInfo.setParams(map)
        //是否是VIP客户：根据用户等级进行赋值发送
        informationInfo.setIsVip(if (dataJson.vip != 0) "1" else "0")

        //客户当前的等级：根据用户等级赋值对应的等级标识
        val vipLevel = when (dataJson.vip) {
            1 -> "10030b5065154fe78c5b7f5dc141124c"
            2 -> "591093021641029"
            3 -> "591151634552761"
            4 -> "591151634554723"
            5 -> "591151634556261"
            6 -> "591250014900604"
            7 -> "591250014902625"
            8 -> "655115348326820"
            9 -> "655115348327430"
            10 -> "655115348328986"
            11 -> "655115348330013"
            12 -> "655115348331464"
            13 -> "655115348332355"
            14 -> "655115348333235"
            15 -> "655115348334373"

            else -> {
                "655117055154558"
            }
        }
        // vipLevel comes from the when above. For example, vip 3 gives isVip "1" and the id from
        // branch 3. vip 0 gives isVip "0" and, like any value outside 1 to 15, the else
        // identifier.
        informationInfo.setVip_level(vipLevel)

        // 检测IM是否连接
        ZCSobotApi.checkIMConnected(context.applicationContext, informationInfo.partnerid)
        // Both calls use the partner id set above, which is dataJson.accountId.
        ZCSobotApi.getUnReadMessage(context.applicationContext, informationInfo.partnerid)
        ZCSobotApi.openZCChat(context.applicationContext, informationInfo)
    }

    override fun openVisitorService(context: Context) {
        val informationInfo = initZCInformation(context)
        // On the visitor path no uid, role or partner id is attached, and null is passed where
        // openService passes the account id.
        informationInfo.setParams("none")
        // 检测IM是否连接
        ZCSobotApi.checkIMConnected(context.applicationContext, null)
        ZCSobotApi.getUnReadMessage(context.applicationContext, null)
        ZCSobotApi.openZCChat(context.applicationContext, informationInfo)
    }

    /**
     * Besides returning a fresh Information, each call changes SDK-wide settings: exit after
     * evaluation and switch mark 1.
     */
    private fun initZCInformation(context: Context): Information {
        // 对话评价完成后退出窗口
        ZCSobotApi.setEvaluationCompletedExit(context.applicationContext, true)

        // 开启转人工按钮
        val requestedOrientation = SdkRuntimeParams.gameMainActivity?.requestedOrientation
        // 横屏
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        ) {
            // Only the four landscape constants select true. Portrait, any other value, or a null
            // gameMainActivity (a null matches none of the comparisons) select false.
            ZCSobotApi.setSwitchMarkStatus(1, true)
        } else {
            ZCSobotApi.setSwitchMarkStatus(1, false)
        }

        val informationInfo = Information()
        // app_key: cx_zhichi_appkey 智齿客服后台获取
        informationInfo.setApp_key(CFResourceUtil.getString(context, "cx_zhichi_appkey"))

        /*
        是否开启评价按钮入口,true开启，false不开启
        */
        informationInfo.setShowSatisfaction(true)
        // 左上角退出对话框是否显示评价
        informationInfo.setShowLeftBackPop(true)
        informationInfo.tranReceptionistFlag = 1 // 是否显示转人工按钮，1显示，0隐藏
        informationInfo.setHideMenuSatisfaction(true)
        return informationInfo
    }
}
