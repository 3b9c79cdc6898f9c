/*
 * Turns a no-argument click callback into a call to LastSearchSectionViewModel.openSeeAll.
 */
package com.norravia.homefeed.compose

import com.norravia.homefeed.lastsearch.LastSearchSectionViewModel

private class LastSearchSeeAllFunction(
    private val viewModel: LastSearchSectionViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.openSeeAll()
}
