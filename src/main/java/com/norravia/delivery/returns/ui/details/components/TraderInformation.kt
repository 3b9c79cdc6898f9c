/*
 * Renders a contact card headed by a seller or buyer title, followed by one label-value row for
 * each non-null contact detail. The label resources and values go into an insertion-ordered map,
 * and each entry is drawn with TitleElementPair, which is told whether it is the final row. Two
 * previews show the seller case with a phone number and the buyer case without one.
 */
package com.norravia.delivery.returns.ui.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

@Composable
fun TraderInformation(
    traderIsTheSeller: Boolean,
    firstName: String,
    phoneNumber: String?,
    modifier: Modifier = Modifier,
) {
    // The flag only picks the heading; the rows below are built the same way for seller and buyer.
    val title = stringResource(
        if (traderIsTheSeller) R.string.returns_overview_details_seller_information_title
        else R.string.returns_overview_details_buyer_information_title
    )
    // Only values that are present get a row
    val traderData = buildMap {
        // Each pair is value to label resource, and the map is keyed by the displayed value. If
        // both values are the same string, the second put overwrites the first, leaving one row
        // labelled as phone number. Only null is dropped, so an empty string still gets a row.
        listOf(
            firstName to R.string.returns_overview_details_first_name,
            phoneNumber to R.string.returns_overview_details_phone_number
        ).forEach {
            it.first?.let { firstName ->
                put(
                    firstName,
                    it.second
                )
            }
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = h4.bold().copy(color = tokens.text.textBrandPrimary),
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))
        // buildMap keeps insertion order, so the first name row is always above the phone row, and
        // the index tells which row is last.
        traderData.entries.forEachIndexed { index, entry ->
            val isLast = index == traderData.size - 1
            TitleElementPair(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                text = stringResource(entry.value),
                value = entry.key,
                lastElement = isLast,
                valueTextStyle = if (isLast && traderData.size > 1) p3.bold() else p3,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewSellerInformation() {
    OlxTheme {
        // The two strings are passed by position after the named flag, so they must stay in
        // firstName, phoneNumber order.
        TraderInformation(
            traderIsTheSeller = true,
            "John Doe",
            "1234567890",
        )
    }
}

@Preview
@Composable
private fun PreviewBuyerInformationWithoutPhoneNumber() {
    OlxTheme {
        // The null phone leaves one row, showing the single-row case with no bold value.
        TraderInformation(
            traderIsTheSeller = false,
            "John Doe",
            null,
        )
    }
}
