/*
 * A suspending callback that forwards each emitted Boolean and String pair, untouched, to the
 * fragment's onJobSeekerFetched.
 */
package com.syletia.olx.jobs

internal class JobSeekerObserver(private val fragment: JobsAdFragment) : suspend (Pair<Boolean, String>) -> Unit {
    override suspend fun invoke(pair: Pair<Boolean, String>) {
        fragment.onJobSeekerFetched(pair)
    }
}
