/*
 * Click callback that starts dropoff-point editing by delegating to the fragment.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

internal class EditDropoffPointClick(
    private val fragment: ConfirmOrderSummaryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onEditDropoffPoint()
    }
}
