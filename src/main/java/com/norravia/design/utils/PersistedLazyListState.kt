/*
 * Builds a LazyListState seeded from the container and writes the final scroll position back into
 * it on dispose, so a later composition with the same container resumes there.
 */
package com.norravia.design.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

@Composable
fun persistedLazyListState(container: LazyListStateContainer): LazyListState {
    val state =
        rememberLazyListState(
            container.initialFirstVisibleItemIndex,
            container.initialFirstVisibleItemScrollOffset
        )

    // The Unit key makes this effect start once per entry into composition; the container is
    // updated only when leaving, not on every scroll.
    DisposableEffect(Unit) {
        onDispose {
            container.initialFirstVisibleItemIndex = state.firstVisibleItemIndex
            container.initialFirstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset
        }
    }

    return state
}
