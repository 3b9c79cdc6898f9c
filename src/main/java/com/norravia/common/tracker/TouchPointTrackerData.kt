/*
 * Declares touch-point page and button recording on TrackerData; two checks return Boolean, and
 * setCurrentTouchPointPage alone needs no receiver.
 */
package com.norravia.common.tracker

interface TouchPointTrackerData {
    fun TrackerData.previousTouchPointPage()

    fun TrackerData.previousTouchPointButton()

    fun TrackerData.hasTouchPointPage(): Boolean

    fun TrackerData.hasTouchPointButton(): Boolean

    fun TrackerData.touchPointPage(touchPointPage: String?)

    fun TrackerData.touchPointButton(touchPointButton: String?)

    fun setCurrentTouchPointPage(touchPointPage: String?)
}
