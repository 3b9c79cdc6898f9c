package com.norravia.useraccounts.dac7.form.bankDetails

import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas as singletons so they can be reused instead of being recreated.
 */
object ComposableSingletons {
    /**
     * Composable lambdas used by the BankDetailsSection feature.
     */
    internal object BankDetailsSectionKt {
        /**
         * Composable lambda that displays a bank details section with a predefined
         * [BankDetailsSectionInfo] and [BankDetailsSectionState].
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            BankDetailsSection(
                sectionInfo = BankDetailsSectionInfo.Private,
                bankDetailsState =
                    BankDetailsSectionState(
                        iban = "1234 5678 9101 12",
                        accountHolder = "John Doe",
                    ),
            )
        }
    }
}
