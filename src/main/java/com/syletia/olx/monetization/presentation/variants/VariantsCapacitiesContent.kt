/*
 * Shows a successful variants state's capacities as a horizontally scrolling row of chips and
 * marks the one equal to the current capacity as applied. A tap forwards that capacity to the
 * fragment's view model, and the chip keeps no selection of its own. The row's list state is
 * shared with a one-time effect that scrolls toward the selected chip.
 */
package com.syletia.olx.monetization.presentation.variants

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.components.chip.OlxChoiceDarkChip

private class VariantsCapacitiesContent(
    private val state: VariantsViewModel.UiState.Success,
    private val fragment: VariantsFragment,
) {
    @Composable
    fun Content() {
        // indexOf returns the first match, so with duplicate values only the first equal chip is
        // applied, and no chip is applied when the capacity is absent.
        val capacities = state.capacities
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                val listState = rememberLazyListState()
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = {
                        itemsIndexed(capacities) { index, item ->
                            OlxChoiceDarkChip(
                                title = item.toString(),
                                applied = capacities.indexOf(state.capacity) == index,
                                onClick = { fragment.viewModel.onCapacityChanged(item) },
                                modifier = Modifier.wrapContentSize(),
                            )
                        }
                    }
                )
                // Scroll the row so the selected capacity is visible on first composition
                LaunchedEffect(key1 = true) {
                    // indexOf gives -1 when the current capacity is not in the list, and
                    // coerceAtLeast(0) turns that into the first item. For example, capacities [2,
                    // 4, 8] with capacity 5 scroll to index 0, while capacity 8 scrolls to index
                    // 2.
                    listState.animateScrollToItem(capacities.indexOf(state.capacity).coerceAtLeast(0))
                }
            }
        )
    }

}
