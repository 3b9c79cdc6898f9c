/*
 * Shows a progress spinner centred in all the space its parent gives it, tagged so UI tests can
 * find it.
 */
package com.norravia.myolx.impl.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.myolx.impl.ui.MyOlxTestTags.PROGRESS_INDICATOR

@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The tag is on the spinner itself, not on the full-size box, so tests match only the
        // indicator.
        OlxProgressIndicator(
            modifier = Modifier.testTag(PROGRESS_INDICATOR)
        )
    }
}
