/*
 * Runs the buyer's delivery checkout screen. It lists delivery operators, lets the buyer pick an
 * operator and a service point through the point picker contract, and shows the service fee
 * invoice, safety package and donation sections, which are bound to CheckoutViewModel. onCreate
 * registers the picker launcher, wires the layout and then collects the view model's event,
 * tracking, address and service point flows, so user actions go to the view model and its answers
 * come back through those flows. A successful address result builds CheckoutConfirmationParams and
 * starts the confirmation screen; a non-null result from that screen goes back to the view model
 * as an address error. Most actions also fire tracking events built from trackingData, which reads
 * the view model's state at the moment of each call.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout

import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.android.collectLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.customtabshelper.openUrl
import com.norravia.ui.setContentViewDataBinding
import com.norravia.delivery.pl.impl.databinding.ActivityCheckoutBinding
import com.norravia.delivery.pl.impl.databinding.ContentCheckoutBinding
import com.norravia.delivery.pl.impl.domain.GetCoordinatesFromAddressUsecase
import com.norravia.delivery.pointpicker.util.ViewState
import com.norravia.delivery.pl.impl.domain.models.Address
import com.norravia.delivery.pl.impl.domain.models.PaymentMethod
import com.norravia.delivery.pl.impl.domain.models.ServicePointOperator
import com.norravia.delivery.pl.impl.domain.models.toPaymentMethodServicePointModule
import com.norravia.delivery.pl.impl.domain.models.v3.OfferV3
import com.norravia.delivery.pl.impl.domain.models.v4.DiscountType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceType
import com.norravia.delivery.pl.impl.extensions.addPromoPriceSuffixIf
import com.norravia.delivery.pl.impl.extensions.generalFaster
import com.norravia.delivery.pl.impl.servicepointwiring.DeliveryOperator
import com.norravia.delivery.pl.impl.servicepointwiring.OpenHoursUnifiedMapper
import com.norravia.delivery.pl.impl.servicepointwiring.ServicePointUnifiedMapper
import com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity
import com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationParams
import com.norravia.delivery.pl.impl.ui.buyer.checkout.event.CheckoutEventHandler
import com.norravia.delivery.pl.impl.ui.models.AddressUI
import com.norravia.delivery.pl.impl.ui.models.getAddressName
import com.norravia.delivery.pl.impl.ui.seller.confirmation.toFocusAddressDTO
import com.norravia.delivery.pl.impl.utils.FormValidationException
import com.norravia.delivery.pl.impl.utils.withServiceFee
import com.norravia.delivery.pointpicker.pub.COD
import com.norravia.delivery.pointpicker.pub.FocusAddressDTO
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase
import com.norravia.delivery.pointpicker.pub.PointPickerProvider
import com.norravia.delivery.pointpicker.pub.ServicePointParams
import com.norravia.delivery.pointpicker.pub.ServicePointRepositoryType
import com.norravia.delivery.pointpicker.pub.TrackingSpec
import com.norravia.delivery.pointpicker.pub.findOperator
import com.norravia.delivery.pointpicker.pub.getOldFlowTrackingEvents
import com.norravia.loyaltyhub.model.optin.OptInStatusValue
import com.norravia.ui.R
import com.norravia.ui.view.OlxErrorActivity
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxSnackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the lateinit fields below when the activity is created, so none of them may be read
 * from a field initializer; the lazy adapter and the onCreate body read them only after injection.
 */
@AndroidEntryPoint
internal class CheckoutActivity : Hilt_CheckoutActivity() {

    /**
     * The view model is scoped to this activity and outlives configuration changes, so selections
     * and loaded prices survive a rotation while the views are rebuilt.
     */
    private val viewModel: CheckoutViewModel by viewModels()

    @Inject
    lateinit var getCoordinatesFromAddressUsecase: GetCoordinatesFromAddressUsecase

