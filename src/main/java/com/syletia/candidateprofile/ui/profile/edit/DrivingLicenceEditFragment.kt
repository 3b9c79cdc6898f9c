/*
 * Lets the user pick driving licence categories from chips in a bottom sheet and save them to the
 * profile view model. onCreateView binds the layout to the view model and a save action, and
 * onViewCreated adds per-chip tracking and the button handlers. Close and cancel both log one
 * cancel event and dismiss. Save reads which chips are checked at click time and submits their
 * categories.
 */
package com.syletia.candidateprofile.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.norravia.databinding.bind
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.databinding.FragmentProfileDrivingLicenceEditBinding
import com.syletia.candidateprofile.type.CandidateProfileDrivingLicenseCategory
import com.syletia.candidateprofile.ui.EditBottomSheetDialogFragment
import com.syletia.candidateprofile.utils.CandidateProfileUtils

internal class DrivingLicenceEditFragment : EditBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // bindSave is given saveLicences; profileViewModel and profileTracker come from the base
        // class.
        return bind(FragmentProfileDrivingLicenceEditBinding::inflate, container) {
            with(this) {
                bindObject(profileViewModel)
                bindSave {
                    saveLicences()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChipListeners()

        requireView().findViewById<ImageView>(R.id.closeButton).apply {
            setOnClickListener {
                cancelDialog()
            }
        }

        requireView().findViewById<Button>(R.id.cancelButton).apply {
            setOnClickListener {
                cancelDialog()
            }
        }

        requireView().findViewById<Button>(R.id.saveButton).apply {
            setOnClickListener {
                // Built fresh on each click, so an empty list is submitted when no chip is
                // checked.
                val licenses = arrayListOf<CandidateProfileDrivingLicenseCategory>()
                requireView().findViewById<ChipGroup>(R.id.drivingLicencesGroup).children.forEach {
                    // Children that are not Chips become null and fail the isChecked == true test,
                    // so they are skipped.
                    with(it as? Chip) {
                        if (this?.isChecked == true) {
                            val category = CandidateProfileUtils.getDrivingLicenseCategory(this, requireContext())
                            // Unmapped chips are dropped: with chips A, B and C where only B and C
                            // are checked and mapped, the list is [B, C] in layout order.
                            if (category != null) {
                                licenses.add(category)
                            }
                        }
                    }
                }

                profileViewModel.updateDrivingLicences(licenses)
                dismiss()
            }
        }
    }

    private fun cancelDialog() {
        profileTracker.trackEvent("jobs_cancel_driving_licence")
        dismiss()
    }

    private fun saveLicences() {
        profileViewModel.sendDrivingLicence()
        dismiss()
    }

    private fun setupChipListeners() {
        requireView().findViewById<ChipGroup>(R.id.drivingLicencesGroup).children.forEach {
            (it as? Chip)?.apply {
                // A CompoundButton listener also fires when the checked state is changed in code.
                setOnCheckedChangeListener { _, isChecked ->
                    profileTracker.trackDrivingLicenceChecked(isChecked)
                }
            }
        }
    }
}
