/*
 * Forwards each scroll-state flag from the last-searches row to
 * LastSearchSectionViewModel.onLastSearchesScrolled.
 */
package com.norravia.homefeed.compose

import com.norravia.homefeed.lastsearch.LastSearchSectionViewModel

private class LastSearchScrolledFunction(
    private val viewModel: LastSearchSectionViewModel,
) : (Boolean) -> Unit {
    override fun invoke(scrolled: Boolean) = viewModel.onLastSearchesScrolled(scrolled)
}
