/*
 * Renders the first identity-verification step for a private account: a title, an explanation, a
 * "learn about KYC" link, first and last name fields with their validation messages, a terms
 * checkbox, privacy links and a legal note. The widget keeps no state of its own. It reads every
 * value from AccountCreationState and reports each edit as a PrivateAccountCreationEvent through
 * events, so the caller must pass back an updated state before typed text or the checkbox visibly
 * changes. Analytics go separately through trackingEvents. Each external link is looked up in
 * legalUrls by a pair of market and key, so an unknown market leaves links missing or empty.
 */
package com.norravia.delivery.kyc.impl.tierzero.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.customtabshelper.openUrl
import com.norravia.delivery.kyc.impl.legalUrls
import com.norravia.delivery.kyc.impl.api.Consent
import com.norravia.delivery.kyc.impl.api.FirstName
import com.norravia.delivery.kyc.impl.api.LastName
import com.norravia.delivery.kyc.impl.tierzero.AcceptTermsClick
import com.norravia.delivery.kyc.impl.tierzero.AccountCreationState
import com.norravia.delivery.kyc.impl.tierzero.FirstNameClick
import com.norravia.delivery.kyc.impl.tierzero.KycProcessingRulesClick
import com.norravia.delivery.kyc.impl.tierzero.KycTierZeroPageView
import com.norravia.delivery.kyc.impl.tierzero.LastNameClick
import com.norravia.delivery.kyc.impl.tierzero.PrivateAccountCreationEvent
import com.norravia.delivery.kyc.impl.tierzero.UiTrackingEvent
import com.norravia.delivery.kyc.impl.tierzero.WhatIsKycClick
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxLabeledTextField
import com.norravia.design.components.bold
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.design.core.compose.typography.p5
import com.norravia.ui.R
import com.norravia.ui.extensions.htmlToAnnotatedString

/**
 * Preview with terms already accepted and a blank market, so every legalUrls lookup misses and the
 * callbacks do nothing.
 */
@Preview
@Composable
private fun PreviewPrivateTierZeroWidget() {
    OlxTheme {
        PrivateTierZeroWidget(
            state = AccountCreationState(
                acceptedTerms = Consent(true)
            ),
            market = "",
            events = { },
            trackingEvents = { },
        )
    }
}

