/*
 * Shows a bottom sheet asking the user to confirm deleting their profile. The view logs the popup
 * view, tints the dialog window and expands the sheet once it is shown. The cancel text logs a
 * decline event and closes, while the confirm button asks the shared view model to delete the
 * profile and closes.
 */
package com.syletia.candidateprofile.ui.profile.edit

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syletia.candidateprofile.CandidateProfileViewModel
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class DeleteProfileDialogFragment : BottomSheetDialogFragment() {
    /**
     * Koin's sharedViewModel returns the instance scoped to the host activity, so the delete
     * request reaches the same view model other profile screens use.
     */
    private val profileViewModel by sharedViewModel<CandidateProfileViewModel>()
    private val profileTracker by inject<CandidateProfileTracker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_delete_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileTracker.trackView("jobs_delete_profile_popup")
        (dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.window?.setBackgroundDrawableResource(R.color.dialog_window_background)
            // The behaviour changes are deferred until the dialog shows; if the dialog is not a
            // BottomSheetDialog, the whole block is skipped.
            dialog.setOnShowListener(BottomSheetShowListener(dialog))
        }
        requireView().findViewById<TextView>(R.id.cancelText).apply {
            setOnClickListener {
                profileTracker.trackEvent("jobs_delete_profile_popup_no")
                dismiss()
            }
        }
        requireView().findViewById<Button>(R.id.saveButton).apply {
            setOnClickListener {
                // Deletion is requested before dismissing, and unlike cancel, no tracking event is
                // sent.
                profileViewModel.deleteProfile()
                dismiss()
            }
        }
    }

    // Expands the sheet to the full screen height once it is shown
    private class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            dialog.behavior.isDraggable = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Uses the whole display height in pixels, so on a 2400-pixel screen the peek height
            // is 2400.
            dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
