/*
 * Shows the placeholder for an empty saved-searches list: an illustration above a headline and a
 * hint, in a column that fills the available height. The items are centred vertically with 8 dp
 * gaps between them. The column scrolls when there is too little room, as in the landscape
 * preview, which is only 360 dp tall.
 */
package com.norravia.listing.favorites.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Renders the empty screen in light and dark themes and in a wide, short landscape frame. Each
 * render is wrapped in OlxTheme so the tokens and typography resolve.
 */
@PreviewLightDark
@Preview(widthDp = 720, heightDp = 360, name = "Landscape Mode") // Landscape
@Composable
private fun Preview() = OlxTheme {
    SavedSearchesEmptyScreen()
}

/**
 * Caller modifiers come first in the chain, before the height fill, scroll and padding added here.
 * Padding follows verticalScroll, so it sits inside the scrollable area and moves with the
 * content.
 */
@Composable
fun SavedSearchesEmptyScreen(
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier
        .fillMaxHeight()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 56.dp, vertical = 24.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Image
    Image(
        painter = painterResource(id = R.drawable.olx_ic_empty_search_list),
        contentDescription = null,
        modifier = Modifier
            .size(160.dp)
    )
    // Messages
    Text(
        text = stringResource(id = R.string.observed_searches_empty_msg),
        style = h4,
        textAlign = TextAlign.Center
    )

    // The hint uses the p2 style with its colour swapped for the secondary text token, which sets
    // it apart from the h4 headline above.
    Text(
        text = stringResource(id = R.string.obs_searches_empty_hint),
        style = p2.copy(color = tokens.text.textGlobalSecondary),
        textAlign = TextAlign.Center
    )
}
