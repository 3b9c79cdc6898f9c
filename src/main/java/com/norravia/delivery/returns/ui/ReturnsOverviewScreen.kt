/*
 * Renders a paged list of returns as Compose UI and switches between a loading spinner, an error
 * screen, the list itself and an empty state. ReturnOverviewScreen applies the theme and a
 * Scaffold, then hands every callback to ReturnList. ReturnList collects the PagingData flow and
 * picks one screen from the refresh load state and the item count. Each loaded return is drawn by
 * ReturnItem as a card whose taps and buttons report back through the callbacks the caller
 * supplies. The only state kept here is the remembered list state and swipe-refresh state. Prices
 * are labelled through a caller-supplied map from currency code to display text.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.norravia.delivery.returns.model.AdInfo
import com.norravia.delivery.returns.model.Price
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.SellerInfo
import com.norravia.design.components.OlxClickableSpannedText
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R
import kotlinx.coroutines.flow.Flow

/**
 * Previews the empty state with a no-op link callback, wrapped in OlxTheme so that LocalOlxColors
 * resolves to theme colours.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewEmptyScreen() {

    OlxTheme {
        ReturnsEmptyScreen(openEmptyReturnsLink = {})
    }
}

/**
 * Previews a single card; because currencyMap is empty, the price line falls back to the currency
 * code and reads "200000 USD".
 */
@Preview
@Composable
fun PreviewReturnItem() {
    OlxTheme {
        val emptyReturn =
            Return(
                AdInfo("", "Xiaomi Redmi Note 11", Price(200000, "USD") , ""),
                SellerInfo("", "Sample Seller"),
                null,
                false
            )

        ReturnItem(
            returnItem = emptyReturn,
            confirmReturnDetailsOnClick = {},
            confirmDetailsOnClick = {},
            onShowReturnsInfoBoxClicked = {},
            openReturnsOverviewDetails = {},
            currencyMap = emptyMap()
        )
    }
}

/**
 * Draws one return as a card: the image and title/price on top, then the confirmation button, an
 * info note, the primary confirm button, a divider and a help link. A tap on any part of the card
 * that no button consumes opens the details for this return.
 */
