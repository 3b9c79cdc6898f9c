/*
 * Shows service-fee information in a bottom sheet dialog whose close action dismisses the sheet
 * and then notifies a listener held in an activity-scoped view model.
 */
package com.norravia.delivery.returns.ui.extendedbottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.returns.databinding.ServiceFeeInfoBinding
import com.norravia.delivery.returns.viewmodel.ServiceFeeBottomSheetSharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServiceFeeBottomSheet : Hilt_ServiceFeeBottomSheet() {

    /**
     * Scoped to the activity, so the activity and its other fragments share this instance and the
     * listener stored on it.
     */
    private val viewModel: ServiceFeeBottomSheetSharedViewModel by activityViewModels()

    fun closeSheet() {
        dismiss()
        // The listener is optional; when it is null, closing only dismisses.
        viewModel.closeServiceFeeSheetListener?.onClose()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext()).apply {
            // Wires the layout's close click to closeSheet, so the button takes the same
            // dismiss-then-notify path.
            setContentView(this@ServiceFeeBottomSheet.onCreateViewDataBinding(ServiceFeeInfoBinding::inflate) {
                setOnCloseClicked(this@ServiceFeeBottomSheet::closeSheet)
            })
            // Makes the sheet skip the collapsed state, so it opens fully and hides when dragged
            // down.
            behavior.skipCollapsed = true
        }
}
