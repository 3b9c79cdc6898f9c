/*
 * Lays out a minimum-value label, a seek bar taking the remaining width and a maximum-value label,
 * with a popup that shows the current value above the thumb while the user drags. The min, max and
 * progress properties delegate to the inner seek bar and refresh the matching labels. The inner
 * listener shows the popup on touch start, moves and relabels it on each progress change and
 * dismisses it on touch stop. It then forwards each event to onSeekBarChangeListener.
 */
package com.norravia.ui.widget

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.PopupWindowCompat
import androidx.core.widget.TextViewCompat
import com.norravia.ui.R
import java.text.NumberFormat

class LabeledSeekBar(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {

    private val minValueTextView = TextView(context)
    private val maxValueTextView = TextView(context)
    private val currentValueTextView = TextView(context).apply {
        gravity = Gravity.CENTER
        layoutParams = ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
    /**
     * Popup that holds the current-value text, with no animation or background; overlapping the
     * anchor makes the y offset count from the seek bar's top edge rather than its bottom.
     */
    private val currentValuePopup = PopupWindow(context).apply {
        contentView = currentValueTextView
        animationStyle = 0
        PopupWindowCompat.setOverlapAnchor(this, true)
        setBackgroundDrawable(null)
    }
    private val seekBar = AppCompatSeekBar(context, attrs).apply {
        setOnSeekBarChangeListener(SeekBarChangeListener())
    }

    /**
     * Formats with the default locale's grouping, so 10000 may render as "10,000"; all the labels
     * and the popup width use it.
     */
    private val numberFormat = NumberFormat.getIntegerInstance()

    var onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    var min: Int
        @RequiresApi(Build.VERSION_CODES.O)
        get() = seekBar.min
        @RequiresApi(Build.VERSION_CODES.O)
        set(value) {
            seekBar.min = value
            updateMinValueTextView()
        }
    var max: Int
        get() = seekBar.max
        set(value) {
            seekBar.max = value
            updateMaxValueTextView()
            updateCurrentValueMaxWidth()
        }
    var progress: Int
        get() = seekBar.progress
        set(value) {
            seekBar.progress = value
            updateCurrentValueTextView()
        }
    /**
     * Passes the state on to the seek bar and both end labels, but not to the popup text. It also
     * runs from init, which works because the fields above are initialized first.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        seekBar.isEnabled = enabled
        minValueTextView.isEnabled = enabled
        maxValueTextView.isEnabled = enabled
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LabeledSeekBar, R.attr.labeledSeekBarStyle, R.style.Widget_Olx_LabeledSeekBar).apply {
            getResourceId(R.styleable.LabeledSeekBar_minMaxTextAppearance, 0).also {
                TextViewCompat.setTextAppearance(minValueTextView, it)
                TextViewCompat.setTextAppearance(maxValueTextView, it)
            }
            TextViewCompat.setTextAppearance(currentValueTextView, getResourceId(R.styleable.LabeledSeekBar_currentValueTextAppearance, 0))
            // Bottom padding lifts the popup text away from the thumb.
            currentValueTextView.setPadding(0, 0, 0, getDimensionPixelSize(R.styleable.LabeledSeekBar_currentValuePadding, 0))
            isEnabled = getBoolean(R.styleable.LabeledSeekBar_android_enabled, true)
            recycle()
        }
        updateMinValueTextView()
        updateMaxValueTextView()
        updateCurrentValueMaxWidth()
        updateCurrentValueTextView()
        addView(minValueTextView)
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
        addView(maxValueTextView)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Sets the popup text width to as many ems as the formatted max has characters, so "10,000"
     * gives 6 ems and the width stays steady while dragging.
     */
    private fun updateCurrentValueMaxWidth() {
        currentValueTextView.setEms(numberFormat.format(max).toString().length)
    }

    /**
     * Only relabels while the popup is visible; onStartTrackingTouch sets the text itself before
     * showing the popup.
     */
    private fun updateCurrentValueTextView() {
        if (currentValuePopup.isShowing) {
            currentValueTextView.text = numberFormat.format(progress)
        }
    }

    private fun updateMaxValueTextView() {
        maxValueTextView.text = numberFormat.format(max)
    }

    private fun updateMinValueTextView() {
        // Below API 26 the seek bar has no minimum, so the label shows 0.
        val min = if (SDK_INT >= Build.VERSION_CODES.O) min else 0
        minValueTextView.text = numberFormat.format(min)
    }

    inner class SeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

        private fun calculateOffsetForCurrentValuePopup(): Pair<Int, Int> {
            currentValueTextView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val seekBar = seekBar

            // The thumb centre in seek-bar coordinates, minus half the text width, centres the
            // popup on the thumb. For example, padding 16, thumb offset 8, thumb centre 40 and
            // width 30 give 16 - 8 + 40 - 15 = 33.
            val offsetX = (seekBar.paddingLeft - seekBar.thumbOffset + seekBar.thumb.bounds.centerX()) - currentValueTextView.measuredWidth / 2

            // With the anchor overlapped, minus the text height puts the popup's bottom at the
            // seek bar's top.
            val offsetY = -currentValueTextView.measuredHeight
            return offsetX to offsetY
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            updateCurrentValueTextView()
            val (offsetX, offsetY) = calculateOffsetForCurrentValuePopup()
            currentValuePopup.update(seekBar, offsetX, offsetY, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            onSeekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            currentValueTextView.text = numberFormat.format(seekBar.progress)
            val (offsetX, offsetY) = calculateOffsetForCurrentValuePopup()
            currentValuePopup.showAsDropDown(seekBar, offsetX, offsetY)
            onSeekBarChangeListener?.onStartTrackingTouch(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            currentValuePopup.dismiss()
            onSeekBarChangeListener?.onStopTrackingTouch(seekBar)
        }
    }
}
