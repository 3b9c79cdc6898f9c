/*
 * Shows a candidate's profile screen, binding a data-binding layout and several Compose sections
 * to a view model shared with the host activity. The view model feeds the list adapters and
 * Compose sections. User actions go back to it through adapter callbacks, layout click handlers or
 * Compose lambdas, most of them preceded by a tracking event. The view model in turn emits profile
 * UI events, which onViewCreated collects and turns into edit or delete dialogs on the parent
 * fragment manager. A one-shot scroll-to-bottom request comes in through the fragment arguments,
 * is read in onCreateView and is used up in onResume.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.profile

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.databinding.buildViewDataBinding
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R as DS_R
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.databinding.FragmentProfileBinding
import com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.CandidateProfileAdapter
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.DashboardCVComposeFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters.DrivingLicenceAdapter
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters.EducationAdapter
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters.ExperienceAdapter
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters.LanguageAdapter
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.adapters.ProfileCallback
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.CdbConsentProfileSection
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.ProfileCvAndParsingSection
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.ProfileCardSkills
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.edit.ProfileSkillsComposeEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.compose.generatecv.ProfileCardGenerateCVPanel
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.BasicInfoEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.DeleteProfileDialogFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.DrivingLicenceEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.EducationEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.ExperienceEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.InterestEditFragment
import com.syletia.jobs.candidateprofile.impl.profile.ui.profile.edit.LanguageEditFragment
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileUtils
import com.syletia.jobs.candidateprofile.model.JobsAttachment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the lateinit tracker and experimentHelper fields, so they can only be read after
 * injection. Here they are read only from lazy initializers, callbacks and lifecycle methods,
 * never during construction.
 */
