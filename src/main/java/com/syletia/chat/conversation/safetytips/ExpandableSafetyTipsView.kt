/*
 * Shows a card of safety tips that grows and shrinks with a height animation while an arrow
 * rotates in step. onFinishInflate binds the child views and routes clicks to one toggle, so the
 * view must be inflated before setTips, initialize or collapse touch those lateinit fields.
 * initialize and clicks that expand go through animateToMeasuredHeight, collapse goes straight to
 * animateHeight, and both start a HeightAnimation and a RotateAnimation together. collapsedHeight,
 * isAnimating and isExpanded are shared between these calls, and the listener hears only when an
 * EXPAND or COLLAPSE animation ends.
 */
package com.syletia.chat.conversation.safetytips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import com.syletia.chat.R
import com.syletia.chat.databinding.ItemSafetyTipBinding

class ExpandableSafetyTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {
    /**
     * INITIALIZE grows the card like EXPAND, but notifyExpandedChanged does not call the listener
     * for it.
     */
    enum class AnimationType {
        INITIALIZE, EXPAND, COLLAPSE
    }

    interface OnExpandedListener {
        fun onExpandedChanged(view: View, expanded: Boolean)
    }

    /**
     * Wraps the lambda in FunctionExpandedListener and replaces any earlier listener.
     */
    fun setOnExpandedListener(method: (View, Boolean) -> Unit) {
        onExpandedListener = FunctionExpandedListener(method)
    }

    private lateinit var cardArrow: View
    private lateinit var cardContainer: View
    private lateinit var cardLayout: View
    private lateinit var container: ViewGroup
    /**
     * Set to the card's height when an expansion starts with no animation running, and collapse
     * animates back to this value.
     */
    private var collapsedHeight: Int = 0
    private var onExpandedListener: OnExpandedListener? = null
    /**
     * Set true when animateHeight starts and cleared only when a height animation ends, so a
     * partial height seen mid-animation is not stored as collapsedHeight.
     */
    private var isAnimating: Boolean = false
    /**
     * Set when an animation starts, not when it ends, so a click during an animation toggles away
     * from the target state.
     */
    private var isExpanded: Boolean = false

    private val onClickListener = OnClickListener {
        if (isExpanded) {
            collapse()
        } else {
            // Expanding from a click animates over the 300 ms default duration.
            animateToMeasuredHeight()
        }
    }

