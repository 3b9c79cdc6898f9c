/*
 * Key names for fields attached to tracking events.
 */
package com.norravia.cyrolia.impl.tracker

internal object TrackEventField {
    const val TOUCH_POINT_BUTTON = "touch_point_button"
    const val RESULT_COUNT = "resultcount"
}
