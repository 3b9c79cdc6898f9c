/*
 * Holds string values sent alongside job-ad tracking keys. APPLY_SUCCESS_SOURCE is a format
 * pattern whose %s slot is filled in with String.format.
 */
package com.syletia.jobs.ad.impl.names

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object JobAdTrackingValues {
    const val JOBS_USER_STATUS_SEEKER = "job_seeker"

    /**
     * Same string as JobAdTrackingKeys.TOUCH_POINT_BUTTON_APPLY_FORM, though it is used here as a
     * page value.
     */
    const val TOUCH_POINT_PAGE_CP_APPLY_FORM = "apply_form"
    const val TOUCH_POINT_PAGE_APPLY_SUCCESS = "apply_success"

    const val TOUCH_POINT_BUTTON_APPLY_CONFIRM = "apply_confirmation_recos"
    const val TOUCH_POINT_BUTTON_VIEW_MORE = "view_more_recos_link"

    //apply success page source
    const val APPLY_SUCCESS_SOURCE = "apply_success|%s"

    //apply success page back arrow
    const val TOUCH_POINT_BUTTON_AS_BACK_ARROW = "apply_success_back_arrow"
}
