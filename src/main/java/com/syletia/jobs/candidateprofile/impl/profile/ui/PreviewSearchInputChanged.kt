/*
 * Singleton search-input callback that discards every input text.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

private data object PreviewSearchInputChanged : (String) -> Unit {
    override fun invoke(p1: String) {}
}
