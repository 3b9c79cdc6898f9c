/*
 * Composes the order information card from the view model's transaction flow. It recomposes as the
 * flow changes and shows nothing while the transaction is null.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.collectAsState
import com.norravia.delivery.pl.impl.databinding.ContentDeliveryDetailsBinding
import com.norravia.delivery.pl.impl.ui.orderinformationwidget.OrderInformationWidget

/**
 * Order information card: order date and order id, with an action copying the order id.
 */
internal class OrderInformationSection(
    private val activity: DeliveryDetailsActivity,
    private val binding: ContentDeliveryDetailsBinding
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        val transaction = activity.viewModel.transaction.collectAsState().value
        transaction?.let {
            OrderInformationWidget(
                transaction.order.createdAt,
                transaction.order.shortId,
                {
                    // Copies the id of the transaction captured at composition, while other
                    // sections' callbacks re-read the flow. If the binding's transaction util is
                    // null, the tap does nothing.
                    binding.transactionUtil?.copyOrderIdToClipboard(
                        transaction,
                        activity
                    )
                }
            )
        }
    }
}
