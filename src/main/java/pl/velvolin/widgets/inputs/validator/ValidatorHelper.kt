/*
 * Runs a StringMultiValidator on a string, with null treated as empty, and reports the outcome
 * either as a localized error message or as a pass/fail flag. A null validator counts as passing
 * in both methods.
 */
package pl.velvolin.widgets.inputs.validator

import android.content.Context

import pl.norravia.cee.R
import pl.norravia.validators.exceptions.ValidationErrorUtil
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.multi.StringMultiValidator

object ValidatorHelper {

    fun validate(context: Context, value: String?, validator: StringMultiValidator?): String? {
        runCatching {
            validator?.validate(value ?: "")
        }.onFailure { error ->
            val exception = if (error is ValidationException) error else null
            return ValidationErrorUtil.getErrorMessageBaseOnValidatorException(context, exception)
                ?: context.getString(R.string.error_default)
        }
        return null
    }

    fun validateWithoutShowingErrorMessage(value: String?, validator: StringMultiValidator?): Boolean {
        val result = runCatching { validator?.validate(value ?: "") }
        return result.isSuccess
    }
}
