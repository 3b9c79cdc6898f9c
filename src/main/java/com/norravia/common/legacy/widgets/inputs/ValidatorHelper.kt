package com.norravia.common.legacy.widgets.inputs

import com.norravia.common.legacy.widgets.inputs.api.GenericInputBase
import pl.norravia.validators.exceptions.ValidationErrorUtil
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.multi.StringMultiValidator

/**
 * Checks an input widget's value with its validator (none: always valid). A valid value clears
 * the widget's error and reports valid; an invalid one reports not valid and, when the user asked
 * for the check, shows the validator's message.
 */
object ValidatorHelper {

    fun validate(input: GenericInputBase, validator: StringMultiValidator?, userCalled: Boolean): Boolean {
        val failure = runCatching { validator?.validate(input.value ?: "") }.exceptionOrNull()
        if (failure == null) {
            input.hideError()
            input.triggerIsValid()
            return true
        }
        if (userCalled) {
            input.showError(
                ValidationErrorUtil.getErrorMessageBaseOnValidatorException(input.context, failure as? ValidationException)
                    ?: input.context.getString(com.norravia.ui.R.string.error_default)
            )
        }
        input.triggerIsNotValid()
        return false
    }
}