    @Inject
    lateinit var servicePointUnifiedMapper: ServicePointUnifiedMapper

    @Inject
    lateinit var pointPickerProvider: PointPickerProvider

    /**
     * Assigned in onCreate. Calling onSelectPointClickEvent before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var servicePointActivity: ActivityResultLauncher<ServicePointParams>

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var openHoursAsStringUsecase: GetOpenHoursAsStringUsecase

    @Inject
    lateinit var openHoursMapper: OpenHoursUnifiedMapper

    @Inject
    lateinit var eventHandler: CheckoutEventHandler

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Set in onCreate and cleared in onDestroy. Helpers reach it with ?.run or ?.let, so they do
     * nothing when it is null.
     */
    private var contentCheckoutBinding: ContentCheckoutBinding? = null

    /**
     * Given to the adapter in initAdapter; the adapter calls it when the buyer taps an operator
     * row or its select-point action.
     */
    private val operatorClickListener = object : ServicePointOperatorClickListener {
        override fun onOperatorClick(operator: ServicePointOperator) {
            // The point and the highlighted row are updated on every tap, including a tap on the
            // operator that is already active.
            viewModel.setPoint(operator.servicePoint)
            adapter.setActivePositionLazy(operator.position)
            // The name is compared before setActiveOperator runs, so the click event fires only on
            // a real change. Tapping the operator that is already selected updates the point but
            // tracks nothing.
            if (operator.name != viewModel.selectedOperator) {
                eventHandler.trackEvent(
                    EVENT_DELIVERY_PURCHASE_PROVIDER_CLICK,
                    data = mapOf(
                        "ad_id" to viewModel.baseAd.adId,
                        "buyer_delivery" to viewModel.getBuyerDeliveryIfReady(),
                        "selected_provider" to operator.name.uppercase()
                    ).withServiceFee(
                        viewModel.serviceFee
                    )
                )
            }
            // Done last so that the comparison above still sees the previously selected operator.
            viewModel.setActiveOperator(operator.name)
        }

        // Opens the point picker first and only then tracks, so the tracking call cannot delay the
        // launch.
        override fun onSelectServicePoint(operator: ServicePointOperator) {
            onSelectPointClickEvent()

            // Uses the view model's selectedOperator rather than operator.name, so the reported
            // provider is whatever the view model currently holds.
            val trackingExtraData = mapOf(
                "ad_id" to viewModel.baseAd.adId,
                "buyer_delivery" to viewModel.getBuyerDeliveryIfReady(),
                "selected_provider" to viewModel.selectedOperator.uppercase()
            ).withServiceFee(
                viewModel.serviceFee
            )
            // No point on the operator yet means a first selection; an existing point means the
            // buyer is changing it.
            if (operator.servicePoint == null) {
                eventHandler.trackEvent(
                    EVENT_DELIVERY_PURCHASE_PROVIDER_SELECT_POINT,
                    trackingExtraData
                )
            } else {
                eventHandler.trackEvent(
                    EVENT_DELIVERY_PURCHASE_PROVIDER_CHANGE_POINT,
                    trackingExtraData
                )
            }
        }
    }

    /**
     * Lazy, so the injected open-hours helpers are read on first use inside onCreate, after
     * injection has happened.
     */
    private val adapter: ServicePointOperatorAdapter by lazy {
        ServicePointOperatorAdapter(openHoursAsStringUsecase, openHoursMapper)
    }

    /**
     * Returns null when the address has no name for the injected locale or when the name cannot be
     * turned into coordinates; the picker then opens without a prefilled address.
     */
    private fun createAddressName(address: AddressUI): FocusAddressDTO? {
        val name: String = address.getAddressName(locale) ?: return null
        val point = getCoordinatesFromAddressUsecase(addressName = name) ?: return null

        return FocusAddressDTO(name, point)
    }

