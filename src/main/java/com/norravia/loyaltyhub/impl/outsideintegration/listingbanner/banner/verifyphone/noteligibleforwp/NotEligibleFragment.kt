package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.noteligibleforwp

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.loyaltyhub.contract.LoyaltyHubContract
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotEligibleFragment : Hilt_NotEligibleFragment() {
    /**
     * Holds the activity's requested orientation from before the portrait lock; -1 until
     * onCreateDialog runs, so it only has meaning after a dialog was created.
     */
    private var orientation = -1

    /**
     * Missing arguments or a missing key both read as not a member, so a fragment built without
     * newInstance shows the non-member layout.
     */
    private val isLoyaltyMember get() = arguments?.getBoolean(IS_LOYALTY_MEMBER, false) ?: false

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme keeps any dialog style set on the fragment.
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Remember the current orientation, then lock to portrait
        orientation = requireActivity().requestedOrientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Prevent dialog from closing when touched outside
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return requireContext().run {
            ComposeView(this).apply {
                withOlxTheme {
                    NotEligibleLayout(
                        isLoyaltyMember = isLoyaltyMember,
                        onViewRewardsClick = {
                            dismiss()
                            this@NotEligibleFragment.startActivity(LoyaltyHubContract.createIntent(requireContext()))
                        },
                        onCtaClick = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val IS_LOYALTY_MEMBER = "IS_LOYALTY_MEMBER"

        /**
         * Use this instead of the constructor so the membership flag survives fragment recreation
         * through the arguments bundle.
         */
        fun newInstance(isLoyaltyMember: Boolean) : NotEligibleFragment {
            return NotEligibleFragment().apply {
                arguments = bundleOf(
                    IS_LOYALTY_MEMBER to isLoyaltyMember
                )
            }
        }
    }
}
