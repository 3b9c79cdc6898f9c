/*
 * Parameter key names attached to services booking tracking events, kept together so callers share
 * one spelling.
 */
package com.syletia.services.impl.names

internal object ServicesTrackingKeys {
  internal const val TOUCH_POINT_BUTTON = "touch_point_button"
  internal const val BOOKING_REQUEST_ID = "booking_request_id"
  internal const val CHECK_IN_DATE = "check_in_date"
  internal const val CHECK_OUT_DATE = "check_out_date"
  internal const val USER_ID = "user_id"
}