    private fun fireBuyerInfoPageView() {
        // Runs in lifecycleScope because buyerDelivery is awaited. The page view is sent only once
        // that value is ready, and it is dropped if the activity is destroyed first.
        lifecycleScope.launch {
            eventHandler.trackPage(
                PAGE_PURCHASE_BUYER_INFO,
                data = trackingData + ("buyer_delivery" to viewModel.buyerDelivery.await()),
            )
        }
    }

    private fun fireCheckBoxFeeShownEvent() {
        // Only sent when the view model says the service fee is shown.
        if (viewModel.showServiceFee)
            eventHandler.trackEvent(
                SERVICE_FEE_CHK_BOX_SHOWN,
                trackingData,
            )
    }

    /**
     * Recomputed on each read. Every operator name is looked up among DeliveryOperator values,
     * names with no match are dropped, and the rest are joined with the default ", " separator.
     * For example, three names with one unknown give two tracking values separated by a comma and
     * a space.
     */
    private val availableProviders get() =
        viewModel.operators.mapNotNull {
            DeliveryOperator.values().asList().findOperator(it)?.trackingValue
        }.joinToString()

    /**
     * This handler and the three other help-page handlers below are attached to clickable text in
     * onCreate through setClickableItem.
     */
    internal fun onDonationUkraineClicked() {
        // Tracks before opening the page, with the common data plus the extras from
        // prepareAdditionalTrackingData.
        trackEvent(DELIVERY_SUPPORT_UKRAINE_INFO_CLICK)
        openUrl("https://media.marketplace.example/humanitarian-aid-support")
    }

    internal fun onDonationUkraineTermsAndConditionsClicked() {
        openUrl("https://help.marketplace.example/hc/pl/articles/360000828525")
    }

    /**
     * Common tracking data attached to checkout events.
     */
    private val trackingData: Map<String, Any?> get() =
        mapOf(
            "ad_id" to viewModel.baseAd.adId,
            "category_id" to viewModel.baseAd.categoryId,
            "available_providers" to availableProviders,
            "buyer_delivery" to viewModel.getBuyerDeliveryIfReady(),
            "ad_price" to viewModel.baseAd.priceInCents
        ).withServiceFee(
            viewModel.serviceFee
        )

    private fun goToNextScreen(state: Pair<Address, OfferV3.Invoice?>) {
        // Points earned are forwarded only when an opt-in status has loaded; otherwise the
        // confirmation screen gets null even if points are known.
        val hasLoyaltyHubOptInStatus = viewModel.loyaltyHubOptInStatus.value != null

        val params = CheckoutConfirmationParams(
            userId = viewModel.userId,
            address = state.first,
            servicePoint = viewModel.servicePoint.value!!,
            baseAd = viewModel.baseAd,
            paymentMethod = viewModel.paymentMethod,
            selectedOperator = viewModel.selectedOperator,
            canUserSaveData = viewModel.canUserSaveData,
            invoice = state.second,
            serviceFee = viewModel.serviceFee,
            buyerDelivery = viewModel.getBuyerDeliveryIfReady(),
            availableProviders = availableProviders,
            selectedDonationUkraineValue = viewModel.selectedDonationUkraineValue,
            canAccessLoyaltyHub = viewModel.canAccessLoyaltyHub.value,
            pointsFromTransaction = viewModel.pointsFromTransaction.value?.takeIf { hasLoyaltyHubOptInStatus },
            loyaltyHubOptInStatus = viewModel.loyaltyHubOptInStatus.value,
            adPriceIneligibleLoyaltyDvariantThreshold = viewModel.adPriceIneligibleLoyaltyDvariantThreshold,
            monthlyTokenCapReachedLoyalty = viewModel.monthlyTokenCapReachedLoyalty.value,
            variantDtokensEarnedLoyalty = viewModel.variantDtokensEarnedLoyalty.value,
            variantDtokensNotEarnedLoyalty = viewModel.variantDtokensNotEarnedLoyalty.value,
            variantEtokensEarnedLoyalty = viewModel.variantEtokensEarnedLoyalty.value,
        )
        // The result comes back in the checkoutConfirmationActivity callback.
        checkoutConfirmationActivity.launch(params)
    }

