/*
 * Calls the navigation callback with one fixed campaign-source string on every invocation.
 */
package com.norravia.homefeed.compose

private class LastSearchNavigateFunction(
    private val onNavigateToSearchCampaignSource: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onNavigateToSearchCampaignSource("hp|past_searches")
}
