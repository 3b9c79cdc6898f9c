/*
 * Shows a full-height bottom sheet where the user picks a candidate profile visibility setting and
 * then saves or cancels it. It shares ApplyFormViewModel with its activity: the binding block
 * loads the current settings, picking a setting only updates the view model through setVisibility,
 * and only save calls updateVisibilitySettings before dismissing. The page view and each action
 * are reported to the tracker.
 */
package com.syletia.candidateprofile.applyform.ui

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.applyform.ApplyFormViewModel
import com.syletia.candidateprofile.common.base.BaseDialogFragment
import com.syletia.candidateprofile.databinding.FragmentApplyFormCpVisibilityBinding
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.shared.ui.onCreateViewDataBinding
import javax.inject.Inject

class CpVisibilityDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var tracker: CandidateProfileTracker
    private lateinit var dialogFragmentContainer: View
    private val viewModel: ApplyFormViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inside the block, this is the binding, so the fragment's own view model has to be
        // qualified with this@CpVisibilityDialogFragment. Loading starts before the layout
        // receives its view model and callbacks.
        return onCreateViewDataBinding(FragmentApplyFormCpVisibilityBinding::inflate, container) {
            this@CpVisibilityDialogFragment.viewModel.loadSettingsVisibility()
            this.viewModel = this@CpVisibilityDialogFragment.viewModel
            this.onCancelClick = ::cancelSettingDialog
            this.onSaveClick = ::onSaveClicked
            this.onSettingChoosed = ::onSettingChoosed
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after onViewCreated has assigned dialogFragmentContainer, so the lateinit
        // field is ready here. The system display metrics give the full screen height in pixels.
        dialogFragmentContainer.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogFragmentContainer = view.findViewById(R.id.dialogContainer)
        (dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.setOnShowListener { di -> setUpBottomSheet(dialog, di) }
        }
        tracker.trackPage("jobs_cp_visibility")
    }

    private fun setUpBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        // Make sure it can't be closed by swiping
        dialog.behavior.run {
            isDraggable = false
            // The expanded state, together with a peek height equal to the screen height, keeps
            // the sheet fully open from the moment it is shown.
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    private fun onSaveClicked() {
        tracker.trackEvent("jobs_save_cp_visibility")
        viewModel.updateVisibilitySettings()
        dismiss()
    }

    private fun onSettingChoosed(visibility: CandidateProfileVisibility) {
        tracker.trackEvent("jobs_select_cp_visibility")
        viewModel.setVisibility(visibility)
    }

    /**
     * This dismisses without calling updateVisibilitySettings, so no choice made in this dialog is
     * saved through it.
     */
    private fun cancelSettingDialog() {
        tracker.trackEvent("jobs_cancel_cp_visibility")
        dismiss()
    }
}
