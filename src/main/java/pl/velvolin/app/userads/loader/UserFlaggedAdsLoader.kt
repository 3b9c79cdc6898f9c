/*
 * Loads the ads flagged for one user through the injected ads REST service and maps the response
 * into an AdListModel. buildErrorModel instead wraps a BaseError in a fresh AdListModel, so
 * failures come back as the same result type.
 */
package pl.velvolin.app.userads.loader

import android.content.Context
import core.android.base.loader.BaseLoader
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.base.data.BaseError
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.data.ads.mappers.toAdListModel
import pl.velvolin.app.adslist.data.AdListModel

internal class UserFlaggedAdsLoader(
    context: Context,
    private val userId: String
) : BaseLoader<AdListModel>(context), KoinComponent {

    /**
     * Resolved from Koin lazily, on first use rather than at construction.
     */
    private val adsService: AdsRestService by inject()

    override fun loadUserFlaggedAds(): AdListModel {
        return toAdListModel(adsService.getUserFlaggedAds(userId))
    }

    override fun buildErrorModel(baseError: BaseError): AdListModel {
        return AdListModel().apply { error = baseError }
    }

}
