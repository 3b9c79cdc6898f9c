/*
 * Renders one summary card: a bold title row with an edit icon at its trailing end, followed by
 * one TitleElementPair per entry. Tapping the icon runs onClickEditButton. Entries are drawn in
 * list order, and only the final entry gets the isLast flag. An 8dp spacer closes the card, so an
 * empty list still draws the title row and that spacer.
 */
package com.norravia.delivery.returns.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.returns.R
import com.norravia.delivery.returns.details.ui.TitleElementPair
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

@Composable
fun InfoSection(
    modifier: Modifier = Modifier,
    title: String,
    onClickEditButton: () -> Unit,
    entries: List<Entry>,
) {
    // The column builds on a fresh Modifier, not the caller's modifier, so the caller's layout
    // settings never reach the card container.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Padding covers the start, top and end but not the bottom, so the gap below the header
        // comes from each entry's 20dp top padding.
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Start,
                style = h4.bold().copy(
                    color = tokens.text.textGlobalPrimary
                ),
            )
            // A weighted spacer takes up all leftover width, which pushes the edit icon to the
            // trailing edge however short the title is.
            Spacer(modifier = Modifier.weight(1f))
            // The caller's modifier is chained here, before the size, centring and click handler.
            // With a null content description, accessibility services announce nothing for the
            // icon.
            Image(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = modifier
                    .size(18.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onClickEditButton)
            )
        }
        // For three entries, lastIndex is 2, so only the third pair gets isLast = true.
        entries.forEachIndexed { index, entry ->
            TitleElementPair(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp)
                    .background(tokens.global.backgroundGlobalPrimary),
                title = entry.title,
                value = entry.value,
                style = p3,
                isLast = index == entries.lastIndex
            )
        }
        // This always adds 8dp of space below the last entry, or below the header when there are
        // no entries.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }
}

@Preview
@Composable
fun PreviewInfoSection() {
    // With an empty entries list, the preview shows only the header row and the closing spacer.
    OlxTheme {
        InfoSection(
            modifier = Modifier,
            title = "AA",
            onClickEditButton = { },
            entries = listOf()
        )
    }
}
