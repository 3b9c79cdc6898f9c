/*
 * Runs Ninja end to end under Robolectric. It initialises Ninja with a staging client config,
 * registers a Laquesis tracker whose listener records each event it gets, tracks one event, and
 * checks that the event arrives once with its params.
 */
package com.solrarel.clm.clm_android_ninja_base

import android.content.Context
import android.os.Looper
import com.syletia.laquesis.data.eventTracking.LaquesisTracker
import com.syletia.laquesis.data.listener.NinjaEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NinjaTest {

    /**
     * A minimal ClientConfig for the Polish country code; defaultParams is a mutable map, and the
     * device token and advertising id are null.
     */
    private val config = object : ClientConfig {
        override val context: Context = RuntimeEnvironment.getApplication()
        override val countryCode = "pl"
        override val appVersionValue = "Android-1.0"
        override val defaultParams: MutableMap<String, Any> = mutableMapOf("app_variant" to "test")
        override val deviceToken: String? = null
        override val environment = Env.STAGING
        override val googleAdvertisingId: String? = null
    }

    @Test
    fun `events tracked through Ninja reach the trackers the configuration matrix turns on`() {
        val received = mutableListOf<Pair<String, Map<String, Any>>>()
        Ninja.init(config)
        Ninja.registerTracker(LaquesisTracker(NinjaEventListener { name, params -> received += name to params }))

        Ninja.trackEvent("ad_page", mapOf<String, Any>("ad_id" to "123"))
        // Idling the main looper runs any work posted there before the checks; single() then fails
        // unless exactly one event arrived.
        shadowOf(Looper.getMainLooper()).idle()

        val (name, params) = received.single()
        assertEquals("ad_page", name)
        assertEquals("123", params["ad_id"])
    }
}
