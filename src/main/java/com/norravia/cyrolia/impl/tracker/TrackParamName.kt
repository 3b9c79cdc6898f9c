/*
 * Parameter key name; unlike TrackEventField.TOUCH_POINT_BUTTON, it carries a params_ prefix.
 */
package com.norravia.cyrolia.impl.tracker

internal object TrackParamName {

    const val PARAMS_TOUCH_POINT_BUTTON = "params_touch_point_button"
}
