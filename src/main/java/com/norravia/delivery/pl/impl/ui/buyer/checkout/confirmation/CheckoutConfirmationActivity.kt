/*
 * Drives the checkout confirmation screen: it shows the price breakdown, seller details, a loyalty
 * opt-in block and terms links, and sends the order through the view model. In onCreate the
 * data-binding block stores the content binding, wires the click handlers and fills the loyalty
 * views, and then three view-model flows are collected into handlers. Confirming calls
 * confirmAndProceed, and the outcome comes back through orderCreationFlow or uiState. A payment
 * redirect opens openKycActivity, and only a successful return opens the success screen. Form
 * validation errors are returned to the caller as the activity result, which
 * FormValidationContract parses back into field errors.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.databinding.Observable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.openUrl
import com.norravia.databinding.bindBoldSpan
import com.norravia.databinding.bindClickableContent
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.data.remote.FormErrorResponseV3
import com.norravia.delivery.pl.impl.data.remote.getAsApiErrors
import com.norravia.delivery.pl.impl.databinding.ActivityCheckoutConfirmationBinding
import com.norravia.delivery.pl.impl.databinding.ContentCheckoutConfirmationBinding
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.SellerInfo
import com.norravia.delivery.pl.impl.domain.models.v2.PaymentRedirect
import com.norravia.delivery.pl.impl.domain.models.v4.DiscountType
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPriceKind
import com.norravia.delivery.pl.impl.domain.models.v4.OrderPrices
import com.norravia.delivery.pl.impl.domain.usecases.v3.CreateMarketPayOrderV3UseCase
import com.norravia.delivery.pl.impl.extensions.addPromoPriceSuffixIf
import com.norravia.delivery.pl.impl.extensions.toCurrency
import com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity
import com.norravia.delivery.pl.impl.ui.buyer.checkout.success.CheckoutSuccessActivity
import com.norravia.delivery.pl.impl.ui.models.UiError
import com.norravia.delivery.pl.impl.ui.models.UiStatus
import com.norravia.delivery.pl.impl.ui.models.UiSuccess
import com.norravia.delivery.pl.impl.ui.webviewactivity.WebViewActivity
import com.norravia.delivery.pl.impl.utils.Cost
import com.norravia.delivery.pl.impl.utils.PriceBreakdownAdapter
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.p3
import com.norravia.loyaltyhub.model.optin.OptInStatusValue
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import com.norravia.ui.setContentViewDataBinding
import com.norravia.ui.view.OlxErrorAccountBlocked
import com.norravia.ui.view.OlxErrorActivity
import com.norravia.ui.view.OlxErrorAlreadySold
import com.norravia.ui.view.OlxErrorGeneric
import com.norravia.ui.view.OlxErrorOfferReserved
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.norravia.ui.R as UiR

/**
 * Confirmation activity whose tracker is injected by Hilt during super.onCreate, so every tracking
 * call must come after that call.
 */
@AndroidEntryPoint
internal class CheckoutConfirmationActivity : Hilt_CheckoutConfirmationActivity() {

    @Inject
    lateinit var tracker: Tracker

