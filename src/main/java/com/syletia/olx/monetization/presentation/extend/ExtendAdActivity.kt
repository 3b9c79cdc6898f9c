/*
 * Runs the ad-extension flow: a screen started with an ad id and an optional flow name that shows
 * an ExtendFragment for the seller-take-rate product from ProductsViewModel. onCreate stores the
 * flow name in the shared TrackingHelperParameters, applies a three-flag navigation experiment,
 * and swaps in a new fragment each time the product list emits. The experiment flags decide
 * whether a cancel menu appears, and whether the up arrow and the cancel item open a confirmation
 * dialog or simply leave. Every exit path first records a tracking event tagged with the ad id.
 */
package com.syletia.olx.monetization.presentation.extend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.common.util.isFirstScreenOfTheFlow
import com.norravia.common.util.setUpNavigationExperiment
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.databinding.ActivateActivityBinding
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusActivity
import com.syletia.olx.monetization.presentation.sellertakerate.ProductsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norravia.ui.R as UiR

@AndroidEntryPoint
class ExtendAdActivity : Hilt_ExtendAdActivity() {

    private lateinit var binding: ActivateActivityBinding

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    /**
     * Lazy, so the lookup runs on first use in onCreate, after super.onCreate has let Hilt inject
     * experimentHelper.
     */
    private val navigationExperiment: Triple<Boolean, Boolean, Boolean> by lazy { experimentHelper.getABCExperimentResult("OLXEU-41728") }

    private val productsViewModel: ProductsViewModel by viewModels()

    /**
     * Confirming only records the click and closes this screen, while declining records the click
     * and keeps the user here.
     */
    private fun showActivateCancelDialog() {
            OlxAlertDialog(
                    context = this,
                    titleRes = UiR.string.monetization_navigation_cancel_activate_title,
                    descriptionRes = UiR.string.monetization_navigation_cancel_activate_description,
                    iconRes = UiR.drawable.olx_ic_warning,
                    confirmButtonLabel = UiR.string.monetization_navigation_cancel_activate_confirm,
                    cancelButtonLabel = UiR.string.no,
                    onConfirmAction = {
                        trackingHelper.trackCancelActivationYesClick(
                                trackingHelperParameters,
                                productsViewModel.adId.toString()
                        )
                        finish()
                    },
                    onCancelAction = {
                        trackingHelper.trackCancelActivationNoClick(
                                trackingHelperParameters,
                                productsViewModel.adId.toString()
                        )
                    }
            ).show()
    }

    /**
     * Picks the dialog by listingFeeVisible. True gives the activation dialog, which only closes
     * on confirm. False gives the promotion dialog, which also opens the status screen.
     */
    private fun showCancelDialog() {
        if (trackingHelperParameters.listingFeeVisible)
            showActivateCancelDialog()
        else showPromoteCancelDialog()
    }

    companion object {
        /**
         * Bundles the id under "ad_id" and the flow under "vas_flow". A null flow is stored as
         * null, and onCreate later reads it back as a null vasFlow.
         */
        fun startExtendAdActivity(context: Context, adId: Int, vasFlow: String?) = Intent(context, ExtendAdActivity::class.java).apply {
            putExtras(bundleOf("ad_id" to adId, "vas_flow" to vasFlow))
        }.run {
            context.startActivity(this)
        }
    }

    private fun showPromoteCancelDialog() {
            OlxAlertDialog(
                    context = this,
                    titleRes = UiR.string.monetization_navigation_cancel_promote_title,
                    descriptionRes = UiR.string.monetization_navigation_cancel_promote_description,
                    iconRes = UiR.drawable.olx_ic_warning,
                    confirmButtonLabel = UiR.string.monetization_navigation_cancel_promote_confirm,
                    cancelButtonLabel = UiR.string.no,
                    onConfirmAction = {
                        trackingHelper.trackCancelPromotionYesClick(
                                trackingHelperParameters,
                                productsViewModel.adId.toString()
                        )
                        TransactionStatusActivity.startTransactionStatusActivity(
                                this,
                                getString(UiR.string.multipay_activate_confirmation),
                                checkNotNull(intent?.extras?.get("ad_id")) as Int,
                                trackingHelperParameters.listingFeeVisible,
                                trackingHelperParameters.sellerType,
                                "vas_skipped",
                                trackingHelperParameters.vasFlow,
                                trackingHelperParameters.categoryL1,
                                trackingHelperParameters.subCategories,
                                trackingHelperParameters.discountVisible
                        )
                        finish()
                    },
                    onCancelAction = {
                        trackingHelper.trackCancelPromotionNoClick(
                                trackingHelperParameters,
                                productsViewModel.adId.toString()
                        )
                    }
            ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivateActivityBinding.inflate(layoutInflater)
        appBarBinding = binding.appBar
        setContentView(binding.root)
        setSupportActionBar(appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarTitle = ""
        // Set before the experiment setup so that the shared parameters passed there already carry
        // the flow.
        trackingHelperParameters.vasFlow = intent?.getStringExtra("vas_flow")
        setUpNavigationExperiment(this, navigationExperiment, trackingHelperParameters)
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // itself, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            lifecycleScope.launchWhenCreated {
                trackingHelperParameters.adId = productsViewModel.adId.toString()
                // Each emission rebuilds the fragment. product is null when no variant has type
                // SELLER_TAKE_RATE, for example when the list is empty.
                productsViewModel.products.collect { products ->
                    val product =
                        products.firstOrNull { it.type == VariantType.SELLER_TAKE_RATE }
                    // Committing after state is saved would throw, so emissions that arrive then
                    // are skipped. commitNow applies the replacement immediately rather than
                    // queueing it.
                    if (!supportFragmentManager.isStateSaved) {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.composableContent,
                                ExtendFragment.newInstance(
                                    productsViewModel.adId,
                                    product
                                )
                            )
                            .commitNow()
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The cancel item exists only when the first or second flag is set, so
        // onOptionsItemSelected sees action_cancel_flow only in those cases.
        if (navigationExperiment.first || navigationExperiment.second) {
            menuInflater.inflate(R.menu.monetization_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With the third flag on and the user on the first screen, the up arrow asks for
                // confirmation instead of navigating back.
                if (navigationExperiment.third && isFirstScreenOfTheFlow(
                        this,
                        trackingHelperParameters
                    )
                ) {
                    trackingHelper.trackPaymentResignStep1Event(
                        trackingHelperParameters,
                        productsViewModel.adId.toString()
                    )
                    showCancelDialog()
                } else {
                    trackingHelper.trackBackArrowClick(
                        trackingHelperParameters,
                        trackingHelperParameters.screenName, productsViewModel.adId.toString()
                    )
                    onBackPressedDispatcher.onBackPressed()
                }
                // Returned in both branches so the default up handling does not also run.
                true
            }

            R.id.action_cancel_flow -> {
                trackingHelper.trackPaymentResignStep1Event(
                    trackingHelperParameters,
                    productsViewModel.adId.toString()
                )
                // The second flag shows the dialog. Otherwise the screen closes only if the third
                // flag is off. For example, flags (true, false, true) record the tracking event
                // but leave the screen open.
                if (navigationExperiment.second)
                    showCancelDialog()
                else if (!navigationExperiment.third)
                    finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
