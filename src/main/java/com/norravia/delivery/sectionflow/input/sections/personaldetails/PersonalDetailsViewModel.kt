package com.norravia.delivery.sectionflow.input.sections.personaldetails

import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.tracking.Click

/**
 * Maps an edited field to its change-tracking event; returns null for county, company and tax id,
 * which are never tracked.
 */
internal fun InputFieldType.toPersonalDetailsTrackingEvent(): TrackingEvent? {
    // Exhaustive when over the enum, so adding a new field type fails compilation until it is
    // mapped here.
    val event = when (this) {
        InputFieldType.FIRSTNAME -> Click.FIRST_NAME_CHANGED
        InputFieldType.LASTNAME -> Click.LAST_NAME_CHANGED
        InputFieldType.EMAIL -> Click.EMAIL_CHANGED
        InputFieldType.PHONE_NUMBER -> Click.PHONE_CHANGED
        InputFieldType.STREET -> Click.STREET_CHANGED
        InputFieldType.HOUSE_NUMBER -> Click.BUILDING_NUMBER_CHANGED
        InputFieldType.APARTMENT_NUMBER -> Click.APARTMENT_NUMBER_CHANGED
        InputFieldType.POSTAL_CODE -> Click.POSTAL_CODE_CHANGED
        InputFieldType.ADDRESS_LINE -> Click.ADDRESS_CHANGED
        InputFieldType.CITY -> Click.CITY_CHANGED
        InputFieldType.COUNTY -> null
        InputFieldType.COMPANY -> null
        InputFieldType.TAX_ID -> null
    }
    return event?.let { TrackingEvent(it) }
}
