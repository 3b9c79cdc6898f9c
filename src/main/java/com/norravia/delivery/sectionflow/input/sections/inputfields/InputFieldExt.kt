/*
 * Builds a map of per-field form state from field requirements and prefill data, then derives new
 * maps from it as the user types and as submit results arrive. Each update returns a new map of
 * copied states and leaves the receiver unchanged, so callers must keep the result.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

import com.norravia.delivery.sectionflow.SubmitUsecaseResult.NotValid
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement.NOT_NEEDED
import com.norravia.delivery.sectionflow.api.models.response.FieldRequirement.REQUIRED
import com.norravia.delivery.sectionflow.api.models.response.prefill.InputFieldsData
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType.PHONE_NUMBER
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation.Valid
import com.norravia.delivery.sectionflow.input.sections.invoice.CheckoutInputFieldTypeEditableChecker
import com.norravia.delivery.sectionflow.input.sections.invoice.InputFieldTypeEditableChecker

fun Map<InputFieldType, InputFieldState>.allValid() = mapValues { (_, state) ->
    state.copy(validationStatus = Valid)
}

/**
 * Fields marked NOT_NEEDED are dropped here, so they get no state at all.
 */
private fun Map<InputFieldType, FieldRequirement>.filterNotNeeded() = filter {
    it.value != NOT_NEEDED
}

/**
 * Only the field named by input gets the new value, and its validation status is reset to null to
 * mark it unchecked; all other fields keep theirs.
 */
fun Map<InputFieldType, InputFieldState>.handleInput(input: InputFieldsInput) = mapValues {
    if (it.key == input.type) it.value.copy(
        value = input.value, validationStatus = null
    )
    else it.value
}

/**
 * A field with no entry in the submit errors is marked Valid.
 */
fun Map<InputFieldType, InputFieldState>.handleValidation(submitResult: NotValid<Map<InputFieldType, InputFieldValidation>>) =
    mapValues { (type, value) ->
        value.copy(
            validationStatus = submitResult.errors[type] ?: Valid,
        )
    }

fun Map<InputFieldType, FieldRequirement>.mapValuesToInputFieldsState(
    prefill: InputFieldsData?,
    dialingCode: String?,
    checker: InputFieldTypeEditableChecker = CheckoutInputFieldTypeEditableChecker(),
) =
    filterNotNeeded().withPrefillData(prefill, dialingCode, checker).toSortedMap()

fun Set<InputFieldType>.toListOfErrors(mapper: (InputFieldType) -> String?) = mapNotNull {
    mapper(it)
}

fun Map<InputFieldType, InputFieldState>.toSummaryData() = filter {
    it.value.value.isNotEmpty()
}.toList()

private fun Map<InputFieldType, FieldRequirement>.withPrefillData(
    prefillData: InputFieldsData?,
    dialingCode: String?,
    checker: InputFieldTypeEditableChecker,
): Map<InputFieldType, InputFieldState> = mapValues { (type, requirement) ->
    val prefix = if (type == PHONE_NUMBER) dialingCode else null
    // The dialing code is shown as a separate prefix, so it is stripped from the prefilled value
    prefillData
        ?.values
        ?.getOrDefault(type, "")
        .orEmpty()
        .removePrefix(prefix.orEmpty())
        .let { value ->
            InputFieldState(
                value = value,
                prefix = prefix,
                required = requirement == REQUIRED,
                enabled = value.isEmpty() || checker.isEditable(type)
            )
        }
}
