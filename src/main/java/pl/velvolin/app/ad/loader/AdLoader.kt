/*
 * Fetches one ad through the ads REST service for BaseLoader and turns a failure into an AdModel
 * that carries the error. The service comes from a Hilt entry point on the loader's context and is
 * resolved lazily on first use.
 */
package pl.velvolin.app.ad.loader

import android.content.Context
import dagger.hilt.EntryPoints
import pl.norravia.base.data.BaseError
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.data.net.responses.openapi.AdModel
import shared.base.data.loader.BaseLoader
import shared.base.network.api.response.toModel

/**
 * Loads a single ad by its id.
 */
class AdLoader(context: Context, private val adId: String?) : BaseLoader<AdModel>(context) {

    interface AdServiceProvider {
        val adsRestService: AdsRestService
    }

    private val dependencies by lazy { EntryPoints.get(this.context, AdServiceProvider::class.java) }
    private val adsRestService by lazy { dependencies.adsRestService }

    override fun loadData() = adsRestService.getAd(adId).toModel()

    /**
     * Returns an otherwise empty AdModel, so callers read the failure from its error field.
     */
    override fun createErrorResult(baseError: BaseError) =
        AdModel().apply { error = baseError }
}
