/*
 * Lets the user edit the candidate's preferred job titles in a bottom sheet, using a list adapter
 * and the shared preferences view model. onCreateView inflates the binding and wires the close,
 * save and add actions, and onViewCreated then starts collecting the view model's job-title UI
 * events. An OpenEditJobTitleEditDialog event opens a child PreferredJobEditDialog, and
 * jobTitleEdited, the EditPreferredJobInterface callback, adds or replaces an adapter item. After
 * each add, edit or delete, the save button is enabled only when the list differs from the stored
 * preferred roles; saving sends the adapter's titles to the view model and dismisses the sheet.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.databinding.buildViewDataBinding
import com.syletia.jobs.candidateprofile.impl.databinding.FragmentPreferencesJobTitleEditBinding
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.PreferencesViewModel
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.adapters.PreferencesCallback
import com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.adapters.PreferredJobEditAdapter
import com.syletia.jobs.candidateprofile.impl.view.EditBottomSheetDialogFragment

internal class PreferredJobEditFragment : EditBottomSheetDialogFragment(),
    PreferredJobEditDialog.EditPreferredJobInterface {
    private var fragmentPreferencesJobTitleEditBinding: FragmentPreferencesJobTitleEditBinding? =
        null
    /**
     * Throws if read before onCreateView assigns the backing binding.
     */
    private val binding get() = requireNotNull(fragmentPreferencesJobTitleEditBinding)

    /**
     * Set only for in-place edits; adds and deletes are caught by checkIfDataChanged comparing
     * sizes and title counts.
     */
    var edited: Boolean = false

    companion object {
        const val IS_FROM_CP = "isFromCP"
        /**
         * Stores the flag in the fragment arguments under IS_FROM_CP.
         */
        fun newInstance(isFromCP: Boolean): PreferredJobEditFragment {
            val args = Bundle()
            args.putBoolean(IS_FROM_CP, isFromCP)
            val fragment = PreferredJobEditFragment()
            fragment.arguments = args
            return fragment
        }

        private const val JOB_TITLES_DIALOG = "job_titles_dialog"
    }

    /**
     * Lazy, so requireContext runs on first use in onCreateView, when the fragment is attached.
     */
    private val adapter: PreferredJobEditAdapter by lazy {
        PreferredJobEditAdapter(
            requireContext(), PreferencesCallback(vmPref)
        )
    }

    override fun jobTitleEdited(jobTitle: String, jobTitlePosition: Int) {
        // A position of -1 means a newly added title rather than an edit of an existing one
        if (jobTitlePosition == -1) {
            adapter.addJobTitleItem(jobTitle)
        } else {
            adapter.editJobTitleItem(jobTitle, jobTitlePosition)
            // An in-place rename keeps the size and may keep the title counts, so the flag forces
            // save to be allowed.
            edited = true
        }
        binding.saveButton.isEnabled = checkIfDataChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentPreferencesJobTitleEditBinding =
            buildViewDataBinding(FragmentPreferencesJobTitleEditBinding::inflate) {
                viewModel = vmPref
                preferredJobEditRecyclerView.adapter = adapter
                onCloseButtonClicked = ::onCloseClicked
                onSaveButtonClicked = ::onSaveClicked
                onAddButtonClicked = ::onAddClicked
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    private fun setObservers() {
        collectLifecycleFlow(
            this, vmPref.preferencesJobTitleUiEvent, ::onEvent
        )
    }

    private fun onEvent(event: PreferencesViewModel.PreferencesJobTitleUiEvent) {
        when (event) {
            is PreferencesViewModel.PreferencesJobTitleUiEvent.OpenEditJobTitleEditDialog -> {
                // A null title opens no dialog.
                event.jobTitle?.let { jobTitle ->
                    childFragmentManager.beginTransaction()
                        .add(PreferredJobEditDialog.newInstance(jobTitle, event.position), JOB_TITLES_DIALOG)
                        .commit()
                }
            }

            is PreferencesViewModel.PreferencesJobTitleUiEvent.OnJobTitleDelete -> {
                tracker.trackEvent("jobs_delete_preferred_position")
                // Recomputed after a delete so that removing titles can enable save.
                binding.saveButton.isEnabled = checkIfDataChanged()
            }

            else -> Unit
        }
    }

    private fun onSaveClicked() {
        // With no change the click does nothing and the sheet stays open.
        if (checkIfDataChanged()) {
            tracker.trackEvent("jobs_save_preferred_position")
            vmPref.sendJobTitlesUpdateCandidateProfile(adapter.getJobTitles())
            dismiss()
        }
    }

    private fun onAddClicked() {
        // The add is tracked only when the list already holds titles, but the dialog opens in
        // every case.
        if (adapter.itemCount != 0) {
            tracker.trackEvent("jobs_add_preferred_position")
        }
        childFragmentManager.beginTransaction()
            .add(PreferredJobEditDialog.newInstance(), JOB_TITLES_DIALOG).commit()
    }

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_preferred_position")
        dismiss()
    }

    /**
     * Save is allowed once any existing title was edited in place; otherwise the list counts as
     * changed if its size differs from the stored roles or its titles occur in other counts. A
     * reordering with the same titles counts as unchanged.
     */
    private fun checkIfDataChanged(): Boolean =
        if (edited) {
            true
        } else {
            val jobTitleData = adapter.getJobTitles()
            when {
                // If the stored preferences or roles are null, the right side is null and never
                // equals itemCount, so this returns true.
                adapter.itemCount != vmPref.candidateProfilePreferences.value?.preferredRoles?.size -> true
                // For stored roles [A, B] and adapter titles [B, A], the sizes match and both
                // count maps are {A=1, B=1}, so this is false. For [A, B] against [A, A], the
                // counts differ and this is true.
                vmPref.candidateProfilePreferences.value?.preferredRoles?.let { roles ->
                    roles.groupingBy { it }.eachCount() != jobTitleData.groupingBy { it }.eachCount()
                } == true -> true
                else -> false
            }
        }
}
