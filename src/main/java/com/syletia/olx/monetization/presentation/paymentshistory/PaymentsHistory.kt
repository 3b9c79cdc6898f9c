/*
 * Renders a paged history of user payments with Jetpack Compose. PaymentsHistory looks at the
 * Paging refresh state and the item count, then shows the list, an empty placeholder or nothing.
 * The list wraps a LazyColumn in pull-to-refresh and draws one clickable card per loaded payment.
 * The isRefreshing extension feeds the branch choice, the pull-refresh state and the indicator, so
 * all three agree on when a reload is in progress. The caller's locale and reference date pass
 * down to every card, which uses them for uppercasing, amount text and relative times.
 */
package com.syletia.olx.monetization.presentation.paymentshistory

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.common.PreviewLightDark
import com.syletia.olx.monetization.domain.model.UserPayment
import java.util.Date
import java.util.Locale

@Composable
internal fun EmptyView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so padding it adds sits outside the brand background. The
    // interop connection joins this column to the nested scroll chain of a hosting View.
    Column(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(tokens.global.backgroundBrandTertiary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The null content description marks the image as decorative for accessibility services.
        // Its own align overrides the column's Start alignment so only the image is centred.
        Image(
            imageVector = ImageVector.vectorResource(id = com.norravia.ui.R.drawable.olx_search_suggestion),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 76.dp)
                .align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(id = com.norravia.ui.R.string.payments_placeholder_heading),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = h4.bold().copy(color = tokens.text.textBrandPrimary),
        )

        Text(
            text = stringResource(id = com.norravia.ui.R.string.payments_placeholder_text),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = p2.copy(color = tokens.text.textBrandPrimary),
        )
    }
}

