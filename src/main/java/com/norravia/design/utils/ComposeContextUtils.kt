package com.norravia.design.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import java.util.Locale

/**
 * The app's resources as seen in [locale], for texts (plurals above all) that must follow a
 * locale other than the device's.
 */
@Composable
fun getLocalizedResources(locale: Locale): Resources {
    val context = LocalContext.current
    return remember(context, locale) {
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        context.createConfigurationContext(configuration).resources
    }
}

/**
 * The activity that hosts the composition, or null when the context chain reaches none.
 */
@Composable
fun findActivityOrNull(): Activity? = LocalContext.current.findActivity()

internal tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * Nested-scroll connection that passes Compose scrolling on to the hosting View's nested-scroll
 * parents (e.g. a collapsing toolbar around a ComposeView).
 */
@Composable
fun rememberViewInteropNestedScrollConnection(): NestedScrollConnection {
    val view = LocalView.current
    return remember(view) { ViewInteropNestedScrollConnection(view) }
}
