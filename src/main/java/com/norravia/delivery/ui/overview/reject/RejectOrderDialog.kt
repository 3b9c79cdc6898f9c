/*
 * Bottom-sheet dialog that asks the user to confirm rejecting the order in the Transaction that
 * newInstance stores in its arguments. Cancel logs an analytics event and dismisses. Confirm logs
 * an event and asks RejectOrderViewModel to reject the order id. onCreate observes the view
 * model's state, and handleState reports success or error to the optional listener and then
 * dismisses. Any other status, such as loading, is ignored. onCreateDialog builds the content view
 * and sets it on a new BottomSheetDialog.
 */
package com.norravia.delivery.ui.overview.reject

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.binding.inflateBinding
import com.norravia.common.util.CommonService
import com.norravia.delivery.databinding.DialogRejectOrderBinding
import com.norravia.delivery.domain.models.Transaction
import com.norravia.delivery.extensions.observe
import com.norravia.delivery.ui.models.CheckoutError
import com.norravia.delivery.ui.models.CheckoutSuccess
import com.norravia.delivery.ui.models.UiStatus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RejectOrderDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(transaction: Transaction) : RejectOrderDialog {
            return RejectOrderDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one the transaction getter reads, or that getter
                    // throws.
                    putParcelable("extra_transaction_key", transaction)
                }
            }
        }
    }

    private val viewModel by viewModel<RejectOrderViewModel>()
    private val analytics by inject<CommonService>()
    private var listener: RejectOrderListener? = null

    private fun buildCustomView(): View {
        return inflateBinding(DialogRejectOrderBinding::inflate) {
            setViewModel(this@RejectOrderDialog.viewModel)
            setOnCancelListener(::cancelRejection)
            setOnConfirmListener(::confirmRejection)
        }
    }

    private fun cancelRejection() {
        analytics.trackEvent("delivery_orders_rejection_cancel", mapOf("ad_id" to transaction.ad.id))
        dismiss()
    }

    private fun confirmRejection() {
        analytics.trackEvent("delivery_orders_rejection_confirm", mapOf("ad_id" to transaction.ad.id))
        viewModel.rejectOrder(transaction.order.id)
    }

    /**
     * Read from arguments on each access. error throws IllegalStateException when arguments are
     * missing or do not hold a Transaction.
     */
    private val transaction
        get() = arguments?.get("extra_transaction_key") as? Transaction ?: error("Order id missing!!")

    private fun handleState(uiStatus: UiStatus) {
        if (uiStatus is CheckoutSuccess) {
            listener?.onRejectSuccess()
            dismiss()
        } else if (uiStatus is CheckoutError) {
            listener?.onRejectError(uiStatus.error)
            dismiss()
        }
    }

    /**
     * The listener is a plain field, so it is lost when the fragment is recreated and must be set
     * again.
     */
    fun setListener(listener: RejectOrderListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(viewModel.state, ::handleState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = buildCustomView()

        return BottomSheetDialog(requireContext()).apply {
            setContentView(view)
        }
    }
}
