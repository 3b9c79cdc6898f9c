/*
 * Draws a ProgressBar styled by the AppCompat progressBarStyle attribute and can overlay the
 * current progress as a whole-number percentage. The constructor reads two text colors and a
 * visibility flag once from the OlxProgressBar styleable. onDraw lets the base class paint the bar
 * first, then paints the text on top. The label sits just inside the filled end in the primary
 * color, or just past it in the secondary color.
 */
package com.norravia.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import com.norravia.ui.R
import java.util.Locale

internal class OlxProgressBar(
    context: Context,
    attrs: AttributeSet? = null
) :
    ProgressBar(
        context,
        attrs,
        androidx.appcompat.R.attr.progressBarStyle
    ) {

    /**
     * The paint is built on first draw. The 12 sp size is turned into pixels with scaledDensity,
     * so the text follows the user's font scale.
     */
    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = TEXT_SIZE * resources.displayMetrics.scaledDensity
            typeface =
                ResourcesCompat.getFont(context, com.norravia.design.code.R.font.olx_regular)
        }
    }
    private val primaryTextColor: Int
    private val secondaryTextColor: Int
    private val isProgressTextVisible: Boolean

    companion object {
        /**
         * Both values are unscaled: TEXT_MARGIN is multiplied by density and TEXT_SIZE by
         * scaledDensity.
         */
        private const val TEXT_MARGIN = 8
        private const val TEXT_SIZE = 12
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OlxProgressBar,
            0,
            0
        )
        // If an attribute is unset, the defaults are white inner text, black outer text and a
        // visible label.
        primaryTextColor =
            typedArray.getColor(
                R.styleable.OlxProgressBar_primaryProgressTextColor,
                Color.WHITE
            )
        secondaryTextColor =
            typedArray.getColor(
                R.styleable.OlxProgressBar_secondaryProgressTextColor,
                Color.BLACK
            )
        isProgressTextVisible =
            typedArray.getBoolean(R.styleable.OlxProgressBar_progressTextVisible, true)
        typedArray.recycle()
    }

    private fun drawProgressValueText(canvas: Canvas) {
        // Integer division truncates: progress 37 of max 120 gives 3700 / 120 = 30, shown as
        // "30%".
        val value = String.format(Locale.US, "%d%%", (progress * 100 / max))
        val textWidth = textPaint.measureText(value)
        val margin = TEXT_MARGIN * resources.displayMetrics.density
        // This is the filled width in pixels from the content start. For example, 200 px of
        // content, max 100 and progress 25 give 200 / 100f * 25 = 50.
        val progressEnd: Float = if (progress == 0) {
            0f
        } else {
            (width - paddingStart - paddingEnd) / max.toFloat() * progress
        }
        // Text goes after the filled part when it does not fit inside it
        val xPos: Float
        // With 50 px filled, a 30 px label and a 16 px margin at density 2, 50 < 46 is false. The
        // label then ends 16 px before the filled end, at paddingStart + 4.
        if (progressEnd < textWidth + margin) {
            textPaint.color = secondaryTextColor
            xPos = paddingStart + progressEnd + margin
        } else {
            textPaint.color = primaryTextColor
            xPos = paddingStart + progressEnd - textWidth - margin
        }
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centers the glyphs vertically.
        canvas.drawText(
            value,
            xPos,
            (height / 2f) - ((textPaint.descent() + textPaint.ascent()) / 2f),
            textPaint
        )
    }

    /**
     * The label is painted after super so it lies over the bar.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isProgressTextVisible) {
            drawProgressValueText(canvas)
        }
    }

}
