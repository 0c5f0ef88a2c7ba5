/*
 * String constants naming the pages and operations the SDK can open, grouped into user center,
 * login and pay, and app jump, plus key names under the KEY_ prefix. Any code matching on these
 * depends on the exact string, so changing a value breaks whatever matched the old one.
 * ACTION_UC_CHAT ("chat") and ACTION_JUMP_APP ("jumpApp") do not share the action prefix the other
 * actions use.
 */
package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : SDK 拉起的 UI 页面对应的动作
 * </pre>
 */
object CFUiAction {

    //<editor-fold desc="UCenter动作"> ====================================================================================================

    /** 主页面 */
    const val ACTION_USER_CENTER = "actionUserCenter"

    /** 账号管理页面 */
    const val ACTION_UC_ACCOUNT = "actionUserCenterAccount"

    /** 福利页面 */
    const val ACTION_UC_WELFARE = "actionUserCenterWelfare"

    /** 福利-优惠券页面 */
    const val ACTION_UC_WELFARE_VOUCHER = "actionUserCenterWelfareVoucher"

    /** 福利-礼包页面 */
    const val ACTION_UC_WELFARE_GIFT = "actionUserCenterWelfareGift"

    /** 福利-返利页面 */
    const val ACTION_UC_WELFARE_REBATE = "actionUserCenterWelfareRebate"

    /** 福利-分享页面 */
    const val ACTION_UC_WELFARE_SHARE = "actionUserCenterWelfareShare"

    /** 客服 */
    const val ACTION_UC_CHAT = "chat"

    //</editor-fold> ====================================================================================================

    //<editor-fold desc="登陆支付动作"> ====================================================================================================

    /** 登陆 */
    const val ACTION_LOGIN = "actionLogin"

    /** 支付 */
    const val ACTION_PAY = "actionPay"

    //</editor-fold> ====================================================================================================

    //<editor-fold desc="特殊动作"> ====================================================================================================

    /**
     * 跳转到某个App中
     */
    const val ACTION_JUMP_APP = "jumpApp"

    //</editor-fold> ====================================================================================================

    const val KEY_ACTION = "keyAction"

    /**
     * The three KEY_PARAMS_ names share the keyParams prefix and differ from every action value
     * and from KEY_ACTION, so they cannot collide with those if kept together in one map.
     */
    const val KEY_PARAMS_STATUS = "keyParamsStatus"

    const val KEY_PARAMS_ID = "keyParamsId"

    const val KEY_PARAMS_INFO = "keyParamsInfo"

}
