/*
 * Carries two no-argument callbacks, one for the calendar's clear-date button and one for its next
 * button.
 */
package com.syletia.services.impl.ui.daterangepicker

internal data class DateRangePickerTracking(
    val trackCalendarClearDateButton: () -> Unit,
    val trackCalendarNextButton: () -> Unit
)
