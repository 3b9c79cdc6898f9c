/*
 * Holds the string keys that name the business declaration form fields; the four address keys
 * share one dotted "address." prefix.
 */
package com.norravia.useraccounts.ui

object BusinessDeclarationFields {
    const val FIELD_NAME = "name"
    const val FIELD_TAX_ID = "tax_id"
    const val FIELD_EMAIL = "email"
    const val FIELD_PHONE = "phone"
    const val FIELD_CITY = "address.city"
    const val FIELD_ZIP_CODE = "address.zip_code"
    const val FIELD_STREET = "address.street"
    const val FIELD_STREET_NUMBER = "address.number"
}
