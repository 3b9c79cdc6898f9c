/*
 * Shows a form for adding or editing one education entry in the candidate profile, keyed by a
 * position argument where -1 means a new entry. The position picks the stored entry from the view
 * model's dashboard, and onCreateView binds that entry and the year adapters into the layout.
 * onViewCreated then wires the listeners. Every text, spinner or checkbox change re-runs
 * isFormChanged to enable or disable saving. Save validates, builds a new entry from the fields
 * and hands it to viewModel.sendEducation. Delete asks for confirmation and then calls
 * viewModel.deleteEducation.
 */
package com.syletia.candidateprofile.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.norravia.databinding.inflateBinding
import com.norravia.ui.view.OlxAlertDialog
import com.norravia.ui.view.OlxTextInputLayout
import com.syletia.candidateprofile.CandidateProfileDashboardQuery
import com.syletia.candidateprofile.StringRes
import com.syletia.candidateprofile.ViewIds
import com.syletia.candidateprofile.databinding.FragmentProfileEducationEditBinding
import com.syletia.candidateprofile.ui.EditBottomSheetDialogFragment
import com.syletia.candidateprofile.utils.CandidateProfileUtils
import com.syletia.candidateprofile.utils.ItemSelectedAdapter
import com.syletia.candidateprofile.utils.TextWatcherAdapter
import com.syletia.candidateprofile.utils.validation.FieldValidator
import com.syletia.candidateprofile.utils.validation.ValidationRules

internal class EducationEditFragment : EditBottomSheetDialogFragment() {

    /**
     * Both adapters are built lazily from the same year list on first access in onCreateView,
     * because requireContext needs an attached fragment. Each spinner gets its own adapter
     * instance.
     */
    private val spinnerStartYearAdapter by lazy { CandidateProfileUtils.createYearAdapter(requireContext(), CandidateProfileUtils.getYears()) }
    private val spinnerEndYearAdapter by lazy { CandidateProfileUtils.createYearAdapter(requireContext(), CandidateProfileUtils.getYears()) }

    private fun cancelEdit() {
        analytics.track("jobs_cancel_education")
        dismiss()
    }

