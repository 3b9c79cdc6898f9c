/*
 * Shows a candidate's profile screen by inflating a data-bound layout tied to a view model shared
 * with the host activity. It attaches list adapters for education, experience, languages, driving
 * licences and other skills, and sends button clicks to the tracker and then to view-model
 * actions. Commands emitted by the view model are observed for as long as the view lives. Each of
 * the eight handled command types is tracked and turned into an edit or delete dialog shown on the
 * parent fragment manager. The binding exists only between onCreateView and onDestroyView, and
 * tracker must be assigned before any click or command arrives.
 */
package com.syletia.candidateprofile.profile.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.common.binding.buildViewDataBinding
import com.syletia.candidateprofile.core.ui.base.BaseProfileFragment
import com.syletia.candidateprofile.core.ui.base.adapters.DrivingLicenceAdapter
import com.syletia.candidateprofile.core.ui.base.adapters.OtherSkillAdapter
import com.syletia.candidateprofile.core.ui.base.adapters.ProfileEditListener
import com.syletia.candidateprofile.databinding.FragmentProfileBinding
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.EducationAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.ExperienceAdapter
import com.syletia.candidateprofile.profile.ui.profile.adapters.LanguageAdapter
import com.syletia.candidateprofile.profile.ui.profile.edit.BasicInfoEditFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.DeleteProfileDialogFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.DrivingLicenceEditFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.EducationEditFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.ExperienceEditFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.InterestEditFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.LanguageEditFragment
import com.syletia.candidateprofile.profile.ui.profile.edit.OtherSkillEditFragment
import com.syletia.candidateprofile.utils.CandidateProfileTracker

class ProfileFragment : BaseProfileFragment() {
    companion object {
        fun create() = ProfileFragment()
    }

    /**
     * Scoped to the activity, so this fragment and the edit dialogs shown from it can share state
     * through the same instance.
     */
    private val viewModel by activityViewModels<CandidateProfileViewModel>()

    /**
     * Kept nullable so onDestroyView can drop the view hierarchy while the fragment instance
     * itself lives on.
     */
    private var _binding: FragmentProfileBinding? = null

    /**
     * Each lazy adapter is built on first access in onCreateView and then kept, so a recreated
     * view reuses the same adapter instance; each gets its own ProfileEditListener over the shared
     * view model.
     */
    private val educationAdapter by lazy { EducationAdapter(ProfileEditListener(viewModel)) }

    /**
     * The value from getLocale is captured once, at first access, and is not re-read afterwards.
     */
    private val experienceAdapter by lazy { ExperienceAdapter(ProfileEditListener(viewModel), viewModel.getLocale()) }

    private val languageAdapter by lazy { LanguageAdapter(ProfileEditListener(viewModel)) }

    private val drivingLicenceAdapter by lazy { DrivingLicenceAdapter(ProfileEditListener(viewModel)) }

    private val otherSkillAdapter by lazy { OtherSkillAdapter(ProfileEditListener(viewModel)) }

    /**
     * Throws IllegalArgumentException when used outside the view's lifetime, for example in
     * onHiddenChanged after onDestroyView.
     */
    private val binding: FragmentProfileBinding
        get() = requireNotNull(_binding)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * happen on the first click or command.
     */
    lateinit var tracker: CandidateProfileTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The block wires the adapters and click callbacks into the binding, passing method
        // references so the layout can call back into this fragment.
        _binding = buildViewDataBinding(FragmentProfileBinding::inflate) {
            setViewModel(viewModel)
            educationSection.educationList.adapter = educationAdapter
            experienceSection.experienceList.adapter = experienceAdapter
            skillsSection.languageList.adapter = languageAdapter
            skillsSection.drivingLicenceList.adapter = drivingLicenceAdapter
            skillsSection.otherSkillList.adapter = otherSkillAdapter
            setOnCloseHintClicked(::onCloseHintButtonClicked)
            setOnNoLanguageClicked(::onNoLanguageButtonClicked)
            setOnNoExperienceClicked(::onNoExperienceButtonClicked)
            setOnNoDrivingLicenceClicked(::onNoDrivingLicenceButtonClicked)
            setOnCheckRecommendationsClicked(::checkRecommendationsButtonClicked)
        }
        return binding.root
    }

    private fun checkRecommendationsButtonClicked() {
        tracker.trackEvent("jobs_recommendations_click")
        // Runs before showDashboardTab, so tabPosition still holds the tab being left; swapping
        // the two calls would log the dashboard as both the old and new tab.
        tracker.onTabChanged(
            viewModel.tabPosition.value,
            CandidateProfileAdapter.CandidateProfileTabs.DASHBOARD_TAB.ordinal,
            false
        )
        viewModel.showDashboardTab()
    }

    private fun onCloseHintButtonClicked() {
        // Only hides the card until the fragment is shown again, when onHiddenChanged makes it
        // visible once more.
        binding.profileHintContainer.cardProfileFillHint.isVisible = false
    }

    private fun handleEvent(event: CandidateProfileViewModel.UiCommand) {
        // The when is an expression that yields a dialog or null; any other command type yields
        // null and nothing is shown.
        when (event) {
            is CandidateProfileViewModel.UiCommand.FlagBanner -> {
                tracker.trackBasicInfoEdit(event.flag)
                BasicInfoEditFragment()
            }
            is CandidateProfileViewModel.UiCommand.ShowCount -> {
                tracker.trackEducation(event.count)
                EducationEditFragment.newInstance(event.count)
            }
            is CandidateProfileViewModel.UiCommand.ShowPosition -> {
                tracker.trackExperience(event.position)
                ExperienceEditFragment.newInstance(event.position)
            }
            is CandidateProfileViewModel.UiCommand.ShowBannerFlag -> {
                tracker.trackDrivingLicenceEdit(event.flag)
                DrivingLicenceEditFragment()
            }
            is CandidateProfileViewModel.UiCommand.ShowIndex -> {
                tracker.trackLanguage(event.index)
                LanguageEditFragment.newInstance(event.index)
            }
            is CandidateProfileViewModel.UiCommand.ShowNotice -> {
                tracker.trackOther(event.flag)
                OtherSkillEditFragment()
            }
            is CandidateProfileViewModel.UiCommand.ShowToggle -> {
                tracker.trackInterests(event.flag)
                InterestEditFragment()
            }
            is CandidateProfileViewModel.UiCommand.ClearBanner -> {
                tracker.trackEvent("jobs_delete_profile")
                DeleteProfileDialogFragment()
            }
            else -> null
        }.let { dialogFragment ->
            dialogFragment?.show(parentFragmentManager, null)
        }
    }

    private fun onNoDrivingLicenceButtonClicked() {
        tracker.trackEvent("jobs_no_driving_licence")
        viewModel.sendNoDrivingLicence()
    }

    private fun onNoExperienceButtonClicked() {
        tracker.trackEvent("jobs_no_experience")
        viewModel.sendNoExperience()
    }

    private fun onNoLanguageButtonClicked() {
        tracker.trackEvent("jobs_no_language")
        viewModel.sendNoLanguage()
    }

    private fun observeEvents() {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so each
        // recreated view registers exactly one observer from onViewCreated.
        viewModel.uiCommands.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Goes through binding, so this throws if it is called while no view exists.
        super.onHiddenChanged(hidden)
        // The hint card is shown again whenever the fragment gets shown.
        binding.profileHintContainer.cardProfileFillHint.isVisible = !hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view tree is not kept alive by this fragment.
        _binding = null
    }
}
