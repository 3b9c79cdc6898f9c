/*
 * Runs a bottom-sheet form that adds or edits one education entry of the profile held in the
 * shared viewModel. The entry is picked by an integer position that newInstance stores in the
 * arguments. With no argument or -1 the form is for a new entry; otherwise the entry at that index
 * of profilePage.education is bound into the layout. Every text, spinner and switch listener calls
 * updateSaveButton, so Save is enabled only while the form differs from the stored entry. Saving
 * validates first, then sends an Education built from the widgets; deleting asks for confirmation
 * first.
 */
package com.syletia.candidateprofile.profile.ui.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.norravia.binding.buildViewDataBinding
import com.norravia.ui.dialog.ConfirmationDialog
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.databinding.FragmentProfileEducationEditBinding
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.utils.FormUtils
import com.syletia.candidateprofile.utils.SpinnerItemSelectedListener
import com.syletia.candidateprofile.utils.validation.ValidationRules
import com.syletia.candidateprofile.utils.validation.validateSpinner
import com.syletia.candidateprofile.utils.validation.validateSpinnerValue
import com.syletia.candidateprofile.utils.validation.validateText
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment

class EducationEditFragment() : EditBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the binding getter below throws if it is read before then.
     */
    private var _binding: FragmentProfileEducationEditBinding? = null

    private val binding: FragmentProfileEducationEditBinding
        get() = requireNotNull(_binding)

    /**
     * Returns null when the position is -1, when the profile page or its education list is null,
     * or when the position is not below the list size. For example, position 3 with three stored
     * entries gives null instead of an index error.
     */
    private fun currentEntry(): ProfilePageFragment.Education? {
        val profilePageFragment = viewModel.profilePage.value
        val positionOrNull = position().takeIf { it != -1 }

        return positionOrNull?.let {
            positionOrNull.takeIf { profilePageFragment?.education?.size ?: 0 > position() }
                ?.let { profilePageFragment?.education?.get(position()) }
        }
    }

    /**
     * Start and end year spinners each get their own adapter over the same year list; lazy delays
     * requireContext until first use in onCreateView, when the fragment is attached.
     */
    private val spinnerStartYearAdapter: ArrayAdapter<String> by lazy {
        FormUtils.buildAdapter(requireContext(), FormUtils.years())
    }

    private val spinnerEndYearAdapter: ArrayAdapter<String> by lazy {
        FormUtils.buildAdapter(requireContext(), FormUtils.years())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The education variable is set only for an existing position, and can still be null if
        // currentEntry finds no entry at that index.
        _binding = buildViewDataBinding(FragmentProfileEducationEditBinding::inflate) {
            this.viewModel = this@EducationEditFragment.viewModel
            spinnerStartYear.adapter = spinnerStartYearAdapter
            spinnerEndYear.adapter = spinnerEndYearAdapter
            if (position() != -1) education = currentEntry()
            onCloseClicked = this@EducationEditFragment::onCloseClicked
            onSaveClicked = this@EducationEditFragment::onSaveClicked
            onDeleteClicked = this@EducationEditFragment::onDeleteClicked
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are added only after the view exists, because each of them calls
        // updateSaveButton, which reads the binding.
        setTextWatchers()
    }

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_education")
        dismiss()
    }

    // -1 when no existing entry is being edited
    private fun position(): Int = arguments?.get(POSITION_ARG) as? Int ?: -1

    private fun onDeleteClicked() {
        tracker.trackEvent("jobs_delete_education")
        tracker.trackScreen("jobs_delete_education_popup")
        // The positive callback checks the position again, so for a new entry (-1) "yes" does
        // nothing: no delete, no dismissal of the sheet.
        ConfirmationDialog(requireContext(),
            headerTitle = R.string.cp_profile_education_delete_title,
            positiveButtonText = R.string.yes,
            negativeButtonText = R.string.no,
            positiveCallback = {
                if (position() != -1) {
                    tracker.trackEvent("jobs_delete_education_popup_yes")
                    viewModel.deleteEducation(position())
                    dismiss()
                }
            },
            negativeCallback = { tracker.trackEvent("jobs_delete_education_popup_no") }).show()
    }

    private fun onSaveClicked() {
        // Nothing is sent and the sheet stays open while validation fails.
        if (!validateForm()) return
        // A hidden end-year spinner yields null; toInt expects the adapter's year strings to be
        // numeric.
        val endYear = (binding.spinnerEndYear.takeIf { !FormUtils.isHidden(it) }?.selectedItem as? String)?.toInt()
        tracker.trackEvent("jobs_save_education")
        // Specialty is trimmed and blank becomes null, and endYear is dropped while the "current"
        // switch is on; hasUnsavedChanges uses the same normalization so both agree on what
        // changed.
        viewModel.sendEducation(
            position(), ProfilePageFragment.Education(
                name = binding.schoolNameEditText.text.toString().trim(),
                specialty = (binding.specEditText.text.toString().trim()).takeIf { it.isNotBlank() },
                startYear = (binding.spinnerStartYear.selectedItem as String).toInt(),
                endYear = endYear.takeIf { !binding.switchDateCurrent.isChecked },
                ongoing = binding.switchDateCurrent.isChecked
            )
        )
        this@EducationEditFragment.dismiss()
    }

    private fun updateSaveButton() {
        binding.btnSave.isEnabled = hasUnsavedChanges()
    }

    /**
     * For a new entry, any non-blank text, a selected item in a visible spinner, or the switch
     * being on counts as a change. For an existing entry, fields are compared after the same
     * normalization used by onSaveClicked.
     */
    private fun hasUnsavedChanges(): Boolean {
        val startYear = binding.spinnerStartYear.takeIf { !FormUtils.isHidden(it) }?.selectedItem as? String
        val endYear = binding.spinnerEndYear.takeIf { !FormUtils.isHidden(it) }?.selectedItem as? String
        val current = currentEntry()

        return if (current == null) {
            binding.schoolNameEditText.text.toString().isNotBlank() ||
                binding.specEditText.text.toString().isNotBlank() || startYear != null ||
                endYear != null || binding.switchDateCurrent.isChecked
        } else {
            val name = binding.schoolNameEditText.text.toString().trim()
            val specialty = binding.specEditText.text.toString().trim().takeIf { it.isNotBlank() }

            when {
                current.name != name || current.specialty != specialty -> true
                else -> {
                    val dirtyStartYear = startYear?.toInt()
                    // A hidden start-year spinner gives a null dirtyStartYear, and that alone
                    // counts as a change.
                    val hasDirtyStartYear = dirtyStartYear == null || current.startYear != dirtyStartYear
                    // Example: stored endYear 2019 and the switch turned on makes the end year
                    // compare as null against 2019, so the form is dirty even if the spinner still
                    // shows 2019.
                    val hasDiff = current.endYear != endYear?.toInt()?.takeIf { !binding.switchDateCurrent.isChecked } ||
                        current.ongoing != binding.switchDateCurrent.isChecked ||
                        hasDirtyStartYear
                    hasDiff
                }
            }
        }
    }

    private fun validateForm(): Boolean {
        // Checks run in order and stop at the first failure: school name, then start year, then
        // the end year against the selected start year. The end-year check is skipped entirely
        // while the entry is marked ongoing.
        return validateText(
            binding.schoolNameLayout,
            ValidationRules.defaultRules(),
            R.string.cp_profile_education_school_error
        ) && validateSpinner(
            binding.startYearLayout,
            binding.spinnerStartYear
        ) && (binding.switchDateCurrent.isChecked || validateSpinnerValue(
            binding.endYearLayout, binding.spinnerEndYear, binding.spinnerStartYear.selectedItem as String
        ))
    }

    private fun setTextWatchers() {
        binding.schoolNameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The school error is cleared on each keystroke, so a message from a failed
                    // save disappears once the user edits the field.
                    FormUtils.clearError(binding.schoolNameLayout)
                    updateSaveButton()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {}
            })

        binding.specEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                updateSaveButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.spinnerStartYear.onItemSelectedListener =
            SpinnerItemSelectedListener {
                FormUtils.clearError(binding.startYearLayout)
                updateSaveButton()
            }

        binding.spinnerEndYear.onItemSelectedListener = SpinnerItemSelectedListener {
            FormUtils.clearError(binding.endYearLayout)
            updateSaveButton()
        }

        FormUtils.bindToContainer(binding.spinnerStartYear, binding.dialogContainer)
        FormUtils.bindToContainer(binding.spinnerEndYear, binding.dialogContainer)

        // While ongoing, the end-year field is disabled and its error cleared, because validation
        // and save both ignore it then.
        binding.switchDateCurrent.setOnCheckedChangeListener { _, isChecked ->
            binding.endYearLayout.isEnabled = !isChecked
            FormUtils.clearError(binding.endYearLayout)
            updateSaveButton()
        }
    }

    companion object {
        private const val POSITION_ARG = "education_position"

        /**
         * Existing entries are edited by passing their index in the education list; position()
         * treats a missing or -1 value as a new entry.
         */
        fun newInstance(position: Int) = EducationEditFragment().apply {
            arguments = Bundle().apply {
                putInt(POSITION_ARG, position)
            }
        }
    }
}
