/*
 * Shows a full-width banner in the brand warning colour, with a bold title and a description on
 * the left and a 32 dp package icon on the right. Both texts come from string resources. Two
 * previews render it in the default and the night UI mode.
 */
package com.norravia.delivery.checkout.adpage

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold

@Composable
fun SafeDealBanner(
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first. The background is applied before the padding, so the
    // colour fills the 16 dp inset as well.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(tokens.notifications.backgroundBrandNotificationWarning)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column whatever width the icon leaves, so long text wraps
        // instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(com.norravia.ui.R.string.dlv_safeDealBanner_title),
                style = P3.bold()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(com.norravia.ui.R.string.dlv_safeDealBanner_description),
                style = P4
            )
        }
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = com.norravia.ui.R.drawable.package_check),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

@Composable
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
fun PreviewSafeDealBanner() {
    // The banner is wrapped in OlxTheme so it renders under that theme in both previews.
    OlxTheme {
        SafeDealBanner()
    }
}
