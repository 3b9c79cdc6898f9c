/*
 * A suspending callback that passes each emitted badge list, unchanged, to the fragment's
 * onBadges.
 */
package com.syletia.olx.jobs

import com.norravia.sellerreputation.badges.Badge

internal class BadgesObserver(private val fragment: JobsAdFragment) : suspend (List<Badge>) -> Unit {
    override suspend fun invoke(badges: List<Badge>) {
        fragment.onBadges(badges)
    }
}
