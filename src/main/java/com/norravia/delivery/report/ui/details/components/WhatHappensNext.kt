/*
 * Renders a "what happens next" panel for a delivery dispute report, choosing its text by dispute
 * status and by whether the viewer is the seller or the buyer. WhatHappensNext is the only public
 * entry. It lays out a padded full-width column and hands off to one of three private builders,
 * each of which emits a heading followed by icon-and-text rows. Every row goes through InfoRow,
 * which pairs a circular icon badge with a paragraph whose listed phrases are passed to the design
 * library's bold extension. The feature flags only add or swap single rows and never change which
 * builder runs; the previews cover each status and role pair.
 */
package com.norravia.delivery.report.ui.details.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.report.domain.model.DisputeStatus
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

/**
 * Stateless: all content comes from the parameters. The caller's modifier is applied before the
 * full width, background and 16 dp padding, so any padding the caller adds lands outside the
 * background.
 */
@Composable
fun WhatHappensNext(
    modifier: Modifier = Modifier,
    disputeStatus: DisputeStatus,
    isSeller: Boolean,
    isSafeDealExtensionEnabled: Boolean,
    isRefundWithoutReturnEnabled: Boolean,
    isClaimWithdrawalEnabled: Boolean
) {
    // spacedBy(16.dp) puts 16 dp between the heading and each row. The padding comes after the
    // background, so content sits 16 dp inside the filled area.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp)
    ) {
        // Only RETURN_REQUESTED and CLAIM_RAISED have their own content. Every other status,
        // including RAISED used by the first two previews, falls to DefaultInstructions, which
        // reads none of the three feature flags.
        when (disputeStatus) {
            // The return path receives the refund-without-return and claim-withdrawal flags; the
            // safe-deal-extension flag is not passed here.
            DisputeStatus.RETURN_REQUESTED -> ReturnInstructions(
                isSeller,
                isRefundWithoutReturnEnabled,
                isClaimWithdrawalEnabled
            )

            // The claim path receives only the safe-deal-extension flag.
            DisputeStatus.CLAIM_RAISED -> ClaimRaisedInstructions(
                isSeller,
                isSafeDealExtensionEnabled
            )

            else -> DefaultInstructions(isSeller)
        }
    }
}

/**
 * The seller gets three rows and the buyer two, and both roles share the sd_what_happens_next
 * heading. Only the seller's first row depends on a flag.
 */
@Composable
private fun ClaimRaisedInstructions(
    isSeller: Boolean,
    isSafeDealExtensionEnabled: Boolean
) {
    if (isSeller) {
        Text(
            text = stringResource(R.string.sd_what_happens_next),
            color = tokens.text.textBrandPrimary,
            style = H4.bold()
        )
        // The extension flag only picks between the plain step_1 string and its _pre_ext variant.
        // Both variants are paired with the same two phrase strings, so editing either body text
        // means checking it against both phrases.
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_envelope),
            text = stringResource(if (isSafeDealExtensionEnabled) R.string.sd_claims_return_rejected_seller_whats_next_step_1 else R.string.sd_claims_return_rejected_seller_whats_next_step_1_pre_ext),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_return_rejected_seller_whats_next_step_1_bold_1),
                stringResource(R.string.sd_claims_return_rejected_seller_whats_next_step_1_bold_2)
            )
        )
        // The remaining seller rows are fixed whatever the flag value is.
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_camera),
            text = stringResource(R.string.sd_claims_return_rejected_seller_whats_next_step_2),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_return_rejected_seller_whats_next_step_2_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_notification_bell),
            text = stringResource(R.string.sd_claims_return_rejected_seller_whats_next_step_3),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_return_rejected_seller_whats_next_step_3_bold)
            )
        )
    } else {
        // The buyer branch has two fixed rows, and no flag changes it.
        Text(
            text = stringResource(R.string.sd_what_happens_next),
            color = tokens.text.textBrandPrimary,
            style = H4.bold()
        )
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_camera),
            text = stringResource(R.string.sd_claims_whats_next_buyer_claim_raised_step1),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_whats_next_buyer_claim_raised_step1_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_notification_bell),
            text = stringResource(R.string.sd_claims_whats_next_buyer_claim_raised_step2),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_whats_next_buyer_claim_raised_step2_bold)
            )
        )
    }
}

/**
 * Builds the return-request steps: four fixed rows per role plus an optional fifth, each role
 * gated by its own flag. Example: with isRefundWithoutReturnEnabled = true and
 * isClaimWithdrawalEnabled = false, a seller sees five rows and a buyer four.
 */
