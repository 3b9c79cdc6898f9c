package pl.velvolin.config

import javax.inject.Inject
import pl.velvolin.helpers.DevUtils

/**
 * The UA payment and delivery hosts; the developer settings' "delivery staging" switch points all
 * of them at staging.
 */
class UaPayConfig @Inject constructor(private val devUtils: DevUtils) {

    private val host: String
        get() = if (devUtils.isUaPayStaging) STAGING_HOST else PRODUCTION_HOST

    fun getApiDomain(): String = "$host/api/v2/"

    fun getApiDomainV3(): String = "$host/api/v3/"

    fun getApiBannerDomain(): String = "$host/banners/"

    fun getApiDeliveryDomain(): String = "$host/delivery/"

    private companion object {
        const val PRODUCTION_HOST = "https://pay.market-ua.example"
        const val STAGING_HOST = "https://pay.ua.stg.eu.market-infra.example"
    }
}
