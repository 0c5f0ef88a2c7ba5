/*
 * Declares the account operations an implementation must provide: listener registration, uid
 * setting, login, logout, account switching, user center, payment, exit and float menu visibility.
 * Every method takes the calling Activity except setUserListener and setUid. Outcomes come back
 * through the registered IFrameUserListener, the IFramePayCallback or the IFrameExitListener
 * rather than through return values. userCenter and isSupportChangeAccount are the only methods
 * that return a Boolean.
 */
package com.gartevia.frame.inf

import android.app.Activity
import android.os.Bundle
import com.gartevia.game.inf.IFrameUserListener
import com.gartevia.sdk.pojo.CreateOrder

/**
 * 账号转接
 *
 */
interface IFrameAccountProxy {

    /**
     * 设置账号系统回调
     */
    fun setUserListener(listener: IFrameUserListener?)

    fun setUid(uid: String)

    /**
     * 登录
     */
    fun login(activity: Activity, params: Bundle)

    /**
     * 显示用户中心
     * 中心返回后 业务层一般是不需要处理的，所以无需处理返回.
     */
    fun userCenter(activity: Activity): Boolean

    /**
     * 是否支持切换账号
     */
    fun isSupportChangeAccount(activity: Activity, params: Bundle): Boolean

    /**
     * @param params bundle里面包含哪些东西 根据需要来
     */
    fun logout(activity: Activity, params: Bundle)

    /**
     * Takes the same Activity and Bundle as isSupportChangeAccount, so a caller can check support
     * with that Bundle before switching.
     */
    fun changeAccount(activity: Activity, params: Bundle)


    /**
     * @param createOrder 订单信息
     */
    fun pay(activity: Activity, createOrder: CreateOrder, callback: IFramePayCallback?)

    /**
     * @param callback 退出的回调
     */
    fun exit(activity: Activity, callback: IFrameExitListener)

    /**
     * 显示悬浮球
     */
    fun showFloatMenu(activity: Activity)

    /**
     * 隐藏悬浮球
     */
    fun hideFloatMenu(activity: Activity)


}
