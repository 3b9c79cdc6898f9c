/*
 * A bottom-sheet form for editing a candidate's first name, surname, phone, email and birth year.
 * onCreateView builds the binding and wires in the inherited viewModel, the year adapter and the
 * click handlers; onViewCreated then attaches listeners that clear a field's error and recompute
 * whether Save is enabled by comparing the input with viewModel.profilePage's stored basic info.
 * On save, the fields are validated, a BasicInfoRequest is sent through viewModel.sendBasicInfo
 * and the sheet is dismissed. Anything that reads binding must run after onCreateView has stored
 * _binding.
 */
package com.syletia.candidateprofile.profile.ui.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syletia.candidateprofile.databinding.FragmentProfileBasicEditBinding
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment
import common.jobs.candidate.model.BasicInfoRequest
import common.jobs.candidate.util.ContractTypeMapper
import common.jobs.candidate.util.SpinnerItemListener
import common.jobs.candidate.util.validation.ValidationRules
import common.jobs.candidate.util.validation.validate
import common.network.api.input.OptionalValue
import common.ui.binding.buildViewDataBinding

class BasicInfoEditFragment : EditBottomSheetDialogFragment() {
    private var _binding: FragmentProfileBasicEditBinding?  = null
    /**
     * Throws IllegalArgumentException through requireNotNull if read before onCreateView has
     * assigned _binding.
     */
    private val binding: FragmentProfileBasicEditBinding
        get() = requireNotNull(_binding)
    /**
     * Being lazy, requireContext is first called when onCreateView assigns the adapter, once the
     * fragment is attached.
     */
    private val spinnerAdapter by lazy {
        ContractTypeMapper.createYearSpinnerAdapter(requireContext(), ContractTypeMapper.yearOptions())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = buildViewDataBinding(FragmentProfileBasicEditBinding::inflate) {
        // viewModel and tracker are inherited from EditBottomSheetDialogFragment; the layout reads
        // viewModel and the two click callbacks as data-binding variables.
        viewModel = this@BasicInfoEditFragment.viewModel
        spinnerYears.adapter = spinnerAdapter
        onCloseClicked = this@BasicInfoEditFragment::onCloseClicked
        onSaveClicked = this@BasicInfoEditFragment::onSaveClicked
    }.also { _binding = it}.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are added here because binding is set by now; without them errors would
        // stay shown and the Save button would never change state.
        setTextWatchers()
    }

    private fun onCloseClicked() {
        tracker.track("jobs_cancel_basic_info")
        dismiss()
    }

    private fun onSaveClicked() {
        // Because && short-circuits, validation stops at the first failing field, so later fields
        // are not checked on that tap.
        if (!isFormValid()) return

        // A hidden spinner means no year is sent; otherwise the selected string is parsed, e.g.
        // "1990" gives 1990, and a non-String item gives null.
        val year = if (ContractTypeMapper.isHidden(binding.spinnerYears)) {
            null
        } else {
            (binding.spinnerYears.selectedItem as? String)?.toInt()
        }

        tracker.track("jobs_save_basic_info")
        // Names are trimmed and always sent. Phone goes through formatPhone and email is trimmed,
        // and either becomes OptionalValue.of(null) when blank.
        viewModel.sendBasicInfo(
            BasicInfoRequest(
                firstName = binding.firstNameEditText.text.toString().trim(),
                lastName = binding.surnameEditText.text.toString().trim(),
                phone = OptionalValue.of(ContractTypeMapper.formatPhone(binding.phoneEditText.text.toString()).takeIf { it.isNotBlank() }),
                email = OptionalValue.of(binding.emailEditText.text.toString().trim().takeIf { it.isNotBlank() }),
                birthYear = OptionalValue.of(year)
            )
        )
        // The sheet closes as soon as the request is handed to the view model, without waiting for
        // its result.
        dismiss()
    }

    private fun isFormValid(): Boolean =
        validate(binding.firstNameLayout, ValidationRules.nameRule()) &&
                validate(binding.surnameLayout, ValidationRules.nameRule()) &&
                validate(binding.emailLayout, ValidationRules.emailRule()) &&
                validate(binding.phoneLayout, ValidationRules.phoneRule())

    // Saving is allowed when the input differs from the stored basic info,
    // or, if there is none yet, when anything has been entered.
    private fun isSaveAllowed(): Boolean {
        // Derived the same way as in onSaveClicked, so the comparison uses the year that would be
        // sent.
        val selectedYear = if (ContractTypeMapper.isHidden(binding.spinnerYears)) {
            null
        } else {
            (binding.spinnerYears.selectedItem as? String)?.toInt()
        }
        // Names are compared after trimming, so a stored "Ann" and typed "Ann " count as
        // unchanged. Phone and email are compared as typed, with blank treated as null.
        return viewModel.profilePage.value?.basicInfo?.let { info ->
            info.firstName != binding.firstNameEditText.text.toString().trim() ||
                    info.lastName != binding.surnameEditText.text.toString().trim() ||
                    info.phoneNumber != binding.phoneEditText.text.toString().takeIf { it.isNotBlank() } ||
                    info.emailAddress != binding.emailEditText.text.toString().takeIf { it.isNotBlank() } ||
                    info.yearOfBirth != selectedYear
        } ?: (!binding.firstNameEditText.text.toString().isNullOrBlank()
                || !binding.surnameEditText.text.toString().isNullOrBlank()
                || !binding.phoneEditText.text.toString().isNullOrBlank()
                || !binding.emailEditText.text.toString().isNullOrBlank()
                || selectedYear != null)
    }

    /**
     * Called from every text listener and from the spinner listener, so the button follows each
     * edit.
     */
    private fun updateSaveButton() {
        binding.saveButton.isEnabled = isSaveAllowed()
    }

    private fun setTextWatchers() {
        binding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every keystroke, so a field's validation error disappears as soon as the
            // user edits it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ContractTypeMapper.clearError(binding.firstNameLayout)
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.surnameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ContractTypeMapper.clearError(binding.surnameLayout)
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ContractTypeMapper.clearError(binding.phoneLayout)
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ContractTypeMapper.clearError(binding.emailLayout)
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // A year selection also updates the Save button, since the year is part of the comparison.
        binding.spinnerYears.onItemSelectedListener =
            SpinnerItemListener { updateSaveButton() }
        ContractTypeMapper.bindSpinnerLayout(binding.spinnerYears, binding.dialogContainer)
    }
}
