/*
 * Shows a bottom sheet dialog whose content is inflated through data binding, with the binding's
 * close handler wired to dismiss the sheet.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.LoyaltyHubSheetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyHubSheet : Hilt_LoyaltyHubSheet() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(
            onCreateViewDataBinding(LoyaltyHubSheetBinding::inflate) {
                setOnCloseClicked(this@LoyaltyHubSheet::closeSheet)
            }
        )
        // Skipping the collapsed state makes a downward drag hide the sheet outright instead of
        // stopping it half-open.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    private fun closeSheet() {
        dismiss()
    }
}
