/*
 * Shows take-rate information in a material bottom sheet, built from a data-bound layout whose
 * close action dismisses the sheet. The transaction travels in the fragment arguments, set by
 * newInstance and read back when a close is tracked. Closing by button and cancelling by back
 * press or outside tap both record a close event that carries the ad id.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.SellerTakeRateInfoBinding
import com.norravia.delivery.pl.impl.domain.models.Transaction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerTakeRateInfoBottomSheet : Hilt_SellerTakeRateInfoBottomSheet() {

    @Inject
    lateinit var tracker: Tracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext()).apply {
            setContentView(
                onCreateViewDataBinding(SellerTakeRateInfoBinding::inflate) {
                    // The close button routes through dismiss, so the tracked override below runs
                    // rather than closing the dialog directly.
                    setOnCloseClicked(this@SellerTakeRateInfoBottomSheet::closeSheet)
                }
            )
        }
    }

    /**
     * Tracks before calling super, while the fragment and its arguments are still attached.
     */
    override fun dismiss() {
        trackCloseSheet()
        super.dismiss()
    }

    /**
     * Cancellation by back press or outside tap reaches here rather than the dismiss override, so
     * it needs its own tracking call.
     */
    override fun onCancel(dialog: DialogInterface) {
        trackCloseSheet()
        super.onCancel(dialog)
    }

    private fun trackCloseSheet() {
        tracker.event("tooltip_take_rate_close") {
            // Null when arguments are missing, the transaction is absent or its ad is null.
            data["ad_id"] = transaction?.ad?.id
            businessStatus()
        }
    }

    private fun closeSheet() = dismiss()

    /**
     * Reads the arguments on each access and yields null if the stored parcelable is missing or is
     * not a Transaction.
     */
    private val transaction: Transaction?
        get() = arguments?.getParcelable<Parcelable>(EXTRA_TRANSACTION) as? Transaction

    companion object {

        private const val EXTRA_TRANSACTION = "delivery.seller.transaction"

        /**
         * A null transaction is still stored under the key, so the sheet opens and tracks a null
         * ad id.
         */
        fun newInstance(transaction: Transaction?): SellerTakeRateInfoBottomSheet {
            return SellerTakeRateInfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_TRANSACTION, transaction)
                }
            }
        }
    }
}
