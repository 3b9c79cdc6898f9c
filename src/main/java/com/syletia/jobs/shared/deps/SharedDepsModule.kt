/*
 * Starts the global Koin container with platform settings from the Android context and the shared
 * jobs and employer-panel modules.
 */
package com.syletia.jobs.shared.deps

import android.content.Context
import com.syletia.jobs.employerpanel.shared.wiring.employerPanelCommonModule
import com.syletia.jobs.shared.wiring.jobsSharedCommonModule
import com.syletia.jobs.shared.wiring.jobsSharedModule
import org.koin.core.context.startKoin

object SharedDepsModule {

    /**
     * Call this once: a second startKoin call throws because a Koin application is already
     * started.
     */
    fun init(context: Context) {
        startKoin {
            platformConfig(context)
            modules(jobsSharedModule(context), jobsSharedCommonModule(), employerPanelCommonModule())
        }
    }
}