    // Compares the form with the stored education, or with an empty form when adding a new one.
    private fun isFormChanged(): Boolean {
        // An invalid selection yields null. Otherwise the item is cast to String and parsed, so a
        // non-numeric item would throw. The end year below uses a safe cast, so a non-String item
        // there becomes null instead.
        val startYear = requireView().findViewById<Spinner>(ViewIds.SPINNER_START_YEAR).takeUnless { CandidateProfileUtils.isInvalidSelection(it) }
            ?.let { (it.selectedItem as String).toInt() }

        val endYear = requireView().findViewById<Spinner>(ViewIds.SPINNER_END_YEAR).takeUnless { CandidateProfileUtils.isInvalidSelection(it) }
            ?.let { (it.selectedItem as? String)?.toInt() }

        return education?.let {
            // A blank specialization becomes null to match a stored null. The end year counts as
            // null while ongoing is checked. For example, stored endYear null with ongoing true
            // and the spinner on 2020 gives null == null, so no change is reported.
            it.schoolName != requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SCHOOL_NAME).text.toString() ||
                    it.specialization != requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SPECIALIZATION).text.toString().ifBlank { null } ||
                    it.startYear != startYear ||
                    it.endYear != endYear.takeUnless { requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).isChecked } ||
                    it.isOngoing != requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).isChecked
        } ?: run {
            // For a new entry, any non-blank text, any selected year or a checked ongoing box
            // counts as a change.
            requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SCHOOL_NAME).text.toString().isNotBlank() ||
                    requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SPECIALIZATION).text.toString().isNotBlank() ||
                    startYear != null || endYear != null ||
                    requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).isChecked
        }
    }

    /**
     * This also checks the school name first. Because && short-circuits, later validators are not
     * called once one fails. The end year is checked only when ongoing is unchecked. The unchecked
     * start-year cast is reached only after isStartYearValid has passed.
     */
    private fun isYearRangeValid(): Boolean =
        FieldValidator.isValid(
            requireView().findViewById(ViewIds.TIL_SCHOOL_NAME),
            ValidationRules.defaultRules()
        ) &&
                FieldValidator.isStartYearValid(
                    requireView().findViewById(ViewIds.TIL_START_YEAR),
                    requireView().findViewById(ViewIds.SPINNER_START_YEAR)
                ) &&
                (requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).isChecked || FieldValidator.isEndYearValid(
                    requireView().findViewById(ViewIds.TIL_END_YEAR),
                    requireView().findViewById(ViewIds.SPINNER_END_YEAR),
                    requireView().findViewById<Spinner>(ViewIds.SPINNER_START_YEAR).selectedItem as String
                ))

    /**
     * This is null when position is -1, when position is beyond the current educations list, or
     * when the dashboard value or profile is absent.
     */
    private val education: CandidateProfileDashboardQuery.CandidateProfileEducation?
        get() = viewModel.getDashboard().value?.profile?.educations?.takeIf { position != -1 && it.size > position }?.get(
            position
        )

    private val position: Int
        get() = arguments?.get("education_position") as? Int ?: -1

    private fun showDeleteConfirmation() {
        analytics.track("jobs_delete_education")
        analytics.trackScreen("jobs_delete_education_popup")
        // Positive deletes and dismisses only for an existing entry; with position -1 it does
        // nothing and the sheet stays open. Negative dismisses the whole sheet, not just the
        // dialog.
        OlxAlertDialog(
            context = requireContext(),
            titleRes = StringRes.DELETE_EDUCATION_TITLE,
            positiveTextRes = StringRes.DELETE_EDUCATION_POSITIVE,
            negativeTextRes = StringRes.DELETE_EDUCATION_NEGATIVE,
            onPositiveClick = {
                if (position != -1) {
                    viewModel.deleteEducation(position)
                    dismiss()
                }
            },
            onNegativeClick = {
                analytics.track("jobs_delete_education_popup_no")
                dismiss()
            }
        ).show()
    }

    private fun saveEducation() {
        // The end year is derived as in isFormChanged, so the saved value matches what change
        // detection compared.
        val endYear = requireView().findViewById<Spinner>(ViewIds.SPINNER_END_YEAR).takeUnless { CandidateProfileUtils.isInvalidSelection(it) }
            ?.let { (it.selectedItem as? String)?.toInt() }
        // The position is passed as is, including -1 for a new entry. The start year cast relies
        // on isYearRangeValid having run first.
        viewModel.sendEducation(
            position = position,
            education = CandidateProfileDashboardQuery.CandidateProfileEducation(
                schoolName = requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SCHOOL_NAME).text.toString(),
                specialization = requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SPECIALIZATION).text.toString().ifBlank { null },
                startYear = requireView().findViewById<Spinner>(ViewIds.SPINNER_START_YEAR).let { (it.selectedItem as String).toInt() },
                endYear = endYear.takeUnless { requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).isChecked },
                isOngoing = requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).isChecked
            )
        )
        dismiss()
    }

    private fun updateSaveButton() {
        // Save is enabled only while the form differs from the stored entry, or from an empty form
        // for a new one.
        requireView().findViewById<Button>(ViewIds.BUTTON_SAVE).isEnabled = isFormChanged()
    }

    private fun setTextWatchers() {
        // One watcher instance is shared by both text fields.
        val textWatcher = TextWatcherAdapter { updateSaveButton() }
        requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SCHOOL_NAME).addTextChangedListener(textWatcher)
        requireView().findViewById<TextInputEditText>(ViewIds.TEXT_INPUT_SPECIALIZATION).addTextChangedListener(textWatcher)
        requireView().findViewById<Spinner>(ViewIds.SPINNER_START_YEAR).onItemSelectedListener = ItemSelectedAdapter { updateSaveButton() }
        requireView().findViewById<Spinner>(ViewIds.SPINNER_END_YEAR).onItemSelectedListener = ItemSelectedAdapter { updateSaveButton() }
        requireView().findViewById<CheckBox>(ViewIds.CHECKBOX_ONGOING).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<OlxTextInputLayout>(ViewIds.TIL_END_YEAR).visibility = if (isChecked) View.GONE else View.VISIBLE
            updateSaveButton()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(
            FragmentProfileEducationEditBinding::inflate,
            container
        ) {
            viewModel = this@EducationEditFragment.viewModel
            spinnerStartYear.adapter = spinnerStartYearAdapter
            spinnerEndYear.adapter = spinnerEndYearAdapter
            // The binding's education is set only when editing; for a new entry it stays unset.
            if (position != -1) {
                education = this@EducationEditFragment.education
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setTextWatchers uses requireView, so it must run here after the view exists, not in
        // onCreateView.
        setTextWatchers()
        view.findViewById<ImageView>(ViewIds.BUTTON_BACK).setOnClickListener {
            cancelEdit()
        }
        view.findViewById<Button>(ViewIds.BUTTON_CANCEL).setOnClickListener {
            cancelEdit()
        }
        view.findViewById<TextView>(ViewIds.BUTTON_DELETE).setOnClickListener {
            showDeleteConfirmation()
        }
        view.findViewById<Button>(ViewIds.BUTTON_SAVE).setOnClickListener {
            // If validation fails nothing is saved and the sheet stays open.
            if (isYearRangeValid()) {
                saveEducation()
            }
        }
    }

    companion object {
        /**
         * Stores the position under the key the position getter reads. Pass -1 to add a new entry.
         */
        fun newInstance(position: Int): EducationEditFragment {
            return EducationEditFragment().apply {
                arguments = Bundle().apply {
                    putInt("education_position", position)
                }
            }
        }
    }
}
