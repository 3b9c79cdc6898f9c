/*
 * Holds the state of one parameter-bound form field, mostly in Compose mutable state so that
 * composables reading it recompose on change. setParameterField binds the field, copies its
 * visibility and read-only flags, and builds the validator from the field's validator map. The
 * label is then derived from the bound field plus the required rule. Change listeners are kept in
 * a set, and callOnChange calls each one with the current field.
 */
package com.syletia.olx.posting.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.syletia.olx.posting.models.ParameterField
import pl.norravia.validators.multi.MultiValidatorHelper
import pl.norravia.validators.multi.StringMultiValidator
import pl.norravia.validators.multi.fromMap

class ParameterFieldOwnerImpl : ParameterFieldOwner {
    companion object {
        const val REQUIRED_SYMBOL = "*"
    }

    override var onStatusChangeListener: ((Boolean) -> Unit)? = null
    override var onValidationListener: ((Boolean) -> Unit)? = null

    private var paramField: ParameterField? = null
    override var validator: StringMultiValidator? = null

    override var fieldVisible by mutableStateOf(true)
    override var fieldReadOnly by mutableStateOf(false)
    override var useLabelSuffix by mutableStateOf(true)
    override var isError by mutableStateOf<Boolean?>(null)
    override var errorMessage by mutableStateOf<String?>(null)
    override var message by mutableStateOf<String?>(null)

    /**
     * Being a set, registering the same lambda instance twice keeps only one entry, and the order
     * in which listeners run is not defined.
     */
    private val onChangeListeners = hashSetOf<(ParameterField?) -> Unit>()
    /**
     * This is a plain property, unlike the state-backed flags above, so changing it does not by
     * itself trigger recomposition.
     */
    override var keyboardOptions: KeyboardOptions = KeyboardOptions.Default

    override val parameterField: ParameterField?
        get() = paramField

    override fun setValidationResultListener(listener: ((Boolean) -> Unit)?) {
        onValidationListener = listener
    }

    override fun addOnChangeListener(listener: (ParameterField?) -> Unit) {
        onChangeListeners.add(listener)
    }

    /**
     * Builds a fresh validator and replaces any earlier one. It reads paramField's type, which is
     * why setParameterField assigns the field before calling this. With no field bound the type is
     * null, so the full map is applied.
     */
    override fun buildValidator(validators: Map<String, String>) {
        val validatorBuilder = MultiValidatorHelper.Builder()

        if (validators.containsKey("required")) {
            validatorBuilder.withRequired(true)
        }

        // Select fields only get the "required" rule
        if (paramField?.type != "select") {
            validatorBuilder.fromMap(validators)
        }

        validator = validatorBuilder.build()
    }

    override fun callOnChange() {
        onChangeListeners.forEach { listener ->
            listener.invoke(paramField)
        }
    }

    override val error: String?
        get() = errorMessage

    override fun clearFocus() {
    }

    override fun getParamRequiredSuffix(field: ParameterField): String {
        // Required can come from either the field's own validator map or the built validator. For
        // example, a select field whose map holds "required" gets "*".
        val hasRequiredValidator = field.validators?.containsKey("required") ?: false

        return if (hasRequiredValidator || (validator?.isRequired == true)) {
            REQUIRED_SYMBOL
        } else {
            ""
        }
    }

    override val label: String?
        get() {
            return when (paramField) {
                null -> ""
                else -> {
                    val paramFieldSuffix = paramField!!
                    // Example: label "Area", suffix "m2", useLabelSuffix true and a required rule
                    // give "Area (m2)*". A null or empty suffix drops the parentheses.
                    val useParameterFieldSuffix = useLabelSuffix && paramFieldSuffix.suffix.isNullOrEmpty().not()

                    "${paramFieldSuffix.label}${if (useParameterFieldSuffix) " (${paramFieldSuffix.suffix})" else ""}${getParamRequiredSuffix(paramFieldSuffix)}"
                }
            }
        }

    override fun setParameterField(field: ParameterField) {
        this.paramField = field
        this.fieldVisible = field.isVisible
        this.fieldReadOnly = field.isReadOnly

        val validators = field.validators
        // A null or empty map skips the rebuild, so the validator property keeps whatever value it
        // held before.
        if (!validators.isNullOrEmpty()) {
            buildValidator(validators)
        }
    }

    override fun setReadOnly(ro: Boolean) {
        this.fieldReadOnly = ro
    }

    override fun setStatusChangeListener(listener: ((Boolean) -> Unit)?) {
        onStatusChangeListener = listener
    }

    /**
     * Null or empty messages change nothing, and this method never sets isError back to false or
     * clears errorMessage.
     */
    override fun showError(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            isError = true
            errorMessage = msg
        }
    }

    override fun showMessage(message: String?) {
        this.message = message
    }

    /**
     * Returns true for every call whatever userCalled is, and invokes no validation listener.
     */
    override fun validate(userCalled: Boolean): Boolean = true
}
