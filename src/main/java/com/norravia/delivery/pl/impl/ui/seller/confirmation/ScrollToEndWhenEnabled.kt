/*
 * Scrolls the summary to its bottom when asked, and does nothing for false. The scroll is posted
 * with a 200 ms delay that nothing cancels, so it still runs after this call returns.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationSummaryV2Binding

private const val SCROLL_DELAY_MS = 200L

internal class ScrollToEndWhenEnabled(
    private val binding: FragmentSellerConfirmationSummaryV2Binding
) {
    suspend operator fun invoke(isScrollToEnd: Boolean) {
        if (isScrollToEnd) {
            // Delayed so the scroll happens after the layout has been updated
            binding.content.scrollView2.postDelayed({
                // Int.MAX_VALUE as the y target lets the scroll view clamp to its maximum scroll,
                // so it reaches the end without measuring content height.
                binding.content.scrollView2.smoothScrollTo(0, Int.MAX_VALUE)
            }, SCROLL_DELAY_MS)
        }
    }
}
