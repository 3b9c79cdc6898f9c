/*
 * Wraps a searchable dropdown as a posting input for a ValueParameterField. setParameterField
 * loads the options, title, initial selection and colour-swatch flag, then validates; a user
 * selection updates selectedValue, revalidates and fires the change callback. Visibility, error
 * state, label, validator and listeners come from the delegated ParameterFieldOwner. When a
 * tracker is set, opening the menu, choosing a value and searching without a match each post an
 * event whose name depends on isEditMode. Because data, selectedValue and title are Compose state,
 * assigning them recomposes Content.
 */
package pl.velvolin.widgets.inputs.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.common.util.Tracker
import com.norravia.design.components.DropdownSearchMenu
import com.norravia.design.core.compose.OlxTheme
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.ParameterFieldOwner
import com.syletia.olx.posting.widgets.ParameterFieldOwnerImpl
import com.syletia.olx.posting.widgets.PostingInput
import com.syletia.posting.ui.backgroundColors
import com.syletia.posting.ui.backgroundGradients
import pl.norravia.validators.multi.StringMultiValidator
import pl.velvolin.data.fields.ValueParameterField
import pl.velvolin.tracker2.extensions.postingEvent
import pl.velvolin.widgets.inputs.validator.ValidatorHelper

/**
 * Unless one is passed in, each view gets its own ParameterFieldOwnerImpl, so fieldVisible,
 * isError, errorMessage, label and validator are read from and written to that object.
 */
class DropDownSearchMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val parameterFieldOwner: ParameterFieldOwner = ParameterFieldOwnerImpl(),
) : AbstractComposeView(context, attrs, defStyleAttr),
    PostingInput,
    ParameterFieldOwner by parameterFieldOwner {

    companion object {
        /**
         * Compared with field.key in setParameterField to turn on the colour swatch beside each
         * option.
         */
        private const val KEY_COLORFASHION = "colorfashion"
    }

    /**
     * Options handed straight to the dropdown; they are replaced as a whole map, not edited in
     * place.
     */
    var data: Map<String, String> by mutableStateOf(emptyMap())
    var selectedValue: String? by mutableStateOf(null)
    var title: String by mutableStateOf("")
    /**
     * Plain field, not Compose state, read each time an event is posted to pick between posting
     * and editing event names.
     */
    var isEditMode = false

    var trackerHelper: Tracker? = null

    /**
     * Set only in setParameterField, in the same step that assigns data and title.
     */
    private var isFashion = false

    @Composable
    override fun Content() {
        // When the field is hidden, nothing is composed at all.
        if (fieldVisible) {
            OlxTheme {
                DropdownSearchMenu(
                    title = title,
                    placeholder = stringResource(com.norravia.ui.R.string.choose),
                    error = isError == true,
                    errorMessage = errorMessage,
                    data = data,
                    onSelectChange = {
                        trackerHelper?.run {
                            // Tracking runs before selectedValue changes; the chosen value itself
                            // is sent as the donor vehicle.
                            postingEvent(getEventName(
                                isEditMode,
                                "posting_donor_vehicle_valid",
                                "editing_donor_vehicle_valid"
                            ),
                                isEditMode) {
                                donorVehicle(it)
                            }
                        }
                        selectedValue = it
                        validate()
                        callOnChange()
                    },
                    suffixContent = {
                        // Colour swatch shown only for fashion colour fields
                        val brush: Brush? = backgroundGradients[it]

                        if (isFashion) Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(32.dp)
                                .clip(CircleShape)
                                .then(
                                    if (brush == null) Modifier.background(backgroundColors[it] ?: Color.DarkGray) else Modifier.background(
                                        brush
                                    )
                                )
                        )
                    },
                    onClick = {
                        trackerHelper?.run {
                            // Opening the menu logs the value selected before any change; string
                            // templating turns a null selection into the text null.
                            postingEvent(getEventName(
                                isEditMode,
                                "posting_donor_vehicle_start",
                                "editing_donor_vehicle_start"
                            ),
                                isEditMode) {
                                donorVehicle("$selectedValue")
                            }
                        }
                    },
                    onSearchTextNotFound = {
                        trackerHelper?.run {
                            postingEvent(getEventName(
                                isEditMode,
                                "posting_donor_vehicle_search_no_result",
                                "editing_donor_vehicle_search_no_result"
                            ),
                                isEditMode) {
                                // Records the search text that matched no option under the keyword
                                // key of the event.
                                data["keyword"] = it
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * For example, with isEditMode true and the pair posting_donor_vehicle_start and
     * editing_donor_vehicle_start, the editing name is returned.
     */
    private fun getEventName(isEditMode: Boolean, postingEventName: String, editingEventName: String) = when (isEditMode) {
        true -> {
            editingEventName
        }

        else -> {
            postingEventName
        }
    }


    override fun getValue(): String? {
        return selectedValue
    }

    /**
     * The owner is updated first so that label and validator, read below, already reflect the new
     * field. Other field types only update the owner and leave options, title and selection as
     * they were.
     */
    override fun setParameterField(field: ParameterField) {
        parameterFieldOwner.setParameterField(field)

        if (field is ValueParameterField) {
            data = field.getValues().vals
            isFashion = field.key == KEY_COLORFASHION
            title = label ?: ""
            setValue(field.value)

            // Runs after setValue so the check covers the field's stored value.
            validate()
        }
    }

    /**
     * Only stores the value; unlike a user selection, it neither validates nor calls the change
     * callback.
     */
    override fun setValue(value: String?) {
        selectedValue = value
    }

    override fun validate(userCalled: Boolean): Boolean {
        // The message text decides the result: an empty or null message means valid.
        errorMessage = ValidatorHelper.validate(context, getValue(), validator)

        isError = !errorMessage.isNullOrEmpty()

        // The listener is told only on user-requested validation and receives whether the value
        // passed.
        if (userCalled) onValidationListener?.let { it(isError == false) }

        // Compares with false because isError is a nullable Boolean.
        return isError == false
    }
}
