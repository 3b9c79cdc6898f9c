/*
 * As an App Startup Initializer, create loads this feature's Koin module and the Hilt bridge
 * module into the global Koin context, which must already be started.
 */
package com.norravia.delivery.pl.impl

import android.content.Context
import androidx.startup.Initializer
import org.koin.core.context.loadKoinModules

class DeliveryPLInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initKoin(context)
    }

    internal fun initKoin(context: Context) {
        loadKoinModules(
            getModule().plus(
                DeliveryModuleBridge.getModule(context)
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
