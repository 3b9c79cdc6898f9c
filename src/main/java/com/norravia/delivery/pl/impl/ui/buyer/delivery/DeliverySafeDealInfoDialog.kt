/*
 * Shows a bottom sheet explaining the safe-deal terms, with wording for either a seller or a buyer
 * chosen by a Boolean that newInstance stores in the fragment arguments. The binding gets the
 * flag, a cancel handler and role-specific texts, and the sheet opens fully expanded.
 */
package com.norravia.delivery.pl.impl.ui.buyer.delivery

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.pl.impl.databinding.DialogDeliverySafeDealInfoBinding
import com.norravia.ui.R as UiR

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class DeliverySafeDealInfoDialog : Hilt_DeliverySafeDealInfoDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext()).apply {
            setContentView(
                onCreateViewDataBinding(DialogDeliverySafeDealInfoBinding::inflate) {

                    setOnCancelClicked {
                        dismiss()
                    }

                    // Each isSeller() call rereads the arguments and throws if the flag is absent,
                    // so the dialog must be created through newInstance.
                    isSeller = isSeller()
                    bindTextViews()
                }
            )

            with(behavior) {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging down hides the sheet instead of stopping at a
                // peek height.
                skipCollapsed = true
            }
        }


    private fun DialogDeliverySafeDealInfoBinding.bindTextViews() {
        infoText2.text =getString(
            if (isSeller()) UiR.string.sd_info_seller_text_2_v2 else UiR.string.sd_info_buyer_text_2,
        )

        infoText3.text = getString(
            if (isSeller()) UiR.string.sd_info_seller_text_3 else UiR.string.sd_info_buyer_text_3_v2,
        )
    }

    /**
     * The safe cast turns a missing key or a non-Boolean value into null, which error() raises as
     * IllegalStateException.
     */
    private fun isSeller() = arguments?.get(EXTRA_IS_SELLER) as? Boolean ?: error("Dialog type seller/buyer missing")

    companion object {
        private const val EXTRA_IS_SELLER = "extra_is_seller"

        fun newInstance(isSeller: Boolean) = DeliverySafeDealInfoDialog().apply {
            // Keeping the flag in arguments lets the fragment read it again after the system
            // recreates it.
            arguments = Bundle().apply {
                putBoolean(EXTRA_IS_SELLER, isSeller)
            }
        }
    }
}
