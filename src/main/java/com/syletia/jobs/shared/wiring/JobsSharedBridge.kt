/*
 * Gives code outside Hilt's injection access to four singleton bindings. Constructing the bridge
 * looks up the entry point once, and callers then read the build config, credentials exchange,
 * tracker and user session through the hilt property.
 */
package com.syletia.jobs.shared.wiring

import android.content.Context
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.network.KmmCredentialsExchange
import com.syletia.jobs.shared.network.KmmUserSession
import com.syletia.jobs.shared.tracker.KmmTracker
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

internal class JobsSharedBridge(
    context: Context
) {
    /**
     * The lookup resolves through the application context, so the Hilt application component must
     * exist before a bridge is built.
     */
    val hilt: JobsBridgeEntryPoint =
        EntryPointAccessors.fromApplication(context, JobsBridgeEntryPoint::class.java)
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface JobsBridgeEntryPoint {
        fun kmmBuildConfig(): KmmBuildConfig
        fun kmmCredentialsExchange(): KmmCredentialsExchange
        fun kmmTracker(): KmmTracker
        fun kmmUserSession(): KmmUserSession
    }
}
