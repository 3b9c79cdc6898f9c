/*
 * Groups constant string identifiers for the invoice form's five address inputs, so each input is
 * referenced through one shared value.
 */
package com.norravia.delivery.returns.ui.invoice

object InvoiceFieldTags {
    const val ADDRESS_POSTAL_CODE = "INVOICE_FORM_ADDRESS_POSTAL_CODE_INPUT"
    const val ADDRESS_CITY = "INVOICE_FORM_ADDRESS_CITY_INPUT"
    const val ADDRESS_STREET = "INVOICE_FORM_ADDRESS_STREET_INPUT"
    const val ADDRESS_HOUSE_NUMBER = "INVOICE_FORM_ADDRESS_HOUSE_NUMBER_INPUT"
    const val ADDRESS_APARTMENT_NUMBER = "INVOICE_FORM_ADDRESS_APARTMENT_NUMBER_INPUT"
}
