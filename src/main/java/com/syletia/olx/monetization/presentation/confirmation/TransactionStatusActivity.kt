/*
 * Shows the outcome of a purchase. Two static launchers pack the purchase details into Intent
 * extras, and the activity reads them back through getters. On first creation it asks
 * TransactionStatusViewModel to load the status, then renders each emitted UiState by toggling the
 * loading and content views, swapping in an offline-payment fragment, or showing a snackbar. The
 * transaction id and the discount flag can also come from query parameters on the intent's data
 * URI, so the screen can be opened from a link. Back press goes to the user's ads, but only while
 * a success state is shown.
 */
package com.syletia.olx.monetization.presentation.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.norravia.actions.Actions
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.getOrNull
import com.norravia.common.util.TrackingHelper
import com.norravia.delivery.optin.kyc.BusinessKycSuccessWidgetProvider
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.TransactionStatusActivityBinding
import com.syletia.olx.monetization.presentation.common.setTextOrHide
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.Optional
import javax.inject.Inject

@AndroidEntryPoint
class TransactionStatusActivity : Hilt_TransactionStatusActivity() {

    companion object {

        /**
         * Launcher for the flow that passes a title instead of a transaction id, so the
         * transactionId getter returns null unless the data URI carries one.
         */
        fun startTransactionStatusActivity(
            context: Context,
            title: String,
            adId: Int,
            listingFeeVisible: Boolean = false,
            sellerType: String?,
            vasPurchase: String?,
            vasFlow: String?,
            categoryL1: Pair<Int, String>?,
            subCategories: List<Pair<Int, String>>?,
            discountVisible: Boolean = false
        ) {
            val intent = Intent(context, TransactionStatusActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_AD_ID, adId)
                putExtra(EXTRA_LISTING_FEE_VISIBLE, listingFeeVisible)
                putExtra(EXTRA_SELLER_TYPE, sellerType)
                putExtra(EXTRA_VAS_PURCHASE, vasPurchase)
                putExtra(EXTRA_VAS_FLOW, vasFlow)
                // Kotlin's Pair is Serializable, so this resolves to the Serializable overload,
                // and categoryL1 reads it back with getSerializableExtra.
                putExtra(EXTRA_CATEGORY, categoryL1)
                // If the list's runtime type is not Serializable, the safe cast yields null, so
                // the subCategories getter then returns null.
                putExtra(EXTRA_SUB_CATEGORIES, subCategories as? Serializable)
                putExtra(EXTRA_DISCOUNT_VISIBLE, discountVisible)
            }
            context.startActivity(intent)
        }

