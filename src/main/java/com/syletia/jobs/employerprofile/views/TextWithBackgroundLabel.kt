/*
 * Renders a short text as a label on a surface filled with the notification-dot background token
 * and shaped by the theme's medium shape, with a preview in light and dark.
 */
package com.syletia.jobs.employerprofile.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2
import com.norravia.ui.common.PreviewLightDark

@Composable
internal fun TextWithBackgroundLabel(text: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = tokens.notifications.backgroundBrandNotificationDot
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = tokens.text.textGlobalPrimary,
            textAlign = TextAlign.Center,
            style = label2
        )
    }
}

@PreviewLightDark
@Composable
private fun TextWithBackgroundLabelPreview() {
    OlxTheme {
        TextWithBackgroundLabel(text = "TextWithBackgroundLabel")
    }
}
