/*
 * Puts a posting method widget inside a flat card with a grey rounded outline and 16 dp of inner
 * spacing on every side. The card only handles layout: postingMethod and the onExpand callback are
 * passed unchanged to PostingMethodWidget. Two previews render the card with short content and
 * with a longer, expandable sample.
 */
package com.norravia.delivery.confirmation.postingmethod.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.delivery.confirmation.postingmethod.models.PostingMethod
import com.norravia.delivery.confirmation.postingmethod.ui.widget.PostingMethodWidget
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme

@Composable
fun PostingMethodInfoCard(
    postingMethod: PostingMethod, onExpand: (Boolean) -> Unit
) {
    // The border comes before the padding in the modifier chain, so it outlines the card's full
    // bounds and the padding then insets the content inside that outline. With elevation at 0 dp,
    // the border alone marks the card's edge.
    Card(
        modifier = Modifier
            .border(BorderStroke(1.dp, LocalOlxColors.current.olxGrey3), RoundedCornerShape(4.dp))
            .padding(
                start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp
            )
            .fillMaxWidth(),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer supplies the top gap that the card padding leaves at 0 dp. Together they
            // give the widget 16 dp on the top, start, end and bottom.
            Spacer(Modifier.height(16.dp))
            PostingMethodWidget(
                postingMethod = postingMethod,
                onExpand = onExpand
            )
        }
    }
}

@Preview
@Composable
fun Preview1() {
    // OlxTheme wraps the card so the theme is in place when the border colour is read from
    // LocalOlxColors.
    OlxTheme {
        PostingMethodInfoCard(
            postingMethod = PostingMethod(
                title = "1 product",
                description = "Open up your Depop listing and enter the price olx, etc",
                actionText = "Learn more",
                href = ""
            ),
            onExpand = {}
        )
    }
}

@Preview
@Composable
fun Preview2() {
    // Unlike Preview1, this sample uses a longer title, sets isExpandable to true and gives a
    // non-empty href.
    OlxTheme {
        PostingMethodInfoCard(
            postingMethod = PostingMethod(
                title = "1 product with variants (\"small\", \"medium\", etc)",
                description = "Open up your Depop listing and enter the price olx, etc",
                actionText = "Learn more",
                isExpandable = true,
                href = "https://www.norravia.com"
            ),
            onExpand = {}
        )
    }
}
