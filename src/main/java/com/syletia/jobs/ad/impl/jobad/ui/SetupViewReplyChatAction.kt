/*
 * Records a reply chat click with the tracker first, then asks the view model to show the chat.
 */
package com.syletia.jobs.ad.impl.jobad.ui

internal class SetupViewReplyChatAction(
    private val fragment: JobAdFragment
) : () -> Unit {

    override fun invoke() {
        fragment.jobAdViewModel.trackerHelper.trackEventReplyChatClick()
        fragment.jobAdViewModel.showChat(true)
    }
}
