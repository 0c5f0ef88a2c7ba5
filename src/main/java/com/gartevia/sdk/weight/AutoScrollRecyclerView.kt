/*
 * A vertical list that scrolls itself and ignores touches. Attaching to a window starts a runnable
 * that reposts itself on the handler. On each pass it issues ten smoothScrollBy calls of
 * scrollSpeed/10 px, and it repeats every delayMillis/10 ms. Detaching clears all callbacks and
 * messages from that handler, which stops the loop. Touch input is swallowed: every event is
 * intercepted and then left unhandled.
 */
package com.gartevia.sdk.weight

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var scrollSpeed = DEFAULT_SCROLL_SPEED
    private var delayMillis = 1000L


    private val autoScrollHandler: Handler = AutoScrollHandler(this)

    private val handlerReference = WeakReference<Handler>(autoScrollHandler)

    init {
        // The layout manager is fixed to vertical, and click and focus are turned off so the list
        // stays passive.
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
    }

    companion object {
        private const val DEFAULT_SCROLL_SPEED = 70
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        autoScrollHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * The runnable reads scrollSpeed and delayMillis from this view on every pass, so a change
     * takes effect from the next tick.
     */
    fun setScrollSpeed(speed: Int) {
        scrollSpeed = speed
    }

    fun setDelayMillis(delayMillis: Long) {
        this.delayMillis = delayMillis
    }

    fun startAutoScroll() {
        // 使用WeakReference将Handler引用弱化，防止内存泄漏
        val handler = handlerReference.get()

        val runnable = object : Runnable {
            override fun run() {
                // With the defaults of 70 and 1000, each pass issues ten 7px scrolls every 100ms.
                // Integer division means any speed below 10 scrolls 0px.
                repeat(10) {
                    // 每次滚动一小部分，松散滚动
                    smoothScrollBy(0, scrollSpeed / 10)
                }

                handler?.postDelayed(this, delayMillis / 10)
            }
        }

        handler?.postDelayed(runnable, delayMillis / 10)
    }



    /**
     * 禁止滚动
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 返回true表示拦截触摸事件
        return true
    }


    /**
     * Together with intercepting every event, returning false means no touch reaches the children
     * or this view's own scrolling.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // 可以根据需要禁用触摸事件
        return false
    }

    // 使用内部类的方式定义Handler，因为是内部类，它可以访问外部类的成员
    inner class AutoScrollHandler(recyclerView: AutoScrollRecyclerView) : Handler() {
        // WeakReference防止内存泄漏
        private val weakReference: WeakReference<AutoScrollRecyclerView> = WeakReference(recyclerView)

        override fun handleMessage(msg: Message) {
            val recyclerView = weakReference.get()

        }
    }

}
