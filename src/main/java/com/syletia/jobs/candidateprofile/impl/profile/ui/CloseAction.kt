/*
 * Wraps a no-argument callback as a function object; invoking it just runs that callback.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

internal class CloseAction(private val onCloseAction: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCloseAction.invoke()
    }
}
