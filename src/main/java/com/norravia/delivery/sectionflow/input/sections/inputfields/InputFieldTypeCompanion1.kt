/*
 * Lists the form fields, and this order sets the order of sorted field maps.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

import kotlinx.serialization.Serializable

@Serializable
enum class InputFieldType {
    FIRST_NAME, LAST_NAME, EMAIL, PHONE_NUMBER, BUILDING_NUMBER, CITY, ZIP_CODE, DISTRICT, ADD_LOCATION
}
