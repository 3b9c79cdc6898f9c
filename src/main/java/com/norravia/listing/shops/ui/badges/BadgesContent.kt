/*
 * Shows the shop's badges, collected from the view model as lifecycle-aware state, by hosting a
 * classic Android view inside Compose. Nothing is drawn while the badge list is empty. The view
 * model supplies a fill function, which writes each new badge list into the same FrameLayout.
 */
package com.norravia.listing.shops.ui.badges

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.listing.shops.ui.ShopScreenTestTags

@Composable
fun BadgesContent(viewModel: ShopBadgesViewModel) {
    val badges by viewModel.badgesStateFlow.collectAsStateWithLifecycle()
    if (badges.isNotEmpty()) {
        Box(
            modifier = Modifier
                .testTag(ShopScreenTestTags.BADGES)
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Remembered with no keys, so the fill function is created once for this position in
            // the composition and reused after that.
            val fillBadgesView = remember { viewModel.createFillBadgesView() }
            // The factory only builds an empty container. The update block runs after it and again
            // whenever badges changes, passing the container and the current list to the fill
            // function.
            AndroidView(
                factory = { context ->
                    FrameLayout(context).apply {
                        // Width matches the parent and height wraps, so the container grows to fit
                        // whatever the fill function adds.
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                },
                update = {
                    fillBadgesView(it, badges)
                }
            )
        }
    }
}
