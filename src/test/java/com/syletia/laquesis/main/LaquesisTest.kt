/*
 * Drives the SDK's static entry points against an injection whose remote source returns `served`,
 * or throws when `served` is null. The SDK's AsyncTask work runs on one worker thread, and
 * `settle` alternates between draining that thread and idling the main looper. Each test therefore
 * runs a call, settles and then reads the results: variants and flags after a fetch, the headers
 * an OkHttp call carries, the dev panel's list, and the outcome when the backend cannot be
 * reached. `setUp` installs a fresh instance and `tearDown` clears it.
 */
package com.syletia.laquesis.main

import android.app.Application
import android.os.Looper
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager as NinjaPreferences
import com.syletia.laquesis.common.Callback
import com.syletia.laquesis.data.remote.dataSource.AbTestDataRemoteDataSource
import com.syletia.laquesis.domain.entities.AbTest
import com.syletia.laquesis.domain.entities.AbTestData
import com.syletia.laquesis.domain.entities.AbTestDataConfig
import com.syletia.laquesis.domain.entities.Flag
import com.syletia.laquesis.domain.entities.LaquesisConfig
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syletia.laquesis.devpanel.DevPanelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LaquesisTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    // Room refuses the main thread, so the SDK's background tasks run on one worker thread
    private val background = Executors.newSingleThreadExecutor()

    /** What the definitions backend answers; null means it cannot be reached. */
    private var served: AbTestData? = null

    @Before
    fun setUp() {
        // AsyncTasks are routed to the worker thread, so `settle` can wait for them.
        ShadowPausedAsyncTask.overrideExecutor(background)
        // The preferences manager receives the application context before the SDK is built.
        NinjaPreferences.setContext(app)
        // Only the remote source is replaced. It reads `served` each time it is called, so a test
        // sets `served` before fetching.
        val injection = object : LaquesisInjection(app, LaquesisConfig("pl", "tablica", "1.0")) {
            override fun provideAbTestDataRemoteDataSource() =
                AbTestDataRemoteDataSource { served ?: throw IOException("offline") }
        }
        Laquesis.instance = Laquesis(app, injection, injection.provideNinja())
    }

    @After
    fun tearDown() {
        // Clearing the instance and stopping the worker keeps one test's state out of the next.
        Laquesis.instance = null
        background.shutdown()
    }

    /** Lets the background work and the main-thread callbacks it posts run to the end. */
    private fun settle() {
        // An empty task on a single-thread executor completes only after every task queued before
        // it. Idling the main looper then runs the callbacks those tasks posted. Three rounds
        // cover callbacks that queue further background work.
        repeat(3) {
            background.submit {}.get()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `fetched definitions give the user's variants and flags`() {
        served = AbTestData(AbTestDataConfig(60, 20, 5), mutableListOf(AbTest("checkout", "b"))).apply {
            setFlagList(mutableListOf(Flag("new_chat", true)))
            setSurveyIdList(mutableListOf())
        }
        var result: AbTestData? = null
        // The callback keeps what was delivered, so it can be compared with what the backend
        // served.
        Laquesis.fetchNewDefinitions(AlarmType.FOREGROUND, callback { result = it })
        settle()

        assertEquals(served, result)
        assertTrue(Laquesis.isReady())
        // Test names are matched after trimming and ignoring case, so " Checkout " finds
        // "checkout".
        assertEquals("b", Laquesis.getVariant(" Checkout "))
        assertNull(Laquesis.getVariant("search"))
        // Flag names are matched ignoring case; an unknown flag is off rather than an error.
        assertTrue(Laquesis.isFlagEnabled("NEW_CHAT"))
        assertFalse(Laquesis.isFlagEnabled("dark_mode"))
    }

    @Test
    fun `app requests carry the user's variants and flags, and a flag the server bans goes off`() {
        served = AbTestData(AbTestDataConfig(60, 20, 5), mutableListOf(AbTest("checkout", "b"))).apply {
            setFlagList(mutableListOf(Flag("new_chat", true)))
            setSurveyIdList(mutableListOf())
        }
        Laquesis.fetchNewDefinitions(AlarmType.FOREGROUND, null)
        settle()
        var sent: Request? = null
        // The SDK's interceptor runs first. The second one records the request it produced and
        // returns a response without any network.
        val client = OkHttpClient.Builder()
            .addInterceptor(LaquesisInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                // The response carries "new_chat@android" in the laquesisff header, which is the
                // server turning the flag off for this platform.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .header("laquesisff", "new_chat@android").body("".toResponseBody()).build()
            }
            .build()

        client.newCall(Request.Builder().url("http://localhost/ads").build()).execute().close()
        // Work started by the response finishes before the flag is checked.
        settle()

        // Variants are sent as "name@variant" and enabled flags by name.
        assertEquals("checkout@b", sent!!.header("laquesis"))
        assertEquals("new_chat", sent!!.header("laquesisff"))
        assertFalse(Laquesis.isFlagEnabled("new_chat"))
    }

    @Test
    fun `the dev panel opens from Laquesis and lists the served experiments`() {
        served = AbTestData(AbTestDataConfig(60, 20, 5), mutableListOf(AbTest("checkout", "b"))).apply {
            setFlagList(mutableListOf())
            setSurveyIdList(mutableListOf())
        }

        // opened from a screen, as the app's developer settings do
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // `startDevPanel` returns true and queues the panel's intent on the calling activity.
        assertTrue(Laquesis.startDevPanel(screen))
        val opened = shadowOf(screen).nextStartedActivity
        val panel = Robolectric.buildActivity(DevPanelActivity::class.java, opened).setup().get()
        settle()

        // The queued intent resolves to the panel activity declared in the manifest.
        assertEquals(DevPanelActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val list = panel.findViewById<RecyclerView>(com.syletia.laquesis.R.id.listView)!!
        // A RecyclerView creates its view holders only when laid out; without this, the lookup on
        // the next lines finds no row.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("checkout", row.findViewById<TextView>(com.syletia.laquesis.R.id.testNameText)!!.text.toString())
    }

    @Test
    fun `an unreachable backend still makes Laquesis ready, with no experiments on`() {
        var error: Exception? = null
        // With `served` null, the remote source throws `IOException("offline")`, and the
        // callback's `onError` receives it.
        Laquesis.fetchNewDefinitions(AlarmType.FOREGROUND, callback(onError = { error = it }))
        settle()

        assertEquals("offline", error?.message)
        // A failed fetch still marks the SDK ready, with no variants or flags.
        assertTrue(Laquesis.isReady())
        assertNull(Laquesis.getVariant("checkout"))
        assertFalse(Laquesis.isFlagEnabled("new_chat"))
    }

    /**
     * Adapts two lambdas to `Callback`; either one can be left as a no-op.
     */
    private fun callback(onError: (Exception) -> Unit = {}, onSuccess: (AbTestData) -> Unit = {}) =
        object : Callback<AbTestData> {
            override fun onSuccess(value: AbTestData) = onSuccess(value)
            override fun onError(e: Exception) = onError(e)
        }
}
