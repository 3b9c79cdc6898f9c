/*
 * A FrameLayout that watches the touches passing to its children and calls onSwipeUp when the user
 * flings upward fast enough. Both onInterceptTouchEvent and onTouchEvent feed the same
 * GestureDetector, which uses the inner SwipeDetector. Once onScroll sees a mostly horizontal
 * move, it clears isGestureDetectionActive. Later scrolls and flings are then ignored until an UP
 * or CANCEL reaches the intercept path and sets the flag back.
 */
package com.norravia.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeUpDetectorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var onSwipeUp: () -> Unit = {}

    private val gestureDetector: GestureDetector
    private var isGestureDetectionActive = true

    init {
        gestureDetector = GestureDetector(context, SwipeDetector())
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the detector reports the event as handled, such as a vertical fling, the event is
        // taken away from the children.
        if (gestureDetector.onTouchEvent(ev)) {
            return true
        }
        // The reset comes after the detector call, so a fling ending on this UP is still judged
        // with the flag set during the gesture.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            isGestureDetectionActive = true
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class SwipeDetector : GestureDetector.SimpleOnGestureListener() {

        private val config = ViewConfiguration.get(context)

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
        ): Boolean {
            // Without a start event no direction can be measured, so the event is not handled.
            e1 ?: return false

            if (!isGestureDetectionActive) {
                return false
            }

            // Both diffs are start minus end, so a positive diffY means the finger moved up: e1.y
            // 900 and e2.y 500 give diffY 400.
            val diffX = e1.x - e2.x
            val diffY = e1.y - e2.y

            // It's a horizontal gesture
            if (abs(diffX) > abs(diffY)) {
                return false
            }

            // Less than touch slop
            if (abs(diffY) < config.scaledPagingTouchSlop) {
                return false
            }

            // Wrong swipe direction
            if (diffY < 0) {
                return true
            }

            // With velocityY -5000, abs gives 5000 > 4000, so the callback fires. With -3000 the
            // fling is consumed but nothing is called.
            if (abs(velocityY) > MIN_SWIPE_VELOCITY) {
                onSwipeUp.invoke()
            }

            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            e1 ?: return false

            if (!isGestureDetectionActive) {
                return false
            }

            val diffX = e1.x - e2.x
            val diffY = e1.y - e2.y

            // It's a horizontal gesture
            if (abs(diffX) > abs(diffY)) {
                // The flag latches for the rest of the gesture, so a horizontal drag cannot later
                // turn into a swipe up.
                isGestureDetectionActive = false
                return false
            }

            return false
        }
    }

    private companion object {
        /**
         * Compared with the absolute fling velocity, which GestureDetector reports in pixels per
         * second; it is not scaled by screen density.
         */
        const val MIN_SWIPE_VELOCITY = 4000 // px
    }
}
