/*
 * Renders a titled summary section for a returns summary screen. A header row holds the bold title
 * and a clickable edit icon, and below it each entry becomes a title/value pair drawn by
 * TitleElementPair in list order. A fixed 8 dp spacer closes the section, and a preview shows it
 * with sample data.
 */
package com.norravia.delivery.returns.ui.summary.components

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
import com.norravia.delivery.returns.ui.details.components.TitleElementPair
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
    entries: List<Entry>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = h4.bold().copy(color = tokens.text.textGlobalPrimary),
                textAlign = TextAlign.Start
            )

            // The weighted spacer takes all leftover row width, so the title stays at the start
            // and the icon is pushed to the end.
            Spacer(Modifier.weight(1f))

            // The caller's modifier is applied to this icon rather than to the section's Column,
            // and tapping it calls onClickEditButton.
            Image(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = null,
                modifier = modifier
                    .size(18.dp)
                    .align(Alignment.CenterVertically)
                    .clickable(onClick = onClickEditButton)
            )
        }

        // Entries render in list order, and only the final one gets true for the last argument.
        // For example, with three entries, indices 0 and 1 pass false and index 2 passes true. An
        // empty list leaves only the header and the closing spacer.
        entries.forEachIndexed { index, entry ->
            TitleElementPair(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 20.dp,
                        end = 16.dp,
                        bottom = 12.dp
                    )
                    .background(tokens.global.backgroundGlobalPrimary),
                entry.title,
                entry.value,
                p3,
                index == entries.size - 1
            )
        }
        // Adds 8 dp below the last entry, after that pair's own 12 dp bottom padding.
        Spacer(Modifier.height(8.dp))
    }
}

@Preview
@Composable
fun PreviewInfoSection() {
    OlxTheme {
        // Three entries are used, so the preview shows two pairs with the flag false and one with
        // it true.
        InfoSection(
            title = "Some random title",
            onClickEditButton = {},
            entries = listOf(
                Entry(
                    title = "First name", value = "first name"
                ),
                Entry(
                    title = "First name", value = "first name"
                ),
                Entry(
                    title = "First name", value = "first name"
                ),
            )
        )
    }
}
