/*
 * A text view that shows a money amount and drops the decimals for whole numbers. It shrinks its
 * font one pixel at a time until the text fits the width inside the padding. setAmount formats and
 * fits the text at once. onSizeChanged refits whatever text is set, because fitting is skipped
 * while the width is still zero or negative.
 */
package com.gartevia.sdk.weight

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

class AutoResizePriceTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Captured at construction, so each fit starts from the original size instead of the last
     * shrunken one.
     */
    private var defaultTextSize: Float = textSize

    fun setAmount(amount: Double) {
        val formattedAmount = formatAmount(amount)
        text = formattedAmount
        resizeTextToFit(formattedAmount)
    }

    private fun formatAmount(amount: Double): String {
        // Whole values print without decimals: 12.0 gives "12", while 12.5 gives "12.50".
        return if (amount % 1 == 0.0) {
            amount.toLong().toString()
        } else {
            String.format(Locale.CHINA, "%.2f", amount)
        }
    }

    private fun resizeTextToFit(textToFit: String) {
        val maxWidth = width - paddingLeft - paddingRight
        if (maxWidth <= 0) return

        var minTextSize = defaultTextSize
        var maxTextSize = defaultTextSize
        // Sizes are tried on a copy of the paint, so measuring does not change the view's own
        // paint.
        val paintClone = TextPaint(paint)

        var currentTextWidth = getTextWidth(paintClone, textToFit, minTextSize)

        // 逐步缩小字号直到文字宽度不超过可用宽度，字号始终保持大于0
        while (currentTextWidth > maxWidth) {
            // Stops before reaching 0, so the smallest size tried is just above 1px.
            if (minTextSize - 1 <= 0) break
            minTextSize--
            currentTextWidth = getTextWidth(paintClone, textToFit, minTextSize)
        }

        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            minTextSize.coerceAtMost(maxTextSize)
        )
    }

    private fun getTextWidth(paint: TextPaint, text: String, textSize: Float): Float {
        paint.textSize = textSize
        return paint.measureText(text)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        text?.let { resizeTextToFit(it.toString()) }
    }
}
