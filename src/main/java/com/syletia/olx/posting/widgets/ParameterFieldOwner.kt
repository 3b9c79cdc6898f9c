/*
 * Declares the state and operations of a form field bound to a ParameterField. This covers label
 * and error text, visibility, read-only and error flags, keyboard options, a StringMultiValidator,
 * and status, validation and change callbacks. Callers bind a field with setParameterField, write
 * values through updateParamFieldValue, and report results with showError, showMessage and
 * validate.
 */
package com.syletia.olx.posting.widgets

import androidx.compose.foundation.text.KeyboardOptions
import com.syletia.olx.posting.models.ParameterField
import pl.norravia.validators.multi.StringMultiValidator

interface ParameterFieldOwner {
    val error: String?
    val label: String?
    val parameterField: ParameterField?

    var message: String?
    var errorMessage: String?
    var fieldVisible: Boolean
    var fieldReadOnly: Boolean
    var isError: Boolean?
    var keyboardOptions: KeyboardOptions
    var useLabelSuffix: Boolean

    var validator: StringMultiValidator?

    var onStatusChangeListener: ((Boolean) -> Unit)?
    var onValidationListener: ((Boolean) -> Unit)?

    fun addOnChangeListener(listener: (ParameterField?) -> Unit)
    fun buildValidator(validators: Map<String, String>)
    fun callOnChange()
    fun clearFocus()
    fun getParamRequiredSuffix(field: ParameterField): String
    fun setParameterField(field: ParameterField)
    fun setReadOnly(ro: Boolean)
    fun setStatusChangeListener(listener: ((Boolean) -> Unit)? = null)
    fun setValidationResultListener(listener: ((Boolean) -> Unit)? = null)
    fun showError(msg: String?)
    fun showMessage(message: String?)

    /**
     * This is a member extension, so it can only be called with an owner in scope. With no bound
     * field the write is skipped, but change listeners still fire.
     */
    fun ParameterFieldOwner.updateParamFieldValue(value: String?) {
        parameterField?.value = value
        callOnChange()
    }
    fun validate(userCalled: Boolean = false): Boolean
}
