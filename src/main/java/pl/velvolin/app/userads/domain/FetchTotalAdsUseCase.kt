/*
 * Gets the ads count for a set of request parameters. The parameter map is converted, sent to the
 * REST service, and the reply is mapped into AdsTotal with bind. The result is returned as
 * Success.
 */
package pl.velvolin.app.userads.domain

import com.norravia.common.parameter.ApiParameterField

import lib.kit.common.result.DataResult

import platform.app.util.params.ParamFieldConverter
import platform.shared.mapper.ads.total.bind

import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.data.AdsTotal

class FetchTotalAdsUseCase(private val adsRestService: AdsRestService, private val paramFieldConverter: ParamFieldConverter) {
    suspend fun execute(params: Map<String, ApiParameterField>): DataResult<AdsTotal> {
        return try {
            val parameters = paramFieldConverter.convert(params)
            val result = adsRestService.getAdsCount(parameters)
            val adsTotal = result.bind()
            return DataResult.Success(adsTotal)
        } catch (throwable: Exception) {
            DataResult.Error.General(throwable)
        }
    }
}
