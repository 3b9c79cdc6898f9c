/*
 * Holds a shared name string for the services booking configuration.
 */
package com.syletia.services.impl.names

internal object ServicesModuleNames {
  internal const val SERVICES_BOOKING_CONFIG = "ServicesBookingConfig"
}
