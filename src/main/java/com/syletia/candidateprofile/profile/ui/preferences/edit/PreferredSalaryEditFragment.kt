/*
 * Edits a preferred salary made of an amount, a salary type and a pay period inside a bottom
 * sheet. Two spinners show localized names, and their selected labels are mapped back to domain
 * values with findByLocalizedName or the toCandidate helpers. After every keystroke or spinner
 * selection, isSalaryChanged is recomputed so that Save is enabled only when the input differs
 * from the saved preferred salary in viewModel.newJobPreferences. Save validates the amount before
 * sending anything. onCreateView must run before onViewCreated attaches the listeners, because
 * both read the binding.
 */
package com.syletia.candidateprofile.profile.ui.preferences.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norravia.extensions.buildViewDataBinding
import com.syletia.candidateprofile.databinding.FragmentPreferencesSalaryEditBinding
import com.syletia.candidateprofile.profile.domain.models.SalaryPeriodType
import com.syletia.candidateprofile.profile.domain.models.SalaryType
import com.syletia.candidateprofile.utils.ContractTypeMapper
import com.syletia.candidateprofile.utils.SpinnerItemSelectedListener
import com.syletia.candidateprofile.utils.validation.Validators
import com.syletia.candidateprofile.utils.validation.validate
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment

class PreferredSalaryEditFragment : EditBottomSheetDialogFragment() {

    private var _binding: FragmentPreferencesSalaryEditBinding? = null

    /**
     * Built lazily on first use in onCreateView, and requireContext throws if the fragment is not
     * attached then.
     */
    private val salaryTypeSpinnerAdapter by lazy {
        ContractTypeMapper.createSpinnerAdapter(requireContext(), SalaryType.getLocalizedNames(requireContext()), false)
    }

    private val salaryPeriodTypeSpinnerAdapter by lazy {
        ContractTypeMapper.createSpinnerAdapter(requireContext(), SalaryPeriodType.getLocalizedNames(requireContext()), false)
    }

    private val binding get() = requireNotNull(_binding)

    /**
     * The amount is compared as text, so a saved 50000 against typed "50000" is unchanged, but
     * "050000" counts as a change. Both spinners are compared by mapping their label to the domain
     * value and checking it against the saved rawValue.
     */
    private val isSalaryChanged: Boolean
        get() {
            val salaryAmount = binding.salaryEditText.text.toString()
            val salaryType = binding.spinnerSalaryType.selectedItem.toString()
            val salaryPeriodType = binding.spinnerSalaryPeriodType.selectedItem.toString()
            val changed = viewModel.newJobPreferences.value?.preferredSalary?.let {
                salaryAmount != it.amount.toString() ||
                        SalaryType.findByLocalizedName(requireContext(), salaryType) != it.type.rawValue ||
                        SalaryPeriodType.findByLocalizedName(requireContext(), salaryPeriodType) != it.period.rawValue
            }
            // Without a saved salary, any non-blank input counts as a change
            return changed ?: (salaryAmount.isNotBlank() || salaryType.isNotBlank() || salaryPeriodType.isNotBlank())
        }

    /**
     * Re-runs the salary validator on the layout each time it is read.
     */
    private val validateSalary
        get() = binding.salaryLayout.validate(Validators.salaryValidator())

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_preferred_salary")
        dismiss()
    }

    private fun onSaveClicked() {
        // An invalid amount leaves the sheet open with nothing sent.
        if (validateSalary) {
            val salaryType = binding.spinnerSalaryType.selectedItem.toString()
            val salaryPeriodType = binding.spinnerSalaryPeriodType.selectedItem.toString()
            tracker.trackEvent("jobs_save_preferred_salary")
            // toInt throws on text that is not an Int, so this step relies on the validator above
            // having rejected such input.
            viewModel.sendSalary(
                binding.salaryEditText.text.toString().toInt(),
                SalaryType.toCandidateType(requireContext(), salaryType),
                SalaryPeriodType.toCandidatePeriod(requireContext(), salaryPeriodType),
            )
            // Dismisses only after a successful send; the invalid path never reaches here.
            dismiss()
        }
    }

    private fun refreshSaveButton() {
        binding.salarySaveButton.isEnabled = isSalaryChanged
    }

    private fun setTextWatchers() {
        binding.salaryEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}
                override fun beforeTextChanged(char: CharSequence?, start: Int, count: Int, after: Int) {}
                // Each edit clears any error left by a failed validation and re-evaluates whether
                // Save should be enabled.
                override fun onTextChanged(char: CharSequence?, start: Int, before: Int, count: Int) {
                    ContractTypeMapper.clearError(binding.salaryLayout)
                    refreshSaveButton()
                }
            }
        )
        // Changing either spinner's selection also re-evaluates the Save button, because type and
        // period count toward isSalaryChanged.
        binding.spinnerSalaryType.onItemSelectedListener = SpinnerItemSelectedListener { refreshSaveButton() }
        ContractTypeMapper.setUpSpinner(binding.spinnerSalaryType, binding.dialogContainer)
        binding.spinnerSalaryPeriodType.onItemSelectedListener = SpinnerItemSelectedListener { refreshSaveButton() }
        ContractTypeMapper.setUpSpinner(binding.spinnerSalaryPeriodType, binding.dialogContainer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = buildViewDataBinding(FragmentPreferencesSalaryEditBinding::inflate) {
            viewModel = this@PreferredSalaryEditFragment.viewModel
            spinnerSalaryType.adapter = salaryTypeSpinnerAdapter
            spinnerSalaryPeriodType.adapter = salaryPeriodTypeSpinnerAdapter
            cancelCallback = this@PreferredSalaryEditFragment::onCloseClicked
            saveCallback = this@PreferredSalaryEditFragment::onSaveClicked
        }
        return binding.root
    }

    /**
     * Listeners are attached here, after onCreateView has set _binding, so the binding getter does
     * not throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextWatchers()
    }
}