@Composable
fun ReturnItem(
    returnItem: Return,
    confirmReturnDetailsOnClick: () -> Unit,
    confirmDetailsOnClick: (Return) -> Unit,
    onShowReturnsInfoBoxClicked: (String) -> Unit,
    openReturnsOverviewDetails: (Return) -> Unit,
    currencyMap: Map<String, String>
) {
    // Modifier order matters here: clickable comes before padding, so the touch area includes the
    // 16 dp side margins and the 8 dp top and bottom margins. Background comes after padding, so
    // the white fill is inset and the margins show the list's grey, which separates the cards.
    Box(
        modifier = Modifier
            .clickable {
                openReturnsOverviewDetails(returnItem)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(LocalOlxColors.current.olxWhite)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The image takes 40% of the row width against the text column's 60%.
                // requiredHeight fixes it at 146 dp even if the parent offers less, and FillBounds
                // stretches the picture to that box without keeping its aspect ratio. The same
                // no-image drawable is shown while loading (placeholder), after a failed load
                // (error) and when the data is null (fallback).
                AsyncImage(
                    modifier = Modifier
                        .weight(0.4f)
                        .requiredHeight(146.dp)
                        .fillMaxHeight()
                        .fillMaxWidth(),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(returnItem.adInfo.image)
                        .error(R.drawable.olx_ic_x_noimg)
                        .fallback(R.drawable.olx_ic_x_noimg)
                        .placeholder(R.drawable.olx_ic_x_noimg)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,

                    )
                // This text column takes the remaining 60% of the row width, with the title row on
                // top and the price below it.
                Column(
                    modifier = Modifier
                        .weight(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                ),
                            text = returnItem.adInfo.title,
                            style = P3,
                        )

                        // The weighted spacer takes all leftover width, which pushes the icon to
                        // the end of the row after the title.
                        Spacer(modifier = Modifier.weight(1f))

                        Image(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    top = 16.dp,
                                    end = 16.dp,
                                    bottom = 0.dp,
                                )
                                .align(Alignment.CenterVertically),
                            painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_shape),
                            contentDescription = null
                        )

                    }

                    // Falls back to the raw currency code when no symbol is mapped
                    val price = currencyMap[returnItem.adInfo.price.currency]


                    // The amount is printed as stored, with no grouping or decimal scaling. Amount
                    // 200000 with "USD" mapped to "$" gives "200000 $"; with no mapping it gives
                    // "200000 USD".
                    Text(
                        modifier =
                            Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 4.dp,
                                ),
                        text = "${returnItem.adInfo.price.amount} ${price
                                ?: returnItem.adInfo.price.currency}",
                        style = P2.bold()
                    )


                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This callback gets no argument, unlike the primary button below, which passes
                // this return. The zero-width border draws no visible outline.
                OlxSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            bottom = 0.dp,
                            end = 16.dp,
                        ),
                    text = stringResource(id = R.string.sd_returns_confirmation),
                    backgroundColor = LocalOlxColors.current.olxYellowTintLight,
                    borderStroke = BorderStroke(
                        width = 0.dp,
                        color = LocalOlxColors.current.olxGrey1Opaque
                    ),
                    onButtonClicked = confirmReturnDetailsOnClick
                )
            }


            // A static information row: an icon followed by a fixed string, using no data from the
            // return.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        bottom = 0.dp,
                        end = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Image(
                    painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_info_shape),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier
                        .padding(
                            start = 8.dp, top = 0.dp, bottom = 0.dp, end = 16.dp
                        ),
                    text = stringResource(id = R.string.sd_returns_receive_refund_information_box_text),
                    style = P4
                )

            }


            // The 16 dp padding on every side spaces the primary button from the info row above
            // and from the divider below.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {



                // Passes the whole Return to the caller, so the handler can act on this specific
                // item.
                OlxPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    text = stringResource(id = R.string.sd_returns_confirm_details),
                    onButtonClicked = { confirmDetailsOnClick(returnItem) }
                )


            }

            Divider(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp),
            )


            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        bottom = 8.dp,
                        end = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The question-mark icon and the tertiary button are layered in one Box, both
                // aligned to the start. The button's 8 dp start padding is the only horizontal
                // offset between them.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        alignment = Alignment.TopCenter,
                        painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_question_mark),
                        contentDescription = null
                    )
                    // Reports the seller's id rather than the Return itself.
                    OlxTertiaryButton(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 0.dp, bottom = 0.dp, end = 0.dp),
                        text = stringResource(id = R.string.sd_how_return_works),
                        onButtonClicked = { onShowReturnsInfoBoxClicked(returnItem.sellerInfo.id) }
                    )
                }

            }

        }

    }
}

/**
 * Collects the paging flow and shows one of four screens, chosen from the refresh load state and
 * the loaded item count. Retry from the error screen goes through redirectButtonAction, and a
 * pull-to-refresh reloads the paging source.
 */
@Composable
fun ReturnList(
    returns: Flow<PagingData<Return>>,
    confirmReturnDetailsOnClick: () -> Unit,
    confirmDetailsOnClick: (Return) -> Unit,
    onShowReturnsInfoBoxClicked: (String) -> Unit,
    openEmptyReturnsLink: () -> Unit,
    openReturnsOverviewDetails: (Return) -> Unit,
    redirectButtonAction: () -> Unit,
    currencyMap: Map<String, String>
) {

    // collectAsLazyPagingItems ties collection to this composition. Reading an item by index in
    // the list below is what lets Paging load further pages as the user scrolls.
    val lazyReturnsCatalog = returns.collectAsLazyPagingItems()
    // This state is remembered above the when, so the scroll position is kept while another
    // branch, such as the error screen, is shown. The same state is reused when the list comes
    // back.
    val listState = rememberLazyListState()
    // The swipe indicator shows only while a refresh runs over existing items. Loading with 5
    // items gives true; Loading with 0 items gives false, because the full loading screen takes
    // over instead.
    val swipeRefreshState =
        rememberSwipeRefreshState(
            lazyReturnsCatalog.loadState.refresh is LoadState.Loading
                    && lazyReturnsCatalog.itemCount != 0
        )

    // Branch order matters: refresh state is checked before itemCount, so a failed refresh
    // replaces the list even when cached items exist, while a running refresh replaces it only
    // when no items exist. Only a finished refresh with zero items reaches the empty screen.
    when {
        // While refreshing with no items, this branch wins; with items, the SwipeRefresh below
        // stays and shows its own indicator.
        lazyReturnsCatalog.loadState.refresh is LoadState.Loading
                && lazyReturnsCatalog.itemCount == 0 -> ReturnsLoadingScreen()
        // Only the refresh state is checked here, so append or prepend errors during paging leave
        // the list in place.
        lazyReturnsCatalog.loadState.refresh is LoadState.Error -> ReturnsErrorScreen(
            redirectButtonAction
        )

        lazyReturnsCatalog.itemCount > 0 -> {
            // A pull calls refresh(), which moves loadState.refresh to Loading. While items are
            // still present, the when stays in this branch and the indicator appears through
            // swipeRefreshState.
            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = { lazyReturnsCatalog.refresh() },
            ) {

                LazyColumn(
                    modifier = Modifier.background(
                        LocalOlxColors.current.olxGrey2Opaque,
                    ),
                    state = listState
                ) {

                    // An item is null when it is a placeholder not yet loaded; such slots render
                    // nothing and take no height.
                    items(lazyReturnsCatalog) { item ->
                        item?.let {
                            ReturnItem(
                                returnItem = it,
                                confirmReturnDetailsOnClick = confirmReturnDetailsOnClick,
                                confirmDetailsOnClick = confirmDetailsOnClick,
                                onShowReturnsInfoBoxClicked = onShowReturnsInfoBoxClicked,
                                openReturnsOverviewDetails = openReturnsOverviewDetails,
                                currencyMap = currencyMap
                            )
                        }
                    }
                }

            }
        }

        else -> ReturnsEmptyScreen(openEmptyReturnsLink)
    }
}

