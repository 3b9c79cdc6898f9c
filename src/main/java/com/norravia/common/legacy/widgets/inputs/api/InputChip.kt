/*
 * Shows a ValueApiParameterField's allowed values as checkable chips and keeps the checked set in
 * step with the field. setParameterField creates one chip per allowed value and pre-checks the
 * values already in field.values. Each chip toggle adds or removes its value in selectedValues.
 * Group-level changes then notify valueChangeListener and push the set into the field through
 * syncValues. Reading value returns the set joined with ';'.
 */
package com.norravia.common.legacy.widgets.inputs.api

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.common.ui.resources.LayoutIds
import app.common.ui.resources.ViewIds
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ValueApiParameterField

class InputChip(
    context: Context,
    attrs: AttributeSet? = null
) : InputBase(context, attrs) {

    /**
     * Holds the values of the checked chips. It is a HashSet, so duplicates collapse and the
     * joined order is not fixed. A chip whose value is null adds null here.
     */
    private val selectedValues = hashSetOf<String?>()
    private val chipGroup: ChipGroup

    init {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.widget_input_chip, contentsContainer, false)
        chipGroup = view.findViewById(ViewIds.chipGroup)
        contentsContainer.addView(view)
        clipChildren = false
    }

    /**
     * For example, checked values a and b read back as "a;b" or "b;a". With nothing checked this
     * is an empty string, not null.
     */
    override var value: String?
        get() = selectedValues.joinToString(";")
        set(value) {
            super.value = value
        }

    var singleSelection: Boolean
        get() = chipGroup.isSingleSelection
        set(value) {
            chipGroup.isSingleSelection = value
        }

    var valueChangeListener: ((String) -> Unit)? = null

    override fun syncValues() {
        val parameterField = paramField as? ValueApiParameterField
        // Null entries are dropped, so a checked chip without a value never reaches the field.
        parameterField?.values = selectedValues.filterNotNull().toMutableList()
        super.syncValues()
    }

    override fun refreshState() {
        super.refreshState()
        updateLabel(if (paramField == null) null else label)
    }

    override fun setParameterField(field: ApiParameterField) {
        // Add the chips and relate them to the corresponding value
        if (field is ValueApiParameterField) {
            field.allowedValues?.forEach { valueModel ->
                val chip = Chip(context)
                chip.id = generateViewId()
                chip.layoutParams = ChipGroup.LayoutParams(
                    ChipGroup.LayoutParams.WRAP_CONTENT,
                    ChipGroup.LayoutParams.WRAP_CONTENT
                )
                chip.text = valueModel.label
                chip.setOnCheckedChangeListener { buttonView, isChecked ->

                    if (isChecked) selectedValues.add(valueModel.value) else selectedValues.remove(
                        valueModel.value
                    )

                    // Skip the sync in case we have singleSelection enabled
                    if (!singleSelection) {
                        // The group listener below still calls syncValues, so in single-selection
                        // mode the field is synced there instead.
                        syncValues()
                    }
                }
                chipGroup.addView(chip)

                // Check the chip if its value is already selected
                val valueToMark = valueModel.value
                // Only non-null values already present in field.values are pre-checked. The group
                // listener is not installed yet, so these initial checks do not call
                // valueChangeListener.
                if (valueToMark != null && field.values.contains(valueToMark)) {
                    chipGroup.check(chip.id)
                }
            }
        }

        // Notify the listener and sync the values when the checked chips change
        chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            valueChangeListener?.invoke(value.orEmpty())
            syncValues()
        }

        // Runs after the chips and listeners exist.
        super.setParameterField(field)
    }

}
