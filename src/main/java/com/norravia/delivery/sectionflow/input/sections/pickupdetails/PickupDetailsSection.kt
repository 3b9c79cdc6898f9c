/*
 * Renders a pickup section with a title, an optional warning banner and up to two tappable fields,
 * one for date and one for time, built from state objects the caller supplies.
 * PickupDetailsSection hands the nullable date and time states down, and each present field is
 * drawn by PickupDetailsField and then followed by its own error line. The fields hold no editable
 * text: a tap sends PickupDetailsInput.OpenDateTimePicker with DATE or TIME through the callback.
 * The caller owns the state and recomposes with a new formattedValue and validationStatus. The
 * validation status drives both the icon at the end of the row and the error message under it.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.SectionInput
import com.norravia.delivery.sectionflow.input.InputSectionLayout
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import com.norravia.delivery.sectionflow.input.sections.inputfields.isError
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.DateFieldState
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.FieldState
import com.norravia.delivery.sectionflow.input.sections.pickupdetails.state.TimeFieldState
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.common.PreviewLightDark
import com.norravia.ui.R

@Composable
fun PickupDetailsSection(
    sectionData: PickupDetailsSectionData,
    updateState: (SectionInput) -> Unit
) {
    InputSectionLayout(
        title = stringResource(id = R.string.dlv_confirmation_pickup_time_title),
        subtitle = stringResource(id = R.string.dlv_confirmation_pickup_time_subtitle)
    ) {
        // The banner appears only when errorTextId is set, and its 24dp bottom padding keeps it
        // apart from the first field.
        sectionData.errorTextId?.let {
            OlxBanner(
                modifier = Modifier.padding(bottom = 24.dp),
                text = stringResource(it),
                variant = BannerVariant.WARNING,
                icon = R.drawable.olx_ic_banner_warning
            )
        }
        // The SectionInput callback is accepted where a PickupDetailsInput callback is expected,
        // so every event a field emits is a PickupDetailsInput.
        PickupDetails(
            sectionData.pickupDateField,
            sectionData.pickupTimeField,
            updateState
        )
    }
}

@Composable
private fun PickupDetails(
    pickupDateField: DateFieldState?,
    pickupTimeField: TimeFieldState?,
    updateState: (PickupDetailsInput) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each field is skipped entirely when its state is null, so a section with both states
        // null shows only the title, subtitle and possibly the banner; the error line is drawn for
        // the date field as well, despite the helper's name.
        pickupDateField?.let {
            PickupDateField(it, updateState)
            PickupTimeError(pickupDateField)
        }
        pickupTimeField?.let {
            PickupTimeField(it, updateState)
            PickupTimeError(pickupTimeField)
        }
    }
}

@Composable
internal fun PickupDateField(
    pickupDateState: DateFieldState,
    updateField: (PickupDetailsInput) -> Unit
) {
    PickupDetailsField(
        state = pickupDateState,
        label = stringResource(id = R.string.dlv_confirmation_pickup_date_field_label),
        hint = stringResource(id = R.string.dlv_confirmation_pickup_date_field_hint),
        updateField = updateField,
        type = DateTimeValueType.DATE
    )
}

@Composable
internal fun PickupTimeField(
    pickupTimeState: TimeFieldState,
    updateField: (PickupDetailsInput) -> Unit
) {
    // The 24dp top padding separates the time field from whatever the date field renders above it,
    // including its error line.
    PickupDetailsField(
        modifier = Modifier.padding(top = 24.dp),
        state = pickupTimeState,
        label = stringResource(id = R.string.dlv_confirmation_pickup_time_field_label),
        hint = stringResource(id = R.string.dlv_confirmation_pickup_time_field_hint),
        updateField = updateField,
        type = DateTimeValueType.TIME
    )
}

/**
 * The label, value and chevron colours all switch together on state.enabled, and a disabled field
 * also stops reacting to taps.
 */
