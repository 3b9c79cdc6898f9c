/*
 * Shows the service fee info as a bottom sheet dialog. Pressing its close control dismisses the
 * sheet, then notifies a close listener held in a view model shared with the hosting activity.
 */
package com.norravia.delivery.returns.extendedbottomsheet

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

    private val viewModel by activityViewModels<ServiceFeeBottomSheetSharedViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(
            onCreateViewDataBinding(ServiceFeeInfoBinding::inflate) { binding ->
                binding.onCloseClicked = ::closeSheet
            }
        )
        // With collapsed skipped, dragging the sheet down hides it outright instead of stopping at
        // a collapsed height.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    private fun closeSheet() {
        dismiss()
        // The listener is nullable, so if none was set the sheet only dismisses.
        viewModel.closeServiceFeeSheetListener?.onClose()
    }
}
