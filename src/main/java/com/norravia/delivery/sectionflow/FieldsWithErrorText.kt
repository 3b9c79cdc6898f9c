/*
 * Turns a validation error into its failing field names, joined by commas without spaces.
 */
package com.norravia.delivery.sectionflow

private object FieldsWithErrorText : (ValidationResult.ValidationError) -> CharSequence {
    override fun invoke(error: ValidationResult.ValidationError): CharSequence {
        return error.fieldsWithError.joinToString(",")
    }
}
