/*
 * Builds a screen where a buyer chooses how to buy an ad: an online option whose bottom button
 * requests checkout, or an offline option whose bottom bar offers phone and chat. BuyOptionsScreen
 * reads the view model's state flow, the checkout launcher's readiness job and the view model's
 * failure job. It shows placeholders until a Loaded state arrives and the launcher is ready. Taps
 * on the option cards go to selectBuyOption, and the resulting state flows back to mark the
 * selected or erroneous card. The checkout activity starts only when the view model sends a
 * Checkout value on its continuation channel, never straight from the button.
 */
package com.norravia.buyoptions

import android.content.Intent
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.norravia.ad.phone.AdPhoneViewModel
import com.norravia.ad.ui.widgets.AdDeliveryInfoBottomSheet
import com.norravia.ad.ui.widgets.AdPhoneMessageBuyButtonBar
import com.norravia.ad.ui.widgets.YesWithCallbackOrNo
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getFormattedPrice
import com.norravia.delivery.checkout.CheckoutLauncher
import com.norravia.delivery.checkout.FormattedAdCosts
import com.norravia.delivery.checkout.FormattedDeliveryCost
import com.norravia.delivery.checkout.FormattedServiceCost
import com.norravia.design.components.ButtonVariant
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.components.OlxSystemUi
import com.norravia.design.core.compose.LocalExperimentHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4
import com.norravia.ui.animation.animateTextStyleAsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.velvolin.app.ad.views.PhoneViewState
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

/**
 * Wires the view model, phone view model and checkout launcher into a Scaffold with a header, a
 * bottom bar that depends on the selection, and a scrolling list, with a price breakdown sheet
 * layered after it. A cancelled launcher readiness job or a completed view model failure job both
 * end in onIrrecoverableFailure, which the caller handles.
 */
