/*
 * Draws a horizontal divider beside the view's own text, centered vertically in the padded area.
 * The divider color is read once from the theme at construction and then applied to the text paint
 * on every draw, after the text itself is painted. Gravity decides the layout: the line runs after
 * the text for START, before it for END, and as two segments on either side otherwise. A gap from
 * a dimension resource separates the line from the text, and the gap is dropped when the text is
 * empty.
 */
package com.norravia.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity.END
import android.view.Gravity.START
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.norravia.ui.R

class OlxDividerWithText(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    @ColorInt
    private val dividerColor: Int

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.Theme, 0, 0)
        // Falls back to white when the theme does not set the divider color attribute.
        dividerColor = typedArray.getColor(R.styleable.Theme_olxDividerColor, Color.WHITE)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // This runs after super.onDraw, so the text is already drawn in its own color when the
        // shared paint is recolored.
        paint.color = dividerColor

        // The line is one dp thick, so a density of 2.0 gives a 2-pixel line.
        val dividerPixelHeight = resources.displayMetrics.density
        // Finds the middle of the padded area: height 100, paddingTop 10 and paddingBottom 20 give
        // (100+10-20)/2 = 45.
        val yLinePos: Float = (height + paddingTop - paddingBottom) / 2.toFloat()
        val startLineXPos = paddingStart
        val endLineXPos = width - paddingEnd
        val endLineYPos: Float = yLinePos + dividerPixelHeight

        // Finds the middle between the paddings: width 300, paddingStart 20 and paddingEnd 40 give
        // 140.
        val xTextCenterPosition: Float = (width + paddingStart - paddingEnd) / 2.toFloat()
        val textWidth = paint.measureText(text.toString()).toInt()
        val halfTextWidth = textWidth / 2
        val offset =
            if (textWidth == 0) 0f else resources.getDimension(R.dimen.olx_grid_16)

        val gravity = gravity

        // START is tested before END, and any gravity matching neither full mask, such as center,
        // draws two segments.
        when {
            (gravity and START) == START -> {
                canvas.drawRect(
                    startLineXPos + textWidth + offset,
                    yLinePos,
                    endLineXPos.toFloat(),
                    endLineYPos,
                    paint
                )
            }
            (gravity and END) == END -> {
                canvas.drawRect(
                    startLineXPos.toFloat(),
                    yLinePos,
                    endLineXPos - textWidth - offset,
                    endLineYPos,
                    paint
                )
            }
            else -> {
                // Ends the left segment one gap before the text's left edge, and the second
                // rectangle mirrors this on the right.
                canvas.drawRect(
                    startLineXPos.toFloat(),
                    yLinePos,
                    xTextCenterPosition - halfTextWidth.toFloat() - offset,
                    endLineYPos,
                    paint
                )
                canvas.drawRect(
                    xTextCenterPosition + halfTextWidth.toFloat() + offset,
                    yLinePos,
                    endLineXPos.toFloat(),
                    endLineYPos,
                    paint
                )
            }
        }
    }
}
