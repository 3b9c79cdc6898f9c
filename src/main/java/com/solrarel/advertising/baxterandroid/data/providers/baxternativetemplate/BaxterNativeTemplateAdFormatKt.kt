/*
 * Configures a BaxterNativeTemplateView from client template settings. A "link" type shows the
 * label text with the configured colors, and a "banner" type shows an image. Settings that produce
 * neither throw IllegalStateException. Otherwise the view takes the configured gravity, the
 * tracker URL is sent to UrlTracker on every call, and a non-empty link opens through an
 * ACTION_VIEW intent when the view is clicked. The label, tracker and link strings pass through
 * replaceVariables with params first.
 */
@file:JvmName("BaxterNativeTemplateAdFormatKt")

package com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate

import android.content.Intent
import android.net.Uri
import android.view.View
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.common.replaceVariables
import com.solrarel.advertising.baxterandroid.data.config.ClientProviderSettings

fun BaxterNativeTemplateView.applyToView(
    settings: ClientProviderSettings.Core,
    params: Map<String, String>,
    page: String,
    container: String
) {
    var valid = false
    when (settings.type) {
        "link" -> {
            setTemplateType(TemplateType.LINK)
            setBackgroundColor(settings.backgroundColor)
            setTextColor(settings.color)

            settings.label.takeIf(String::isNotEmpty)?.let {
                setLabelText(it.replaceVariables(params))
                valid = true
            }
        }
        "banner" -> {
            setTemplateType(TemplateType.BANNER)
            settings.img.takeIf(String::isNotEmpty)?.let {
                setImageUrl(it)
                valid = true
            }
        }
    }

    // Any other type, an empty label for a link, or an empty img for a banner ends here with an
    // exception, so nothing below runs for such settings.
    if (!valid) {
        throw IllegalStateException(
            "Cannot load Baxter native ad for page $page in container $container because text link or banner is not properly defined."
        )
    }

    if (valid) {
        gravity = settings.gravity

        UrlTracker.trackUrl(
            settings.tracker.replaceVariables(params)
        )

        settings.link.replaceVariables(params).takeIf(String::isNotEmpty)?.let { link ->
            setOnClickListener {
                // FLAG_ACTIVITY_NEW_TASK lets the view's context start the activity even when it
                // is not an Activity. A failure such as no app handling the URI is logged rather
                // than thrown.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (t: Throwable) {
                    Logger.e("Cannot launch link: ${t.message}")
                }
            }
        }
    }

    visibility = if (!valid) View.GONE else View.VISIBLE
}
