/*
 * Singleton no-op close callback, visible only within this file.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

private data object PreviewCloseAction : () -> Unit {
    override fun invoke() {}
}