@Composable
internal fun BuyOptionsScreen(
    onBackClick: () -> Unit,
    onIrrecoverableFailure: () -> Unit,
    viewModel: BuyOptionsScreenViewModel,
    adPhoneViewModel: AdPhoneViewModel,
    trackEvent: (String) -> Unit,
    checkoutLauncher: CheckoutLauncher,
    forceShowPriceBreakdown: Boolean = false,
    onPhoneButtonClicked: () -> Unit,
    onMessageButtonClicked: () -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // True for a short window after each change of the loaded state. While it is true the bottom
    // bar shows a placeholder, so the button swaps only once the window ends.
    var buyOptionWasJustSelected by remember { mutableStateOf(false) }
    // Index of the latest loaded state; anything above 0 is a change after the first load
    val stateChangesAfterLoaded by remember(viewModel.state) {
        // withIndex numbers only the Loaded emissions, so the first Loaded value is 0 and each
        // later Loaded value, such as one produced by a new selection, is 1, 2 and so on. Counting
        // restarts whenever this flow is collected anew, so the state present on entry never
        // counts as a change.
        viewModel.state.filterIsInstance<BuyOptionsScreenState.Loaded>().withIndex().map { it.index }
    }.collectAsState(0)
    // Keyed on the index, so a second change within 300 ms cancels the pending delay and restarts
    // it, and the flag clears 300 ms after the last change. Index 0 leaves the flag untouched.
    LaunchedEffect(stateChangesAfterLoaded) {
        if (stateChangesAfterLoaded > 0) {
            buyOptionWasJustSelected = true
            delay(300)
            buyOptionWasJustSelected = false
        }
    }

    // Starts as true only if the readiness job has already completed without cancellation.
    // Otherwise it stays false until the flow below emits.
    val checkoutLauncherIsReady by remember(checkoutLauncher) {
        flow {
            // join returns when the job finishes for any reason, including cancellation, so the
            // check below separates success from failure.
            checkoutLauncher.isReady().join()
            if (!checkoutLauncher.isReady().isCancelled) {
                emit(true)
            } else {
                // On cancellation nothing is emitted, so the value stays false and the screen
                // keeps its placeholders while the failure callback runs.
                onIrrecoverableFailure()
            }
        }
    }.collectAsState(checkoutLauncher.isReady().let { it.isCompleted && !it.isCancelled })

    // Runs once while the screen is in composition. join suspends until the view model's failure
    // job completes in any way, then hands off to the caller. If the screen leaves composition
    // first, the effect is cancelled and the callback does not run.
    LaunchedEffect(key1 = Unit) {
        viewModel.irrecoverableFailure.join()
        onIrrecoverableFailure()
    }

    val context = LocalContext.current
    // Remembered per context and launcher, so the continuation effect below calls a lambda bound
    // to the current context.
    val launchCheckout = remember(context, checkoutLauncher) {{
        context.startActivity(checkoutLauncher.buildIntent(context))
    }}

    // Only the Checkout continuation acts here. Any other value read from the channel is consumed
    // and dropped. The loop leaves the channel open when the effect ends, so a recreated screen
    // keeps receiving continuations from the surviving view model.
    LaunchedEffect(key1 = viewModel.continuation) {
        // Each iteration suspends until the view model sends a value. The loop ends only when the
        // channel closes or the effect is cancelled.
        for (continuation in viewModel.continuation) {
            if (continuation == BuyOptionsContinuation.Checkout) {
                launchCheckout()
            }
        }
    }

    // Makes both system bars transparent. The header and the bottom bar add status bar and
    // navigation bar padding themselves to stay clear of them.
    OlxSystemUi(Color.Transparent, Color.Transparent)

    val stateValue by viewModel.state.collectAsState()

    // With forceShowPriceBreakdown the sheet starts expanded, which the previews rely on.
    // skipHalfExpanded makes show() go straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        if (forceShowPriceBreakdown) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            BuyOptionsHeader(
                viewModel.ad,
                onBackClick = onBackClick,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(bottom = 8.dp)
            )
        },
        bottomBar = {
            BottomBar(
                stateValue, buyOptionWasJustSelected, checkoutLauncherIsReady, viewModel,
                adPhoneViewModel, trackEvent, onPhoneButtonClicked, onMessageButtonClicked
            )
        },
        backgroundColor = tokens.global.backgroundGlobalSecondary
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(paddingValues)
                .background(tokens.global.backgroundGlobalPrimary)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = stringResource(com.norravia.ui.R.string.buy_options_title), style = h4.bold())

            // show() suspends while the sheet animates, so the click handler launches it in a
            // scope tied to this composition.
            val scope = rememberCoroutineScope()

            // Both conditions gate the content. A Loaded state alone is not enough while the
            // launcher is not ready, and a ready launcher alone is not enough while nothing has
            // loaded.
            if (stateValue !is BuyOptionsScreenState.Loaded || !checkoutLauncherIsReady) {
                PlaceholderItems()
            } else {
                // stateValue is a delegated property, so Kotlin cannot smart-cast it after the
                // check above, and the explicit cast relies on that check. selectedBuyOption is
                // null for every Loaded variant except LoadedSelected.
                ContentItems(
                    ad = viewModel.ad,
                    formattedAdCosts = (stateValue as BuyOptionsScreenState.Loaded).formattedAdCosts,
                    selectedBuyOption = (stateValue as? BuyOptionsScreenState.LoadedSelected)?.selectedBuyOption,
                    onBuyOptionSelected = { option -> viewModel.selectBuyOption(option) },
                    onShowPriceBreakdownClick = {
                        trackEvent("buy_price_breakdown")
                        scope.launch { sheetState.show() }
                    },
                    showErrorMustSelect = stateValue is BuyOptionsScreenState.LoadedErrorMustSelect,
                    trackEvent = trackEvent
                )
            }
        }
    }

    // Null until a Loaded state arrives; until then every price passed to the sheet is null.
    val formattedAdCosts = (stateValue as? BuyOptionsScreenState.Loaded)?.formattedAdCosts
    AdDeliveryInfoBottomSheet(
        sheetState,
        itemPriceFormatted = formattedAdCosts?.itemPrice,
        servicePriceFormatted = formattedAdCosts?.servicePrice?.finalPrice,
        deliveryPriceFormatted = formattedAdCosts?.deliveryPrice?.finalPrice,
        totalPriceFormatted = formattedAdCosts?.totalPrice
    )
}

/**
 * Renders once per provider entry, in both light and dark mode. The Boolean half of each pair
 * decides whether the breakdown sheet starts open.
 */
@Composable
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun BuyOptionsScreenPreview(
    @PreviewParameter(BuyOptionsScreenStatePreviewProvider::class) stateAndForceShowBreakdown: Pair<BuyOptionsScreenState, Boolean>
) {
    OlxTheme {
        BuyOptionsScreen(
            onBackClick = { },
            onIrrecoverableFailure = { },
            viewModel = PreviewBuyOptionsViewModel(stateAndForceShowBreakdown),
            adPhoneViewModel = PreviewAdPhoneViewModel(),
            trackEvent = { },
            checkoutLauncher = PreviewCheckoutLauncher(),
            forceShowPriceBreakdown = stateAndForceShowBreakdown.second,
            onPhoneButtonClicked = {},
            onMessageButtonClicked = {}
        )
    }
}

