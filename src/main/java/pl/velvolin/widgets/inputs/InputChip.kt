/*
 * Shows a value parameter field's options as Material chips in the base input's content container,
 * and keeps the ids of checked chips in a set. setParameterField rebuilds the chips and checks the
 * ones the field's list value holds. Chip toggles update the set, and the group listener passes
 * the joined value to valueChangeListener.
 */
package pl.velvolin.widgets.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.syletia.olx.posting.models.ParameterField
import pl.tablica.R
import pl.velvolin.data.fields.ValueParameterField

@Deprecated("Use com.norravia.common.legacy.widgets.inputs.api.InputChip instead")
class InputChip(context: Context, attrs: AttributeSet? = null) :
    GenericInputBase(context, attrs) {
    private val chipGroup: ChipGroup
    /**
     * Holds option ids, not chip texts. A HashSet keeps no order, so the order of ids in getValue
     * is unspecified.
     */
    private val selectedValues = HashSet<String>()
    var valueChangeListener: ((String?) -> Unit)? = null
    var onClickListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_input_chip, contentsContainer, false)
        chipGroup = view.findViewById(R.id.chipGroup)
        contentsContainer.addView(view)
        clipChildren = false
    }

    override fun fillViews() {
        super.fillViews()
        // With no field set, the title is hidden.
        showTitle(if (field == null) null else label)
    }

    override fun setParameterField(field: ParameterField) {
        val valueField = field as? ValueParameterField

        // Rebuilding chips on each call; selectedValues is cleared here, so ids from an
        // earlier field do not stay.
        chipGroup.setOnCheckedChangeListener(null)
        chipGroup.removeAllViews()
        selectedValues.clear()
        valueField?.values?.keys?.forEach { id ->
            val chip = Chip(context)
            // Each chip needs its own view id so that chipGroup.check can address it.
            chip.id = View.generateViewId()
            chip.layoutParams = ChipGroup.LayoutParams(ChipGroup.LayoutParams.WRAP_CONTENT, ChipGroup.LayoutParams.WRAP_CONTENT)
            chip.text = valueField.values.vals[id]
            chip.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    triggerIsValid()
                    selectedValues.add(id)
                    hideError()
                } else {
                    selectedValues.remove(id)
                }
            }
            chipGroup.addView(chip)
            chip.setOnClickListener { onClickListener?.invoke() }
            val checked = valueField.listValue.contains(id)
            if (checked) {
                // This runs before the group listener below is attached, so preselection never
                // fires valueChangeListener. The chip's own listener, set above, still adds the id
                // to the set.
                chipGroup.check(chip.id)
            }
        }
        chipGroup.setOnCheckedStateChangeListener { _, _ -> valueChangeListener?.invoke(getValue()) }
        super.setParameterField(field)
    }

    override fun setReadOnly(ro: Boolean) {
        super.setReadOnly(ro)
        chipGroup.isEnabled = !ro
        // Disabling a ViewGroup does not disable its children, so each chip is switched as well.
        repeat(chipGroup.childCount) {
            (chipGroup.getChildAt(it) as? Chip)?.isEnabled = !ro
        }
    }

    var singleSelection: Boolean
        get() = chipGroup.isSingleSelection
        set(value) {
            chipGroup.isSingleSelection = value
        }

    /**
     * With nothing selected, this returns an empty string, never null. For example, ids a and b
     * give "a;b" or "b;a".
     */
    override fun getValue(): String? = selectedValues.joinToString(";")
}
