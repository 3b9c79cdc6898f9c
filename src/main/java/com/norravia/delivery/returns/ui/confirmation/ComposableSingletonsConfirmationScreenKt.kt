/*
 * Holds four stored composable lambdas, each built once when the object is first used, that all
 * render ConfirmationContent with a FakeConfirmationViewModel, empty PaddingValues, a new
 * SnackbarHostState, false, two empty callbacks and a two-parameter lambda. The cases vary only in
 * what the fake view model receives: the invoice, the FulfillmentParty and an optional ReturnSpec.
 * Because every argument is fixed, each lambda draws the same screen every time it runs.
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.data.model.FulfillmentParty
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.domain.model.ReturnSpec

// ============================================================================
// Preview Composables
// ============================================================================

internal object `ComposableSingletons$ConfirmationScreenKt` {

    /**
     * RECIPIENT case with privateInvoice and a COMPLETED PaymentMethodSelection; the last lambda
     * ignores both of its parameters and always yields "12 zl".
     */
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        ConfirmationContent(
            PaddingValues(),
            FakeConfirmationViewModel(
                privateInvoice,
                FulfillmentParty.RECIPIENT,
                ReturnSpec.PaymentMethodSelection(
                    State.COMPLETED,
                    "payment method"
                ),
            ),
            SnackbarHostState(),
            false,
            {},
            {},
            { _, _ -> "12 zl" }
        )
    }

    /**
     * Matches lambda-1 in every argument except businessInvoice, so comparing the two isolates the
     * effect of the invoice.
     */
    internal val `lambda-2`: @Composable () -> Unit =
        @Composable {
            ConfirmationContent(
                PaddingValues(),
                FakeConfirmationViewModel(
                    businessInvoice,
                    FulfillmentParty.RECIPIENT,
                    ReturnSpec.PaymentMethodSelection(
                        State.COMPLETED,
                        "payment method"
                    ),
                ),
                SnackbarHostState(),
                false,
                {},
                {},
                { _, _ -> "12 zl" }
            )
        }

    /**
     * SENDER case with both the invoice and the ReturnSpec passed as null to the fake view model.
     */
    internal val `lambda-3`: @Composable () -> Unit =
        @Composable {
            ConfirmationContent(
                PaddingValues(),
                FakeConfirmationViewModel(
                    null,
                    FulfillmentParty.SENDER,
                    null
                ),
                SnackbarHostState(),
                false,
                {},
                {},
                { _, _ -> "12 zl" }
            )
        }

    /**
     * Passes the same arguments as lambda-3, so the two render the same content.
     */
    internal val `lambda-4`: @Composable () -> Unit =
        @Composable {
            ConfirmationContent(
                PaddingValues(),
                FakeConfirmationViewModel(
                    null,
                    FulfillmentParty.SENDER,
                    null
                ),
                SnackbarHostState(),
                false,
                {},
                {},
                { _, _ -> "12 zl" }
            )
        }
}
