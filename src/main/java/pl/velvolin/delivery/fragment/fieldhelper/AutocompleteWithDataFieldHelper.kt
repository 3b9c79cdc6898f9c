/*
 * Extends the autocomplete helper by remembering the last chosen value, so when the field loses
 * focus it shows that value or nothing, discarding typed text that was never chosen.
 */
package pl.velvolin.delivery.fragment.fieldhelper

import pl.velvolin.widgets.inputs.api.AutocompleteInputTextEdit

abstract class AutocompleteWithDataFieldHelper<T>(
    field: AutocompleteInputTextEdit,
    data: T?,
    factory: FieldHelperFactory.Factory<T>
) : AutocompleteFieldHelper<T>(field, factory) {

    var data: T? = null
        private set

    init {
        // A null initial value leaves the field untouched and data null.
        if (data != null) {
            this.data = data
            setFieldValue(input, data)
        }
        input.setOnFocusListener { hasFocus ->
            if (!hasFocus) {
                val data = this.data
                if (data != null) {
                    setFieldValue(input, data)
                } else {
                    clearField(input)
                }
            }
        }
    }

    override fun onValueChanged(value: T?) {
        this.data = value
        super.onValueChanged(value)
    }

    override fun onCleared() {
        data = null
        super.onCleared()
    }

}