/**
 * Public entry point that applies OlxTheme and a Scaffold around ReturnList. Its parameters are in
 * a different order from ReturnList's, so the positional call below lists them in ReturnList's
 * order. If either signature is reordered without updating that call, callbacks of the same type
 * could be swapped, such as openReturnsOverviewDetails and confirmDetailsOnClick.
 */
@Composable
fun ReturnOverviewScreen(
    returns: Flow<PagingData<Return>>,
    confirmReturnDetailsOnClick: () -> Unit,
    onShowReturnsInfoBoxClicked: (String) -> Unit,
    openEmptyReturnsLink: () -> Unit,
    openReturnsOverviewDetails: (Return) -> Unit,
    confirmDetailsOnClick: (Return) -> Unit,
    redirectButtonAction: () -> Unit,
    currencyMap: Map<String, String>,
) {
    OlxTheme {
        Scaffold { padding ->
            ReturnList(
                returns,
                confirmReturnDetailsOnClick,
                confirmDetailsOnClick,
                onShowReturnsInfoBoxClicked,
                openEmptyReturnsLink,
                openReturnsOverviewDetails,
                redirectButtonAction,
                currencyMap
            )
        }
    }
}

/**
 * The empty state: an illustration and a centred message whose linked phrase calls
 * openEmptyReturnsLink.
 */
@Composable
fun ReturnsEmptyScreen(openEmptyReturnsLink: () -> Unit) {
    // Background is applied after the 40 dp top padding, so that band stays transparent and only
    // the area below it is grey.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                start = 0.dp,
                top = 40.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .background(LocalOlxColors.current.olxGrey2Opaque),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = com.norravia.delivery.returns.R.drawable.ic_delivery_illustration),
            contentDescription = null,
            modifier = Modifier
                .size(180.dp)
        )

        // The map names the phrase inside the message that is rendered as a link. The click
        // handler ignores whatever the component passes it and always calls openEmptyReturnsLink.
        OlxClickableSpannedText(
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(
                id = R.string.dlv_dop_returns_empty
            ),
            hrefTextAndValue = mapOf(
                Pair(
                    stringResource(id = R.string.dlv_dop_safety_package),
                    ""
                )
            ),
            textColor = P3.copy(
                color = LocalOlxColors.current.olxGrey5Opaque,
                textAlign = TextAlign.Center
            ),
            textLinkColor = P3.copy(
                color = LocalOlxColors.current.olxBluePrimary
            ),
            onSpanClick = { openEmptyReturnsLink() }
        )


    }
}

/**
 * A full-screen, centred spinner on the list's grey background. ReturnList shows it only while the
 * first refresh runs with no items loaded.
 */
@Composable
fun ReturnsLoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalOlxColors.current.olxGrey2Opaque),
        contentAlignment = Alignment.Center
    ) {
        OlxProgressIndicator()
    }
}
