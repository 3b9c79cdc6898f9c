/*
 * Shows an editable invoice form, drives it from InvoiceViewModel's state stream and answers that
 * view model's one-shot events. Rendered states toggle the loading and content views, fill the
 * inputs and put server field errors on their layouts. Click handlers only send requests to the
 * view model; the typed values reach it when a CollectData event arrives and collectData turns the
 * widgets into an updated Invoice for updateInvoice or saveInvoice. DataUpdated opens the location
 * chooser, whose result returns through onActivityResult to updateLocation. InvoiceSaved notifies
 * the activity-scoped InvoiceStatusViewModel and shows a confirmation snackbar.
 */
package com.syletia.olx.monetization.presentation.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.textfield.TextInputLayout
import com.norravia.common.extensions.viewBinding
import com.norravia.common.model.Location
import com.norravia.navigation.ErrorIntents
import com.norravia.ui.widget.Snackbar
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.InvoiceFragmentBinding
import com.syletia.olx.monetization.domain.model.Invoice
import com.syletia.olx.monetization.presentation.common.showError
import com.syletia.olx.monetization.presentation.common.showMessage
import com.syletia.olx.monetization.presentation.invoice.viewmodel.InvoiceViewModel
import com.syletia.olx.monetization.ui.common.BaseFragment
import com.syletia.olx.monetization.ui.common.invoice.InvoiceStatusViewModel
import com.syletia.olx.monetization.ui.common.invoice.InvoiceTypeMapper

@Keep
class InvoiceFragment : BaseFragment(R.layout.invoice_fragment) {

    /**
     * Scoped to this fragment, so the form's state lives only as long as this screen.
     */
    private val viewModel: InvoiceViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments in the same activity can observe that an
     * invoice was saved.
     */
    private val invoiceStatusViewModel: InvoiceStatusViewModel by activityViewModels()
    /**
     * Used by the render, event and listener callbacks, all of which run while the fragment's view
     * exists.
     */
    private val binding: InvoiceFragmentBinding by viewBinding(InvoiceFragmentBinding::bind)

    /**
     * Text watchers go on once per created view; they clear field errors and do not depend on the
     * view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpInputs()
    }

    /**
     * Runs after onViewCreated, so the binding is ready before the first state is rendered. The
     * observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        viewModel.events.observe(viewLifecycleOwner) { onEvent(it) }
    }

    /**
     * Only a successful result for LOCATION_REQUEST is used; a cancelled chooser, null data or an
     * intent without the location extra leaves the view model unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.getParcelableExtra<Location?>(RESULT_LOCATION_OBJECT)?.let { location -> viewModel.updateLocation(location) }
            }
        }
    }

    /**
     * Each spinner is hidden when its option list is empty and is selected by the index of the
     * stored value, e.g. prefixes ["A","B"] with companyName "B" selects 1; indexOf yields -1 when
     * the stored value is null or not listed. The setText calls also fire the watchers from
     * setUpInputs, which clears those fields' errors.
     */
    private fun fillForm(invoiceData: Invoice) {
        binding.invoiceFirstName.setText(invoiceData.firstName)
        binding.invoiceLastName.setText(invoiceData.lastName)
        binding.invoiceEmail.setText(invoiceData.email)
        binding.invoicePhone.setText(invoiceData.phone)
        binding.invoiceLocation.setText(invoiceData.cityName)
        binding.invoiceAddress.setText(invoiceData.address)

        // The company name is the prefix spinner's selected item, while the free text goes to
        // companyExtraInfo; collectData reads them back with the same pairing.
        binding.invoiceCompanyNamePrefix.apply {
            isVisible = invoiceData.companyData.options.prefixes.isNotEmpty()
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, invoiceData.companyData.options.prefixes).apply {
                setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            }
            setSelection(invoiceData.companyData.options.prefixes.indexOf(invoiceData.companyData.companyName))
        }
        binding.invoiceCompanyName.setText(invoiceData.companyData.companyExtraInfo)

