/*
 * Supplies fixed booking-calendar ad data in both domain form and response form, plus two
 * ad-preference objects that differ only in whether the calendar is enabled. The ad-config
 * builders create new objects on each call, and buildServicesAdConfigStatus reuses
 * buildServicesAdConfig and adds a TTL. The preference getters return instances built once when
 * the object is initialised. The response builder uses AVAILABILITY_CALENDAR, while the domain
 * builder defaults to BASIC_CALENDAR.
 */
package com.norravia.services.sfc.impl.dummy

import com.norravia.services.sfc.impl.data.models.FeatureConfigResponse
import com.norravia.services.sfc.impl.data.models.ServicesAdConfigResponse
import com.norravia.services.sfc.impl.domain.model.AdPreferences
import com.norravia.services.sfc.impl.domain.model.BookingCalendar
import com.norravia.services.sfc.impl.domain.model.FeatureConfig
import com.norravia.services.sfc.impl.domain.model.ServicesAdConfig
import com.norravia.services.sfc.impl.domain.model.ServicesAdConfigStatus
import com.norravia.services.sfc.impl.domain.model.ServicesAdPreferences

internal object ServicesFeatureAdDummy {

    /**
     * Base calendar with enabled = true; the disabled preferences copy this value and flip only
     * that flag.
     */
    private val bookingCalendar = BookingCalendar(
        enabled = true,
    )

    private val adPreferences = AdPreferences(
        bookingCalendar = bookingCalendar,
    )

    /**
     * The default type gives a single BASIC_CALENDAR feature in DAYS; passing another type changes
     * only that field, so the featureType stays BOOKING_CALENDAR.
     */
    fun buildServicesAdConfig(type: String = "BASIC_CALENDAR"): ServicesAdConfig {
        return ServicesAdConfig(
            listOf(
                FeatureConfig(
                    featureType = "BOOKING_CALENDAR",
                    type = type,
                    unit = "DAYS",
                    guestsEnabled = false
                )
            )
        )
    }

    /**
     * The caller supplies the adId, but the single feature is fixed, so a domain config equal to
     * this response needs buildServicesAdConfig("AVAILABILITY_CALENDAR").
     */
    fun buildServicesAdConfigResponse(adId: String): ServicesAdConfigResponse {
        return ServicesAdConfigResponse(
            adId = adId,
            features = listOf(
                FeatureConfigResponse(
                    featureType = "BOOKING_CALENDAR",
                    type = "AVAILABILITY_CALENDAR",
                    unit = "DAYS",
                    guestsEnabled = false
                )
            )
        )
    }

    /**
     * For example, ("AVAILABILITY_CALENDAR", 60) yields a one-feature config of that type in DAYS,
     * with a TTL of 60.
     */
    fun buildServicesAdConfigStatus(type: String, ttlInSeconds: Int): ServicesAdConfigStatus {
        return ServicesAdConfigStatus(buildServicesAdConfig(type), ttlInSeconds)
    }

    /**
     * Returns the same shared instance on every call, not a fresh copy.
     */
    fun getServicesAdPreferencesCalendarDisabled(): ServicesAdPreferences {
        return servicesAdPreferencesCalendarDisabled
    }

    fun getServicesAdPreferencesCalendarEnabled(): ServicesAdPreferences {
        return servicesAdPreferencesCalendarEnabled
    }

    /**
     * Object properties initialise in declaration order, so bookingCalendar and adPreferences must
     * stay declared above this line or they would still be null here.
     */
    private val servicesAdPreferencesCalendarEnabled = ServicesAdPreferences(
        adId = "1",
        adPreferences = adPreferences,
    )

    /**
     * Built with copy from the shared instances, so the disabled and enabled preferences differ
     * only in enabled; both keep adId "1".
     */
    private val servicesAdPreferencesCalendarDisabled = ServicesAdPreferences(
        adId = "1",
        adPreferences = adPreferences.copy(
            bookingCalendar = bookingCalendar.copy(
                enabled = false
            ),
        ),
    )
}
