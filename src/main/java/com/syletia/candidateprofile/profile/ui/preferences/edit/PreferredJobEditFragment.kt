/*
 * Hosts the bottom sheet that lists preferred job titles and lets the user add, edit and save
 * them. The list lives in a PreferredJobEditAdapter. Adds and edits both go through a
 * PreferredJobEditDialog opened as a child fragment, which reports back through onJobTitleSaved.
 * After each change, Save is enabled only when hasChanges finds the list differs from the view
 * model's stored preferred roles.
 */
package com.syletia.candidateprofile.profile.ui.preferences.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.binding.buildViewDataBinding
import com.syletia.candidateprofile.databinding.FragmentPreferencesJobTitleEditBinding
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.profile.ui.common.callbacks.PreferencesCallback
import com.syletia.candidateprofile.profile.ui.preferences.adapters.PreferredJobEditAdapter
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment

class PreferredJobEditFragment : EditBottomSheetDialogFragment(),
    PreferredJobEditDialog.EditPreferredJobInterface {

    companion object {
        private const val TAG_JOB_TITLES_DIALOG = "job_titles_dialog"
    }

    private var _binding: FragmentPreferencesJobTitleEditBinding? = null
    private val binding: FragmentPreferencesJobTitleEditBinding
        get() = requireNotNull(_binding)

    /**
     * Set once an existing entry is edited; it makes hasChanges true whatever the list comparison
     * finds.
     */
    private var edited = false

    /**
     * Built on first use, in onCreateView, because it needs a context.
     */
    private val adapter: PreferredJobEditAdapter by lazy {
        PreferredJobEditAdapter(
            requireContext(),
            PreferencesCallback(viewModel)
        )
    }

    private fun onAddClicked() {
        // The add event is tracked only when the list already holds at least one title.
        if (adapter.itemCount != 0) {
            tracker.trackEvent("jobs_add_preferred_position")
        }
        // No arguments are given, so the dialog opens in add mode with position -1.
        val addDialog = PreferredJobEditDialog.newInstance()
        childFragmentManager.beginTransaction().add(addDialog, TAG_JOB_TITLES_DIALOG).k()
    }

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_preferred_position")
        dismiss()
    }

    private fun onSaveClicked() {
        // With no changes the tap does nothing and the sheet stays open.
        if (hasChanges()) {
            tracker.trackEvent("jobs_save_preferred_position")
            viewModel.sendJobTitlesUpdate(adapter.getJobs())
            dismiss()
        }
    }

    // True when a job was edited or the list differs from the stored preferred roles
    fun hasChanges(): Boolean =
        !(edited.not() &&
            adapter.itemCount == viewModel.newJobPreferences.value?.preferredRoles?.size &&
            viewModel.newJobPreferences.value?.preferredRoles?.let { roles ->
                roles.groupingBy { it }.eachCount() == adapter.getJobs().groupingBy { it }.eachCount()
            } != false)

    fun handleEvent(event: CandidateProfileViewModel.ProfileAlert) {
        when (event) {
            is CandidateProfileViewModel.ProfileAlert.ShowAlert -> event.text?.let {
                val dialog = PreferredJobEditDialog.newInstance(it, event.position)
                childFragmentManager.beginTransaction().add(dialog, TAG_JOB_TITLES_DIALOG).k()
            }

            is CandidateProfileViewModel.ProfileAlert.ClearAlert -> {
                tracker.trackEvent("jobs_delete_preferred_position")
                // After a deletion the list may match the stored roles again, so Save is
                // re-evaluated.
                binding.btnCPSavePreferenceRoles.isEnabled = hasChanges()
            }

            else -> {}
        }
    }

    fun observeViewModel() {
        viewModel.alerts.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onJobTitleSaved(jobTitle: String, jobTitlePosition: Int) {
        // -1 comes from a dialog opened with no position, so the title is appended; any other
        // value replaces the entry at that index.
        if (jobTitlePosition == -1) {
            adapter.addJob(jobTitle)
        } else {
            adapter.editJob(jobTitle, jobTitlePosition)
            edited = true
        }

        // Titles are counted per value, ignoring order. With no edit, stored [A, B] against list
        // [B, A] gives false, but [A, A, B] against [A, B, B] gives true even though the sizes
        // match.
        binding.btnCPSavePreferenceRoles.isEnabled = hasChanges()
    }

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = buildViewDataBinding(
            inflateMethod = FragmentPreferencesJobTitleEditBinding::inflate,
        ) {
            vmCP = viewModel
            rvCPPreferenceRoles.adapter = adapter

            onCpClosePreferenceRolesClickListener = ::onCloseClicked
            onCpSavePreferenceRolesClickListener = ::onSaveClicked
            onCpAddPreferenceRolesClickListener = ::onAddClicked
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }
    //endregion
}
