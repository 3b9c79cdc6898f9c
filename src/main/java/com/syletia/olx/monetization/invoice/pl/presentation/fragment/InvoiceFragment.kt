/*
 * Runs the invoice step inside a parent payment screen. The user picks a seller type, optionally
 * asks for an invoice, and then either edits address fields or sees a read-only summary of the
 * stored invoice. Stored data lives in InvoiceViewModel. The fragment collects its countries and
 * UiState flows, and on Success it seeds the seller-type radios from the stored invoice.
 * renderTypeDependentViews then calls renderChangedViews, which chooses between the form, the
 * summary and the country picker alone. validateForm checks the choices and the required fields,
 * then collectAndSendData passes an Invoice to the view model, while pay-button enablement goes to
 * the parent through a fragment result.
 */
package com.syletia.olx.monetization.invoice.pl.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.norravia.common.extensions.viewBinding
import com.norravia.ui.R
import com.norravia.ui.view.OlxTextInputLayout
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.databinding.InvoiceExpandableDescriptionBinding
import com.syletia.olx.monetization.databinding.InvoicePlFragmentBinding
import com.syletia.olx.monetization.invoice.model.Country
import com.syletia.olx.monetization.invoice.model.InvoicingCountries
import com.syletia.olx.monetization.invoice.pl.model.Invoice
import com.syletia.olx.monetization.invoice.pl.model.InvoiceType
import com.syletia.olx.monetization.invoice.pl.model.anyDataNotFilled
import com.syletia.olx.monetization.invoice.pl.presentation.viewmodel.InvoiceViewModel
import com.syletia.olx.monetization.invoice.pl.presentation.viewmodel.InvoiceViewModel.UiState
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies the view model. The layout passed to the base class is the root that both view
 * bindings bind to.
 */
