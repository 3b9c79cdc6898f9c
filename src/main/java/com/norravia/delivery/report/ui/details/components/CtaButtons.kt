/*
 * Renders a report's action buttons, one full-width button for each enabled flag in a
 * Report.ButtonsConfig, and passes each tap to its callback. CtaButtons chooses which buttons
 * appear and gives each a style popped from a local stack. The private OlxButton turns that style
 * into a design-system button. Button order is fixed by the sequence of if-checks, so the first
 * enabled flag in that sequence gets the primary style.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.norravia.delivery.report.domain.model.Report
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.ui.R

/**
 * The style stack is rebuilt on every composition, so styles are reassigned from scratch whenever
 * the config changes. There are six flags and six styles, and each flag takes at most one entry,
 * so removeLast never reaches an empty list.
 */
@Composable
fun CtaButtons(
    controller: Report.ButtonsConfig,
    isSeller: Boolean,
    onClickContactUser: () -> Unit,
    onClickContactOlx: () -> Unit,
    onClickDeclineReturn: () -> Unit,
    onClickAcceptReturn: () -> Unit,
    onClickGiveUpPayout: () -> Unit,
    onClickCancelReport: () -> Unit
) {
    // Styles are taken from the end, so the first visible button is primary and the second secondary
    val buttons = mutableListOf(
        ButtonStyle.TERTIARY,
        ButtonStyle.TERTIARY,
        ButtonStyle.TERTIARY,
        ButtonStyle.TERTIARY,
        ButtonStyle.SECONDARY,
        ButtonStyle.PRIMARY
    )

    // Buttons stack vertically and left-aligned, 16 dp apart, inside a 16 dp padded panel on the
    // global primary background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(getTokens().global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // This check runs first, so an enabled accept button is always primary. With accept and
        // contact both enabled, accept takes PRIMARY and contact takes SECONDARY. With only
        // contact enabled, contact takes PRIMARY.
        if (controller.acceptReturnEnabled) {
            OlxButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sd_claims_accept_return),
                variant = buttons.removeLast(),
                onClick = onClickAcceptReturn
            )
        }
        if (controller.rejectReturnEnabled) {
            OlxButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sd_claims_decline_return),
                variant = buttons.removeLast(),
                onClick = onClickDeclineReturn
            )
        }
        // From here on, a button is tertiary once two earlier buttons have taken primary and
        // secondary.
        if (controller.giveUpPayoutEnabled) {
            OlxButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sd_claim_details_cta_give_up_payout),
                variant = buttons.removeLast(),
                onClick = onClickGiveUpPayout
            )
        }
        // The label names the other party: a seller sees contact buyer and a buyer sees contact
        // seller.
        if (controller.contactTraderEnabled) {
            OlxButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    id = if (isSeller) {
                        R.string.sd_contact_buyer
                    } else {
                        R.string.sd_contact_seller
                    }
                ),
                variant = buttons.removeLast(),
                onClick = onClickContactUser
            )
        }
        if (controller.replyToOLXEnabled) {
            OlxButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sd_reply_to_olx),
                variant = buttons.removeLast(),
                onClick = onClickContactOlx
            )
        }
        // Uses the cancel dialog's confirm label but routes the tap to onClickCancelReport. As the
        // last check, it is primary only when no other flag is enabled.
        if (controller.cancelNegotiationsEnabled) {
            OlxButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.sd_cancel_dialog_confirm_btn_text),
                variant = buttons.removeLast(),
                onClick = onClickCancelReport
            )
        }
    }
}

/**
 * All three styles use the BIG variant with the same modifier, text and handler; only the
 * component differs.
 */
@Composable
private fun OlxButton(
    modifier: Modifier = Modifier,
    text: String,
    variant: ButtonStyle,
    onClick: () -> Unit
) {
    // Any ButtonStyle value other than the three handled here renders nothing.
    when (variant) {
        ButtonStyle.PRIMARY -> {
            OlxPrimaryButton(
                modifier = modifier,
                text = text,
                variant = ButtonVariant.BIG,
                onClick = onClick
            )
        }

        ButtonStyle.SECONDARY -> {
            OlxSecondaryButton(
                modifier = modifier,
                text = text,
                variant = ButtonVariant.BIG,
                onClick = onClick
            )
        }

        ButtonStyle.TERTIARY -> {
            OlxTertiaryButton(
                modifier = modifier,
                text = text,
                variant = ButtonVariant.BIG,
                onClick = onClick
            )
        }

        else -> {}
    }
}

@PreviewLightDark
@Composable
private fun PreviewCtaButtons() {
    OlxTheme {
        // Only contactTraderEnabled is on and isSeller is true, so the preview shows a single
        // primary contact-buyer button.
        CtaButtons(
            controller = Report.ButtonsConfig(
                acceptReturnEnabled = false,
                rejectReturnEnabled = false,
                contactTraderEnabled = true,
                replyToOLXEnabled = false,
                giveUpPayoutEnabled = false,
                cancelNegotiationsEnabled = false,
            ),
            onClickContactUser = {},
            onClickContactOlx = {},
            onClickDeclineReturn = {},
            onClickAcceptReturn = {},
            onClickGiveUpPayout = {},
            onClickCancelReport = {},
            isSeller = true
        )
    }
}
