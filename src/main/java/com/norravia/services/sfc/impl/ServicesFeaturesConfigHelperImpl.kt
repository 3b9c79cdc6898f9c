/*
 * Answers services booking and calendar questions and refreshes the locally stored features
 * config. When a feature flag is on and the stored date has passed, getServicesFeaturesConfig
 * fetches a new config, maps it and saves it with its time-to-live. If the fetch fails with a
 * removal status, it clears the stored config instead. The per-ad checks call their use cases on
 * every request. The three category checks hand off to CategoryFeatureCheckerUtils.
 */
package com.norravia.services.sfc.impl

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.services.common.impl.utils.CategoryFeatureCheckerUtils
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import com.norravia.services.sfc.impl.datastore.ServicesFeaturesConfigDataStore
import com.norravia.services.sfc.impl.domain.FeaturesConfigStatus
import com.norravia.services.sfc.impl.domain.FeaturesConfigStatusException
import com.norravia.services.sfc.impl.domain.mapper.ServicesFeaturesConfigMapper
import com.norravia.services.sfc.impl.domain.usecase.GetServicesAdConfigStatusUseCase
import com.norravia.services.sfc.impl.domain.usecase.GetServicesAdPreferencesUseCase
import com.norravia.services.sfc.impl.domain.usecase.GetServicesFeaturesConfigUseCase
import com.norravia.time.TimeProvider
import javax.inject.Inject

internal class ServicesFeaturesConfigHelperImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val getServicesFeaturesConfigUseCase: GetServicesFeaturesConfigUseCase,
    private val servicesFeaturesConfigDataStore: ServicesFeaturesConfigDataStore,
    private val servicesFeaturesConfigMapper: ServicesFeaturesConfigMapper,
    private val timeProvider: TimeProvider,
    private val getServicesAdConfigStatusUseCase: GetServicesAdConfigStatusUseCase,
    private val categoryFeatureCheckerUtils: CategoryFeatureCheckerUtils,
    private val getServicesAdPreferencesUseCase: GetServicesAdPreferencesUseCase,
) : ServicesFeaturesConfigHelper {

    companion object {
        /**
         * Used when no date is stored, so any current time above zero counts as outdated.
         */
        const val DEFAULT_DATE_VALUE = 0L
    }

    /**
     * True only when now is strictly after the stored date; for example, a null date becomes 0 and
     * so always reads as outdated.
     */
    private fun isFeaturesConfigurationServicesOutdated(outdatedDate: Long?) =
        timeProvider.now() > (outdatedDate ?: DEFAULT_DATE_VALUE)

    override suspend fun getAdAvailabilityCalendar(adId: String): Boolean {
        // Gives false when the use case returns null, when the config or its feature list is null,
        // or when no feature has type AVAILABILITY_CALENDAR; the inner return leaves the method
        // directly.
        return getServicesAdConfigStatusUseCase(adId)?.let { adConfigResponse ->
            return adConfigResponse.servicesAdConfig?.features?.any {
                it.type == "AVAILABILITY_CALENDAR"
            } ?: false
        } ?: false
    }

    override suspend fun getServicesFeaturesConfig() {
        val isFeatureFlagEnabled =
            experimentHelper.isFeatureFlagEnabled("SER-525")
        if (!isFeatureFlagEnabled) {
            // keep the previous state if the feature flag is disabled.
            return
        }
        val servicesFeatureConfig = servicesFeaturesConfigDataStore.getServicesFeaturesConfig()
        // A missing stored config has a null date, so the first call with the flag on always
        // fetches.
        if (isFeaturesConfigurationServicesOutdated(servicesFeatureConfig?.date)) {
            getServicesFeaturesConfigUseCase().let { resp ->
                if (resp.isSuccess) {
                    // getOrThrow cannot throw here, because isSuccess was checked just above.
                    resp.getOrThrow().let {
                        servicesFeaturesConfigDataStore.saveServicesFeaturesConfig(
                            servicesFeaturesConfigMapper.mapFeaturesConfigResponseToFeaturesConfig(
                                it.servicesFeaturesConfigResponse
                            ),
                            it.timeToLiveInSeconds,
                        )
                    }
                } else if (resp.isFailure) {
                    val exception = resp.exceptionOrNull()
                    if (exception is FeaturesConfigStatusException) {
                        // Other statuses and exceptions of other types leave the stored config as
                        // it was.
                        if (exception.featuresConfigStatus == FeaturesConfigStatus.REMOVE_SFC_CONFIG) {
                            servicesFeaturesConfigDataStore.removeAllConfig()
                        }
                    }
                }
            }
        }
    }

    override suspend fun isAdCalendarEnabled(adId: String): Boolean {
        val bookingCalendarEnabled =
            getServicesAdPreferencesUseCase(adId)?.adPreferences?.bookingCalendar?.enabled
        // Treats a missing preference as enabled: null or true give true, and only an explicit
        // false gives false.
        return bookingCalendarEnabled == null || bookingCalendarEnabled == true
    }

    /**
     * The category checks pass a possibly null id straight through, so null handling lies with
     * CategoryFeatureCheckerUtils.
     */
    override suspend fun isServicesBookingAvailabilityEnabled(categoryId: String?): Boolean {
        return categoryFeatureCheckerUtils.isServicesBookingAvailabilityEnabled(categoryId)
    }

    override suspend fun isServicesBookingCalendarEnabled(categoryId: String?): Boolean {
        return categoryFeatureCheckerUtils.isServicesBookingCalendarEnabled(categoryId)
    }

    override suspend fun isStrCategory(categoryId: String?): Boolean {
        return categoryFeatureCheckerUtils.isStrCategory(categoryId)
    }

}
