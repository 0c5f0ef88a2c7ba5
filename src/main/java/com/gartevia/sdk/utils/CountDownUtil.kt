/*
 * Turns a TextView into a countdown label. start disables the view and runs a CountDownTimer that
 * writes the remaining seconds. onFinish re-enables the view, resets its text and calls the
 * optional callback.
 */
package com.gartevia.sdk.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.gartevia.core.common.utils.CFResourceUtil

class CountDownUtil<T : TextView>(
    private val view: T,
    private val millisInFuture: Long = 60000, // 默认 1 分钟
    private val countDownInterval: Long = 1000, // 默认间隔 1 秒
    private val callback: CountDownFinishCallback? = null
) {

    private val countDownTimer: CountDownTimer

    init {
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms left shows "59s".
                val secondsLeft = millisUntilFinished / 1000
                view.text = "${secondsLeft}s" // 更新文本
            }

            override fun onFinish() {
                view.isClickable = true // 启用点击
                view.isEnabled = true // 启用视图
                view.text = CFResourceUtil.getString(view.context,"cf_get_code") // 重置文本

                // 倒计时结束，调用回调
                callback?.onCountDownFinish()
            }
        }
    }

    fun start() {
        view.isClickable = false // 禁用点击
        view.isEnabled = false // 禁用视图
        countDownTimer.start() // 开始倒计时
    }

    /**
     * Stops the timer only. onFinish is not called, so the view stays disabled and keeps its last
     * tick text.
     */
    fun cancel() {
        countDownTimer.cancel() // 取消倒计时
    }

    interface CountDownFinishCallback {
        fun onCountDownFinish() // 倒计时结束回调
    }
}
