/*
 * Holds one constant whose value equals the ServicesBookingConfig class name.
 */
package com.syletia.services.booking.common.impl.names

object ServicesModuleNames {
    const val SERVICES_BOOKING_CONFIG = "ServicesBookingConfig"
}
