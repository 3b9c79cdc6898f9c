/*
 * Builds a one-row header for a verification card. The row holds an uppercase title, a small eye
 * icon that opens a tooltip, and a status badge pushed to the far end. The badge depends on the
 * verification status and the error flag. The icon and tooltip share one remembered boolean: the
 * icon only ever sets it to true, and the same state object is passed to the tooltip as its
 * visibility state. KycCardStatus draws the badge from a drawable and a message, plus a trailing
 * true argument in the failure cases.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.design.components.noRippleClickable
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2

import com.norravia.ui.R

@Composable
internal fun StatusHeader(
    verificationStatus: VerificationStatus,
    isThereErrors: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.dlv_confirm_bank_title_b).uppercase(),
            modifier = Modifier.padding(end = 4.dp),
            style = label2.bold().copy(
                color = getTokens().text.textGlobalSecondary,
            )
        )

        // Remembered so the open flag survives recomposition; it starts false, so the tooltip is
        // hidden when the header first appears.
        val showTooltip = remember { mutableStateOf(false) }

        // The icon and the tooltip sit in the same Box, so the tooltip is placed within the icon's
        // slot, which it is anchored to by its top edge.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.olx_ic_eye_hidden),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .noRippleClickable { showTooltip.value = true },
                colorFilter = ColorFilter.tint(
                    color = getTokens().icon.iconGlobalSecondary
                )
            )
            OlxTooltip(
                anchorEdge = AnchorEdge.Top,
                visibilityState = showTooltip,
                tooltipStyle = rememberTooltipStyle(
                    color = getTokens().misc.backgroundBrandTooltip,
                    tipWidth = 8.dp
                ),
                cancelOnClickOutside = true,
                messageText = stringResource(id = R.string.dlv_kyc_card_visibility)
            )
        }

        // Takes all leftover width in the row, which pushes the status badge to the trailing end.
        Spacer(modifier = Modifier.weight(1f))

        when (verificationStatus) {
            VerificationStatus.VERIFICATION_PENDING -> {
                KycCardStatus(
                    R.drawable.olx_ic_question_mark,
                    stringResource(R.string.kyc_card_pending)
                )
            }
            // Shows no badge when verification is needed but there are no errors; with errors it
            // shows the same failed badge as VERIFICATION_FAILED.
            VerificationStatus.VERIFICATION_NEEDED -> {
                if(isThereErrors) {
                    KycCardStatus(
                        R.drawable.olx_ic_info_shape,
                        stringResource(R.string.kyc_card_failed),
                        true
                    )
                }
            }
            VerificationStatus.VERIFICATION_FAILED -> {
                KycCardStatus(
                    R.drawable.olx_ic_info_shape,
                    stringResource(R.string.kyc_card_failed),
                    true
                )
            }
            else -> {
                // Any status value not matched above gets the verified badge.
                KycCardStatus(
                    R.drawable.olx_ic_check_filled,
                    stringResource(R.string.kyc_card_verified)
                )
            }
        }
    }
}
