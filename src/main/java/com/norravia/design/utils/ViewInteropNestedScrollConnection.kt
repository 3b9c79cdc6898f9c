/*
 * Passes Compose nested scrolling on to the hosting View's nested-scrolling parents. Each scroll
 * callback starts a nested scroll on a guessed axis, sends the deltas negated and rounded to whole
 * pixels through one NestedScrollingChildHelper, and turns the pixels the parent reports as
 * consumed back into a Compose Offset. Pre-fling dispatches the fling and then stops the active
 * nested scroll.
 */
package com.norravia.design.utils

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil
import kotlin.math.floor

class ViewInteropNestedScrollConnection(
		private val view: View
) : NestedScrollConnection {
    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    /**
     * Created on first use; LazyThreadSafetyMode.NONE means this initialisation is not
     * synchronised.
     */
    private val viewHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply {
            isNestedScrollingEnabled = true
        }
    }

    /**
     * Shared output array for both dispatch calls: index 0 receives consumed x pixels and index 1
     * consumed y pixels.
     */
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) {
        IntArray(2)
    }

    override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource
    ): Offset {
        // Deltas are negated because View scrolling uses the opposite sign to Compose, and
        // fractions round away from zero, so an x of 2.3 is sent as -3.
        if (viewHelper.startNestedScroll(available.guessScrollAxis(), source.toViewType())) {
            // Cleared because the array is reused between calls, so values from an earlier
            // dispatch are not reported again.
            tmpArray.fill(0)
            viewHelper.dispatchNestedPreScroll(
                    available.x.ceilOrFloorToInt() * -1,
                    available.y.ceilOrFloorToInt() * -1,
                    tmpArray,
                    null,
                    source.toViewType()
            )
            return tmpArray.toOffset()
        }
        return Offset.Zero
    }

    override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
    ): Offset {
        if (viewHelper.startNestedScroll(available.guessScrollAxis(), source.toViewType())) {
            tmpArray.fill(0)
            viewHelper.dispatchNestedScroll(
                    consumed.x.ceilOrFloorToInt() * -1,
                    consumed.y.ceilOrFloorToInt() * -1,
                    available.x.ceilOrFloorToInt() * -1,
                    available.y.ceilOrFloorToInt() * -1,
                    null,
                    source.toViewType(),
                    tmpArray
            )
            // Reports only what the parent consumed, which dispatchNestedScroll wrote into
            // tmpArray.
            return tmpArray.toOffset()
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The fling counts as consumed if the parent takes it at pre-fling or, failing that, at
        // fling, where the child is reported as having consumed it.
        val consumedByChildFling = (viewHelper.dispatchNestedPreFling(
                -1 * available.x,
                -1 * available.y
        ) || viewHelper.dispatchNestedFling(
                -1 * available.x,
                -1 * available.y,
                true
        ))

        // Ends the nested scroll the scroll callbacks began, checking the touch type before the
        // non-touch type.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        // Claims either the whole velocity or none of it.
        return if (consumedByChildFling) available else Velocity.Zero
    }

    private fun NestedScrollSource.toViewType() =
            if (this == NestedScrollSource.Fling) ViewCompat.TYPE_NON_TOUCH
            else ViewCompat.TYPE_TOUCH

    private fun IntArray.toOffset(): Offset {
        // For example, a parent result of [0, 7] becomes Offset(0, -7), and an all-zero array
        // gives Offset.Zero.
        return if (this[0] != 0 || this[1] != 0) {
            Offset(this[0].toFloat() * -1, this[1].toFloat() * -1)
        } else Offset.Zero
    }

    private fun Offset.guessScrollAxis(): Int {
        // An axis is picked only for a purely horizontal or purely vertical delta, so Offset(3, 4)
        // or Offset.Zero gives SCROLL_AXIS_NONE.
        return if (x != 0f && y == 0f) {
            ViewCompat.SCROLL_AXIS_HORIZONTAL
        } else if (x == 0f && y != 0f) {
            ViewCompat.SCROLL_AXIS_VERTICAL
        } else ViewCompat.SCROLL_AXIS_NONE
    }

    // Rounds away from zero
    private fun Float.ceilOrFloorToInt() = (if (this >= 0) ceil(this) else floor(this)).toInt()
}
