/*
 * Singleton suggestion-click callback ignoring both the title and the list.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

private data object PreviewSuggestionClick : (String, List<String>) -> Unit {
    override fun invoke(title: String, allItems: List<String>) {}
}
