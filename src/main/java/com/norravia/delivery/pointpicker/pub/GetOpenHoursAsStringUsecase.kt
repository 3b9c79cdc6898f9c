package com.norravia.delivery.pointpicker.pub

/**
 * Formats a point's opening hours for display; null when there is nothing to show.
 */
interface GetOpenHoursAsStringUsecase {
    operator fun invoke(openHourUsecaseInput: OpenHourUsecaseInput): String?
}

data class OpenHourUsecaseInput(
    val open24by7: Boolean?,
    val openingHours: Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour>?
)
