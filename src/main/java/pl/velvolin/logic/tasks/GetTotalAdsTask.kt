package pl.velvolin.logic.tasks

import n.a.a.d.b.a
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.data.ads.mappers.AdsTotalMapper
import pl.velvolin.data.AdsTotal
import pl.velvolin.data.fields.openapi.ApiParameterField
import pl.velvolin.helpers.params.ParamsHelper

/**
 * Returns response of API Get Ads Total Call
 */
class GetTotalAdsTask
/**
 * Constructor
 *
 * @param listener      Task listener
 * @param mParams       Params for Get Ads Total call
 */
(listener: TaskCallbacks.Listener, private val mParams: Map<String, ApiParameterField>) : a<String, Void, AdsTotal>(listener), KoinComponent {

    private val adsRestService: AdsRestService by inject()

    // Compares by map equality, so a new map with the same entries does not count as changed.
    fun hasParamsChanged(params: Map<String, ApiParameterField>): Boolean {
        return params != this.mParams
    }

    // Runs the synchronous count call with the stored params converted to a query map, then maps
    // the result.
    override fun c(): AdsTotal = AdsTotalMapper.toAdsTotal(adsRestService.getAdsCount(ParamsHelper.toQueryMap(mParams)))
}
