package com.solrarel.advertising.baxterandroid

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManager
import com.solrarel.advertising.baxterandroid.domain.manager.BaxterAdManagerImpl
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import android.content.Context
import android.os.Looper
import java.net.InetSocketAddress

/**
 * The Play ads runtime lives in Google Play services on a device, which the host lacks: this
 * shadow completes MobileAds' initialisation at once, with no mediation adapters.
 */
@Implements(MobileAds::class)
class ShadowMobileAds {
    companion object {
        @JvmStatic
        @Implementation
        fun initialize(context: Context, listener: OnInitializationCompleteListener) {
            listener.onInitializationComplete(InitializationStatus { emptyMap() })
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobileAds::class], instrumentedPackages = ["com.google.android.gms.ads"])
class BaxterTest {

    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/android/") { exchange ->
            requests += exchange.requestURI.path
            val body = CONFIG.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val requests = mutableListOf<String>()

    @After
    fun stop() = server.stop(0)

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun `init downloads the site's configuration and a slot then shows the ad its provider gives`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var downloaded: AdvertisingConfig? = null
        Baxter.init(
            app,
            ClientConfig(baseUrl = "http://localhost:${server.address.port}/", appName = "site"),
            object : BaxterListener {
                override fun onSuccess(advertisingConfig: AdvertisingConfig) {
                    downloaded = advertisingConfig
                }

                override fun onFailedToStart(message: String) = error(message)
            }
        )
        idleUntil { downloaded != null }

        assertEquals(listOf("/android/site.json"), requests)
        assertTrue(Baxter.isInitialized())

        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val manager = BaxterAdManager.Builder(app, owner.lifecycle, "home", emptyMap()).build()
        assertTrue(manager is BaxterAdManagerImpl)
        val shown = mutableListOf<String>()
        manager.tracker.setOnAdvertShow { shown += it }

        val view = BaxterAdView(app)
        var loaded = false
        val started = manager.loadAd(view, 0, listOf("middle", "top"), mapOf("user" to "Ann"), success = { loaded = true })
        idleUntil { loaded }

        assertTrue(started)
        val link = view.findViewById<TextView>(R.id.adTextLink)
        assertEquals("Hello Ann", link.text.toString())
        assertEquals(listOf("top"), shown)
    }

    private companion object {
        /** The home page's "top" container shows the app's own text-link ad; "middle" has no slot. */
        const val CONFIG = """
        {
          "containers": {"home": [{"id": "top", "slots": ["own"]}, {"id": "middle", "slots": []}]},
          "slots": {
            "provider": {"home#top#own": "client"},
            "settings": {"adLabel": {"value": "Ad"}},
            "providerSettings": {
              "client": {"core": {"home#top#own": {"type": "link", "label": "Hello {user}", "color": "#002F34"}}}
            }
          }
        }
        """
    }
}
