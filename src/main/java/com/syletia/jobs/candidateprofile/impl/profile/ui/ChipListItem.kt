/*
 * Renders the selected items as an expandable chip list inside a lazy list, in reverse order of
 * the list it receives. Expansion lives in a MutableState shared with other rows, and the show
 * more/less toggle writes straight into it.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.syletia.jobs.candidateprofile.impl.utils.compose.ChipListExpand

internal class ChipListItem(
    private val items: List<String>,
    private val onRemoveItemClickAction: (item: String) -> Unit,
    private val isExpanded: MutableState<Boolean>
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        ChipListExpand(
            items = items.reversed(),
            isExpanded = isExpanded.value,
            onRemoveItemClickAction = onRemoveItemClickAction,
            onShowMoreLessClickAction = remember(isExpanded) { { isExpanded.value = it } }
        )
    }
}
