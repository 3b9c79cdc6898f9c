/*
 * Provides the opt-in subtitle, a grey text that animates in and out with its visibility flag,
 * plus an empty themed preview.
 */
package com.norravia.delivery.optin.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.R

@Composable
private fun OptInSubtitle(visible: Boolean) {
    AnimatedVisibility(visible = visible) {
        // The padding sits inside the animated block, so the 16 dp gap above the text collapses
        // along with it when hidden.
        Text(
            text = stringResource(R.string.dlv_optin_subtitle),
            style = P3.copy(color = LocalOlxColors.current.grey._05_grey),
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

@ComponentPreview
@Composable
fun OptInViewPreview() {
    OlxTheme {
        // Preview content is intentionally empty.
    }
}
