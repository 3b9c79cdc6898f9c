/*
 * Shows the seller's order confirmation summary and turns a confirm tap into a contract request.
 * Two view models work together: the activity-scoped ConfirmOrderViewModel holds the form data,
 * consent and KYC status shared across steps, while the fragment-scoped
 * ConfirmOrderSummaryViewModel holds posting methods, terms acceptance and the contract result.
 * onCreate subscribes to those flows, onCreateView binds the layout and Compose sections, and
 * onConfirm validates the input before uploading and confirming on the activity view model's
 * scope. The result comes back through contractLiveData to handleContractCreation, which moves to
 * the next step, opens KYC, or shows an error screen.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.android.flow.mapState
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.databinding.FragmentSellerConfirmationSummaryV2Binding
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Contract
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.domain.models.getImageUrl
import com.norravia.delivery.pl.impl.domain.models.kyc.PaymentServiceProvider
import com.norravia.delivery.pl.impl.domain.usecases.v2.DeliveryContractError
import com.norravia.delivery.pl.impl.extensions.dpTpPx
import com.norravia.delivery.pl.impl.servicepointwiring.OpenHoursUnifiedMapper
import com.norravia.delivery.pl.impl.ui.models.AdHeaderUI
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.OpenHourUsecaseInput
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.ui.R as UiR
import com.norravia.ui.view.OlxErrorActivity
import com.norravia.ui.view.OlxErrorGeneric
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConfirmOrderSummaryFragment : Hilt_ConfirmOrderSummaryFragment() {

    /**
     * Scoped to this fragment, so posting methods, terms state and the contract result are
     * recreated with each fragment instance.
     */
    @VisibleForTesting
    val viewModel: ConfirmOrderSummaryViewModel by viewModels()
    /**
     * Shared with the hosting activity, so data entered on earlier steps is visible here and
     * outlives this fragment.
     */
    internal val activityViewModel: ConfirmOrderViewModel by activityViewModels()

    @Inject
    @Named("CURRENCY_MAP")
    lateinit var currencyMap: Map<String, String>

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var numberFormat: NumberFormat

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var openHoursMapper: OpenHoursUnifiedMapper

    @Inject
    lateinit var openHourUsecase: GetOpenHoursAsStringUsecase

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Turns the boolean consent into the name of its tracking event, for example true becomes the
     * "check" event. It is lazy because the activity view model and lifecycleScope can only be
     * used once the fragment is attached.
     */
    private val userConsentEvent: StateFlow<String> by lazy {
        activityViewModel.userSaveDataConsent.mapState(lifecycleScope) { consent ->
            if (consent) EVENT_REMEMBER_DATA_CONSENT_CHECKED else EVENT_REMEMBER_DATA_CONSENT_UNCHECKED
        }
    }

    // The consent event last collected, so a re-collection of the same value on start is not
    // tracked as a change.
    private var lastConsentEvent: String? = null

    /**
     * Keys are localized link labels taken from string resources, and each value opens the
     * matching page in a browser. It is lazy because getString needs an attached context; the
     * binding receives the map as inPostClickableItem.
     */
    private val inPostRegulationMap: Map<String, () -> Unit> by lazy {

        mapOf(
            getString(UiR.string.dlv_seller_confirmation_inpost_olx_regulation) to {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(OLX_REGULATION_URL)))
            }
        )
    }

    /**
     * Same label-to-action pattern as the map above, handed to the binding as clickableItem for
     * the two legal links.
     */
    private val legalInfoMap: Map<String, () -> Unit> by lazy {

        mapOf(
            getString(UiR.string.dlv_seller_confirmation_policy) to {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)))
            },
            getString(UiR.string.dlv_seller_confirmation_regulamin) to {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(REGULATIONS_URL)))
            }
        )
    }

    /**
     * Label-to-action pairs for the terms-and-conditions consent text, passed to the binding as
     * tncClickableItem.
     */
    private val tncLinkMap: Map<String, () -> Unit> by lazy {

        mapOf(
            getString(UiR.string.dlv_terms_and_conditions_consent_link1) to {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(OLX_REGULATION_URL)))
            },
            getString(UiR.string.dlv_terms_and_conditions_consent_link2) to {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(OLX_REGULATION_EXCLUSIONS_URL)))
            }
        )
    }

    companion object {
        /**
         * Stores the transaction under the "delivery.seller.transaction" argument key; any code
         * that reads it back must use the same key.
         */
        fun newInstance(transaction: Transaction): ConfirmOrderSummaryFragment {
            return ConfirmOrderSummaryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("delivery.seller.transaction", transaction)
                }
            }
        }

        /**
         * Size in dp, converted to pixels in onCreateView to request a square ad thumbnail.
         */
        private const val IMAGE_SIZE = 64
        private const val OLX_REGULATION_EXCLUSIONS_URL = "https://help.example/article/protection-package-changes"
        private const val OLX_REGULATION_URL = "https://help.example/article/current-regulations"
        private const val REGULATIONS_URL = "https://bliskapaczka.pl/regulaminy"
        private const val PRIVACY_URL = "https://bliskapaczka.pl/static/pdf/polityka_prywatnosci.pdf"
        private const val TRACK_ERROR_TYPE_KEY = "error_type"
        private const val EVENT_SUMMARY_CLICK = "delivery_seller_conf_summary_click"
        private const val EVENT_ERROR_POSTMETHOD_NOT_SELECTED = "label_option_not_selected"
        private const val EVENT_POSTMETHOD_LABEL ="delivery_seller_conf_print_label"
        private const val EVENT_POSTMETHOD_EXTERNAL_APP ="delivery_seller_conf_no_label"
        private const val EVENT_SHOW_MORE = "delivery_seller_conf_label_more_info"
        private const val EVENT_SHOW_LESS = "delivery_seller_conf_label_less_info"
        private const val EVENT_SUMMARY_RECORD_TNC_ACCEPT = "delivery_seller_confirmation_tnc_opt_in"
        private const val EVENT_SUMMARY_EDIT_PERSONAL_DATA = "delivery_seller_conf_summary_edit_address"
        private const val EVENT_SUMMARY_EDIT_DROPOFF = "delivery_seller_conf_summary_edit_dropoff"
        private const val EVENT_SUMMARY_EDIT = "delivery_seller_conf_summary_edit"
        private const val EVENT_REMEMBER_DATA_CONSENT = "delivery_seller_confirmation_remember_data"
        private const val EVENT_REMEMBER_DATA_CONSENT_CHECKED = "delivery_seller_confirmation_remember_data_check"
        private const val EVENT_REMEMBER_DATA_CONSENT_UNCHECKED = "delivery_seller_confirmation_remember_data_uncheck"
        private const val EVENT_DELIVERY_SELLER_CONF_DELIVERY_ON_OPT_IN = "delivery_seller_conf_delivery_on_opt_in"
        private const val EVENT_DELIVERY_SELLER_CONF_DELIVERY_ON_OPT_OUT = "delivery_seller_conf_delivery_on_opt_out"
        private const val SCROLL_DELAY = 200L
    }

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is created. A completed KYC moves to the next step, while a cancelled one finishes
     * the whole activity instead of returning to this summary.
     */
    private val openKycActivity = registerForActivityResult(WebViewActivity.WebActivityContract) { kycCompleted ->
        if (kycCompleted) {
            goToWhatsNext()
        } else {
            requireActivity().finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscriptions are set up in onCreate, so they are tied to the fragment rather than
        // recreated for every new view.
        collectLatestLifecycleFlow(viewModel.contractLiveData) {
            handleContractCreation(it)
        }

        collectLatestLifecycleFlow(userConsentEvent) {
            // Only a real change is tracked. For example, a first emission "unchecked" is stored
            // silently; a later "checked" is tracked, but only while prefillDataNeedsUpdating is
            // true.
            val previous = lastConsentEvent
            lastConsentEvent = it
            if (previous != null && previous != it && activityViewModel.prefillDataNeedsUpdating.value)
                trackEvent(it)
        }

        collectLatestLifecycleFlow(viewModel.availablePostingMethods) {
            // Auto-selects the posting method when exactly one is offered. A null list or several
            // options leave the choice to the user.
            if (it != null && it.size == 1) {
                activityViewModel.data.value =
                    activityViewModel.data.value.copy(postingMethod = it.first().type)
            }
        }
        collectLatestLifecycleFlow(viewModel.tncAcceptStatus) {
            // Accepting the terms clears a shown error. Unchecking does not raise it again; only
            // onConfirm sets the error.
            if (it) {
                viewModel.tncShowError.value = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // For example, 64 dp becomes 64 times the screen density in pixels, used for both width
        // and height. A missing image URL falls back to an empty string in the header.
        val dimenSizePixel = requireContext().dpTpPx(IMAGE_SIZE)
        val defaultImage = viewModel.transaction.ad.getImageUrl(dimenSizePixel, dimenSizePixel)
        val adHeaderUI =
            AdHeaderUI(
                viewModel.transaction.ad.title,
                defaultImage ?: "",
                "",
                true,
                null
            )

        // Events are collected in the view lifecycle's scope, and flowWithLifecycle pauses
        // collection while the view is below STARTED, so handlers never run against a stopped or
        // destroyed view.
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(ConfirmOrderSummaryEventCollector(this@ConfirmOrderSummaryFragment))
        }

        // The inflate call passes false for attachToParent because the fragment manager attaches
        // the returned root itself.
        return FragmentSellerConfirmationSummaryV2Binding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Lets data-binding expressions in the layout observe lifecycle-aware sources such as
            // vm.
            lifecycleOwner = viewLifecycleOwner
            onConfirmClick = ::onConfirm
            vm = viewModel
            // Pushes every new copy of the shared form data into the content layout.
            viewLifecycleOwner.collectLatestLifecycleFlow(activityViewModel.data) {
                content.data = it
            }
            content.setAdHeaderUI(adHeaderUI)
            content.paymentDetails.withOlxTheme {
                PriceView(viewModel.paymentItems)
            }
            // Disposes the price composition when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            content.paymentDetails.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            content.onEditPersonalDetailsClick = ::onEditPersonalDetails
            content.onEditKYCDetailsClick = {
                trackEvent(EVENT_SUMMARY_EDIT)
                activityViewModel.triggerEvent(EVENT_SUMMARY_EDIT)
            }
            content.onEditDropoffPointClick = ::onEditDropoffPoint
            content.clickableItem = legalInfoMap
            content.inPostClickableItem = inPostRegulationMap
            content.tncClickableItem = tncLinkMap
            content.saveDataConsent = activityViewModel.userSaveDataConsent
            viewLifecycleOwner.collectLatestLifecycleFlow(activityViewModel.data) {
                // Recomputed on every data emission. A null dropoff point gives null hours, and
                // null opening hours are mapped as an empty list.
                content.openHours = it.dropoffPoint?.let { point ->
                    openHourUsecase(OpenHourUsecaseInput(point.open24by7, openHoursMapper(point.openingHours.orEmpty())))
                }
            }

            content.privateInvoiceDataIsEmpty = activityViewModel.privateInvoiceDataIsEmpty
            content.sellerPrivateInvoiceSelected = activityViewModel.sellerPrivateInvoiceSelected
            content.sellerTypeIsPrivate = activityViewModel.sellerTypeIsPrivate

            setupPostingMethod(this)

            // Only records opt-in or opt-out for analytics; the switch state is not written
            // anywhere here.
            content.multipleOrdersSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    trackEvent(EVENT_DELIVERY_SELLER_CONF_DELIVERY_ON_OPT_IN)
                } else {
                    trackEvent(EVENT_DELIVERY_SELLER_CONF_DELIVERY_ON_OPT_OUT)
                }
            }

            // Shown only when terms are required, which matches the same condition checked in
            // onConfirm.
            content.acceptTncCheckbox.isVisible = viewModel.isTermsAndConditionsRequired
        }.root
    }

    private fun setupPostingMethod(binding: FragmentSellerConfirmationSummaryV2Binding) {
        binding.content.postingMethod.setContent {
            val postingMethodList by viewModel.availablePostingMethods.collectAsStateWithLifecycle()
            val confirmationData = activityViewModel.data
            val postingMethodError = viewModel.isPostingMethodError.collectAsStateWithLifecycle()

            // The posting method section is composed only after the list is non-null. The
            // confirmation data is passed as the flow itself so the section can read and update
            // the selection.
            postingMethodList?.let {
                OlxTheme {
                    PostingMethodSectionContent(it, confirmationData, postingMethodError, this@ConfirmOrderSummaryFragment)()
                }
            }
        }
    }

    private fun onConfirm() {
        // The error is reset first, so each tap shows it again only when the terms are still
        // unaccepted. For example, if terms are required but not accepted, the error is shown and
        // nothing is tracked or sent.
        viewModel.tncShowError.value = false
        if (viewModel.isTermsAndConditionsRequired && !viewModel.tncAcceptStatus.value) {
            viewModel.tncShowError.value = true
        } else if(viewModel.verify(activityViewModel.data.value)) {
            if(viewModel.isTermsAndConditionsRequired) {
                trackEvent(EVENT_SUMMARY_RECORD_TNC_ACCEPT)
            }
            trackEvent(EVENT_SUMMARY_CLICK)
            // Runs on the activity view model's scope and IO dispatcher, so the upload and the
            // confirmation keep going if this fragment is torn down. The address upload finishes
            // before confirmOrder reads the current data; the result arrives through
            // contractLiveData.
            activityViewModel.viewModelScope.launch(activityViewModel.dispatchers.io) {
                activityViewModel.uploadAddressData()
                viewModel.confirmOrder(activityViewModel.data.value,activityViewModel.kycStatus.value?.data ,activityViewModel.sellerPrivateInvoiceSelected.value,activityViewModel.operatorIsInPost, activityViewModel.sellerTakeRateComponentIsPresent, activityViewModel.sellerTypeIsPrivate.value)
            }
        } else {
            // Failed verification is tracked as the same click event, with error_type set to mark
            // the missing posting method.
            trackEvent(EVENT_SUMMARY_CLICK) {
                it[TRACK_ERROR_TYPE_KEY] = EVENT_ERROR_POSTMETHOD_NOT_SELECTED
            }
            // Moves focus to the posting method section so the user sees what is missing; it does
            // nothing if the view is already gone.
            view?.findViewById<View>(R.id.postingMethod)?.requestFocus()
        }
    }

    private fun handleContractCreation(
        either: Either<DeliveryContractError, Contract>?
    ) {
        // A null result is ignored. Success and KycRedirect both mark the order as confirmed
        // before moving on. GenericError and IbanError show an error screen and keep the user
        // here, while Blocked also finishes the activity and offers a way to the seller's ads.
        when (either) {
            is Either.Right -> {
                confirmationSuccessful()
                goToWhatsNext()
            }
            is Either.Left -> {
                when(val value = either.a) {
                    is DeliveryContractError.GenericError -> {
                        OlxErrorActivity.start(requireContext(), OlxErrorGeneric())
                    }
                    is DeliveryContractError.KycRedirect -> {
                        confirmationSuccessful()
                        handleRedirect(value.url)
                    }
                    is DeliveryContractError.Blocked -> {
                        OlxErrorActivity.start(requireContext(), OlxErrorGeneric(redirectionIntent = Actions.myAdsOpen(requireContext())))
                        requireActivity().finish()
                    }
                    is DeliveryContractError.IbanError -> {
                        OlxErrorActivity.start(requireContext(), OlxErrorGeneric())
                    }
                }
            }
            else -> Unit
        }
    }

    private fun handleRedirect(redirectUrl: String) {
        val createData = activityViewModel.data.value.kycData
        // For example, tiers [1] with KYC data present skip straight to the next step, while tiers
        // [1, 2] or missing KYC data open the web flow.
        val kycStatus = activityViewModel.kycStatus.value?.data

        // PayU sellers with tier 1 but without tier 2 skip the KYC web flow
        if(createData != null
            && kycStatus?.psp == PaymentServiceProvider.PAYU
            && kycStatus.tiers.contains(1)
            && !kycStatus.tiers.contains(2)){
            goToWhatsNext()
        } else {
            redirectToWebview(redirectUrl)
        }
    }

    private fun confirmationSuccessful() {
        // Marks the shared data as uploaded and reports RESULT_OK to whoever started the activity,
        // before any navigation happens.
        activityViewModel.data.value = activityViewModel.data.value.copy(uploaded = true)

        requireActivity().setResult(Activity.RESULT_OK)
    }

    private fun goToWhatsNext() {
        // All navigation is delegated to the activity view model as named events; this fragment
        // never switches screens itself.
        activityViewModel.triggerEvent("next_step")
    }

    private fun redirectToWebview(url: String) {
        // With unified KYC enabled, a separate flow is started whose result is not observed here.
        // Otherwise, including when the status is null, the web view opens with a return URL and
        // cancel-dialog texts, and its result goes to openKycActivity.
        if (viewModel.unifiedOverviewKycStatus?.isUnifiedKycEnabled() == true) {
            startActivity(Actions.openKycFlow(requireContext()))
        } else {
            openKycActivity.launch(WebViewActivity.WebActivityParams(
                url = url,
                returnUrl = "https://delivery.example",
                dialogParams = Triple(UiR.string.dlv_optin_kyc_cancel_title,UiR.string.dlv_optin_kyc_cancel_info,UiR.string.dlv_optin_kyc_cancel_confirm),
            ))
        }
    }

    private fun onEditPersonalDetails() {
        // Each edit action is both tracked and forwarded as a navigation event with the same name.
        trackEvent(EVENT_SUMMARY_EDIT_PERSONAL_DATA)
        activityViewModel.triggerEvent(EVENT_SUMMARY_EDIT_PERSONAL_DATA)
    }

    private fun onEditDropoffPoint() {
        trackEvent(EVENT_SUMMARY_EDIT_DROPOFF)
        activityViewModel.triggerEvent(EVENT_SUMMARY_EDIT_DROPOFF)
    }

    /**
     * Builds each event from the activity's tracking data and then runs the block on a mutable
     * copy, so the block can add or override keys. For example, onConfirm adds error_type before
     * the map is merged into the event data.
     */
    internal fun trackEvent(eventName: String, block: (MutableMap<String, Any?>) -> Unit = {}) {
        tracker.event(eventName) {
            val addtionalParamMap = activityViewModel.getTrackingData().toMutableMap<String, Any?>()
            block(addtionalParamMap)
            data.putAll(addtionalParamMap)
            businessStatus()
        }
    }
}
