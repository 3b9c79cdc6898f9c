/*
 * Shows an OlxError that fills its space, scrolls vertically and takes part in nested scrolling
 * with an enclosing parent. One overload takes a NestedScrollConnection directly. The other builds
 * that connection from a host ComposeView with rememberNestedScrollInteropConnection and delegates
 * to the first, so the error can scroll inside a View-based scrolling parent.
 */
package com.norravia.ui.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * nestedScroll comes before verticalScroll in the chain, so the scrollable sits inside it and
 * reports its scroll deltas to the given connection.
 */
@Composable
fun NestedScrollableOlxError(
    modifier: Modifier = Modifier,
    error: OlxError,
    scrollConnection: NestedScrollConnection,
) = OlxError(
    modifier = modifier
        .fillMaxSize()
        .nestedScroll(scrollConnection)
        .verticalScroll(rememberScrollState()),
    error = error,
)

@Composable
fun NestedScrollableOlxError(
    modifier: Modifier = Modifier,
    error: OlxError,
    hostView: ComposeView,
) = NestedScrollableOlxError(
    modifier = modifier,
    error = error,
    scrollConnection = rememberNestedScrollInteropConnection(hostView),
)
