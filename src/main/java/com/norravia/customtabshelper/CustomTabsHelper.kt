package com.norravia.customtabshelper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.norravia.actions.Actions
import com.norravia.actions.isPackageEnabled

/**
 * Opens web pages in a Custom Tab. When no browser can show the tab, the page falls back to the
 * in-app web view.
 */
object CustomTabsHelper : CustomTabsHelperBase() {

    private const val CHROME_PACKAGE = "com.android.chrome"

    private val knownBrowsers = listOf(
        CHROME_PACKAGE,
        "com.sec.android.app.sbrowser",
        "com.huawei.browser",
        "com.microsoft.emmx",
        "org.mozilla.firefox",
        "com.opera.browser",
        "com.chrome.beta",
        "com.brave.browser",
    )

    /**
     * With [openBrowserIfDomainNotSupported] the tab is sent to a browser that supports Custom Tabs
     * (or a known browser) instead of the default handler of the link. With a [sessionId] the tab
     * opens in a session of the bound browser service.
     */
    fun openCustomTab(
        activityContext: Context,
        url: String,
        openBrowserIfDomainNotSupported: Boolean = false,
        sessionId: Int? = null,
        onError: (Throwable) -> Unit = {},
    ) {
        if (sessionId == null) {
            launch(activityContext, url, openBrowserIfDomainNotSupported, null, null, false, onError)
        } else {
            withClient(activityContext) { client ->
                val session = client?.newSession(null, sessionId)
                launch(activityContext, url, openBrowserIfDomainNotSupported, session, null, false, onError)
            }
        }
    }

    /**
     * Nova Poshta tracking pages are sent to a browser that supports Custom Tabs.
     */
    fun openCustomTab(context: Context, url: String, isNovaPoshtaDelivery: Boolean = false) {
        openCustomTab(activityContext = context, url = url, openBrowserIfDomainNotSupported = isNovaPoshtaDelivery)
    }

    /**
     * Opens [uri] for a result when [requestCode] is given and [context] is an activity; errors are
     * reported by message.
     */
    @JvmName("openCustomTabReportingMessage")
    fun openCustomTab(
        context: Context,
        uri: String,
        isLight: Boolean,
        requestCode: Int? = null,
        reportErrorMessage: (String) -> Unit = {},
    ) {
        launch(context, uri, false, null, requestCode, isLight) { reportErrorMessage(it.message ?: it.toString()) }
    }

    /**
     * Warms up the browser and tells it that [url] is likely to be opened in session [sessionId].
     */
    fun prefetchUrl(context: Context, url: String, sessionId: Int, onError: (Throwable) -> Unit = {}) {
        withClient(context) { client ->
            runCatching {
                client?.warmup(0)
                client?.newSession(null, sessionId)?.mayLaunchUrl(Uri.parse(url), null, null)
            }.onFailure(onError)
        }
    }

    private fun launch(
        context: Context,
        url: String,
        forceCustomTabBrowser: Boolean,
        session: CustomTabsSession?,
        requestCode: Int?,
        isLight: Boolean,
        onError: (Throwable) -> Unit,
    ) {
        val builder = CustomTabsIntent.Builder(session)
        if (isLight) {
            builder.setColorScheme(CustomTabsIntent.COLOR_SCHEME_LIGHT)
        }
        val intent = builder.build().intent.setData(Uri.parse(url))
        if (forceCustomTabBrowser) {
            intent.setPackage(
                customTabBrowserPackage(context)
                    ?: knownBrowsers.firstOrNull { context.isPackageEnabled(it) }
                    ?: CHROME_PACKAGE
            )
        }
        try {
            if (requestCode != null && context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent.apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
            }
        } catch (e: ActivityNotFoundException) {
            onError(e)
            // no browser can show the page: fall back to the in-app web view
            runCatching {
                context.startActivity(Actions.webViewOpen(context, url, Uri.parse(url).host))
            }.onFailure(onError)
        }
    }

    /**
     * The first browser that handles web links and offers the Custom Tabs service, or null.
     */
    private fun customTabBrowserPackage(context: Context): String? {
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE)
        return context.packageManager.queryIntentActivities(viewIntent, 0)
            .map { it.activityInfo.packageName }
            .firstOrNull { packageName ->
                val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                context.packageManager.resolveService(serviceIntent, 0) != null
            }
    }

    /**
     * Calls [action] once: with the bound client, or with null when no browser service can be bound.
     */
    private fun withClient(context: Context, action: (CustomTabsClient?) -> Unit) {
        val packageName = customTabBrowserPackage(context)
        val bound = packageName != null && CustomTabsClient.bindCustomTabsService(
            context,
            packageName,
            object : CustomTabsServiceConnection() {
                override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                    action(client)
                    context.unbindService(this)
                }

                override fun onServiceDisconnected(name: ComponentName?) = Unit
            }
        )
        if (!bound) action(null)
    }
}

/**
 * Opens [url] in a Custom Tab.
 */
fun Context.openUrl(url: String) {
    CustomTabsHelper.openCustomTab(this, url)
}
