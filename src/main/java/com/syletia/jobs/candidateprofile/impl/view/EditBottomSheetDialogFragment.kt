package com.syletia.jobs.candidateprofile.impl.view

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The candidate profile's edit dialogs: a bottom sheet opened at full height over the screen's
 * view models (the profile's and the preferences'); its layout's `dialogContainer` is the sheet.
 */
@AndroidEntryPoint
abstract class EditBottomSheetDialogFragment : Hilt_EditBottomSheetDialogFragment() {

    protected val vm: CandidateProfileViewModel by activityViewModels()

    protected val vmPref: PreferencesViewModel by activityViewModels()

    @Inject
    lateinit var tracker: CandidateProfileTracker

    protected val countryCode: String get() = vm.countryCode

    protected lateinit var dialogFragmentContainer: View

    override fun onStart() {
        super.onStart()
        dialogFragmentContainer.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogFragmentContainer = view.findViewById(R.id.dialogContainer)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