/**
 * Picks the bottom bar from the state. It shows a placeholder while loading, during the short
 * window after a change, or while the launcher is not ready. Otherwise it shows a phone and chat
 * bar for Offline and a checkout button for anything else.
 */
@Composable
private fun BottomBar(
    state: BuyOptionsScreenState,
    buyOptionWasJustSelected: Boolean,
    checkoutLauncherIsReady: Boolean,
    viewModel: BuyOptionsScreenViewModel,
    adPhoneViewModel: AdPhoneViewModel,
    trackEvent: (String) -> Unit,
    onPhoneButtonClicked: () -> Unit,
    onMessageButtonClicked: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = tokens.global.backgroundGlobalPrimary,
        elevation = 8.dp
    ) {

        // Null unless the state is LoadedSelected, so an unselected or must-select state falls to
        // the else branch.
        val buyOptionSelected = (state as? BuyOptionsScreenState.LoadedSelected)?.selectedBuyOption
        if (state is BuyOptionsScreenState.Loading || buyOptionWasJustSelected || !checkoutLauncherIsReady) {
            PlaceholderButton()
        } else {
            when (buyOptionSelected) {
                BuyOption.Offline -> {
                    val phoneState by adPhoneViewModel.phoneState.collectAsState()
                    val phoneViewState = phoneState
                    // The conditions are tried in order. Blocked hides the phone button even when
                    // a phone is available. With a phone available, Loading gives a disabled
                    // button and any other state an enabled one. With no phone, the button is
                    // hidden.
                    val phoneButtonState = when {
                        phoneViewState is PhoneViewState.Blocked -> YesWithCallbackOrNo.No
                        viewModel.isPhoneAvailable && phoneViewState is PhoneViewState.Loading -> YesWithCallbackOrNo.YesDisabled
                        viewModel.isPhoneAvailable && phoneViewState !is PhoneViewState.Loading -> YesWithCallbackOrNo.YesEnabled(
                            onPhoneButtonClicked
                        )
                        else -> YesWithCallbackOrNo.No
                    }
                    // The buy button is never shown on this bar; only phone and chat can appear.
                    AdPhoneMessageBuyButtonBar(
                        showPhone = phoneButtonState,
                        isPhoneLoading = phoneViewState is PhoneViewState.Loading,
                        showChat = YesWithCallbackOrNo.No.simpleYesWhen(
                            viewModel.isChatAvailable,
                            onClick = onMessageButtonClicked
                        ),
                        showBuy = YesWithCallbackOrNo.No,
                        modifier = Modifier
                            .navigationBarsPadding()
                            .padding(horizontal = 8.dp),
                    )
                }
                // Requests checkout rather than launching it. The activity starts only when the
                // view model answers with a Checkout continuation.
                BuyOption.Online -> {
                    SingleBottomButton(
                        onClick = {
                            trackEvent("buy_checkout_clicked")
                            viewModel.onProceedToCheckoutRequested()
                        },
                        buttonText = stringResource(id = com.norravia.ui.R.string.buy_options_go_to_checkout)
                    )
                }
                else -> {
                    // Also reached when no option is chosen, so the button still sends a request
                    // and the view model's answer decides what follows.
                    SingleBottomButton(
                        onClick = {
                            trackEvent("buy_checkout_clicked")
                            viewModel.onProceedToCheckoutRequested()
                        },
                        buttonText = stringResource(id = com.norravia.ui.R.string.buy_options_go_to_checkout)
                    )
                }
            }
        }
    }
}

/**
 * Empty box with the checkout button's padding and the navigation bar inset, standing in for the
 * bar's button.
 */
@Composable
private fun PlaceholderButton() {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .navigationBarsPadding()
    ) {
    }
}

/**
 * Fills the list while loading with two empty full-width boxes in place of the two option cards.
 */
@Composable
private fun PlaceholderItems() {
    repeat(2) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        }
    }
}

/**
 * One selectable card holding a radio, title, price, description and link, plus extra content that
 * unfolds only while selected. The whole card is clickable and the radio has no handler of its
 * own, so a tap anywhere on the card, the radio included, reaches onClick.
 */