@Composable
private fun ReturnInstructions(isSeller: Boolean, isRefundWithoutReturnEnabled: Boolean, isClaimWithdrawalEnabled: Boolean) {
    if (isSeller) {
        Text(
            text = stringResource(R.string.sd_what_happens_next),
            color = tokens.text.textBrandPrimary,
            style = H4.bold()
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_agree_delivery),
            text = stringResource(R.string.sd_claims_whats_next_seller_step1),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_whats_next_seller_step1_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_delivery_post),
            text = stringResource(R.string.sd_claims_whats_next_seller_step2),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_whats_next_seller_step2_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_pay_and_ship),
            text = stringResource(R.string.sd_claims_whats_next_seller_step3),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_whats_next_seller_step3_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_help_lifeline),
            text = stringResource(R.string.sd_claims_whats_next_seller_step4),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_whats_next_seller_step4_bold)
            )
        )
        // Only the seller side reads isRefundWithoutReturnEnabled, and it appends the row after
        // the four fixed steps.
        if (isRefundWithoutReturnEnabled) {
            InfoRow(
                painter = painterResource(R.drawable.ic_cancel),
                text = stringResource(R.string.sd_claims_whats_next_seller_step5),
                boldPhrase = listOf(
                    stringResource(R.string.sd_claims_whats_next_seller_step5_bold)
                )
            )
        }
    } else {
        // The buyer rows reuse the ic_agree_delivery and ic_help_lifeline icons in the same first
        // and fourth positions as the seller branch, but with buyer strings.
        Text(
            text = stringResource(R.string.sd_what_happens_next),
            color = tokens.text.textBrandPrimary,
            style = H4.bold()
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_agree_delivery),
            text = stringResource(R.string.sd_claims_seller_replies),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_seller_replies_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_notification_bell),
            text = stringResource(R.string.sd_claims_send_item_back),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_send_item_back_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_refund),
            text = stringResource(R.string.sd_claims_get_your_money),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_get_your_money_bold)
            )
        )
        InfoRow(
            painter = painterResource(R.drawable.ic_help_lifeline),
            text = stringResource(R.string.sd_claims_seller_rejects),
            boldPhrase = listOf(
                stringResource(R.string.sd_claims_seller_rejects_bold)
            )
        )
        // Only the buyer side reads isClaimWithdrawalEnabled. Its keys come from the
        // sd_return_requested_buyer family, unlike the sd_claims keys of the four rows above.
        if (isClaimWithdrawalEnabled) {
            InfoRow(
                painter = painterResource(R.drawable.ic_cancel),
                text = stringResource(R.string.sd_return_requested_buyer_whats_next_step_5),
                boldPhrase = listOf(
                    stringResource(R.string.sd_return_requested_buyer_whats_next_step_5_bold)
                )
            )
        }
    }
}

/**
 * Fallback for every status without its own builder. Unlike the other builders, the seller heading
 * here is sd_how_to_solve rather than sd_what_happens_next. The seller gets two rows and the buyer
 * three.
 */
@Composable
private fun DefaultInstructions(isSeller: Boolean) {
    if (isSeller) {
        Text(
            text = stringResource(R.string.sd_how_to_solve),
            color = tokens.text.textBrandPrimary,
            style = H4.bold()
        )

        InfoRow(
            painter = painterResource(R.drawable.olx_ic_conversation),
            text = stringResource(R.string.sd_contact_the_buyer),
            boldPhrase = listOf(
                stringResource(R.string.sd_contact_the_buyer_bold)
            )
        )

        // This row passes two phrases. The second, sd_reply_to_report_bold_2, is reused by the
        // buyer's reply row below, so changing it affects both roles.
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_camera),
            text = stringResource(R.string.sd_reply_to_report),
            boldPhrase = listOf(
                stringResource(R.string.sd_reply_to_report_bold),
                stringResource(R.string.sd_reply_to_report_bold_2)
            )
        )
    } else {
        Text(
            text = stringResource(R.string.sd_what_happens_next),
            color = tokens.text.textBrandPrimary,
            style = H4.bold()
        )

        InfoRow(
            painter = painterResource(R.drawable.olx_ic_conversation),
            text = stringResource(R.string.sd_seller_may_contact),
            boldPhrase = listOf(
                stringResource(R.string.sd_seller_may_contact_bold)
            )
        )

        // This row shares its second phrase with the seller's sd_reply_to_report row.
        InfoRow(
            painter = painterResource(R.drawable.olx_ic_camera),
            text = stringResource(R.string.sd_seller_may_reply),
            boldPhrase = listOf(
                stringResource(R.string.sd_seller_may_reply_bold),
                stringResource(R.string.sd_reply_to_report_bold_2)
            )
        )

        // Two phrases here as well; every phrase list is passed on unchanged to the bold extension
        // inside InfoRow.
        InfoRow(
            painter = painterResource(R.drawable.ic_notification_bell),
            text = stringResource(R.string.sd_we_will_let_you_know),
            boldPhrase = listOf(
                stringResource(R.string.sd_we_will_let_you_know_bold),
                stringResource(R.string.sd_we_will_let_you_know_bold_2)
            )
        )
    }
}


