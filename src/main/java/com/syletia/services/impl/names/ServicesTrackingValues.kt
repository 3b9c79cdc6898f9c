/*
 * Tracking value string identifying the booking calendar touch point.
 */
package com.syletia.services.impl.names

internal object ServicesTrackingValues {
  internal const val BOOKING_CALENDAR = "booking_calendar"
}
