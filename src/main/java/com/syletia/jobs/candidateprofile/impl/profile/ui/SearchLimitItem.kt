/*
 * Lazy-list row that shows the fragment's search limit message as text with 16dp top padding. It
 * is styled as p2 in the theme's red color, read from the current composition. It keeps no state
 * and has no callbacks; its text depends only on fragment.searchLimitRes.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.p2

internal class SearchLimitItem(private val fragment: AutoSuggestEditFragment) : LazyItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        Text(
            text = stringResource(id = fragment.searchLimitRes),
            modifier = Modifier.padding(top = 16.dp),
            style = p2.copy(color = LocalOlxColors.current.olxRed)
        )
    }
}
