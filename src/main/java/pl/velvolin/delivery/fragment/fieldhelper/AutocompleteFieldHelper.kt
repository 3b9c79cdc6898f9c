/*
 * Binds an autocomplete input to a typed value. The helper is registered with the factory for the
 * field's text view. Each value reported through onValueChanged is written into the field via
 * formatValue and then forwarded to the optional listener. Clearing the field forwards null
 * without touching the text.
 */
package pl.velvolin.delivery.fragment.fieldhelper

import android.widget.AutoCompleteTextView
import pl.velvolin.widgets.inputs.api.AutocompleteInputTextEdit
import pl.velvolin.widgets.inputs.api.InputTextEdit

abstract class AutocompleteFieldHelper<T>(
    field: AutocompleteInputTextEdit,
    factory: FieldHelperFactory.Factory<T>
) :
    ValueListener<T> {

    protected val input: InputTextEdit

    private var listener: ValueListener<T>? = null

    init {
        this.input = field
        // The cast fails if the field's edit text is not an AutoCompleteTextView.
        factory.register(field.editText as AutoCompleteTextView, this)
        field.setOnClearListener { onCleared() }
    }

    abstract fun formatValue(value: T?): String

    private fun notifyListener(value: T?) {
        if (listener != null) {
            listener!!.onValueChanged(value)
        }
    }

    override fun onValueChanged(value: T?) {
        setFieldValue(input, value)
        notifyListener(value)
    }

    protected fun setFieldValue(input: InputTextEdit, value: T?) {
        input.value = formatValue(value)
    }

    fun clearField(input: InputTextEdit) {
        input.value = null
    }

    open fun onCleared() {
        notifyListener(null)
    }

    fun setListener(listener: ValueListener<T>?) {
        this.listener = listener
    }

}
