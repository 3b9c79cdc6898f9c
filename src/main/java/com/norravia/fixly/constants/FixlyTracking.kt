/*
 * Holds tracking strings: touch-point names for the menu and banner buttons, and the show, click,
 * submit and cancel event names.
 */
package com.norravia.fixly.constants

object FixlyTracking {
    const val TOUCH_POINT_BUTTON_MENU = "menu"
    const val TOUCH_POINT_BUTTON_BANNER = "banner"
    const val EVENT_FIXLY_GET_JOB_SSO_SHOW = "fixly_get_job_sso_show"
    const val EVENT_FIXLY_GET_JOB_SSO_CLICK = "fixly_get_job_sso_click"
    const val EVENT_FIXLY_GET_JOB_SSO_SUBMIT = "fixly_get_job_sso_submit"
    const val EVENT_FIXLY_GET_JOB_SSO_CANCEL = "fixly_get_job_sso_cancel"
}
