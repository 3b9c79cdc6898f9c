/*
 * Checks the remote config wrapper: initialize hands each parameter's reader the config to read
 * under its key, and the update listener forwards updated keys to its callback and logs stream
 * errors to the bug tracker. Each FirebaseParameter pairs a default value with a reader lambda
 * that receives the key and the remote config.
 */
package com.norravia.remote.config

import android.os.Looper
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.norravia.common.util.BugTrackerInterface
import io.mockk.mockk
import io.mockk.verify
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigTest {

    private val bugTracker = mockk<BugTrackerInterface>(relaxed = true)

    @Test
    fun `initialize hands every parameter its default`() {
        val read = mutableMapOf<String, Any>()
        // Each reader stores what it reads into the map, so the assertion below shows what every
        // key held after initialize.
        val config = FirebaseRemoteConfig(
            bugTracker,
            mapOf(
                "perf_disabled" to FirebaseRemoteConfig.FirebaseParameter(true) { key, rc -> read[key] = rc.getBoolean(key) },
                "min_time_diff" to FirebaseRemoteConfig.FirebaseParameter(250L) { key, rc -> read[key] = rc.getLong(key) },
            ),
            isDeveloperMode = true,
        )

        config.initialize()
        // Runs the main-thread callbacks that initialize queued, so the readers have run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing was fetched, so each key reads back the default given in its FirebaseParameter,
        // with its own type.
        assertEquals(mapOf("perf_disabled" to true, "min_time_diff" to 250L), read)
    }

    @Test
    fun `update listener passes updates on and logs errors`() {
        val updates = mutableListOf<Set<String>>()
        // The callback receives the ConfigUpdate; this one keeps only its updated keys.
        val listener = FirebaseRemoteConfigListener(bugTracker) { updates += it.updatedKeys }
        val error = FirebaseRemoteConfigException("stream closed")

        listener.onUpdate(ConfigUpdate.create(setOf("a")))
        listener.onError(error)

        assertEquals(listOf(setOf("a")), updates)
        // The error goes to the bug tracker and never reaches the update callback, which saw only
        // the one update.
        verify { bugTracker.log(error) }
    }
}
