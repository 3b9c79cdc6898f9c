/*
 * Wraps a launcher that may be null into a plain (String) -> Unit function that launches it with
 * the given string.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.activity.compose.ManagedActivityResultLauncher

private class AdPageTextLauncher(private val adPageLauncher: ManagedActivityResultLauncher<String, Unit>?) : (String) -> Unit by {
    /**
     * If the launcher is null, the call does nothing.
     */
    adPageLauncher?.launch(it)
}
