/*
 * Draws a vertical timeline marker: a circle outline centred horizontally, a line from the top
 * edge to the circle and a line from the circle down to the bottom edge. Radius, margin, stroke
 * and colour come from XML attributes, and the mode setters pick which lines onDraw paints,
 * without invalidating the view.
 */
package com.norravia.delivery.bg.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.shared.delivery.resources.R
import lib.android.ui.dimensions.KeyboardHelper

class ViewWithCircle @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : View(context, attrs, defStyle) {
	private var viewWidth = 0
	private var viewHeight = 0
	private var hideTopLine = false
	private var hideBottomLine = false
	/**
	 * strokeWidth and topMargin default in raw pixels, while this radius is replaced in
	 * readStyleAttributes by the attribute or by 6dp.
	 */
	private var circleRadius = 6f
	private var strokeWidth = 2f
	private var topMargin = 0f
	private val linePaint = Paint()
	private val circlePaint = Paint()

	init {
		readStyleAttributes(context, attrs)
	}

	private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
		context.obtainStyledAttributes(attrs, R.styleable.ViewWithCircle, 0, 0).apply {
			circleRadius = getDimension(R.styleable.ViewWithCircle_vwc_circle_radius, KeyboardHelper.dpToPx(6f, context))
			topMargin = getDimension(R.styleable.ViewWithCircle_vwc_top_margin, topMargin)
			strokeWidth = getDimension(R.styleable.ViewWithCircle_vwc_stroke_width, strokeWidth)
			setStrokeColor(getColor(R.styleable.ViewWithCircle_vwc_stroke_color, Color.BLACK))
			recycle()
		}
		// strokeWidth already holds the attribute value here, so both paints share one width.
		linePaint.strokeWidth = strokeWidth
		circlePaint.apply {
			strokeWidth = this@ViewWithCircle.strokeWidth
			style = Paint.Style.STROKE
			isAntiAlias = true
		}
		setFinished(true)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// Integer division, so a 41 px wide view centres at x 20.
		val centerX = viewWidth / 2
		val lineOffset = strokeWidth / 2
		var startX = centerX.toFloat()
		var startY = 0.toFloat()
		var stopX = centerX.toFloat()
		var stopY = topMargin + lineOffset
		if (!hideTopLine) {
			canvas.drawLine(startX, startY, stopX, stopY, linePaint)
		}
		// Example: topMargin 4, radius 6 and stroke 2 give a top line from 0 to 5, a circle
		// centred at y 11 whose edge is at 17, and a bottom line from 17 to the view height.
		startY = topMargin + circleRadius + circleRadius + lineOffset
		stopY = viewHeight.toFloat()
		if (!hideBottomLine) {
			canvas.drawLine(startX, startY, stopX, stopY, linePaint)
		}
		canvas.drawCircle(centerX.toFloat(), topMargin + circleRadius + lineOffset, circleRadius, circlePaint)
	}

	override fun onSizeChanged(xNew: Int, yNew: Int, xOld: Int, yOld: Int) {
		super.onSizeChanged(xNew, yNew, xOld, yOld)
		viewWidth = xNew
		viewHeight = yNew
	}

	fun setFinished(finished: Boolean) {
		circlePaint.apply {
			style = Paint.Style.STROKE
		}
	}

	fun setModeBottom() {
		hideTopLine = false
		hideBottomLine = true
	}

	fun setModeMiddle() {
		hideTopLine = false
		hideBottomLine = false
	}

	fun setModeSingle() {
		hideTopLine = true
		hideBottomLine = true
	}

	fun setModeTop() {
		hideTopLine = true
		hideBottomLine = false
	}

	fun setStrokeColor(@ColorInt color: Int) {
		linePaint.setColor(color)
		circlePaint.setColor(color)
	}

	companion object
}
