/*
 * Lazy-list row that shows the fragment's title as text with 16dp top padding. It is styled as h2
 * in the theme's charcoal color, read from the current composition. It keeps no state and has no
 * callbacks; its text depends only on fragment.titleRes.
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
import com.norravia.design.core.compose.typography.h2

internal class TitleItem(private val fragment: AutoSuggestEditFragment) : LazyItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        Text(
            text = stringResource(id = fragment.titleRes),
            modifier = Modifier.padding(top = 16.dp),
            style = h2.copy(color = LocalOlxColors.current.olxCharcoal)
        )
    }
}