@AndroidEntryPoint
class InvoiceFragment @Inject constructor() :
    Hilt_InvoiceFragment(com.syletia.olx.monetization.R.layout.invoice_pl_fragment) {

    /**
     * Scoped to this fragment, so invoice, selected type and chosen country survive configuration
     * changes but are not shared with the parent.
     */
    private val viewModel: InvoiceViewModel by viewModels()

    private val binding: InvoicePlFragmentBinding by viewBinding(InvoicePlFragmentBinding::bind)
    /**
     * A second binding over the fragment's view, used only to swap the FAQ text in desc3 when the
     * seller type changes.
     */
    private val expandableDescription: InvoiceExpandableDescriptionBinding by viewBinding(InvoiceExpandableDescriptionBinding::bind)

    /**
     * Shows countries by name in the spinner. getItem returns the Country itself, which is why
     * collectFormData and collectAndSendData can cast selectedItem to Country and read its code.
     */
    class FilterStatusAdapter(
        context: Context,
        private val invoicingCountries: InvoicingCountries
    ) : ArrayAdapter<Country>(context, android.R.layout.simple_list_item_1, invoicingCountries.countries) {
        override fun getCount() = invoicingCountries.countries.size

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            // Reuses the recycled row when given, otherwise inflates the platform dropdown row;
            // the cast assumes that row's root is a TextView.
            val textView = convertView as TextView? ?: LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) as TextView
            textView.text = invoicingCountries.countries[position].name
            return textView
        }

        // Same as getDropDownView but for the collapsed spinner, using the platform's closed-item
        // layout.
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val textView = convertView as TextView? ?: LayoutInflater.from(context)
                .inflate(android.R.layout.simple_spinner_item, parent, false) as TextView
            textView.text = invoicingCountries.countries[position].name
            return textView
        }

        override fun getItem(position: Int): Country {
            return invoicingCountries.countries[position]
        }
    }

    /**
     * Returns false when the seller-type group is invalid, or when the form is visible and any
     * required field is empty. It sends data only when the form is visible and complete; with the
     * form hidden it returns true and sends nothing.
     */
    fun validateForm(): Boolean {
        val allPaymentTypesChosen = if (!binding.sellerTypeChoiceGroup.validate()) {
            false
        } else {
            true
        }
        if (allPaymentTypesChosen) {
            if (binding.invoiceFormGroup.isVisible) {
                val notFilledFields = getNotFilledInputs()

                if (notFilledFields.isNotEmpty()) {
                    notFilledFields.forEach {
                        // Errors set here stay until the user edits that field, when the matching
                        // watcher from setUpInputs clears them.
                        it.error = getString(R.string.validation_field_required)
                    }
                    return false
                } else {
                    collectAndSendData()
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Read-only summary of the stored invoice; the pay button is enabled because the data is
     * already complete.
     */
    private fun renderInfoList() {
        setSubmitButtonEnabled(true)
        val invoice = viewModel.invoice
        hideCountryPicker()
        binding.invoiceFormGroup.isVisible = false
        val isCompany = viewModel.selectedInvoiceType == InvoiceType.BUSINESS
        binding.infoFilledList.content.isVisible = true
        binding.infoFilledList.city.text = invoice.city
        binding.infoFilledList.street.text = invoice.address
        // The title label depends on type, e.g. BUSINESS shows the company-name string followed by
        // a colon.
        binding.infoFilledList.companyTitle.text = if (isCompany) {
            "${getString(R.string.invoicing_company_name)}:"
        } else {
            "${getString(R.string.invoicing_name)}:"
        }
        binding.infoFilledList.company.text = invoice.name
        binding.infoFilledList.postalCode.text = invoice.postcode
        // Empty when getCountry finds no country for the stored code.
        binding.infoFilledList.country.text =
            viewModel.getCountry(invoice.countryCode)?.name
        binding.infoFilledList.nip.text = invoice.nip
        // NIP title and value appear only for BUSINESS invoices.
        binding.infoFilledList.nipTitle.isVisible = isCompany
        binding.infoFilledList.nip.isVisible = isCompany
        binding.infoFilledList.nip.text = invoice.nip

        // Editing switches to the form, which disables pay until the data is saved again.
        binding.infoFilledList.editButton.setOnClickListener { renderForm() }
    }

    /**
     * showCountryPicker(false) shows the form group, disables pay and selects the stored invoice's
     * country in the spinner.
     */
    private fun renderForm() {
        setSubmitButtonEnabled(false)
        showCountryPicker(false)
        // Types other than PRIVATE and BUSINESS leave the labels and NIP visibility as they were.
        when (viewModel.selectedInvoiceType) {
            InvoiceType.PRIVATE -> {
                binding.nameLabel.setText(R.string.invoicing_name)
                binding.nipLayout.isVisible = false
                binding.nipLabel.isVisible = false
            }
            InvoiceType.BUSINESS -> {
                binding.nipLabel.isVisible = true
                binding.nipLayout.isVisible = true
                viewModel.invoice.nip?.let { binding.nipInput.setText(it) }
                binding.nameLabel.setText(R.string.invoicing_company_name)
            }
            else -> {
            }
        }

        // Only non-null stored values are written, so a field whose value is null keeps whatever
        // text it already holds.
        viewModel.invoice.name?.let { binding.nameInput.setText(it) }
        viewModel.invoice.address?.let { binding.streetInput.setText(it) }
        viewModel.invoice.postcode?.let { binding.postalCodeInput.setText(it) }
        viewModel.invoice.city?.let { binding.cityInput.setText(it) }
        viewModel.invoice.nip?.let { binding.nipInput.setText(it) }

        // The Boolean from validateForm is ignored here; its side effects (errors or sending) are
        // what matter.
        binding.saveButton.setOnClickListener { validateForm() }
    }

    /**
     * Picks the visible mode. With an invoice wanted, it shows the form when anyDataNotFilled
     * reports gaps for the selected type, otherwise the summary. Without an invoice it shows only
     * the country picker.
     */
    private fun renderChangedViews() {
        if (binding.invoiceCheckbox.isChecked) {
            if (viewModel.invoice.anyDataNotFilled(viewModel.selectedInvoiceType)) {
                renderForm()
            } else {
                renderInfoList()
            }
        } else {
            showCountryPicker(true)
        }
    }

    /**
     * Maps the checked radio to selectedInvoiceType. BUSINESS forces and locks the invoice
     * checkbox on; PRIVATE unlocks it and clears it. When neither radio is checked, the type and
     * checkbox stay as they were.
     */
    private fun renderTypeDependentViews(reload: Boolean? = false) {
        when {
            binding.companyChoice.isChecked -> {
                viewModel.selectedInvoiceType = InvoiceType.BUSINESS
                binding.invoiceCheckbox.isEnabled = false
                binding.invoiceCheckbox.isChecked = true
                expandableDescription.desc3.setText(R.string.invoicing_faq_desc_company)
            }
            binding.privateChoice.isChecked -> {
                binding.invoiceCheckbox.isEnabled = true
                binding.invoiceCheckbox.isChecked = false
                viewModel.selectedInvoiceType = InvoiceType.PRIVATE
                expandableDescription.desc3.setText(R.string.invoicing_faq_desc_private)
            }
        }

        // On reload the checkbox is restored from the view model, overriding the reset above. For
        // example, PRIVATE with wantAnInvoice true ends checked.
        if (reload == true) {
            binding.invoiceCheckbox.isChecked = viewModel.wantAnInvoice
        }

        // Runs after the checkbox is final, so the chosen mode matches its end state.
        renderChangedViews()
    }

    /**
     * Reads the live form. The NIP is kept only for BUSINESS, so a NIP typed before switching to
     * PRIVATE is dropped. It needs a selected spinner item for the Country cast.
     */
    private fun collectFormData() =
        Invoice(
            type = viewModel.selectedInvoiceType,
            name = binding.nameInput.text.toString(),
            address = binding.streetInput.text.toString(),
            postcode = binding.postalCodeInput.text.toString(),
            city = binding.cityInput.text.toString(),
            countryCode = (binding.countryChooser.selectedItem as Country).code,
            nip = if (viewModel.selectedInvoiceType == InvoiceType.BUSINESS) binding.nipInput.text.toString() else null,
            wantInvoice = binding.invoiceCheckbox.isChecked

        )

    /**
     * Checks for empty text only, so a field holding just spaces counts as filled. The NIP is
     * required only for BUSINESS.
     */
    private fun getNotFilledInputs(): List<OlxTextInputLayout> {
        val notFilledFields = mutableListOf<OlxTextInputLayout>()
        if (binding.nameInput.text.isNullOrEmpty()) {
            notFilledFields.add(binding.nameLayout)
        }
        if (binding.streetInput.text.isNullOrEmpty()) {
            notFilledFields.add(binding.streetLayout)
        }
        if (binding.postalCodeInput.text.isNullOrEmpty()) {
            notFilledFields.add(binding.postalCodeLayout)
        }
        if (binding.cityInput.text.isNullOrEmpty()) {
            notFilledFields.add(binding.cityLayout)
        }
        if (binding.nipInput.text.isNullOrEmpty() &&
            viewModel.selectedInvoiceType == InvoiceType.BUSINESS
        ) {
            notFilledFields.add(binding.nipLayout)
        }
        return notFilledFields
    }

    /**
     * Sent through the parent fragment, and a no-op when there is none. The listener must use the
     * same key, which also equals RESULT_PAY_BUTTON_ENABLED.
     */
    private fun setSubmitButtonEnabled(
        isPayEnabled: Boolean
    ) {
        parentFragment?.setFragmentResult(requestKey = "isPayButtonEnabled", result = bundleOf("isPayButtonEnabled" to isPayEnabled))
    }

    /**
     * Each watcher clears its own layout's error after any edit, undoing the required-field marks
     * from validateForm.
     */
    private fun setUpInputs() {
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.nameLayout.error = null
            }
        })

        binding.streetInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.streetLayout.error = null
            }
        })

        binding.streetInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.streetLayout.error = null
            }
        })

        binding.postalCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.postalCodeLayout.error = null
            }
        })

        binding.cityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.cityLayout.error = null
            }
        })

        binding.nipInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.nipLayout.error = null
            }
        })
    }

    /**
     * The checkbox starts disabled. If the stored type is neither BUSINESS nor PRIVATE, both
     * radios end unchecked and only reload and renderChangedViews act.
     */
    private fun setupViews(reload: Boolean) {
        binding.invoiceCheckbox.isEnabled = false
        binding.companyChoice.isChecked = viewModel.invoice.type == InvoiceType.BUSINESS
        binding.privateChoice.isChecked = viewModel.invoice.type == InvoiceType.PRIVATE

        renderTypeDependentViews(reload = reload)
    }

    /**
     * Both collectors are tied to the view lifecycle. They pause below STARTED and stop when the
     * view is destroyed.
     */
    private fun observeInvoicingData() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.invoicingCountries.collect {
                // Null country lists are ignored, so the spinner stays without an adapter until
                // real data arrives.
                it?.let {
                    setupCountryChooser(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { uiState ->
                handleUiState(uiState)
            }
        }
    }

    /**
     * The flag selects the mode, not visibility; the picker is shown either way. With true (no
     * invoice), pay is enabled, the form is hidden and the spinner shows
     * selectedCountryStandalone. With false (form mode), pay is disabled, the form is shown and
     * the spinner shows the invoice's country.
     */
    private fun showCountryPicker(show: Boolean) {
        setSubmitButtonEnabled(show)
        binding.infoFilledList.content.isVisible = false
        binding.invoiceFormGroup.isVisible = !show
        binding.countryChooser.isVisible = true
        binding.countryLabel.isVisible = true
        if (show) {
            binding.countryChooser.setSelection(viewModel.getCountryIndex(viewModel.selectedCountryStandalone?.code))
        } else {
            binding.countryChooser.setSelection(viewModel.getCountryIndex(viewModel.invoice.countryCode))
        }
    }

    private fun hideCountryPicker() {
        binding.countryChooser.isVisible = false
        binding.countryLabel.isVisible = false
    }

    /**
     * A fresh adapter and listener are installed on each countries emission.
     */
    private fun setupCountryChooser(invoicingCountries: InvoicingCountries) {
        binding.countryChooser.apply {
            val adapter = FilterStatusAdapter(requireContext(), invoicingCountries)
            setAdapter(adapter)
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only outside form mode is the pick stored as the standalone country. In form
                    // mode the country is read straight from the spinner when data is collected.
                    if (!binding.invoiceFormGroup.isVisible) {
                        viewModel.selectedCountryStandalone = invoicingCountries.countries[position]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            )
        }
    }

    /**
     * Overload without arguments that only registers the listeners; setupViews(reload) is the one
     * that applies loaded data.
     */
    private fun setupViews() {
        binding.sellerTypeChoiceGroup.setOnCheckedChangeListener { _, _ ->
            renderTypeDependentViews()
        }
        binding.invoiceCheckbox.setOnCheckedChangeListener { _, _ ->
            renderChangedViews()
        }
    }

    /**
     * Maps view-model states to the loading indicator, the content container and error feedback.
     */
    private fun handleUiState(uiState: UiState) {
        when (uiState) {
            is UiState.Success -> {
                binding.invoiceContentContainer.isVisible = true
                binding.invoiceLoading.isVisible = false
                // Hidden before setupViews rebuilds the mode, so the onItemSelected guard sees the
                // form as not visible until renderForm shows it.
                binding.invoiceFormGroup.isVisible = false
                setupViews(uiState.reload)
            }
            is UiState.Loading -> {
                binding.invoiceLoading.isVisible = true
                binding.invoiceContentContainer.isVisible = false
            }
            is UiState.Error -> {
                binding.invoiceLoading.isVisible = false
                // UnprocessableEntity gets the update-required alert instead of a snackbar.
                if (uiState.error is NetworkException.UnprocessableEntity) {
                    showUpdateRequiredAlert()
                } else {
                    showErrorSnackbar(uiState.error)
                }
            }
            is UiState.ErrorMessage -> {
                binding.invoiceLoading.isVisible = false
                // Falls back to the generic message when the server sent none.
                showErrorSnackbar(uiState.message ?: getString(R.string.something_went_wrong))
            }
            is UiState.FormError -> {
                binding.invoiceLoading.isVisible = false
                // Server field errors go to their input layouts and unknown keys are dropped. Each
                // match requests focus, so the last matched entry ends focused.
                uiState.formErrors.entries.forEach { (key, value) ->
                    mapToTextInputLayout(key)?.apply {
                        error = value
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Server field names map to layouts: first_name to the name field, and both city and city_id
     * to the city field.
     */
    private fun mapToTextInputLayout(fieldName: String): TextInputLayout? {
        return when (fieldName) {
            "first_name" -> binding.nameLayout
            "address" -> binding.streetLayout
            "postcode" -> binding.postalCodeLayout
            "city", "city_id" -> binding.cityLayout
            "nip" -> binding.nipLayout
            else -> null
        }
    }

    /**
     * With the form visible, the invoice comes from the typed fields. Otherwise it uses the stored
     * values with the spinner's current country and the checkbox state. So in summary mode a
     * BUSINESS invoice resends its stored name, address and NIP unchanged.
     */
    fun collectAndSendData() {
        val invoiceFromUi = Invoice(
            type = viewModel.selectedInvoiceType,
            name = viewModel.invoice.name,
            address = viewModel.invoice.address,
            postcode = viewModel.invoice.postcode,
            city = viewModel.invoice.city,
            countryCode = (binding.countryChooser.selectedItem as Country).code,
            nip = if (viewModel.selectedInvoiceType == InvoiceType.BUSINESS) viewModel.invoice.nip else null,
            wantInvoice = binding.invoiceCheckbox.isChecked
        )
        val invoice = when (binding.invoiceFormGroup.isVisible) {
            true -> collectFormData()
            else -> invoiceFromUi
        }
        // Stored before sending so a later Success with reload restores the checkbox in
        // renderTypeDependentViews.
        viewModel.wantAnInvoice = binding.invoiceCheckbox.isChecked
        viewModel.sendInvoiceData(invoice)
    }

    /**
     * Watchers and listeners are set before the flows are collected, so they are in place when the
     * first Success state runs setupViews(reload).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpInputs()
        setupViews()
        observeInvoicingData()
    }

    companion object {
        /**
         * Key and bundle key for the pay-button enablement result sent by setSubmitButtonEnabled.
         */
        const val RESULT_PAY_BUTTON_ENABLED = "isPayButtonEnabled"
    }
}
