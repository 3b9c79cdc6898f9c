/*
 * Draws the cost section's error state as a full-width surface with the theme's small shape and
 * warning notification background. The surface has no content and carries a test tag so UI tests
 * can detect the error state. A preview renders it inside OlxTheme.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens

const val COST_SECTION_ERROR_TEST_TAG = "cost_section_error_test_tag"

@Composable
fun CostSectionError(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag(COST_SECTION_ERROR_TEST_TAG),
        shape = shapes.small,
        color = tokens.notifications.backgroundBrandNotificationWarning
    ) {
    }
}

@Preview
@Composable
private fun CostSectionErrorPreview() {
    OlxTheme {
        CostSectionError()
    }
}
