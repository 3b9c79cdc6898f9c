/*
 * Drives a bottom sheet that edits one work experience entry of the candidate profile, or creates
 * a new one. The "experience_position" argument picks an entry from the view model's dashboard
 * experiences, and -1 or an out-of-range index means a new entry. onCreateView gives the spinners
 * their adapters and the stored entry to the binding, then onViewCreated attaches listeners that
 * re-run hasChanges on every edit to enable or disable the save button. Saving first passes
 * isInputValid, then hands the entry and its position to viewModel.sendExperience and dismisses;
 * deleting asks for confirmation first.
 */
package com.syletia.candidateprofile.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norravia.databinding.viewBinding
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.candidateprofile.CandidateProfileDashboardQuery
import com.syletia.candidateprofile.StringRes
import com.syletia.candidateprofile.databinding.FragmentProfileExperienceEditBinding
import com.syletia.candidateprofile.ui.EditBottomSheetDialogFragment
import com.syletia.candidateprofile.utils.CandidateProfileUtils
import com.syletia.candidateprofile.utils.ItemSelectedAdapter
import com.syletia.candidateprofile.utils.TextWatcherAdapter
import com.syletia.candidateprofile.utils.validation.FieldValidator
import com.syletia.candidateprofile.utils.validation.ValidationRules
import kotlinx.android.synthetic.main.fragment_profile_experience_edit.*

