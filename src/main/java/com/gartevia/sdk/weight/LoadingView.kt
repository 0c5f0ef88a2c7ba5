/*
 * Draws a loading graphic from an inflated layout and spins the whole view continuously while
 * started. start and stop share two flags: isStartRequested holds the caller's latest request and
 * isRotating whether an animation is running. A stop that comes before a posted start runs cancels
 * it, and repeated starts create only one animation.
 */
package com.gartevia.sdk.weight

import android.content.Context
import android.util.AttributeSet
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.gartevia.core.common.utils.CFResourceUtil

class LoadingView : RelativeLayout {
    private var isRotating = false
    private var isStartRequested = false

    constructor(context: Context) : this(context, null)
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, CFResourceUtil.getLayoutId(context, "view_cf_loading_anim"), this)
        // Sets the first child's start and top margins to half the content's width and height
        // through a cloned ConstraintSet.
        adjustRotationCenter()
    }

    private fun adjustRotationCenter() {
        val viewContent =
            findViewById<ConstraintLayout>(CFResourceUtil.getId(context, "cfLoadingAnimViewContent"))
        val centerX = viewContent.width / 2f
        val centerY = viewContent.height / 2f
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewContent)
        constraintSet.setMargin(CFResourceUtil.getId(context, "cfLoadingAnimView1"), ConstraintSet.START, centerX.toInt())
        constraintSet.setMargin(CFResourceUtil.getId(context, "cfLoadingAnimView1"), ConstraintSet.TOP, centerY.toInt())
        constraintSet.applyTo(viewContent)
    }

    fun start() {
        isStartRequested = true
        // Posted so that the rotation pivot uses the measured width and height; both flags are
        // checked again when it runs.
        post {
            if (isStartRequested && !isRotating) {
                isRotating = true
                val rotateAnimation = RotateAnimation(
                    0f, 360f, width / 2f,
                    height / 2f
                )
                rotateAnimation.duration = 1000
                // -1 repeats indefinitely, and each turn takes 1000 ms.
                rotateAnimation.repeatCount = -1
                startAnimation(rotateAnimation)
            }
        }
    }

    /**
     * When not rotating, this only cancels a pending start, so repeated calls are harmless.
     */
    fun stop() {
        isStartRequested = false
        if (isRotating) {
            isRotating = false
            clearAnimation()
        }
    }
}
