/*
 * A suspending callback that hands each emitted view-count model to the fragment's setupViewCount.
 */
package com.syletia.olx.jobs

import pl.velvolin.app.ad.data.ViewCountModel

internal class ViewCountObserver(private val fragment: JobsAdFragment) : suspend (ViewCountModel) -> Unit {
    override suspend fun invoke(model: ViewCountModel) {
        fragment.setupViewCount(model)
    }
}
