/*
 * Hosts the ad-promotion screen. On a fresh start it reads the launch extras, writes them into the
 * shared tracking parameters, places VasesFragment in the content container and logs a pageview.
 * For posting-flow launches, a three-way experiment result decides three things: whether the
 * cancel menu appears, how the up arrow behaves, and how the cancel action behaves. Depending on
 * that result the screen finishes, goes back, or shows a confirm dialog that opens the transaction
 * status screen. Launches go through startPromoteAdActivity, whose extra keys and value types must
 * match the casts made here.
 */
package com.syletia.olx.monetization.presentation.promote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.norravia.common.util.isFirstScreenOfTheFlow
import com.norravia.common.util.setUpNavigationExperiment
import com.norravia.ui.view.OlxAlertDialog
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.PromoteAdActivityBinding
import com.syletia.olx.monetization.presentation.confirmation.TransactionStatusActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PromoteAdActivity : Hilt_PromoteAdActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PromoteAdActivityBinding

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var trackingHelper: TrackingHelper
    /**
     * onCreate writes vasFlow, adId and adMetadata into this object. Later tracking calls and the
     * status-screen launch read those values back.
     */
    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters


    // A/B/C variants of the posting-flow navigation experiment
    private val navigationExperiment: Triple<Boolean, Boolean, Boolean> by lazy {
        // Lazy, so it is computed on first read. Every read here sits behind a fromPosting check
        // or after a short-circuited !fromPosting, so only posting-flow launches fetch it.
        experimentHelper.getABCExperimentResult("OLXEU-41728")
    }
    private val fromPosting: Boolean by lazy {
        // The non-null cast throws if the extra is absent. startPromoteAdActivity always sets it:
        // vasFlow "posting_flow" gives true, and any other value or null gives false.
        intent?.extras?.get("is_from_posting") as Boolean
    }

    /**
     * "No" only tracks the refusal. "Yes" tracks the confirmation and opens the status screen with
     * vasPurchase "vas_skipped". It then finishes, so this screen is not left behind the status
     * screen.
     */
    private fun showCancelDialog() {
        OlxAlertDialog(
            context = this,
            titleRes = com.norravia.ui.R.string.monetization_navigation_cancel_promote_title,
            descriptionRes = com.norravia.ui.R.string.monetization_navigation_cancel_promote_description,
            iconRes = com.norravia.ui.R.drawable.olx_ic_warning,
            confirmButtonLabel = com.norravia.ui.R.string.monetization_navigation_cancel_promote_confirm,
            cancelButtonLabel = com.norravia.ui.R.string.no,
            onCancelAction = {
               trackingHelper.trackCancelPromotionNoClick(trackingHelperParameters, (intent?.extras?.get("ad_id") as Int).toString())
            },
            onConfirmAction = {
                trackingHelper.trackCancelPromotionYesClick(trackingHelperParameters, (intent?.extras?.get("ad_id") as Int).toString())
                TransactionStatusActivity.startTransactionStatusActivity(
                    context = this,
                    title = getString(com.norravia.ui.R.string.multipay_activate_confirmation),
                    adId = checkNotNull(intent?.extras?.get("ad_id")) as Int,
                    listingFeeVisible = trackingHelperParameters.listingFeeVisible,
                    sellerType = trackingHelperParameters.sellerType,
                    vasPurchase = "vas_skipped",
                    vasFlow = trackingHelperParameters.vasFlow,
                    categoryL1 = trackingHelperParameters.categoryL1,
                    subCategories = trackingHelperParameters.subCategories,
                    discountVisible = trackingHelperParameters.discountVisible
                )
                finish()
            }).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromoteAdActivityBinding.inflate(layoutInflater)
        // appBarBinding must be set before setSupportActionBar reads its toolbar.
        appBarBinding = binding.appBar
        setContentView(binding.root)
        setSupportActionBar(appBarBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The navigation experiment is set up only for posting-flow launches, matching where
        // navigationExperiment is read.
        if (fromPosting) {
            setUpNavigationExperiment(this, navigationExperiment, trackingHelperParameters)
        }
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragment, and the pageview is not logged twice.
        if (savedInstanceState == null) {
            // ad_id and can_skip are required, and checkNotNull throws IllegalStateException if
            // either is missing. ad_category_id and productPreselection may be null.
            val adPlacementId = checkNotNull(intent?.extras?.get("ad_id")) as Int
            val adCategoryId = intent?.extras?.get("ad_category_id") as Int?
            val canSkip = (checkNotNull(intent?.extras?.get("can_skip")) as Boolean)
            val productPreselection = (intent?.extras?.get("productPreselection") as String?)
            trackingHelperParameters.vasFlow= intent?.extras?.get("vas_flow") as String?
            trackingHelperParameters.adId = adPlacementId.toString()
            // Keeps the previous title and condition and replaces only the category. A missing
            // category becomes the string "null", while categoryId 5 becomes "5".
            trackingHelperParameters.adMetadata = TrackingHelperParameters.AdMetadata(
                trackingHelperParameters.adMetadata?.adTitle,
                trackingHelperParameters.adMetadata?.itemCondition,
                adCategoryId.toString()
            )
            // commitNow attaches the fragment synchronously, before the pageview is tracked.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.composableContent, VasesFragment.newInstance(
                        adPlacementId,
                        canSkip = canSkip,
                        productPreselection = productPreselection,
                        vasFlow = trackingHelperParameters.vasFlow
                    )
                ).commitNow()

            // A skippable screen logs the activate pageview with takeRateVisible. Otherwise it
            // logs the promote pageview.
            if(canSkip){
                trackingHelper.trackBundlesActivatePageview(
                    trackingHelperParameters, adPlacementId.toString(), takeRateVisible = trackingHelperParameters.takeRateVisible)
            }
            else {
                trackingHelper.trackBundlesPromotePageview(
                    trackingHelperParameters,
                    adPlacementId.toString()
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The cancel menu is shown for launches outside the posting flow. Inside the posting flow
        // it is shown only when the first or second variant is true. With only the third variant
        // true, or none, no menu is inflated.
        if(!fromPosting || navigationExperiment.first || navigationExperiment.second) {
            menuInflater.inflate(R.menu.monetization_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if(fromPosting){
                    // Only the third variant on the first screen of the flow asks for
                    // confirmation. Every other up-arrow press logs a back-arrow click and
                    // dispatches a normal back press.
                    if(navigationExperiment.third && isFirstScreenOfTheFlow(this, trackingHelperParameters)){
                        // The event depends on what is on screen. If the topmost fragment is
                        // VasesFragment, the vases cancel is logged; otherwise payment-resign step
                        // 1 is logged.
                        if(supportFragmentManager.fragments.size>0 && supportFragmentManager.fragments.last() is VasesFragment){
                            trackingHelper.trackVasesCancel(trackingHelperParameters.vasFlow)
                        }
                        else {
                            trackingHelper.trackPaymentResignStep1Event(trackingHelperParameters, (intent?.extras?.get("ad_id") as Int).toString())
                        }
                        showCancelDialog()
                    }
                    else {
                        trackingHelper.trackBackArrowClick(
                            trackingHelperParameters,
                            trackingHelperParameters.screenName,
                            (intent?.extras?.get("ad_id") as Int).toString()
                        )
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                else {
                    trackingHelper.trackBackArrowClick(
                        trackingHelperParameters,
                        trackingHelperParameters.screenName,
                        (intent?.extras?.get("ad_id") as Int).toString()
                    )
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            }
            // The cancel event is tracked first, using the same topmost-fragment rule as the up
            // arrow.
            R.id.action_cancel_flow -> {
                if (supportFragmentManager.fragments.size > 0 && supportFragmentManager.fragments.last() is VasesFragment) {
                    trackingHelper.trackVasesCancel(trackingHelperParameters.vasFlow)
                } else {
                    trackingHelper.trackPaymentResignStep1Event(trackingHelperParameters, (intent?.extras?.get("ad_id") as Int).toString())
                }
                // In the posting flow, the second variant shows the dialog. If neither the second
                // nor the third variant is true, the screen finishes. With the third variant
                // alone, nothing happens beyond tracking. Outside the posting flow the screen
                // always finishes.
                if(fromPosting){
                    if(navigationExperiment.second) {
                        showCancelDialog()
                    }
                    else if(!navigationExperiment.third) {
                        finish()
                    }
                }
                else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Builds the extras that onCreate and the lazy properties cast back. A null categoryId is
         * stored as null and read as Int? null. is_from_posting is derived here and not passed in,
         * so it is true only when vasFlow is exactly "posting_flow".
         */
        fun startPromoteAdActivity(
            context: Context,
            adId: Int,
            categoryId: Int? = null,
            canSkip: Boolean = false,
            productPreselection: String? = null,
            vasFlow: String?
        ) {
             val intent = Intent(context, PromoteAdActivity::class.java).apply {
                 putExtras(
                     bundleOf(
                         "ad_id" to adId,
                         "ad_category_id" to categoryId,
                         "can_skip" to canSkip,
                         "productPreselection" to productPreselection,
                         "vas_flow" to vasFlow,
                         "is_from_posting" to (vasFlow == "posting_flow")
                     )
                 )
             }
            context.startActivity(intent)
        }
    }
}
