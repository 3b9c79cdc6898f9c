/*
 * Renders the delivery method and address widget from the view model's address state and wires its
 * three callbacks to the activity.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

internal class DeliveryMethodSection(
    private val activity: DeliveryDetailsActivity
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        DeliveryMethodAndAddressWidget(
            activity.viewModel.addressUiStateFlow,
            {
                // Each callback reads the current transaction when tapped and does nothing while
                // it is null. Label download also needs a shipment with a label URL.
                activity.viewModel.transaction.value?.let(activity::onOpeningHoursClick)
            },
            {
                activity.viewModel.transaction.value?.let(activity::onOpenTrackingUrl)
            },
            {
                activity.viewModel.transaction.value?.shipment?.labelUrl?.let(activity::onDownloadPostLabel) }
        )
    }
}
