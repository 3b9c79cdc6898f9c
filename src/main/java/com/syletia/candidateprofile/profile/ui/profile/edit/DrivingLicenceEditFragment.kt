/*
 * Lets the user pick driving licence categories from a group of chips and save them to the
 * profile. The save button starts disabled. After the view exists, every chip gets a listener that
 * tracks the toggle and enables save only while the checked categories differ from the profile's
 * stored list. Saving maps the checked chips to categories and sends them through the view model,
 * while the "no driving licence" button sends a separate request; all three actions dismiss the
 * sheet.
 */
package com.syletia.candidateprofile.profile.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.syletia.candidateprofile.databinding.FragmentProfileDrivingLicenceEditBinding
import com.syletia.candidateprofile.mappers.ContractTypeMapper
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment
import com.shared.binding.buildViewDataBinding

class DrivingLicenceEditFragment : EditBottomSheetDialogFragment() {

    /**
     * Null until onCreateView builds it; read through getBinding, which throws if called earlier.
     */
    private var binding: FragmentProfileDrivingLicenceEditBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = buildViewDataBinding(FragmentProfileDrivingLicenceEditBinding::inflate) {
            setViewModel(this@DrivingLicenceEditFragment.viewModel)
            setOnNoDrivingLicenceClicked(this@DrivingLicenceEditFragment::onNoDrivingLicenceClicked)
            setOnCloseClicked(this@DrivingLicenceEditFragment::onCloseClicked)
            setOnSaveClicked(this@DrivingLicenceEditFragment::onSaveClicked)
            // Disabled so nothing can be saved until a chip toggle makes the selection differ from
            // the stored one.
            this.saveButton.isEnabled = false
        }
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCheckListeners()
    }

    private fun bindCheckListeners() {
        // Children that are not Chips get no listener, so they never update the save button.
        getBinding().drivingLicencesGroup.children.forEach {
            (it as? Chip)?.setOnCheckedChangeListener(this::onLicenceChecked)
        }
    }

    private fun onLicenceChecked(button: CompoundButton, isChecked: Boolean) {
        tracker.trackDrivingLicenceSelect(isChecked)
        updateSaveButton()
    }

    private fun updateSaveButton() {
        val hasChanged = hasSelectionChanged()
        getBinding().saveButton.isEnabled = hasChanged
    }

    // Compares the checked categories with the ones stored in the profile, in order.
    private fun hasSelectionChanged(): Boolean {
        val currentValues = getBinding()
            .drivingLicencesGroup
            .children
            .mapNotNull { chip ->
                val checkedChip = (chip as? Chip)?.takeIf { it.isChecked } ?: return@mapNotNull null
                ContractTypeMapper.toDrivingLicenseCategory(checkedChip, requireContext())
            }
            .toList()

        // Without a loaded profile or stored licences, any checked chip counts as a change:
        // checking one chip from nothing enables save, and unchecking it disables save again.
        val previousValues =
            viewModel.profilePage.value?.drivingLicense ?: return currentValues.isNotEmpty()

        // The size check runs first, so the index loop only runs when both lists have equal length
        // and currentValues[it] stays in range. Example: stored [B, C] against checked [C, B]
        // differs at index 0, so save is enabled even though the categories are the same.
        return previousValues.size != currentValues.size ||
            (previousValues.indices).any { currentValues[it].value != previousValues[it].value }
    }

    private fun getBinding() = requireNotNull(binding)

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_driving_licence")
        dismiss()
    }

    private fun onNoDrivingLicenceClicked() {
        tracker.trackEvent("jobs_no_driving_licence")
        viewModel.sendNoDrivingLicence()
        dismiss()
    }

    private fun onSaveClicked() {
        val selected = getBinding().drivingLicencesGroup
            .children
            .mapNotNull { chip ->
                val checkedChip = (chip as? Chip)?.takeIf { it.isChecked } ?: return@mapNotNull null
                ContractTypeMapper.toDrivingLicenseCategory(checkedChip, requireContext())
            }
            .toList()

        tracker.trackEvent("jobs_save_driving_licence")

        // The list is empty when no chip is checked.
        viewModel.sendDrivingLicence(selected)
        dismiss()
    }
}
