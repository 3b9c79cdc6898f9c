/*
 * Runs a bottom-sheet dialog for rejecting a safedeal transaction, with a reason picked from a
 * list or typed by the user. newInstance puts the transaction and user type into the arguments,
 * and onCreate hands them to the view model and starts following its state. onCreateDialog binds
 * the layout to the view model, the buttons and the submit gate. Confirming goes through the view
 * model: success refreshes the listener and closes the dialog, while an error shows a delivery
 * error dialog that closes this one when dismissed.
 */
package pl.velvolin.features.safedeal.ui.dialog.transaction

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import androidx.databinding.BindingAdapter

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.databinding.onCreateViewDataBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

import com.norravia.ui.R as CR
import pl.norravia.cee.databinding.DialogSafedealRejectBinding
import pl.velvolin.app.adslist.interfaces.RefreshCallback
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.state.RejectTransactionState
import pl.velvolin.features.safedeal.ui.error.DeliveryErrorDialog.Companion.showDeliveryErrorDialog

@AndroidEntryPoint
class RejectTransactionDialog : Hilt_RejectTransactionDialog() {
    private val rejectTransactionViewModel: RejectTransactionViewModel by viewModels()

    /**
     * Held only in this instance, not in the arguments; while it is null, success just dismisses.
     */
    private var listener: RefreshCallback? = null

    @Inject
    lateinit var tracker: Tracker

    // Submitting is blocked while loading, or when a custom reason is required but still blank
    private val buildCanSubmit: StateFlow<Boolean> by lazy {
        // Reason position and list are ignored in the lambda, but their changes still re-run it.
        // Example: custom reason required and text "  " gives false; Loading gives false whatever
        // the text. Eagerly with initial false keeps the button disabled until the first
        // combination. It is lazy because lifecycleScope needs the fragment, and buildCustomView
        // is its first reader.
        combine(
            rejectTransactionViewModel.selectedReasonPosition,
            rejectTransactionViewModel.reasons,
            rejectTransactionViewModel.customReason,
            rejectTransactionViewModel.userWillProvideCustomReason,
            rejectTransactionViewModel.state
        ) { _, _, customReason, userWillProvideCustomReason, state ->
            ((!userWillProvideCustomReason || (customReason?.isNotBlank() == true)) && state != RejectTransactionState.Loading)
        }.stateIn(lifecycleScope, SharingStarted.Eagerly, false)
    }

    private fun buildCustomView(): View {
        return onCreateViewDataBinding(DialogSafedealRejectBinding::inflate) {
            viewModel = rejectTransactionViewModel
            onCloseClicked = ::dismiss
            onConfirmClicked = ::submitOrShowCustomField
            canSubmit = buildCanSubmit
        }
    }

    private fun handleState(state: RejectTransactionState) {
        when (state) {
            // Nothing to do here; during Loading, buildCanSubmit already disables confirming.
            RejectTransactionState.Idle, RejectTransactionState.Loading -> Unit
            is RejectTransactionState.Succes -> {
                listener?.refresh()
                dismiss()
            }
            is RejectTransactionState.Error -> {
                // With no activity attached, no error is shown and this dialog stays open.
                activity?.let {
                    it.showDeliveryErrorDialog(state.error) {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun submitOrShowCustomField() {
        // The confirm event is tracked only when the view model returns true.
        if (rejectTransactionViewModel.submitOrSwitchToCustomAnswer()) {
            tracker.event("sd_seller_delete_yes_click")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rejectTransactionViewModel.transaction = arguments?.getParcelable(EXTRA_TRANSACTION)
        // Throws if the type is absent; newInstance always puts it.
        rejectTransactionViewModel.userType = arguments?.getSerializable(EXTRA_TYPE) as UserType
        // Null states are dropped, and a newer state cancels a handler still running for an older
        // one.
        collectLatestLifecycleFlow(rejectTransactionViewModel.state.filterNotNull(), ::handleState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built after onCreate has given the view model its transaction and user type.
        val view = buildCustomView()
        return BottomSheetDialog(requireContext())
            .apply {
                setContentView(view)
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logged on every dismissal, including those after success or an error.
        tracker.event("sd_seller_delete_no_click")
    }

    fun setRefreshListener(listener: RefreshCallback) {
        this.listener = listener
    }

    companion object {
        const val EXTRA_TRANSACTION = "RejectTransactionDialog.transaction"
        const val EXTRA_TYPE = "RejectTransactionDialog.userType"

        fun newInstance(transaction: Transaction, type: UserType): RejectTransactionDialog {
            return RejectTransactionDialog().apply {
                arguments = Bundle()
                    .apply {
                        putParcelable(EXTRA_TRANSACTION, transaction)
                        putSerializable(EXTRA_TYPE, type)
                    }
            }
        }
    }
}

/**
 * Shows the reject reasons in the picker, followed by one more entry for a reason of the user's
 * own: picking a position past the last reason makes the dialog ask for a custom answer. The value
 * set before is kept within the new range.
 */
@BindingAdapter("reasons")
fun setReasons(picker: NumberPicker, reasons: List<String>?) {
    // Example: three reasons give four entries, maxValue 3, and position 3 is the "other" entry.
    val values = reasons.orEmpty() + picker.context.getString(CR.string.delivery_reject_reason_other)
    // Cleared first so the old array, which may be shorter than the new range, is never checked
    // against it while min and max change.
    picker.displayedValues = null
    picker.minValue = 0
    picker.maxValue = values.lastIndex
    picker.displayedValues = values.toTypedArray()
}
