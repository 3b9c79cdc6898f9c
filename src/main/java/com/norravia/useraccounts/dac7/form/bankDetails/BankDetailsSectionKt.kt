/*
 * Renders the bank-details part of the DAC7 form inside a DAC7Section headed by the given
 * SectionInfo. Labeled IBAN and account-holder fields are filled from BankDetailsSectionState,
 * followed by RequiredFieldsText, and a preview shows the solo-entrepreneur variant.
 */
package com.norravia.useraccounts.dac7.form.bankDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.useraccounts.dac7.form.DAC7Section
import com.norravia.useraccounts.dac7.form.DevicePreviews
import com.norravia.useraccounts.dac7.form.FormInputFieldState
import com.norravia.useraccounts.dac7.form.FormLabeledInputField
import com.norravia.useraccounts.dac7.form.RequiredFieldsText
import com.norravia.useraccounts.dac7.form.SectionInfo

@Suppress("ktlint:standard:function-naming")
@Composable
fun BankDetailsSection(
    sectionInfo: SectionInfo,
    bankDetailsSectionState: BankDetailsSectionState,
    modifier: Modifier = Modifier,
) {
    DAC7Section(sectionInfo = sectionInfo, modifier = modifier) {
        // stringResource resolves the label during composition, so the label follows the current
        // locale and configuration.
        val ibanText = stringResource(R.string.dac7_iban)
        // The shown value comes only from bankDetailsSectionState. With an empty onValueChange,
        // the text changes only when the caller passes a new state.
        FormLabeledInputField(
            value = FormInputFieldState(bankDetailsSectionState.iban),
            onValueChange = {},
            labelText = ibanText,
        )

        val accountHolderText = stringResource(R.string.dac7_bank_account_holder_name)
        FormLabeledInputField(
            value = FormInputFieldState(bankDetailsSectionState.accountHolder),
            onValueChange = {},
            labelText = accountHolderText,
        )

        RequiredFieldsText()
    }
}

@DevicePreviews
@Composable
private fun BankDetailsSectionPreview() {
    OlxTheme {
        BankDetailsSection(
            sectionInfo = BankDetailsSectionInfo.SoloEntrepreneur,
            bankDetailsSectionState =
                BankDetailsSectionState(
                    iban = "PL00000000000000000000000000",
                    accountHolder = "Account Holder",
                ),
        )
    }
}
