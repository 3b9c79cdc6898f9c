/*
 * Shows the seller's order confirmation form (address, invoice data, date of birth and bank
 * details) and moves the result back into the activity-wide confirmation state. Two view models
 * are involved: a fragment-scoped one holds the editable form, and a shared activity-scoped one
 * holds the order data, seller type and verification status, with flows mirroring values between
 * them. When the form view model emits "data_ready", the form is merged into the shared data and
 * the activity is told to go to the next step. Analytics events are sent only while the fragment
 * is resumed.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationPersonalDataBinding
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.getImageUrl
import com.norravia.delivery.pl.impl.domain.models.kyc.SellerType
import com.norravia.delivery.pl.impl.extensions.dpTpPx
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI
import com.norravia.delivery.pl.impl.ui.models.getKycTier1Data
import com.norravia.delivery.pl.impl.ui.models.toDomain
import com.norravia.delivery.pl.impl.ui.overview.details.SellerTakeRateInfoBottomSheet
import com.norravia.delivery.pl.impl.utils.FormValidationException
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R
import com.norravia.ui.view.OlxErrorActivity
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfirmOrderPersonalDetailsFragment : Hilt_ConfirmOrderPersonalDetailsFragment() {
    companion object {
        private const val EVENT_ERROR_TYPE_KEY = "error_type"
        /**
         * Event name sent when verification status requires the tier 1 fields;
         * additionalKycTrackingData also matches this key to attach the seller type.
         */
        private const val EVENT_TIER1_DISPLAYED =
            "delivery_seller_conf_kyc_fields"
        private const val EVENT_CONFIRM_SELECT_POINT = "delivery_seller_select_point"
        private const val EVENT_DATA_SELLER_TYPE_PRIVATE: String = "private"
        private const val EVENT_DATA_SELLER_TYPE_BUSINESS: String = "company"

        private const val IMAGE_SIZE = 64

        /**
         * The transaction is stored in the arguments under a fixed key, so the fragment can be
         * recreated with the same order.
         */
        fun newInstance(transaction: Transaction) = ConfirmOrderPersonalDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("delivery.seller.transaction", transaction)
            }
        }
    }

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var tracker: Tracker

    /**
     * Shared with the other confirmation steps of the host activity, so writes here are seen by
     * them.
     */
    private val activityViewModel: ConfirmOrderViewModel by activityViewModels()
    private val viewModel: ConfirmOrderPersonalDetailsViewModel by viewModels()
    /**
     * Set true in onResume and false in onPause or after the form is handed off; trackEvent drops
     * every event while it is false.
     */
    var isTrackingEnabled = false
    /**
     * Read once on first use, so a later change to the transaction's payment method is not
     * reflected.
     */
    private val isCashOnDelivery: Boolean by lazy {
        viewModel.transaction.paymentMethod == PaymentMethod.COD
    }

    lateinit var binding: FragmentSellerConfirmationPersonalDataBinding

    /**
     * Keys are field names as they appear in FormValidationException.errors; the map's size of
     * eight is also the count that showFormErrorMessage treats as "every field failed".
     */
    private val validatedFieldLabels = mapOf(
        "firstName" to R.string.dlv_user_firstname,
        "lastName" to R.string.dlv_user_lastname_b,
        "email" to R.string.dlv_user_email,
        "phoneNumber" to R.string.dlv_user_phone,
        "streetName" to R.string.dlv_user_street,
        "streetNumber" to R.string.dlv_user_building_number,
        "postCode" to R.string.dlv_user_zipcode_b,
        "city" to R.string.dlv_user_city_b
    )

    private fun additionalKycTrackingData(data: MutableMap<String, Any>, key: String?) {
        // For example, the bank key with cash on delivery gives false here, so no seller_type is
        // added for that event unless another check matches.
        val willDisplayKyc = listOf(
            key == "delivery_seller_confirmation_bank" && !isCashOnDelivery,
            key == "delivery_seller_confirmation_dob",
            key == EVENT_TIER1_DISPLAYED
        )
        // the seller type is attached only when at least one of the checks holds
        if (willDisplayKyc.any { it }) {
            // If verification status or its seller type is not loaded yet, the map is left
            // unchanged.
            activityViewModel.kycStatus.value?.data?.sellerType?.let {
                data["seller_type"] = when (it) {
                    SellerType.PRIVATE -> EVENT_DATA_SELLER_TYPE_PRIVATE
                    SellerType.BUSINESS -> EVENT_DATA_SELLER_TYPE_BUSINESS
                }
            }
        }
    }

    private fun handleAddressError(throwable: Throwable?) {
        // Null means no error, for example when the flow emits its starting value.
        throwable ?: return

        if (throwable is FormValidationException) {
            trackEvent("delivery_seller_confirmation_submit") {
                // Sends the failing field names as one comma-separated value, for example
                // "email,city".
                it[EVENT_ERROR_TYPE_KEY] = throwable.errors.joinToString(",")
            }
            showFormErrorMessage(throwable)
            return
        }

        // Any error other than a validation one is treated as fatal: the generic error screen is
        // opened and this step's activity is closed.
        requireActivity().apply {
            OlxErrorActivity.start(requireContext(), OlxErrorGeneric())
            finish()
        }
    }

    private fun onHandleEvents(event: String?) {
        event ?: return
        when (event) {
            "data_ready" -> {
                // Builds a new snapshot of the shared data with the form values copied in, instead
                // of changing the current value in place.
                activityViewModel.data.let {
                    activityViewModel.data.value.copy(
                        address = viewModel.addressUI.toDomain(),
                        addressId = viewModel.addressId,
                        invoice = viewModel.pickSellerAddress()?.copy(viewModel.invoiceId),
                        kycData = if (viewModel.kycAccountStatus.value?.isTier1Needed() == true) {
                            viewModel.addressUI.getKycTier1Data()
                        } else {
                            null
                        },
                        iban = viewModel.iban.get().orEmpty()
                    ).let { data ->
                        if (!data.isComplete(
                                isCashOnDelivery,
                                viewModel.sellerTypeIsPrivate.value,
                                viewModel.sellerPrivateInvoiceSelected.value
                            )
                        ) {
                            // Sent before tracking is turned off below; in the opposite order
                            // trackEvent would drop it.
                            trackEvent(EVENT_CONFIRM_SELECT_POINT)
                        }

                        it.value = data
                        // Stops any later events from this screen being tracked while the next
                        // step takes over.
                        isTrackingEnabled = false

                        activityViewModel.triggerEvent("next_step")
                    }
                }
            }

            else -> {
                IllegalStateException("Unhandled event: $event")
            }
        }
    }

    /**
     * Built lazily and kept, so each call to startKycDatePicker reuses this builder. Limits are in
     * UTC to match the picker's UTC-midnight values: if the current year is Y, the latest date
     * allowed is today's day and month in Y-18 and the earliest is the same day in Y-100.
     */
    private val datePicker by lazy {
        val calendar =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis =
                    MaterialDatePicker.todayInUtcMilliseconds()
            }
        val currentYear = calendar[Calendar.YEAR]

        // The calendar is changed in place, so legalYear must be read before the year is set again
        // for firstDate.
        calendar.set(Calendar.YEAR, currentYear - 18)
        val legalYear = calendar.timeInMillis

        // We can't select a firstDate before 100 years ago
        val firstDate = calendar.apply {
            set(Calendar.YEAR, currentYear - 100)
        }.timeInMillis

        val datePicker = MaterialDatePicker.Builder.datePicker()
            // we disable the keyboard input
            .setTheme(R.style.OlxDatePicker).setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTitleText(R.string.dlv_confirm_date_of_birth_hint)

        // The start and end limit the months the calendar shows, while the validators also disable
        // days outside the range within the visible months.
        datePicker.setCalendarConstraints(
            CalendarConstraints.Builder().setStart(firstDate)
                .setEnd(legalYear)
                .setOpenAt(legalYear)
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            DateValidatorPointForward.from(firstDate),
                            DateValidatorPointBackward.before(legalYear)
                        )
                    )
                )
                .build()
        )
        datePicker
    }

    private fun showFormErrorMessage(throwable: FormValidationException) {
        // The branches are checked in order, so when every field fails the "empty form" message is
        // shown rather than the plural one.
        val message = when {
            // all fields error throws a different message.
            throwable.errors.size == validatedFieldLabels.size -> {
                getString(R.string.dlv_confirm_seller_form_error_empty)
            }

            throwable.errors.size > 1 -> {
                getString(R.string.dlv_confirm_seller_form_error_fields)
            }

            // A single error whose field name is not in the map gives null, and no snackbar is
            // shown.
            throwable.errors.size == 1 -> {
                validatedFieldLabels[throwable.errors.first()]
                    ?.let {
                        getString(it)
                            .let { label -> getString(R.string.dlv_confirm_seller_form_error_field, label) }
                    }
            }

            else -> null
        }

        message?.let { error ->
            OlxSnackbar
                .make(
                    requireView(),
                    0,
                    backgroundColorRes = R.color.olx_red_light,
                    message = error
                ).show()
        }
    }

    @VisibleForTesting
    fun setDateOfBirth(selectedTime: Long) {
        // UTC is used because the picker returns midnight UTC in milliseconds; a local zone could
        // move the value to the day before.
        val instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        instance.timeInMillis = selectedTime
        val day = instance[Calendar.DAY_OF_MONTH]
        val month = instance[Calendar.MONTH]
        val year = instance[Calendar.YEAR]

        viewModel.addressUI.apply {
            // Values are zero-padded to two digits, so day 5 becomes "05" and month index 2
            // becomes "03".
            kycDayOfBirth.set(day.toString().padStart(2, '0'))
            // +1 because month 0 = January
            kycMonthOfBirth.set((month + 1).toString().padStart(2, '0'))
            kycYearOfBirth.set(year.toString())
        }
    }

    private fun startKycDatePicker() {
        val addressUI = viewModel.addressUI
        val day = addressUI.kycDayOfBirth.get()
        val month = addressUI.kycMonthOfBirth.get()
        val year = addressUI.kycYearOfBirth.get()
        // If any part is missing the picker opens with no selection, at the legal-age limit set by
        // openAt.
        val date = if (day.isNullOrEmpty() || month.isNullOrEmpty() || year.isNullOrEmpty()) {
            null
        } else {
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                set(year.toInt(), month.toInt() - 1, day.toInt())  // Month is 0-indexed, so subtract 1
            }.timeInMillis
        }

        // setSelection returns the builder, and with no date the builder is used unchanged; build
        // creates a new dialog each time.
        datePicker
            .run {
                date?.let { setSelection(date) }
                    ?: this
            }.build().apply {
                // The chosen date goes back into the form fields through setDateOfBirth instead of
                // being kept by the dialog.
                addOnPositiveButtonClickListener { setDateOfBirth(it) }
                show(parentFragmentManager, "KYCDATEPICKER")
            }
    }

    private fun trackEvent(key: String?, modifyData: (MutableMap<String, Any>) -> Unit = {}) {
        if (!isTrackingEnabled) return
        key ?: return

        // Starts from a copy of the shared tracking data, so the changes here do not affect other
        // events.
        val data = activityViewModel.getTrackingData().toMutableMap()
        modifyData(data)
        // Runs after modifyData, so a seller_type set here replaces one set by the caller.
        additionalKycTrackingData(data, key)
        tracker.trackEvent(key, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The header image is requested at the square pixel size that matches 64 dp on this
        // screen.
        val imageSize = requireContext().dpTpPx(IMAGE_SIZE)
        val ad = viewModel.transaction.ad

        val ui = AdHeaderUI(ad.title, ad.getImageUrl(imageSize, imageSize).orEmpty(), "", true)

        // Each new value of the shared order data refills the editable form.
        collectLatestLifecycleFlow(this, activityViewModel.data) { viewModel.updateAddressUI(it) }
        collectLatestLifecycleFlow(
            this,
            activityViewModel.sellerTypeIsPrivate
        ) {
            // The form is rebuilt with the current shared data after the seller type changes, so
            // fields for the new type are filled.
            viewModel.sellerTypeIsPrivate.value = it
            viewModel.updateAddressUI(activityViewModel.data.value)
        }

        binding = FragmentSellerConfirmationPersonalDataBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                vm = viewModel
                adHeaderUI = ui
                // The price breakdown is drawn with Compose inside the layout and disposed when
                // the view tree's lifecycle is destroyed, not when it is detached.
                content.paymentDetails.apply {
                    withOlxTheme {
                        PriceView(items = viewModel.items)
                    }
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                }
                // The layout is in edit mode when the shared data already passes the completeness
                // check for the current payment method and seller type.
                collectLatestLifecycleFlow(this@ConfirmOrderPersonalDetailsFragment, activityViewModel.data) {
                    isEditMode = it.isComplete(isCashOnDelivery, viewModel.sellerTypeIsPrivate.value, viewModel.sellerPrivateInvoiceSelected.value)
                }
                pickDate = { startKycDatePicker() }
                // The country of the service fee invoice form cannot be edited.
                content.serviceFeeInvoiceSellerForm.countryInput.isEnabled = false
            }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        isTrackingEnabled = false
    }

    override fun onResume() {
        super.onResume()
        isTrackingEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-off events from the form view model are collected only while the view lifecycle is
        // at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        ConfirmOrderPersonalDetailsEvent.SellerTakeRateInfoRequested -> {
                            SellerTakeRateInfoBottomSheet
                                .newInstance(transaction = viewModel.transaction)
                                .show(parentFragmentManager, null)
                        }
                    }
                }
        }

        // Strings from the form view model are used directly as event names for tracking.
        collectLifecycleFlow(this, viewModel.uiTrackLiveData) { trackEvent(it) }
        collectLifecycleFlow(this, viewModel.eventsLiveData) { onHandleEvents(it) }
        // Errors from the address form are handled by handleAddressError (null means no error).
        collectLatestLifecycleFlow(this, viewModel.addressErrorLiveData) { handleAddressError(it) }
        // When "copy from shipping address" changes, the form view model copies the shipping
        // address into the invoice fields.
        collectLatestLifecycleFlow(this, viewModel.copyFromShippingAddress) {
            viewModel.replaceInvoiceDataWithShippingAddress(it)
        }

        // Verification status is collected twice: here only to track that tier 1 fields are shown,
        // and below to copy it into the form view model.
        collectLatestLifecycleFlow(this, activityViewModel.kycStatus) {
            if (it?.isTier1Needed() == true) {
                trackEvent(EVENT_TIER1_DISPLAYED)
            }
        }
        collectLatestLifecycleFlow(this, activityViewModel.kycStatus) { viewModel.kycAccountStatus.value = it }
        // The private-invoice choice is sent to the shared view model first, then the invoice
        // fields are restored using the current copy-from-shipping setting.
        collectLatestLifecycleFlow(this, viewModel.sellerPrivateInvoiceSelected) {
            activityViewModel.sellerPrivateInvoiceSelected.value = it
            viewModel.restoreInvoiceDataPrivateToggle(
                it,
                viewModel.copyFromShippingAddress.value
            )
        }
    }
}
