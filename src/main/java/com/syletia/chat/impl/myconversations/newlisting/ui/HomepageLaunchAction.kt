/*
 * Wraps a launcher that may be null into a no-argument action that launches it with false.
 */
package com.syletia.chat.impl.myconversations.newlisting.ui

import androidx.activity.compose.ManagedActivityResultLauncher

private class HomepageLaunchAction(private val homepageLauncher: ManagedActivityResultLauncher<Boolean, Unit>?) :
    () -> Unit by {
    /**
     * If the launcher is null, the action does nothing.
     */
    homepageLauncher?.launch(false)
}
