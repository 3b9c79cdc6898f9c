package com.norravia.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser

/**
 * Intents that hand a web address or a piece of text to another app.
 */
object IntentOpenHelper {

    private const val UTM_SOURCE = "utm_source"

    /** Opens the address in the user's browser. */
    @JvmStatic
    fun generateShowWebIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Opens a redirect address in the browser, which keeps one tab for this app. */
    @JvmStatic
    fun generateShowWebIntentForRedirectUrl(context: Context, url: String): Intent =
        generateShowWebIntent(url).putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)

    /** Shares a text (e.g. an address) with its subject. */
    @JvmStatic
    fun generateShareText(subject: String?, text: String?): Intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)

    /** Shares a text through the system's app chooser. */
    @JvmStatic
    fun generateShareTextWithChooser(context: Context, subject: String?, text: String?): Intent =
        Intent.createChooser(generateShareText(subject, text), subject)
            .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK)

    /** The campaign source ("utm_source") of an external address, or null when it names none. */
    @JvmStatic
    fun getExtraAdIdValueFrom(url: String): String? =
        runCatching { Uri.parse(url).getQueryParameter(UTM_SOURCE) }.getOrNull()
}
