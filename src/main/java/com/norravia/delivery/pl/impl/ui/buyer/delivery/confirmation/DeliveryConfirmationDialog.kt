/*
 * Shows a dialog in which the buyer confirms that a delivery was received, using the order and ad
 * ids that newInstance stores in the fragment arguments. Confirming logs a tracking event and
 * calls confirmItemOk on the view model with the order id. The dialog is dismissed when the view
 * model's confirmItemUiStatus flow emits UiSuccess, after the success activity is started.
 * Cancelling logs a tracking event and dismisses at once. Order conflict errors from the view
 * model set the error description text.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.DialogDeliveryConfirmationBinding
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DeliveryConfirmationDialog : Hilt_DeliveryConfirmationDialog() {

    private lateinit var binding: DialogDeliveryConfirmationBinding

    @Inject
    lateinit var experimentHelper: ExperimentHelper
    @Inject
    lateinit var tracker: Tracker

    /**
     * Built on first access from adId, so it throws if the ad id argument is missing; onCreate's
     * trackPage is the first access.
     */
    val trackingData: Map<String, String> by lazy {
        mapOf(
            "ad_id" to adId
        )
    }

    /**
     * Only UiSuccess has an effect; every other status is ignored here, so the dialog stays open.
     */
    private fun handleState(uiStatus: UiStatus) {
        when (uiStatus) {
            UiSuccess -> {
                DeliveryConfirmationSuccessActivity.start(requireContext(), adId)
                dismiss()
            }
            else -> {}
        }
    }

    val viewModel by viewModels<DeliveryConfirmationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected against the fragment's own lifecycle rather than the view's, which is fine
        // because handleState never touches the binding.
        collectLatestLifecycleFlow(this, viewModel.confirmItemUiStatus) {
            handleState(it)
        }
        tracker.trackPage(TRACKING_DELIVERY_CONFIRMATION_DIALOG, trackingData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigns vm so the layout can bind to the view model, and stores the binding so the error
        // collector can reach it.
        return onCreateViewDataBinding(DialogDeliveryConfirmationBinding::inflate) {
            vm = viewModel
            onCancelClicked = {
                tracker.trackEvent(TRACKING_BUYER_DELIVERY_ACCEPTANCE_CANCEL, trackingData)
                dismiss()
            }
            // Does not dismiss; dismissal waits for UiSuccess from confirmItemUiStatus.
            onConfirmClicked = {
                tracker.trackEvent(TRACKING_BUYER_DELIVERY_ACCEPTANCE_CONFIRM, trackingData)
                viewModel.confirmItemOk(orderId)

            }
            binding = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle owner because binding is only set once onCreateView has run. A
        // null error, or one for which isWaitingForCS is not true, shows the generic error text.
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.orderConflictError) {
            binding.errorDesc.text =
                getString(
                    if (it?.isWaitingForCS() == true) com.norravia.ui.R.string.sd_order_conflict_cs_action_after_reject_description_v2
                    else com.norravia.ui.R.string.sd_generic_error
                )
        }
    }

    /**
     * Re-reads the arguments on each access and throws IllegalStateException when the value is
     * missing or not a String.
     */
    private val adId: String
        get() {
            val adId = arguments?.get(EXTRA_AD_ID_KEY) as? String
            return adId ?: throw IllegalStateException("Ad id missing!!")
        }
    internal val orderId: String
        get() {
            val orderId = arguments?.get(EXTRA_ORDER_ID_KEY) as? String
            return orderId ?: throw IllegalStateException("Order id missing!!")
        }

    companion object {
        private const val TRACKING_BUYER_DELIVERY_ACCEPTANCE_CANCEL = "delivery_sd_accept_return_click"
        private const val TRACKING_BUYER_DELIVERY_ACCEPTANCE_CONFIRM = "delivery_sd_accept_confirm_click"
        private const val TRACKING_DELIVERY_CONFIRMATION_DIALOG = "delivery_sd_accept_confirm_show"

        private const val EXTRA_ORDER_ID_KEY = "extra_order_id_key"
        private const val EXTRA_AD_ID_KEY = "extra_ad_id_key"

        fun newInstance(orderId: String, adId: String) = DeliveryConfirmationDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_ORDER_ID_KEY, orderId)
                putString(EXTRA_AD_ID_KEY, adId)
            }
        }
    }
}