        /**
         * Launcher for a paid transaction, and the only one that sets the transaction id and the
         * tracking details such as packet, product, zone and features.
         */
        fun startTransactionStatusActivity(
            context: Context,
            transactionId: Int,
            adId: Int,
            packetId: String? = null,
            productId: String? = null,
            zoneId: String? = null,
            zoneLabel: String? = null,
            listingFeeVisible: Boolean = false,
            categoryL1: Pair<Int, String>? = null,
            subCategories: List<Pair<Int, String>>? = null,
            takeRateVisible: Boolean = false,
            adCategoryId: String? = null,
            adItemCondition: String? = null,
            sellerType: String?,
            vasPurchase: String?,
            vasFlow: String?,
            featureCode: List<String>,
            featureType: List<String>,
            discountVisible: Boolean = false
        ) {
            val intent = Intent(context, TransactionStatusActivity::class.java).apply {
                // Stored as a String so the transactionId getter reads the same type whether the
                // value comes from an extra or from a link's query parameter.
                putExtra(
                    EXTRA_TRANSACTION_ID,
                    transactionId.toString()
                ) // Query params only contains string type value
                putExtra(EXTRA_AD_ID, adId)
                putExtra(EXTRA_PACKET_ID, packetId)
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_ZONE_ID, zoneId)
                putExtra(EXTRA_ZONE_LABEL, zoneLabel)
                putExtra(EXTRA_LISTING_FEE_VISIBLE, listingFeeVisible)
                putExtra(EXTRA_CATEGORY, categoryL1)
                putExtra(EXTRA_SUB_CATEGORIES, subCategories as? Serializable)
                putExtra(EXTRA_TAKE_RATE_VISIBLE, takeRateVisible)
                putExtra(EXTRA_AD_CATEGORY_ID, adCategoryId)
                putExtra(EXTRA_AD_ITEM_CONDITION, adItemCondition)
                putExtra(EXTRA_SELLER_TYPE, sellerType)
                putExtra(EXTRA_VAS_PURCHASE, vasPurchase)
                putExtra(EXTRA_VAS_FLOW, vasFlow)
                // getStringArrayListExtra needs an ArrayList, so an ArrayList is passed as is and
                // any other list is copied into one.
                putExtra(EXTRA_FEATURE_CODE, (featureCode as? ArrayList<String>) ?: ArrayList(featureCode))
                putExtra(EXTRA_FEATURE_TYPE, (featureType as? ArrayList<String>) ?: ArrayList(featureType))
                putExtra(EXTRA_DISCOUNT_VISIBLE, discountVisible)
            }
            context.startActivity(intent)
        }

        private const val EXTRA_TRANSACTION_ID = "transaction_id"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_AD_ID = "ad_id"
        private const val EXTRA_PACKET_ID = "packet_id"
        private const val EXTRA_PRODUCT_ID = "product_id"
        private const val EXTRA_ZONE_ID = "zone_id"
        private const val EXTRA_ZONE_LABEL = "zone_label"
        private const val EXTRA_LISTING_FEE_VISIBLE = "listing_fee_visible"
        private const val EXTRA_CATEGORY = "category"
        private const val EXTRA_SUB_CATEGORIES = "sub_categories"
        private const val EXTRA_TAKE_RATE_VISIBLE = "take_rate_visible"
        private const val EXTRA_AD_CATEGORY_ID = "ad_category_id"
        private const val EXTRA_AD_ITEM_CONDITION = "ad_item_condition"
        private const val EXTRA_SELLER_TYPE = "seller_type"
        private const val EXTRA_VAS_PURCHASE = "vas_purchase"
        private const val EXTRA_VAS_FLOW = "vas_flow"
        private const val EXTRA_FEATURE_CODE = "feature_code"
        private const val EXTRA_FEATURE_TYPE = "feature_type"
        private const val EXTRA_DISCOUNT_VISIBLE = "discount_visible"
    }

    /**
     * Starts disabled; render re-enables it only for Success, so in every other state back press
     * falls through to the default handling.
     */
    private val goToMyAdsOnBackPressed = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            goToMyAds()
        }
    }

    /**
     * The extra wins; otherwise the query parameter of the same name on the data URI is used; null
     * if neither is present.
     */
    private val transactionId: String?
        get() = intent.getStringExtra(EXTRA_TRANSACTION_ID) ?: intent.data?.getQueryParameter(EXTRA_TRANSACTION_ID)

    /**
     * Defaults to 0 when absent, and injectKycBusinessBanner treats 0 as having no ad.
     */
    private val adId: Int
        get() = intent.getIntExtra(EXTRA_AD_ID, 0)

    private val packetId: String? get() = intent.getStringExtra(EXTRA_PACKET_ID)

    private val productId: String? get() = intent.getStringExtra(EXTRA_PRODUCT_ID)

    private val zoneId: String? get() = intent.getStringExtra(EXTRA_ZONE_ID)

    private val zoneLabel: String? get() = intent.getStringExtra(EXTRA_ZONE_LABEL)

    private val adCategoryId: String? get() = intent.getStringExtra(EXTRA_AD_CATEGORY_ID)

    private val adItemCondition: String? get() = intent.getStringExtra(EXTRA_AD_ITEM_CONDITION)

    private val sellerType: String? get() = intent.getStringExtra(EXTRA_SELLER_TYPE)

    private val vasPurchase: String? get() = intent.getStringExtra(EXTRA_VAS_PURCHASE)

    private val vasFlow: String? get() = intent.getStringExtra(EXTRA_VAS_FLOW)

    /**
     * Falls back to an empty list, so tracking always receives a non-null list.
     */
    private val featureCode: List<String>
        get() = intent.getStringArrayListExtra(EXTRA_FEATURE_CODE) ?: listOf()

    private val featureType: List<String>
        get() = intent.getStringArrayListExtra(EXTRA_FEATURE_TYPE) ?: listOf()

    /**
     * An explicit extra takes priority; otherwise the URI query parameter is used, otherwise
     * false. Example: opened from a link ending in "?discount_visible=true" with no extra, the
     * getBooleanExtra default becomes true and is returned.
     */
    private val discountVisible: Boolean
        get() { val intent = this.intent
            val data = intent.data
            return intent.getBooleanExtra(
                EXTRA_DISCOUNT_VISIBLE,
                data?.getBooleanQueryParameter(EXTRA_DISCOUNT_VISIBLE, false) ?: false
            )
        }

    private val listingFeeVisible: Boolean
        get() = intent.getBooleanExtra(EXTRA_LISTING_FEE_VISIBLE, false)

    private val takeRateVisible: Boolean
        get() = intent.getBooleanExtra(EXTRA_TAKE_RATE_VISIBLE, false)

    private val categoryL1: Pair<Int, String>?
        get() {
            // The generic types cannot be checked at runtime, so the safe cast only yields null
            // when the extra is missing or is not a Pair at all.
            return intent.getSerializableExtra(EXTRA_CATEGORY) as? Pair<Int, String>?
        }

    private val subCategories: List<Pair<Int, String>>?
        get() {
            return intent.getSerializableExtra(EXTRA_SUB_CATEGORIES) as? List<Pair<Int, String>>?
        }

    lateinit var binding: TransactionStatusActivityBinding

    private val viewModel: TransactionStatusViewModel by viewModels()

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var businessKycSuccessProvider: Optional<BusinessKycSuccessWidgetProvider>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TransactionStatusActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loads only on first creation; after a configuration change the ViewModel from
        // viewModels() survives and keeps its state, so the load is not repeated.
        if (savedInstanceState == null) {
            viewModel.init(transactionId)
        }
        // Every UiState from the view model's flow is passed to render through the lifecycle-aware
        // collector.
        collectLatestLifecycleFlow(viewModel.uiState, this::render)
        onBackPressedDispatcher.addCallback(goToMyAdsOnBackPressed)
        // Sits outside the savedInstanceState check, so the pageview is tracked again each time
        // the activity is recreated.
        trackingHelper.trackBundlesConfirmPaidPageview(
            adId = adId.toString(),
            adCategoryId = adCategoryId,
            adItemCondition = adItemCondition,
            packetId = packetId,
            productId = productId,
            zoneId = zoneId,
            zoneLabel = zoneLabel,
            listingFeeVisible = listingFeeVisible,
            categoryL1 = categoryL1,
            subCategories = subCategories,
            takeRateVisible = takeRateVisible,
            sellerType = sellerType,
            vasPurchase = vasPurchase,
            vasFlow = vasFlow,
            featureCode = featureCode,
            featureType = featureType,
            discountVisible = discountVisible
        )
    }

    private fun render(state: TransactionStatusViewModel.UiState) {
        // Reset on every render so that only the Success branch leaves the back override enabled.
        goToMyAdsOnBackPressed.isEnabled = false

        when (state) {
            // Uninitialized changes nothing and keeps whatever the views currently show.
            TransactionStatusViewModel.UiState.Uninitialized -> Unit
            is TransactionStatusViewModel.UiState.Loading -> {
                binding.loading.isVisible = true
                binding.content.isVisible = false
            }

            is TransactionStatusViewModel.UiState.Success -> {
                binding.loading.isVisible = false
                binding.content.isVisible = true
                // The same content view serves Success and TransactionError; its activated flag is
                // false here and true for errors, so activated-state styling in the layout can
                // tell the two apart.
                binding.content.isActivated = false
                binding.payOfflineTitle.text = state.title
                binding.payOfflineSubtitle.setTextOrHide(state.subtitle)
                binding.primaryCta.text = getString(com.norravia.ui.R.string.multipay_confirmation_go_to_my_ads)
                binding.primaryCta.setOnClickListener {
                    goToMyAds()
                }
                binding.secondaryCta.text = getString(com.norravia.ui.R.string.multipay_confirmation_go_to_homepage)
                binding.secondaryCta.setOnClickListener {
                    goToHomepage()
                }
                goToMyAdsOnBackPressed.isEnabled = true
                // The KYC banner is added only after a successful transaction.
                injectKycBusinessBanner()
            }

            is TransactionStatusViewModel.UiState.PayOffline -> {
                binding.loading.isVisible = false
                binding.content.isVisible = false

                // Replaces whatever is in the container, so each PayOffline emission commits a
                // fresh fragment built from state.data.
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.container,
                        ConfirmationOfflineFragment.newInstance(state.data)
                    )
                    commit()
                }
            }

            is TransactionStatusViewModel.UiState.TransactionError -> {
                binding.loading.isVisible = false
                binding.content.isVisible = true
                binding.content.isActivated = true
                binding.payOfflineTitle.text = state.title
                binding.payOfflineSubtitle.setTextOrHide(state.subtitle)
                binding.primaryCta.text = getString(com.norravia.ui.R.string.multipay_confirmation_try_again)
                // Try again only closes this screen and returns to the one that started it.
                binding.primaryCta.setOnClickListener {
                    finish()
                }
                binding.secondaryCta.text = getString(com.norravia.ui.R.string.multipay_confirmation_go_to_my_ads)
                binding.secondaryCta.setOnClickListener {
                    goToMyAds()
                    finish()
                }
            }

            is TransactionStatusViewModel.UiState.Error -> {
                binding.loading.isVisible = false
                // Content visibility is left as it was; only the spinner is hidden, and a generic
                // message is used when state.message is null.
                Snackbar.make(
                    binding.content,
                    state.message ?: getString(com.norravia.ui.R.string.something_went_wrong),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Restarts the homepage as the root of a cleared task, then opens My Ads above it, so backing
     * out of My Ads lands on the homepage.
     */
    private fun goToMyAds() {
        val intent = Actions.homepageOpen(this).apply {
            // The two flags are distinct single bits, so adding them gives the same value as
            // combining them with or.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        startActivity(Actions.myAdsOpen(this))
        finish()
    }

    /**
     * Same cleared-task restart as goToMyAds, but without opening My Ads on top.
     */
    private fun goToHomepage() {
        val intent = Actions.homepageOpen(this).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    private fun injectKycBusinessBanner() {
        // The provider is used only when one is bound and the ad id is non-zero, since 0 means the
        // ad id extra was missing.
        val businessKycSuccessProvider = businessKycSuccessProvider.getOrNull()
            ?.takeIf { adId != 0 }

        if (businessKycSuccessProvider != null) {
            // Sets the Compose content of the container on each Success render, passing the ad id
            // as a string.
            binding.businessKycContainer.setContent {
                businessKycSuccessProvider.GetWidget(
                    Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    adId.toString()
                )
            }
        }
    }
}
