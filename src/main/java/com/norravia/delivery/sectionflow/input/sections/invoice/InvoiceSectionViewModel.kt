package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.tracking.Click

const val PRIVATE = "private"
const val BUSINESS = "business"

/**
 * Maps a focused field to its invoice click event; fields with no invoice click return null so no
 * event is sent.
 */
internal fun InputFieldType.toInvoiceTrackingEvent(): TrackingEvent? {
    return when(this) {
        InputFieldType.FIRSTNAME -> Click.INVOICE_FIRST_NAME
        InputFieldType.LASTNAME -> Click.INVOICE_LAST_NAME
        InputFieldType.STREET -> Click.INVOICE_STREET_NAME
        InputFieldType.HOUSE_NUMBER -> Click.INVOICE_HOUSE_NUMBER
        InputFieldType.APARTMENT_NUMBER -> Click.INVOICE_APARTMENT_NUMBER
        InputFieldType.POSTAL_CODE -> Click.INVOICE_POSTAL_CODE
        InputFieldType.CITY -> Click.INVOICE_CITY_NAME
        InputFieldType.COMPANY -> Click.INVOICE_COMPANY
        InputFieldType.TAX_ID -> Click.INVOICE_TAX_ID
        // These are listed by name rather than with else, so a new InputFieldType will not compile
        // until it is mapped here.
        InputFieldType.COUNTY,
        InputFieldType.ADDRESS_LINE,
        InputFieldType.PHONE_NUMBER,
        InputFieldType.EMAIL -> null
    }?.let { TrackingEvent(it) }
}