@Composable
internal fun PrivateTierZeroWidget(
    state: AccountCreationState,
    market: String,
    events: (PrivateAccountCreationEvent) -> Unit,
    trackingEvents: (UiTrackingEvent) -> Unit,
) {

    // Keyed on Unit, so the page view is sent once when the widget enters composition, not again
    // on each recomposition caused by a state change.
    LaunchedEffect(Unit) {
        trackingEvents(KycTierZeroPageView)
    }

    // Captured here because the click lambdas below call openUrl, and they cannot read composition
    // locals themselves.
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.dlv_kyc_payu_title),
            modifier = Modifier.padding(vertical = 16.dp),
            style = h4
        )

        // The string resource carries HTML markup, which is turned into styled text rather than
        // shown raw.
        Text(
            text = stringResource(id = R.string.dlv_kyc_private_explaination).htmlToAnnotatedString(),
            modifier = Modifier.padding(top = 24.dp),
            style = p3
        )

        Text(text = stringResource(R.string.dlv_kyc_bs_optin_info_link),
            modifier = Modifier.clickable {
                // If the market has no LEARN_KYC entry, the lookup gives null and the click does
                // nothing.
                legalUrls[market to "LEARN_KYC"]?.let { url -> context.openUrl(url) }
            },
            style = p4.copy(
                color = tokens.text.textBrandAlternative,
                textDecoration = TextDecoration.Underline
            )
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            with(state) {
                with(this) {
                    // This is a controlled field: the shown text always comes from state, and
                    // typing only emits FirstNameChanged. The red error styling follows any
                    // non-null firstNameError, while the message below also needs the result to be
                    // unsuccessful. FirstNameClick is tracked only when focus is gained, not when
                    // it is lost.
                    OlxLabeledTextField(
                        modifier = Modifier.padding(top = 16.dp),
                        label = stringResource(id = R.string.dlv_user_firstname) + "*",
                        value = firstName.value,
                        onValueChange = { name ->
                            events(PrivateAccountCreationEvent.FirstNameChanged(FirstName(name)))
                        },
                        isError = firstNameError != null,
                        onFocusChange = { changed ->
                            if (changed) trackingEvents(FirstNameClick)
                        }
                    )
                    // A message is shown only when the result is unsuccessful and has a message
                    // id. If formatArg is set, it fills the resource's format placeholder.
                    // Otherwise the plain resource string is used.
                    firstNameError?.apply {
                        if (!successful) {
                            errorMessage?.let { message ->
                                Text(
                                    text = formatArg?.let {
                                        stringResource(message, it)
                                    } ?: stringResource(id = message),
                                    style = p4.copy(color = tokens.text.textGlobalError)
                                )
                            }
                        }
                    }

                    // Same pattern as the first-name field, but it emits LastNameChanged and
                    // tracks LastNameClick.
                    OlxLabeledTextField(
                        modifier = Modifier.padding(top = 16.dp),
                        label = stringResource(id = R.string.dlv_user_lastname) + "*",
                        value = lastName.value,
                        onValueChange = { name ->
                            events(PrivateAccountCreationEvent.LastNameChanged(LastName(name)))
                        },
                        isError = lastNameError != null,
                        onFocusChange = { changed ->
                            if (changed) trackingEvents(LastNameClick)
                        }
                    )
                    // Same display rule as the first-name error: the result must be unsuccessful
                    // and carry a message id, with an optional format argument.
                    lastNameError?.apply {
                        if (!successful) {
                            errorMessage?.let { message ->
                                Text(
                                    text = formatArg?.let {
                                        stringResource(message, it)
                                    } ?: stringResource(id = message),
                                    style = p4.copy(color = tokens.text.textGlobalError)
                                )
                            }
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every toggle emits AcceptTerms with the new value, but AcceptTermsClick is
                // tracked only when the box becomes checked, never when it is cleared.
                OlxCheckbox(
                    modifier = Modifier.padding(end = 8.dp),
                    checked = state.acceptedTerms.value,
                    onCheckedChange = { checked ->
                        events(PrivateAccountCreationEvent.AcceptTerms(Consent(checked)))
                        if (checked) trackingEvents(AcceptTermsClick)
                    },
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The shown text is the sentence followed by the link label. The clickable map
                    // is keyed by that same label, so only that substring becomes a link. A market
                    // with no agreement URL maps the label to an empty string, and this action
                    // passes whatever it gets to openUrl without a blank check.
                    OlxClickableSpannedText(
                        text = (stringResource(id = R.string.dlv_kyc_payu_terms_and_conditions) + stringResource(
                            id = R.string.dlv_kyc_payu_terms_and_conditions_link
                        )),
                        clickableItems = mapOf(stringResource(id = R.string.dlv_kyc_payu_terms_and_conditions_link) to (legalUrls[market to "PAUY_SERVICE_AGREEMENT"]
                            ?: "")),
                        clickableTextStyle = p3.link(),
                        action = { link: String -> context.openUrl(link) }
                    )

                    with(state) {
                        // Unlike the name errors, the terms error message is always read without a
                        // format argument.
                        termsError?.apply {
                            if (!successful) {
                                errorMessage?.let { message ->
                                    Text(
                                        text = stringResource(id = message),
                                        style = p4.copy(color = tokens.text.textGlobalError)
                                    )
                                }
                            }
                        }
                    }

                    // Two labels inside one sentence each map to their own privacy URL. A missing
                    // URL becomes an empty string, and the isNotBlank check turns a click on it
                    // into a no-op that also sends no tracking event.
                    OlxClickableSpannedText(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.dlv_kyc_payu_data_privacy),
                        clickableItems = mapOf(
                            stringResource(id = R.string.dlv_kyc_payu_data_privacy_link) to (legalUrls[market to "PRIVACY_POLICY_PAYU"]
                                ?: ""),
                            stringResource(id = R.string.dlv_kyc_payu_data_privacy_link2) to (legalUrls[market to "PRIVACY_POLICY_OLX"]
                                ?: "")
                        ),
                        clickableTextStyle = p4.link(),
                        action = { url: String ->
                            if (url.isNotBlank()) {
                                context.openUrl(url)
                                // The clicked link is recognised by comparing URL values, not by
                                // which label was clicked. If both keys resolved to the same
                                // address, a click on either label would send
                                // KycProcessingRulesClick.
                                if (url == legalUrls[market to "PRIVACY_POLICY_OLX"]) {
                                    trackingEvents(KycProcessingRulesClick)
                                }
                            }
                        },
                    )
                }
            }

            // orEmpty turns a missing PAYU_VERIFICATION entry into an empty string. The label
            // still renders as a link, but clicking it opens nothing and tracks nothing.
            legalUrls[market to "PAYU_VERIFICATION"].orEmpty().let { url ->
                OlxClickableSpannedText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = bold(text = stringResource(id = R.string.dlv_optin_kyc_legal),
                        boldPhrase = listOf(
                            stringResource(id = R.string.dlv_optin_note_bold)
                        )
                    ),
                    clickableItems = mapOf(
                        stringResource(R.string.dlv_what_is_kyc) to url
                    ),
                    textStyle = p5.copy(color = tokens.global.backgroundBrandPrimaryLight),
                    clickableTextStyle = p5.copy(
                        color = tokens.global.backgroundBrandPrimaryLight,
                        textDecoration = TextDecoration.Underline
                    ),
                    action = { link: String ->
                        if (link.isNotBlank()) {
                            context.openUrl(link)
                            // Tracked only after openUrl has been called with a non-blank link, so
                            // no event is sent for a missing URL.
                            trackingEvents(WhatIsKycClick)
                        }
                    }
                )
            }
        }
    }
}
