/*
 * Renders an editable card of four contact fields (first name, surname, phone, email) for an apply
 * form, bound to an immutable CpBasicInfoInput. Each edit builds a copy of the input with one
 * field replaced and hands it up through onBasicInfoChangeAction. The card holds no state of its
 * own, so the caller must store that copy and recompose for typed text to appear. A field shows
 * its error only while isValidating is true and that field's validity check fails. Focus changes
 * feed TrackingActions, and two previews show the card with email required and optional.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.sections.cpbasicdata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.applyform.impl.applyform.actions.TrackingActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput

/**
 * Stateless card whose fields all read from cpBasicInfoInput and report changes as whole new
 * CpBasicInfoInput values; for example, typing "A" into an empty surname sends copy(surname = "A")
 * with the other three fields unchanged.
 */
@Composable
internal fun CpBasicDataEditCard(
    cpBasicInfoInput: CpBasicInfoInput,
    isValidating: Boolean,
    isEmailOptional: Boolean,
    trackingActions: TrackingActions,
    onBasicInfoChangeAction: (CpBasicInfoInput) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Error display needs both a failed check and isValidating, so an empty first name stays
        // unmarked until the caller switches validation on.
        ApplyFormEditField(
            labelText = stringResource(R.string.jobs_af_first_name),
            errorText = stringResource(R.string.dlv_checkout_error_invalid_field),
            text = cpBasicInfoInput.firstName,
            isError = !cpBasicInfoInput.isFirstNameValid() && isValidating,
            onValueChangeAction = { onBasicInfoChangeAction(cpBasicInfoInput.copy(firstName = it)) },
            onFocusChangeAction = {
                if (it) {
                    // Gaining focus always reports false, whether or not the current value is
                    // valid.
                    trackingActions.trackNameInput(false)
                } else {
                    // The lambda captured cpBasicInfoInput at the last composition, so this check
                    // sees the value as of the latest recomposition, not any newer text.
                    if (cpBasicInfoInput.isFirstNameValid()) {
                        // Only a valid value on focus loss reports true; leaving the field invalid
                        // reports nothing.
                        trackingActions.trackNameInput(true)
                    }
                }
            }
        )
        ApplyFormEditField(
            labelText = stringResource(R.string.jobs_af_surname),
            errorText = stringResource(R.string.dlv_checkout_error_invalid_field),
            text = cpBasicInfoInput.surname,
            isError = !cpBasicInfoInput.isSurnameValid() && isValidating,
            onValueChangeAction = { onBasicInfoChangeAction(cpBasicInfoInput.copy(surname = it)) },
            onFocusChangeAction = {
                if (it) {
                    trackingActions.trackSurnameInput(false)
                } else {
                    if (cpBasicInfoInput.isSurnameValid()) {
                        trackingActions.trackSurnameInput(true)
                    }
                }
            }
        )
        // Same pattern as the name fields, but with the phone keyboard and a phone-specific error
        // message.
        ApplyFormEditField(
            labelText = stringResource(R.string.phone_number),
            errorText = stringResource(R.string.invalid_phone_no),
            text = cpBasicInfoInput.phoneNumber,
            keyboardType = KeyboardType.Phone,
            isError = !cpBasicInfoInput.isPhoneNumberValid() && isValidating,
            onValueChangeAction = { onBasicInfoChangeAction(cpBasicInfoInput.copy(phoneNumber = it)) },
            onFocusChangeAction = {
                if (it) {
                    trackingActions.trackPhoneInput(false)
                } else {
                    if (cpBasicInfoInput.isPhoneNumberValid()) {
                        trackingActions.trackPhoneInput(true)
                    }
                }
            }
        )
        // Only field that passes isOptional, which changes just its label; whether an empty email
        // counts as valid is decided by isEmailValid, not here.
        ApplyFormEditField(
            labelText = stringResource(R.string.cp_basic_email_address),
            errorText = stringResource(R.string.dlv_checkout_error_invalid_email),
            text = cpBasicInfoInput.email,
            keyboardType = KeyboardType.Email,
            isError = !cpBasicInfoInput.isEmailValid() && isValidating,
            isOptional = isEmailOptional,
            onValueChangeAction = { onBasicInfoChangeAction(cpBasicInfoInput.copy(email = it)) },
            onFocusChangeAction = {
                if (it) {
                    trackingActions.trackEmailInput(false)
                } else {
                    if (cpBasicInfoInput.isEmailValid()) {
                        trackingActions.trackEmailInput(true)
                    }
                }
            }
        )
    }
}

/**
 * Shared wrapper that turns a plain label into a required or optional label and forwards value and
 * focus events unchanged.
 */
@Composable
fun ApplyFormEditField(
    labelText: String,
    errorText: String,
    text: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    isError: Boolean,
    isOptional: Boolean = false,
    onValueChangeAction: (String) -> Unit,
    onFocusChangeAction: (Boolean) -> Unit,
) {
    // With isOptional true, label_optional_text is filled with the label and the localized
    // optional word. Otherwise required_field_text wraps the label alone.
    val label = if (isOptional) {
        stringResource(
            R.string.label_optional_text,
            labelText,
            stringResource(R.string.optional)
        )
    } else {
        stringResource(R.string.required_field_text, labelText)
    }
    // Every field uses ImeAction.Done rather than moving to the next field, and the top padding
    // spaces the stacked fields inside the card's Column.
    OlxLabeledTextField(
        modifier = Modifier.padding(top = 8.dp),
        label = label,
        errorText = errorText,
        value = text,
        isError = isError,
        onValueChange = { onValueChangeAction(it) },
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        ),
        onFocusChange = { onFocusChangeAction(it) },
    )
}

/**
 * Preview with email required and empty. No error is drawn because isValidating is false, and the
 * trailing {} drops edits, so the fields keep the values given here.
 */
@Composable
@PreviewLightDark
fun CpBasicDataEditCardEmailReqPreview() {
    OlxTheme {
        CpBasicDataEditCard(
            cpBasicInfoInput = CpBasicInfoInput(
                firstName = "John",
                surname = "Doe",
                phoneNumber = "+1234567890",
                email = ""
            ),
            isValidating = false,
            isEmailOptional = false,
            trackingActions = TrackingActions(
                trackNameInput = {},
                trackSurnameInput = {},
                trackPhoneInput = {},
                trackEmailInput = {}
            )
        ) {}
    }
}

/**
 * Same data as the required preview except isEmailOptional = true, so only the email label changes
 * to its optional form.
 */
@Composable
@PreviewLightDark
fun CpBasicDataEditCardEmailOptPreview() {
    OlxTheme {
        CpBasicDataEditCard(
            cpBasicInfoInput = CpBasicInfoInput(
                firstName = "John",
                surname = "Doe",
                phoneNumber = "+1234567890",
                email = ""
            ),
            isValidating = false,
            isEmailOptional = true,
            trackingActions = TrackingActions(
                trackNameInput = {},
                trackSurnameInput = {},
                trackPhoneInput = {},
                trackEmailInput = {}
            )
        ) {}
    }
}
