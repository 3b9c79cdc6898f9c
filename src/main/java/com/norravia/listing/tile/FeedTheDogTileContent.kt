package com.norravia.listing.tile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.ui.R

/**
 * The animals listing's feed-the-dog tile: its title, which opens the voting page when tapped.
 */
@Composable
internal fun FeedTheDogTileContent(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.feed_the_dog),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
}
