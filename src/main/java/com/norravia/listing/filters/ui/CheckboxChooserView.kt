/*
 * Wraps a Compose checkbox in an Android view that acts as a filter input bound to an API
 * parameter field. setParameterField copies the field's label and value into Compose state. Each
 * user toggle updates that state and then calls updateParamFieldValue. getValue and setValue map
 * the checked state to and from a string.
 */
package com.norravia.listing.filters.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.FilterInput
import com.norravia.common.parameter.ParameterFieldOwner
import com.norravia.common.parameter.updateParamFieldValue
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.filters.ParameterFieldOwnerImpl
import com.norravia.listing.filters.compose.widgets.CheckboxChooser

/**
 * Parameter-field calls are delegated to the supplied owner, which defaults to a new
 * ParameterFieldOwnerImpl for each view.
 */
internal class CheckboxChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl(),
) : AbstractComposeView(context, attrs, defStyleAttr), FilterInput, ParameterFieldOwner by parameterFieldOwner {
    /**
     * Both fields are Compose state, so writes from setParameterField or setValue recompose
     * Content.
     */
    var label: String by mutableStateOf("")
    var checked: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        // When fieldVisible is false nothing is composed, so the view shows no checkbox.
        if (fieldVisible) {
            OlxTheme {
                // The lambda sets checked before it calls updateParamFieldValue, so the new state
                // is in place first.
                CheckboxChooser(
                    modifier = Modifier.padding(8.dp),
                    label = label,
                    checked = checked,
                    onCheckedChange = {
                        checked = it
                        updateParamFieldValue()
                    }
                )
            }
        }
    }

    /**
     * An unchecked box yields "", which setValue maps back to unchecked, so the two round-trip.
     */
    override fun getValue(): String = if (checked) "1" else ""

    // Any value other than null, empty or "0" counts as checked
    override fun setValue(value: String?) {
        // For example, "true" or "2" also check the box.
        checked = value !in arrayOf(null, "", "0")
    }

    /**
     * The owner is updated first, and then the label and value are copied into state.
     */
    override fun setParameterField(field: ApiParameterField) {
        parameterFieldOwner.setParameterField(field)
        label = field.label
        setValue(field.value)
    }
}
