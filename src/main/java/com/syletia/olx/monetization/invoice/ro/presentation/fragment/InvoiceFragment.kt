/*
 * Shows an invoicing-details form, fills it from the view model's state and sends the user's input
 * back when the view model asks for it. render draws each UiState, and onEvent handles one-off
 * events. For the two Collect events, the fragment reads the current inputs into a copy of the
 * supplied invoice and returns it through a view-model callback, so typed values reach the view
 * model only by this round trip. A location is picked in a separate activity started through the
 * result launcher, and the chosen value goes straight to the view model. Text watchers clear field
 * errors as the user edits, and the address watcher also sets the submit button's enabled state.
 */
package com.syletia.olx.monetization.invoice.ro.presentation.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.location.Location
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.view.OlxSnackbar
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.NetworkException
import com.syletia.olx.monetization.databinding.InvoiceFragmentBinding
import com.syletia.olx.monetization.invoice.ro.model.Invoice
import com.syletia.olx.monetization.invoice.ro.presentation.viewmodel.InvoiceStatusViewModel
import com.syletia.olx.monetization.invoice.ro.presentation.viewmodel.InvoiceViewModel
import com.syletia.olx.monetization.invoice.ro.presentation.viewmodel.toId
import com.syletia.olx.monetization.presentation.common.showErrorSnackbar
import com.syletia.olx.monetization.presentation.common.showUpdateRequiredAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt-injected fragment inflating invoice_fragment. InvoiceViewModel is scoped to this fragment,
 * and InvoiceStatusViewModel to the host activity, so the status instance is shared with anything
 * else in that activity that obtains it.
 */
