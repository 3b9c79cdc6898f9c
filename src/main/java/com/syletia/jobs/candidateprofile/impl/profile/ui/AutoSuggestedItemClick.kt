/*
 * Captures a title and suggestion list so a no-argument click forwards both to onClickAction.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui

internal class AutoSuggestedItemClick(private val onClickAction: (String, List<String>) -> Unit, private val title: String, private val allFetchedItems: List<String>) :() -> Unit {
    override fun invoke() = onClickAction(title, allFetchedItems)
}
