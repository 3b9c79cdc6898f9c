/*
 * Shows a bottom sheet where the user picks preferred working hours from a chip group and saves
 * them through the view model. onCreateView inflates the binding and wires the close and save
 * handlers into it. onViewCreated then gives every Chip a listener that reports the toggle to the
 * tracker and re-evaluates whether save is enabled. Saving maps the checked chips, in group order,
 * to working hours types, sends that list and dismisses; closing only tracks and dismisses.
 */
package com.syletia.candidateprofile.profile.ui.preferences.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import com.common.extensions.buildViewDataBinding
import com.google.android.material.chip.Chip
import com.syletia.candidateprofile.databinding.FragmentPreferencesWorkingHoursEditBinding
import com.syletia.candidateprofile.mapper.ContractTypeMapper
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment

class PreferredWorkingHoursEditFragment : EditBottomSheetDialogFragment() {

    /**
     * Null until onCreateView assigns it; every access goes through getBinding.
     */
    private var binding: FragmentPreferencesWorkingHoursEditBinding? = null

    // Compares the checked chips with the stored preferences, position by position.
    fun hasSelectionChanged(): Boolean {
        // Chips are read in their layout order, so a stored list holding the same types in another
        // order still reports a change, e.g. stored [B, A] against chips A, B checked.
        val currentWorkingHours = getBinding().workingHoursChipGroup.children
            .mapNotNull { view ->
                if (view is Chip && view.isChecked) {
                    ContractTypeMapper.toWorkingHoursType(view, requireContext())
                } else {
                    null
                }
            }
            .toList()
        val originalWorkingHours = getViewModel().getNewJobPreferences().value?.preferredWorkingHours

        // With no stored preferences yet, any checked chip counts as a change, so the save button
        // is enabled once chips are checked.
        return originalWorkingHours?.let {
            // The size check also keeps currentWorkingHours[index] in bounds in the loop below;
            // e.g. two stored and three checked returns true at once.
            return if (it.size != currentWorkingHours.size) {
                true
            } else {
                // forEachIndexed is inline, so the return true inside it leaves
                // hasSelectionChanged itself, not just the lambda.
                it.forEachIndexed { index, workingHoursType ->
                    if (currentWorkingHours[index].rawValue != workingHoursType.rawValue) return true
                }
                return false
            }
        } ?: currentWorkingHours.isNotEmpty()
    }

    fun getBinding(): FragmentPreferencesWorkingHoursEditBinding {
        // Throws IllegalArgumentException if called before onCreateView has set the binding.
        return requireNotNull(binding)
    }

    fun onCloseClicked() {
        getTracker().trackEvent("jobs_cancel_preferred_time")
        dismiss()
    }

    fun onSaveClicked() {
        val curWorkingHours = getBinding().workingHoursChipGroup.children
            .mapNotNull { view ->
                if (view is Chip && view.isChecked) {
                    ContractTypeMapper.toWorkingHoursType(view, requireContext())
                } else {
                    null
                }
            }
            .toList()
        getTracker().trackEvent("jobs_save_preferred_time")
        // The list may be empty when no chip is checked.
        getViewModel().sendWorkingHours(curWorkingHours)
        dismiss()
    }

    fun updateSaveButton() {
        getBinding().saveButton.isEnabled = hasSelectionChanged()
    }

    fun attachChipListeners() {
        getBinding().workingHoursChipGroup.children
            .forEach { (it as? Chip)?.setOnCheckedChangeListener { button, isChecked ->
                onChipCheckedChanged(button, isChecked)
            } }
    }

    private fun onChipCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        getTracker().trackChipChecked(isChecked)
        updateSaveButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = buildViewDataBinding(FragmentPreferencesWorkingHoursEditBinding::inflate) {
            setViewModel(this@PreferredWorkingHoursEditFragment.getViewModel())
            setOnCloseClicked(this@PreferredWorkingHoursEditFragment::onCloseClicked)
            setOnSaveClicked(this@PreferredWorkingHoursEditFragment::onSaveClicked)
        }

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the chip group already exists when listeners are attached.
        attachChipListeners()
    }
}
