/*
 * Binds one ad to an optional favorite callback as a no-argument function that passes that ad when
 * invoked.
 */
package com.syletia.olx.jobs.recommendations

import com.norravia.common.data.openapi.Ad

internal class RecommendedJobsAdItemFavoriteClick(
    private val onFavoriteClick: ((Ad) -> Unit)?,
    private val ad: Ad,

    ) : () -> Unit {
    override fun invoke() {
        notifyFavoriteClick()
    }

    private fun notifyFavoriteClick() {
        // With a null callback, the click does nothing.
        onFavoriteClick?.invoke(ad)
    }

}
