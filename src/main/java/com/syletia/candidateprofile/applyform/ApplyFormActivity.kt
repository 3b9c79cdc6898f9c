/*
 * Runs the apply form screen. It binds the layout to the view model and its click handlers, and
 * turns the view model's LiveData into snackbars, tracking events and the screen's result. Clicks
 * go either to view model methods or straight to the tracker, and the outcome comes back through
 * three observers. The only state shared between callbacks is reloadCvId, which the CV picker
 * result sets and the next CV emission clears. If sending succeeds, the activity finishes with
 * RESULT_OK.
 */
package com.syletia.candidateprofile.applyform

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.common.extensions.setContentViewDataBinding
import com.common.intents.ErrorIntents
import com.syletia.candidateprofile.CandidateProfileApplyFormQuery
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.applyform.domain.models.CpCvResponse
import com.syletia.candidateprofile.applyform.ui.AddAttachmentsDialogFragment
import com.syletia.candidateprofile.applyform.ui.CpVisibilityDialogFragment
import com.syletia.candidateprofile.databinding.ActivityApplyformBinding
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.syletia.candidateprofile.utils.ContractTypeMapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApplyFormActivity : Hilt_ApplyFormActivity() {

    private val vm: ApplyFormViewModel by viewModels()

    // Reloads the candidate profile once the opened screen returns
    private val cvPickerLauncher = registerForActivityResult(StartActivityForResult()) {
        // This stores the current CV id before the reload so onCvInfoChanged can tell a refetch
        // from a new upload. For example, if id 7 is present and id 7 comes back, nothing is
        // reported; if id 9 comes back, it counts as an added CV.
        reloadCvId = vm.cvInfoData.value?.id
        vm.loadCandidateProfile(loading = false)
    }
    // Id of the CV present when a reload starts, so the refetched same CV is not reported as a
    // new upload.
    private var reloadCvId: Int? = null
    /**
     * This is assigned inside the binding block in onCreate, before any observer is registered, so
     * snackbars in the observers always have a view to attach to.
     */
    private lateinit var mainContainerView: View

    @Inject
    lateinit var tracker: CandidateProfileTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is read in this block after super.onCreate, which is where the Hilt base
        // class injects it, so this block must not move above that call.
        setContentViewDataBinding(ActivityApplyformBinding::inflate) {
            viewModel = this@ApplyFormActivity.vm
            // Seeds the view model with the default message text from resources before the layout
            // starts reading it.
            vm.postMessage(getString(R.string.cp_af_default_message))
            submitClick = ::applyFormSubmitClicked
            openCandidateProfileClick = ::openCandidateProfileClicked
            checkboxCandidateProfileClick = ::checkboxCandidateProfileClicked
            checkboxCvClick = ::checkboxCVClicked
            openAttachmentsClick = ::openAttachmentsDialog
            editCpClick = ::editCpClicked
            saveCpClick = ::saveCpClicked
            mainContainerView = mainContainer
            tracker = this@ApplyFormActivity.tracker
        }

        // The up arrow enabled here is handled in onOptionsItemSelected, and clearing the title
        // leaves the toolbar without text.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }

        // Registered last so that mainContainerView and the binding exist before any LiveData
        // value is delivered.
        observeViewModel()
    }

    private fun observeViewModel() = with(vm) {
        candidateProfileData.observe(this@ApplyFormActivity) {
            onCandidateProfileLoaded(it)
        }
        stateData.observe(this@ApplyFormActivity) {
            onUiState(it)
        }
        cvInfoData.observe(this@ApplyFormActivity) {
            onCvInfoChanged(it)
        }
    }

    private fun onCandidateProfileLoaded(profile: CandidateProfileApplyFormQuery.CandidateProfile) {
        profile.profile.fragments.profilePageFragment?.let {
            tracker.trackApplyForm(it, vm.ad)
        }
    }

    private fun onUiState(it: ApplyFormViewModel.ViewState) {
        // Both error branches fall back to the generic string when the error has no localized
        // message or the message is null.
        when (it) {
            is ApplyFormViewModel.ViewState.Error -> ContractTypeMapper.showSnackbar(mainContainerView, it.error.localizedMessage ?: getString(R.string.something_went_wrong))
            is ApplyFormViewModel.ViewState.ErrorMessage -> ContractTypeMapper.showSnackbar(mainContainerView, it.message ?: getString(R.string.something_went_wrong))
            is ApplyFormViewModel.ViewState.Sent -> {
                ContractTypeMapper.showSnackbar(mainContainerView, getString(R.string.changes_saved))
                tracker.trackEventWithAd("reply_chat_sent", vm.ad, "apply_form")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun onCvInfoChanged(cpCvInfo: CpCvResponse.CpCvInfo?) {
        // This is true only when a reload was pending and the same id returned. Clearing
        // reloadCvId straight away limits the check to the first emission after a reload, and a
        // reload that starts with no CV leaves it null, so any CV that arrives counts as new.
        val refetched = reloadCvId != null && cpCvInfo?.id == reloadCvId
        reloadCvId = null
        // A null CV while the state is loaded is treated as a removal. A null during loading
        // reports nothing.
        if (cpCvInfo == null && vm.stateData.value?.isLoaded() == true)
        {
            tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
                "cv_upload_remove",
                vm.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
                vm.ad
            )
            ContractTypeMapper.showSnackbar(mainContainerView, getString(R.string.cp_af_your_cv_deleted))
        } else {
            // A non-null value while loaded, other than a refetch of an existing CV, means a CV was
            // set after load, so it is reported as a successful upload.
            if (cpCvInfo != null && !refetched && vm.stateData.value?.isLoaded() == true) {
                tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
                    "cv_upload_save_success",
                    vm.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
                    vm.ad
                )
                ContractTypeMapper.showSnackbar(mainContainerView, getString(R.string.cp_af_cv_added))
            }
        }
    }

    /**
     * Only the home item is consumed; returning false for other items lets the system handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
        finish()
        true
    } else {
        false
    }

    private fun applyFormSubmitClicked() {
        vm.sendApplyForm(
            getString(R.string.cp_af_chat_message_format),
            getString(R.string.cp_af_cp_link_format)
        )
    }

    private fun checkboxCandidateProfileClicked() {
        // Does nothing until the profile has loaded.
        val candidateProfile = vm.candidateProfileData.value
            ?: return

        // With any other visibility, apply is disabled and the visibility dialog is shown instead
        // of tracking the checkbox.
        if (candidateProfile.settings.visibilitySettings.visibilityInfo.visibility != CandidateProfileVisibility.FOREMPLOYERSTOWHOMAPPLIED) {
            vm.setApplyEnabled(false)
            CpVisibilityDialogFragment().show(supportFragmentManager, null)
        } else {
            // A null profileChanged value is tracked as a detach.
            tracker.trackEventWithAd(
                if (vm.applyFormData.profileChanged.value == true) "apply_cp_attach" else "apply_cp_detach",
                vm.ad
            )
        }
    }

    private fun openCandidateProfileClicked() {
        tracker.trackOpenPreview(vm.ad)
        // Launched through cvPickerLauncher so that returning from the picker triggers the profile
        // reload above.
        cvPickerLauncher.launch(ErrorIntents.cvPickerIntent(this))
    }

    private fun checkboxCVClicked() {
        // A true cvChanged value tracks an attach; false or null tracks a detach.
        tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
            if (vm.applyFormData.cvChanged.value == true) "cv_upload_attach" else "cv_upload_detach",
            vm.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            vm.ad
        )
    }

    private fun openAttachmentsDialog() {
        AddAttachmentsDialogFragment().show(supportFragmentManager, null)
    }

    private fun saveCpClicked() {
        // The event name follows the view model's isProfileChanged flag as read at click time.
        tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
            if (vm.isProfileChanged.get()) "apply_save_data" else "apply_unsave_data",
            vm.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            vm.ad
        )
    }

    private fun editCpClicked() {
        tracker.trackEventWithTouchPointPageCPCompletenessAndAd(
            "apply_edit_data",
            vm.candidateProfileData.value?.profile?.fragments?.profilePageFragment,
            vm.ad
        )
        // Tracking comes first, then editing marks the CV as changed in the view model.
        vm.setCvChanged(true)
    }
}
