/*
 * Renders a paged list of invoices, or an empty placeholder, from a Paging `LazyPagingItems`
 * source. `Invoices` reads the refresh load state to pick a branch. `InvoicesList` wraps a
 * `LazyColumn` in pull-to-refresh, and a pull calls the paging refresh. Each loaded invoice
 * becomes an `InvoiceCard` built from `InvoiceItem` rows and an optional `InvoiceDetailsItem`.
 * Clicks go up through the `onItemClicked` and `onAdClicked` callbacks. `isRefreshing` is shared
 * by the branch choice, the refresh state and the indicator, so all three agree on when a reload
 * is showing.
 */
package com.syletia.olx.monetization.presentation.invoices

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.olx.monetization.domain.model.Invoice

/**
 * Placeholder for a finished refresh with no invoices. `extraPadding` is added to the image's 76dp
 * top offset, so 24dp of extra padding places the icon 100dp below the column's own 16dp padding.
 * The interop connection links the column to nested scrolling in a hosting View parent.
 */
@Composable
private fun EmptyView(modifier: Modifier = Modifier, extraPadding: Dp) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection())
            .background(tokens.global.backgroundBrandTertiary)
            .padding(16.dp)
    ) {
        // A null content description marks the icon as decorative for accessibility.
        Image(
            imageVector = ImageVector.vectorResource(id = com.syletia.olx.monetization.R.drawable.ic_invoice),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 76.dp + extraPadding)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = stringResource(id = com.norravia.ui.R.string.invoices_placeholder_heading),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = h4.bold().copy(color = tokens.text.textBrandPrimary),
        )
        Text(
            text = stringResource(id = com.norravia.ui.R.string.invoices_placeholder_text),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = p2.copy(color = tokens.text.textBrandPrimary),
        )
    }
}

@PreviewLightDark
@Composable
private fun EmptyViewPreview() {
    OlxTheme {
        // Zero extra padding shows the placeholder at its base offset.
        EmptyView(extraPadding = 0.dp)
    }
}

/**
 * One invoice as a card: number, gross amount, issue date, optional details and due date, then a
 * download button.
 */
@Composable
private fun InvoiceCard(
    invoice: Invoice,
    onAdClicked: (adId: String) -> Unit,
    onItemClicked: () -> Unit,
) {
    // Modifier order matters here: the first 8dp padding sits outside the background and spaces
    // the cards apart, while the 16dp padding after it sits inside the rounded background.
    Box(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .background(
                color = tokens.global.backgroundGlobalPrimary,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(16.dp)
            .fillMaxWidth()

    ) {
        Column {
            InvoiceItem(labelRes = R.string.invoices_item_number, value = invoice.number)
            InvoiceItem(labelRes = R.string.invoices_item_amount, value = invoice.grossAmount)
            InvoiceItem(labelRes = R.string.invoices_item_issue_date, value = invoice.issueDate)
            // The details row is drawn only when `details` is non-null. The preview with null
            // details shows the card without it.
            invoice.details?.let {
                InvoiceDetailsItem(
                    labelRes = R.string.invoices_item_details,
                    details = it,
                    onAdClicked
                )
            }
            // The due date is the last row, so its divider is turned off and the spacer alone
            // separates it from the button.
            InvoiceItem(
                labelRes = R.string.invoices_item_due_date,
                value = invoice.dueDate,
                showDivider = false
            )
            Spacer(Modifier.size(16.dp))
            // The button takes no invoice argument. `InvoicesList` binds the invoice into this
            // lambda.
            OlxSecondaryButton(text = stringResource(id = R.string.invoices_item_download),
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = com.syletia.olx.monetization.R.drawable.ic_invoice,
                trailingIcon = null,
                onClick = { onItemClicked() })
        }
    }

}

@PreviewLightDark
@Composable
private fun InvoiceCardPreview() {
    OlxTheme {
        InvoiceCard(
            invoice = Invoice.preview,
            onAdClicked = {},
            onItemClicked = {}
        )
    }
}

@PreviewLightDark
@Composable
private fun InvoiceCardROPreview() {
    OlxTheme {
        InvoiceCard(
            invoice = Invoice.preview.copy(details = null),
            onAdClicked = {},
            onItemClicked = {}
        )
    }
}

/**
 * Details row with the label on the left and up to three right-aligned lines on the right. Unlike
 * `InvoiceItem`, it always draws its divider.
 */
@Composable
private fun InvoiceDetailsItem(
    @StringRes labelRes: Int,
    details: Invoice.Details,
    onAdClicked: (adId: String) -> Unit,
) {
    // Top alignment keeps the label level with the first right-hand line when the column grows to
    // two or three lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = labelRes),
            textAlign = TextAlign.Start,
            style = p3.copy(color = tokens.text.textGlobalSecondary)
        )
        // A weight of 1f gives the column all the width left after the label, so End alignment
        // pins its lines to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = stringResource(
                    id = R.string.invoices_item_payment_id_template,
                    details.paymentId
                ),
                textAlign = TextAlign.End,
                style = p3.copy(color = tokens.text.textBrandPrimary)
            )
            // Both null and empty labels are skipped, so no blank line is added.
            if (!details.label.isNullOrEmpty()) {
                Text(
                    text = details.label,
                    textAlign = TextAlign.End,
                    style = p3.copy(color = tokens.text.textBrandPrimary)
                )
            }
            // The ad title is drawn only when the id is also present, because the click needs the
            // id. With one line and an ellipsis, a long title does not push the row taller.
            if (details.adId != null && details.adTitle != null) {
                Text(
                    text = details.adTitle,
                    modifier = Modifier.clickable { onAdClicked(details.adId) },
                    textAlign = TextAlign.End, overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = p3.copy(color = tokens.text.textBrandAlternative)
                )
            }
        }
    }
    // This divider is outside the `Row`, so it spans the full card width below it.
    Divider(color = tokens.border.bordersGlobalTertiary)
}

