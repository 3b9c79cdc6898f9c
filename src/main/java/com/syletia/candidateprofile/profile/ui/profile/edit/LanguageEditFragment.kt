/*
 * Runs a bottom-sheet editor for one language entry of the profile held by the shared view model,
 * with the entry picked by the position argument set in newInstance. Two spinners are filled from
 * lazily built adapters of localized names. Each selection clears that field's error and
 * recomputes whether Save is enabled by comparing the spinners with the stored entry. Save
 * validates, maps the shown names back to candidate types and sends them with the position. Delete
 * first asks for confirmation, and the binding is only usable between onCreateView and
 * onDestroyView.
 */
package com.syletia.candidateprofile.profile.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norravia.binding.buildViewDataBinding
import com.norravia.common.dialog.ConfirmationDialog
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.databinding.FragmentProfileLanguageEditBinding
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.profile.domain.models.Languages
import com.syletia.candidateprofile.profile.domain.models.LanguagesProficiency
import com.syletia.candidateprofile.utils.ContractTypeMapper
import com.syletia.candidateprofile.utils.SpinnerItemSelectedListener
import com.syletia.candidateprofile.utils.validation.validateLanguage
import com.syletia.candidateprofile.utils.validation.validateSpinner
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment

class LanguageEditFragment : EditBottomSheetDialogFragment() {

    private var _binding: FragmentProfileLanguageEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter is built
     * once and reused if the view is recreated.
     */
    private val spinnerLanguageAdapter by lazy {
        val languages = Languages.getLocalizedNames(requireContext())

        ContractTypeMapper.createAdapter(requireContext(), languages)
    }

    private val spinnerProficiencyAdapter by lazy {
        val proficiencies = LanguagesProficiency.getLocalizedNames(requireContext())

        ContractTypeMapper.createAdapter(requireContext(), proficiencies)
    }

    // -1 when no position was passed in the arguments
    private val languagePosition: Int
        get() {
            return (this@LanguageEditFragment.arguments?.get(LANGUAGE_POSITION) as? Int) ?: -1
        }

    /**
     * Gives an empty list while the profile page has no value; validateLanguage checks the
     * selection against this list.
     */
    private val languages: List<ProfilePageFragment.Language>
        get() {
            return viewModel.profilePage.value?.languages ?: arrayListOf()
        }

    private val currentLanguage: ProfilePageFragment.Language?
        get() {
            return (viewModel.profilePage.value?.languages).takeIf {
                // Elvis binds tighter than the comparison, so a null list counts as size 0; for
                // example, position 2 with two stored entries yields null rather than an index
                // error.
                languagePosition != -1 && it?.size ?: 0 > languagePosition
            }?.get(languagePosition)
        }

    fun isChanged(): Boolean {
        // A hidden spinner counts as having no selection, giving null here.
        val language = binding.spinnerLanguage.takeIf { !ContractTypeMapper.isHidden(it) }?.selectedItem?.toString()
        val proficiency = binding.spinnerProficiency.takeIf { !ContractTypeMapper.isHidden(it) }?.selectedItem?.toString()
        // With no stored entry, any visible selection counts as a change.
        val curLanguage = currentLanguage
            ?: return language != null || proficiency != null

        // Compares localized display names, not raw values, so the stored raw values are converted
        // with the same context the spinners use; a change in either field makes this true.
        return !(Languages.localizedName(
            this@LanguageEditFragment.requireContext(),
            curLanguage.language.rawValue
        ) == language &&
            LanguagesProficiency.localizedName(
                this@LanguageEditFragment.requireContext(),
                curLanguage.proficiency.rawValue
            ) == proficiency)
    }

    fun isValid(): Boolean {
        // The checks run in order and stop at the first failure, so the duplicate-language check
        // only runs once both spinners pass.
        return validateSpinner(
            binding.languageLayout,
            binding.spinnerLanguage,
            R.string.cp_profile_choose_language
        ) &&
            validateSpinner(
                binding.proficiencyLayout,
                binding.spinnerProficiency,
                R.string.cp_profile_choose_proficiency
            ) &&
            validateLanguage(
                binding.languageLayout,
                requireContext(),
                binding.spinnerLanguage,
                languages,
                R.string.cp_profile_language_error
            )
    }