@Composable
private fun PickupDetailsField(
    state: FieldState,
    label: String,
    hint: String,
    modifier: Modifier = Modifier,
    updateField: (PickupDetailsInput) -> Unit,
    type: DateTimeValueType
) {
    // A required field gets an asterisk appended, so a label of "Time" is shown as "Time*".
    val requirementLabel = if (state.required) {
        "$label*"
    } else {
        label
    }
    val value = state.formattedValue
    val isEnabled = state.enabled
    // An empty formattedValue shows the hint in the same text slot: "" displays the hint, while
    // "10:00" displays "10:00".
    val hintTextValue = if (value.isEmpty()) hint else value
    val hintTextColor = if (isEnabled) {
        tokens.text.textGlobalPrimary
    } else {
        tokens.text.textGlobalSecondary
    }

    val valueTextColor = if (isEnabled) {
        tokens.text.textGlobalPrimary
    } else {
        tokens.text.textGlobalSecondary
    }

    val chevronIconColor = if (isEnabled) {
        tokens.text.textGlobalPrimary
    } else {
        tokens.text.textGlobalSecondary
    }

    Column(
        modifier = modifier.focusable(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clearAndSetSemantics replaces the Text's own semantics, so accessibility services
        // announce the label including its asterisk.
        Text(
            text = requirementLabel,
            modifier = Modifier.clearAndSetSemantics {
                contentDescription = requirementLabel
            },
            style = p2.copy(color = hintTextColor)
        )
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .defaultMinSize(
                    TextFieldDefaults.MinWidth,
                    TextFieldDefaults.MinHeight
                )
                .background(
                    tokens.fields.backgroundBrandFieldsActive,
                    MaterialTheme.shapes.small
                )
                .fillMaxWidth()
                .clickable(enabled = isEnabled) {
                    // The type tells the receiver which picker to open, so the date field sends
                    // DATE and the time field sends TIME.
                    updateField(PickupDetailsInput.OpenDateTimePicker(type))
                }
                .semantics(mergeDescendants = true) {
                    role = Role.Button
                    contentDescription = label
                },
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {

            // The weight lets the text take the space left beside the icons, and a single line
            // with ellipsis keeps long values from pushing the icons out of the row.
            Text(
                text = hintTextValue, Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = p2.copy(color = valueTextColor)
            )
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // The status icon is drawn only when validationStatus is non-null, so a field
                // without a status shows just the chevron.
                state.validationStatus?.let {
                    ValidationIcon(
                        it
                    )
                }
                // The 48dp minimum box gives the chevron the same footprint as the validation icon
                // box.
                Box(
                    modifier = Modifier.defaultMinSize(48.dp, 48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        ImageVector.vectorResource(R.drawable.olx_ic_chevron_right_thick),
                        contentDescription = null,
                        tint = chevronIconColor
                    )
                }
            }
        }

    }

}

@Composable
private fun PickupTimeError(pickupTimeField: FieldState) {
    val textError = getErrorText(pickupTimeField)

    textError?.let { errorText ->
        if (errorText.isNotBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorText,
                style = p4.copy(color = tokens.text.textGlobalError)
            )
        }
    }
}

@Composable
private fun getErrorText(state: FieldState): String? {
    val validation = state.validationStatus

    return if (validation is InputFieldValidation.Error) {
        if (validation.isError()) {
            stringResource(R.string.dlv_confirmation_pickup_details_field_required_error)
        } else {
            null
        }
    } else {
        null
    }
}

@Composable
fun ValidationIcon(validation: InputFieldValidation) {
    val iconRes = when {
        validation.isError() -> com.norravia.design.components.R.drawable.olx_ic_warning_thick_red
        else -> com.norravia.design.components.R.drawable.olx_ic_tick_activated
    }

    Box(
        modifier = Modifier.defaultMinSize(48.dp, 48.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null
        )
    }

}

@PreviewLightDark
@Composable
private fun EmptyPreview() {
    // Renders the default PickupDetailsSectionData with a no-op callback.
    OlxTheme {
        PickupDetailsSection(
            PickupDetailsSectionData(),
            updateState = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun EmptyRequiredPreview() {
    OlxTheme {
        // A required date field with a Required error and a section error id shows the banner, the
        // asterisk, the hint text, the warning icon and the required message together; no time
        // field is drawn.
        PickupDetailsSection(
            PickupDetailsSectionData(
                pickupDateField = DateFieldState(
                    required = true,
                    validationStatus = InputFieldValidation.Error.Required,
                ),
                errorTextId = R.string.dlv_confirmation_pickup_details_section_error
            ),
            updateState = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun FilledPreview() {
    OlxTheme {
        // Both fields have values but no validation status, so each row shows its value and only
        // the chevron.
        PickupDetailsSection(
            PickupDetailsSectionData(
                pickupDateField = DateFieldState(
                    formattedValue = "1 Jan 2020"
                ),
                pickupTimeField = TimeFieldState(
                    formattedValue = "10:00",
                )
            ),
            updateState = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun SuccessPreview() {
    OlxTheme {
        // Valid status on both fields routes through ValidationIcon to pick the end icon, and
        // getErrorText yields null, so no message line appears.
        PickupDetailsSection(
            PickupDetailsSectionData(
                pickupDateField = DateFieldState(
                    validationStatus = InputFieldValidation.Valid,
                    formattedValue = "1 Jan 2020"
                ),
                pickupTimeField = TimeFieldState(
                    validationStatus = InputFieldValidation.Valid,
                    formattedValue = "10:00",
                )
            ),
            updateState = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun FailedPreview() {
    OlxTheme {
        // Empty formattedValue makes both rows fall back to their hints, and the Required errors
        // add the warning icon and the required message under each field.
        PickupDetailsSection(
            PickupDetailsSectionData(
                pickupDateField = DateFieldState(
                    validationStatus = InputFieldValidation.Error.Required,
                    formattedValue = ""
                ),
                pickupTimeField = TimeFieldState(
                    validationStatus = InputFieldValidation.Error.Required,
                    formattedValue = "",
                )
            ),
            updateState = {}
        )
    }
}
