/*
 * Shows a one-line text parameter of the posting form as a Compose text input with an icon. Its
 * value is the typed text, which is never null. setParameterField stores the field in the
 * delegated owner, then takes its label as the title and its value as the text. Each keystroke
 * replaces the text, writes it back through updateParamFieldValue and revalidates. The keyboard
 * options and the field's visibility, read-only and error flags come from the inherited members.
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
import com.syletia.posting.ui.widgets.TextIconInput
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/** A one-line text parameter of the posting form shown with its label's icon (a part's warranty). */
class TextIconInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr), PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    private var text: String by mutableStateOf("")
    private var title: String by mutableStateOf("")

    /**
     * An empty input gives "" rather than null, unlike the other posting inputs.
     */
    override fun getValue(): String = text

    /**
     * Null clears the text.
     */
    override fun setValue(value: String?) {
        text = value.orEmpty()
    }

    /**
     * Sets the text directly, without going through setValue; the result is the same.
     */
    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)
        title = parameterFieldOwner.label.orEmpty()
        text = field.value.orEmpty()
    }

    @Composable
    override fun Content() {
        if (fieldVisible) {
            OlxTheme {
                TextIconInput(
                    label = title,
                    value = text,
                    readOnly = fieldReadOnly,
                    isError = isError,
                    errorMessage = errorMessage?.takeIf { isError == true },
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    valueChanged = {
                        text = it
                        updateParamFieldValue(it)
                        validate()
                    }
                )
            }
        }
    }

    /**
     * Validates the text itself, so an empty field is checked as "".
     */
    override fun validate(userCalled: Boolean): Boolean {
        errorMessage = ValidatorHelper.validate(context, text, validator)
        isError = errorMessage.isNullOrEmpty().not()
        if (userCalled) onValidationListener?.invoke(isError == false)
        return isError == false
    }
}