    companion object {
        class FunctionExpandedListener(val method: (View, Boolean) -> Unit) : OnExpandedListener {
            override fun onExpandedChanged(view: View, expanded: Boolean) {
                method(view, expanded)
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.expandable_cardview, this)
    }

    /**
     * Each frame writes initialHeight ± distance × progress to both cardLayout and cardContainer.
     * For example, a COLLAPSE from 300 with distance 200 gives 200 at progress 0.5 and 100 at the
     * end.
     */
    private class HeightAnimation(
        private val animationType: AnimationType,
        private val view: ExpandableSafetyTipsView,
        private val initialHeight: Int,
        private val distance: Int
    ) : Animation() {
        override fun willChangeBounds(): Boolean {
            return true
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            when (animationType) {

                AnimationType.INITIALIZE, AnimationType.EXPAND -> with(view.cardLayout) {
                    layoutParams.height = (initialHeight + distance * interpolatedTime).toInt()
                    view.cardContainer.requestLayout()
                    view.cardContainer.layoutParams.height = (initialHeight + distance * interpolatedTime).toInt()
                }

                AnimationType.COLLAPSE -> with(view.cardLayout) {
                    layoutParams.height = (initialHeight - distance * interpolatedTime).toInt()
                    view.cardContainer.requestLayout()
                    view.cardContainer.layoutParams.height = (initialHeight - distance * interpolatedTime).toInt()
                }
            }
        }
    }

    /**
     * The target is collapsedHeight. With a measured height of 300 and collapsedHeight 100, it
     * animates 200 down. A zero delta starts nothing, so isExpanded stays as it was and the
     * listener is not called.
     */
    fun collapse() {
        val delta = cardLayout.measuredHeight - collapsedHeight
        if (delta != 0) {
            animateHeight(cardLayout.measuredHeight, delta, AnimationType.COLLAPSE, 300)
        }
    }

    /**
     * Fixes each tip's line count to its current lineCount before the card is measured. Children
     * without tvTipContent are skipped by the ?. call.
     */
    private fun clampTipLines() {
        val childCount = container.childCount
        if (childCount > 0) {
            (0 until childCount).forEach {
                val tvTipContent = container.getChildAt(it).findViewById<TextView>(R.id.tvTipContent)
                tvTipContent?.setLines(tvTipContent.lineCount)
            }
        }
    }

    private fun animateToMeasuredHeight(duration: Long = 300, animationType: AnimationType = AnimationType.EXPAND) {
        clampTipLines()
        val initialHeight = cardLayout.height
        // When an expansion is clicked during a collapse, this keeps the earlier collapsed height
        // instead of the frame's partial one.
        if (!isAnimating) {
            this.collapsedHeight = initialHeight
        }
        cardLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // For a card that is 100 now and measures 300, the card grows by 200. A zero delta starts
        // no animation.
        val delta = cardLayout.measuredHeight - initialHeight
        if (delta != 0) {
            animateHeight(initialHeight, delta, animationType, duration)
        }
    }

    private fun animateHeight(
        initialHeight: Int,
        distance: Int,
        animationType: AnimationType,
        animDuration: Long
    ) {
        val heightAnimation = HeightAnimation(animationType, this, initialHeight, distance)
        // Keeps the final frame applied after the animation stops.
        heightAnimation.fillAfter = true
        heightAnimation.duration = animDuration
        heightAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // This is the only callback that acts: it clears isAnimating and may notify the
            // listener.
            override fun onAnimationEnd(animation: Animation) {
                notifyExpandedChanged(animationType)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        val fromDegrees: Float
        val toDegrees: Float
        // The arrow turns 0→180 when growing and back 180→0 when collapsing, about its own center.
        if (animationType == AnimationType.COLLAPSE) {
            fromDegrees = 180.toFloat()
            toDegrees = 0.toFloat()
        } else {
            toDegrees = 180.toFloat()
            fromDegrees = 0.toFloat()
        }
        val arrowAnimation: Animation = RotateAnimation(
            fromDegrees, toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        arrowAnimation.fillAfter = true
        arrowAnimation.duration = animDuration
        // Both animations get the same duration, so the height and the arrow finish together.
        isAnimating = true
        startAnimation(heightAnimation)
        cardArrow.startAnimation(arrowAnimation)
        isExpanded = animationType == AnimationType.EXPAND || animationType == AnimationType.INITIALIZE
    }

    /**
     * Tips are added only while the container is empty, so repeated calls do not add duplicates.
     * Each string goes in at its index, the last one adds bottom padding, and an empty list adds
     * nothing.
     */
    fun setTips(context: Context, list: ArrayList<String>) {
        if (container.childCount == 0) {
            list.forEachIndexed { index, value ->
                val layoutInflater = LayoutInflater.from(context)
                ItemSafetyTipBinding.inflate(
                    layoutInflater,
                    container,
                    false
                )
                    .apply {
                        this.tvTipContent.text = value
                        container.addView(this.root, index)
                        if (index == list.size - 1)
                            container.setPadding(
                                0, 0, 0,
                                resources.getDimensionPixelSize(R.dimen.olx_8_base)
                            )
                    }
            }
        }
    }

    /**
     * Zero duration moves the card to its measured height at once, records the current height as
     * collapsedHeight and marks the card expanded without notifying the listener.
     */
    fun initialize() {
        animateToMeasuredHeight(0, AnimationType.INITIALIZE)
    }

    private fun notifyExpandedChanged(animationType: AnimationType) {
        isAnimating = false
        onExpandedListener?.apply {
            @Suppress("WhenWithOnlyElse")
            when (animationType) {
                AnimationType.EXPAND -> onExpandedChanged(cardLayout, true)
                AnimationType.COLLAPSE -> onExpandedChanged(cardLayout, false)

                // Do nothing
                else -> {

                }
            }
        }
    }

    /**
     * The same click listener is set on three views, so tapping any of them toggles the card.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        cardArrow = this@ExpandableSafetyTipsView.findViewById(R.id.cardArrow)
        cardContainer = this@ExpandableSafetyTipsView.findViewById(R.id.cardContainer)
        cardLayout = this@ExpandableSafetyTipsView.findViewById(R.id.cardLayout)
        container = this@ExpandableSafetyTipsView.findViewById(R.id.container)

        cardLayout.setOnClickListener(onClickListener)
        cardArrow.setOnClickListener(onClickListener)
        container.setOnClickListener(onClickListener)
    }
}
