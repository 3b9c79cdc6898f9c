/*
 * Shows a field's allowed values as single-choice rows in a vertical list with dividers, mapping
 * each value to its row. Binding a field rebuilds the rows. Tapping an unselected row checks it,
 * unchecks the others and reports the new value through onValueChanged.
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import pl.tablica.R
import pl.velvolin.data.fields.openapi.ApiParameterField
import pl.velvolin.data.fields.openapi.ValueApiParameterField

/**
 * Widget for option list selection.
 */
class InputRadio(context: Context, attrs: AttributeSet? = null) : InputBase(context, attrs) {
    private var selectedValue: String? = null

    var onValueChanged: ((String?) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)
    /**
     * Keys are option values, and null is allowed. A later row with the same value replaces the
     * earlier entry.
     */
    private val itemViews = HashMap<String?, Checkable>()
    private val container: LinearLayout = LinearLayout(context, attrs).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        dividerDrawable = context.getDrawable(R.drawable.olx_listdivider_dark)
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END)
    }

    init {
        contentsContainer.addView(container)
    }

    override fun getValue(): String? = selectedValue

    override fun setParameterField(field: ApiParameterField) {
        // Rows are built before super.setParameterField, so each checked flag comes from
        // field.value rather than the default, which reads paramField.
        container.removeAllViews()
        itemViews.clear()
        (field as? ValueApiParameterField)?.allowedValues?.forEach { valueModel ->
            addItem(valueModel.value, valueModel.label, -1, valueModel.value == field.value)
        }
        super.setParameterField(field)
    }

    override fun setValue(value: String?) {
        // A value without a row leaves every row unchecked but is still stored.
        itemViews.forEach { (key, item) ->
            if (key != value) {
                item.isChecked = false
            }
        }
        itemViews[value]?.isChecked = true
        this.selectedValue = value
    }

    fun addItem(value: String?, itemLabel: String, index: Int = -1, checked: Boolean = value == paramField?.value) {
        val item = inflater.inflate(android.R.layout.simple_list_item_single_choice, container, false) as CheckedTextView
        item.text = itemLabel

        item.isChecked = checked

        item.setOnClickListener {
            // Tapping the row that is already selected does nothing.
            if (getValue() != value) {
                setValue(value)
                onValueChanged?.invoke(getValue())
            }
        }
        itemViews[value] = item
        container.addView(item, index)
    }
}
