/*
 * Renders a seller's personal details (first name, last name, email, phone) in two forms: a
 * read-only summary with an edit icon, and an editable form. Both collect StateFlows with
 * lifecycle awareness and recompose when the flows change. The form writes each keystroke straight
 * back into the MutableStateFlow it was given, and reads separate validity flags. Error styling
 * and messages appear only when isBackendValidationHappened is true and that field's flag is
 * false. The form also publishes its vertical offset into scrollPosition; the summary resets a
 * shared ScrollState to the top after calling switchToEditPage.
 */
package com.norravia.delivery.returns.ui.components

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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.ui.details.components.TitleElementPair
import com.norravia.design.components.OlxTextField
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R as UiR
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Preview with the same fixed text in every field, so the read-only layout shows four filled rows
 * and an empty ScrollState at offset 0.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSellerEditablePersonalDetailsSection() {
    OlxTheme {
        SellerEditablePersonalDetailsSection(
            firstName = MutableStateFlow("Jane"),
            lastName = MutableStateFlow("Jane"),
            email = MutableStateFlow("Jane"),
            phoneNumber = MutableStateFlow("Jane"),
            scrollState = ScrollState(0),
            switchToEditPage = {}
        )
    }
}

/**
 * Read-only summary: the four value flows are typed as StateFlow, so this composable can only
 * display them. Edits happen elsewhere, reached through switchToEditPage.
 */
@Composable
fun SellerEditablePersonalDetailsSection(
    firstName: StateFlow<String>,
    lastName: StateFlow<String>,
    email: StateFlow<String>,
    phoneNumber: StateFlow<String>,
    scrollState: ScrollState,
    switchToEditPage: () -> Unit
) {
    // The scope is bound to this composition and is cancelled when the section leaves it. It is
    // needed because animateScrollTo is a suspend call and the clickable lambda is not.
    val coroutineScope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below STARTED. Reading .value below subscribes the
    // composable, so any new emission recomposes the matching row.
    val firstNameValue = firstName.collectAsStateWithLifecycle()
    val lastNameValue = lastName.collectAsStateWithLifecycle()
    val emailValue = email.collectAsStateWithLifecycle()
    val phoneNumberValue = phoneNumber.collectAsStateWithLifecycle()

    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row: the title sits at the start, and the edit icon is pushed to the far end by
        // the weighted spacer.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = UiR.string.sd_returns_confirmation_personal_details),
                textAlign = TextAlign.Start,
                style = h4.bold().copy(color = LocalOlxColors.current.olxCharcoal)
            )

            // A weight of 1f takes all the width left after the title and icon are measured, which
            // pins the icon to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // With a null contentDescription, accessibility services treat the icon as decorative,
            // even though it is the only trigger for switchToEditPage.
            Image(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.CenterVertically)
                    .clickable {
                        // The callback runs first and synchronously. The scroll is then launched
                        // and animates the passed ScrollState to offset 0, so the user ends up at
                        // the top regardless of where the icon was tapped.
                        switchToEditPage()
                        coroutineScope.launch {
                            scrollState.animateScrollTo(0)
                        }
                    }
            )
        }

        // Padding comes before background, so the white fill covers only the inner area. Vertical
        // gaps add up between rows: 20dp below the header here, then 12dp bottom plus 12dp top,
        // which gives 24dp between each pair of rows.
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp)
                .background(LocalOlxColors.current.olxWhite),
            title = stringResource(id = UiR.string.first_name),
            value = firstNameValue.value,
            titleStyle = p3,
            showDisclaimer = false
        )

        // The fully qualified com.norravia.ui.R refers to the same class that the file imports as
        // UiR.
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .background(LocalOlxColors.current.olxWhite),
            title = stringResource(id = com.norravia.ui.R.string.dlv_user_lastname),
            value = lastNameValue.value,
            titleStyle = p3,
            showDisclaimer = false
        )

        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .background(LocalOlxColors.current.olxWhite),
            title = stringResource(id = UiR.string.your_email),
            value = emailValue.value,
            titleStyle = p3,
            showDisclaimer = false
        )

        // Only the phone row passes showDisclaimer = true. Its 16dp bottom padding closes the
        // section.
        TitleElementPair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
                .background(LocalOlxColors.current.olxWhite),
            title = stringResource(id = UiR.string.enter_your_phone_number),
            value = phoneNumberValue.value,
            titleStyle = p3,
            showDisclaimer = true
        )
    }
}

