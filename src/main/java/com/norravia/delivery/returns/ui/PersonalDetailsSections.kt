/*
 * Renders a personal-details block in two forms: a read-only summary and an input form. Both
 * receive the name, email and phone values as flows from the caller and collect them as Compose
 * state, so each new emission recomposes the affected text. The summary only reads its flows; it
 * returns control through switchToEditPage and also scrolls a caller-owned ScrollState back to the
 * top. The form writes every keystroke straight into the caller's MutableStateFlow and reads
 * separate validity flags back, and it shows error styling only once the caller sets the
 * backend-validation flag. Two previews render each form with sample values.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows the four values as plain text with no input fields. The only interaction is the edit icon
 * in the header, which hands control to the caller through switchToEditPage.
 */
@Composable
fun EditablePersonalDetailsSection(
    firstName: StateFlow<String>,
    lastName: StateFlow<String>,
    email: StateFlow<String>,
    phoneNumber: StateFlow<String>,
    scrollState: ScrollState,
    switchToEditPage: () -> Unit,
) {
    // animateScrollTo is a suspend function and the click lambda is not a coroutine, so it needs a
    // scope. A scope remembered here is tied to this composition, so a running scroll is cancelled
    // if the section leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // collectAsState starts from the StateFlow's current value, so the first frame already shows
    // the caller's text instead of an empty value.
    val firstNameValue by firstName.collectAsState()
    val lastNameValue by lastName.collectAsState()
    val emailValue by email.collectAsState()
    val phoneNumberValue by phoneNumber.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row with the title at the start and the edit icon pushed to the far end.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.sd_returns_confirmation_personal_details),
                textAlign = TextAlign.Start,
                style = bold(h4).copy(color = LocalOlxColors.current.olxCharcoal),
            )
            // The weighted Spacer takes all width the title leaves free. Without it the icon would
            // sit directly after the title text.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // The page switch is requested first, and the scroll is launched
                        // afterwards. animateScrollTo(0) animates the shared ScrollState from
                        // wherever it is back to offset 0.
                        switchToEditPage()
                        coroutineScope.launch {
                            scrollState.animateScrollTo(0)
                        }
                    },
            )
        }
        // The top padding is 20 on the first row and 12 on the rest, and the bottom padding is 12
        // except for the last row. Because padding comes before background in the chain, the white
        // background fills only the area inside the padding, and the Column's own white background
        // shows around it.
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp)
                .background(LocalOlxColors.current.olxWhite),
            titleElementId = R.string.first_name,
            text = firstNameValue,
            style = p3,
        )
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .background(LocalOlxColors.current.olxWhite),
            titleElementId = com.norravia.ui.R.string.dlv_user_lastname,
            text = lastNameValue,
            style = p3,
        )
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .background(LocalOlxColors.current.olxWhite),
            titleElementId = com.norravia.ui.R.string.your_email,
            text = emailValue,
            style = p3,
        )
        // The last row takes 16 bottom padding to close the block and passes isLast = true.
        // Whatever isLast changes is decided inside TitleElementPair.
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .background(LocalOlxColors.current.olxWhite),
            titleElementId = com.norravia.ui.R.string.enter_your_phone_number,
            text = phoneNumberValue,
            style = p3, isLast = true
        )
    }
}

/**
 * Input form for the same four values. Each field reads its flow and writes edits back to it. The
 * validity flags and the backend flag are only read here; nothing in this function changes them,
 * so the caller must keep them in step with the values.
 */
