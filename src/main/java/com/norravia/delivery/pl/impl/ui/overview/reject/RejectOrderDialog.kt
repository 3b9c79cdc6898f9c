/*
 * Shows a bottom sheet that asks the user to confirm rejecting an order, and reports the outcome
 * to a registered callback. newInstance packs the transaction and two tracking ids into the
 * arguments bundle, and the getters read them back. Closing tracks the cancel event and dismisses.
 * Confirming tracks the confirm event and asks the view model to reject the order. The view
 * model's status flow, collected from onCreate, drives handleState, which notifies the listener
 * and dismisses.
 */
package com.norravia.delivery.pl.impl.ui.overview.reject

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.DialogRejectOrderBinding
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.ui.models.UiError
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RejectOrderDialog : Hilt_RejectOrderDialog() {

    @Inject
    lateinit var tracker: Tracker

    private val rejectOrderViewModel: RejectOrderViewModel by viewModels()
    /**
     * Kept only in memory, not in the arguments, so after the dialog is recreated it is null until
     * set again; handleState then dismisses without notifying anyone.
     */
    private var listener: RejectCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts in onCreate, so the results of a confirm reach handleState while the
        // sheet is shown.
        collectLatestLifecycleFlow(rejectOrderViewModel.rejectOrderUiStatus) {
            handleState(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = buildCustomView()
        return BottomSheetDialog(requireContext()).apply {
            setContentView(view)
        }
    }

    internal fun setRejectListener(listener: RejectCallback) {
        this.listener = listener
    }

    private fun buildCustomView(): View {
        return onCreateViewDataBinding(DialogRejectOrderBinding::inflate) {
            viewModel = rejectOrderViewModel
            // Function references let the layout's buttons call straight into cancelRejection and
            // confirmRejection.
            onCloseClicked = ::cancelRejection
            onConfirmClicked = ::confirmRejection
        }
    }

    private fun cancelRejection() {
        tracker.trackEvent(trackingIdCancel, mapOf(TRACKING_KEY_AD_ID to transaction.ad.id))
        dismiss()
    }

    private fun confirmRejection() {
        tracker.trackEvent(trackingIdConfirm, mapOf(TRACKING_KEY_AD_ID to transaction.ad.id))
        // The dialog stays open here and closes only when the view model reports success or error.
        rejectOrderViewModel.rejectOrder(transaction.order.id)
    }

    /**
     * Read on every access, not cached; a missing or non-String value throws
     * IllegalStateException, so instances must come from newInstance.
     */
    private val trackingIdCancel: String
        get() = checkNotNull((arguments?.get(EXTRA_TRACKING_ID_CANCEL) as? String)) {
            "Tracking id for cancellation is missing!!"
        }

    private val trackingIdConfirm: String
        get() = checkNotNull((arguments?.get(EXTRA_TRACKING_ID_CONFIRM) as? String)) {
            "Tracking id for confirmation is missing!!"
        }

    private val transaction: Transaction
        get() = checkNotNull((arguments?.get(EXTRA_TRANSACTION_KEY) as? Transaction)) {
            "Order id missing!!"
        }

    private fun handleState(uiStatus: UiStatus) {
        when (uiStatus) {
            is UiSuccess -> {
                listener?.onReject()
                dismiss()
            }
            is UiError -> {
                listener?.onReject(uiStatus.throwable)
                dismiss()
            }
            else -> {}
        }
    }

    companion object {
        private const val EXTRA_TRANSACTION_KEY = "extra_transaction_key"
        private const val EXTRA_TRACKING_ID_CONFIRM = "extra_tracking_id_confirm"
        private const val EXTRA_TRACKING_ID_CANCEL = "extra_tracking_id_cancel"

        private const val TRACKING_KEY_AD_ID = "ad_id"

        /**
         * Storing everything in arguments lets the framework restore these values when it
         * recreates the dialog.
         */
        fun newInstance(
            transaction: Transaction,
            trackingIdConfirm: String,
            trackingIdCancel: String,
        ): RejectOrderDialog {
            return RejectOrderDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_TRANSACTION_KEY, transaction)
                    putString(EXTRA_TRACKING_ID_CONFIRM, trackingIdConfirm)
                    putString(EXTRA_TRACKING_ID_CANCEL, trackingIdCancel)
                }
            }
        }
    }
}
