/*
 * Draws a loyalty token balance card and a transaction history grouped by date, in Compose.
 * TransactionHistoryComposable reads the history state and picks between two screens. An empty map
 * gives HistoryEmpty, whose button calls onStartShopping. Otherwise History builds one lazy list:
 * the Balance card first, then, for each map entry, a date label and that entry's transactions as
 * list items. The date formatter, currency map, resources and locale are handed down unchanged to
 * every row, and two previews drive the screen with fixed state.
 */
package com.norravia.loyaltyhub.impl.history

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h1
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.impl.model.history.Transaction
import java.util.Locale

/**
 * Shows a centred label above the balance number, with the token icon beside it. The number is
 * rendered with toString, so there is no digit grouping: 1500 appears as "1500".
 */
@Composable
fun Balance(balance: Int) {
    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxWhite)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = com.norravia.ui.R.string.loyalty_hub_balance_have),
            modifier = Modifier
                .fillMaxWidth(),
            style = bold(h4).copy(color = LocalOlxColors.current.olxCharcoal),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = balance.toString(),
                style = bold(h1).copy(color = LocalOlxColors.current.olxCharcoal),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.ic_token),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }
    }
}

/**
 * Three nested columns layer the background: a grey outer margin, a white padded card, and a light
 * grey inner panel holding the content. The inner panel scrolls vertically, so the button stays
 * reachable when the available height is smaller than the content.
 */
@Composable
fun HistoryEmpty(onStartShopping: () -> Unit) {
    Column(
        modifier = Modifier
            .background(LocalOlxColors.current.olxGrey2Opaque)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        Column(
            modifier = Modifier
                .background(LocalOlxColors.current.olxWhite)
                .padding(16.dp)
        ) {
            Column(
                modifier = Modifier
                    .background(LocalOlxColors.current.olxGrey1Opaque)
                    .padding(16.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = com.norravia.loyaltyhub.impl.R.drawable.ic_kite),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = com.norravia.ui.R.string.loyalty_hub_history_empty_title),
                    style = bold(h4).copy(color = LocalOlxColors.current.olxCharcoal),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(id = com.norravia.ui.R.string.loyalty_hub_history_empty_desc),
                    style = p3.copy(color = LocalOlxColors.current.olxCharcoal),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                OlxPrimaryButton(
                    modifier = Modifier.height(48.dp),
                    text = stringResource(com.norravia.ui.R.string.loyalty_hub_history_empty_button),
                    onClick = onStartShopping
                )
            }
        }
    }
}

/**
 * Reading transactionHistoryByDate.value here makes the whole screen recompose when the history
 * state changes. balance is passed on as State and only read inside History.
 */
@Composable
fun TransactionHistoryComposable(
    balance: State<Int>,
    transactionHistoryByDate: State<Map<String, List<Transaction>>>,
    onStartShopping: () -> Unit,
    formatDateForDisplay: (String, String) -> String,
    currencyMap: Map<String, String>,
    locale: Locale
) {
    OlxTheme {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(rememberNestedScrollInteropConnection())
        ) {
            // The choice depends only on the history map. An empty map shows the empty state and
            // hides the balance card, even when the balance is not zero.
            if (transactionHistoryByDate.value.isEmpty()) {
                HistoryEmpty(onStartShopping)
            } else {
                // The history gets its Resources from the current composition's context and passes
                // them through to each list item.
                History(
                    balance,
                    transactionHistoryByDate.value,
                    formatDateForDisplay,
                    currencyMap,
                    LocalContext.current.resources,
                    locale
                )
            }
        }
    }
}

/**
 * Sections appear in the map's iteration order. The map keys are never displayed; each section's
 * label comes from its first transaction's createdAt, formatted by the caller-supplied function.
 */
@Composable
fun History(
    balance: State<Int>,
    transactionHistoryByDate: Map<String, List<Transaction>>,
    formatDateForDisplay: (String, String) -> String,
    currencyMap: Map<String, String>,
    resources: Resources,
    locale: Locale
) {
    LazyColumn(
        modifier = Modifier
            .background(LocalOlxColors.current.olxWhite)
    ) {
        // The balance card is the first lazy item: a fixed 148dp surface with elevation, so it
        // scrolls away together with the list.
        item {
            Surface(
                modifier = Modifier
                    .height(148.dp)
                    .fillMaxSize(),
                elevation = 4.dp,
            ) {
                // balance.value is read inside this item's content, so a balance change recomposes
                // just this card.
                Balance(balance.value)
            }
        }
        transactionHistoryByDate.forEach {
            val transactions = it.value
            // This runs while the lazy list content is being built, not inside an item. first()
            // throws NoSuchElementException if an entry holds an empty list. The second argument
            // is the display pattern handed to formatDateForDisplay.
            val displayDate = formatDateForDisplay(transactions.first().createdAt, "d MMMM yyyy")
            item {
                Text(
                    text = displayDate,
                    style = p3.copy(color = LocalOlxColors.current.olxGrey7Opaque),
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
            // Row position is computed within each section. With three transactions, index 0 gets
            // isFirstItem and index 2 gets isLastItem; a one-transaction section gets both flags
            // true. onClick is an empty lambda, so tapping a row does nothing.
            itemsIndexed(transactions) { index, transaction ->
                TransactionHistoryListItem(
                    transactionType = TransactionType.from(transaction),
                    resources = resources,
                    locale = locale,
                    currencyMap = currencyMap,
                    isFirstItem = index == 0,
                    isLastItem = index == transactions.size - 1,
                    transaction = transaction,
                    onClick = {},
                    formatDateForDisplay = formatDateForDisplay
                )
            }
        }
    }
}

/**
 * The preview builds states with derivedStateOf without remember, which is why the lint warning is
 * suppressed. The date lambda returns createdAt unchanged, so previews show raw date strings, and
 * the light preview is given extra height to fit the list.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(group = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true, heightDp = 1536)
@Composable
fun TransactionHistoryPreview() {
    val balance = derivedStateOf { previewBalance() }
    val transactionHistoryByDate = derivedStateOf { previewTransactions() }
    TransactionHistoryComposable(
        balance,
        transactionHistoryByDate,
        {},
        { date, _ -> date },
        mapOf("PLN" to "zł"),
        Locale.getDefault()
    )
}

/**
 * An empty history map sends this preview down the HistoryEmpty branch, so the zero balance is
 * never shown.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(group = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(group = "Light Mode", showBackground = true)
@Composable
fun TransactionHistoryEmpty() {
    val balance = derivedStateOf { 0 }
    val transactionHistoryByDate = derivedStateOf { emptyMap<String, List<Transaction>>() }
    TransactionHistoryComposable(
        balance,
        transactionHistoryByDate,
        {},
        { date, _ -> date },
        mapOf("PLN" to "zł"),
        Locale.getDefault()
    )
}
