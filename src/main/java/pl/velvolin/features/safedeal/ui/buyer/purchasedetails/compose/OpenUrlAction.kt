/*
 * Captures a context and a URL, and on each invocation passes that URL to the context's
 * openActionView extension.
 */
package pl.velvolin.features.safedeal.ui.buyer.purchasedetails.compose

import android.content.Context

import com.norravia.common.extensions.openActionView

internal class OpenUrlAction(
    private val context: Context,
    private val urlToOpen: String
) : () -> Unit {
    override fun invoke() {
        context.openActionView(urlToOpen)
    }
}
