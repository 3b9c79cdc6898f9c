/*
 * Click callback that delegates to the fragment's personal-details edit handler.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal class EditPersonalDetailsClick(
    private val fragment: ConfirmOrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onEditPersonalDetails()
    }
}