@AndroidEntryPoint
class InvoiceFragment @Inject constructor() : Hilt_InvoiceFragment(R.layout.invoice_fragment) {
    private val viewModel by viewModels<InvoiceViewModel>()
    private val invoiceStatusViewModel by activityViewModels<InvoiceStatusViewModel>()
    private val binding by viewBinding(InvoiceFragmentBinding::bind)

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment reaches the created state. GoToLocationSelection launches it, and its result
     * comes back here.
     */
    private val locationChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val location = result.data?.let { data ->
                IntentCompat.getParcelableExtra(
                    data,
                    "location",
                    Location::class.java
                )
            }
            // A result without data, or without a "location" extra, is dropped, so
            // onLocationChosen is never called with null.
            if (location != null) {
                viewModel.onLocationChosen(location)
            }
        }

    /**
     * Builds a new invoice from the one passed in, overwriting contact fields with the current
     * text. Because copy keeps every field it is not given, ids, type and field metadata survive
     * unchanged.
     */
    private fun collectData(invoice: Invoice, collectBusinessPart: Boolean) = invoice.let {
        // cityId is passed through as is: the location field's text is never read back, so the
        // city changes only via onLocationChosen.
        it.copy(
            firstName = binding.invoiceFirstName.text.toString(),
            lastName = binding.invoiceLastName.text.toString(),
            phone = binding.invoicePhone.text.toString(),
            email = binding.invoiceEmail.text.toString(),
            address = binding.invoiceAddress.text.toString(),
            cityId = it.cityId,
        )
    }.let {
        // When collectBusinessPart is true, each business value is read from its input, and a
        // spinner prefix is read via selectedItem?.toString(), which yields null when nothing is
        // selected. When it is false, every business prefix, value and postfix becomes null while
        // the metadata is kept.
        if (collectBusinessPart) {
            it.copy(
                companyName = it.companyName.copy(
                    prefix = binding.invoiceCompanyNamePrefix.selectedItem?.toString(),
                    value = binding.invoiceCompanyName.text.toString(),
                ),
                vatNo = it.vatNo.copy(
                    prefix = binding.invoiceVatNoPrefix.selectedItem?.toString(),
                    value = binding.invoiceVatNo.text.toString(),
                ),
                registrationNo = it.registrationNo.copy(
                    prefix1 = binding.invoiceRegistrationNoPrefix1.selectedItem?.toString(),
                    prefix2 = binding.invoiceRegistrationNoPrefix2.selectedItem?.toString(),
                    value = binding.invoiceRegistrationNo.text.toString(),
                    postfix = binding.invoiceRegistrationNoPostfix.selectedItem?.toString(),
                )
            )
        } else {
            // Business fields are cleared when not collected
            it.copy(
                companyName = it.companyName.copy(prefix = null, value = null),
                vatNo = it.vatNo.copy(prefix = null, value = null),
                registrationNo = it.registrationNo.copy(
                    prefix1 = null,
                    prefix2 = null,
                    value = null,
                    postfix = null,
                ),
            )
        }
    }

    /**
     * Writes every form field from the invoice. Each setText fires that field's watcher from
     * setUpInputs, so existing field errors are cleared and the address watcher recomputes the
     * submit button.
     */
    private fun fillForm(invoice: Invoice) {
        binding.invoiceFirstName.setText(invoice.firstName)
        binding.invoiceLastName.setText(invoice.lastName)
        binding.invoiceEmail.setText(invoice.email)
        binding.invoicePhone.setText(invoice.phone)
        // Location text is "city, district" when a district exists, else the city alone: city "A",
        // district "B" gives "A, B"; district null gives "A".
        binding.invoiceLocation.setText(
            invoice.district?.let { "${invoice.city}, $it" } ?: invoice.city
        )
        binding.invoiceAddress.setText(invoice.address)

        // A prefix spinner is hidden when its metadata list is empty, but it still gets an adapter
        // over that empty list.
        binding.invoiceCompanyNamePrefix.isVisible = invoice.companyName.metadata.prefixes.isNotEmpty()
        binding.invoiceCompanyNamePrefix.adapter = ArrayAdapter(
            binding.invoiceCompanyNamePrefix.context,
            android.R.layout.simple_spinner_item,
            invoice.companyName.metadata.prefixes,
        ).also { it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item) }
        // indexOf gives -1 when the stored prefix is null or not among the options.
        binding.invoiceCompanyNamePrefix.setSelection(invoice.companyName.metadata.prefixes.indexOf(invoice.companyName.prefix))
        binding.invoiceCompanyName.setText(invoice.companyName.value)

        binding.invoiceVatNoPrefix.isVisible = invoice.vatNo.metadata.prefixes.isNotEmpty()
        binding.invoiceVatNoPrefix.adapter = ArrayAdapter(
            binding.invoiceVatNoPrefix.context,
            android.R.layout.simple_spinner_item,
            invoice.vatNo.metadata.prefixes,
        ).also { it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item) }
        binding.invoiceVatNoPrefix.setSelection(invoice.vatNo.metadata.prefixes.indexOf(invoice.vatNo.prefix))
        binding.invoiceVatNo.setText(invoice.vatNo.value)

        // The registration number has three selectors, each shown only when its own metadata list
        // is non-empty, independently of the others.
        binding.invoiceRegistrationNoPrefix1.isVisible = invoice.registrationNo.metadata.prefixes1.isNotEmpty()
        binding.invoiceRegistrationNoPrefix2.isVisible = invoice.registrationNo.metadata.prefixes2.isNotEmpty()
        binding.invoiceRegistrationNoPostfix.isVisible = invoice.registrationNo.metadata.postfixes.isNotEmpty()
        binding.invoiceRegistrationNoPrefix1.adapter = ArrayAdapter(
            binding.invoiceRegistrationNoPrefix1.context,
            android.R.layout.simple_spinner_item,
            invoice.registrationNo.metadata.prefixes1,
        ).also { it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item) }
        binding.invoiceRegistrationNoPrefix1.setSelection(invoice.registrationNo.metadata.prefixes1.indexOf(invoice.registrationNo.prefix1))
        binding.invoiceRegistrationNoPrefix2.adapter = ArrayAdapter(
            binding.invoiceRegistrationNoPrefix2.context,
            android.R.layout.simple_spinner_item,
            invoice.registrationNo.metadata.prefixes2,
        ).also { it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item) }
        binding.invoiceRegistrationNoPrefix2.setSelection(invoice.registrationNo.metadata.prefixes2.indexOf(invoice.registrationNo.prefix2))
        binding.invoiceRegistrationNo.setText(invoice.registrationNo.value)
        binding.invoiceRegistrationNoPostfix.adapter = ArrayAdapter(
            binding.invoiceRegistrationNoPostfix.context,
            android.R.layout.simple_spinner_item,
            invoice.registrationNo.metadata.postfixes,
        ).also { it.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item) }
        binding.invoiceRegistrationNoPostfix.setSelection(invoice.registrationNo.metadata.postfixes.indexOf(invoice.registrationNo.postfix))
    }

    /**
     * Used as an expression, so every branch must yield Unit. The two Collect events differ only
     * in which view-model callback receives the collected invoice.
     */
    private fun onEvent(event: InvoiceViewModel.UiEvent) = when (event) {
        is InvoiceViewModel.UiEvent.CollectDataForLocation -> {
            val collectedData = collectData(event.invoice, event.collectBusinessPart)
            viewModel.onInvoiceDataCollectedForLocation(collectedData)
        }
        is InvoiceViewModel.UiEvent.CollectDataForSaving -> {
            val collectedData = collectData(event.invoice, event.collectBusinessPart)
            viewModel.onInvoiceDataCollectedForSaving(collectedData)
        }
        is InvoiceViewModel.UiEvent.DataSaved -> {
            // The shared status is notified on every save, whatever the validation flag.
            invoiceStatusViewModel.notifyInvoiceStatusUpdated()
            // The confirmation snackbar appears only when validation is false, and not at all if
            // the view is already gone.
            if (!event.validation) {
                view?.let { snackbarView ->
                    OlxSnackbar.make(
                        snackbarView,
                        -1,
                        message = getString(com.norravia.ui.R.string.changes_saved),
                    ).show()
                }
            }
            // Keeps the branch's type Unit, matching the other branches.
            Unit
        }
        // With no context (fragment detached), nothing is launched and the event is lost. The
        // chooser's result returns through locationChooserLauncher.
        InvoiceViewModel.UiEvent.GoToLocationSelection -> context?.let { ctx ->
            locationChooserLauncher.launch(
                Actions.locationChooser(
                    ctx,
                    "location.invoicingScope",
                    false,
                    false,
                    false
                )
            )
        }
    } // exhaustive check thanks to "when"

    /**
     * showBusinessPart controls only the business group's visibility. Whether business fields are
     * read back is decided separately by the Collect events' collectBusinessPart.
     */
    private fun prepareAndFillForm(state: InvoiceViewModel.UiState.Success) {
        // The type listener is already installed by setTypeSelector. RadioGroup.check notifies it
        // only when the checked id changes, so a differing type reaches onTypeChanged during
        // rendering.
        binding.invoiceTypeSelector.check(state.data.type.toId())
        binding.invoiceAddressTitle.setText(state.addressTitle)
        binding.invoiceAddress.setHint(state.addressHint)
        fillForm(state.data)
        binding.invoiceBusinessGroup.isVisible = state.showBusinessPart
    }

    /**
     * Uninitialized leaves the screen untouched. Loading hides the content, while Saving shows the
     * loader over content that stays visible.
     */
    private fun render(state: InvoiceViewModel.UiState) = when (state) {
        InvoiceViewModel.UiState.Uninitialized -> Unit
        InvoiceViewModel.UiState.Loading -> {
            binding.invoiceLoading.isVisible = true
            binding.invoiceContentContainer.isVisible = false
        }
        is InvoiceViewModel.UiState.Success -> {
            // Listeners are re-set on every Success. Each setter replaces the previous listener,
            // so they do not accumulate.
            setSubmitButton()
            setLocationChooser()
            setTypeSelector()
            binding.invoiceLoading.isVisible = false
            binding.invoiceContentContainer.isVisible = true
            binding.warningBanner.isVisible = false
            // Filling the address fires its watcher, which sets the button's enabled state from the
            // address length. The view model's flag is applied on top of that result.
            prepareAndFillForm(state)
            // Example: a 3-character address has disabled the button, so it stays disabled even if
            // isCtaEnabled is true. A 10-character address with isCtaEnabled false is also
            // disabled. Only both true enables it.
            binding.invoiceSubmitButton.isEnabled = state.isCtaEnabled && binding.invoiceSubmitButton.isEnabled
            Unit
        }
        InvoiceViewModel.UiState.Saving -> {
            binding.invoiceLoading.isVisible = true
        }
        is InvoiceViewModel.UiState.Error -> {
            binding.invoiceLoading.isVisible = false
            // The error branches hide any banner left from an earlier state.
            binding.warningBanner.isVisible = false
            // UnprocessableEntity is treated as needing an app update; any other error goes to the
            // generic snackbar.
            if (state.error is NetworkException.UnprocessableEntity) {
                showUpdateRequiredAlert()
            } else {
                showErrorSnackbar(state.error)
            }
        }
        is InvoiceViewModel.UiState.ErrorMessage -> {
            binding.invoiceLoading.isVisible = false
            binding.warningBanner.isVisible = false
            // A null message falls back to the generic string.
            showErrorSnackbar(state.message ?: getString(com.norravia.ui.R.string.something_went_wrong))
        }
        is InvoiceViewModel.UiState.FormError -> {
            binding.invoiceLoading.isVisible = false
            // Any earlier banner is hidden first, so only this state's bannerMessage, if any,
            // stays visible.
            binding.warningBanner.isVisible = false
            // Field names without a layout in mapToTextInputLayout are ignored. With several
            // errors, each field requests focus in turn, so the last mapped one holds it.
            state.formErrors.forEach { (fieldName, error) ->
                mapToTextInputLayout(fieldName)?.apply {
                    this.error = error
                    this.requestFocus()
                }
            }
            // A null or empty message shows no banner.
            state.bannerMessage?.let { message ->
                if (message.isNotEmpty()) {
                    showWarningBanner(message)
                }
            }
            Unit
        }
        is InvoiceViewModel.UiState.WarningBanner -> {
            // Only the loader is hidden; content visibility and field errors stay as they were.
            binding.invoiceLoading.isVisible = false
            showWarningBanner(state.message)
        }
    }

    /**
     * Maps error field keys to input layouts. "city" and "city_id" both point to the location
     * field, and any other key yields null.
     */
    private fun mapToTextInputLayout(fieldName: String) = when (fieldName) {
        "first_name" -> binding.invoiceFirstNameLayout
        "last_name" -> binding.invoiceLastNameLayout
        "email" -> binding.invoiceEmailLayout
        "phone" -> binding.invoicePhoneLayout
        "city", "city_id" -> binding.invoiceLocationLayout
        "address" -> binding.invoiceAddressLayout
        "company_name" -> binding.invoiceCompanyNameLayout
        "nip" -> binding.invoiceVatNoLayout
        "regon" -> binding.invoiceRegistrationNoLayout
        else -> null
    }

    /**
     * Clicking the location field only notifies the view model, which answers with
     * GoToLocationSelection to open the chooser.
     */
    private fun setLocationChooser() {
        binding.invoiceLocation.setOnClickListener {
            viewModel.onLocationChooseClicked()
        }
    }

    /**
     * The click only asks to save; the view model then requests the inputs via
     * CollectDataForSaving.
     */
    private fun setSubmitButton() {
        binding.invoiceSubmitButton.setOnClickListener {
            viewModel.onSaveInvoiceDataClicked()
        }
    }

    /**
     * Passes the raw checked view id; the view model is left to map it to an invoice type.
     */
    private fun setTypeSelector() {
        binding.invoiceTypeSelector.setOnCheckedChangeListener { _, checkedId ->
            viewModel.onTypeChanged(checkedId)
        }
    }

    /**
     * Runs once per view creation. Each watcher clears its layout's error on any text change,
     * including programmatic setText from fillForm.
     */
    private fun setUpInputs() {
        binding.invoiceFirstName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceFirstNameLayout.error = null
                }
            }
        )
        binding.invoiceLastName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceLastNameLayout.error = null
                }
            }
        )
        binding.invoiceEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceEmailLayout.error = null
                }
            }
        )
        binding.invoicePhone.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoicePhoneLayout.error = null
                }
            }
        )
        binding.invoiceLocation.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceLocationLayout.error = null
                }
            }
        )
        binding.invoiceAddress.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Example: "abcd" (4 characters) shows the too-short error and disables the
                // button; "abcde" (5) clears the error and enables it.
                override fun afterTextChanged(s: Editable?) {
                    // Address needs at least 5 characters before the form can be submitted
                    if (s.isNullOrEmpty() || s.length < 5) {
                        binding.invoiceAddressLayout.error = getString(com.norravia.ui.R.string.multipay_invoice_address_error_too_short)
                        binding.invoiceSubmitButton.isEnabled = false
                    } else {
                        binding.invoiceAddressLayout.error = null
                        binding.invoiceSubmitButton.isEnabled = true
                    }
                }
            }
        )
        binding.invoiceCompanyName.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceCompanyNameLayout.error = null
                }
            }
        )
        binding.invoiceVatNo.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceVatNoLayout.error = null
                }
            }
        )
        binding.invoiceRegistrationNo.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.invoiceRegistrationNoLayout.error = null
                }
            }
        )
    }

    /**
     * Makes the banner view visible and draws a warning OlxBanner into it. Success, Error,
     * ErrorMessage and FormError hide it again.
     */
    private fun showWarningBanner(message: String) {
        binding.warningBanner.isVisible = true
        binding.warningBanner.withOlxTheme {
            OlxBanner(
                text = message,
                variant = BannerVariant.WARNING,
                icon = com.norravia.ui.R.drawable.olx_ic_warning,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpInputs()
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiState, ::render)
        collectLatestLifecycleFlow(viewLifecycleOwner, viewModel.uiEvents, ::onEvent)
    }
}
