/*
 * Shows the notifications list's empty state: a bell icon above a centred title and description,
 * stacked in a column that centres them on both axes. It takes only a modifier, so the caller sets
 * the area the content is centred within. Vertical centring only has an effect when that modifier
 * gives the column more height than its content. The strings come from com.norravia.ui.R, while
 * the icon comes from this module's own R, which is why the string ids are fully qualified.
 */
package com.syletia.notificationhub.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.syletia.notificationhub.R

@Composable
fun NotificationsListEmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 8dp spacers at the top and bottom keep a small gap between the block and whatever
        // surrounds it.
        Spacer(Modifier.height(8.dp))
        // Color.Unspecified switches off tinting, so the drawable keeps its own colours instead of
        // taking the current content colour.
        Icon(
            painter = painterResource(R.drawable.olx_notification_bell),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(Modifier.height(32.dp))
        // A 16dp horizontal padding keeps the centred text away from the edges when it wraps onto
        // more lines.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            text = stringResource(com.norravia.ui.R.string.notification_hub_empty_state_title),
            style = h4.copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(24.dp))
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            text = stringResource(com.norravia.ui.R.string.notification_hub_empty_state_description),
            style = p2.copy(
                color = tokens.text.textGlobalPrimary,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * The preview applies OlxTheme because the text styles read colours from theme tokens.
 */
@Preview
@Composable
private fun NotificationsListEmptyStatePreview() {
    OlxTheme {
        NotificationsListEmptyState()
    }
}
