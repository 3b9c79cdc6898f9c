/*
 * Hosts either a category list or the variants of one packet, depending on the launch extras. The
 * companion helpers write those extras: with a packet id, the variants screen opens directly, and
 * without one the category list shows, optionally with a touch point button. Injected tracking
 * objects record the up-arrow and cancel-flow menu actions.
 */
package com.syletia.olx.monetization.presentation.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.norravia.common.util.TrackingHelper
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.R
import com.syletia.olx.monetization.databinding.CategoriesActivityBinding
import com.syletia.olx.monetization.presentation.variants.VariantsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaidCategoriesActivity : Hilt_PaidCategoriesActivity() {

    private lateinit var binding: CategoriesActivityBinding

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var trackingHelperParameters: TrackingHelperParameters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoriesActivityBinding.inflate(layoutInflater)

        appBarBinding = binding.appBar
        setContentView(binding.root)

        setSupportActionBar(appBarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and replacing it would discard its state.
        if (savedInstanceState == null) {
            // Extras are read untyped and cast. A missing key gives null, but a non-String value
            // under the key would throw ClassCastException.
            val packetId: String? = intent?.extras?.get("packet_id") as String?

            // A given packet opens its variants directly, otherwise the category list is shown
            val fragment = if (packetId != null) {
                // Both values may be null, because startActivityWithPacket stores them even when
                // they are not given.
                val megaPacketId: String? = intent?.extras?.get("mega_packet_id") as String?
                val zoneId: String? = intent?.extras?.get("zone_id") as String?
                VariantsFragment.newInstance(
                    packetId,
                    zoneId = zoneId,
                    megaPackageId = megaPacketId
                )
            } else {
                // Null when startActivity got no touch point button, since the extra is then never
                // put.
                val touchPointButton = intent?.extras?.get("touch_point_button") as String?
                CategoriesFragment.newInstance(touchPointButton)
            }
            // commitNow attaches the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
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
                trackingHelper.trackBackArrowClick(
                    trackingHelperParameters,
                    trackingHelperParameters.screenName
                )
                // The dispatcher lets registered back callbacks handle the step instead of always
                // finishing.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.action_cancel_flow -> {
                // Cancel finishes the activity, whichever fragment is showing.
                trackingHelper.trackPaymentResignStep1Event(trackingHelperParameters)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun startActivity(context: Context, touchPointButton: String? = null) {
            val intent = Intent(context, PaidCategoriesActivity::class.java)
            touchPointButton?.let { intent.putExtra("touch_point_button", touchPointButton) }
            context.startActivity(intent)
        }

        fun startActivityWithPacket(
            context: Context,
            packetId: String,
            megaPackageId: String? = null,
            zoneId: String? = null
        ) {
            val intent = Intent(context, PaidCategoriesActivity::class.java).apply {
                // bundleOf keeps null values, so startActivityWithPacket(context, "p") stores
                // packet_id "p" with null zone and mega packet ids, which onCreate passes on as
                // null.
                putExtras(
                    bundleOf(
                        "packet_id" to packetId,
                        "mega_packet_id" to megaPackageId,
                        "zone_id" to zoneId
                    )
                )
            }
            context.startActivity(intent)
        }
    }
}
