/*
 * Bridges JavaScript in a web view to native navigation and tracking: each sendAPIRequest call
 * carries a query string that is appended to the configured base URL and read one parameter at a
 * time. The work is posted to the UI thread of the held activity. There, nativeView picks one
 * private handler, and the other parameters each trigger a browser intent, back navigation, the
 * account screen, the back flag, the user-id flag, tracking or closing. Handlers decode values as
 * UTF-8 and, when closeWhenStartNativeView is set, finish the activity after routing.
 */
package pl.velvolin.interfaces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import shared.core.common.tracking.BugTracker
import shared.core.common.tracking.Tracker

import app.base.intents.MyAccountIntents
import app.base.cache.LocalCache
import app.base.tracking.extensions.setXtCustom
import app.base.config.AppConfig
import app.base.utils.Analytics
import app.base.utils.Helpers
import app.base.utils.Logger
import app.base.web.WebNavigator
import app.base.user.UserManager

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder

import pl.tablica.R
import pl.velvolin.routing.Routing

class WebViewJSInterface(
    private val config: AppConfig,
    private val userManager: UserManager,
    private val bugTracker: BugTracker,
    private val localCache: LocalCache,
    private val tracker: Tracker,
    context: Context,
    private val closeWhenStartNativeView: Boolean
) {

    /**
     * The context is held weakly, so this object does not keep the activity alive; it is re-read
     * inside the posted runnable because it may be cleared by the time that runs.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    // The touch point is consumed once: it is read and then removed from the cache
    internal val touchPointButton = if (localCache.has("touch_point_button")) {
        // Read at construction, so only the instance created first after the key was stored gets
        // the value; every later pageview and event sent by that instance carries it.
        localCache.getString("touch_point_button").apply {
            localCache.remove("touch_point_button")
        }
    } else null

    /**
     * Opens the decoded url parameter with ACTION_VIEW; every exception, including a missing
     * handling activity or a malformed escape, is logged instead of thrown.
     */
    private fun handleBrowser(act: Activity, uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(
                URLDecoder.decode(
                    Helpers.getParameterValueFromUri(uri, KEY_URL),
                    UTF8
                )
            )
            act.startActivity(intent)
        } catch (e: Exception) {
            Logger.logError(WebViewJSInterface::class.java.simpleName, e.toString(), e)
        }
    }

    /**
     * Only UnsupportedEncodingException is caught, so other failures from decoding or routing
     * reach the caller.
     */
    private fun handleNativeAd(act: Activity, uri: Uri) {
        try {
            val dataUrl = URLDecoder.decode(Helpers.getParameterValueFromUri(uri, KEY_DATAURL), UTF8)
            Routing.openAd(act, dataUrl, false)
            if (closeWhenStartNativeView) {
                act.finish()
            }
        } catch (e: UnsupportedEncodingException) {
            Logger.logError(WebViewJSInterface::class.java.simpleName, e.toString(), e)
        }

    }

    /**
     * Parses the decoded id parameter as an Int; a non-numeric id is logged and reported to the
     * bug tracker, and the activity is then finished in both cases, whatever
     * closeWhenStartNativeView says.
     */
    private fun handleNativeAdding(act: Activity, uri: Uri) {
        try {
            try {
                Routing.openAdding(
                    act,
                    URLDecoder.decode(Helpers.getParameterValueFromUri(uri, "id"), UTF8).toInt(),
                    uri.toString().isNotBlank()
                )
            } catch (e: NumberFormatException) {
                Logger.logWarning("WebView", e.localizedMessage, e)
                bugTracker.logException(e)
            }
            act.finish()
        } catch (e: UnsupportedEncodingException) {
            Logger.logError(WebViewJSInterface::class.java.simpleName, e.toString(), e)
        }

    }

    /**
     * Opens the ads list titled with the browse-ads string, using the decoded dataUrl parameter.
     */
    private fun handleNativeAds(act: Activity, uri: Uri) {
        try {
            Routing.openAdsList(
                act, act.getString(R.string.menu_browse_ads),
                URLDecoder.decode(Helpers.getParameterValueFromUri(uri, KEY_DATAURL), UTF8)
            )
            if (closeWhenStartNativeView) {
                act.finish()
            }
        } catch (e: UnsupportedEncodingException) {
            Logger.logError(WebViewJSInterface::class.java.simpleName, e.toString(), e)
        }

    }

    private fun handleNativeIndex(act: Activity) {
        Routing.openIndex(act)
        if (closeWhenStartNativeView) {
            act.finish()
        }
    }

    /**
     * Always answers true to the calling script.
     */
    @JavascriptInterface
    fun hideBack(): Boolean {
        return true
    }

    /**
     * Example: par "nativeView=index&back=0" becomes baseUrl?nativeView=index&back=0, which opens
     * the index and, on a WebNavigator, calls setBack(false). The method always returns false, and
     * it posts work to the UI thread only when the context is an Activity.
     */
    @JavascriptInterface
    fun sendAPIRequest(par: String): Boolean {
        val uri = Uri.parse("${config.baseUrl()}?$par")
        Analytics.log("CONNECTION", uri.toString())
        val context = contextRef.get()
        if (context is Activity) {
            val activity = context
            // JavaScript interface methods are called on a thread other than the UI thread, so
            // navigation and finishing are posted to it.
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    contextRef.get().let { ctx ->
                        if (ctx is Activity) {
                            val act = ctx
                            // Only one native view is handled per call; the checks below run
                            // afterwards in this order, so one request can both route and track.
                            if (NATIVE_INDEX == (Helpers.getParameterValueFromUri(uri, KEY_NATIVE))) {
                                handleNativeIndex(act)
                            } else {
                                if (NATIVE_ADS == Helpers.getParameterValueFromUri(uri, KEY_NATIVE)) {
                                    handleNativeAds(act, uri)
                                } else if (NATIVE_ADDING == (Helpers.getParameterValueFromUri(uri, KEY_NATIVE))) {
                                    handleNativeAdding(act, uri)
                                } else if (NATIVE_AD == Helpers.getParameterValueFromUri(uri, KEY_NATIVE)) {
                                    handleNativeAd(act, uri)
                                }
                            }
                            // Runs unless the url parameter equals VALUE_EMPTY, and runs even
                            // after a native handler has finished the activity.
                            if (VALUE_EMPTY != Helpers.getParameterValueFromUri(uri, KEY_URL)) {
                                handleBrowser(act, uri)
                            }
                            if (VALUE_1 == Helpers.getParameterValueFromUri(uri, KEY_GOBACK)) {
                                if (ctx is WebNavigator) {
                                    ctx.goBack()
                                }
                            }
                            if (VALUE_1 == Helpers.getParameterValueFromUri(uri, KEY_GOTOMYACCOUNT)) {
                                if (ctx is WebNavigator) {
                                    ctx.startActivity(MyAccountIntents.createIntent(ctx))
                                }
                            }
                            // A back value other than VALUE_1 or VALUE_0 leaves addBack null, so
                            // the current setting is kept.
                            if (ctx is WebNavigator) {
                                var addBack: Boolean? = null
                                if (VALUE_1 == Helpers.getParameterValueFromUri(uri, KEY_BACK)) {
                                    addBack = true
                                } else if (VALUE_0 == Helpers.getParameterValueFromUri(uri, KEY_BACK)) {
                                    addBack = false
                                }
                                if (addBack != null) {
                                    ctx.setBack(addBack)
                                }
                            }
                            // Only sets the flag to true; nothing here clears it.
                            if (VALUE_EMPTY != Helpers.getParameterValueFromUri(uri, "user_id")) {
                                userManager.setHasUserId(true)
                            }
                            try {
                                val pageview = Helpers.getParameterValueFromUri(uri, KEY_PV)
                                if (VALUE_EMPTY != pageview) {
                                    val xtCustom = Helpers.getParameterValueFromUri(uri, KEY_XTCUSTOM)
                                    // Pageviews add the user id when hasUserId() holds; events
                                    // below do not, though both carry xtcustom and the touch
                                    // point.
                                    tracker.pageview(URLDecoder.decode(pageview, UTF8)) {
                                        setXtCustom(xtCustom)
                                        if (hasUserId()) {
                                            setUserId()
                                        }
                                        touchPointButton?.let {
                                            setTouchPoint(touchPointButton)
                                        }
                                    }
                                }
                            } catch (e: UnsupportedEncodingException) {
                                Logger.logError(this.javaClass.simpleName, e.toString(), e)
                            }
                            try {
                                val event = Helpers.getParameterValueFromUri(uri, KEY_EVENT)
                                if (VALUE_EMPTY != event) {
                                    val xtCustom = Helpers.getParameterValueFromUri(uri, KEY_XTCUSTOM)
                                    tracker.event(URLDecoder.decode(event, UTF8)) {
                                        setXtCustom(xtCustom)
                                        touchPointButton?.let {
                                            setTouchPoint(touchPointButton)
                                        }
                                    }
                                }
                            } catch (e: UnsupportedEncodingException) {
                                Logger.logError(this.javaClass.simpleName, e.toString(), e)
                            }
                            // Checked last so that tracking and every other step run before the
                            // activity is finished.
                            val closewebview = Helpers.getParameterValueFromUri(uri, "closewebview")
                            if (VALUE_EMPTY != closewebview) {
                                val act = ctx
                                act.finish()
                            }
                        }
                    }
                }
            })
        }
        return false
    }

    /**
     * Callers supply only the context and the close flag; the remaining constructor arguments come
     * from the implementation.
     */
    interface Factory {
        fun create(context: Context, closeWhenStartNativeView: Boolean): WebViewJSInterface

    }

    companion object {
        private const val UTF8 = "utf-8"
        private const val KEY_URL = "url"
        private const val KEY_NATIVE = "nativeView"
        private const val KEY_GOBACK = "goBack"
        private const val KEY_GOTOMYACCOUNT = "goToMyAccount"
        private const val KEY_BACK = "back"
        private const val NATIVE_INDEX = "index"
        private const val NATIVE_ADS = "ads"
        private const val NATIVE_AD = "ad"
        private const val NATIVE_ADDING = "adding"
        private const val VALUE_EMPTY = ""
        /**
         * VALUE_1 and VALUE_0 are public, unlike the other keys and values.
         */
        const val VALUE_1 = "1"
        const val VALUE_0 = "0"
        private const val KEY_PV = "pv"
        private const val KEY_XTCUSTOM = "xtcustom"
        private const val KEY_EVENT = "event"
        private const val KEY_DATAURL = "dataUrl"
    }

}
