/*
 * Holds string keys for job-ad tracking parameters.
 */
package com.syletia.jobs.ad.impl.names

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object JobAdTrackingKeys {
    const val CP_KEY = "cp"
    /**
     * The three TOUCH_POINT_BUTTON_* constants below are values for this key.
     */
    const val TOUCH_POINT_BUTTON = "touch_point_button"
    const val TOUCH_POINT_BUTTON_ASK_QUESTION = "question"
    const val TOUCH_POINT_BUTTON_APPLY_FORM = "apply_form"
    const val TOUCH_POINT_BUTTON_RELATED_AD = "related_ad"
}
