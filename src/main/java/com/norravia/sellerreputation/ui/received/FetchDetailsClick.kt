/*
 * Click handler that asks the score view model it was built with to fetch details.
 */
package com.norravia.sellerreputation.ui.received

internal class FetchDetailsClick(
    private val scoreViewModel: DetailedScoreViewModel
) : () -> Unit {
    override fun invoke() {
        scoreViewModel.fetchDetails()
    }
}
