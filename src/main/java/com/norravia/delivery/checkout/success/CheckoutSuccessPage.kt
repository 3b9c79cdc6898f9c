/*
 * Renders the screen shown after a checkout succeeds. CheckoutSuccessPage collects the view
 * model's nullable state and draws nothing until a value arrives. It then hands that state to
 * SuccessPage, along with navigation callbacks, the view model's tracker and a URL opener that
 * uses custom tabs. SuccessPage stacks the sections in a lazy column: next steps, ad header, price
 * breakdown and two action buttons, with dividers between them. Clicks in the price section are
 * sent back through the track and openUrl callbacks, and tracking always runs before any link
 * opens.
 */
package com.norravia.delivery.checkout.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.delivery.checkout.DevicePreviews
import com.norravia.delivery.checkout.inputpage.section.CheckoutInputSectionInfoProviderImpl
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.header.AdInfoHeader
import com.norravia.delivery.sectionflow.price.PriceInput
import com.norravia.delivery.sectionflow.price.PriceSectionLayout
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.design.components.OlxBigPrimaryButton
import com.norravia.design.components.OlxBigSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Applied to the LazyColumn in SuccessPage so UI tests can find the page root.
 */
const val CHECKOUT_SUCCESS_PAGE_TEST_TAG = "checkout_success_page_test_tag"

@Composable
fun CheckoutSuccessPage(
    messageSeller: (String, String) -> Unit,
    seeMyOrders: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SuccessViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED. The value is null until the view
    // model publishes a state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The context is read here, during composition, because the openUrl lambda later runs from
    // click handlers, where composition locals cannot be read.
    val context = LocalContext.current
    // While state is null, not even the Surface is composed, so the page area stays blank.
    state?.let { successPageState ->
        SuccessPage(
            state = successPageState,
            onMessageSellerClick = messageSeller,
            seeMyOrders = seeMyOrders,
            track = viewModel::trackEvent,
            openUrl = { CustomTabsHelper.openCustomTab(context, it) },
            modifier = modifier,
        )
    }
}

@Composable
private fun NextStepItem(step: NextStep) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each step is padded 16dp above and 16dp below, so two consecutive steps end up 32dp
        // apart.
        Spacer(modifier = Modifier.height(16.dp))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = step.icon),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
        )

        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = step.title(),
            style = p2.bold()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = step.subtitle(),
            style = p3
        )

        Spacer(modifier = Modifier.height(16.dp))
    }

}

@Composable
internal fun NextStepsSection(nextSteps: List<NextStep>) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.dlv_checkout_success_screen_next_title),
            style = h4.bold()
        )
        Spacer(Modifier.height(16.dp))

        nextSteps.forEach { step ->
            NextStepItem(step)
        }

        Spacer(Modifier.height(12.dp))
    }
}

@DevicePreviews
@Composable
fun Preview() {
    // The theme wrapper has no content, so this preview renders an empty screen.
    OlxTheme {
    }
}

/**
 * Stateless: all data comes from state and every effect goes through a callback, so this can be
 * driven without a view model.
 */
@Composable
fun SuccessPage(
    state: SuccessPageState,
    onMessageSellerClick: (String, String) -> Unit,
    seeMyOrders: () -> Unit,
    track: (TrackingEvent) -> Unit,
    openUrl: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier = modifier) {
        // Each section is a separate item, so sections are composed only as they scroll into view.
        LazyColumn(
            modifier = Modifier
                .testTag(CHECKOUT_SUCCESS_PAGE_TEST_TAG)
        ) {
            item {
                NextStepsSection(state.nextSteps)
            }

            item {
                AdInfoHeader(
                    title = state.title,
                    price = state.price,
                    image = state.image,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }

            item {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = Color.LightGray.copy(alpha = 0.4f)
                )
            }

            item {
                PriceSectionLayout(
                    details = state.priceDetails,
                    info = CheckoutInputSectionInfoProviderImpl.costBreakdown(),
                    input = { input ->
                        when (input) {
                            is PriceInput.OpenDisclaimerUrl -> {
                                // The event comes from the disclaimer's own type, and it is
                                // tracked before the link opens.
                                track(TrackingEvent(input.type.trackingEvent))
                                openUrl(input.link)
                            }

                            is PriceInput.TooltipClicked -> {
                                // Every tooltip click is tracked with the same service fee event.
                                // A URL opens only when the meta is a Redirect with a non-null
                                // url; any other meta is just tracked.
                                track(TrackingEvent(Click.SERVICE_FEE_INFO_CLICK))
                                (input.meta as? PriceItemMeta.Redirect)?.url?.let(openUrl)
                            }
                        }
                    }
                )
            }

            item {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = Color.LightGray.copy(alpha = 0.4f)
                )
            }

            item {
                // Hands navigation to the caller through seeMyOrders, with no tracking of its own.
                OlxBigPrimaryButton(
                    text = stringResource(R.string.dlv_checkout_redirect_to_orders),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = seeMyOrders
                )
            }
            item {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = Color.LightGray.copy(alpha = 0.4f)
                )
            }
            item {
                OlxBigSecondaryButton(
                    text = stringResource(R.string.dlv_checkout_contact_seller),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = { onMessageSellerClick(state.adId, state.userId) }
                )
            }
            // This trailing divider closes the list after the last button.
            item {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = Color.LightGray.copy(alpha = 0.4f)
                )
            }

        }
    }


}
