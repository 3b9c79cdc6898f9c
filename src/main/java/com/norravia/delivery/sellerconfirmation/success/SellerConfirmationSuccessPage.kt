/*
 * Shows the seller's confirmation-success screen. The entry point calls init on the view model
 * once, collects its state flow and passes it to a stateless renderer. The renderer cross-fades
 * between a centred spinner while loading and a scrolling list once a full state arrives. The list
 * holds a checkmark heading, one block per next step, the ad header, the price breakdown, a button
 * to the orders screen and a side note. Link taps inside next steps go back to the caller's
 * callbacks by kind of step, so every navigation happens outside this file.
 */
package com.norravia.delivery.sellerconfirmation.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.sectionflow.header.AdInfoHeader
import com.norravia.delivery.sectionflow.price.PriceSectionLayout
import com.norravia.delivery.sellerconfirmation.inputpage.section.SellerConfirmationInputSectionInfoProviderImpl
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.ui.R

/**
 * Set on the content list only, so UI tests can find it once the page has left the loading state;
 * the spinner and empty branches do not carry it.
 */
const val SELLER_CONFIRMATION_SUCCESS_PAGE_TEST_TAG = "seller_confirmation_success_page_test_tag"

/**
 * Links the Hilt view model to the stateless page. Callers give the three navigation callbacks,
 * and modifier reaches the Surface inside the Scaffold, not the Scaffold itself.
 */
@Composable
internal fun SellerConfirmationSuccessPage(
    onPayoutDetailsMissingLinkClick: (String?) -> Unit,
    onSafeDealLinkClick: (String?) -> Unit,
    seeMyOrders: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SuccessViewModel = hiltViewModel()
) {
    // The block runs once per view model, keyed on it, so init is not repeated on recomposition or
    // rotation, while the fresh view model of a process restore loads again; the returned 1 only
    // gives rememberSaveable a saveable value to store.
    rememberSaveable(key = "success@${System.identityHashCode(viewModel)}") {
        viewModel.init()
        1
    }
    // Collection runs only while the lifecycle is at least STARTED, so the page stops reading
    // state updates while it is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    SuccessPage(
        modifier = modifier,
        state = state,
        onPayoutDetailsMissingLinkClick = onPayoutDetailsMissingLinkClick,
        onSafeDealLinkClick = onSafeDealLinkClick,
        seeMyOrders = seeMyOrders,
    )
}

/**
 * Stateless renderer: it draws whatever state it gets and sends user actions only through the
 * passed callbacks, which makes it usable without a view model.
 */
@Composable
private fun SuccessPage(
    state: SuccessPageState,
    onPayoutDetailsMissingLinkClick: (String?) -> Unit,
    onSafeDealLinkClick: (String?) -> Unit,
    seeMyOrders: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The Scaffold scrolls through the interop nested-scroll connection, so scrolling in the lazy
    // list is reported through that connection rather than kept inside the Compose tree.
    Scaffold(
        modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection())
    ) { paddingValues ->
        Surface(modifier = modifier.padding(paddingValues)) {
            // The fade is keyed on the whole state value, so a new State with different data fades
            // too, not only a switch from Loading. Any state other than State or Loading draws an
            // empty Box.
            Crossfade(
                targetState = state,
                label = "SuccessPage screen content cross-fade"
            ) { targetState ->
                when (targetState) {
                    is SuccessPageState.State -> SuccessPageContent(
                        state = targetState,
                        onPayoutDetailsMissingLinkClick = onPayoutDetailsMissingLinkClick,
                        onSafeDealLinkClick = onSafeDealLinkClick,
                        seeMyOrders = seeMyOrders
                    )

                    SuccessPageState.Loading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        OlxProgressIndicator()
                    }

                    else -> Box {}
                }
            }
        }
    }
}