    /**
     * The view model outlives configuration changes, so the opt-in choice, flows and consent
     * observable survive a rotation while the activity is rebuilt.
     */
    internal val viewModel: CheckoutConfirmationViewModel by viewModels()
    /**
     * Created once on first use, attached to the recycler in onCreate, and refilled by
     * onOrderComponents each time the components flow emits a non-empty list.
     */
    private val adapter by lazy { PriceBreakdownAdapter() }
    /**
     * Set inside the inflate block before setUpLoyaltyHubOptIn runs; while it is null both loyalty
     * setup helpers do nothing and return null.
     */
    private var contentCheckoutConfirmationBinding: ContentCheckoutConfirmationBinding? = null
    /**
     * Kept so onDestroy can remove the callback; the observable belongs to the view model, which
     * outlives this activity and would otherwise keep a reference to it.
     */
    private var saveDataConsentCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. A false result leaves the user on this screen; only true opens the success
     * screen and closes this one.
     */
    private val openKycActivity = registerForActivityResult(WebViewActivity.WebActivityContract) { isSuccess ->
        if (isSuccess) {
            launchCheckoutSuccessActivity()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation, so page views are not tracked again after a rotation
        // or a state restore.
        if (savedInstanceState == null) {
            trackConfirmationPage()
            trackLoyaltyHubCheckboxAndBanner()
        }

        setContentViewDataBinding(ActivityCheckoutConfirmationBinding::inflate) {
            // Stored first because setUpLoyaltyHubOptIn and setUpLoyaltyHubOptInTermsAndConditions
            // below read this field rather than the block's parameter.
            contentCheckoutConfirmationBinding = it.content
            it.onConfirmClick = ::onConfirm
            it.content.onEditClick = ::onEdit
            it.vm = viewModel

            it.content.priceBreakdownRecycler.adapter = adapter

            setSupportActionBar(it.toolbar)
            // Maps visible phrases to actions: both promo legal phrases open the promo help page,
            // and the reward label opens the rewards article.
            it.content.setClickableItem(
                mapOf(
                    getString(UiR.string.dlv_ad_promo_legal_more) to { onPromoLearnMoreClicked() },
                    getString(UiR.string.dlv_ad_promo_legal_more_asterisk) to { onPromoLearnMoreClicked() },
                    getString(UiR.string.loyalty_hub_reward_applied_label_clickable) to { onRewardLearnMoreClicked() },
                )
            )
            it.content.sellerInfoCompose.setContent {
                SellerInfo(viewModel.sellerInfo)
            }
            // Toggles the opt-in and reads the value back after the call, so the frame shows what
            // the view model stored: for example false becomes true, which gives the blue frame.
            it.content.setLoyaltyHubOptInClickListener(object : CheckoutActivity.LoyaltyHubOptInClickListener {
                override fun onCheckOptIn() {
                    val rewardsJoinBinding = it.content.loyaltyHubRewardsJoin

                    viewModel.onLoyaltyHubOptIn(!viewModel.loyaltyHubDoOptIn.value)
                    if (viewModel.loyaltyHubDoOptIn.value) {
                        rewardsJoinBinding.loyaltyHubOptInBorder.setBackgroundResource(R.drawable.bg_blue_frame)
                    } else {
                        rewardsJoinBinding.loyaltyHubOptInBorder.setBackgroundResource(R.drawable.bg_gray_frame)
                    }
                }
            })
            setUpLoyaltyHubOptIn()
            setUpLoyaltyHubOptInTermsAndConditions()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each flow feeds one handler: price components fill the list, the market pay result
        // routes errors or the redirect, and the UI status ends the flow.
        collectLatestLifecycleFlow(viewModel.orderComponents, ::onOrderComponents)
        collectLatestLifecycleFlow(viewModel.orderCreationFlow, ::onMarketPayOrderCreated)
        collectLatestLifecycleFlow(viewModel.uiState, ::onOrderCreated)

        // Unlike the page tracking above, this runs on every creation, including recreation after
        // rotation.
        trackConsentCheckboxShown()
        observeSaveDataConsent()
    }

    private fun trackConsentCheckboxShown() {
        if (viewModel.canUserSaveData) {
            tracker.trackEvent(
                EVENT_DELIVERY_CONFIRMATION_SAVE_DATA_SHOW,
                viewModel.preFillTrackerDataWithServiceFee
            )
        }
    }

    /**
     * The callback fires on each change of saveUserData and reads the current value, so each
     * toggle sends one opt-in or opt-out event.
     */
    private fun observeSaveDataConsent() {
        viewModel.saveUserData.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val isConsented = viewModel.saveUserData.get()
                trackSaveDataConsent(isConsented)
            }
        }.also { saveDataConsentCallback = it })
    }

    override fun onDestroy() {
        // Removes the callback before the activity is destroyed so the view model's observable
        // drops its reference to this instance.
        saveDataConsentCallback?.let { viewModel.saveUserData.removeOnPropertyChangedCallback(it) }
        saveDataConsentCallback = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar up arrow behaves exactly like the system back action.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * The click is tracked before the request; the result arrives later through the collected
     * flows, not from this call.
     */
    private fun onConfirm() {
        trackConfirm()
        viewModel.confirmAndProceed()
    }

    /**
     * Sends the section event and then the generic edit event, then finishes without setting a
     * result, so FormValidationContract gives the caller null.
     */
    private fun onEdit(section: EditSection) {
        trackEdit(section)
        finish()
    }

    private fun onPromoLearnMoreClicked() {
        openUrl("https://help.example/sections/promo")
    }

    private fun onRewardLearnMoreClicked() {
        openUrl("https://help.example/articles/rewards")
    }

    /**
     * Opens the general terms page and tracks it; in the map sum, keys from additionalTrackingData
     * override equal keys in the pre-filled data.
     */
    private fun onLoyaltyHubTermsAndConditionsGeneralClicked() {
        openUrl("https://help.example/articles/terms-general")
        tracker.trackEvent(
            "rewards_checkout_t_and_c",
            viewModel.preFillTrackerDataWithServiceFee + viewModel.additionalTrackingData
        )
    }

    /**
     * Chooses the detailed terms page for variants A, B, D and E; any other value or null gives an
     * empty string to openUrl. The event is tracked either way.
     */
    private fun onLoyaltyHubTermsAndConditionsVariantClicked(variantIdValue: VariantIdValue?) {
        val url = when (variantIdValue) {
            VariantIdValue.A -> "https://help.example/articles/terms-variant-a"
            VariantIdValue.B -> "https://help.example/articles/terms-variant-b"
            VariantIdValue.D -> "https://help.example/articles/terms-variant-d"
            VariantIdValue.E -> "https://help.example/articles/terms-variant-e"
            else -> ""
        }
        openUrl(url)
        tracker.trackEvent(
            "rewards_checkout_detailed_t_and_c",
            viewModel.preFillTrackerDataWithServiceFee + viewModel.additionalTrackingData
        )
    }

    private fun onMarketPayOrderCreated(result: Either<CreateMarketPayOrderV3UseCase.OrderError, PaymentRedirect>?) {
        // A null result is ignored, so nothing happens until an order attempt has produced a
        // value.
        if (result == null) return

        when (result) {
            is Either.Left -> when (val error = result.a) {
                is CreateMarketPayOrderV3UseCase.OrderError.OfferReservedError -> {
                    OlxErrorActivity.start(this, OlxErrorOfferReserved())
                }

                is CreateMarketPayOrderV3UseCase.OrderError.AccountBlockedError -> {
                    OlxErrorActivity.start(this, OlxErrorAccountBlocked())
                }

                is CreateMarketPayOrderV3UseCase.OrderError.FormValidationError -> {
                    // The extra key must match the one read in FormValidationContract.parseResult,
                    // and RESULT_OK is needed there too, or the caller receives null.
                    val intent = Intent().apply {
                        putExtra("checkout_confirmation_data_key", error)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                else -> {
                    // Any other order error shows a generic error screen with checkout-specific
                    // title, subtitle and button text.
                    OlxErrorActivity.start(
                        this, OlxErrorGeneric(
                            title = UiR.string.dlv_checkout_error_mp_title,
                            description = UiR.string.dlv_checkout_error_mp_subtitle,
                            buttonText = UiR.string.dlv_checkout_error_mp_button
                        )
                    )
                }
            }

            is Either.Right -> {
                val redirect = result.b
                // The join is tracked before the payment page opens, and only when the user ticked
                // the opt-in.
                trackLoyaltyHubJoin()
                // The web view loads the redirect URL with a fixed return URL, and its boolean
                // result is handled by openKycActivity.
                openKycActivity.launch(
                    WebViewActivity.WebActivityParams(redirect.data.url, "https://checkout-return.example")
                )
            }
        }
    }

    /**
     * Uses the below-threshold text only for variant D when the ad price is ineligible. Otherwise
     * the plural chooses the form from the transaction points, with 0 when they are unknown: 1
     * point and 5 points can select different wording.
     */
    private fun setUpLoyaltyHubOptIn() = contentCheckoutConfirmationBinding?.loyaltyHubRewardsJoin?.apply {
        loyaltyHubOptInDesc.text = if (viewModel.params.adPriceIneligibleLoyaltyDvariantThreshold &&
            viewModel.params.loyaltyHubOptInStatus?.variant?.id == VariantIdValue.D
        ) {
            getString(UiR.string.loyalty_hub_checkout_want_to_join_d_below_threshold)
        } else {
            val value =
                viewModel.pointsFromTransaction.value?.pointsFromTransaction
                    ?: 0

            resources.getQuantityString(
                UiR.plurals.loyalty_hub_checkout_want_to_join_experiment,
                value,
                value
            )
        }

        loyaltyHubOptInDesc.bindBoldSpan(
            getString(UiR.string.loyalty_hub_checkout_want_to_join_bold_first),
            false
        )
        // The second bold phrase uses the same points count, and the same 0 fallback, as the
        // description so its plural form matches the text above.
        loyaltyHubOptInDesc.bindBoldSpan(
            resources.getQuantityString(
                UiR.plurals.loyalty_hub_checkout_want_to_join_bold_second,
                viewModel.pointsFromTransaction.value?.pointsFromTransaction
                    ?: 0,
                viewModel.pointsFromTransaction.value?.pointsFromTransaction
                    ?: 0
            ),
            false
        )
    }

    /**
     * Builds the terms text and links each clickable phrase to its handler; this reads
     * viewModel.loyaltyHubOptInStatus, while the description above reads the one in params.
     */
    private fun setUpLoyaltyHubOptInTermsAndConditions() =
        contentCheckoutConfirmationBinding?.loyaltyHubRewardsJoin?.apply {
            with (loyaltyHubTermsAndConditionsVariantB) {
                val clickableTextList =
                    getString(UiR.string.loyalty_hub_join_terms_clickable_experiment)
                val clickableTextVariant =
                    getString(UiR.string.loyalty_hub_join_terms_variant_clickable_experiment)
                val text = getString(UiR.string.loyalty_hub_join_terms_experiment)
                val textVariant =
                    getString(UiR.string.loyalty_hub_join_terms_variant_experiment)
                val clickTextMap = mapOf(
                    clickableTextList to { onLoyaltyHubTermsAndConditionsGeneralClicked() },
                    clickableTextVariant to {
                        // The variant id is read when the link is clicked, not when the text is
                        // built.
                        onLoyaltyHubTermsAndConditionsVariantClicked(
                            viewModel.loyaltyHubOptInStatus?.variant?.id
                        )
                    }
                )

                // With a points cap the two texts are joined by a space, so the variant link's
                // phrase is present; without a cap only the general text and its link are shown.
                this.text =
                    if (viewModel.loyaltyHubOptInStatus?.variant?.pointsCap != null) {
                        "$text $textVariant"
                    } else {
                        text
                    }

                bindClickableContent(clickTextMap)
            }
        }

    private fun onOrderComponents(orderComponents: List<OrderPrices.Component>) {
        // An empty list returns early and leaves the rows already shown in the adapter.
        if (orderComponents.isEmpty()) return
        val costs = orderComponents.map {
            // For each component: the label comes from its kind's resource, the amount is
            // formatted with the mapped currency symbol, and a null value gives an empty amount.
            Cost(
                label = getString(it?.code?.kind?.label ?: 0),
                amountLabel = it?.value?.let { v ->
                    val currency = viewModel.currencyMap[it.value.currency] ?: ""
                    v.amount.toCurrency(viewModel.numberFormat, currency)
                }.orEmpty(),
                discountedAmountLabel = it?.value?.discountedAmount?.let { v ->
                    v.toCurrency(
                        viewModel.numberFormat,
                        viewModel.currencyMap[it.value.currency].orEmpty()
                    ).addPromoPriceSuffixIf(
                        it.code.kind == OrderPriceKind.SHIPMENT && it.value.discountType == DiscountType.CAMPAIGN
                    )
                }
            )
        }
        adapter.swapData(costs)
    }

    /**
     * Success opens the success screen and closes this one; states other than success or error are
     * ignored.
     */
    private fun onOrderCreated(state: UiStatus) {
        when (state) {
            is UiSuccess -> {
                launchCheckoutSuccessActivity()
                finish()
            }

            is UiError -> {
                // An API error coded offer_already_ordered shows the already-sold screen and
                // finishAffinity also closes the activities below this one in the task with the
                // same affinity; any other error closes only this screen.
                val errors = state.throwable.getAsApiErrors()
                    ?.find { it.code == "offer_already_ordered" }
                if (errors != null) {
                    OlxErrorActivity.start(this, OlxErrorAlreadySold())
                    finishAffinity()
                } else {
                    OlxErrorActivity.start(this, OlxErrorGeneric())
                    finish()
                }
            }

            else -> Unit
        }
    }

    /**
     * Shared by the UI-success path and the web-view result, so both hand the success screen the
     * same ad, fee, delivery and provider extras.
     */
    private fun launchCheckoutSuccessActivity() {
        Intent(this@CheckoutConfirmationActivity, CheckoutSuccessActivity::class.java).apply {
            putExtra("ad", viewModel.checkoutAd)
            putExtra("service_fee", viewModel.params.serviceFee)
            putExtra("buyer_delivery", viewModel.params.buyerDelivery)
            putExtra("available_providers", viewModel.params.availableProviders)
            putExtra("selected_provider", viewModel.params.selectedOperator)
            startActivity(this)
        }
    }

    private fun trackConfirmationPage() {
        tracker.trackPage(
            name = EVENT_DELIVERY_PURCHASE_CONFIRMATION_PAGE,
            data = viewModel.preFillTrackerDataWithServiceFee
        )
    }

    private fun trackConfirm() {
        tracker.trackEvent(
            EVENT_DELIVERY_PURCHASE_CONFIRMATION_PAGE_CLICK,
            viewModel.confirmClickTrackerData
        )
    }

    private fun trackEdit(section: EditSection) {
        // Two events per edit: the section-specific one first, then the generic edit event, both
        // with the same data.
        tracker.trackEvent(section.event, viewModel.preFillTrackerData)
        tracker.trackEvent(
            EVENT_DELIVERY_CONFIRMATION_PAGE_EDIT,
            viewModel.preFillTrackerData
        )
    }

    private fun trackSaveDataConsent(isConsented: Boolean) {
        val event = if (isConsented) {
            EVENT_DELIVERY_CONFIRMATION_SAVE_DATA_OPT_IN
        } else {
            EVENT_DELIVERY_CONFIRMATION_SAVE_DATA_OPT_OUT
        }
        tracker.trackEvent(event, viewModel.preFillTrackerDataWithServiceFee)
    }

    /**
     * Tracks the join checkbox for users not opted in and the banner for opted-in users, but only
     * once the transaction points are known.
     */
    private fun trackLoyaltyHubCheckboxAndBanner() {
        if (viewModel.loyaltyHubOptInStatus?.status == OptInStatusValue.NOT_OPTED_IN) {
            if (viewModel.pointsFromTransaction.value != null) {
                tracker.trackPage(
                    name = "rewards_checkout_join_checkbox_shown",
                    data = viewModel.preFillTrackerDataWithServiceFee + viewModel.additionalTrackingData
                )
            }
        } else if (viewModel.loyaltyHubOptInStatus?.status == OptInStatusValue.OPTED_IN) {
            if (viewModel.pointsFromTransaction.value != null) {
                tracker.trackPage(
                    name = "rewards_checkout_banner_shown",
                    data = viewModel.preFillTrackerDataWithServiceFee + viewModel.additionalTrackingData
                )
            }
        }
    }

    private fun trackLoyaltyHubJoin() {
        if (viewModel.loyaltyHubDoOptIn.value) {
            tracker.trackPage(
                name = "rewards_checkout_join",
                data = viewModel.preFillTrackerDataWithServiceFee + viewModel.additionalTrackingData
            )
        }
    }

    /**
     * Runs after onStart and rebuilds the opt-in description and terms once saved view state is
     * restored, but only for users not yet opted in.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (viewModel.loyaltyHubOptInStatus?.status == OptInStatusValue.NOT_OPTED_IN) {
            setUpLoyaltyHubOptIn()
            setUpLoyaltyHubOptInTermsAndConditions()
        }
    }

    /**
     * Each section carries the analytics event name that trackEdit sends before the generic edit
     * event.
     */
    enum class EditSection(val event: String) {
        Contact("delivery_confirmation_contact_edit"),
        Invoice("delivery_confirmation_invoice_edit"),
        DeliveryMethod("delivery_confirmation_pickup_edit"),
        PaymentDetails("delivery_confirmation_payment_details_edit")
    }

    companion object {
        const val EVENT_DELIVERY_PURCHASE_CONFIRMATION_PAGE =
            "delivery_purchase_confirmation_page"
        const val EVENT_DELIVERY_PURCHASE_CONFIRMATION_PAGE_CLICK =
            "delivery_purchase_conf_page_click"
        const val EVENT_DELIVERY_CONFIRMATION_PAGE_EDIT = "delivery_confirmation_page_edit"
        const val EVENT_DELIVERY_CONFIRMATION_SAVE_DATA_SHOW =
            "delivery_confirmation_save_data_shown"
        const val EVENT_DELIVERY_CONFIRMATION_SAVE_DATA_OPT_IN =
            "delivery_confirmation_save_data_opt_in"
        const val EVENT_DELIVERY_CONFIRMATION_SAVE_DATA_OPT_OUT =
            "delivery_confirmation_save_data_opt_out"
    }

    /**
     * Launches this activity with the params and turns its result into field errors. The result is
     * null unless the code is RESULT_OK and the validation-error extra is present: for example,
     * after onEdit or a back press the code is RESULT_CANCELED, which gives null.
     */
    class FormValidationContract :
        ActivityResultContract<CheckoutConfirmationParams, List<FormErrorResponseV3.FieldErrorV3>?>() {
        override fun createIntent(context: Context, input: CheckoutConfirmationParams): Intent {
            return Intent(context, CheckoutConfirmationActivity::class.java).apply {
                putExtra("checkout_confirmation_params", input)
            }
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): List<FormErrorResponseV3.FieldErrorV3>? {
            val error =
                intent?.getParcelableExtra<CreateMarketPayOrderV3UseCase.OrderError.FormValidationError>(
                    "checkout_confirmation_data_key"
                )?.errors
            return error?.takeIf { resultCode == Activity.RESULT_OK }
        }
    }
}

/**
 * Emits nothing while the flow holds null or the info has no details. Otherwise a seller-type row
 * showing the business label comes first, followed by the localized details.
 */
@Composable
private fun SellerInfo(flow: StateFlow<SellerInfo?>) {
    val info: SellerInfo? by flow.collectAsStateWithLifecycle()
    val content = info?.details?.let { details ->
        listOf(
            SellerInfo.DetailsItem(
                key = stringResource(id = UiR.string.dlv_businessInfo_sellerType),
                value = stringResource(id = UiR.string.dlv_businessInfo_business),
            )
        ) + details.localized()
    } ?: return
    OlxTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(LocalOlxColors.current.olxWhite)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = UiR.string.dlv_businessInfo_title).uppercase(),
                style = label2,
                color = LocalOlxColors.current.olxCharcoal
            )
            // The first row sits 24dp below the title and each later row 16dp below the one
            // before.
            content.forEachIndexed { index, detailsItem ->
                Spacer(modifier = Modifier.size(if (index == 0) 24.dp else 16.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Keys take 40% of the row width and values take 60%, aligned to the end, so
                    // long values wrap inside their own column.
                    Text(
                        text = detailsItem.key,
                        style = p3,
                        modifier = Modifier.weight(0.4f),
                        color = LocalOlxColors.current.olxGrey5
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = detailsItem.value,
                        style = p3.bold(),
                        modifier = Modifier.weight(0.6f),
                        color = LocalOlxColors.current.olxCharcoal,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

// Replaces each key with its "dlv_businessInfo_<key>" string resource when one exists.
@Composable
private fun List<SellerInfo.DetailsItem>.localized(): List<SellerInfo.DetailsItem> {
    val resources = LocalContext.current.resources
    return map {
        // getIdentifier returns 0 when no such string exists, which takeIf turns into null. For
        // example, the key streetName looks up dlv_businessInfo_streetName and is kept unchanged
        // if that string is missing.
        val resourceId =
            resources.getIdentifier(
                "dlv_businessInfo_${it.key}",
                "string",
                LocalContext.current.packageName
            ).takeIf { id -> id != 0 }
        resourceId?.let { id -> it.copy(key = stringResource(id = id)) } ?: it
    }
}

/**
 * Light and dark previews share the same data, and the second preview item has a long value to
 * show wrapping in the value column.
 */
@Preview(
    name = "Seller Info",
    showBackground = true,
    backgroundColor = 0xFFF2F4F5,
    widthDp = 393,
)
@Preview(
    name = "Seller Info",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
    backgroundColor = 0xFF1E2026,
    widthDp = 393,
)
@Composable
fun SellerInfoPreview() {
    SellerInfo(
        flow = MutableStateFlow(
            SellerInfo(
                details = listOf(
                    SellerInfo.DetailsItem("name", "value"),
                    SellerInfo.DetailsItem("streetName", "value big value big value big big value big value big value big value big")
                )
            )
        )
    )
}
