/*
 * Shows the preferences tab, where three lists each use an adapter wrapping a PreferencesCallback
 * over the activity-scoped view model. The view model reports edit requests through editEvents.
 * handleEvent turns each event into a tracking call, except for location, and opens the matching
 * edit dialog on the parent fragment manager. The view is built and the adapters attached in
 * onCreateView, events are observed from onViewCreated, and onDestroyView detaches the adapters
 * before dropping the binding.
 */
package com.syletia.candidateprofile.profile.ui.preferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.profile.ui.preferences.edit.DeletePreferencesDialogFragment
import com.syletia.candidateprofile.profile.ui.preferences.edit.PreferredContractTypeEditFragment
import com.syletia.candidateprofile.profile.ui.preferences.edit.PreferredJobEditFragment
import com.syletia.candidateprofile.profile.ui.preferences.edit.PreferredLocationEditFragment
import com.syletia.candidateprofile.profile.ui.preferences.edit.PreferredSalaryEditFragment
import com.syletia.candidateprofile.profile.ui.preferences.edit.PreferredWorkingHoursEditFragment
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.common.binding.buildViewDataBinding
import com.syletia.candidateprofile.databinding.FragmentPreferencesBinding
import com.syletia.candidateprofile.shared.ui.preferences.BaseFragment
import com.syletia.candidateprofile.shared.ui.preferences.adapters.ContractTypeAdapter
import com.syletia.candidateprofile.shared.ui.preferences.adapters.JobsAdapter
import com.syletia.candidateprofile.shared.ui.preferences.adapters.PreferencesCallback
import com.syletia.candidateprofile.shared.ui.preferences.adapters.WorkingHoursAdapter

class PreferencesFragment : BaseFragment() {
    /**
     * Assigned from outside this class. handleEvent reads it, so it must be set before the first
     * edit event is delivered.
     */
    lateinit var tracker: CandidateProfileTracker
    private var _binding: FragmentPreferencesBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears it; any access outside that window
     * throws.
     */
    private val binding: FragmentPreferencesBinding
        get() = requireNotNull(_binding)
    private val viewModel: CandidateProfileViewModel by activityViewModels()

    /**
     * Lazy, so each adapter is built once per fragment instance and kept when the view is
     * recreated. Each wraps its own callback over the same view model, so taps in any of the three
     * lists reach that one view model.
     */
    private val jobsAdapter: JobsAdapter by lazy { JobsAdapter(PreferencesCallback(viewModel)) }
    private val workingHoursAdapter: WorkingHoursAdapter by lazy {
        WorkingHoursAdapter(
            PreferencesCallback(
                viewModel
            )
        )
    }

    private val contractTypeAdapter: ContractTypeAdapter by lazy {
        ContractTypeAdapter(
            PreferencesCallback(
                viewModel
            )
        )
    }

    /**
     * Every branch shows a new dialog with a null tag, so nothing checks whether an edit dialog is
     * already open before another is added.
     */
    private fun handleEvent(event: CandidateProfileViewModel.ProfileEvent) {
        when (event) {
            is CandidateProfileViewModel.ProfileEvent.EditJobEvent -> {
                tracker.trackPreferredPosition(event.value)
                PreferredJobEditFragment().show(
                    parentFragmentManager,
                    null
                )
            }

            is CandidateProfileViewModel.ProfileEvent.EditWorkingHoursEvent -> {
                tracker.trackPreferredTimeEdit(event.value)
                PreferredWorkingHoursEditFragment().show(
                    parentFragmentManager,
                    null
                )
            }

            is CandidateProfileViewModel.ProfileEvent.EditContractTypeEvent -> {
                tracker.trackPreferredContractEdit(event.value)
                PreferredContractTypeEditFragment()
                    .show(parentFragmentManager, null)
            }

            is CandidateProfileViewModel.ProfileEvent.EditSalaryEvent -> {
                tracker.trackPreferredSalary(event.value)
                PreferredSalaryEditFragment().show(
                    parentFragmentManager,
                    null
                )
            }

            is CandidateProfileViewModel.ProfileEvent.EditLocationEvent -> {
                // The only branch that passes event data into the dialog through a factory, and
                // the only one with no tracking call.
                PreferredLocationEditFragment.newInstance(event.location).show(
                    parentFragmentManager,
                    null
                )
            }

            is CandidateProfileViewModel.ProfileEvent.DeletePreferencesEvent -> {
                // The event is logged when the dialog is shown.
                tracker.trackEvent("jobs_delete_preferences")
                DeletePreferencesDialogFragment().show(
                    parentFragmentManager,
                    null
                )
            }
        }
    }

    private fun observeEvents() {
        // Tied to the view lifecycle, so the observer is removed in onDestroyView and added again
        // when a new view is created.
        viewModel.editEvents.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed after onCreateView has returned, when viewLifecycleOwner is available.
        observeEvents()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapters are attached inside the binding setup, so the lists have adapters before
        // the view is returned.
        _binding = buildViewDataBinding(FragmentPreferencesBinding::inflate) {
            viewModel = this@PreferencesFragment.viewModel
            jobsPreferencesContent.recycler.adapter = jobsAdapter
            workingHoursPreferencesContent.recycler.adapter = workingHoursAdapter
            contractTypePreferencesContent.recycler.adapter = contractTypeAdapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Adapters are cleared while the binding is still readable, because the getter throws once
        // _binding is null. Setting null detaches the long-lived lazy adapters from the old
        // RecyclerViews.
        binding.jobsPreferencesContent.recycler.adapter = null
        binding.workingHoursPreferencesContent.recycler.adapter = null
        binding.contractTypePreferencesContent.recycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun createInstance(): PreferencesFragment = PreferencesFragment()
    }
}
