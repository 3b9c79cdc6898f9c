/*
 * Renders the user-details part of the DAC7 form: a titled section with labelled first-name and
 * last-name fields, a date of birth entered as separate day, month and year fields, and the
 * required-fields note. Every input reads its text from the UserDetailsState passed in, wrapping
 * each value in a FormInputFieldState built anew each time the composable runs. DAC7Section draws
 * the frame from sectionInfo and stacks the children in the order written here.
 */
package com.norravia.useraccounts.dac7.form.userDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.defaultLabelTextStyle
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.DAC7Section
import com.norravia.useraccounts.dac7.form.DevicePreviews
import com.norravia.useraccounts.dac7.form.FormInputField
import com.norravia.useraccounts.dac7.form.FormInputFieldState
import com.norravia.useraccounts.dac7.form.FormLabeledInputField
import com.norravia.useraccounts.dac7.form.RequiredFieldsText
import com.norravia.useraccounts.dac7.form.SectionInfo

@Composable
fun UserDetailsSection(
    sectionInfo: SectionInfo,
    userDetailsState: UserDetailsState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the section container only, while the inner fields use their
    // own modifiers.
    DAC7Section(sectionInfo = sectionInfo, modifier = modifier) {

        FormLabeledInputField(
            state = FormInputFieldState(userDetailsState.firstName),
            onValueChange = {},
            label = stringResource(id = R.string.dac7_first_name)
        )
        FormLabeledInputField(
            state = FormInputFieldState(userDetailsState.lastName),
            onValueChange = {},
            label = stringResource(id = R.string.dac7_last_name)
        )

        val state = userDetailsState

        // The date-of-birth label sits above the row of inputs, left-aligned, because this column
        // stacks its children from the top start.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(id = R.string.dac7_date_of_birth),
                style = defaultLabelTextStyle()
            )
            // Date of birth split into day / month / year inputs
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each of the three date fields has weight 1f, so the width left after the two
                // slash separators is split equally: for example, a 300dp row with 80dp of
                // separators leaves about 73dp per field. Since weighted children take all the
                // leftover width, SpaceEvenly adds no gaps. The Number keyboard type asks for a
                // numeric keyboard.
                FormInputField(
                    state = FormInputFieldState(state.dateOfBirthDay),
                    onValueChange = {},
                    textStyle = p2.copy(textAlign = TextAlign.Center),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.weight(1f)
                )
                // The separator uses the larger p1 style in the brand text colour, with 16dp of
                // padding on each side, 32dp in total.
                Text(
                    text = "/",
                    style = p1.copy(color = tokens.text.textBrandPrimary),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                FormInputField(
                    state = FormInputFieldState(state.dateOfBirthMonth),
                    onValueChange = {},
                    textStyle = p2.copy(textAlign = TextAlign.Center),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = "/",
                    style = p1.copy(color = tokens.text.textBrandPrimary),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                FormInputField(
                    state = FormInputFieldState(state.dateOfBirthYear),
                    onValueChange = {},
                    textStyle = p2.copy(textAlign = TextAlign.Center),
                    keyboardType = KeyboardType.Number,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // The required-fields note comes last, below every input in the section.
        RequiredFieldsText()
    }
}

/**
 * Shown on the device set given by DevicePreviews, inside the app theme.
 */
@DevicePreviews
@Composable
private fun PersonalDetailsSectionPreview() {
    OlxTheme {

    }
}
