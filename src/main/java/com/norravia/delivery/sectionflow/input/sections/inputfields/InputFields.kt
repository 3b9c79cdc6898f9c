/*
 * Builds a checkout form in Jetpack Compose from a map of field types to states and keeps no state
 * of its own. InputFields walks the map in its iteration order and sends each type to a plain
 * InputField, to a combined county/city picker row, or to a shared house/apartment row. Edits,
 * focus gains and picker taps go back to the caller only as FieldsInput values through the update
 * callback. What is displayed, including validation visuals, comes from the InputFieldState values
 * passed in.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.brandPrimaryColor
import com.norravia.delivery.sectionflow.globalSecondaryColor
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation.Error
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.regular
import com.norravia.ui.R

/**
 * Shows county and city as one read-only, clickable row instead of two text fields. A tap only
 * emits OpenCityPicker, so the caller must supply both values afterwards through new states.
 */
@Composable
internal fun CityPickerField(
    countyState: InputFieldState,
    cityState: InputFieldState,
    updateField: (FieldsInput) -> Unit,
) {
    val labelCity = stringResource(R.string.dlv_checkout_city)
    val labelCounty = stringResource(R.string.dlv_checkout_county)
    val cityPickerS = stringResource(R.string.dlv_checkout_citypicker_hint)
    val labelSearch = stringResource(R.string.action_search)

    // The asterisk follows only the city field's required flag, so the county's flag has no effect
    // on this label.
    val required = cityState.required
    val labelWithAsterisk =
        if (required) "$labelCity*" else labelCity

    // The row shows an error if either part has one, but shows as valid only when both parts are
    // valid. If one part is valid and the other is neither valid nor in error, no status icon
    // appears.
    val isError = cityState.validationStatus.isError() || countyState.validationStatus.isError()
    val isShownAsValid = cityState.validationStatus.isValid() && countyState.validationStatus.isValid()
    // The hint shows only when both values are empty; county "A" with an empty city displays "A".
    val isEmpty = countyState.value.isEmpty() && cityState.value.isEmpty()

    // When both parts fail, the city's message wins and the county's is not shown.
    val validationMessageResId =
        when {
            cityState.validationStatus.isError() ->
                (cityState.validationStatus as Error).resId

            countyState.validationStatus.isError() ->
                (countyState.validationStatus as Error).resId

            else -> null
        }

    val validationMessage = validationMessageResId?.let { stringResource(id = it) }

    // County "A" and city "B" give "A, B"; an empty city drops the comma and gives just "A".
    val text =
        countyState.value + (cityState.value.takeIf { it.isNotEmpty() }?.let { ", $it" } ?: "")

    Column(
        modifier = Modifier.focusable(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Replaces the text's own semantics so accessibility services read only the label with its
        // asterisk.
        Text(
            text = labelWithAsterisk,
            modifier =
                Modifier.clearAndSetSemantics {
                    this.contentDescription = labelWithAsterisk
                },
            style = p2,
        )

        Row(
            modifier =
                Modifier
                    .padding(top = 4.dp)
                    .defaultMinSize(
                        minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight
                    )
                    .background(
                        color = tokens.fields.backgroundBrandFieldsActive,
                        shape = MaterialTheme.shapes.small
                    )
                    .fillMaxWidth()
                    .clickable(onClickLabel = labelSearch) {
                        updateField(FieldsInput.OpenCityPicker)
                    }
                    .semantics(mergeDescendants = true) {
                        role = Role.Button
                        this.contentDescription = "$labelCounty $labelCity"
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = if (isEmpty) cityPickerS else text,
                modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp, end = 4.dp),
                style =
                    p2.copy(
                        color =
                            if (isEmpty) {
                                tokens.text.textGlobalSecondary
                            } else {
                                tokens.text.textGlobalPrimary
                            }
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(verticalAlignment = Alignment.Top) {
                // The status slot exists only for the error or both-valid case, so otherwise the
                // chevron sits directly after the text.
                if (isError || isShownAsValid) {
                    Box(
                        modifier = Modifier.defaultMinSize(minWidth = 48.dp, minHeight = 48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter =
                                painterResource(
                                    if (isError) com.norravia.design.components.R.drawable.olx_ic_warning_thick_red
                                    else com.norravia.design.components.R.drawable.olx_ic_tick_activated
                                ),
                            contentDescription = null,
                        )
                    }
                }
                Box(
                    modifier = Modifier.defaultMinSize(minWidth = 48.dp, minHeight = 48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier,
                        imageVector = ImageVector.vectorResource(id = com.norravia.ui.R.drawable.olx_ic_chevron_right_thick),
                        tint = tokens.icon.iconGlobalPrimary,
                        contentDescription = null,
                    )
                }
            }
        }
        // Needs a non-blank resolved message and an Error status on either part; a blank string
        // resource would suppress the line.
        val showErrorMessage =
            validationMessage.isNullOrBlank().not() &&
                (cityState.validationStatus is Error ||
                    countyState.validationStatus is Error)
        if (showErrorMessage) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = validationMessage.orEmpty(),
                style =
                    p4.copy(color = tokens.text.textGlobalError)
            )
        }
    }
}