@Composable
private fun ContentItem(
    selected: Boolean,
    onClick: () -> Unit,
    title: String,
    price: String,
    description: String,
    linkText: String,
    onLinkClick: () -> Unit,
    error: Boolean,
    visibleWhenSelectedContent: @Composable (Modifier) -> Unit = { }
) {
    // Colors animate toward their targets instead of switching, so changes in selection and error
    // fade in.
    val borderColor by animateColorAsState(
        targetValue = borderColorFor(selected = selected, error = error)
    )
    val backgroundColor by animateColorAsState(
        targetValue = backgroundColorFor(error = error)
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            OlxRadioButton(
                selected = selected,
                onClick = null,
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp)
                    .size(24.dp)
            )
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = animateTextStyleAsState(
                        if (selected) {
                            p2.bold()
                        } else {
                            p3
                        }
                    ).value
                )
                Text(
                    text = price,
                    style = p3.bold()
                )
                Text(
                    text = description,
                    color = tokens.text.textGlobalSecondary,
                    style = p4,
                    modifier = Modifier.padding(top = 4.dp)
                )
                // This Text has its own clickable, so a tap on the link goes to onLinkClick rather
                // than to the card's onClick.
                Text(
                    text = linkText,
                    color = tokens.text.textGlobalSecondary,
                    style = p4,
                    modifier = Modifier.clickable(onClick = onLinkClick),
                    textDecoration = TextDecoration.Underline
                )
                AnimatedVisibility(
                    visible = selected,
                    enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
                    exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
                ) {
                    // The child receives a modifier with 4 dp of top padding and must apply it
                    // itself; content that ignores it sits flush under the link.
                    visibleWhenSelectedContent.invoke(Modifier.padding(top = 4.dp))
                }
            }
        }
    }
}

/**
 * The card stays transparent unless it is in error, so the list's background shows through.
 */
@Composable
private fun backgroundColorFor(error: Boolean): Color {
    return if (error) {
        tokens.confirmation.backgroundBrandConfirmationScreenError
    } else {
        Color.Transparent
    }
}

@Composable
private fun borderColorFor(selected: Boolean, error: Boolean): Color {
    // error is checked first, so a selected card in the must-select error state still gets the
    // error border. For example, selected=true with error=true gives bordersGlobalError.
    return when {
        error -> tokens.border.bordersGlobalError
        selected -> tokens.border.bordersGlobalHighlight
        else -> tokens.border.bordersGlobalTertiary
    }
}

/**
 * Lays out the Online card, then the Offline card, then an error line, all inside the caller's
 * spaced Column. The default for renameServiceFeeToSafetyPackage comes from a feature flag read
 * through LocalExperimentHelper. That flag swaps the Online card's title, price format,
 * description and bullet list, and the Offline card's title.
 */
