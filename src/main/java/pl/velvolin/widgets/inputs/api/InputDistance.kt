/*
 * Steps through a field's allowed values with previous and next buttons, keeping the current
 * choice in an observable bound to the data-binding layout. setParameterField picks the first
 * choice. Each click moves one step within the list bounds and tracks a filter event with the
 * field key and the resulting value.
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.ObservableField
import pl.norravia.cee.databinding.WidgetInputDistanceBinding
import pl.tablica.R
import pl.velvolin.data.fields.openapi.ApiParameterField
import pl.velvolin.data.fields.openapi.ValueApiParameterField
import pl.velvolin.data.openapi.parameters.ValueModel
import pl.velvolin.tracker2.events.filters.FilterEvent

class InputDistance(context: Context, attrs: AttributeSet) : InputBase(context, attrs) {
    private val selectedValue = ObservableField<ValueModel>()

    init {
        // The typed array is recycled once the title has been read.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.FieldTitle), 0, 0)
        title = typedArray.getString(0)
        typedArray.recycle()

        val binding = WidgetInputDistanceBinding.inflate(LayoutInflater.from(context), contentsContainer, false)
        binding.setSelectedValue(selectedValue)
        binding.setOnPreviousClick { selectPreviousValueAndTrackEvent() }
        binding.setOnNextClick { selectNextValueAndTrackEvent() }
        binding.executePendingBindings()

        setContents(binding.root)
    }

    private fun selectNextValueAndTrackEvent() {
        // Nothing happens until a field is bound, and the event is tracked even when the selection
        // is at an end and did not move.
        val field = paramField;
        if(field != null) {
            moveSelection(1)
            FilterEvent().withFilterValue(field.key, value).track(context)
        }
    }

    private fun selectPreviousValueAndTrackEvent() {
        val field = paramField;
        if(field != null) {
            moveSelection(-1)
            FilterEvent().withFilterValue(field.key, value).track(context)
        }

    }

    private fun moveSelection(by: Int) {
        // The cast holds because setParameterField accepts only ValueApiParameterField.
        val field = (paramField as ValueApiParameterField)
        val allowedValues = field.allowedValues
        val curPosition = allowedValues.indexOf(selectedValue.get())
        // With four values at index 3, a step of 1 gives 4, which is coerced back to 3, so nothing
        // changes. An unmatched value (index -1) moved by -1 gives -2, which is coerced to 0 and
        // selects the first value.
        val newPosition = (curPosition + by).coerceIn(0, allowedValues.size - 1)

        if (newPosition != curPosition) {
            selectedValue.set(allowedValues.get(newPosition))
            notifyChanged()
        }
    }

    override fun getValue(): String {
        return selectedValue.get()?.value ?: ""
    }

    override fun setParameterField(field: ApiParameterField) {
        if (field is ValueApiParameterField) {
            super.setParameterField(field)
            val values = field.allowedValues;
            // Falls back to the last allowed value when none matches, so the list must be
            // non-empty.
            selectedValue.set(values.find { it.value == field.value } ?: values.last())
        } else {
            throw IllegalArgumentException("Field type must be ValueApiParameterField")
        }
    }
}
