/*
 * Shows a yes/no parameter of the posting form as a Compose checkbox whose value is "1" when
 * checked and null otherwise. setParameterField stores the field in the delegated owner, then
 * takes its label as the title and its value as the checked state. Content draws the checkbox only
 * while the field is visible. Each toggle writes the new value back with updateParamFieldValue and
 * then runs validate. Both state fields are Compose state, so setValue and setParameterField
 * redraw the content.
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
import com.syletia.posting.ui.widgets.PostingCheckbox
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/** A yes/no parameter of the posting form: checked is "1", unchecked is no value. */
class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr), PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    /**
     * Compose state, so any change, from code or from a toggle, recomposes Content.
     */
    private var checked: Boolean by mutableStateOf(false)
    private var title: String by mutableStateOf("")

    override fun getValue(): String? = if (checked) CHECKED else null

    /**
     * Only the exact string "1" checks the box. Null, "0" or "true" all leave it unchecked, so
     * getValue returns either "1" or null.
     */
    override fun setValue(value: String?) {
        checked = value == CHECKED
    }

    /**
     * The owner gets the field first because the title is read back from it. The value is applied
     * last.
     */
    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)
        // A field without a label gets an empty title, never null.
        title = parameterFieldOwner.label.orEmpty()
        setValue(field.value)
    }

    @Composable
    override fun Content() {
        // A hidden field composes nothing, so neither the checkbox nor its error appears.
        if (fieldVisible) {
            OlxTheme {
                PostingCheckbox(
                    label = title,
                    checked = checked,
                    readOnly = fieldReadOnly,
                    onCheckedChange = {
                        checked = it
                        updateParamFieldValue(getValue())
                        validate()
                    },
                    errorMessage = errorMessage?.takeIf { isError == true }
                )
            }
        }
    }

    /**
     * An unchecked box passes null to the validator. The error state is true exactly when the
     * helper returns a non-empty message. The listener hears the result only when userCalled is
     * true.
     */
    override fun validate(userCalled: Boolean): Boolean {
        errorMessage = ValidatorHelper.validate(context, getValue(), validator)
        isError = errorMessage.isNullOrEmpty().not()
        if (userCalled) onValidationListener?.invoke(isError == false)
        return isError == false
    }

    private companion object {
        const val CHECKED = "1"
    }
}
