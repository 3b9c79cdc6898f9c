/*
 * Declares suspend queries for services features: one refresh call that returns nothing, plus
 * boolean checks keyed by category id or ad id, three of which accept a null category id.
 */
package com.norravia.services.sfc.booking.featuresconfig

interface ServicesFeaturesConfigHelper {

    suspend fun getServicesFeaturesConfig()

    suspend fun isServicesBookingAvailabilityEnabled(
        categoryId: String?
    ): Boolean

    suspend fun getAdAvailabilityCalendar(adId: String): Boolean

    suspend fun isAdCalendarEnabled(adId: String): Boolean

    suspend fun isStrCategory(categoryId: String?): Boolean

    suspend fun isServicesBookingCalendarEnabled(categoryId: String?): Boolean

}
