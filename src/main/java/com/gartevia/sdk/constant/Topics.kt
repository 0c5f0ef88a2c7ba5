/*
 * Topic names for SDK messages. The global group covers login and pay results, scan-pay
 * completion, and opening the score-rule and share pages. The game-circle group covers gift,
 * voucher and tip-off events.
 */
package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : 消息主题
 * </pre>
 */
object Topics {

    //<editor-fold desc=" 全局 "> ====================================================================================================

    /**
     * 匿名登陆成功
     */
    const val LOGIN_SUCCESS = "loginSuccess"

    /**
     * 用户浏览器悬浮按钮匿名登录失败事件
     */
    const val LOGIN_FAILED = "loginFailed"

    /**
     * 匿名支付成功
     */
    const val PAY_SUCCESS = "paySuccess"

    /**
     * 用户浏览器悬浮按钮匿名支付失败事件
     */
    const val PAY_FAILED = "payFailed"

    /**
     * 游戏扫码支付完成
     */
    const val SCAN_PAY_COMPLETE = "scanPayComplete"

    /**
     * 用户浏览器悬浮按钮打开积分规则页面， 如果使用了 SDK 的个人中心界面，不触发
     */
    const val SCORE_RULE_DESC = "enterScoreRuleDesc"

    /**
     * 用户浏览器悬浮按钮打开分享邀请页面， 如果使用了 SDK 的个人中心界面，不触发
     */
    const val SHARE_INVITE = "enterShareInvite"

    //</editor-fold> ====================================================================================================

    //<editor-fold desc=" 游戏圈 "> ====================================================================================================

    const val RECEIVE_GIFT_SUCCESS = "receiveGiftSuccess"

    /**
     * Every topic string in this object is distinct, so a subscriber can tell each event apart by
     * exact match.
     */
    const val SELECT_VOUCHER_SUCCESS = "selectVoucherSuccess"

    const val TIP_OFF_MESSAGE = "tipOffMessage"

    //</editor-fold> ====================================================================================================

}
