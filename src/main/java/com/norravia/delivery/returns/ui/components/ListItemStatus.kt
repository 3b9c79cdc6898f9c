/*
 * Draws the status block of a returns list item: a rounded, tinted banner with the bold status
 * title, then a row with an info icon beside the secondary description text. The banner tint comes
 * from mapping the state's color to a notification token. The description is resolved to a String
 * with the current Context, passed through the HTML helpers and cached until its text changes. The
 * composable holds no state of its own; everything comes from the ListItemStatusState it is given.
 */
package com.norravia.delivery.returns.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.norravia.common.extensions.htmlToSpanned
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R
import com.norravia.ui.extensions.toAnnotatedString

@Composable
internal fun ListItemStatus(state: ListItemStatusState) {
    val verticalSpacing = 16.dp

    // This is a when expression with no else branch, so every StatusColor needs a branch here and
    // a new color will not compile until it is mapped.
    val backgroundColor = when (state.color) {
        StatusColor.YELLOW -> getTokens().notifications.backgroundBrandNotificationWarning
        StatusColor.RED -> getTokens().notifications.backgroundBrandNotificationError
        StatusColor.BLUE -> getTokens().notifications.backgroundBrandNotificationNeutral
    }
    val descriptionText = state.descriptionState.asString(LocalContext.current)
    // Keyed on the resolved text, so the conversion reruns only when the description string
    // changes, not on every recomposition.
    val descriptionInfoHtml = remember(descriptionText) {
        descriptionText
            .htmlToSpanned()
            .toAnnotatedString()
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clip comes before background so the fill stays inside the 4.dp rounded corners, and
        // padding comes after it so the inner space is tinted as well.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(backgroundColor)
                .padding(horizontal = 16.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(state.title),
                color = getTokens().text.textGlobalPrimary,
                style = P3.bold(),
            )
        }
        Row(
            modifier = Modifier.padding(vertical = verticalSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With contentDescription null, accessibility services treat the icon as decorative
            // and read only the description text.
            Image(
                painter = painterResource(id = R.drawable.olx_ic_myolx_info),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )

            // The end padding of 16.dp keeps long descriptions from wrapping right up to the edge.
            Text(
                text = descriptionInfoHtml,
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                color = getTokens().text.textGlobalSecondary,
                style = P4,
            )
        }
    }
}

/**
 * PreviewLightDark creates both a light-theme and a dark-theme preview of this function.
 */
@PreviewLightDark
@Composable
private fun PreviewStatus() {
    OlxTheme {
    }
}
