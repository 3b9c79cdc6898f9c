/*
 * A second click entry with the same target as EditPersonalDetailsClick: both call
 * onEditPersonalDetails.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal class EditPersonalDetailsSecondaryClick(
    private val fragment: ConfirmOrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onEditPersonalDetails()
    }
}
