package com.gartevia.sdk.weight

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.appcompat.widget.AppCompatImageView

class ScaleImageView : AppCompatImageView, ScaleGestureDetector.OnScaleGestureListener {
    private val matrix = Matrix()
    private val originalMatrix = Matrix()
    private var savedScale = 1.0f
    private var scaleGestureDetector: ScaleGestureDetector? = null

    constructor(context: Context) : this(context, null)
    @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        scaleGestureDetector = ScaleGestureDetector(context, this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetector?.onTouchEvent(event)
        // The event counts as consumed while a pinch is in progress, so the detector keeps
        // receiving the gesture.
        return super.onTouchEvent(event) || scaleGestureDetector?.isInProgress ?: false
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.scaleFactor
        // savedScale is the product of the factors since the gesture began (1.1 then 1.1 gives
        // 1.21). Only this step's factor is post-applied to the current matrix on each step.
        savedScale *= scaleFactor
        matrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
        // imageMatrix only affects drawing when the scaleType is MATRIX.
        imageMatrix = matrix
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        originalMatrix.set(matrix)
        savedScale = 1f
        return true
    }

    /**
     * This saves the final matrix into originalMatrix and resets the factor. imageMatrix itself is
     * not reassigned here.
     */
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        originalMatrix.set(matrix)
        savedScale = 1f
    }
}