@Composable
fun PersonalDetailsSection(
    firstName: MutableStateFlow<String>,
    isFirstNameValid: StateFlow<Boolean>,
    lastName: MutableStateFlow<String>,
    isLastNameValid: StateFlow<Boolean>,
    email: MutableStateFlow<String>,
    isEmailValid: StateFlow<Boolean>,
    phoneNumber: MutableStateFlow<String>,
    isPhoneNumberValid: StateFlow<Boolean>,
    isBackendValidationHappened: StateFlow<Boolean>,
) {
    val firstNameValue by firstName.collectAsState()
    val lastNameValue by lastName.collectAsState()
    val emailValue by email.collectAsState()
    val phoneNumberValue by phoneNumber.collectAsState()
    val firstNameValidation by isFirstNameValid.collectAsState()
    val lastNameValidation by isLastNameValid.collectAsState()
    val emailValidation by isEmailValid.collectAsState()
    val phoneNumberValidation by isPhoneNumberValid.collectAsState()
    // This flag gates every error state. If it is false, an invalid field looks neutral and shows
    // no message. If it is true and, for example, isEmailValid is false, the email field gets
    // isError and the red not-valid-email text appears.
    val backendValidatedHappened by isBackendValidationHappened.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.sd_returns_confirmation_personal_details),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 24.dp),
            style = bold(h4),
        )
        // Each field follows the same pattern: a label, then the field indented 16 on both sides,
        // then an optional red message. Every label after the first adds 24 top padding to
        // separate the groups.
        Text(
            text = stringResource(id = R.string.sd_returns_confirmation_first_name),
            modifier = Modifier.padding(start = 16.dp),
            style = p3,
        )
        // A text keyboard with a Next action, so the IME offers to move focus on instead of
        // closing.
        val firstNameTextFieldOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
        // onValueChange writes directly into the caller's flow, and the field has no local copy.
        // The typed text appears only after the flow emits it back through firstNameValue.
        // isSuccess is not gated by the backend flag, so a valid value shows the success state at
        // once.
        OlxTextField(
            value = firstNameValue,
            onValueChange = { firstName.value = it },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            isError = backendValidatedHappened && !firstNameValidation,
            isSuccess = firstNameValidation,
            keyboardOptions = firstNameTextFieldOptions,
            singleLine = true,
        )
        // The message appears under exactly the same condition as isError above, so the red border
        // and the text always show together.
        if (backendValidatedHappened && !firstNameValidation) Text(
            text = stringResource(id = R.string.sd_returns_not_filled_required_field),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            style = p4.copy(color = LocalOlxColors.current.olxRedPrimary),
        )
        Text(
            text = stringResource(id = R.string.sd_returns_confirmation_last_name),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            style = p3,
        )
        val lastNameTextFieldOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
        OlxTextField(
            value = lastNameValue,
            onValueChange = { lastName.value = it },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            isError = backendValidatedHappened && !lastNameValidation,
            isSuccess = lastNameValidation,
            keyboardOptions = lastNameTextFieldOptions,
            singleLine = true,
        )
        // The last-name message uses the same required-field text as first name.
        if (backendValidatedHappened && !lastNameValidation) Text(
            text = stringResource(id = R.string.sd_returns_not_filled_required_field),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            style = p4.copy(color = LocalOlxColors.current.olxRedPrimary),
        )
        Text(
            text = stringResource(id = R.string.sd_returns_confirmation_email),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            style = p3,
        )
        // An ASCII keyboard for the email field, also with a Next action.
        val emailTextFieldOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next
        )
        OlxTextField(
            value = emailValue,
            onValueChange = { email.value = it },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            isError = backendValidatedHappened && !emailValidation,
            isSuccess = emailValidation,
            keyboardOptions = emailTextFieldOptions,
            singleLine = true,
        )
        // Email uses its own not-valid message instead of the required-field text, even though it
        // is gated the same way.
        if (backendValidatedHappened && !emailValidation) Text(
            text = stringResource(id = R.string.sd_returns_not_valid_email),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            style = p4.copy(color = LocalOlxColors.current.olxRedPrimary),
        )
        Text(
            text = stringResource(id = R.string.sd_returns_confirmation_phone_number),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            style = p3,
        )
        val phoneNumberTextFieldOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next
        )
        // The "+" is drawn only as a leading icon and is never written to phoneNumber, so the flow
        // holds only what the user types after it.
        OlxTextField(
            value = phoneNumberValue,
            onValueChange = { phoneNumber.value = it },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            leadingIcon = { Text(text = "+", style = p3) },
            isError = backendValidatedHappened && !phoneNumberValidation,
            isSuccess = phoneNumberValidation,
            keyboardOptions = phoneNumberTextFieldOptions,
            singleLine = true,
        )
        // Only the phone error carries bottom padding, because it is the last element of the
        // column; otherwise a Spacer with the same bottom padding takes its place.
        if (backendValidatedHappened && !phoneNumberValidation) Text(
            text = stringResource(id = R.string.sd_returns_phone_number_not_valid),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
            style = p4.copy(color = LocalOlxColors.current.olxRedPrimary),
        )
        else Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}

/**
 * Preview with fixed flows and a ScrollState at 0. The edit callback does nothing, so a tap only
 * triggers the scroll.
 */
@Preview
@Composable
private fun PreviewEditablePersonalDetailsSection() {
    OlxTheme {
        EditablePersonalDetailsSection(
            firstName = MutableStateFlow("Alex"),
            lastName = MutableStateFlow("Brown"),
            email = MutableStateFlow("user@mail.example"),
            phoneNumber = MutableStateFlow("+15550000000"),
            scrollState = ScrollState(0),
            switchToEditPage = {},
        )
    }
}

/**
 * All flags are valid and the backend flag is false. The preview therefore shows the success state
 * on every field, no error messages, and the trailing Spacer instead of the phone error.
 */
@Preview
@Composable
private fun PreviewPersonalDetailsSection() {
    OlxTheme {
        PersonalDetailsSection(
            firstName = MutableStateFlow("Alex"),
            isFirstNameValid = MutableStateFlow(true),
            lastName = MutableStateFlow("Brown"),
            isLastNameValid = MutableStateFlow(true),
            email = MutableStateFlow("user@mail.example"),
            isEmailValid = MutableStateFlow(true),
            phoneNumber = MutableStateFlow("+15550000000"),
            isPhoneNumberValid = MutableStateFlow(true),
            isBackendValidationHappened = MutableStateFlow(false),
        )
    }
}
