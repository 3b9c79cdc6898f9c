package com.norravia.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.norravia.ui.R

/**
 * StepView
 *
 * Basic StepView with progress indicator implementation
 */
class StepView(
    context: Context,
    attrs: AttributeSet?
) :
    AppCompatTextView(context, attrs, 0) {

    /**
     * BACKGROUND - backgroundArcPaint
     * FOREGROUND - foregroundArcPaint
     */
    private val backgroundArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourcesCompat.getColor(resources, R.color.olx_grey3, context.theme)
        style = Paint.Style.STROKE
        strokeWidth = BACKGROUND_ARC_STROKE_WIDTH * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Needed for android animator
     */
    private var _currentStep: Float = 1f
        set(value) {
            // Each animation frame sets this value and redraws the arc.
            field = value
            invalidate()
        }

    private val foregroundArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourcesCompat.getColor(resources, R.color.olx_yellow_primary, context.theme)
        style = Paint.Style.STROKE
        strokeWidth = FOREGROUND_ARC_STROKE_WIDTH * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Steps count for the UX Component to be displayed
     */
    var stepsCount: Int = DEFAULT_STEPS_COUNT
        set(value) {
            // Only redraws; the sweep jumps to the new share without animation.
            field = value
            updateText()
            invalidate()
        }

    /**
     * Current step for the UX Component that will decide what will be the end state of the animation
     */
    var currentStep: Int = 1
        set(value) {
            field = value
            updateText()

            /**
             * Animates _currentStep from its present value to the new step, so the progress arc
             * grows or shrinks smoothly
             */
            ValueAnimator.ofFloat(_currentStep, field.toFloat()).apply {
                addUpdateListener { _currentStep = it.animatedValue as Float }
                interpolator = DecelerateInterpolator()
                start()
            }
        }

    init {
        /**
         * Resolve the theme's primary text color for the step text
         */
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.textColorPrimary,
            typedValue,
            true
        )

        /**
         * Assign text color and text appearance
         */
        setTextColor(typedValue.data)
        setTextAppearance(R.style.TextAppearance_Olx_ParagraphP7)

        setLetterSpacing(TEXT_VIEW_LETTER_SPACING)
        gravity = Gravity.CENTER
        // Sets the initial text for the default values, since the setters do not run during
        // construction.
        updateText()
    }

    /**
     * Most important updater for the text field of the UX Component
     */
    private fun updateText() {
        setText("$currentStep/$stepsCount")
    }

    override fun onDraw(canvas: Canvas) {
        val count = canvas.save()

        try {
            // Rotating by -90 degrees and shifting left by the width moves angle 0 of drawArc to
            // the top, so progress starts at twelve o'clock and runs clockwise.
            canvas.rotate(-90f)
            canvas.translate(-canvas.width.toFloat(), 0.0f)

            // Insets both arcs by half the wider foreground stroke so the thicker stroke is not
            // clipped at the view edge.
            val strokePadding: Float = foregroundArcPaint.strokeWidth / 2

            /**
             * Please keep in mind - that the backgroundArcPaint uses smaller strokeWidth then foregroundArcPaint
             * In order to fix that, we are adding additional space between StepView border, and actual canvas drawing place
             */
            canvas.drawArc(
                strokePadding,
                strokePadding,
                canvas.width - strokePadding,
                canvas.height - strokePadding,
                0f,
                360f,
                false,
                backgroundArcPaint
            )

            /**
             * Here we are draw the foreground arc, that acts as a progress indicator:
             * its sweep is the share of the current step in the steps count
             */
            val sweepAngleProgress = _currentStep / stepsCount * 360f

            canvas.drawArc(
                strokePadding,
                strokePadding,
                canvas.width - strokePadding,
                canvas.height - strokePadding,
                0f,
                sweepAngleProgress,
                false,
                foregroundArcPaint
            )

        } finally {
            // Restores the rotation before super.onDraw so the text is drawn upright.
            canvas.restoreToCount(count)
        }

        // Text is drawn after the arcs so it sits on top of them.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs; the view is always a square of the olx_grid_48
        // dimension.
        val dim: Int = MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(R.dimen.olx_grid_48),
            MeasureSpec.EXACTLY
        )

        setMeasuredDimension(dim, dim)
    }

    private companion object {
        /**
         * 4 as default stepsCount for UX Component
         */
        private const val DEFAULT_STEPS_COUNT: Int = 4

        /**
         * Stroke width of the background arc, in dp
         */
        private const val BACKGROUND_ARC_STROKE_WIDTH: Float = 3f

        /**
         * Stroke width of the foreground arc, in dp
         */
        private const val FOREGROUND_ARC_STROKE_WIDTH: Float = 5f

        /**
         * Letter spacing of the step text
         */
        private const val TEXT_VIEW_LETTER_SPACING: Float = 0.15f
    }
}
