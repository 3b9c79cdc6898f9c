/*
 * Re-keys a string-keyed map by field type, matching the text after the first dot (or a dotless
 * key whole) against each type's value.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.input.sections.personaldetails.DetailsFieldType

fun <T> Map<String, T>.mapKeyToDetailsFieldType(): Map<DetailsFieldType, T> {
    val destination = mutableMapOf<DetailsFieldType, T>()
    for (entry in this) {
        // Throws NoSuchElementException when no type matches.
        val element = DetailsFieldType.values().first {
            it.value == entry.key.substringAfter(".")
        }
        destination.put(element, entry.value)
    }
    return destination
}