/**
 * PreviewLightDark renders this preview in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun EmptyViewPreview() {
    OlxTheme {
        EmptyView()
    }
}

@Composable
fun PaymentsHistory(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<UserPayment>,
    locale: Locale,
    currentDate: Date,
    lazyListState: LazyListState,
    lazyListPadding: Dp,
    onItemClicked: (payment: UserPayment) -> Unit,
) {
    // A finished refresh, or a reload of a list that already has items, renders the list; while
    // the first refresh is loading or has failed, nothing is drawn, so a spinner or error view must
    // come from the caller.
    when {
        // With 5 items and a refresh in Loading, isRefreshing is true, so the old rows stay on
        // screen under the indicator. With 0 items and Loading, neither branch matches and nothing
        // is drawn.
        items.itemCount > 0 && (items.loadState.refresh is LoadState.NotLoading || items.isRefreshing()) -> {
            PaymentsHistoryList(
                modifier = modifier,
                items = items,
                locale = locale,
                currentDate = currentDate,
                lazyListState = lazyListState,
                lazyListPadding = lazyListPadding,
                onItemClicked = onItemClicked,
            )
        }
        // The placeholder appears only after a refresh has finished with zero items. A refresh
        // that failed with zero items falls into the empty else branch. The extra 16dp padding
        // lies outside EmptyView's own background and padding.
        items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0 -> {
            EmptyView(modifier = modifier.padding(all = 16.dp))
        }
        else -> {}
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PaymentsHistoryList(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<UserPayment>,
    locale: Locale,
    currentDate: Date,
    lazyListState: LazyListState,
    lazyListPadding: Dp,
    onItemClicked: (payment: UserPayment) -> Unit,
) {
    // The refreshing flag comes from the same paging state the list renders. Pulling down calls
    // refresh on the paging items, which reloads from the first page.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = items.isRefreshing(),
        onRefresh = items::refresh
    )
    // pullRefresh is placed on this Box, while the caller's modifier goes to the LazyColumn.
    // Gestures on the whole area therefore start a refresh, but sizing and other caller modifiers
    // apply only to the list.
    Box(
        modifier = Modifier.pullRefresh(
            state = pullRefreshState
        ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(top = lazyListPadding)
        ) {
            // Indexing into LazyPagingItems lets Paging load further pages as rows near the end
            // are composed. A null slot is a placeholder that is not loaded yet, and it renders
            // nothing.
            items(items.itemCount) { index ->
                items[index]?.let { userPayment ->
                    UserPaymentCard(
                        userPayment = userPayment,
                        locale = locale,
                        currentDate = currentDate,
                    ) {
                        onItemClicked(userPayment)
                    }
                }
            }
        }
        // The indicator is declared after the list, so it draws on top of the rows at the top
        // centre.
        PullRefreshIndicator(
            items.isRefreshing(),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun UserPaymentCard(
    userPayment: UserPayment,
    locale: Locale,
    currentDate: Date,
    onItemClicked: () -> Unit
) {
    // Modifier order matters here. Clickable comes first, so the tap area includes the 16dp by 8dp
    // outer margin. The background follows that margin, so the gap between cards stays
    // transparent. The last 16dp padding is the inner space inside the rounded background.
    Box(
        propagateMinConstraints = false,
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clickable(
                onClick = onItemClicked
            )
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .background(
                LocalOlxColors.current.blue._01_blueBgLight,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                16.dp
            )
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
            ) {
                // If validToFormatted is empty, only the title is shown. Otherwise, a title
                // "Pakiet" with a validity text V becomes "Pakiet", the payments_to string and V,
                // joined by single spaces, and the whole line is then uppercased.
                val title =
                    if (userPayment.validToFormatted.isNotEmpty()) {
                        userPayment.title +
                                " " +
                                stringResource(id = com.norravia.ui.R.string.payments_to) +
                                " " +
                                userPayment.validToFormatted
                    } else {
                        userPayment.title
                    }
                // Weight 1f gives the title all width left after the amount, which keeps its
                // natural width at the row's end. Uppercasing uses the passed locale, so
                // language-specific case rules apply.
                Text(
                    modifier = Modifier.weight(1f),
                    text = title.uppercase(locale),
                    textAlign = TextAlign.Start,
                    style = label2.bold().copy(color = tokens.text.textBrandPrimary),
                )
                // UserPayment builds the amount text, but the localized short points label and
                // free label are resolved here from resources and passed in.
                Text(
                    text = userPayment.amountText(
                        locale = locale,
                        shortPoints = stringResource(id = com.norravia.ui.R.string.wallet_points_short),
                        free = stringResource(id = com.norravia.ui.R.string.free)
                    ),
                    textAlign = TextAlign.Start,
                    style = p3.bold().copy(color = tokens.text.textBrandPrimary),
                )
            }
            // The ad line is drawn only when the payment is linked to an ad.
            userPayment.ad?.let {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = it.title,
                    textAlign = TextAlign.Start,
                    style = p3.copy(color = tokens.text.textGlobalSecondary),
                )
            }
            Row(
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                    )
            ) {
                // Elapsed time is measured against the caller's currentDate, not the clock, so
                // every card shares one reference time. For example, a date two hours earlier
                // reads as an abbreviated "2 hours ago". Minute resolution means anything under a
                // minute shows as 0 minutes.
                Text(
                    text = DateUtils.getRelativeTimeSpanString(
                        userPayment.dateFormatted.time,
                        currentDate.time,
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                    ).toString(),
                    textAlign = TextAlign.Start,
                    style = p3.copy(color = tokens.text.textGlobalSecondary),
                )
                // The transaction id is joined with fixed punctuation rather than a formatted
                // resource, so its order is the same in every language.
                Text(
                    text =
                    ", " +
                            stringResource(id = com.norravia.ui.R.string.payments_transaction_id) +
                            ": " +
                            userPayment.id,
                    textAlign = TextAlign.Start,
                    style = p3.copy(color = tokens.text.textGlobalSecondary),
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun UserPaymentCardPreview() {
    // The sample has one negative amount and an ad whose long title shows how wrapping looks.
    val userPayment = UserPayment(
        id = 69382808,
        title = "Pakiet promowań Midi",
        amounts = listOf(UserPayment.Amounts(value = -4.49, unit = "PLN")),
        provider = "account",
        validTo = "2023-09-12T14:03:54+02:00",
        date = "2023-09-19T14:03:54+02:00",
        ad = UserPayment.UserPaymentAd(
            id = "476278635",
            title = "literatura literatura literatura literatura literatura"
        ),
    )
    OlxTheme {
        Surface {
            UserPaymentCard(
                userPayment = userPayment,
                locale = Locale.ROOT,
                currentDate = Date(System.currentTimeMillis()),
                onItemClicked = {},
            )
        }
    }
}

// Refreshing only while reloading a list that already has items
private fun LazyPagingItems<UserPayment>.isRefreshing(): Boolean =
    loadState.refresh is LoadState.Loading && itemCount > 0