@AndroidEntryPoint
internal class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var tracker: CandidateProfileTracker

    /**
     * activityViewModels scopes this view model to the host activity, so every fragment of that
     * activity asking for the same type gets this same instance.
     */
    val vm: CandidateProfileViewModel by activityViewModels()

    /**
     * The adapters are lazy, so each is built on first access in onCreateView. Each one gets its
     * own ProfileCallback that wraps the same vm, so item interactions end up in the shared view
     * model.
     */
    private val educationAdapter: EducationAdapter by lazy {
        EducationAdapter(
            profileInteractionCallback = ProfileCallback(vm)
        )
    }

    /**
     * vm.locale is read once, when this adapter is first built, and that value is what the adapter
     * receives.
     */
    private val experienceAdapter: ExperienceAdapter by lazy {
        ExperienceAdapter(
            profileInteractionCallback = ProfileCallback(vm),
            locale = vm.locale
        )
    }

    private val languageAdapter: LanguageAdapter by lazy {
        LanguageAdapter(
            profileInteractionCallback = ProfileCallback(vm)
        )
    }

    private val drivingLicenceAdapter: DrivingLicenceAdapter by lazy {
        DrivingLicenceAdapter(
            profileInteractionCallback = ProfileCallback(vm),
        )
    }

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Evaluated on first read and then cached for this fragment instance, so later flag changes
     * are not seen here. Needs experimentHelper to be injected first.
     */
    private val isCvParsingAvailable: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("JOBS-7383")
    }

    /**
     * Set from the arguments only on a fresh creation and cleared in onResume. A fragment
     * recreated with saved state keeps the default false, so the scroll and the CV dialog happen
     * only once.
     */
    private var scrollToBottom = false

    /**
     * Assigned in onCreateView. The binding getter throws through requireNotNull if it is read
     * before that assignment.
     */
    private var fragmentProfileBinding: FragmentProfileBinding? = null
    private val binding: FragmentProfileBinding get() = requireNotNull(fragmentProfileBinding)

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the activity result API requires.
     */
    private val cvParsingActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK result reloads the profile. A cancel or any other result code
                // leaves the screen as it is.
                vm.loadCandidateProfile(false, true)
            }
        }

    /**
     * The CV card shows the current CV, if any, and offers auto-fill only when the parsing flag is
     * on and the profile is empty. For example, a profile with one education entry gives
     * isProfileEmpty false, so parsing stays disabled whatever the flag says.
     */
    @Composable
    fun CvCardComposeView() {
        val resumeData = vm.cvInfo.observeAsState()
        val basicInfo = vm.candidateProfileBasicInfo.observeAsState()
        val profile = basicInfo.value
        // If basicInfo has no value, both isNullOrEmpty checks are true, so emptiness then depends
        // only on CandidateProfileUtils.isCpSkillsEmpty(null).
        val isProfileEmpty = profile?.education.isNullOrEmpty() &&
            profile?.experience.isNullOrEmpty() &&
            CandidateProfileUtils.isCpSkillsEmpty(profile)

        // Copies name, id and update date into a JobsAttachment. Null cvInfo gives a null
        // attachment, which the section receives as-is.
        val uiCvData = resumeData.value?.run {
            JobsAttachment(
                name = name,
                id = id,
                updateDate = updateDate
            )
        }

        // The auto-fill lambda reads resumeData's CV name at click time, not at composition time.
        // It launches the parsing screen through cvParsingActivityResult, which receives the
        // result.
        ProfileCvAndParsingSection(
            attachment = uiCvData,
            isParsingEnabled = isCvParsingAvailable && isProfileEmpty,
            onEditClickListener = {
                DashboardCVComposeFragment.newInstance().show(parentFragmentManager, null)
            },
            onDownloadClickListener = ::downloadCv,
            onDeleteClickListener = ::deleteCv,
            onAutoFillClickListener = {
                cvParsingActivityResult.launch(Actions.jobsCvParsingOpen(requireContext(), resumeData.value?.name))
            }
        )
    }

    /**
     * A null completeness is shown as 0. The generate action tracks first and then asks vm to
     * download only when a DownloadManager can be obtained, which needs an attached context.
     * Otherwise only the tracking happens. The close and edit callbacks only track.
     */
    @Composable
    fun CvGenerateCardComposeView(profileCompletness: Int?) {
        val completenessValue = profileCompletness ?: 0

        ProfileCardGenerateCVPanel(
            profileCompleteness = completenessValue,
            onGenerateCvListener = {
                val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                tracker.trackEvent(
                    name = "jobs_download_cv",
                    touchPointPage = "candidate"
                )
                downloadManager?.let { dm ->
                    vm.downloadGeneratedCv(
                        dm,
                        getString(R.string.generated_cv_file_format),
                        getString(R.string.generated_cv_file_name)
                    )
                }
            },
            onCloseCvAlertListener = {
                tracker.trackEvent(
                    name = "generate_cv_popup_close",
                    touchPointPage = "popup"
                )
            },
            onProfileEditListener = {
                tracker.trackEvent(
                    name = "jobs_cp_click",
                    touchPointPage = "popup"
                )
            }
        )
    }

    /**
     * collectAsStateWithLifecycle collects the consent flow only while the lifecycle is at least
     * STARTED. Unlike isCvParsingAvailable, the tooltip flag is queried again on every
     * recomposition. Opening the tooltip reports false and closing it reports true.
     */
    @Composable
    fun CdbConsentSectionView() {
        val state by vm.candidatesDatabaseConsent.collectAsStateWithLifecycle()
        CdbConsentProfileSection(
            isTooltipExperimentEnabled = experimentHelper.isFeatureFlagEnabled("JOBS-5872"),
            consentItem = state,
            chooserOnClick = vm::candidatesDatabaseChooserClick,
            onSelectedItemUpdate = vm::updateCandidatesDatabaseConsent,
            onTooltipOpened = { vm.candidatesDatabaseTooltipEvent(false) },
            onTooltipClosed = { vm.candidatesDatabaseTooltipEvent(true) },
        )
    }

    /**
     * Builds the layout, attaches the adapters and click handlers, and sets up the four Compose
     * views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The argument is read only when there is no saved state, so recreating the fragment, for
        // example on rotation, does not scroll again.
        if (savedInstanceState == null) {
            // The safe cast turns a missing key or a non-Boolean value into false.
            scrollToBottom = arguments?.get("scrollToBottom") as? Boolean ?: false
        }
        fragmentProfileBinding = buildViewDataBinding(
            FragmentProfileBinding::inflate
        ) {
            // Gives the layout's binding expressions access to vm.
            setViewModel(vm)
            profilEducationContainer.educationRecyclerView.adapter = educationAdapter
            profilExperienceContainer.experienceRecyclerView.adapter = experienceAdapter
            profilSkillsContainer.languageRecyclerView.adapter = languageAdapter
            profilSkillsContainer.drivingLicenceRecyclerView.adapter = drivingLicenceAdapter
            // These handlers are layout variables that the layout invokes. Each of the three "no
            // ..." handlers tracks its own event and then sends the matching update to vm.
            setOnCloseHintClicked { onCloseHintButtonClicked() }
            setOnNoExperienceClicked {
                tracker.trackEvent("jobs_no_experience")
                vm.sendNoExperienceCandidateProfile()
            }
            setOnNoDrivingLicenceClicked {
                tracker.trackEvent("jobs_no_driving_licence")
                vm.sendNoDrivingLicenceCandidateProfile()
            }
            setOnNoLanguageClicked {
                tracker.trackEvent("jobs_no_language")
                vm.sendNoLanguageCandidateProfile()
            }
            setCheckRecommendationsClicked { checkRecommendationsButtonClicked() }

            // An absent profile or null skills renders as an empty list. The delete lambda copies
            // the current skills, removes the first equal element and sends the whole reduced
            // list, tracking only when the skill was present. For example, [A, B, C] minus B sends
            // [A, C], while a skill not in the list sends nothing.
            profilSkillsContainer.skillsComposeView.withOlxTheme {
                val basicInfo = vm.candidateProfileBasicInfo.observeAsState()
                val skills = basicInfo.value?.skills ?: emptyList()
                ProfileCardSkills(
                    skills = skills,
                    onEditOtherSkillsClicked = { vm.openOtherSkillsEditDialog(it) },
                    onDeleteSkillClicked = { skill ->
                        val mutableSkills = basicInfo.value?.skills?.toMutableList() ?: mutableListOf()
                        if (mutableSkills.contains(skill)) {
                            tracker.trackEvent("jobs_delete_other")
                            mutableSkills.remove(skill)
                            vm.sendSkillsUpdateCandidateProfile(mutableSkills)
                        }
                    }
                )
            }

            // The CV card section is defined in CvCardComposeView.
            cvComposeView.withOlxTheme {
                CvCardComposeView()
            }

            // Observes the same basic info only to pass its completeness to the generate panel.
            generateCvComposeView.withOlxTheme {
                val basicInfo = vm.candidateProfileBasicInfo.observeAsState()
                CvGenerateCardComposeView(basicInfo.value?.completeness)
            }

            cdbConsentComposeView.withOlxTheme {
                CdbConsentSectionView()
            }
        }
        // requireNotNull in binding confirms the assignment above completed before the root view
        // is returned.
        return binding.root
    }

    /**
     * The fill hint is removed while this fragment is hidden and shown again when it becomes
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // The base implementation runs first, then only the hint card's visibility is changed.
        super.onHiddenChanged(hidden)
        // A hint closed with onCloseHintButtonClicked becomes visible again after a hide-then-show
        // cycle.
        binding.profileHintContainer.cardProfileFillHint.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // post defers the scroll until the queued layout has run, so fullScroll sees measured
        // content. The flag is cleared right away, before the posted block runs, so a later resume
        // does not repeat it.
        if (scrollToBottom) {
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
                DashboardCVComposeFragment.newInstance().show(parentFragmentManager, null)
            }
            scrollToBottom = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each profile UI event tracks first and then shows one dialog on parentFragmentManager
        // with a null tag. Position-carrying events pass the same position to both the tracker and
        // newInstance. Other events pass isFromEdit only to the tracker.
        collectLifecycleFlow(vm.profileUiEvents) { event: CandidateProfileViewModel.ProfileUiEvent ->
            when (event) {
                is CandidateProfileViewModel.ProfileUiEvent.OpenBasicInfoEditDialog -> {
                    tracker.trackEventBasicInfo(event.isFromEdit)
                    val dialog = BasicInfoEditFragment()
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenEducationEditDialog -> {
                    tracker.trackEventEducation(event.position)
                    val dialog = EducationEditFragment.newInstance(position = event.position)
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenExperienceEditDialog -> {
                    tracker.trackEventExperience(event.position)
                    val dialog = ExperienceEditFragment.newInstance(position = event.position)
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenDrivingLicenceEditDialog -> {
                    tracker.trackEventDrivingLicence(event.isFromEdit)
                    val dialog = DrivingLicenceEditFragment()
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenLanguageEditDialog -> {
                    tracker.trackEventLanguage(event.position)
                    val dialog = LanguageEditFragment.newInstance(position = event.position)
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenOtherSkillsEditDialog -> {
                    tracker.trackEventOtherSkills(event.isFromEdit)
                    val dialog = ProfileSkillsComposeEditFragment()
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenInterestsEditDialog -> {
                    tracker.trackEventInterests(event.isFromEdit)
                    val dialog = InterestEditFragment()
                    dialog.show(parentFragmentManager, null)
                }
                is CandidateProfileViewModel.ProfileUiEvent.OpenDeleteProfileDialog -> {
                    tracker.trackEvent("jobs_delete_profile")
                    val dialog = DeleteProfileDialogFragment()
                    dialog.show(parentFragmentManager, null)
                }
            }
        }
    }

    /**
     * Bound through setOnCloseHintClicked. It hides only the fill hint card.
     */
    fun onCloseHintButtonClicked() {
        binding.profileHintContainer.cardProfileFillHint.visibility =
            View.GONE
    }

    /**
     * vm.currentTab.value is read for the tab-change event before vm.checkRecommendationsClick
     * runs, so it records the tab from before the click is handled. The target is the dashboard
     * tab's ordinal.
     */
    fun checkRecommendationsButtonClicked() {
        tracker.trackEvent("jobs_recommendations_click")
        tracker.trackTabChanged(
            vm.currentTab.value,
            CandidateProfileAdapter.CandidateProfileTabs.DASHBOARD_TAB.ordinal,
            withClick = true
        )
        vm.checkRecommendationsClick()
    }

    /**
     * Always tracks. The download is skipped silently when there is no context or the system
     * service is not a DownloadManager.
     */
    fun downloadCv() {
        tracker.trackEvent(
            name = "cv_upload_download"
        )
        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        downloadManager?.let { vm.downloadCv(it) }
    }

    /**
     * Nothing is tracked or deleted unless the user confirms. Cancelling only closes the dialog.
     * requireContext throws if the fragment is not attached.
     */
    fun deleteCv() {
        val alertDialog = OlxAlertDialog(
            context = requireContext(),
            titleRes = DS_R.string.cp_af_delete_cv,
            descriptionRes = DS_R.string.cv_settings_confirm_delete,
            confirmButtonLabel = DS_R.string.cp_yes_delete,
            cancelButtonLabel = DS_R.string.no,
            onConfirmAction = {
                tracker.trackEventWithAd(
                    name = "cv_upload_remove",
                    ad = null,
                    touchPointPage = "jobs_cp"
                )
                vm.deleteCv(fromProfile = true)
            },
            iconRes = DS_R.drawable.olx_ic_warning
        )
        alertDialog.show()
    }

    companion object {
        /**
         * Stores the flag under the same "scrollToBottom" key that onCreateView reads. Fragment
         * arguments are kept across recreation, which is why onCreateView checks
         * savedInstanceState.
         */
        fun newInstance(scrollToBottom: Boolean) =
            ProfileFragment().apply {
                arguments = bundleOf("scrollToBottom" to scrollToBottom)
            }
    }
}
