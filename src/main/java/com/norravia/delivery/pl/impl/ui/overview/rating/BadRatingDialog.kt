/*
 * Shows a bottom sheet that asks a buyer why a delivery rating was negative, then reports the
 * chosen reason or opens an error screen. The transaction travels from newInstance to
 * BadRatingViewModel through the "transaction_key" argument, and the view model reads it back
 * under that same key. The layout's abort and submit callbacks drive tracking and then either
 * dismiss the sheet or hand off to viewModel.submit. The view model's feedbackResult ends every
 * submission: it notifies the listener or starts ErrorActivity, then dismisses the sheet.
 */
package com.norravia.delivery.pl.impl.ui.overview.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.binding.onCreateViewDataBinding
import com.norravia.core.tracking.Tracker
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.common.base.dialog.BaseBottomSheetDialogFragment
import com.norravia.delivery.pl.impl.databinding.DialogBadFeedbackBinding
import com.norravia.delivery.pl.impl.domain.models.FeedbackReasons
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.lifecycle.observe
import com.norravia.delivery.pl.impl.ui.error.ErrorActivity

internal class BadRatingDialog : BaseBottomSheetDialogFragment() {

    /**
     * Must be assigned before onViewCreated runs, because every tracking call reads it and an
     * unset lateinit throws.
     */
    lateinit var tracker: Tracker
    private val viewModel: BadRatingViewModel by viewModels()

    /**
     * A plain field that is not saved with instance state, so it stays null until
     * setFeedbackListener is called, and callbacks are skipped while it is null.
     */
    private var listener: FeedbackListener? = null

    fun setFeedbackListener(listener: FeedbackListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the popup event only on first creation, not when the fragment is restored after a
        // configuration change.
        if (savedInstanceState == null) {
            tracker.sendEvent("delivery_buyer_rating_unhappy_popup", buildTrackingParams())
        }

        val dialog = dialog
        // Forces the sheet to fully expanded once it is shown, so the form does not open at the
        // collapsed peek height; dialogInterface is passed along but unused.
        if (dialog is BottomSheetDialog) dialog.setOnShowListener { dialogInterface: DialogInterface ->
            expandSheet(dialog, dialogInterface)
        }

        observe(viewModel.feedbackResult) {
            if (it.isSuccess) {
                // On success the listener is told only if a reason is still selected; the sheet is
                // dismissed in every case.
                viewModel.selectedReason.value?.let { reason ->
                    listener?.onFeedbackSubmitted(
                        reason,
                        viewModel.transaction
                    )
                }
            } else {
                // Starting ErrorActivity needs an attached activity; a detached fragment just
                // dismisses.
                activity?.let { ErrorActivity.start(it) }
            }
            dismiss()
        }

        // A true event is raised only when submit finds no selected reason.
        observe(viewModel.noReasonEvent) {
            if (it) {
                Toast.makeText(context, R.string.dlv_rating_error_no_reason, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun expandSheet(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return onCreateViewDataBinding(
            DialogBadFeedbackBinding::inflate
        ) {
            // The layout's buttons call back into these private methods, and the bound viewModel
            // supplies its fields and handlers to the layout.
            setOnAbort(::abort)
            setOnSubmit(::submitFeedback)
            setViewModel(viewModel)
        }
    }

    private fun abort() {
        tracker.sendEvent("delivery_buyer_rating_unhappy_abort", buildTrackingParams())
        dismiss()
    }

    private fun submitFeedback() {
        // This event fires before validation, so it is recorded even when submit rejects a missing
        // reason or a blank remark.
        tracker.sendEvent("delivery_buyer_rating_unhappy_submit", buildTrackingParams())
        viewModel.submit()
    }

    private fun buildTrackingParams(): Map<String, Any?> {
        return mapOf(
            "user_id" to viewModel.transaction.buyer?.userId,
            "ad_id" to viewModel.transaction.ad.id
        )
    }

    interface FeedbackListener {
        fun onFeedbackSubmitted(
            reason: FeedbackReasons.Reason,
            transaction: Transaction
        )
    }

    companion object {
        /**
         * The key must match the one BadRatingViewModel reads from SavedStateHandle, or
         * constructing the view model throws.
         */
        fun newInstance(transaction: Transaction): BadRatingDialog {
            return BadRatingDialog().apply {
                arguments = Bundle().apply { putParcelable("transaction_key", transaction) }
            }
        }
    }
}
