/*
 * Holds the touch point parameter name together with its page and button values and some numeric
 * bounds.
 */
package com.syletia.jobs.applyform.impl.names

object ApplyFormTrackingValuesNames {
    const val PARAM_TOUCH_POINT_BUTTON = "touch_point_button"

    const val TOUCH_POINT_PAGE_NO_CP = "no_cp"
    const val TOUCH_POINT_PAGE_CP_LESS_THAN_35 = "less_than_35_filled_cp"
    const val TOUCH_POINT_PAGE_CP_35_TO_75 = "between_35_and_75_filled_cp"
    const val TOUCH_POINT_PAGE_CP_MORE_THAN_75 = "at_least_75_filled_cp"
    const val TOUCH_POINT_PAGE_APPLY_SUCCESS ="apply_success"

    const val TOUCH_POINT_BUTTON_CHANGE = "apply_form_change"
    const val TOUCH_POINT_BUTTON_EDIT = "edit"
    const val TOUCH_POINT_BUTTON_INSERT = "insert"


    /**
     * The bucket labels above carry 35 and 75 in their text, and those same numbers are kept here
     * as THIRTY_FIVE and SEVENTY_FIVE.
     */
    const val ZERO = 0
    const val ONE = 1
    const val THIRTY_FOUR = 34
    const val THIRTY_FIVE = 35
    const val SEVENTY_FIVE = 75
}
