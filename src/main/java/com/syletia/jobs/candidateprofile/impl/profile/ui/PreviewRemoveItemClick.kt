/*
 * Singleton remove callback that ignores the item string it receives.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

private data object PreviewRemoveItemClick : (String) -> Unit {
    override fun invoke(it: String) {}
}
