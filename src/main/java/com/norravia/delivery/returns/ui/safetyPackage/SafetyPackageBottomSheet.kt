/*
 * Shows a bottom-sheet dialog built from a data-bound layout and hands its two clicks to the view
 * model. Closing logs the event and then dismisses the sheet, and tapping the terms link logs it
 * and then opens the terms URL. Create the sheet with newInstance, which stores the seller flag
 * and both ids in the fragment arguments. The flag is read here, while the ids reach the view
 * model through its saved state handle.
 */
package com.norravia.delivery.returns.ui.safetyPackage

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.customtabshelper.openUrl
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.delivery.returns.databinding.SafetyPackageInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SafetyPackageBottomSheet : Hilt_SafetyPackageBottomSheet() {

    private val viewModel: SafetyPackageViewModel by viewModels()

    /**
     * getBoolean returns false for a missing key, so requireNotNull fails only when arguments
     * itself is null.
     */
    private val isSeller: Boolean by lazy {
        requireNotNull(arguments?.getBoolean(IS_SELLER_KEY))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(
            onCreateViewDataBinding(SafetyPackageInfoBinding::inflate) {
                // Text that matches the asterisk string resource becomes clickable and opens the
                // terms.
                setClickableItem(
                    mapOf(
                        getString(com.norravia.ui.R.string.sd_safety_package_asterisk_clickable) to ::onClickTermsAndConditions
                    )
                )
                setOnCloseClicked(::onClickClose)
                setIsSeller(isSeller)
            }
        )
        // Starts fully expanded, and skipCollapsed makes a downward drag hide the sheet rather
        // than stop at the collapsed height.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        return dialog
    }

    private fun onClickClose() {
        viewModel.onClickClose()
        dismiss()
    }

    private fun onClickTermsAndConditions() {
        viewModel.onClickTermsAndConditions()
        requireContext().openUrl(viewModel.termsAndConditionsUrl)
    }

    companion object {
        private const val IS_SELLER_KEY = "IS_SELLER_KEY"
        const val AD_ID = "ad_id"
        const val SELLER_ID = "seller_id"
        /**
         * Null ids are stored as null, and the view model then reads them back as null.
         */
        fun newInstance(isSeller: Boolean, adId: String?, sellerId: String?) =
            SafetyPackageBottomSheet().apply {
                arguments = bundleOf(
                    IS_SELLER_KEY to isSeller,
                    AD_ID to adId,
                    SELLER_ID to sellerId,
                )
            }
    }
}
