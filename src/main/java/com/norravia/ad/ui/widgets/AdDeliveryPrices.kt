/*
 * Shows an ad's item price in a bordered card and, below a divider, the checkout price that a view
 * model loads. The composable asks the view model to load prices for the ad's id, then collects
 * its state flow. A caller flag can replace whatever state it holds with the failure view. That
 * state drives a fading swap between a placeholder, a price summary with a breakdown link, and an
 * error message. The previews supply fixed states through an inline view model whose load call
 * does nothing, and they differ only in which label flag they pass.
 */
package com.norravia.ad.ui.widgets

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedPriceConsideringQuantity
import com.norravia.common.data.openapi.extension.isPriceArranged
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p1
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Renders the price card for one ad. When onDeliveryCostInfoClick is null, the breakdown link
 * still takes taps but does nothing. The view model defaults to the Hilt-provided
 * AdDeliveryPricesViewModelImpl. The label flag defaults to a feature flag read from
 * LocalExperimentHelper, so previews and tests can pass both in directly.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdDeliveryPrices(
    ad: Ad,
    onDeliveryCostInfoClick: ((FormattedAdCosts) -> Unit)?,
    checkoutWasReportedNotAvailableAnymore: Boolean,
    modifier: Modifier = Modifier,
    viewModel: AdDeliveryPricesViewModel = hiltViewModel<AdDeliveryPricesViewModelImpl>(),
    renameServiceFeeToSafetyPackage: Boolean = LocalExperimentHelper.current.isFeatureFlagEnabled("DE-2170"),
) {
    // Keyed on the ad id, so loading starts on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(ad.id) {
        viewModel.loadPrices(ad.id)
    }

    // Here we are overriding visible state, not the actual state itself.
    val stateOrReportedButNotShown = if (checkoutWasReportedNotAvailableAnymore) {
        // Loading still starts through the effect above; only what is displayed is forced to the
        // error branch.
        FormattedCostsState.Failure
    } else {
        // Subscribes to the flow, so each new state the view model emits recomposes the card with
        // that value.
        viewModel.formattedCostsState.collectAsState().value
    }

    Column(
        modifier = modifier
            .border(1.dp, tokens.border.bordersGlobalTertiary, RoundedCornerShape(4.dp))
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = stringResource(R.string.ad_page_price_item_only),
            style = p4
        )
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In layout previews a fixed sample price is shown instead of text derived from the
            // ad. At runtime a null formatted price renders as empty text.
            Text(
                text = if (LocalInspectionMode.current) {
                    "123,45 z\u0142"
                } else {
                    ad.getFormattedPriceConsideringQuantity(LocalContext.current).orEmpty()
                },
                style = p1.bold(),
            )

            // Appends the arranged-price label beside the price only when the ad extension reports
            // an arranged price.
            if (ad.isPriceArranged(LocalContext.current)) {
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(R.string.arranged),
                    style = p4
                )
            }
        }

        // Divider line
        Spacer(
            Modifier
                .padding(vertical = 8.dp)
                .background(tokens.border.bordersGlobalTertiary)
                .height(1.dp)
                .fillMaxWidth()
        )

        // The flag picks the label text: the safety wording when true, the delivery-available
        // wording when false. The quality icon follows in both cases.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 4.dp),
                text = stringResource(
                    if (renameServiceFeeToSafetyPackage)
                        R.string.ad_page_price_with_safety
                    else
                        R.string.ad_page_checkout_delivery_available
                ),
                style = p4,
            )

            // Coming first, heightIn bounds the fixed size, so the icon is never shorter than one
            // p4 line. Under large font scales it therefore grows with the text beside it.
            Icon(
                painter = painterResource(R.drawable.ic_quality_mark),
                contentDescription = null,
                modifier = Modifier
                    .heightIn(min = with(LocalDensity.current) { p4.lineHeight.toDp() })
                    .size(18.dp)
            )
        }

        // Small gap between the label row and the animated price area.
        Spacer(Modifier.size(4.dp))
        // Cross-fades whenever the visible state changes, for example from Loading to Success or
        // to Failure.
        AnimatedContent(
            targetState = stateOrReportedButNotShown,
            modifier = Modifier.fillMaxWidth(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "costsState",
        ) { currentState ->
            when {
                // Uninitialized and Loading share one grey placeholder block. It is 164dp wide and
                // 24sp tall, converted to dp, so its height follows the font scale. For example,
                // at a font scale of 1.5 it is about 36dp tall.
                currentState == FormattedCostsState.Uninitialized || currentState == FormattedCostsState.Loading -> {
                    Box {
                        BoxWithConstraints(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(
                                    width = 164.dp,
                                    height = with(LocalDensity.current) { 24.sp.toDp() }
                                )
                        ) {
                            // Loading placeholder
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(tokens.border.bordersGlobalTertiary)
                            )
                        }
                    }
                }

                // Smart-cast to Success gives access to the formatted costs used for the texts and
                // the click callback.
                currentState is FormattedCostsState.Success -> {
                    FlowRow(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The bold headline is the total minus delivery; a null value renders as
                        // empty text.
                        Text(
                            text = currentState.formattedAdCosts.totalPriceMinusDelivery.orEmpty(),
                            style = p1.bold(),
                        )
                        // The delivery text appears only when a delivery price exists. It is the
                        // summary string, a space, then the final price, for example "summary
                        // 9,99".
                        currentState.formattedAdCosts.deliveryPrice?.let { deliveryPrice ->
                            Text(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 4.dp),
                                text = stringResource(R.string.ad_page_checkout_price_summary) + " ${deliveryPrice.finalPrice}",
                                style = p4
                            )
                        }

                        // The weighted spacer takes the remaining row width, pushing the link to
                        // the end. Its 8dp minimum keeps a gap, and when the items do not fit on
                        // one line, FlowRow wraps the link to the next one.
                        Spacer(Modifier.widthIn(min = 8.dp).weight(1f))

                        // Underlined, secondary-coloured link that opens the price breakdown
                        // through the callback.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = 8.dp)
                                .clickable {
                                    // Passes the costs from the state this content was composed
                                    // with.
                                    onDeliveryCostInfoClick?.invoke(currentState.formattedAdCosts)
                                },
                            text = stringResource(R.string.ad_page_checkout_price_breakdown_sheet_title),
                            style = p4.copy(
                                color = tokens.text.textGlobalSecondary,
                                textDecoration = TextDecoration.Underline
                            ),
                        )
                    }
                }

                // Error message, shown both for a real failure and when the caller's flag forced
                // this branch.
                currentState == FormattedCostsState.Failure -> {
                    Text(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        text = stringResource(R.string.ad_page_checkout_price_error_message),
                        style = p4.copy(color = tokens.text.textGlobalError),
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Renders one card per state from the parameter provider, in the default, night-mode and 1.5
 * font-scale configurations. Each preview passes a MutableStateFlow holding that state and a no-op
 * load, so the effect cannot change what is shown, and the flag is false.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(fontScale = 1.5f, name = "Large font")
@Composable
private fun Preview(@PreviewParameter(FormattedCostsStateParameterProvider::class) formattedCostsState: FormattedCostsState) {
    OlxTheme {
        Surface(color = tokens.global.backgroundGlobalPrimary) {
            AdDeliveryPrices(
                ad = Ad(id = "1"),
                onDeliveryCostInfoClick = {},
                checkoutWasReportedNotAvailableAnymore = false,
                viewModel = object : AdDeliveryPricesViewModel {
                    override val formattedCostsState = MutableStateFlow(formattedCostsState)
                    override fun loadPrices(adId: String) = Unit
                },
                renameServiceFeeToSafetyPackage = false,
            )
        }
    }
}

/**
 * Same states with the flag set to true, showing the safety wording label, in the default
 * configuration only.
 */
@Preview
@Composable
private fun Preview_SafetyPackageFeatureFlag(
    @PreviewParameter(FormattedCostsStateParameterProvider::class) formattedCostsState: FormattedCostsState,
) {
    OlxTheme {
        Surface(color = tokens.global.backgroundGlobalPrimary) {
            AdDeliveryPrices(
                ad = Ad(id = "1"),
                onDeliveryCostInfoClick = {},
                checkoutWasReportedNotAvailableAnymore = false,
                viewModel = object : AdDeliveryPricesViewModel {
                    override val formattedCostsState = MutableStateFlow(formattedCostsState)
                    override fun loadPrices(adId: String) = Unit
                },
                renameServiceFeeToSafetyPackage = true,
            )
        }
    }
}
