/*
 * Draws an OlxError as a one-row inline error banner in the error notification colour: a fixed
 * icon, the error's title and a tertiary button that runs the error's callback. The two exported
 * test tags let UI tests find the row and its button.
 */
package com.norravia.ui.view

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

/**
 * with(error) puts title, buttonText and onButtonClick in scope; title and buttonText go through
 * stringResource, so they must be string resource ids, not display text.
 */
@Composable
fun OlxPagingErrorItem(
    error: OlxError,
    modifier: Modifier = Modifier,
) = with(error) {
    // Padding is applied to the caller's modifier before shape and colour, so it acts as an outer
    // 4dp margin around the rounded background.
    Surface(
        modifier = modifier
            .padding(4.dp),
        shape = RoundedCornerShape(4.dp),
        color = tokens.notifications.backgroundBrandNotificationError
    ) {
        // Horizontal padding is zero because the leading inset comes from the 8dp spacer below.
        Row(
            modifier = Modifier
                .testTag(OLX_PAGING_ERROR_ITEM_TEST_TAG)
                .padding(
                    horizontal = 0.dp,
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                modifier = Modifier.width(8.dp)
            )

            Image(
                painter = painterResource(R.drawable.olx_ic_paging_error),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )

            Spacer(
                modifier = Modifier.width(8.dp)
            )

            // weight(1f) gives the title all width left after the fixed-size icon, spacers and
            // button, so a long title wraps instead of pushing the button out of the row.
            Text(
                text = stringResource(id = title),
                modifier = Modifier.weight(1f),
                style = p3.copy(color = tokens.text.textGlobalPrimary)
            )

            OlxTertiaryButton(
                modifier = Modifier
                    .testTag(OLX_PAGING_ERROR_ITEM_CTA_TEST_TAG),
                text = stringResource(id = buttonText),
                onClick = onButtonClick
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun OlxPagingErrorItemPreview() = OlxTheme {
}

const val OLX_PAGING_ERROR_ITEM_TEST_TAG = "OLX_PAGING_ERROR_ITEM_TEST_TAG"
const val OLX_PAGING_ERROR_ITEM_CTA_TEST_TAG = "OLX_PAGING_ERROR_ITEM_CTA_TEST_TAG"
