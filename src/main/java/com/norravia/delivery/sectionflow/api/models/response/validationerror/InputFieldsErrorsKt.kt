/*
 * Looks up the InputFieldType whose value equals the text after the first dot, or null.
 */
@file:JvmName("InputFieldsErrorsKt")

package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

internal fun String.toInputFieldType(): InputFieldType? {
    // Without a dot the whole string is compared, so "a.b" matches "b".
    return InputFieldType.entries.find { it.value == substringAfter(".") }
}
