/*
 * Shows a Compose-drawn distance control that steps the user up or down through the allowed values
 * of a ValueApiParameterField. setParameterField must run first, because it stores the field in
 * the delegated owner and picks the first selection. Until then, the click handlers and setValue
 * return early. Each step stays within the ends of the list and calls callOnChange only when the
 * selection moves. It then sends a tracker event with the field key and the current value.
 */
package com.norravia.listing.filters.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.FilterInput
import com.norravia.common.parameter.ParameterFieldOwner
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.parameter.getValueParamField
import com.norravia.common.parameter.tracker.filterValue
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.filters.ParameterFieldOwnerImpl
import com.norravia.listing.filters.compose.widgets.DistanceChooser
import kotlin.jvm.JvmOverloads

/**
 * The view is used to choose best distance for searching. Distance options are defined
 * in valueParam field.
 */
class DistanceChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr), FilterInput,
    ParameterFieldOwner by parameterFieldOwner {

    private var tracker: Tracker? = null

    /**
     * Held in Compose state, so assigning it recomposes Content with the new label.
     */
    var selectedValue: ValueModel? by mutableStateOf(value = null)

    fun setTracker(tracker: Tracker?) {
        this.tracker = tracker
    }

    @Composable
    override fun Content() {
        // Nothing is drawn while the owner reports the field as hidden.
        if (fieldVisible) {
            OlxTheme {
                DistanceChooser(
                    onMinus = ::onMinusClicked,
                    onPlus = ::onPlusClicked,
                    distanceLabelValue = selectedValue?.label.orEmpty()
                )
            }
        }
    }

    internal fun onMinusClicked() {
        val valueField = parameterFieldOwner.getValueParamField() ?: return
        shiftSelectedValueIndex(by = -1)
        // The event is sent after every click that has a field, even when the step was clamped and
        // the value did not change.
        tracker?.event(EVENT_DISTANCE_CHANGE_VALID) {
            filterValue(
                key = valueField.key,
                value = getValue()
            )
        }
    }

    internal fun onPlusClicked() {
        val valueField = parameterFieldOwner.getValueParamField() ?: return
        shiftSelectedValueIndex(by = 1)
        tracker?.event(EVENT_DISTANCE_CHANGE_VALID) {
            filterValue(
                key = valueField.key,
                value = getValue()
            )
        }
    }

    private fun shiftSelectedValueIndex(by: Int) {
        val valueField = parameterFieldOwner.getValueParamField() ?: return

        // indexOf gives -1 when the selection is null or not in the list. A plus step then lands
        // on 0, and a minus step gives -2, which is clamped to 0. With three values at index 2, a
        // plus step gives 3, which is clamped back to 2, so callOnChange is skipped.
        val currentSelectedValueIndex = valueField.allowedValues.indexOf(selectedValue)
        val newSelectedValueIndex =
            (by + currentSelectedValueIndex).coerceIn(valueField.allowedValues.indices)
        if (newSelectedValueIndex != currentSelectedValueIndex) {
            selectedValue = valueField.allowedValues[newSelectedValueIndex]
            callOnChange()
        }
    }

    override fun setParameterField(field: ApiParameterField) {
        // Any other field type throws IllegalArgumentException before the owner is updated.
        require(field is ValueApiParameterField) { "Field type must be ValueApiParameterField" }
        parameterFieldOwner.setParameterField(field)
        // When the field's value matches no entry, the first allowed value is chosen; first()
        // throws if allowedValues is empty.
        selectedValue = field.allowedValues.find {
            it.value == field.value
        } ?: field.allowedValues.first()
    }

    /**
     * Gives an empty string while nothing is selected.
     */
    override fun getValue(): String = selectedValue?.value.orEmpty()
    override fun setValue(value: String?) {
        val valueField = parameterFieldOwner.getValueParamField() ?: return
        // Unknown or null values fall back to the first entry, and unlike stepping, this path does
        // not call callOnChange.
        selectedValue = valueField.allowedValues.find { it.value == value }
            ?: valueField.allowedValues.first()
    }

    companion object {
        const val EVENT_DISTANCE_CHANGE_VALID = "distance_change_valid"
    }
}