class ExperienceEditFragment : EditBottomSheetDialogFragment() {

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new fragment instance.
         */
        fun newInstance(position: Int) = ExperienceEditFragment().apply {
            // getExperiencePosition reads this key back and falls back to -1 when the argument is
            // absent.
            val bundle = Bundle().apply {
                putInt("experience_position", position)
            }
            arguments = bundle
        }
    }

    // Each spinner gets its own lazily built adapter, created on first access in onCreateView,
    // where requireContext can succeed; the month lists depend on viewModel.locale.
    private val startYearAdapter by lazy {
        CandidateProfileUtils.createAdapter(requireContext(), CandidateProfileUtils.getYears())
    }
    private val endYearAdapter by lazy {
        CandidateProfileUtils.createAdapter(requireContext(), CandidateProfileUtils.getYears())
    }
    private val startMonthAdapter by lazy {
        CandidateProfileUtils.createAdapter(requireContext(), CandidateProfileUtils.getMonths(viewModel.locale))
    }
    private val endMonthAdapter by lazy {
        CandidateProfileUtils.createAdapter(requireContext(), CandidateProfileUtils.getMonths(viewModel.locale))
    }

    // Cancel tracks the event and dismisses without checking for unsaved changes.
    private fun onCancelClicked() {
        tracker.trackEvent("jobs_cancel_experience")
        dismiss()
    }

    // Returns true when the inputs differ from the stored entry, or, for a new entry, when any
    // field holds a value; spinners with no selection become null.
    private fun hasChanges(): Boolean {
        // Spinners without a real selection count as empty values.
        val startYear = spinnerStartYear.takeUnless { CandidateProfileUtils.hasNoSelection(it) }?.run {
            (selectedItem as String).toInt()
        }
        // End year uses a safe cast, unlike the start year, so a non-String item reads as null
        // instead of throwing.
        val endYear = spinnerEndYear.takeUnless { CandidateProfileUtils.hasNoSelection(it) }?.run {
            (selectedItem as? String)?.toInt()
        }
        // Months are compared by spinner position, so the stored month values must match the item
        // index.
        val startMonth = spinnerStartMonth.takeUnless { CandidateProfileUtils.hasNoSelection(it) }?.run {
            selectedItemPosition
        }
        val endMonth = spinnerEndMonth.takeUnless { CandidateProfileUtils.hasNoSelection(it) }?.run {
            selectedItemPosition
        }

        // Blank employer and description map to null, so a stored null equals an empty field. An
        // unselected start year or month returns true at once; for example, with a stored
        // startYear of 2019 and the spinner cleared, the comparison never runs and the result is
        // true.
        return getExperience()?.run {
            title != jobTitleEditText.text.toString() ||
                employer != employerNameEditText.text.toString().takeUnless {
                it.isBlank()
                } ||
                (startYear ?: return true) != this.startYear ||
                this.endYear != endYear ||
                (startMonth ?: return true) != this.startMonth ||
                this.endMonth != endMonth ||
                ongoing != ongoingCheckBox.isChecked ||
                description != descriptionEditText.text.toString().takeUnless {
                it.isBlank()
                }
        } ?: run {
            // New entry: any non-blank text, any spinner selection or a checked ongoing box
            // enables saving.
            jobTitleEditText.text.toString().isNotBlank() ||
                !employerNameEditText.text.toString().isBlank() ||
                startYear != null || endYear != null || startMonth != null || endMonth != null ||
                ongoingCheckBox.isChecked ||
                !descriptionEditText.text.toString().isBlank()
        }
    }

    // The && chain short-circuits, so only the first failing field shows its error. When ongoing
    // is checked, every end-date check, including the range check, is skipped. The range error is
    // shown on endMonthLayout.
    private fun isInputValid(): Boolean {
        return FieldValidator.validateText(jobTitleLayout, ValidationRules.jobTitleRules()) &&
            FieldValidator.validateSpinner(startMonthLayout, spinnerStartMonth, StringRes.errorStartMonth) &&
            FieldValidator.validateSpinner(startYearLayout, spinnerStartYear, StringRes.errorStartYear) &&
            (ongoingCheckBox.isChecked ||
                FieldValidator.validateSpinner(endMonthLayout, spinnerEndMonth, StringRes.errorEndDate)) &&
            (ongoingCheckBox.isChecked ||
                FieldValidator.validateSpinner(endYearLayout, spinnerEndYear, StringRes.errorEndDate)) &&
            (ongoingCheckBox.isChecked ||
                FieldValidator.validateDateRange(
                    endMonthLayout,
                    spinnerStartMonth.selectedItemPosition,
                    spinnerStartYear.selectedItem as String,
                    spinnerEndMonth.selectedItemPosition,
                    spinnerEndYear.selectedItem as String
                ))
    }

    // Returns null when the dashboard, profile or experience list is missing, when the position is
    // -1, or when it is past the end; for example, with 3 entries, position 3 gives null.
    private fun getExperience(): CandidateProfileDashboardQuery.CandidateProfileExperience? {
        val experiences = viewModel.dashboard.value?.profile?.experiences ?: return null
        return if (getExperiencePosition() == -1 ||
            experiences.size <= getExperiencePosition()
        ) {
            null
        } else {
            experiences[getExperiencePosition()]
        }
    }

    private fun getExperiencePosition(): Int {
        // The safe cast turns a non-Int argument into -1 as well.
        return arguments?.get("experience_position") as? Int ?: -1
    }

    private fun onDeleteClicked() {
        tracker.trackEvent("jobs_delete_experience")
        tracker.trackScreen("jobs_delete_experience_popup")
        // The positive action deletes and dismisses only for a real position; with -1 it does
        // neither. The negative action dismisses the whole sheet, not only the dialog.
        OlxAlertDialog(
            requireContext(),
            titleRes = StringRes.deleteExperienceTitle,
            positiveRes = StringRes.dialogYes,
            negativeRes = StringRes.dialogNo,
            positiveAction = {
                if (getExperiencePosition() != -1) {
                    viewModel.deleteExperience(getExperiencePosition())
                    dismiss()
                }
            },
            negativeAction = {
                tracker.trackEvent("jobs_delete_experience_popup_no")
                dismiss()
            }
        ).show()
    }

    private fun onNoExperienceClicked() {
        // Sends the no-experience choice and closes without validating any field.
        viewModel.sendNoExperience()
        dismiss()
    }

    // Relies on isInputValid having passed, because the start year is cast and parsed without a
    // null check.
    private fun saveExperience() {
        val endYear = spinnerEndYear.takeUnless { CandidateProfileUtils.hasNoSelection(it) }?.run {
            (selectedItem as? String)?.toInt()
        }
        val endMonth = spinnerEndMonth.takeUnless { CandidateProfileUtils.hasNoSelection(it) }?.run {
            selectedItemPosition
        }
        // The position goes through unchanged, so -1 reaches sendExperience for a new entry.
        viewModel.sendExperience(
            getExperiencePosition(),
            CandidateProfileDashboardQuery.CandidateProfileExperience(
                title = jobTitleEditText.text.toString(),
                employer = employerNameEditText.text.toString().takeUnless { it.isBlank() },
                startMonth = spinnerStartMonth.selectedItemPosition,
                startYear = (spinnerStartYear.selectedItem as String).toInt(),
                endMonth = endMonth.takeIf { !ongoingCheckBox.isChecked },
                endYear = endYear.takeIf { !ongoingCheckBox.isChecked },
                ongoing = ongoingCheckBox.isChecked,
                description = descriptionEditText.text.toString().takeUnless { it.isBlank() }
            )
        )
        dismiss()
    }

    private fun updateSaveButton() {
        // Recomputes from the current view state on each call; no state is cached between calls.
        saveButton.isEnabled = hasChanges()
    }

    private fun setTextWatchers() {
        // One watcher instance is shared by the three text fields.
        val watcherAdapter = TextWatcherAdapter {
            updateSaveButton()
        }
        jobTitleEditText.addTextChangedListener(watcherAdapter)
        employerNameEditText.addTextChangedListener(watcherAdapter)
        descriptionEditText.addTextChangedListener(watcherAdapter)
        spinnerStartYear.onItemSelectedListener = ItemSelectedAdapter {
            updateSaveButton()
        }
        spinnerEndYear.onItemSelectedListener = ItemSelectedAdapter {
            updateSaveButton()
        }
        spinnerStartMonth.onItemSelectedListener = ItemSelectedAdapter {
            updateSaveButton()
        }
        spinnerEndMonth.onItemSelectedListener = ItemSelectedAdapter {
            updateSaveButton()
        }
        // Hiding the end-date layouts keeps them out of view; their values are ignored by
        // validation and saving while ongoing is checked.
        ongoingCheckBox.setOnCheckedChangeListener { _, isChecked ->
            endMonthLayout.isVisible = !isChecked
            endYearLayout.isVisible = !isChecked
            updateSaveButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The spinner adapters are assigned before the stored experience is passed to the binding.
        return viewBinding(FragmentProfileExperienceEditBinding::inflate, container) {
            viewModel = this@ExperienceEditFragment.viewModel
            spinnerStartYear.adapter = startYearAdapter
            spinnerEndYear.adapter = endYearAdapter
            spinnerStartMonth.adapter = startMonthAdapter
            spinnerEndMonth.adapter = endMonthAdapter
            // New entries leave the binding's experience unset.
            if (getExperiencePosition() != -1) {
                experience = getExperience()
            }
            onNoExperienceClick = { onNoExperienceClicked() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after the view exists, because they reference the synthetic
        // view properties.
        setTextWatchers()
        closeButton.setOnClickListener { onCancelClicked() }
        cancelButton.setOnClickListener { onCancelClicked() }
        deleteButton.setOnClickListener { onDeleteClicked() }
        // Saving happens only when every validation rule passes; otherwise the sheet stays open
        // showing the field error.
        saveButton.setOnClickListener {
            if (isInputValid()) saveExperience()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
