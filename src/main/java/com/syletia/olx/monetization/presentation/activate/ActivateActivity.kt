/*
 * Shows the activation screen for one ad. It reads the ad id, the flow name and a posting flag
 * from the launch intent, waits for the product list in ProductsViewModel, and puts an
 * ActivateFragment for the first seller take rate product into the composable container. A
 * three-flag navigation experiment result decides whether the cancel menu appears. It also decides
 * whether the up arrow and cancel item open a confirmation dialog or simply leave. The injected
 * TrackingHelperParameters object is filled in here and passed to every tracking call, so its
 * vasFlow, adId and listingFeeVisible fields steer both the events and which dialog is shown.
 */
package com.syletia.olx.monetization.presentation.activate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.norravia.actions.Actions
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

@AndroidEntryPoint
class ActivateActivity : Hilt_ActivateActivity() {

    private lateinit var binding: ActivateActivityBinding

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * Lazy, because the injected experimentHelper is only usable once super.onCreate has run; it
     * is first read inside onCreate, after that call.
     */
    private val navigationExperiment by lazy {
        experimentHelper.getABCExperimentResult("OLXEU-41728")
    }

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    internal val productsViewModel: ProductsViewModel by viewModels()

    /**
     * The unchecked cast throws if the extra is missing. startActivateActivity always sets it to
     * true exactly when vasFlow equals "posting_flow".
     */
    private val fromPosting: Boolean by lazy { intent?.extras?.get("is_from_posting") as Boolean }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivateActivityBinding.inflate(layoutInflater)
        appBarBinding = binding.appBar
        setContentView(binding.root)

        setSupportActionBar(appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbarTitle = ""

        // This stays null when the activity was started without a flow, which is the default in
        // startActivateActivity.
        trackingHelperParameters.vasFlow = intent.getStringExtra("vas_flow")

        setUpNavigationExperiment(this, navigationExperiment, trackingHelperParameters)

        // Only runs on first creation, so a fragment that the fragment manager restores after
        // recreation is not replaced again.
        if (savedInstanceState == null) {
            lifecycleScope.launchWhenCreated {
                trackingHelperParameters.adId = productsViewModel.adId.toString()
                // Each emission of products swaps in a fresh fragment. If several lists arrive,
                // the screen always reflects the latest one, and product stays null when no
                // SELLER_TAKE_RATE variant exists.
                productsViewModel.products.collect { products ->
                    // First seller take rate product, or null if there is none
                    val product = products.find { it.type == VariantType.SELLER_TAKE_RATE }
                    // A transaction committed after onSaveInstanceState would throw. Emissions
                    // arriving in that window are therefore dropped rather than committed, and
                    // commitNow applies the swap synchronously.
                    if (!supportFragmentManager.isStateSaved) {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                R.id.composableContent,
                                ActivateFragment.newInstance(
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
        // The cancel menu appears when either of the first two experiment flags is set. With only
        // the third flag set, there is no cancel item at all.
        if (navigationExperiment.first || navigationExperiment.second) {
            menuInflater.inflate(R.menu.monetization_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up shows the cancel dialog only when the third flag is set and this is the flow's
            // first screen. In every other case it tracks a back-arrow click and behaves like the
            // system back button.
            android.R.id.home -> if (navigationExperiment.third &&
                isFirstScreenOfTheFlow(this, trackingHelperParameters)
            ) {
                trackingHelper.trackPaymentResignStep1Event(trackingHelperParameters, productsViewModel.adId.toString())
                showCancelDialog()
                true
            } else {
                trackingHelper.trackBackArrowClick(
                    trackingHelperParameters,
                    trackingHelperParameters.screenName,
                    productsViewModel.adId.toString()
                )
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.action_cancel_flow -> {
                trackingHelper.trackPaymentResignStep1Event(trackingHelperParameters, productsViewModel.adId.toString())
                // For the cancel item, the second flag opens the dialog. With neither the second
                // nor the third flag set, the screen just finishes. With only the third flag set,
                // the resign event is tracked and nothing else happens.
                when {
                    navigationExperiment.second -> {
                        showCancelDialog()
                    }
                    !navigationExperiment.third -> finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showCancelDialog() {
        // A null listingFeeVisible counts as false, so it leads to the promote dialog.
        if (trackingHelperParameters.listingFeeVisible == true) {
            showActivateCancelDialog()
        } else {
            showPromoteCancelDialog()
        }
    }

    private fun showActivateCancelDialog() {
        OlxAlertDialog(
            this,
            titleRes = com.norravia.ui.R.string.monetization_navigation_cancel_activate_title,
            descriptionRes = com.norravia.ui.R.string.monetization_navigation_cancel_activate_description,
            iconRes = com.norravia.ui.R.drawable.olx_ic_warning,
            cancelButtonLabel = com.norravia.ui.R.string.no,
            confirmButtonLabel = com.norravia.ui.R.string.monetization_navigation_cancel_activate_confirm,
            onConfirmAction = {
                trackingHelper.trackCancelActivationYesClick(trackingHelperParameters, productsViewModel.adId.toString())
                if (fromPosting) {
                    // A user who came from posting is sent to their unpaid ads before this screen
                    // closes; otherwise the screen just finishes.
                    startActivity(Actions.myAdsOpen(this, "unpaid"))
                }
                finish()
            },
            onCancelAction = {
                trackingHelper.trackCancelActivationNoClick(trackingHelperParameters, productsViewModel.adId.toString())
            }
        ).show()
    }

    private fun showPromoteCancelDialog() {
        // On confirm, the ad id is read from the intent extras rather than the view model and cast
        // to Int, throwing if it is absent. Together with the "vas_skipped" status and the current
        // tracking fields, it opens the transaction status screen before finishing.
        OlxAlertDialog(
            this,
            titleRes = com.norravia.ui.R.string.monetization_navigation_cancel_promote_title,
            descriptionRes = com.norravia.ui.R.string.monetization_navigation_cancel_promote_description,
            iconRes = com.norravia.ui.R.drawable.olx_ic_warning,
            cancelButtonLabel = com.norravia.ui.R.string.no,
            confirmButtonLabel = com.norravia.ui.R.string.monetization_navigation_cancel_promote_confirm,
            onConfirmAction = {
                trackingHelper.trackCancelPromotionYesClick(trackingHelperParameters, productsViewModel.adId.toString())
                TransactionStatusActivity.startTransactionStatusActivity(
                    this,
                    getString(com.norravia.ui.R.string.multipay_activate_confirmation),
                    (intent?.extras?.get("ad_id") ?: error("Required value was null.")) as Int,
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
                trackingHelper.trackCancelPromotionNoClick(trackingHelperParameters, productsViewModel.adId.toString())
            }
        ).show()
    }

    companion object {
        /**
         * adId is stored as an Int extra, which the promote dialog's Int cast later depends on.
         * Leaving vasFlow null yields is_from_posting false.
         */
        fun startActivateActivity(context: Context, adId: Int, vasFlow: String? = null) {
            val intent = Intent(context, ActivateActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "ad_id" to adId,
                        "vas_flow" to vasFlow,
                        "is_from_posting" to ("posting_flow" == vasFlow)
                    )
                )
            }
            context.startActivity(intent)
        }
    }
}
