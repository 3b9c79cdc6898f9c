/*
 * Presents a bottom-sheet editor for one language entry of the candidate profile, picked by a list
 * position in the fragment arguments, where -1 means there is no stored entry. Two spinners offer
 * language and proficiency display names. Every selection recomputes whether the choice differs
 * from the stored entry and enables or disables the save button. Saving first validates both
 * spinners, then converts the display names back into model values and sends them with the
 * position to the viewModel. Deleting goes through a confirmation dialog, and the no-language
 * action reports that to the viewModel before closing.
 */
package com.syletia.candidateprofile.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.norravia.databinding.inflateBinding
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxTextInputLayout
import com.syletia.candidateprofile.CandidateProfileDashboardQuery
import com.syletia.candidateprofile.StringRes
import com.syletia.candidateprofile.ViewIds
import com.syletia.candidateprofile.databinding.FragmentProfileLanguageEditBinding
import com.syletia.candidateprofile.domain.models.Languages
import com.syletia.candidateprofile.domain.models.LanguagesProficiency
import com.syletia.candidateprofile.ui.EditBottomSheetDialogFragment
import com.syletia.candidateprofile.utils.CandidateProfileUtils
import com.syletia.candidateprofile.utils.ItemSelectedAdapter
import com.syletia.candidateprofile.utils.validation.FieldValidator

class LanguageEditFragment : EditBottomSheetDialogFragment() {

