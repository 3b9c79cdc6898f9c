/*
 * Renders the buyer information card on the delivery details screen as a composable function
 * object. It observes the view model's transaction flow and shows the widget only once a
 * transaction exists. It passes the buyer info and a callback that dials the counterpart's phone.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.collectAsState
import com.norravia.delivery.pl.impl.databinding.ContentDeliveryDetailsBinding
import com.norravia.delivery.pl.impl.ui.buyerinformationwidget.BuyerInformationWidget

internal class BuyerInformationSection(
    private val activity: DeliveryDetailsActivity,
    private val binding: ContentDeliveryDetailsBinding
) : @Composable () -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke() {
        val transaction = activity.viewModel.transaction.collectAsState().value

        transaction?.let {
            BuyerInformationWidget(
                activity.viewModel.buyerInfo,
                {
                    // The transaction is read at tap time, not taken from the composed snapshot. A
                    // missing transaction, binding util or phone number skips dialing.
                    activity.viewModel.transaction.value?.let { transaction ->
                        binding.transactionUtil?.getCounterPartPhone(
                            transaction
                        )?.let {
                            activity.launchDialPhone(
                                it
                            )
                        }
                    }
                }
            )
        }
    }
}
