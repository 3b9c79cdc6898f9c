/*
 * Shows a full-width ellipsis progress indicator, centered inside a Box with 24 dp padding on
 * every side. The Box carries a test tag so UI tests can find it. Two previews render it inside
 * OlxTheme, once with a background and once in night mode.
 */
package com.norravia.ui.view

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.core.compose.OlxTheme

/**
 * The value equals the constant's own name. Matching this tag finds the whole padded Box, not only
 * the indicator.
 */
internal const val OLX_PAGING_PROGRESS_ITEM_TEST_TAG = "OLX_PAGING_PROGRESS_ITEM_TEST_TAG"

@Composable
fun OlxPagingProgressItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .testTag(OLX_PAGING_PROGRESS_ITEM_TEST_TAG),
        contentAlignment = Alignment.Center,
    ) {
        EllipsisProgressIndicator()
    }
}

@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OlxPagingProgressItemPreview() {
    OlxTheme {
        OlxPagingProgressItem()
    }
}