/**
 * Single label and value row. Callers turn off `showDivider` for the last row of a card.
 */
@Composable
private fun InvoiceItem(
    @StringRes labelRes: Int,
    value: String,
    showDivider: Boolean = true,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = labelRes),
            textAlign = TextAlign.Start,
            style = p3.copy(color = tokens.text.textGlobalSecondary)
        )
        // The value takes the remaining width and aligns to the end, so a long value wraps inside
        // that space and does not push the label.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = p3.copy(color = tokens.text.textBrandPrimary)
        )
    }
    if (showDivider) {
        Divider(color = tokens.border.bordersGlobalTertiary)
    }
}

/**
 * Public entry point. The caller supplies `lazyListState`, so it holds the scroll position, and
 * `extraPadding` shifts both the list and the placeholder down by the same amount.
 */
@Composable
fun Invoices(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<Invoice>,
    lazyListState: LazyListState,
    extraPadding: Dp,
    onItemClicked: (invoice: Invoice) -> Unit,
    onAdClicked: (adId: String) -> Unit,
) {
    // Shows the list when the refresh has finished, or is reloading, with at least one item. On
    // the first load or in Error, neither branch runs and nothing is drawn here, so any loading or
    // error UI has to come from the caller.
    if (items.itemCount > 0 && (items.loadState.refresh is LoadState.NotLoading || items.isRefreshing())) {
        InvoicesList(
            modifier = modifier,
            items = items,
            lazyListState = lazyListState,
            extraPadding = extraPadding,
            onItemClicked = onItemClicked,
            onAdClicked = onAdClicked
        )
    } else if (items.loadState.refresh is LoadState.NotLoading && items.itemCount == 0) {
        // Only a finished refresh with zero items reaches this branch. A refresh still loading
        // with zero items draws nothing.
        EmptyView(modifier, extraPadding)
    }
}

/**
 * The caller's modifier goes to the `LazyColumn`, not to the outer `Box` that holds the pull
 * gesture and background.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun InvoicesList(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<Invoice>,
    lazyListState: LazyListState,
    extraPadding: Dp,
    onItemClicked: (invoice: Invoice) -> Unit,
    onAdClicked: (adId: String) -> Unit,
) {
    // The refresh state follows `isRefreshing`. A pull calls `LazyPagingItems.refresh`, which
    // reloads the paging data from the start.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = items.isRefreshing(),
        onRefresh = items::refresh
    )
    // `pullRefresh` on the `Box` picks up pulls made over the list inside it. The background fills
    // the area around and between the cards.
    Box(
        Modifier
            .pullRefresh(pullRefreshState)
            .background(tokens.global.backgroundBrandTertiary)
    ) {
        // The top padding is 8dp plus `extraPadding`, so the first card matches the 8dp gap the
        // cards leave between one another.
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = PaddingValues(
                top = 8.dp + extraPadding
            )
        ) {
            // Indexing `LazyPagingItems` lets Paging load more items as the list nears the end. A
            // null slot renders nothing.
            items(items.itemCount) { index ->
                items[index]?.let {
                    InvoiceCard(
                        invoice = it,
                        onAdClicked = onAdClicked,
                        onItemClicked = { onItemClicked(it) }
                    )
                }
            }
        }
        // The indicator is declared after the list, so it is drawn over it at the top centre.
        PullRefreshIndicator(
            items.isRefreshing(),
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Counts as refreshing only when items are already shown. The first load with an empty list gives
 * false, so the pull indicator does not spin over a blank screen. Invoices keeps the list on screen
 * while this is true.
 */
private fun LazyPagingItems<Invoice>.isRefreshing(): Boolean =
    loadState.refresh is LoadState.Loading && itemCount > 0
