/*
 * Opens a URL in a browser Custom Tab and falls back to the in-app WebView screen when no activity
 * can handle the tab intent. The sessionId overload first binds to the browser's Custom Tabs
 * service through tryToGetCustomTabsClient, creates a session and then hands off to the session
 * overload, which builds the intent with getCustomTabIntent. When forceCustomTabBrowser is set,
 * the target package is chosen in three steps: the first resolved browser with a Custom Tabs
 * service, then the first enabled known browser, then Chrome. prefetchUrl uses the same binding
 * path to warm up the browser and hint a URL.
 */
package com.norravia.common.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.net.toUri
import com.norravia.actions.Actions
import java.net.URL

internal object CustomTabsHelper {

    private const val CHROME_PACKAGE = "com.android.chrome"
    private const val SAMSUNG_PACKAGE = "com.sec.android.app.sbrowser"
    private const val HUAWEI_BROWSER = "com.huawei.browser"
    private const val EDGE_PACKAGE = "com.microsoft.emmx"
    private const val FIREFOX_PACKAGE = "org.mozilla.firefox"
    private const val CHROME_BETA_PACKAGE = "com.chrome.beta"
    private const val OPERA_PACKAGE = "com.opera.browser"
    private const val BRAVE_PACKAGE = "com.brave.browser"
    private const val VIVALDI_PACKAGE = "com.vivaldi.browser"
    private const val KIWI_PACKAGE = "com.kiwibrowser.browser"
    private const val FLOW_PACKAGE = "org.flow.browser"
    private const val OPERA_GX_PACKAGE = "com.opera.gx"

    /**
     * Checked in list order, only as the second fallback when no resolved browser answers the
     * Custom Tabs service query.
     */
    private val knownBrowsers = listOf(
        CHROME_PACKAGE,
        SAMSUNG_PACKAGE,
        HUAWEI_BROWSER,
        EDGE_PACKAGE,
        FIREFOX_PACKAGE,
        OPERA_PACKAGE,
        CHROME_BETA_PACKAGE,
        BRAVE_PACKAGE,
        VIVALDI_PACKAGE,
        KIWI_PACKAGE,
        FLOW_PACKAGE,
        OPERA_GX_PACKAGE,
    )

    /**
     * @param context The [Context] that wants to use the Custom Tabs Service.
     * @return The package name of the first browser that supports Custom Tabs, or null if there is none.
     */
    private fun getCustomTabBrowserPackage(context: Context): String? {
        // An http URI with an empty host serves only as a probe to match browser activities and is
        // never opened.
        val activityIntent = Intent("android.intent.action.VIEW", Uri.fromParts("http", "", null))

        activityIntent.addCategory(Intent.CATEGORY_BROWSABLE)

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList =
            context.packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
        // Keeps the order returned by queryIntentActivities and accepts the first package whose
        // Custom Tabs connection service resolves.
        return resolvedActivityList.firstOrNull {
            val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.`package` = it.activityInfo.packageName
            context.packageManager.resolveService(serviceIntent, 0) != null
        }?.activityInfo?.packageName
    }

    private fun getCustomTabIntent(
        context: Context,
        url: String,
        forceCustomTabBrowser: Boolean,
        session: CustomTabsSession?
    ): CustomTabsIntent {
        // A null session builds a tab that is not tied to any service connection.
        val customTabsIntent = CustomTabsIntent.Builder(session).build()

        val intent = customTabsIntent.intent
        // Without forcing, no package is set, so the system resolves which app handles the URL.
        if (forceCustomTabBrowser) {
            val customTabPackage = getCustomTabBrowserPackage(context)
                ?: knownBrowsers.firstOrNull { isPackageEnabled(context, it) }
                ?: CHROME_PACKAGE
            // The Chrome fallback is set even if Chrome is not installed; in that case
            // startActivity throws ActivityNotFoundException and the WebView fallback runs.
            intent.`package` = customTabPackage
        }
        intent.data = url.toUri()
        return customTabsIntent
    }

    /**
     * getApplicationInfo throws for packages that are not installed, and runCatching turns that
     * into false.
     */
    private fun isPackageEnabled(context: Context, packageName: String): Boolean =
        runCatching {
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        }.getOrDefault(false)

    /**
     * clientActions receives null right away when no Custom Tabs browser exists or binding fails;
     * otherwise it receives the client later, once the connection is made.
     */
    private fun tryToGetCustomTabsClient(context: Context, clientActions: (CustomTabsClient?) -> Unit) {
        val packageName = getCustomTabBrowserPackage(context)
        if (packageName == null ||
            !CustomTabsClient.bindCustomTabsService(
                context,
                packageName,
                object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                        clientActions(client)
                        // Unbinding right after the callback returns means the connection lasts
                        // for this single callback only.
                        context.unbindService(this)
                    }

                    override fun onServiceDisconnected(name: ComponentName?) = Unit
                }
            )
        ) {
            // Because of the short-circuit, binding is not attempted when packageName is null.
            clientActions(null)
        }
    }

    fun openCustomTab(
        context: Context,
        url: String,
        forceCustomTabBrowser: Boolean = false,
        sessionId: Int? = null,
        onError: (Throwable) -> Unit = {},
    ) {
        // The named session = null argument selects the session overload, which opens an unbound
        // tab.
        val action = {
            openCustomTab(context, url, forceCustomTabBrowser, session = null, onError = onError)
        }
        if (sessionId != null) {
            tryToGetCustomTabsClient(context) {
                if (it != null) {
                    // The callback is null, and sessionId is passed as the id for the new session.
                    val session = it.newSession(null, sessionId)
                    openCustomTab(context, url, forceCustomTabBrowser, session = session, onError)
                } else {
                    action()
                }
            }
        } else {
            action()
        }
    }

    fun openCustomTab(
        context: Context,
        url: String,
        forceCustomTabBrowser: Boolean = false,
        session: CustomTabsSession?,
        onError: (Throwable) -> Unit = {},
    ) {
        val customTabsIntent = getCustomTabIntent(context, url, forceCustomTabBrowser, session)
        try {
            context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
        } catch (e: ActivityNotFoundException) {
            // onError is notified first, and the WebView fallback still runs afterwards.
            onError(e)

            // fallback to WebView
            val action = Actions.webViewOpen(context = context, startUrl = url, title = URL(url).host)
            context.startActivity(action)
        }
    }

    fun prefetchUrl(context: Context, url: String, sessionId: Int) {
        tryToGetCustomTabsClient(context) {
            // Every call is null-safe, so nothing happens when no client could be bound.
            it?.warmup(0)
            val session = it?.newSession(null, sessionId)
            session?.mayLaunchUrl(url.toUri(), null, null)
        }
    }
}