@Composable
private fun SuccessPageContent(
    state: SuccessPageState.State,
    onPayoutDetailsMissingLinkClick: (String?) -> Unit,
    onSafeDealLinkClick: (String?) -> Unit,
    seeMyOrders: () -> Unit,
) {
    // Items are spaced 16 dp apart vertically and inset 16 dp at each side; no vertical content
    // padding is added.
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        modifier = Modifier.testTag(
            tag = SELLER_CONFIRMATION_SUCCESS_PAGE_TEST_TAG
        )
    ) {
        item {
            Text(
                text = stringResource(R.string.dlv_traditional_checkout_success_checkmark),
                style = P2.bold(),
            )
        }
        // Items are added in list order with no stable key. Each step's tap is routed by type:
        // PayoutDetailsMissing passes its kycDeeplink, SafeDeal passes its safeDealLink, and any
        // other step ignores the tap.
        items(state.nextSteps) { nextStep ->
            NextStepItem(
                nextStep = nextStep,
                onLinkClicked = {
                    when (nextStep) {
                        is NextStep.PayoutDetailsMissing -> onPayoutDetailsMissingLinkClick(nextStep.kycDeeplink)
                        is NextStep.SafeDeal -> onSafeDealLinkClick(nextStep.safeDealLink)
                        else -> Unit
                    }
                }
            )
        }
        item {
            AdInfoHeader(
                title = state.title,
                price = state.price,
                image = state.image,
            )
        }
        item {
            // The cost breakdown comes from the input page's section provider, so the success and
            // input pages build the breakdown from the same source.
            PriceSectionLayout(
                state.priceDetails,
                SellerConfirmationInputSectionInfoProviderImpl.costBreakdown(),
            ) {
                // not intended to open anything
            }
        }
        item {
            // Fills the row width and calls seeMyOrders directly, with no state check.
            OlxBigPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.dlv_checkout_redirect_to_orders),
                onClick = seeMyOrders
            )
        }
        item {
            Text(
                text = stringResource(R.string.dlv_checkout_go_to_orders_people_selling_sidenote),
                style = P3.copy(
                    color = tokens.text.textGlobalSecondary
                ),
            )
        }
    }
}

/**
 * Draws one next step: a 64 dp icon, a bold title 16 dp below it, then 8 dp of space and the body
 * text. The body is clickable only when the step has clickable text.
 */
@Composable
private fun NextStepItem(
    nextStep: NextStep,
    onLinkClicked: () -> Unit
) {
    Image(
        painter = painterResource(id = nextStep.icon),
        contentDescription = null,
        modifier = Modifier.size(64.dp),
    )
    Text(
        text = nextStep.title(),
        style = P2.bold(),
        modifier = Modifier.padding(top = 16.dp)
    )
    Spacer(modifier = Modifier.height(8.dp))

    val clickableText = nextStep.clickableText()
    // A null clickableText means the step has no link, and the body is drawn as plain text in the
    // same colour and style.
    if (clickableText != null) {
        val text = nextStep.text()

        val primaryTextGreen = P3.copy(
            color = tokens.text.textGlobalPrimary
        )
        ClickableText(
            text = text,
            style = primaryTextGreen,
        ) {
            // The start and end passed are both the tapped character offset, so only annotations
            // whose range covers that character are returned, whatever their tag. For example, a
            // tap at offset 12 inside an annotation spanning 10 to 20 gives one call, and a tap
            // outside every annotated range gives none.
            text.getStringAnnotations(it, it)
                .forEach {
                    onLinkClicked()
                }
        }
    } else {
        Text(
            text = nextStep.text(),
            style = P3.copy(
                color = tokens.text.textGlobalPrimary
            ),
        )
    }
}

/**
 * Wraps the entry point in OlxTheme with no-op callbacks; the view model comes from the default
 * hiltViewModel parameter.
 */
@Preview
@Composable
private fun SellerConfirmationSuccessPagePreview() {
    OlxTheme {
        SellerConfirmationSuccessPage(
            seeMyOrders = {},
            onPayoutDetailsMissingLinkClick = {},
            onSafeDealLinkClick = {},
        )
    }
}
