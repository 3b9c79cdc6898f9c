/*
 * Opens a URL as a Trusted Web Activity when at least one of the listed browser packages is
 * enabled. A session id gives a launcher backed by a token store on the application context.
 * Without one, the launcher is built from the context alone. Any exception thrown here is wrapped
 * and sent to onError, and then onFallback runs; by default that fallback opens a Custom Tab.
 */
package com.norravia.customtabshelper

import android.content.Context
import android.net.Uri
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import com.google.androidbrowserhelper.trusted.SharedPreferencesTokenStore
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.norravia.actions.isPackageEnabled

object TrustedWebActivityHelper {
    private const val CHROME_PACKAGE = "com.android.chrome"
    private const val EDGE_PACKAGE = "com.microsoft.emmx"

    private val knownBrowsers = listOf(CHROME_PACKAGE, EDGE_PACKAGE)

    fun openTrustedWebActivity(
        context: Context,
        url: String,
        sessionId: Int? = null,
        onError: (t: Throwable) -> Unit = {},
        onFallback: () -> Unit = { CustomTabsHelper.openCustomTab(context, url, true, sessionId, onError = onError) }
    ) {
        runCatching {
            // When no listed package is enabled this throws, so that case also reaches onError and
            // onFallback through the catch below.
            knownBrowsers
                .any { context.isPackageEnabled(it) }
                .takeIf { it } ?: error("No supported TWA web browsers installed")

            val twaLauncher = sessionId
                ?.let {
                    TwaLauncher(
                        context,
                        null,
                        it,
                        SharedPreferencesTokenStore(context.applicationContext)
                    )
                } ?: TwaLauncher(context)

            twaLauncher.launch(
                TrustedWebActivityIntentBuilder(Uri.parse(url)),
                null,
                {
                    // Called when the launch completes, which releases the launcher.
                    twaLauncher.destroy()
                },
                { _, _, _, _ -> onFallback() }
            )
        }.exceptionOrNull()?.also {
            onError(IllegalStateException("Error opening TWALauncher", it))
            onFallback()
        }
    }
}
