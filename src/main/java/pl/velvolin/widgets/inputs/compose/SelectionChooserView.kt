/*
 * Wraps a Compose SelectionChooser in an Android view so it can serve as a posting input bound to
 * a parameter field. Title, shown value and the clicked flag live in Compose state, so setting
 * them redraws the chooser. Visibility, read-only and error state come from the delegated owner
 * and inherited members. Once the action has been tapped, each later field binding re-runs
 * validation and notifies the listener.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.filters.R
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import com.syletia.posting.ui.widgets.SelectionChooser
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

class SelectionChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl()
) : AbstractComposeView(context, attrs, defStyleAttr),
    PostingInput, ParameterFieldOwner by parameterFieldOwner {

    /**
     * Backed by Compose state, so assigning these from outside triggers recomposition of Content.
     */
    var title: String by mutableStateOf("")
    var displayValue: String? by mutableStateOf(null)

    /**
     * Plain property rather than state, read only at the moment the action is tapped.
     */
    var clickListener: (() -> Unit)? = null

    var showDivider: Boolean by mutableStateOf(true)

    /**
     * Stays false until the first tap, so binding a field before any user interaction never shows
     * an error.
     */
    var wasClicked: Boolean by mutableStateOf(false)

    init {
        // Reads the divider flag from XML attributes, defaulting to true; recycle hands the
        // TypedArray back once read.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.FilterStyle, 0, 0)
        showDivider = styledAttrs.getBoolean(R.styleable.FilterStyle_showFilterDivider, true)
        styledAttrs.recycle()
    }

    @Composable
    override fun Content() {
        // When the field is hidden nothing is composed, so the view draws empty.
        if (fieldVisible) {
            OlxTheme {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SelectionChooser(
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                        label = title,
                        displayValue = displayValue,
                        actionName = stringResource(id = com.norravia.ui.R.string.choose),
                        message = message,
                        error = errorMessage,
                        isEnabled = !fieldReadOnly,
                        actionCallback = {
                            wasClicked = true
                            clickListener?.invoke()
                        },
                        isError = isError
                    )
                }
            }
        }
    }

    /**
     * Reads the bound field's value, not displayValue, so setValue changes only what is shown.
     */
    override fun getValue(): String? = parameterField?.value
    override fun setValue(value: String?) {
        displayValue = value
    }

    override fun validate(userCalled: Boolean): Boolean {
        errorMessage = ValidatorHelper.validate(context, getValue(), validator)
        // Only a non-empty message marks an error: a null or "" result counts as valid and
        // validate returns true.
        isError = errorMessage.orEmpty().isNotEmpty()
        // The listener hears the outcome only for user-initiated validation.
        if (userCalled)
            onValidationListener?.invoke(isError == false)
        return isError == false
    }

    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)
        // The label falls back to an empty string when the owner has none.
        displayValue = field.displayValue
        title = parameterFieldOwner.label.orEmpty()
        if (wasClicked) {
            validate(true)
        }
    }
}
