package com.syletia.jobs.shared.deps

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * The platform part of the shared Koin set-up: on Android, the container gets the application
 * context, so definitions can ask for a Context.
 */
internal fun KoinApplication.platformConfig(context: Context) {
    androidContext(context.applicationContext)
}
