/*
 * Hosts a Compose chip chooser inside an Android view for one posting parameter field, holding its
 * items, title, mode and selection in Compose state so that any change recomposes the UI.
 * setParameterField loads everything from the field, and Content draws the chooser only while the
 * field is visible. Each user change writes the semicolon-joined keys back to the field,
 * revalidates, then fires the click listener and the owner's change callback.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.norravia.design.core.compose.OlxTheme
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import com.syletia.posting.ui.widgets.ChipChooser
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

class ChipChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr), PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    // Pairs of (display label, key)
    private var items: List<Pair<String, String>> by mutableStateOf(emptyList())
    /**
     * Keys of the chosen items, not their display labels.
     */
    internal var selectedValues: List<String> by mutableStateOf(emptyList())
    private var title: String by mutableStateOf("")
    var singleSelection: Boolean by mutableStateOf(true)
    var onClickListener: (() -> Unit)? = null

    /**
     * Keys are joined in selection order, so ["a","b"] gives "a;b" and an empty selection gives
     * "".
     */
    override fun getValue(): String {
        return selectedValues.joinToString(";")
    }

    /**
     * Reverses getValue, so "a;b" becomes ["a","b"].
     */
    override fun setValue(value: String?) {
        value?.let {
            // An empty string clears the selection, while a null
            // value leaves the current selection unchanged.
            selectedValues = if (it.isEmpty()) emptyList() else it.split(';')
        }
    }

    override fun setParameterField(field: ParameterField) {
        // Runs first so that the owner's label is already set when the title is read below.
        parameterFieldOwner.setParameterField(field)
        val valueParameterField = field as? ValueParameterField

        title = parameterFieldOwner.label ?: ""
        singleSelection = !field.isMultiselect

        // Items follow the field's key order, and a key with no description gets an empty label
        // rather than being dropped; a field with no values yields no chips.
        items = buildList {
            valueParameterField?.getValues()?.run {
                keys?.forEach {
                    val description = vals[it] ?: ""
                    add(
                        Pair(
                            description,
                            it
                        )
                    )
                }
            }
        }

        // Replaces any selection set earlier through setValue with the one the field holds.
        selectedValues = valueParameterField?.getListValue() ?: emptyList()
    }


    @Composable
    override fun Content() {
        if (fieldVisible) {
            OlxTheme {
                // The selection callback stores the new keys before calling getValue, so the field
                // and the validator see the updated value.
                ChipChooser(
                    leadingIcon = null,
                    title = title,
                    items = items,
                    singleSelection = singleSelection,
                    enabled = !parameterFieldOwner.fieldReadOnly,
                    selectedValues = selectedValues,
                    errorMessage = errorMessage,
                    onSelectionsChanged = {
                        selectedValues = it
                        updateParamFieldValue(getValue())
                        validate()
                        this.onClickListener?.invoke()
                        parameterFieldOwner.callOnChange()
                    }
                )
            }
        }
    }

    /**
     * The view is in error when the helper returns a non-empty message, and the listener is told
     * only on user-initiated checks.
     */
    override fun validate(userCalled: Boolean): Boolean {
        errorMessage = ValidatorHelper.validate(context, getValue(), validator)
        isError = errorMessage.isNullOrEmpty().not()
        if (userCalled) {
            onValidationListener?.also {
                it.invoke(isError == false)
            }
        }
        return isError == false
    }

}
