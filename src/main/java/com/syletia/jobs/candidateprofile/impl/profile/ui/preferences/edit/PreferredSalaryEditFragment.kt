/*
 * Edits the candidate's preferred salary in a bottom sheet with an amount field and spinners for
 * salary type, period and currency. onCreateView inflates the binding, attaches lazily built
 * spinner adapters and wires the close and save callbacks. onViewCreated then registers watchers
 * on the field and spinners, and each change recomputes whether saving is allowed by comparing the
 * form with the stored preference in vmPref. Saving validates the amount, maps spinner texts back
 * to domain values, sends them through vmPref and dismisses. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norravia.databinding.buildViewDataBinding
import com.syletia.jobs.candidateprofile.impl.databinding.FragmentPreferencesSalaryEditBinding
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryCurrency
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryPeriodType
import com.syletia.jobs.candidateprofile.impl.profile.domain.models.SalaryType
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileUtils
import com.syletia.jobs.candidateprofile.impl.utils.UIChangeWatchers
import com.syletia.jobs.candidateprofile.impl.utils.ViewsUtils
import com.syletia.jobs.candidateprofile.impl.utils.validation.Validator
import com.syletia.jobs.candidateprofile.impl.utils.validation.validateSalary
import com.syletia.jobs.candidateprofile.impl.view.EditBottomSheetDialogFragment

internal class PreferredSalaryEditFragment : EditBottomSheetDialogFragment() {

    private var fragmentPreferencesSalaryEditBinding: FragmentPreferencesSalaryEditBinding? = null

    /**
     * Throws if read before inflation or after onDestroyView has cleared the backing field.
     */
    private val binding get() = requireNotNull(fragmentPreferencesSalaryEditBinding)

    /**
     * Built lazily because requireContext needs an attached fragment; first access happens while
     * the binding is being set up in onCreateView.
     */
    private val salaryTypeSpinnerAdapter by lazy {
        with(CandidateProfileUtils) {
            getSpinnerAdapter(requireContext(), SalaryType.withSpinnerTexts(requireContext()).toMutableList(), false)
        }
    }

    private val salaryPeriodTypeSpinnerAdapter by lazy {
        with(CandidateProfileUtils) {
            getSpinnerAdapter(requireContext(), SalaryPeriodType.withSpinnerTexts(requireContext()).toMutableList(), false)
        }
    }

    private val salaryCurrencySpinnerAdapter by lazy {
        with(CandidateProfileUtils) {
            // The currency choices depend on countryCode, so the list is fixed once this adapter
            // is first created.
            getSpinnerAdapter(requireContext(), SalaryCurrency.withValuesForCountry(countryCode).toMutableList(), false)
        }
    }

    /**
     * True when the form differs from the stored salary. The salary type is null while its spinner
     * is hidden.
     */
    private fun checkIfDataChanged(): Boolean {
        val salaryType = binding.spinnerSalaryType.takeIf { it.isVisible }?.selectedItem?.toString()
        val salaryPeriodType = binding.spinnerSalaryPeriodType.selectedItem.toString()
        val salaryCurrency = binding.spinnerSalaryCurrency.takeIf { it.isVisible }?.selectedItem.toString()

        // Without a stored salary, any filled-in field counts as a change
        return vmPref.candidateProfilePreferences.value?.let {
            // A missing preferences object or a missing preferredSalary both make this chain null,
            // so the elvis falls through to checkIsEmptyForm.
            it.preferredSalary?.let { salary ->
                if (salary.amount.toString() == binding.salaryEditText.text.toString() &&
                    SalaryType.withSpinnerText(requireContext(), salaryType) == salary.type.rawValue &&
                    SalaryPeriodType.withSpinnerText(requireContext(), salaryPeriodType) == salary.period.rawValue &&
                    salaryCurrency == salary.currency
                ) {
                    // Leaves only the inner let with false: every field matches the stored salary,
                    // so save stays disabled.
                    return@let false
                }
                true
            }
        } ?: checkIsEmptyForm(salaryType, salaryPeriodType, salaryCurrency)
    }

    /**
     * Returns true as soon as the amount text or any spinner selection is non-blank.
     */
    private fun checkIsEmptyForm(
        salaryType: String?,
        salaryPeriodType: String,
        salaryCurrency: String?,
    ) = binding.salaryEditText.text.toString().isNotBlank() ||
        !salaryType.isNullOrBlank() ||
        salaryPeriodType.isNotBlank() ||
        !salaryCurrency.isNullOrBlank()

    /**
     * The result gates onSaveClicked; nothing is sent while the amount field fails the salary
     * validator.
     */
    private fun checkValidation(): Boolean =
        binding.salaryLayout.validateSalary(Validator.getSalaryValidator())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The block runs on the new binding, so adapters and callbacks are in place before the
        // view is returned.
        fragmentPreferencesSalaryEditBinding = buildViewDataBinding(
            FragmentPreferencesSalaryEditBinding::inflate
        ) {
            viewModel = vmPref
            spinnerSalaryType.adapter = salaryTypeSpinnerAdapter
            spinnerSalaryPeriodType.adapter = salaryPeriodTypeSpinnerAdapter
            spinnerSalaryCurrency.adapter = salaryCurrencySpinnerAdapter
            onCloseButtonClicked = ::onCloseClicked
            onSaveButtonClicked = ::onSaveClicked
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Watchers are attached here, after onCreateView has set the spinner adapters.
        setTextWatchers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references; any later binding access throws.
        fragmentPreferencesSalaryEditBinding = null
    }

    private fun onCloseClicked() {
        // Cancelling records the event and closes without sending anything.
        tracker.trackEvent("jobs_cancel_preferred_salary")
        dismiss()
    }

    private fun onSaveClicked() {
        if (checkValidation()) {
            // Same extraction as in checkIfDataChanged, so saving reads the form exactly as the
            // change check did.
            val salaryType = binding.spinnerSalaryType.takeIf { it.isVisible }?.selectedItem?.toString()
            val salaryPeriodType = binding.spinnerSalaryPeriodType.selectedItem.toString()
            val salaryCurrency = binding.spinnerSalaryCurrency.takeIf { it.isVisible }?.selectedItem.toString()

            tracker.trackEvent("jobs_save_preferred_salary")
            vmPref.sendSalaryCandidateProfile(
                binding.salaryEditText.text.toString().replace(",", ".").toDouble(),
                salaryType?.let { SalaryType.withCandidateProfileValue(requireContext(), it) }
                    ?: SalaryType.withRawCandidateProfileValue(vmPref.candidateProfileCountryConfig.value?.salaryType?.first()?.rawValue),
                SalaryPeriodType.withCandidateProfileValue(requireContext(), salaryPeriodType),
                SalaryCurrency.withCandidateProfileValue(salaryCurrency, countryCode)
            )
            // Closes right after the send call, without waiting for its outcome.
            dismiss()
        }
    }

    private fun setSaveButtonEnabled() {
        // Enabled only when checkIfDataChanged reports a difference from the stored salary.
        binding.saveButton.isEnabled = checkIfDataChanged()
    }

    private fun setTextWatchers() {
        binding.salaryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no op
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Typing clears an error left by a failed validation before the button state is
                // recomputed.
                with(ViewsUtils) {
                    binding.salaryLayout.clearError()
                }
                setSaveButtonEnabled()
            }

            override fun afterTextChanged(editable: Editable?) {
                // no op
            }
        })
        with(ViewsUtils) {
            with(binding.spinnerSalaryType) {
                // Every new selection recomputes the save button state.
                onItemSelectedListener = UIChangeWatchers.SpinnerChangeWatcher {
                    setSaveButtonEnabled()
                }
                setOnFocusClear(binding.dialogContainer)
            }

            with(binding.spinnerSalaryPeriodType) {
                onItemSelectedListener = UIChangeWatchers.SpinnerChangeWatcher {
                    setSaveButtonEnabled()
                }
                setOnFocusClear(binding.dialogContainer)
            }

            // The currency watcher is attached only when the country config lists currencies;
            // otherwise currency selections do not update the save button.
            if (vmPref.candidateProfileCountryConfig.value?.salaryCurrency?.isNotEmpty() == true) {
                with(binding.spinnerSalaryCurrency) {
                    onItemSelectedListener = UIChangeWatchers.SpinnerChangeWatcher {
                        setSaveButtonEnabled()
                    }
                    setOnFocusClear(binding.dialogContainer)
                }
            }
        }
    }
}
