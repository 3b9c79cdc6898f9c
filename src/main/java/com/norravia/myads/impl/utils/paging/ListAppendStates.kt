/*
 * Two footer composables for a paged list that is loading more items. ListAppendLoader shows a
 * progress indicator while the next page loads, and ListAppendError shows a retry button when
 * loading fails. Both pad the caller's modifier by 8 dp and center their content.
 */
package com.norravia.myads.impl.utils.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.EllipsisProgressIndicator
import com.norravia.design.components.OlxTertiaryButton
import com.norravia.ui.R

@Composable
fun ListAppendLoader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        EllipsisProgressIndicator()
    }
}

@Composable
fun ListAppendError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label comes from the shared ui string resources. A click only invokes onRetry, so
        // the caller decides what retrying means.
        OlxTertiaryButton(
            text = stringResource(id = R.string.retry),
            onClick = onRetry,
        )
    }
}
