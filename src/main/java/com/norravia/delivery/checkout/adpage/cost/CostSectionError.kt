/*
 * Draws a full-width warning banner that shows one string resource. The cost section uses it when
 * costs fail to load, and there are light and dark previews.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * Every banner from ErrorBanner carries this tag, so UI tests can find the failure state whatever
 * text it shows.
 */
const val COST_SECTION_ERROR_TEST_TAG = "cost_section_error_test_tag"

@Composable
fun ErrorBanner(@StringRes text: Int, modifier: Modifier = Modifier) {
    val shape = shapes.small
    // Shape and colours come from the theme, so the banner follows the current theme, as the
    // night-mode preview shows.
    val backgroundColor = tokens.notifications.backgroundBrandNotificationWarning
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag(COST_SECTION_ERROR_TEST_TAG),
        shape = shape,
        color = backgroundColor
    ) {
        // The text's colour overrides the one in the p3 style. Padding keeps the text clear of the
        // surface's rounded edges.
        Text(
            text = stringResource(id = text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            style = p3.copy(color = tokens.text.textGlobalPrimary)
        )
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CostSectionErrorPreview() {
    OlxTheme {
        ErrorBanner(R.string.olx_checkout_error_default)
    }
}