/**
 * Renders nothing when the state is null. It wraps each raw text change as FieldsInput.Input for
 * this type and tags the field with type.value for tests.
 */
@Composable
internal fun InputField(type: InputFieldType, state: InputFieldState?, updateState: (FieldsInput) -> Unit, modifier: Modifier = Modifier) {
    state ?: return
    val label = stringResource(type.label)
    val hint = type.hint?.let { stringResource(it) }
    val keyboardType = type.keyboardType
    val isEnabled = state.enabled

    InputFieldContent(
        label,
        state,
        { updateState(FieldsInput.Input(type, it)) },
        keyboardType,
        modifier
            .testTag(type.value)
            .onFocusChanged {
                // Reports only focus gains; losing focus sends nothing.
                if (it.isFocused) updateState(FieldsInput.FieldFocused(type))
            },
        hint = hint,
        enabled = isEnabled)
}

@Composable
private fun InputFieldContent(
    label: String,
    state: InputFieldState,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    hint: String? = null,
    enabled: Boolean = true,
) {
    val labelWithAsterisk =
        if (state.required) "$label*" else label

    // TooLong and TooShort are matched before the general Error branch so their length limit is
    // passed as a format argument. Any other Error uses its resource without arguments, and a
    // non-error status gives an empty message.
    val errorMessage = when (val validationStatus = state.validationStatus) {
        is Error.TooLong -> {
            stringResource(
                id = validationStatus.resId, validationStatus.maxLength
            )
        }

        is Error.TooShort -> {
            stringResource(
                id = validationStatus.resId, validationStatus.minLength
            )
        }

        is Error -> {
            stringResource(id = validationStatus.resId)
        }

        else -> {
            ""
        }
    }
    val value = state.value
    val isValid = state.validationStatus.isValid()
    // The prefix becomes a leading text only when present, and the hint becomes trailing text. The
    // IME Next action lets the keyboard move focus to the following field.
    OlxLabeledTextField(
        modifier = modifier,
        label = labelWithAsterisk,
        value = value,
        leadingIcon = state.prefix?.let {
            { InputFieldLeadingIcon(it) }
        },
        trailingIcon = hint?.let {
            {Text(text = it)}
        },
        isValid = isValid,
        isError = state.validationStatus is Error,
        onValueChange = onValueChange,
        errorText = errorMessage,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType, imeAction = ImeAction.Next
        )
    )
}

/**
 * The null check lets the function accept an optional prefix and simply draw nothing.
 */
@Composable
private fun InputFieldLeadingIcon(leading: String?) {
    leading ?: return
    Text(
        text = leading,
        modifier = Modifier.padding(bottom = 4.dp),
        style = p2.regular().globalSecondaryColor()
    )
}

/**
 * The Column is 24dp-spaced and the map's iteration order decides field order. Types not listed in
 * the when produce no field.
 */
@Composable
fun InputFields(fields: Map<InputFieldType, InputFieldState>, showCityPicker: Boolean = false, updateState: (FieldsInput) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        fields.entries.forEach { (key, state) ->
            when (key) {
                // The county is hidden in picker mode because the combined city row already
                // displays it.
                InputFieldType.COUNTY -> {
                    if (!showCityPicker) {
                        InputField(key, state, updateState)
                    }
                }

                // Picker mode also needs a county state. Without one, the city falls back to a
                // plain text field even when showCityPicker is true.
                InputFieldType.CITY -> {
                    val countyState = fields[InputFieldType.COUNTY]
                    if (showCityPicker && countyState != null) {
                        CityPickerField(countyState, state, updateState)
                    } else {
                        InputField(key, state, updateState)
                    }
                }

                InputFieldType.ADDRESS_LINE,InputFieldType.STREET, InputFieldType.POSTAL_CODE, InputFieldType.COMPANY, InputFieldType.EMAIL, InputFieldType.PHONE_NUMBER, InputFieldType.FIRSTNAME, InputFieldType.LASTNAME, InputFieldType.TAX_ID -> {
                    InputField(key, state, updateState)
                }

                // House number and apartment number share one row at equal weight, so each takes
                // half the width minus the 8dp gap. With no apartment entry, the house number
                // fills the row.
                InputFieldType.HOUSE_NUMBER -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        InputField(key, state, updateState, modifier = Modifier.weight(1f))
                        fields[InputFieldType.APARTMENT_NUMBER]?.let {
                            InputField(InputFieldType.APARTMENT_NUMBER, it, updateState, modifier = Modifier.weight(1f))
                        }
                    }
                }
                // The apartment number is drawn only inside the house number row. A map without
                // HOUSE_NUMBER therefore never shows it.
                InputFieldType.APARTMENT_NUMBER -> {}
                else -> {}
            }
        }
        // Drawn after every field regardless of whether any field is required.
        RequiredFieldsExplanation()
    }
}

@Preview
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewCityPicker() {
    OlxTheme {

    }
}

/**
 * Uses a smaller p4 style in the brand primary color so the note stands apart from field labels.
 */
@Composable
private fun RequiredFieldsExplanation() {
    Text(
        text = stringResource(R.string.dlv_checkout_required_fields_description),
        style = p4.regular().brandPrimaryColor()
    )
}
