/*
 * Renders the opt-in KYC section in Compose, choosing among a business tier-zero view, a legal
 * banner for occasional private sellers and the full private tier-zero widget. The public
 * OptInKycWidget takes an OptInKyc and renders only when it is a UnifiedOptInKycImpl. It collects
 * that object's state flow and forwards its brandName as the market, along with its event and
 * tracking handlers, to the internal overload. The internal overload holds all the branching, so
 * the previews can drive it with hand-built states. Nothing is shown while state.enabled is false.
 */
package com.norravia.delivery.kyc.impl.tierzero.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.kyc.impl.legalUrls
import com.norravia.delivery.kyc.impl.tierzero.AccountCreationState
import com.norravia.delivery.kyc.impl.tierzero.PrivateAccountCreationEvent
import com.norravia.delivery.kyc.impl.tierzero.SellerType
import com.norravia.delivery.kyc.impl.tierzero.UiTrackingEvent
import com.norravia.delivery.kyc.impl.tierzero.UnifiedOptInKycImpl
import com.norravia.delivery.optin.kyc.OptInKyc
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R

@Composable
private fun KycPrivateOccasionalBanner(market: String) {
    val context = LocalContext.current
    // The URL map is keyed by the pair of market and link name; a market with no entry falls back
    // to an empty string instead of null.
    val learnKycUrl = legalUrls[market to "LEARN_KYC"] ?: ""

    OlxTheme {
        Surface {
            // Only the "what is KYC" phrase is clickable, and it is bound to learnKycUrl; the note
            // phrase is bolded inside the legal text.
            OlxClickableSpannedText(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                text = stringResource(R.string.dlv_optin_kyc_legal)
                    .bold(
                        textsToBold = listOf(stringResource(R.string.dlv_optin_note_bold)),
                    ),
                clickableItems = mapOf(
                    stringResource(R.string.dlv_what_is_kyc) to learnKycUrl,
                ),
                textStyle = p4.copy(
                    color = tokens.text.textGlobalSecondary,
                ),
                clickableTextStyle = p4.copy(
                    color = tokens.text.textGlobalSecondary,
                    textDecoration = TextDecoration.Underline,
                ),
                action = { url: String ->
                    if (learnKycUrl.isNotBlank()) {
                        // The guard checks the looked-up learnKycUrl, not the tapped url, so with
                        // no configured link the text still renders but tapping it does nothing.
                        context.openUrl(url)
                    }
                }
            )
        }
    }
}

@Composable
fun OptInKycWidget(
    optInKyc: OptInKyc,
) {
    // Any other OptInKyc implementation renders nothing at all.
    if (optInKyc is UnifiedOptInKycImpl) {
        // Collection pauses while the lifecycle is below STARTED, and each new emitted state
        // recomposes the widget.
        val state by optInKyc.state.collectAsStateWithLifecycle()
        // The bound method references send UI events and tracking events back to the same instance
        // whose state is shown.
        OptInKycWidget(
            state = state,
            market = optInKyc.brandName,
            events = optInKyc::onEvent,
            trackingEvents = optInKyc::onUiTrackingEvent
        )
    }
}

@Composable
internal fun OptInKycWidget(
    state: AccountCreationState,
    market: String,
    events: (PrivateAccountCreationEvent) -> Unit,
    trackingEvents: (UiTrackingEvent) -> Unit
) {
    if (state.enabled) {
        // Any seller type other than BUSINESS or PRIVATE falls to the empty branch and shows
        // nothing.
        when (state.sellerType) {
            SellerType.BUSINESS -> BusinessKycTierZero(market)

            // The occasional path shows only the static banner, so the events and trackingEvents
            // callbacks are never used there.
            SellerType.PRIVATE -> if (state.isOccasional) {
                KycPrivateOccasionalBanner(market)
            } else {
                PrivateTierZeroWidget(state, market, events, trackingEvents)
            }

            else -> {}
        }
    }
}

/**
 * Previews the non-occasional private branch with no-op callbacks, so PrivateTierZeroWidget is
 * rendered.
 */
@Preview
@Composable
private fun PreviewPrivateOptInKycWidget() {
    OlxTheme {
        OptInKycWidget(
            state = AccountCreationState(
                enabled = true,
                isOccasional = false,
                sellerType = SellerType.PRIVATE
            ),
            market = "tr",
            events = {},
            trackingEvents = {}
        )
    }
}

/**
 * The occasional branch shows only the banner.
 */
@Preview
@Composable
private fun PreviewOccasionalOptInKycWidget() {
    OlxTheme {
        OptInKycWidget(
            state = AccountCreationState(
                enabled = true,
                isOccasional = true,
                sellerType = SellerType.PRIVATE
            ),
            market = "tr",
            events = {},
            trackingEvents = {}
        )
    }
}

/**
 * Previews the business branch; only the market is passed on, and the occasional flag plays no
 * part for business sellers.
 */
@Preview
@Composable
private fun PreviewBusinessOptInKycWidget() {
    OlxTheme {
        OptInKycWidget(
            state = AccountCreationState(
                enabled = true,
                isOccasional = false,
                sellerType = SellerType.BUSINESS
            ),
            market = "pl",
            events = {},
            trackingEvents = {}
        )
    }
}
