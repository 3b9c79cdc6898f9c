/*
 * Shows service-fee info in a BottomSheetDialog whose content comes from ServiceFeeInfoBinding
 * through onCreateViewDataBinding. The binding's close handler is set to closeSheet, which
 * dismisses the fragment.
 */
package com.norravia.delivery.returns.ui.serviceFee

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.returns.databinding.ServiceFeeInfoBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A bottom sheet dialog showing service fee info, which can be closed.
 */
@AndroidEntryPoint
class ServiceFeeBottomSheet : Hilt_ServiceFeeBottomSheet() {
    /**
     * Closes the sheet dialog.
     */
    private fun closeSheet() = dismiss()

    /**
     * The dialog and its content are built again each time the fragment creates its dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext()).apply {
            setContentView(
                onCreateViewDataBinding(ServiceFeeInfoBinding::inflate) {
                    setOnCloseClicked(this@ServiceFeeBottomSheet::closeSheet)
                }
            )
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
        }
}
