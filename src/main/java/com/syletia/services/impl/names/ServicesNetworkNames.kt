/*
 * Header and parameter name strings shared by the services booking network calls.
 */
package com.syletia.services.impl.names

internal object ServicesNetworkNames {
  internal const val OLX_LOCALE_HEADER_NAME = "olx-locale"
  internal const val CALENDAR_ID = "calendarID"
  internal const val CALENDAR_FROM = "from"
  internal const val CALENDAR_TO = "to"
  internal const val OFFER_ID = "offerID"
}