    /**
     * Built lazily because requireContext() only works once the fragment is attached; both
     * adapters are first touched inside onCreateView.
     */
    private val languageAdapter: ArrayAdapter<String> by lazy {
        CandidateProfileUtils.createSpinnerAdapter(
            requireContext(),
            Languages.getDisplayNames(requireContext())
        )
    }
    private val proficiencyAdapter: ArrayAdapter<String> by lazy {
        CandidateProfileUtils.createSpinnerAdapter(
            requireContext(),
            LanguagesProficiency.getDisplayNames(requireContext())
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(
        inflate = { inflater: LayoutInflater, parent: ViewGroup?, attachParent: Boolean ->
            FragmentProfileLanguageEditBinding.inflate(inflater, parent, attachParent)
        },
            container = container,
            initBinding = {
                it.setViewModel(viewModel)
                if (getLanguagePositionValue() != -1) {
                    // Prefills the binding only when a position was supplied; getSelectedLanguage
                    // can still return null if that position lies past the end of the loaded list.
                    it.setLanguage(getSelectedLanguage())
                }

                it.spinnerLanguage.adapter = languageAdapter
                it.spinnerProficiency.adapter = proficiencyAdapter

                it.setOnNoLanguageClick {
                    resetAndDismiss()
                }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSpinnerListeners()

        view.findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
            cancelLanguageEdit()
        }

        view.findViewById<Button>(ViewIds.cancelButton).setOnClickListener {
            cancelLanguageEdit()
        }

        view.findViewById<TextView>(ViewIds.deleteButton).setOnClickListener {
            showDeleteDialog()
        }

        view.findViewById<Button>(ViewIds.saveButton).setOnClickListener {
            if (isFormValid()) {
                saveLanguage()
            }
        }
    }

    private fun cancelLanguageEdit() {
        tracker.trackEvent("jobs_cancel_language")
        dismiss()
    }

    private fun resetAndDismiss() {
        viewModel.sendNoLanguage()
        dismiss()
    }

    private fun saveLanguage(){
        // A spinner still showing its hint yields an empty string instead of a display name, and
        // that empty string is what fromDisplayName receives.
        val language = requireView().findViewById<Spinner>(ViewIds.spinnerLanguage).takeIf { !CandidateProfileUtils.isHintSelected(it) }?.selectedItem?.toString().orEmpty()
        val proficiency = requireView().findViewById<Spinner>(ViewIds.spinnerProficiency).takeIf { !CandidateProfileUtils.isHintSelected(it) }?.selectedItem?.toString().orEmpty()
        viewModel.sendLanguage(
            getLanguagePositionValue(),
            Languages.fromDisplayName(requireContext(), language),
            LanguagesProficiency.fromDisplayName(requireContext(), proficiency)
        )
        dismiss()
    }

    private fun isFormValid(): Boolean{
        val nameFieldEdit = requireView().findViewById<OlxTextInputLayout>(ViewIds.languageLayout)
        val nameFieldSpinner = requireView().findViewById<Spinner>(ViewIds.spinnerLanguage)

        // The proficiency spinner is only validated after the language spinner passes; a failed
        // language check returns false without checking the proficiency field.
        return if (FieldValidator.validateSpinner(nameFieldEdit, nameFieldSpinner, StringRes.languageRequired)) {
            val proficiencyFieldEdit = requireView().findViewById<OlxTextInputLayout>(ViewIds.proficiencyLayout)
            val proficiencyFieldSpinner = requireView().findViewById<Spinner>(ViewIds.spinnerProficiency)
            FieldValidator.validateSpinner(proficiencyFieldEdit, proficiencyFieldSpinner, StringRes.proficiencyRequired)
        } else {
            false
        }
    }

    /**
     * A missing arguments bundle, a missing key or a non-Int value all fall back to -1, which the
     * rest of the class treats as having no stored entry.
     */
    private fun getLanguagePositionValue(): Int = arguments?.get(POSITION_KEY) as? Int ?: -1

    private fun getSelectedLanguage(): CandidateProfileDashboardQuery.CandidateProfileLanguage2? {
        val languages = viewModel.getDashboard().value?.profile()?.languages()
        // Returns null for position -1, for an unloaded list, or for an index out of range; for
        // example, position 3 with three languages fails because size 3 <= 3, so the result is
        // null instead of an exception.
        return languages
            .takeUnless { getLanguagePositionValue() == -1 || languages == null || languages.size <= getLanguagePositionValue() }
            ?.get(getLanguagePositionValue())
    }

    private fun hasChanges(): Boolean {
        val selectedLanguage = requireView().findViewById<Spinner>(ViewIds.spinnerLanguage).takeIf { !CandidateProfileUtils.isHintSelected(it) }?.selectedItem?.toString()
        val selectedProficiency = requireView().findViewById<Spinner>(ViewIds.spinnerProficiency).takeIf { !CandidateProfileUtils.isHintSelected(it) }?.selectedItem?.toString()

        // With a stored entry, a change is any mismatch between its display names and the current
        // selections; a spinner on its hint gives null, so it counts as different from a non-null
        // stored name.
        getSelectedLanguage()?.let {
            if (
                Languages.getDisplayName(requireContext(), it.language().rawValue()) != selectedLanguage ||
                LanguagesProficiency.getDisplayName(requireContext(), it.proficiency().rawValue()) != selectedProficiency
            ) {
                return true
            }
        } ?: run {
            if (selectedLanguage != null || selectedProficiency != null) {
                return true
            }
        }

        return false
    }

    private fun updateSaveButton() {
        requireView().findViewById<Button>(ViewIds.saveButton).isEnabled = hasChanges()
    }

    private fun setSpinnerListeners() {
        requireView().findViewById<Spinner>(ViewIds.spinnerLanguage).onItemSelectedListener =
            ItemSelectedAdapter {
                updateSaveButton()
            }

        requireView().findViewById<Spinner>(ViewIds.spinnerProficiency).onItemSelectedListener =
            ItemSelectedAdapter {
                updateSaveButton()
            }
    }

    private fun showDeleteDialog() {
        tracker.trackEvent("jobs_delete_lanuage")
        tracker.trackView("jobs_delete_language_popup")
        // Inside these lambdas, dismiss() closes this bottom sheet; with position -1 the positive
        // action deletes nothing and leaves the sheet open.
        OlxAlertDialog(
            context = requireContext(),
            title = StringRes.deleteLanguageTitle,
            positiveButtonLabelId = StringRes.yes,
            negativeButtonLabelId = StringRes.no,
            positiveButtonActionAndDismiss = {
                if (getLanguagePositionValue() != -1) {
                    viewModel.deleteLanguage(getLanguagePositionValue())
                    dismiss()
                }
            },
            negativeButtonAction = {
                tracker.trackEvent("jobs_delete_language_popup_no")
                dismiss()
            }
        ).show()
    }

    companion object {
        /**
         * Shared by newInstance and getLanguagePositionValue, so the position written into the
         * arguments is the one read back.
         */
        private const val POSITION_KEY = "language_position"
        fun newInstance(position: Int) =
            LanguageEditFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION_KEY, position)
                }
            }
    }
}
