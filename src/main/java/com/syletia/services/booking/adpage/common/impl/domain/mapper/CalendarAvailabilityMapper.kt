/*
 * Converts the two calendars of an availability response, availability and spAvailability, into
 * lists of millisecond values for dates to disable or for check-in dates. Each public map method
 * picks one or both calendars and hands them to a private helper. Every date string is converted
 * by DateUtilsServices.getMillisFromFormattedString. Lists are joined with plus, so a date matched
 * by several rules appears more than once, and the order follows the order of the calls.
 */
package com.syletia.services.booking.adpage.common.impl.domain.mapper

import com.norravia.services.common.impl.data.models.CalendarAvailability
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import com.norravia.services.common.impl.utils.DateUtilsServices
import javax.inject.Inject

class CalendarAvailabilityMapper @Inject constructor(
    private val dateUtilsServices: DateUtilsServices
) {
    /**
     * A date is disabled here if it is fully booked, or if it is both a check-in and a check-out
     * of the same calendar. For example, checkIns [d1, d2] with checkOuts [d2] disables only d2,
     * plus every fullyBooked date.
     */
    private fun getCalendarDisabledDates(calendarDates: CalendarAvailability): List<Long> {
        val fullyBooked = calendarDates.fullyBooked.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        }
        val disabledCheckIns = calendarDates.checkIns.filter { checkInDate ->
            calendarDates.checkOuts.any { checkOutDate -> checkOutDate == checkInDate}
        }.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        }

        return fullyBooked + disabledCheckIns
    }

    private fun getCalendarSpDisabledDates(calendarDates: CalendarAvailability): List<Long> {
        val fullyBooked = calendarDates.fullyBooked.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        }
        // Unlike getCalendarDisabledDates, this disables every check-in, whether or not it is also
        // a check-out.
        val disabledCheckIns = calendarDates.checkIns.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        }

        return fullyBooked + disabledCheckIns
    }

    /**
     * Checks for end dates in [checkOuts] that are also present in [checkIns]
     * */
    private fun getMergedCalendarDisabledDates(
        checkIns: List<String>,
        checkOuts: List<String>
    ): List<Long> {
        // Dates match only by exact string equality, so both lists must use the same text format.
        return checkIns.filter {
            checkOuts.contains(it)
        }.map {
            dateUtilsServices.getMillisFromFormattedString(it)
        }
    }

    private fun getStrCalendarCheckIns(
        calendarDates: CalendarAvailability
    ): List<Long> {
        return calendarDates.checkIns.map { checkInDate ->
            dateUtilsServices.getMillisFromFormattedString(checkInDate)
        }
    }

    /**
     * Joins four parts in this order: each calendar's own disabled dates, then main check-ins that
     * are sp check-outs, then the reverse. The sp calendar uses getCalendarDisabledDates here, not
     * the sp-specific rule.
     */
    fun mapAllCalendarDisabledDates(
        servicesCalendarAvailabilityResponse: ServicesCalendarAvailabilityResponse
    ): List<Long> = getCalendarDisabledDates(
        calendarDates = servicesCalendarAvailabilityResponse.availability
    ) + getCalendarDisabledDates(
        calendarDates = servicesCalendarAvailabilityResponse.spAvailability
    ) + getMergedCalendarDisabledDates(
        checkIns = servicesCalendarAvailabilityResponse.availability.checkIns,
        checkOuts = servicesCalendarAvailabilityResponse.spAvailability.checkOuts
    ) + getMergedCalendarDisabledDates(
        checkIns = servicesCalendarAvailabilityResponse.spAvailability.checkIns,
        checkOuts = servicesCalendarAvailabilityResponse.availability.checkOuts
    )

    fun mapCalendarDisabledDates(
        servicesCalendarAvailabilityResponse: ServicesCalendarAvailabilityResponse
    ): List<Long> = getCalendarDisabledDates(
        calendarDates = servicesCalendarAvailabilityResponse.availability
    )

    fun mapSpCalendarDisabledDates(
        servicesCalendarAvailabilityResponse: ServicesCalendarAvailabilityResponse
    ): List<Long> = getCalendarSpDisabledDates(
        calendarDates = servicesCalendarAvailabilityResponse.spAvailability
    )

    fun mapSpStrCalendarCheckIns(
        servicesCalendarAvailabilityResponse: ServicesCalendarAvailabilityResponse
    ): List<Long> = getStrCalendarCheckIns(
        calendarDates = servicesCalendarAvailabilityResponse.spAvailability
    )

    fun mapStrCalendarCheckIns(
        servicesCalendarAvailabilityResponse: ServicesCalendarAvailabilityResponse
    ): List<Long> = getStrCalendarCheckIns(
        calendarDates = servicesCalendarAvailabilityResponse.availability
    )
}
