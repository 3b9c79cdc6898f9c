/*
 * Shows the phone verification flow as a bottom sheet dialog whose content is the Compose layout,
 * passing it one callback for failure and one for verified success. While the sheet is open, the
 * host activity is locked to portrait. The activity's earlier orientation is kept, saved across
 * recreation and put back on dismiss. Success is sent to the parent as a fragment result. Failure
 * logs a pageview and, if the argument asks for it, also finishes the activity.
 */
package com.norravia.phoneverification.impl

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhoneVerificationFragment : Hilt_PhoneVerificationFragment() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * Holds the activity's orientation from before the sheet opened. It is set in onCreateDialog,
     * written out in onSaveInstanceState and applied again in onDismiss.
     */
    private var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    companion object {
        const val CLOSE_ON_FAILURE = "CLOSE_ON_FAILURE"
        const val SUCCESS_SCREEN_TEXT = "SUCCESS_SCREEN_TEXT"
        private const val ORIGINAL_ORIENTATION = "ORIGINAL_ORIENTATION"

        fun newInstance(
            closeActivityOnFailure: Boolean,
            successScreenText: String?
        ) = PhoneVerificationFragment().apply {
            // successScreenText may be null, and the success screen then receives null from the
            // arguments.
            arguments = bundleOf(
                CLOSE_ON_FAILURE to closeActivityOnFailure,
                SUCCESS_SCREEN_TEXT to successScreenText
            )
        }
    }

    internal fun close() {
        tracker.pageview("sms_verification_fail")
        // The activity is finished only when the argument is true. Otherwise only the sheet is
        // dismissed.
        if (shouldCloseOnFailure) {
            activity?.finish()
        }
        dismiss()
    }

    /**
     * Missing arguments and a missing key both give false.
     */
    private val shouldCloseOnFailure
        get() = arguments?.getBoolean(CLOSE_ON_FAILURE) ?: false

    internal fun setResultAccountVerified() {
        // Listeners for "request_account_verified" receive result_account_verified = true. The
        // failure path in close sends no result at all.
        setFragmentResult(
            "request_account_verified",
            bundleOf("result_account_verified" to true)
        )
        dismiss()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // After recreation the saved value is used, because reading the activity at that point
        // would return the portrait lock set below. Restoring that value would then leave the
        // activity stuck in portrait.
        orientation = savedInstanceState?.getInt(ORIGINAL_ORIENTATION)
            ?: requireActivity().requestedOrientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Taps outside the sheet do not cancel it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            withOlxTheme {
                PhoneVerificationLayout(
                    tracker = tracker,
                    successScreenText = arguments?.getString(SUCCESS_SCREEN_TEXT),
                    close = ::close,
                    onAccountVerifiedClose = ::setResultAccountVerified
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ORIGINAL_ORIENTATION, orientation)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Puts back the remembered orientation. If the fragment is no longer attached to an
        // activity, nothing is restored.
        activity?.requestedOrientation = orientation
    }
}