/**
 * Every validity flag and isBackendValidationHappened are false, so the preview shows no success
 * or error states, and the phone field starts empty.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSellerPersonalDetailsSection() {
    OlxTheme {
        SellerPersonalDetailsSection(
            firstName = MutableStateFlow("Jane"),
            isFirstNameValid = MutableStateFlow(false),
            lastName = MutableStateFlow("Jane"),
            isLastNameValid = MutableStateFlow(false),
            email = MutableStateFlow("Jane"),
            isEmailValid = MutableStateFlow(false),
            phoneNumber = MutableStateFlow(""),
            isPhoneNumberValid = MutableStateFlow(false),
            isBackendValidationHappened = MutableStateFlow(false),
            scrollPosition = MutableStateFlow(0F)
        )
    }
}

/**
 * Editable form. Values are MutableStateFlow because each OlxTextField's onValueChange assigns the
 * new text directly, and that write flows back through the collected state as the field's value.
 * Validity flags and isBackendValidationHappened are only read here.
 */
@Composable
fun SellerPersonalDetailsSection(
    firstName: MutableStateFlow<String>,
    isFirstNameValid: StateFlow<Boolean>,
    lastName: MutableStateFlow<String>,
    isLastNameValid: StateFlow<Boolean>,
    email: MutableStateFlow<String>,
    isEmailValid: StateFlow<Boolean>,
    phoneNumber: MutableStateFlow<String>,
    isPhoneNumberValid: StateFlow<Boolean>,
    isBackendValidationHappened: StateFlow<Boolean>,
    scrollPosition: MutableStateFlow<Float>,
) {
    // Each collected State is read during composition. A change to any value or flag recomposes
    // the whole section.
    val firstNameValue = firstName.collectAsStateWithLifecycle()
    val lastNameValue = lastName.collectAsStateWithLifecycle()
    val emailValue = email.collectAsStateWithLifecycle()
    val phoneNumberValue = phoneNumber.collectAsStateWithLifecycle()
    val isFirstNameValidValue = isFirstNameValid.collectAsStateWithLifecycle()
    val isLastNameValidValue = isLastNameValid.collectAsStateWithLifecycle()
    val isEmailValidValue = isEmailValid.collectAsStateWithLifecycle()
    val isPhoneNumberValidValue = isPhoneNumberValid.collectAsStateWithLifecycle()
    // This single flag gates every error style and error message in the form.
    val isBackendValidationHappenedValue = isBackendValidationHappened.collectAsStateWithLifecycle()

    // onGloballyPositioned fires after each layout pass. positionInParent().y is in pixels, so a
    // section placed 600px below its parent's top writes 600f. The write repeats whenever layout
    // runs again.
    Column(
        Modifier
            .fillMaxWidth()
            .background(LocalOlxColors.current.olxWhite)
            // Publishes the section's vertical offset so the parent can scroll to it
            .onGloballyPositioned { coordinates ->
                scrollPosition.value = coordinates.positionInParent().y
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = UiR.string.sd_returns_confirmation_personal_details),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 24.dp),
            style = h4.bold()
        )

        Text(
            text = stringResource(id = UiR.string.sd_returns_confirmation_first_name),
            modifier = Modifier.padding(start = 16.dp),
            style = p3,
        )

        // Every field, including the last one (phone), requests ImeAction.Next.
        val firstNameOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        )

        // isSuccess follows validity alone, while isError also needs the flag. With the flag false
        // and invalid input, neither state is shown. With the flag true and invalid input, the
        // error state is shown. Valid input shows success whether or not the flag is set.
        OlxTextField(
            value = firstNameValue.value,
            onValueChange = {
                firstName.value = it
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            isError = isBackendValidationHappenedValue.value && !isFirstNameValidValue.value,
            isSuccess = isFirstNameValidValue.value,
            keyboardOptions = firstNameOptions,
            verticalSpacing = true,
        )

        // This uses the same condition as isError, so the red message and the field's error state
        // always appear together.
        if (isBackendValidationHappenedValue.value && !isFirstNameValidValue.value) {
            Text(
                text = stringResource(id = UiR.string.sd_returns_not_filled_required_field),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = p4.copy(color = LocalOlxColors.current.olxRedPrimary)
            )
        }

        Text(
            text = stringResource(id = UiR.string.sd_returns_confirmation_last_name),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            style = p3,
        )

        // Same options as the first name field. Each field builds its own KeyboardOptions copy on
        // every composition.
        val lastNameOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
        )

        OlxTextField(
            value = lastNameValue.value,
            onValueChange = {
                lastName.value = it
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            isError = isBackendValidationHappenedValue.value && !isLastNameValidValue.value,
            isSuccess = isLastNameValidValue.value,
            keyboardOptions = lastNameOptions,
            verticalSpacing = true,
        )

        // Shares the required-field message with first name. Email and phone each use their own
        // message string.
        if (isBackendValidationHappenedValue.value && !isLastNameValidValue.value) {
            Text(
                text = stringResource(id = UiR.string.sd_returns_not_filled_required_field),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = p4.copy(color = LocalOlxColors.current.olxRedPrimary)
            )
        }

        Text(
            text = stringResource(id = UiR.string.sd_returns_confirmation_email),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            style = p3
        )

        // An ASCII keyboard rather than an email keyboard type. Input is not filtered, so any text
        // still reaches the flow.
        val emailOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Ascii,
            imeAction = ImeAction.Next,
        )

        OlxTextField(
            value = emailValue.value,
            onValueChange = {
                email.value = it
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            isError = isBackendValidationHappenedValue.value && !isEmailValidValue.value,
            isSuccess = isEmailValidValue.value,
            keyboardOptions = emailOptions,
            verticalSpacing = true,
        )

        // Shows sd_returns_not_valid_email instead of the generic required-field text. It appears
        // under the same flag-and-invalid condition as the field's error state.
        if (isBackendValidationHappenedValue.value && !isEmailValidValue.value) {
            Text(
                text = stringResource(id = UiR.string.sd_returns_not_valid_email),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                style = p4.copy(color = LocalOlxColors.current.olxRedPrimary)
            )
        }

        Text(
            text = stringResource(id = UiR.string.sd_returns_confirmation_phone_number),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            style = p3
        )

        val phoneOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next,
        )

        // The "+48" leading text is only displayed. phoneNumber holds just what the user typed,
        // without the prefix.
        OlxTextField(
            value = phoneNumberValue.value,
            onValueChange = {
                phoneNumber.value = it
            },
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            leadingIcon = {
                Text(text = "+48", style = p3)
            },
            isError = isBackendValidationHappenedValue.value && !isPhoneNumberValidValue.value,
            isSuccess = isPhoneNumberValidValue.value,
            keyboardOptions = phoneOptions,
            verticalSpacing = true,
        )

        // Both branches leave 16dp at the bottom. The error text carries bottom padding, and
        // otherwise the Spacer's only size comes from its 16dp bottom padding, so the section
        // keeps its closing gap either way.
        if (isBackendValidationHappenedValue.value && !isPhoneNumberValidValue.value) {
            Text(
                text = stringResource(id = UiR.string.sd_returns_phone_number_not_valid),
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 16.dp),
                style = p4.copy(color = LocalOlxColors.current.olxRedPrimary)
            )
        } else {
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}
