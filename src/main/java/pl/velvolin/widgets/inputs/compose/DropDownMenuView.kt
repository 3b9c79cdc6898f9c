/*
 * Shows a select parameter of the posting form as a Compose drop-down menu of key-to-label pairs,
 * with the chosen key as its value. setParameterField builds the menu from the field's values,
 * sets the title from the owner's label and selects the field's own value. Content draws the menu
 * only while the field is visible. Choosing an item stores it, writes it back through
 * updateParamFieldValue and validates. All three state fields are Compose state, so a new field or
 * value redraws the menu.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.DropDownMenu
import com.norravia.design.core.compose.OlxTheme
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/** A select parameter of the posting form with many values: one is chosen from a drop-down menu. */
class DropDownMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr), PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    // The values' keys to their labels, in the field's order
    private var items: Map<String, String> by mutableStateOf(emptyMap())
    /**
     * The chosen key, or null when nothing is chosen. Nothing checks that it is one of the items'
     * keys.
     */
    private var selected: String? by mutableStateOf(null)
    private var title: String by mutableStateOf("")

    override fun getValue(): String? = selected

    override fun setValue(value: String?) {
        selected = value
    }

    /**
     * The owner gets the field first so that its label can be read back on the next line.
     */
    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)
        title = parameterFieldOwner.label.orEmpty()
        // Only a ValueParameterField yields items; any other field gives an empty menu. Each key
        // takes its label from vals, in the keys' order, and a key without a label gets "". For
        // example, keys [a, b] with vals {a: "A"} give {a: "A", b: ""}.
        items = (field as? ValueParameterField)?.getValues()?.let { values ->
            values.keys.orEmpty().associateWith { values.vals[it].orEmpty() }
        }.orEmpty()
        // Taken as-is, even when the value is not among the items' keys.
        selected = field.value
    }

    @Composable
    override fun Content() {
        if (fieldVisible) {
            OlxTheme {
                // selectedText falls back to the key itself when the key has no item. For example,
                // a selected "x" outside the items shows "x". A key whose label is "" shows an
                // empty text.
                DropDownMenu(
                    modifier = Modifier.padding(vertical = 4.dp),
                    label = title,
                    readOnly = fieldReadOnly,
                    hintText = stringResource(com.norravia.ui.R.string.choose),
                    selectedText = selected?.let { items[it] ?: it },
                    data = items,
                    errorMessage = errorMessage?.takeIf { isError == true },
                    isError = isError,
                    onChosenItemAction = {
                        selected = it
                        updateParamFieldValue(it)
                        validate()
                    }
                )
            }
        }
    }

    /**
     * With nothing chosen, the validator gets null.
     */
    override fun validate(userCalled: Boolean): Boolean {
        errorMessage = ValidatorHelper.validate(context, getValue(), validator)
        isError = errorMessage.isNullOrEmpty().not()
        if (userCalled) onValidationListener?.invoke(isError == false)
        return isError == false
    }
}
