/*
 * Shows a profile preview screen bound to CPPreviewViewModel, with five lists filled through
 * adapters and analytics that depend on whether the viewer is a buyer. onCreate first inflates and
 * binds the layout and attaches each adapter, then sends a click event, then starts observing the
 * view model's state. Each state the view model emits is mapped to a page-tracking call.
 */
package com.syletia.candidateprofile.applyform.ui.preview

import android.os.Bundle
import androidx.activity.viewModels
import com.norravia.common.extensions.setContentViewDataBinding
import com.syletia.candidateprofile.databinding.ActivityCandidateprofilePreviewBinding
import com.syletia.candidateprofile.profile.ui.profile.adapters.DrivingLicenceAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.EducationAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.ExperienceAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.LanguageAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.OtherSkillAdapter
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class CandidateProfilePreviewActivity : Hilt_CandidateProfilePreviewActivity() {

    @Inject
    lateinit var tracker: CandidateProfileTracker

    private val viewModel by viewModels<CPPreviewViewModel>()

    /**
     * The adapters are lazy, so they are created when the binding block first reads them. For the
     * experience adapter, this happens after the view model can supply the locale.
     */
    private val educationAdapter by lazy { EducationAdapter(disable = false) }
    private val experienceAdapter by lazy { ExperienceAdapter(locale = viewModel.getLocale(), disable = false) }
    private val languageAdapter by lazy { LanguageAdapter(disable = false) }
    private val drivingLicenceAdapter by lazy { DrivingLicenceAdapter() }
    private val otherSkillAdapter by lazy { OtherSkillAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding<ActivityCandidateprofilePreviewBinding>(ActivityCandidateprofilePreviewBinding::inflate) {
            // This gives the layout's data-binding expressions the same view model instance that
            // the activity observes.
            viewModel = this@CandidateProfilePreviewActivity.viewModel
            layoutEducation.educationList.adapter = educationAdapter
            layoutExperience.experienceList.adapter = experienceAdapter
            layoutLanguagesAndSkills.rvLanguages.adapter = languageAdapter
            layoutLanguagesAndSkills.rvDrivingLicences.adapter = drivingLicenceAdapter
            layoutLanguagesAndSkills.rvOtherSkills.adapter = otherSkillAdapter
        }

        // This runs on every onCreate, including when the activity is recreated. The event name is
        // chosen by isBuyer().
        trackPreviewClick()
        observeViewModelState()
    }

    private fun observeViewModelState() {
        // The observer is tied to the activity's lifecycle, so states are only delivered while it
        // is active.
        viewModel.getState().observe(this) { previewState -> renderPreviewState(previewState) }
    }

    /**
     * A Loaded state is tracked as a buyer or non-buyer page. Incomplete and NotVisible share one
     * inactive-link page. Any other state sends nothing.
     */
    private fun renderPreviewState(previewState: CPPreviewViewModel.PreviewState) =
        when (previewState) {
            is CPPreviewViewModel.PreviewState.Loaded -> {
                if (viewModel.isBuyer()) {
                    tracker.trackPage("cp_apply_preview")
                } else {
                    tracker.trackPage("cp_preview")
                }
            }
            is CPPreviewViewModel.PreviewState.Incomplete,
            CPPreviewViewModel.PreviewState.NotVisible -> {
                tracker.trackPage("cp_preview_inactive_link")
            }
            else -> {}
        }

    private fun trackPreviewClick() {
        if (viewModel.isBuyer()) {
            tracker.trackEvent("cp_apply_preview_click")
        } else {
            tracker.trackEvent("cp_preview_click")
        }
    }
}