@Composable
private fun ContentItems(
    ad: Ad,
    formattedAdCosts: FormattedAdCosts,
    selectedBuyOption: BuyOption?,
    onBuyOptionSelected: (BuyOption) -> Unit,
    onShowPriceBreakdownClick: () -> Unit,
    showErrorMustSelect: Boolean,
    trackEvent: (String) -> Unit,
    renameServiceFeeToSafetyPackage: Boolean = LocalExperimentHelper.current.isFeatureFlagEnabled("DE-2170")
) {
    // The price fills its format with the total minus delivery and the delivery's final price.
    // Either missing value becomes an empty string rather than the text null.
    ContentItem(
        selected = selectedBuyOption == BuyOption.Online,
        onClick = {
            trackEvent("buy_delivery_selected")
            onBuyOptionSelected(BuyOption.Online)
        },
        title = stringResource(
            id = if (renameServiceFeeToSafetyPackage) {
                com.norravia.ui.R.string.buy_options_with_safety_package_title
            } else {
                com.norravia.ui.R.string.buy_options_with_delivery_title
            }
        ),
        price = stringResource(
            id = if (renameServiceFeeToSafetyPackage) {
                com.norravia.ui.R.string.buy_options_with_safety_package_price
            } else {
                com.norravia.ui.R.string.buy_options_with_delivery_price
            },
            formattedAdCosts.totalPriceMinusDelivery.orEmpty(),
            formattedAdCosts.deliveryPrice?.finalPrice.orEmpty()
        ),
        description = stringResource(
            id = if (renameServiceFeeToSafetyPackage) {
                com.norravia.ui.R.string.buy_options_with_safety_package_description
            } else {
                com.norravia.ui.R.string.buy_options_with_delivery_description
            }
        ),
        linkText = stringResource(id = com.norravia.ui.R.string.ad_page_checkout_price_breakdown_sheet_title),
        onLinkClick = onShowPriceBreakdownClick,
        error = showErrorMustSelect,
        visibleWhenSelectedContent = {
            Column(modifier = it, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Five bullet strings under the flag and four otherwise, each shown beside a tick
                // icon.
                val resIdsListItems =
                    if (renameServiceFeeToSafetyPackage) {
                        listOf(
                            com.norravia.ui.R.string.buy_options_with_safety_package_item_1,
                            com.norravia.ui.R.string.buy_options_with_safety_package_item_2,
                            com.norravia.ui.R.string.buy_options_with_safety_package_item_3,
                            com.norravia.ui.R.string.buy_options_with_safety_package_item_4,
                            com.norravia.ui.R.string.buy_options_with_safety_package_item_5,
                        )
                    } else {
                        listOf(
                            com.norravia.ui.R.string.buy_options_with_delivery_item_1,
                            com.norravia.ui.R.string.buy_options_with_delivery_item_2,
                            com.norravia.ui.R.string.buy_options_with_delivery_item_3,
                            com.norravia.ui.R.string.buy_options_with_delivery_item_4
                        )
                    }
                resIdsListItems.forEach { resId ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = com.norravia.ui.R.drawable.olx_ic_tick_thick),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .size(24.dp)
                        )
                        Text(text = stringResource(id = resId), style = p4)
                    }
                }
            }
        }
    )
    // getFormattedPrice can return null, which the Offline card shows as an empty price.
    val context = LocalContext.current
    val formattedPrice = ad.getFormattedPrice(context)
    // The description is the same under both flag values. The link text is formatted with the ad
    // location's name, and tapping it opens MapActivity with the ad as the "ad" extra. Both cards
    // take the same error flag, so both borders switch to the error color together.
    ContentItem(
        selected = selectedBuyOption == BuyOption.Offline,
        onClick = {
            trackEvent("buy_offline_selected")
            onBuyOptionSelected(BuyOption.Offline)
        },
        title = stringResource(
            id = if (renameServiceFeeToSafetyPackage) {
                com.norravia.ui.R.string.buy_options_without_safety_package_title
            } else {
                com.norravia.ui.R.string.buy_options_without_delivery_title
            }
        ),
        price = formattedPrice.orEmpty(),
        description = stringResource(id = com.norravia.ui.R.string.buy_options_without_delivery_description),
        linkText = stringResource(
            id = com.norravia.ui.R.string.buy_options_without_delivery_link,
            ad.location.getLocationName()
        ),
        onLinkClick = {
            trackEvent("map_click")
            context.startActivity(Intent(context, MapActivity::class.java).putExtra("ad", ad))
        },
        error = showErrorMustSelect
    )
    // Shown under both cards while showErrorMustSelect is true, fading and folding in from the
    // top.
    AnimatedVisibility(
        visible = showErrorMustSelect,
        enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
        exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top)
    ) {
        Text(text = stringResource(id = com.norravia.ui.R.string.buy_options_error_must_select), style = p4)
    }
}

/**
 * Forces the flag on regardless of the experiment helper, with no selection and no error.
 */
@Preview
@Composable
fun PreviewContentItems_SafetyPackageFeatureFlag() {
    OlxTheme {
        ContentItems(
            Ad(title = "Google Pixel 7 phone"),
            exampleFormattedAdCosts,
            null,
            {},
            {},
            false,
            {},
            renameServiceFeeToSafetyPackage = true
        )
    }
}

/**
 * A null onClick becomes a no-op, so the button still renders and accepts taps that do nothing.
 */
@Composable
private fun SingleBottomButton(
    onClick: (() -> Unit)?,
    buttonText: String
) {
    // The button sits flat; the bar's Surface provides the 8 dp elevation.
    OlxPrimaryButton(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = buttonText,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
        ),
        onClick = onClick ?: {},
        variant = ButtonVariant.BIG
    )
}

/**
 * Shared sample costs for the ContentItems preview and the state provider. The values are display
 * strings only.
 */
private val exampleFormattedAdCosts = FormattedAdCosts(
    "2 500 zł",
    FormattedServiceCost("8 zl", "10 zl"),
    FormattedDeliveryCost("10zl", "5zl"),
    "2 525 zł",
    "2 520 zł"
)

/** The screen's previews: loading, loaded with nothing chosen, the delivery chosen, and the price breakdown open. */
internal class BuyOptionsScreenStatePreviewProvider : PreviewParameterProvider<Pair<BuyOptionsScreenState, Boolean>> {
    // Only the last entry starts with the breakdown sheet expanded; the other three vary only the
    // state.
    override val values = sequenceOf(
        BuyOptionsScreenState.Loading to false,
        BuyOptionsScreenState.LoadedUnselected(exampleFormattedAdCosts) to false,
        BuyOptionsScreenState.LoadedSelected(exampleFormattedAdCosts, BuyOption.Online) to false,
        BuyOptionsScreenState.LoadedUnselected(exampleFormattedAdCosts) to true,
    )
}