/**
 * Shared layout for one step. Top alignment keeps the icon level with the first line when the
 * paragraph wraps over several lines, and 8 dp separates the badge from the text.
 */
@Composable
private fun InfoRow(painter: Painter, text: String, boldPhrase: List<String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Box draws its children in order, so the tinted circle is drawn first and the icon on
        // top, both centered. A corner radius of 24 dp is half the 48 dp side, which turns the
        // clipped square into a full circle.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // Circular background behind the icon
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(
                        tokens.global.backgroundGlobalSecondary
                    )
            )
            // A 32 dp icon in the 48 dp badge leaves an 8 dp margin on each side. A null
            // contentDescription leaves the icon without a label for accessibility services, so
            // the paragraph carries the meaning.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }

        // The body string and its phrase list go to the bold extension from the design components
        // package as highlight. The result is drawn in P3 with the same brand primary color as the
        // headings.
        Text(
            text = text.bold(highlight = boldPhrase),
            style = P3,
            color = tokens.text.textBrandPrimary
        )
    }
}

/**
 * RAISED has no dedicated branch, so this preview shows the buyer fallback with three rows.
 */
@Preview
@Composable
private fun PreviewBuyer() {
    OlxTheme {
        WhatHappensNext(
            disputeStatus = DisputeStatus.RAISED,
            isSeller = false,
            isSafeDealExtensionEnabled = false,
            isRefundWithoutReturnEnabled = false,
            isClaimWithdrawalEnabled = false
        )
    }
}

/**
 * Seller fallback: the sd_how_to_solve heading and two rows.
 */
@Preview
@Composable
private fun PreviewSeller() {
    OlxTheme {
        WhatHappensNext(
            disputeStatus = DisputeStatus.RAISED,
            isSeller = true,
            isSafeDealExtensionEnabled = false,
            isRefundWithoutReturnEnabled = false,
            isClaimWithdrawalEnabled = false
        )
    }
}

/**
 * With both optional flags off, only the four fixed seller return rows show.
 */
@Preview
@Composable
private fun PreviewSellerReturnRequested() {
    OlxTheme {
        WhatHappensNext(
            disputeStatus = DisputeStatus.RETURN_REQUESTED,
            isSeller = true,
            isSafeDealExtensionEnabled = false,
            isRefundWithoutReturnEnabled = false,
            isClaimWithdrawalEnabled = false
        )
    }
}

/**
 * The extension flag is set but is not passed down on the return path, so the buyer sees the four
 * fixed rows.
 */
@Preview
@Composable
private fun PreviewBuyerReturnRequested() {
    OlxTheme {
        WhatHappensNext(
            disputeStatus = DisputeStatus.RETURN_REQUESTED,
            isSeller = false,
            isSafeDealExtensionEnabled = true,
            isRefundWithoutReturnEnabled = false,
            isClaimWithdrawalEnabled = false
        )
    }
}

/**
 * With the extension flag off, the seller's first claim row uses the _pre_ext body string.
 */
@Preview
@Composable
private fun PreviewSellerContactCS() {
    OlxTheme {
        WhatHappensNext(
            disputeStatus = DisputeStatus.CLAIM_RAISED,
            isSeller = true,
            isSafeDealExtensionEnabled = false,
            isRefundWithoutReturnEnabled = false,
            isClaimWithdrawalEnabled = false
        )
    }
}

/**
 * The buyer claim view has its two fixed rows, unaffected by any flag.
 */
@Preview
@Composable
private fun PreviewBuyerContactCS() {
    OlxTheme {
        WhatHappensNext(
            disputeStatus = DisputeStatus.CLAIM_RAISED,
            isSeller = false,
            isSafeDealExtensionEnabled = false,
            isRefundWithoutReturnEnabled = false,
            isClaimWithdrawalEnabled = false
        )
    }
}
