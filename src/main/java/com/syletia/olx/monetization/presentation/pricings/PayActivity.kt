/*
 * Shows a PayFragment for the product ids and optional ad id that startPayActivity puts into the
 * intent extras, under a toolbar with an up arrow and a cancel action. onCreate copies the flow
 * extra into the injected trackingHelperParameters before it builds the fragment, so the fragment
 * argument and later tracking calls share one value. The fragment is added only when the activity
 * is first created. Both menu actions send a tracking event with the ad id from the extras before
 * the screen closes.
 */
package com.syletia.olx.monetization.presentation.pricings

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.PayActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.os.Bundle

@AndroidEntryPoint
class PayActivity : Hilt_PayActivity() {
    private lateinit var binding: PayActivityBinding

    @Inject
    lateinit var tracker: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayActivityBinding.inflate(layoutInflater)
        // appBarBinding is set from the inflated layout before setSupportActionBar below reads its
        // toolbar.
        appBarBinding = binding.appBar

        setContentView(binding.root)

        setSupportActionBar(appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is null when the extra is missing, and it stays on the shared parameters for the
        // tracking calls in the menu handlers.
        trackingHelperParameters.vasFlow = intent?.getStringExtra("vas_flow")

        // After a recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away its restored state.
        if (savedInstanceState == null) {
            // "ad_id" is read as nullable, because startPayActivity stores a null adId when none
            // is given.
            val adId = intent?.extras?.get("ad_id") as Int?
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content,
                    PayFragment.newInstance(
                        checkNotNull(intent?.extras?.get("product_ids")) as List<String>,
                        adId,
                        vasPurchase = "vas_bought",
                        vasFlow = trackingHelperParameters.vasFlow
                    )
                ).commitNow()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.monetization_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // This is the up arrow turned on in onCreate.
        android.R.id.home -> {
            with(tracker) {
                trackingHelperParameters.apply {
                    // The ad id is read again here, as nullable, so a launch without "ad_id" tracks
                    // no ad id.
                    trackBackArrowClick(
                        trackingHelperParameters,
                        this.screenName,
                        (intent?.extras?.get("ad_id") as Int?)?.toString()
                    )
                }
            }
            // Back goes through the dispatcher, so any registered back callbacks still run after
            // the event is tracked.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.action_cancel_flow -> {
            with(tracker) {
                trackingHelperParameters.apply {
                    trackPaymentResignStep1Event(
                        trackingHelperParameters, (intent?.extras?.get("ad_id") as Int?)?.toString()
                    )
                }
            }
            // Cancel closes the activity directly and does not go through the back callbacks.
            finish()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val PUSHUP_PRODUCT_ID = "pushup"

        /**
         * adId and vasFlow default to null; onCreate reads "ad_id" as a nullable Int.
         */
        fun startPayActivity(context: Context, productIds: List<String>, adId: Int? = null, vasFlow: String? = null) {
            val intent = Intent(context, PayActivity::class.java)
            // All three keys are always written, so "ad_id" and "vas_flow" hold null when no value
            // is given.
            intent.putExtras(
                bundleOf(
                    "product_ids" to productIds,
                    "ad_id" to adId,
                    "vas_flow" to vasFlow
                )
            )
            context.startActivity(intent)
        }
    }
}
