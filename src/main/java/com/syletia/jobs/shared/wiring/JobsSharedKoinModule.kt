package com.syletia.jobs.shared.wiring

import android.content.Context
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.network.KmmCredentialsExchange
import com.syletia.jobs.shared.network.KmmUserSession
import com.syletia.jobs.shared.tracker.KmmTracker
import org.koin.dsl.module

/**
 * Koin module that hands the shared code the app's singletons (JobsSharedModule binds them in
 * Hilt); each is taken from the Hilt graph through [JobsSharedBridge] when first asked for.
 */
fun jobsSharedModule(context: Context) = module {
    val bridge by lazy { JobsSharedBridge(context.applicationContext) }

    single<KmmBuildConfig> { bridge.hilt.kmmBuildConfig() }
    single<KmmCredentialsExchange> { bridge.hilt.kmmCredentialsExchange() }
    single<KmmTracker> { bridge.hilt.kmmTracker() }
    single<KmmUserSession> { bridge.hilt.kmmUserSession() }
}
