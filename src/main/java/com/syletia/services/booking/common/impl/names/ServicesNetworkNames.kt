/*
 * Collects string keys for network calls: offer, calendar and booking identifiers, a from/to
 * calendar range, a booking status action and a locale header name.
 */
package com.syletia.services.booking.common.impl.names

object ServicesNetworkNames {
    const val OFFER_ID = "offerID"
    const val CALENDAR_ID = "calendarID"
    const val CALENDAR_FROM = "from"
    const val CALENDAR_TO = "to"
    const val OLX_LOCALE_HEADER_NAME = "olx-locale"
    const val BOOKING_ID = "bookingID"
    const val BOOKING_STATUS_ACTION = "bookingStatusAction"
}
