/*
 * Shows a bottom sheet that asks the user to confirm deleting their candidate profile. Both
 * buttons are wired in onCreateView, the page view is tracked once the view exists, and the sheet
 * is forced fully open when it is shown. Closing tracks a "no" event and dismisses; confirming
 * tracks a "yes" event, asks the activity-scoped view model to delete the profile, then dismisses.
 */
package com.syletia.candidateprofile.profile.ui.profile.edit

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.candidateprofile.DrawableIds
import com.syletia.candidateprofile.databinding.FragmentProfileDeleteProfileBinding
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.shared.ui.dialog.base.BaseBottomSheetFragment
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.shared.binding.onCreateViewDataBinding

class DeleteProfileDialogFragment : BaseBottomSheetFragment() {

    /**
     * Must be assigned before onViewCreated runs, or the first trackPage call throws for an
     * uninitialized lateinit property.
     */
    lateinit var tracker: CandidateProfileTracker

    /**
     * Scoped to the hosting activity, so the delete request goes to the same view model instance
     * the activity and its other fragments get.
     */
    private val viewModel: CandidateProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = onCreateViewDataBinding(FragmentProfileDeleteProfileBinding::inflate, container) {
        setOnCloseClicked(this@DeleteProfileDialogFragment::onCloseClicked)
        setOnDeleteClicked(this@DeleteProfileDialogFragment::onDeleteClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPage("jobs_delete_profile_popup")
        (dialog as? BottomSheetDialog)?.apply {
            window?.setBackgroundDrawableResource(DrawableIds.olx_charcoal_transparent)
            setOnShowListener { di -> configureBottomSheet(this, di) }
        }
    }

    private fun configureBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        dialog.behavior.isDraggable = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Sets the peek height to the device's full screen height in pixels, so even the collapsed
        // state leaves room for the whole sheet.
        dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_delete_profile_popup_no")
        dismiss()
    }

    private fun onDeleteClicked() {
        tracker.trackEvent("jobs_delete_profile_popup_yes")
        // The request is sent before dismiss, while the fragment is still attached.
        viewModel.sendDeleteCandidateProfile()
        dismiss()
    }
}
