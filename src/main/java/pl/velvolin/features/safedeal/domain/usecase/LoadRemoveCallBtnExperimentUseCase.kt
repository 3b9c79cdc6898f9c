/*
 * Checks on each call whether the DELUAREB-1753 experiment is in its B variant, and only then
 * fetches an ad's limited phones; otherwise, or on any thrown error, callers get null.
 */
package pl.velvolin.features.safedeal.domain.usecase

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.norravia.data.ads.api.AdsRestService
import pl.velvolin.data.phones.mapToModel

@Mockable
open class LoadRemoveCallBtnExperimentUseCase @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val adsRestService: AdsRestService
) {
    data class Result(
        val isBVariantOfABExperiment: Boolean
    )

    suspend fun getExperimentPhones(adId: String): List<String>? {
        val isExperimentPassed = experimentResult.isBVariantOfABExperiment
        /**
         * Null here marks the A variant, which callers cannot tell apart from a failed or empty
         * load below.
         */
        if (!isExperimentPassed) return null

        // Any failure while loading the phones yields null
        return try {
            adsRestService.getLimitedPhone(adId).mapToModel().data?.phonesList
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Custom getter, so each read asks ExperimentHelper again instead of caching the variant.
     */
    val experimentResult: Result
        get() {
            val bVariant = experimentHelper.isBVariantOfABExperiment("DELUAREB-1753")
            return Result(isBVariantOfABExperiment = bVariant)
        }
}