    private fun onCloseClicked() {
        tracker.trackEvent("jobs_cancel_language")
        dismiss()
    }

    private fun onSaveClicked() {
        // On invalid input nothing is tracked or sent and the sheet stays open.
        if (!isValid()) return
        // A hidden spinner becomes an empty string before it is mapped to a candidate type.
        val language = binding.spinnerLanguage.takeIf { !ContractTypeMapper.isHidden(it) }?.selectedItem?.toString() ?: ""
        val languageProficiency = binding.spinnerProficiency.takeIf { !ContractTypeMapper.isHidden(it) }?.selectedItem?.toString() ?: ""

        tracker.trackEvent("jobs_save_language")
        viewModel.sendLanguage(
            languagePosition,
            Languages.toCandidateType(requireContext(), language),
            LanguagesProficiency.toCandidateType(requireContext(), languageProficiency)
        )
        dismiss()
    }

    private fun onNoLanguageClicked() {
        tracker.trackEvent("jobs_no_language")
        viewModel.sendNoLanguage()
        dismiss()
    }

    private fun onDeleteClicked() {
        tracker.trackEvent("jobs_delete_lanuage")
        tracker.trackPage("jobs_delete_language_popup")
        ConfirmationDialog(
            requireContext(),
            title = R.string.cp_profile_language_delete_title,
            positiveButtonText = R.string.yes,
            negativeButtonText = R.string.no,
            okCallback = {
                if (languagePosition != -1) {
                    tracker.trackEvent("jobs_delete_education_popup_yes")
                    viewModel.deleteLanguage(languagePosition)
                    dismiss()
                }
            },
            cancelCallback = {
                tracker.trackEvent("jobs_delete_language_popup_no")
            }
        ).show()
    }

    private fun updateSaveButton() {
        val isChanged = isChanged()
        // Save stays enabled only while the form differs from the stored entry.
        binding.saveButton.isEnabled = isChanged
    }

    private fun setTextWatchers() {
        // The listener clears the field's error and refreshes Save on every selection, including
        // the one a spinner makes when its adapter is first set.
        binding.spinnerLanguage.setOnItemSelectedListener(SpinnerItemSelectedListener {
            ContractTypeMapper.closeError(binding.languageLayout)
            updateSaveButton()
        })

        binding.spinnerProficiency.setOnItemSelectedListener(SpinnerItemSelectedListener {
            ContractTypeMapper.closeError(binding.proficiencyLayout)
            updateSaveButton()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = buildViewDataBinding(FragmentProfileLanguageEditBinding::inflate) {
            vm = viewModel
            // Only an existing entry is bound, so a new entry starts from the spinners' default
            // items.
            if (languagePosition != -1) language = currentLanguage
            spinnerLanguage.adapter = spinnerLanguageAdapter
            spinnerProficiency.adapter = spinnerProficiencyAdapter

            // Handlers are passed as function references into the binding's layout variables.
            hasNoLanguage = this@LanguageEditFragment::onNoLanguageClicked
            nopeButton = this@LanguageEditFragment::onCloseClicked
            saveAction = this@LanguageEditFragment::onSaveClicked
            deleteButton = this@LanguageEditFragment::onDeleteClicked
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment holding on to views after they are destroyed.
        _binding = null
    }

    companion object {
        private const val LANGUAGE_POSITION = "language_position"

        fun newInstance(position: Int): LanguageEditFragment {
            val fragment = LanguageEditFragment()

            val arguments = Bundle()
            // Stored as an Int so the safe cast in languagePosition reads it back; a missing key
            // falls back to -1.
            arguments.putInt(LANGUAGE_POSITION, position)
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here, after onCreateView has set the binding and adapters.
        setTextWatchers()
    }
}