    /**
     * Success moves on to confirmation. An error that is not a FormValidationException opens the
     * generic error screen and closes checkout. Form validation errors and every other state are
     * ignored here.
     */
    private fun handleAddressCreated(state: ViewState<Pair<Address, OfferV3.Invoice?>>) {
        when(state) {
            is ViewState.Success -> goToNextScreen(state.data)
            is ViewState.Error -> if (state.exception !is FormValidationException) {
                OlxErrorActivity.start(this, OlxErrorGeneric())
                finish()
            }
            else -> { /* no op */ }
        }
    }

    /**
     * Operators are sorted by DeliveryOperator's position order, and each one's index in that
     * sorted list becomes its adapter position. For example, if the view model lists [x, y] and y
     * sorts first, y gets position 0 and x gets position 1.
     */
    private fun initAdapter(adapter: ServicePointOperatorAdapter) {
        adapter.setUpClickListener(operatorClickListener)
        val sortedOperatorsWithIdx = viewModel.operators.sortedBy {
            DeliveryOperator.getOperatorPositionOrder(it)
        }.mapIndexed { i, it -> Pair(i, it) }
        sortedOperatorsWithIdx.forEach {
            adapter.insertOperator(ServicePointOperator(position = it.first, name = it.second))
        }

        // With a single operator there is nothing to choose, so it is activated at once; position
        // 0 is correct because a one-item sorted list has that item at index 0.
        if (viewModel.operators.size == 1) {
            adapter.setActivePosition(0)
            viewModel.setActiveOperator(viewModel.operators.first())
        }
    }

    /**
     * Events come from the view model as plain strings; any string not listed here is ignored.
     */
    private fun onHandleEvents(event: String) {
        when (event) {
            "load_prepopulate_hint" -> {
                // The transition starts before the hint's layout change lands so that the change
                // is animated; the impression is tracked afterwards.
                transitionHint()
                trackEvent(EVENT_DELIVERY_PURCHASE_PREFILL_BUTTON_SHOWN)
            }
            "point_selected" -> onPointSelected()
            "open_point_selector" -> onSelectPointClickEvent()
            "operator_prices_loaded" -> onOperatorPricesLoaded()
            "should_select_point" -> OlxSnackbar.make(
                findViewById<View>(android.R.id.content) as ViewGroup,
                0,
                backgroundColorRes = R.color.olx_red_light,
                message = getString(R.string.dlv_user_error_point_not_selected)
            ).show()
            "loyalty_hub_info_loaded" -> trackLoyaltyHubCheckboxAndBanner()
        }
    }

    /**
     * For each provider, a missing discounted price or missing 30-day lowest price becomes an
     * empty string. The promo suffix is added only when a discount exists and its type is
     * CAMPAIGN, so the same discount with any other type is shown without the suffix.
     */
    private fun onOperatorPricesLoaded() {
        viewModel.operatorsPrices.forEach { (provider, servicePrice) ->
            val discountPrice = servicePrice.discountedShipmentPrice.orEmpty()
            val price = servicePrice.shipmentPrice
            val formattedDiscountedPrice = discountPrice.addPromoPriceSuffixIf(
                discountPrice.isNotEmpty() && servicePrice.discountType == DiscountType.CAMPAIGN
            )
            val lowestPrice = servicePrice.lowestPriceBeforeDiscountInPast30days.orEmpty()
            adapter.updateOperatorPrice(
                provider,
                price,
                formattedDiscountedPrice,
                lowestPrice
            )
        }
    }

    /**
     * Does nothing until the view model holds a service point.
     */
    private fun onPointSelected() {
        viewModel.servicePoint.value?.let { adapter.setSelectedServicePoint(it) }
    }

