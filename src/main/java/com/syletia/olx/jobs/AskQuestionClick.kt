/*
 * A no-argument click callback that forwards each call to the fragment's onAskQuestionClick.
 */
package com.syletia.olx.jobs

internal class AskQuestionClick(private val fragment: JobsAdFragment) : () -> Unit {
    override fun invoke() {
        fragment.onAskQuestionClick()
    }
}
