/*
 * Declares a per-URL check that reports whether to load the content and whether to close the
 * screen.
 */
package com.norravia.delivery.pl.impl.ui.webviewactivity

interface UrlInterceptor {
    class Interception(
        val shouldLoadContent: Boolean,
        val shouldCloseScreen: Boolean,
    )

    fun shouldLoad(url: String): Interception
}
