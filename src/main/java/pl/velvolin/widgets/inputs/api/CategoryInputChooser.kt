/*
 * Shows category fields with a combined parent and child label and clears them back to "0", while
 * any other field type keeps the base chooser behaviour.
 */
package pl.velvolin.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet

import com.norravia.common.legacy.widgets.inputs.api.InputChooser
import com.norravia.common.parameter.ApiParameterField

import pl.velvolin.data.fields.openapi.CategoryApiParameterField

/**
 * Input chooser for category parameters.
 * It additionally allows to combine parent category name with child category name.
 */
class CategoryInputChooser @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : InputChooser(context, attrs, defStyle) {

    /**
     * Parent categories are cleared before the base reset, and "0" is assigned after it, so "0" is
     * the value left once the base reset has run.
     */
    override fun clearInput() {
        (paramField as? CategoryApiParameterField)?.clearParentCategories()
        super.clearInput()
        (paramField as? CategoryApiParameterField)?.value = "0"
    }

    override fun setStateBaseOnField(field: ApiParameterField) {
        if (field is CategoryApiParameterField) {
            var value = field.getDisplayValue(context)
            val parentCategoryName = field.parentCategoryName
            // For example, parent "Home" and display "Lamps" give "Home > Lamps". A null parent,
            // or one equal to the display value, keeps the plain value.
            value = if (parentCategoryName != null && parentCategoryName != value) {
                "$parentCategoryName > $value"
            } else {
                value
            }
            setValue(value)
            // This tests the field's own display value rather than the combined label, so an empty
            // child value skips scheduling even when a parent name is set.
            if (isInputEnabled && !isReadOnly && !field.getDisplayValue(context).isNullOrEmpty()) {
                scheduleEndIconActivate()
            }
        } else {
            super.setStateBaseOnField(field)
        }
    }
}
