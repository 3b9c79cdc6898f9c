/*
 * Collects named string keys as const values of one object, so every use gets the literal copied
 * in at compile time. The values mix snake_case, camelCase and single plain words, and each is
 * matched as an exact, case-sensitive string, so the side that writes a value and the side that
 * reads it must use the same constant.
 */
package com.norravia.actions

object KeyCodes {
    // region generic keys
    const val KEY_USER_TYPE = "user_type"
    const val KEY_REGISTER = "register"
    const val KEY_FLOW_ID = "flowId"
    const val KEY_BACK_TO_MAIN_ACTIVITY = "back_to_main_activity"
    /**
     * Has the same value, touch_point_button, as DELIVERY_TOUCH_POINT_BUTTON and the internal
     * top-level KEY_TOUCH_POINT_BUTTON in UserArgs.kt, so all three refer to one entry.
     */
    const val KEY_TOUCH_POINT_BUTTON = "touch_point_button"
    const val KEY_START_ROUTE = "start_route"
    // endregion

    const val KEY_DEEPLINK_ACTION = "action"
    /**
     * Paired with KEY_DEEPLINK_ACTION, whose value is the bare word action, which makes that key
     * more likely to collide with other keys of the same spelling.
     */
    const val KEY_DEEPLINK_PARAMS = "deeplinkParams"

    //region Bottom Navigation
    const val KEY_SELECTED_TAB = "selected_tab"
    const val KEY_MY_AD_LIST_TYPE = "my_ad_list_type"
    //endregion

    // region Delivery Report
    const val KEY_DELIVERY_REPORT_IS_DETAILS = "reportRouteIsDetails"
    /**
     * The constant name and its value differ in wording, so search for the value as well when
     * tracing where it is read.
     */
    const val KEY_EDIT_MODERATED_AD = "isOpenedFromModeratedAds"
    // endregion

    // region CV Parsing
    const val KEY_CV_FILENAME = "cv_filename"
    // endregion

    //region Bulk Actions
    const val KEY_BULK_AD_ACTION = "bulk_ad_action"
    const val KEY_IS_DELIVERY_TURNED_ON = "isDeliveryTurnedOn"
    const val KEY_RELATED_AD_REASON = "relatedAdReason"
    //endregion

    // region Booking
    const val KEY_SERVICES_BOOKING_AVAILABILITY = "servicesBookingAvailability"
    // endregion

    const val KEY_SERVICES_IS_STR_CATEGORY = "servicesIsStrCategory"

    //region Jobs keys
    const val KEY_JOBS_AD_TRACKING_PARAMS = "jobsAdTrackingParams"

    /**
     * Uses a separate key from KEY_JOBS_EMPLOYER_ID below, so a UUID and a numeric-style id can be
     * carried side by side without overwriting each other.
     */
    const val KEY_JOBS_EMPLOYER_UUID = "employerUuid"

    const val KEY_JOBS_EMPLOYER_ID = "employerId"
    //endregion

    //region Services keys
    const val KEY_SERVICES_AD_TRACKING_PARAMS = "servicesAdTrackingParams"
    //endregion

    //region SingleAdActivity
    const val KEY_AD_LOCATION = "adLocation"
    const val KEY_AD_PHOTO_URL = "adPhotoUrl"
    const val KEY_AD_CURRENCY = "currency"
    const val KEY_AD_PRICE = "adPrice"
    const val KEY_AD_TITLE = "adTitle"
    const val KEY_AD_USER_ID = "adUserId"
    /**
     * Has the same value, adId, as POST_AD_ID and AD_PAGE_AD_ID in UserArgs.kt, so writing any of
     * them into one container replaces the others.
     */
    const val KEY_AD_ID = "adId"
    const val KEY_AD_POSITION = "adPosition"
    //endregion

    //region Delivery
    const val KEY_MY_OWN = "myOwn"

    const val KEY_DISPUTE_ID = "disputeId"

    const val KEY_RETURN_ID = "returnId"
    //endregion
}
