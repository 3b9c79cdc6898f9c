/*
 * Hosts the top-up flow in one activity. It inflates a layout with an app bar, places
 * TopUpFragment in the content container, and handles the toolbar's up arrow and a cancel menu
 * item, tracking each before leaving. Callers launch it through the companion helper, which passes
 * a boolean under the same "first_time" key that onCreate reads back and forwards to the fragment.
 */
package com.syletia.olx.monetization.presentation.topup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.PayActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TopUpActivity : Hilt_TopUpActivity() {

    lateinit var binding: PayActivityBinding

    @Inject
    lateinit var tracker: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayActivityBinding.inflate(layoutInflater)
        // appBarBinding must be set before setSupportActionBar reads its toolbar below.
        appBarBinding = binding.appBar
        setContentView(binding.root)

        setSupportActionBar(appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and adding it again would duplicate it. commitNow
        // attaches the fragment before onCreate returns.
        if (savedInstanceState == null) {
            val firstTime = intent.getBooleanExtra("first_time", false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, TopUpFragment.newInstance(firstTime))
                .commitNow()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.monetization_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                tracker.trackBackArrowClick(
                    trackingHelperParameters,
                    trackingHelperParameters.screenName
                )
                // The up arrow goes through the back dispatcher so that any registered back
                // callbacks run. Cancel, below, calls finish directly instead.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_cancel_flow -> {
                tracker.trackPaymentResignStep1Event(trackingHelperParameters)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun startTopUpActivity(context: Context, firstTime: Boolean = false) {
            context.run {
                startActivity(
                    Intent(this, TopUpActivity::class.java)
                        .putExtras(bundleOf("first_time" to firstTime))
                )
            }
        }
    }
}
