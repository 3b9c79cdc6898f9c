/*
 * Event name strings for booking calendar and chat reply tracking, kept together so senders use
 * identical names.
 */
package com.syletia.services.impl.names

internal object ServicesTrackingNames {
  internal const val BOOKING_CALENDAR_APP_OPEN = "booking_calendar_app_open"
  internal const val BOOKING_CALENDAR_APP_NEXT = "booking_calendar_app_next"
  internal const val BOOKING_CALENDAR_CLEAR_DATE = "booking_calendar_clear_date"
  internal const val REPLY_CHAT_SENT = "reply_chat_sent"
}