        binding.invoiceVatNoPrefix.apply {
            isVisible = invoiceData.businessPartyIdentity.options.prefixes.isNotEmpty()
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, invoiceData.businessPartyIdentity.options.prefixes).apply {
                setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            }
            setSelection(invoiceData.businessPartyIdentity.options.prefixes.indexOf(invoiceData.businessPartyIdentity.identityName))
        }
        binding.invoiceVatNo.setText(invoiceData.businessPartyIdentity.identityValue)

        // Registration data spans two prefix spinners, a text field and a postfix spinner; the
        // pairing of spinner to field here must match the one in collectData.
        binding.invoiceRegistrationNoPrefix1.apply {
            isVisible = invoiceData.registrationDetails.options.firstPrefixes.isNotEmpty()
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, invoiceData.registrationDetails.options.firstPrefixes).apply {
                setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            }
            setSelection(invoiceData.registrationDetails.options.firstPrefixes.indexOf(invoiceData.registrationDetails.commercialRegisterNumber))
        }
        binding.invoiceRegistrationNoPrefix2.apply {
            isVisible = invoiceData.registrationDetails.options.secondPrefixes.isNotEmpty()
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, invoiceData.registrationDetails.options.secondPrefixes).apply {
                setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            }
            setSelection(invoiceData.registrationDetails.options.secondPrefixes.indexOf(invoiceData.registrationDetails.locationForCommercialRegister))
        }
        binding.invoiceRegistrationNo.setText(invoiceData.registrationDetails.commercialRegisterNumberRegon)
        binding.invoiceRegistrationNoPostfix.apply {
            isVisible = invoiceData.registrationDetails.options.postfixes.isNotEmpty()
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, invoiceData.registrationDetails.options.postfixes).apply {
                setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            }
            setSelection(invoiceData.registrationDetails.options.postfixes.indexOf(invoiceData.registrationDetails.identityNumber))
        }
    }

    /**
     * Builds a copy of the given invoice with the user's current input. The name, email, phone and
     * address come from the text fields, and the postcode is carried over unchanged. cityName is
     * never read from the location field, so the city comes only from the incoming invoice.
     */
    private fun collectData(invoice: Invoice, isCollectBusinessPart: Boolean): Invoice {
        val firstName = binding.invoiceFirstName.text.toString()
        val lastName = binding.invoiceLastName.text.toString()
        val email = binding.invoiceEmail.text.toString()
        val phone = binding.invoicePhone.text.toString()
        val address = binding.invoiceAddress.text.toString()

        return invoice.copy(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone,
            postcode = invoice.postcode,
            address = address,
        ).let {
            // selectedItem is null when a spinner has no items, so an empty or hidden option list
            // yields a null field rather than an empty string.
            if (isCollectBusinessPart) {
                it.copy(
                    companyData = it.companyData.copy(
                        companyName = binding.invoiceCompanyNamePrefix.selectedItem?.toString(),
                        companyExtraInfo = binding.invoiceCompanyName.text.toString()
                    ),
                    businessPartyIdentity = it.businessPartyIdentity.copy(
                        identityName = binding.invoiceVatNoPrefix.selectedItem?.toString(),
                        identityValue = binding.invoiceVatNo.text.toString()
                    ),
                    registrationDetails = it.registrationDetails.copy(
                        commercialRegisterNumber = binding.invoiceRegistrationNoPrefix1
                            .selectedItem
                            ?.toString(),
                        locationForCommercialRegister = binding.invoiceRegistrationNoPrefix2
                            .selectedItem
                            ?.toString(),
                        commercialRegisterNumberRegon = binding.invoiceRegistrationNo.text.toString(),
                        identityNumber = binding.invoiceRegistrationNoPostfix
                            .selectedItem
                            ?.toString()
                    )
                )
            } else {
                // Without the business part, every company, identity and registration field is
                // explicitly nulled, so values from an earlier business invoice are not sent
                // along.
                it.copy(
                    companyData = it.companyData.copy(
                        companyName = null,
                        companyExtraInfo = null,
                    ),
                    businessPartyIdentity = it.businessPartyIdentity.copy(
                        identityName = null,
                        identityValue = null,
                    ),
                    registrationDetails = it.registrationDetails.copy(
                        commercialRegisterNumber = null,
                        locationForCommercialRegister = null,
                        commercialRegisterNumberRegon = null,
                        identityNumber = null
                    )
                )
            }
        }
    }

    /**
     * Maps an error key from a FormError state to the layout that shows it. Both "city_id" and
     * "city" land on the location field, and an unknown key returns null, so render skips that
     * error.
     */
    private fun mapToTextInputLayout(fieldName: String): TextInputLayout? {
        return when (fieldName) {
            "company_name" -> binding.invoiceCompanyNameLayout
            "first_name" -> binding.invoiceFirstNameLayout
            "last_name" -> binding.invoiceLastNameLayout
            "nip" -> binding.invoiceVatNoLayout
            "email" -> binding.invoiceEmailLayout
            "regon" -> binding.invoiceRegistrationNoLayout
            "phone" -> binding.invoicePhoneLayout
            "city_id", "city" -> binding.invoiceLocationLayout
            "address" -> binding.invoiceAddressLayout
            else -> null
        }
    }

    /**
     * CollectData events take the invoice from the event and overlay the current widget contents,
     * so the view model receives what is on screen, not its own last copy.
     */
    private fun onEvent(viewEvent: InvoiceViewModel.ViewEvent) {
        when (viewEvent) {
            is InvoiceViewModel.ViewEvent.CollectDataForLocation -> {
                // The current form contents go to updateInvoice; the location chooser itself is
                // opened only when DataUpdated arrives.
                val data = collectData(viewEvent.invoice, viewEvent.isCollectBusinessPart)
                viewModel.updateInvoice(data)
            }
            is InvoiceViewModel.ViewEvent.CollectDataForSaving -> {
                val data = collectData(viewEvent.invoice, viewEvent.isCollectBusinessPart)
                viewModel.saveInvoice(invoice = data)
            }
            InvoiceViewModel.ViewEvent.DataUpdated -> {
                // With no attached context the chooser is not started and the event is dropped.
                context?.let {
                    val intent = ErrorIntents.createLocationChooserIntent(it)
                    startActivityForResult(intent, LOCATION_REQUEST)
                }
            }
            // The shared status is updated before the view check, so the save is reported even if
            // the view is already gone; only the snackbar needs a view.
            InvoiceViewModel.ViewEvent.InvoiceSaved -> {
                invoiceStatusViewModel.notifyInvoiceSaved()
                val view = view ?: return
                Snackbar.make(
                    view,
                    -1,
                    message = getString(R.string.changes_saved)
                ).show()
            }
        }
    }

    /**
     * check() runs after render has installed the selector listener, so if it changes the checked
     * button, RadioGroup calls that listener and the id goes to setInvoiceType.
     */
    private fun prepareAndFillForm(viewState: InvoiceViewModel.ViewState.Success) {
        binding.invoiceTypeSelector.check(InvoiceTypeMapper.toRadioButtonId(viewState.data.invoiceType))

        with(binding) {
            // The address title and hint come from the state, so they follow the selected invoice
            // type instead of being fixed in the layout.
            invoiceAddressTitle.text = viewState.addressTitle
            invoiceAddress.hint = viewState.addressHint
            fillForm(viewState.data)
            // Visibility of the business fields follows showBusinessPart, which hides only the
            // views; whether they are collected depends on the flag carried by the CollectData
            // event.
            invoiceBusinessGroup.isVisible = viewState.showBusinessPart
        }
    }

    /**
     * Loading hides the content, while Submitting shows the spinner over the still-visible form.
     * The error states only hide the spinner and leave the content as it was.
     */
    private fun render(viewState: InvoiceViewModel.ViewState) {
        when (viewState) {
            InvoiceViewModel.ViewState.Loading -> {
                binding.invoiceLoading.visibility = View.VISIBLE
                binding.invoiceContentContainer.visibility = View.GONE
            }
            is InvoiceViewModel.ViewState.Success -> {
                // Listeners are set again on every Success render; each setter replaces the
                // previous listener, so repeated renders do not stack handlers.
                setSubmitButton()
                setLocationChooser()
                setTypeSelector()
                binding.invoiceLoading.visibility = View.GONE
                binding.invoiceContentContainer.visibility = View.VISIBLE
                with(binding.invoiceSubmit) {
                    // The submit button's enabled state is taken from the view model on every
                    // Success render.
                    isEnabled = viewState.isCtaEnabled
                }
                prepareAndFillForm(viewState = viewState)
            }
            // The content container stays visible here, so the user still sees the form while the
            // save is in progress.
            InvoiceViewModel.ViewState.Submitting -> {
                binding.invoiceLoading.visibility = View.VISIBLE
            }
            is InvoiceViewModel.ViewState.Error -> {
                binding.invoiceLoading.visibility = View.GONE
                // Error hands the whole error to the shared showError helper, while ErrorMessage
                // shows only text.
                showError(
                    fragment = this,
                    error = viewState.error,
                )
            }
            is InvoiceViewModel.ViewState.ErrorMessage -> {
                binding.invoiceLoading.visibility = View.GONE
                showMessage(
                    fragment = this,
                    message = viewState.message ?: getString(R.string.something_went_wrong)
                )
            }
            is InvoiceViewModel.ViewState.FormError -> {
                binding.invoiceLoading.visibility = View.GONE
                // Every mapped error is set and focused in turn, so focus ends on the last mapped
                // entry in the map's iteration order. Errors stay until the field's text changes.
                for (entry in viewState.formErrors) {
                    mapToTextInputLayout(entry.key)?.run {
                        error = entry.value
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * The click only asks the view model; the chooser opens after the DataUpdated event that
     * follows the collected form data.
     */
    private fun setLocationChooser() {
        binding.invoiceLocation.setOnClickListener {
            viewModel.requestLocation()
        }
    }

    /**
     * Saving goes through requestSaveData, and the view model answers with CollectDataForSaving
     * before anything is saved.
     */
    private fun setSubmitButton() {
        binding.invoiceSubmit.setOnClickListener {
            viewModel.requestSaveData()
        }
    }

    private fun setTypeSelector() {
        // The checked radio button id is passed unchanged; mapping it to an invoice type is left
        // to the view model.
        binding.invoiceTypeSelector.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setInvoiceType(checkedId)
        }
    }

    /**
     * Each watcher clears its layout's error after any text change, typed or set by code. The
     * location field is filled only by code, so a new city name from the chooser also clears its
     * error.
     */
    private fun setUpInputs() {
        binding.invoiceFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceFirstNameLayout.error = null
            }
        })

        binding.invoiceLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceLastNameLayout.error = null
            }
        })

        binding.invoiceEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceEmailLayout.error = null
            }
        })

        binding.invoicePhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoicePhoneLayout.error = null
            }
        })

        binding.invoiceLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceLocationLayout.error = null
            }
        })

        binding.invoiceAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceAddressLayout.error = null
            }
        })

        binding.invoiceCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceCompanyNameLayout.error = null
            }
        })

        binding.invoiceVatNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceVatNoLayout.error = null
            }
        })

        binding.invoiceRegistrationNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.invoiceRegistrationNoLayout.error = null
            }
        })
    }

    companion object {
        /**
         * Request code shared by startActivityForResult in onEvent and the check in
         * onActivityResult.
         */
        private const val LOCATION_REQUEST = 3543

        /**
         * Extra key under which the chooser's result intent carries the selected Location.
         */
        private const val RESULT_LOCATION_OBJECT = "location"
    }
}