    internal fun onPromoLearnMoreClicked() {
        openUrl("https://help.marketplace.example/hc/pl/sections/360005332400")
    }

    internal fun onReadTermsAndConditionsClicked() {
        openUrl("https://help.marketplace.example/hc/pl/articles/360016316399")
    }

    internal fun onRewardLearnMoreClicked() {
        openUrl("https://help.marketplace.example/hc/pl/articles/6552116438940")
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity is started. A null result means there is no address error to report.
     */
    private val checkoutConfirmationActivity =
        registerForActivityResult(CheckoutConfirmationActivity.FormValidationContract()) { result ->
            if (result != null) {
                viewModel.handleAddressError(result)
            }
        }

    private fun onSelectPointClickEvent() {
            // The picker is limited to the currently selected operator on the buyer side of the
            // delivery repository. It is seeded with the previously chosen point and the geocoded
            // address name.
            servicePointActivity.launch(
                ServicePointParams(
                    adId = viewModel.baseAd.adId.toString(),
                    repoType = ServicePointRepositoryType.DELIVERY,
                    isSeller = false,
                    paymentMethod = viewModel.paymentMethod.toPaymentMethodServicePointModule(),
                    previouslySelectedServicePoint = viewModel.servicePoint.value?.toFocusAddressDTO(locale),
                    prefilledAddress = createAddressName(viewModel.addressUI),
                    operators = listOf(viewModel.selectedOperator),
                    buyerDelivery = viewModel.getBuyerDeliveryIfReady(),
                    cod = if (viewModel.paymentMethod == PaymentMethod.MARKETPAY) COD.ANY.name.lowercase() else COD.TRUE.name.lowercase(),
                    fulfillmentId = null,
                    trackingSpec = TrackingSpec(
                        getOldFlowTrackingEvents(false, ServicePointRepositoryType.DELIVERY),
                        trackingData.mapValues { (_, value) ->  value.toString() }
                    )
                ),
            )
    }

    /**
     * Adds selected_provider only for the prepopulated-point event. The token count is added for
     * every event once an opt-in status exists.
     */
    private fun prepareAdditionalTrackingData(event: String) =
        mutableMapOf<String, Any>().apply {
            if (event == "delivery_purchase_point_prepopulated")
                put("selected_provider", viewModel.selectedOperator.uppercase())
            if (viewModel.loyaltyHubOptInStatus.value != null)
               put(PARAM_REWARDS_CHECKOUT_NUMBER_OF_TOKENS, viewModel.pointsFromTransaction.value!!.pointsFromTransaction)
        }

    /**
     * run is called on a nullable receiver, so it runs even when no zero-donation entry exists; in
     * that case a null code with amount 0 is set.
     */
    private fun setUpDonateUkraineDefaultSelection() {
        viewModel.donationUkraineValues
            .find { it.code == OrderPriceType.DONATION_UA_ZERO }
            .run {
                viewModel.setActiveDonationUkraineValue(this?.code, 0)
            }
    }

    /**
     * Adds one radio button per labelled donation value to donationUaAmounts. Each button's view
     * id is set to the donation amount so the checked listener can find the value again by id.
     */
    private fun setUpDonateUkraineRadioButtons() {
        contentCheckoutBinding?.run {
            viewModel.donationUkraineValuesWithLabels.forEach {
                AppCompatRadioButton(this@CheckoutActivity).apply {
                    text = it.key
                    id = it.value.value.amount
                    val outValue = TypedValue()
                    // Resolves the theme's selectableItemBackground so the button gets the
                    // standard touch feedback as its foreground.
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    foreground = ContextCompat.getDrawable(this@CheckoutActivity, outValue.resourceId)
                    setButtonDrawable(ContextCompat.getDrawable(this@CheckoutActivity, R.drawable.olx_radiobutton_insetleft))
                    background = ContextCompat.getDrawable(this@CheckoutActivity, com.norravia.delivery.pl.impl.R.drawable.bg_gray_blue_selector)
                    resources.getDimensionPixelSize(R.dimen.olx_grid_16).let { padding ->
                        setPadding(padding, padding, padding, padding)
                    }
                    layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.olx_grid_16)
                    }
                    // The initial check state is set before the listener is attached, so
                    // pre-checking the zero donation neither updates the view model nor fires
                    // tracking.
                    isChecked = it.value.code == OrderPriceType.DONATION_UA_ZERO
                    // Only a check updates the view model and tracks; the uncheck of the
                    // previously selected button in the same group is ignored.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            // The value is found by matching its amount against this button's id,
                            // which was set from the same amount above.
                            viewModel.donationUkraineValues.find { value ->
                                value.value.amount == id
                            }?.run {
                                viewModel.setActiveDonationUkraineValue(code, this.value.amount)
                            }
                            // Tracks even when no value matched, using whatever selected amount
                            // the view model currently holds.
                            eventHandler.trackEvent(
                                DELIVERY_SUPPORT_UKRAINE_CLICK,
                                data = trackingData + mapOf("donation_value" to viewModel.selectedDonationUkraineValueAmount)
                            )
                        }
                    }
                }.apply { donationUaAmounts.addView(this) }
            }
        }
    }

    /**
     * Fills the safety package texts from string resources; does nothing when the binding or its
     * safetyPackageExtras section is missing.
     */
    private fun setUpSafetyPackage() {
        contentCheckoutBinding?.safetyPackageExtras?.run {
            sdSafetyPackageExtrasTitle.text = getString(R.string.dlv_sd_order_is_covered)
            sdSafetyPackageDescFirst.text = getString(R.string.dlv_sd_safety_package_description)
            sdSafetyPackageFirst.text = getString(R.string.dlv_sd_confirmed_you_received)
            sdSafetyPackageSecond.text = getString(R.string.dlv_sd_file_report)
            sdSafetyPackageDotFirst.text = getString(R.string.dlv_sd_report_is_valid)
            sdSafetyPackageDotSecond.text = getString(R.string.dlv_sd_report_is_invalid)
        }
    }

    /**
     * The extra data is added after the common map, so an extra key with the same name would
     * replace the common value.
     */
    private fun trackEvent(event: String) = eventHandler.trackEvent(event, trackingData + prepareAdditionalTrackingData(event))

    /**
     * The banner page is tracked only for an OPTED_IN status; a missing status or any other status
     * tracks nothing.
     */
    private fun trackLoyaltyHubCheckboxAndBanner() {
        viewModel.loyaltyHubOptInStatus.value?.let {
            if (it.status == OptInStatusValue.OPTED_IN) {
                trackPage(PAGE_REWARDS_CHECKOUT_BANNER_SHOWN)
            }
        }
    }

    private fun trackPage(event: String) = eventHandler.trackPage(event, trackingData + prepareAdditionalTrackingData(event))

    private fun transitionHint() {
        contentCheckoutBinding?.run {
            // beginDelayedTransition animates the layout changes that happen next inside the
            // container, using the faster AutoTransition.
            TransitionManager.beginDelayedTransition(
                prePopulateAndSelectPointContainer,
                AutoTransition().generalFaster()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the activity starts. A null result, such as from a
        // cancelled picker, is ignored; otherwise the point is mapped and handed to the view
        // model.
        servicePointActivity = registerForActivityResult(
            pointPickerProvider.getPointPickerContract()
        ) {
            it?.let {
                viewModel.selectPoint(servicePointUnifiedMapper(it))
            }
        }

        setContentViewDataBinding(ActivityCheckoutBinding::inflate) {
            contentCheckoutBinding = content.apply {
                // The adapter is attached first and filled in initAdapter below, so the lazy
                // adapter is created here.
                servicePointOperatorRecycler.adapter = adapter
                setClickableItem(
                    mapOf(
                        getString(R.string.dlv_ad_promo_legal_more) to this@CheckoutActivity::onPromoLearnMoreClicked,
                        getString(R.string.dlv_ad_promo_legal_more_asterisk) to this@CheckoutActivity::onPromoLearnMoreClicked,
                        getString(R.string.sd_safety_package_asterisk_clickable) to this@CheckoutActivity::onReadTermsAndConditionsClicked,
                        getString(R.string.loyalty_hub_reward_applied_label_clickable) to this@CheckoutActivity::onRewardLearnMoreClicked,
                        getString(R.string.dlv_donation_ua_content_second) to this@CheckoutActivity::onDonationUkraineClicked,
                        getString(R.string.dlv_donation_ua_tc) to this@CheckoutActivity::onDonationUkraineTermsAndConditionsClicked,
                    )
                )
                initAdapter(adapter)
                // The country field of the invoice form is shown but cannot be edited.
                serviceFeeInvoiceForm.countryInput.isEnabled = false
            }

            /**
             * Checkbox for including service fee invoice in checkout form
             */
            contentCheckoutBinding?.let {
                // The view model is told about the change before tracking, so trackingData already
                // reflects it.
                it.invoiceCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.onRequireInvoice(isChecked)
                    if (isChecked)
                        eventHandler.trackEvent(
                            EVENT_SERVICE_FEE_CHK_BOX_OPTED_IN, trackingData
                        )
                    else
                        eventHandler.trackEvent(
                            EVENT_SERVICE_FEE_CHK_BOX_OPTED_OUT, trackingData
                        )

                }

                /**
                 * Checkbox for copying current delivery form data to the service fee invoice form
                 */
                it.copyDataCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Only checking copies the delivery details; unchecking tracks the opt-out
                        // but leaves the copied data as it is.
                        viewModel.useDeliveryDetailsForServiceFeeInvoiceForm()
                        eventHandler.trackEvent(
                            EVENT_SERVICE_FEE_PREFILL_DATA_OPT_IN, trackingData
                        )
                    } else {
                        eventHandler.trackEvent(
                            EVENT_SERVICE_FEE_PREFILL_DATA_OPT_OUT, trackingData
                        )
                    }
                }
                // Only the business and private options are tracked; any other id, such as -1 when
                // the group is cleared, is ignored.
                it.serviceFeeInvoiceType.setOnCheckedChangeListener { _, id ->
                    when (id) {
                        it.serviceFeeInvoiceTypeBusiness.id -> {
                            eventHandler.trackEvent(
                                EVENT_SERVICE_FEE_BUSINESS_CLICK, trackingData
                            )
                        }
                        it.serviceFeeInvoiceTypePrivate.id -> {
                            eventHandler.trackEvent(
                                EVENT_SERVICE_FEE_PRIVATE_CLICK, trackingData
                            )
                        }
                    }
                }
            }

            // Order matters: the donation buttons are created before the default donation value is
            // set in the view model.
            setUpSafetyPackage()
            setUpDonateUkraineRadioButtons()
            setUpDonateUkraineDefaultSelection()
            // Binding expressions that read vm take effect once it is assigned here, after the
            // views above have been prepared.
            vm = viewModel
            lifecycleOwner = this@CheckoutActivity
            setSupportActionBar(toolbar)
        }

        // Turns on the home arrow that onOptionsItemSelected handles.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Skipped when the activity is recreated with saved state, so a rotation does not count
        // the page view or the fee impression twice.
        if (savedInstanceState == null) {
            fireBuyerInfoPageView()
            fireCheckBoxFeeShownEvent()
        }

        // Collection starts only after the views and adapter exist, because each handler touches
        // them.
        collectLifecycleFlow(viewModel.eventsFlow, ::onHandleEvents)
        collectLifecycleFlow(viewModel.uiTrackFlow, ::trackEvent)
        collectLatestLifecycleFlow(viewModel.addressFlow, ::handleAddressCreated)
        // Reapplies the point to the adapter whenever it changes. The point_selected event calls
        // the same method.
        collectLatestLifecycleFlow(viewModel.servicePoint) { onPointSelected() }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the reference lets the destroyed views be released and makes the binding
        // helpers no-ops.
        contentCheckoutBinding = null
    }

    /**
     * The home arrow tracks a cancel and then behaves like back; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            trackEvent(EVENT_DELIVERY_PURCHASE_BUYER_INFO_CANCEL)
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    interface LoyaltyHubOptInClickListener {
        fun onCheckOptIn()
    }

    /**
     * Event names and keys; the private ones are used only inside this activity, while the others
     * are visible to other code.
     */
    companion object {
        internal const val CHECKOUT_CONFIRMATION_RESULT_DATA_KEY = "checkout_confirmation_data_key"

        internal const val POINT_PICKER_RESULT_DATA_KEY = "point_service_data_key"

        internal const val EXTRA_KEY_OPERATORS = "extra_key_operators"

        private const val PAGE_PURCHASE_BUYER_INFO = "delivery_purchase_buyer_info"

        private const val SERVICE_FEE_CHK_BOX_SHOWN = "service_fee_chk_box_shown"

        private const val EVENT_DELIVERY_PURCHASE_PREFILL_BUTTON_SHOWN =
            "delivery_purchase_prefill_button_shown"

        internal const val EVENT_DELIVERY_PURCHASE_PROVIDER_CLICK =
            "delivery_purchase_provider_click"

        internal const val EVENT_DELIVERY_PURCHASE_PROVIDER_SELECT_POINT =
            "delivery_purchase_provider_select_point"

        internal const val EVENT_DELIVERY_PURCHASE_PROVIDER_CHANGE_POINT =
            "delivery_purchase_provider_change_point"

        private const val EVENT_SERVICE_FEE_CHK_BOX_OPTED_IN = "service_fee_chk_box_opted_in"

        private const val EVENT_SERVICE_FEE_PREFILL_DATA_OPT_IN = "service_fee_prefill_data_opt_in"

        private const val EVENT_SERVICE_FEE_CHK_BOX_OPTED_OUT = "service_fee_chk_box_opted_out"
        private const val EVENT_SERVICE_FEE_BUSINESS_CLICK = "service_fee_business_click"
        private const val EVENT_SERVICE_FEE_PRIVATE_CLICK = "service_fee_private_click"
        private const val EVENT_SERVICE_FEE_PREFILL_DATA_OPT_OUT =
            "service_fee_prefill_data_opt_out"

        private const val EVENT_DELIVERY_PURCHASE_BUYER_INFO_CANCEL = "delivery_purchase_buyer_info_cancel"

        private const val DELIVERY_SUPPORT_UKRAINE_CLICK = "delivery_support_ukraine_click"
        private const val DELIVERY_SUPPORT_UKRAINE_INFO_CLICK = "delivery_support_ukraine_info_click"

        const val PAGE_REWARDS_CHECKOUT_JOIN = "rewards_checkout_join"
        const val PAGE_REWARDS_CHECKOUT_BANNER_SHOWN = "rewards_checkout_banner_shown"
        const val PAGE_REWARDS_CHECKOUT_JOIN_CHECKBOX_SHOWN =
            "rewards_checkout_join_checkbox_shown"
        /**
         * Key that prepareAdditionalTrackingData uses for the points-from-transaction value.
         */
        const val PARAM_REWARDS_CHECKOUT_NUMBER_OF_TOKENS =
            "rewards_checkout_number_of_tokens"
        const val CLICK_REWARDS_CHECKOUT_T_AND_C =
            "rewards_checkout_t_and_c"

        const val CLICK_REWARDS_CHECKOUT_DETAILED_T_AND_C =
            "rewards_checkout_detailed_t_and_c"
    }
}
